// Stand-in for Tencent TUIKit (timcommon): the chat title bar's contract.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

public interface ITitleBarLayout {
    void setTitle(String title, Position position);

    enum Position {
        LEFT,
        MIDDLE,
        RIGHT
    }
}
