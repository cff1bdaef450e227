// Stand-in for Tencent TUIKit (TUIConversation): conversation events the kit hands to its
// listeners, and the queries it asks of them.
package com.tencent.qcloud.tuikit.tuiconversation.interfaces;

import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

public abstract class ConversationEventListener {
    public abstract void clearConversationMessage(String chatId, boolean isGroup);

    public abstract void clearFoldMarkAndDeleteConversation(String conversationId);

    public abstract void deleteConversation(String chatId, boolean isGroup);

    public abstract long getUnreadTotal();

    public abstract boolean isTopConversation(String chatId);

    public abstract void onConversationChanged(List<ConversationInfo> conversationList);

    public abstract void onConversationDeleted(List<String> conversationIDList);

    public abstract void onConversationLastMessageBeanChanged(String conversationID, TUIMessageBean messageBean);

    public abstract void onFriendRemarkChanged(String id, String remark);

    public abstract void onMessageSendForHideConversation(String conversationID);

    public abstract void onNewConversation(List<ConversationInfo> conversationList);

    public abstract void onReceiveMessage(String conversationID, boolean isTypingMessage);

    public abstract void onSyncServerFinish();

    public abstract void onUserStatusChanged(List<V2TIMUserStatus> userStatusList);

    public abstract void refreshUserStatusFragmentUI();

    public abstract void setConversationTop(String chatId, boolean isChecked, IUIKitCallback<Void> iuiKitCallBack);

    public abstract void updateTotalUnreadMessageCount(long count);
}
