// Stand-in for Tencent TUIKit (TUIChat): the group chat's presenter (see ChatPresenter): the
// messages of the group chatInfo names, from any member.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo;

import java.util.List;

public class GroupChatPresenter extends ChatPresenter {
    private GroupChatInfo chatInfo;

    public void setGroupInfo(GroupChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    @Override
    protected ChatInfo chatInfo() {
        return chatInfo;
    }

    @Override
    protected boolean belongs(V2TIMMessage msg) {
        return chatInfo != null && chatInfo.getId() != null && chatInfo.getId().equals(msg.getGroupID());
    }

    @Override
    protected void history(String id, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // As in the one-to-one stub, only the newest 20 group messages are fetched, and there is
        // no way to page back to older ones.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(id, 20, null, callback);
    }

    @Override
    protected void markRead() {
        V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
    }

    @Override
    protected String send(V2TIMMessage message, String id, V2TIMValueCallback<V2TIMMessage> callback) {
        return V2TIMManager.getMessageManager().sendMessage(message, null, id, callback);
    }
}
