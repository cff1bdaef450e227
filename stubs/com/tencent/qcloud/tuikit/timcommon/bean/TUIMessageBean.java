// Stand-in for Tencent TUIKit (timcommon): a chat message as the kit shows it, wrapping the
// IM message.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    private V2TIMMessage v2TIMMessage;
    private String extra;

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    /** Reads the type-specific content out of the IM message. */
    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    /** The text shown for this message in lists and previews. */
    public abstract String onGetDisplayString();

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    /** Whether the current user sent this message. */
    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }

    public String getSender() {
        return v2TIMMessage == null ? null : v2TIMMessage.getSender();
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
