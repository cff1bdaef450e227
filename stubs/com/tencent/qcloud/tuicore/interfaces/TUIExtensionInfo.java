// Stand-in for Tencent TUICore: one entry that a kit module adds to another's menu.
package com.tencent.qcloud.tuicore.interfaces;

public class TUIExtensionInfo {
    private int weight;
    private String text;
    private TUIExtensionEventListener extensionListener;

    public int getWeight() {
        return weight;
    }

    public String getText() {
        return text;
    }

    public TUIExtensionEventListener getExtensionListener() {
        return extensionListener;
    }
}
