// Stand-in for Tencent TUIKit (TUIChat): the one-to-one chat's presenter (see ChatPresenter):
// the chat with the peer chatInfo names. The app's fork adds iLoadDataListener, told of the
// loaded messages.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import java.util.List;

public class C2CChatPresenter extends ChatPresenter {
    public ILoadDataListener iLoadDataListener;
    private C2CChatInfo chatInfo;

    public void setChatInfo(C2CChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    @Override
    protected ChatInfo chatInfo() {
        return chatInfo;
    }

    @Override
    protected boolean belongs(V2TIMMessage msg) {
        return chatInfo != null && chatInfo.getId() != null && chatInfo.getId().equals(msg.getSender())
                && (msg.getGroupID() == null || msg.getGroupID().isEmpty());
    }

    @Override
    protected void history(String id, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // This stub always asks for the newest 20 messages with no anchor message, so no older
        // page can be loaded; the kit's presenter loads earlier history page by page as the user
        // scrolls back.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(id, 20, null, callback);
    }

    @Override
    protected void loaded(List<TUIMessageBean> messages) {
        if (iLoadDataListener != null) {
            iLoadDataListener.loadData(messages);
        }
    }

    @Override
    protected void markRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }

    @Override
    protected String send(V2TIMMessage message, String id, V2TIMValueCallback<V2TIMMessage> callback) {
        return V2TIMManager.getMessageManager().sendMessage(message, id, null, callback);
    }

    public interface ILoadDataListener {
        void loadData(List<TUIMessageBean> message);
    }
}
