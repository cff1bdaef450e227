// Stand-in for Tencent TUIKit (TUIConversation): opens the chat page of a conversation, the
// app's group page for groups and its one-to-one page otherwise.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class TUIConversationUtils {

    public static void startChatActivity(ConversationInfo conversationInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", conversationInfo.isGroup() ? 2 : 1);
        bundle.putString("chatId", conversationInfo.getId());
        bundle.putString("chatName", conversationInfo.getTitle());
        bundle.putString("faceUrl", conversationInfo.getIconPath());
        bundle.putBoolean("isTopChat", conversationInfo.isTop());
        TUICore.startActivity(conversationInfo.isGroup() ? "GroupChatActivity" : "ChatActivity", bundle);
    }
}
