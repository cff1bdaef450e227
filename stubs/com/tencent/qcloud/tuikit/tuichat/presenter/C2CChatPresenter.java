// Stand-in for Tencent TUIKit (TUIChat): the one-to-one chat's message list and sending, through
// the IM stand-in: loads the history, marks it read, adds the peer's new messages while the page
// shows them. The app's fork adds iLoadDataListener, told of the loaded messages.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;

public class C2CChatPresenter {
    public ILoadDataListener iLoadDataListener;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private C2CChatInfo chatInfo;
    private Runnable onMessagesChanged;
    private final V2TIMAdvancedMsgListener newMessages = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && chatInfo.getId() != null && chatInfo.getId().equals(msg.getSender())
                    && (msg.getGroupID() == null || msg.getGroupID().isEmpty())) {
                messages.add(ChatMessageBuilder.buildMessage(msg));
                changed();
                V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
            }
        }
    };

    public void setChatInfo(C2CChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public List<TUIMessageBean> getMessages() {
        return messages;
    }

    /**
     * Run by the chat page to redraw when the list changes; while one is set, the peer's new
     * messages are added as they come.
     */
    public void setOnMessagesChanged(Runnable onMessagesChanged) {
        this.onMessagesChanged = onMessagesChanged;
        if (onMessagesChanged != null) {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(newMessages);
        } else {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(newMessages);
        }
    }

    /** Loads the chat's history, tells iLoadDataListener, and marks the chat read. */
    public void loadMessage() {
        if (chatInfo == null || chatInfo.getId() == null) {
            return;
        }
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> history) {
                messages.clear();
                for (V2TIMMessage message : history) {
                    messages.add(ChatMessageBuilder.buildMessage(message));
                }
                changed();
                if (iLoadDataListener != null) {
                    iLoadDataListener.loadData(messages);
                }
                V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void sendMessage(TUIMessageBean message, boolean isResend, boolean onlineUserOnly, IUIKitCallback<TUIMessageBean> callback) {
        messages.add(message);
        changed();
        String userId = chatInfo == null ? null : chatInfo.getId();
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), userId, null, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIChat", code, desc);
                }
            }
        });
    }

    private void changed() {
        if (onMessagesChanged != null) {
            onMessagesChanged.run();
        }
    }

    public interface ILoadDataListener {
        void loadData(List<TUIMessageBean> message);
    }
}
