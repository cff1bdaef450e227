// Stand-in for the app's fork of Tencent TUIKit (TUIConversation): EventBus notice that the
// conversation list was loaded (type 0) or changed, so the app can refresh peers' status.
package com.tencent.qcloud.tuikit.tuiconversation;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

public class MessageListUpdataEvent {
    public List<ConversationInfo> data;
    public int type;
    public boolean refresh;

    public MessageListUpdataEvent(List<ConversationInfo> data, int type, boolean refresh) {
        this.data = data;
        this.type = type;
        this.refresh = refresh;
    }
}
