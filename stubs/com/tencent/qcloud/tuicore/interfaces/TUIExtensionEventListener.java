// Stand-in for Tencent TUICore: click handler of a kit extension entry.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public abstract class TUIExtensionEventListener {
    public void onClicked(Map<String, Object> param) {
    }
}
