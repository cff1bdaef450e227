// Stand-in for Tencent TUIKit (TUIChat): what the one-to-one and group chat presenters share:
// the chat's message list, its history from the IM stand-in, the peer's or members' new
// messages added while the page shows them, read marks and sending.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatPresenter {
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private Runnable onMessagesChanged;
    private final V2TIMAdvancedMsgListener newMessages = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (belongs(msg)) {
                messages.add(ChatMessageBuilder.buildMessage(msg));
                changed();
                markRead();
            }
        }
    };

    protected abstract ChatInfo chatInfo();

    /** Whether a received message is of this chat. */
    protected abstract boolean belongs(V2TIMMessage msg);

    protected abstract void history(String id, V2TIMValueCallback<List<V2TIMMessage>> callback);

    protected abstract void markRead();

    /** Sends to the chat's id: as the peer's user id, or as the group id. */
    protected abstract String send(V2TIMMessage message, String id, V2TIMValueCallback<V2TIMMessage> callback);

    public List<TUIMessageBean> getMessages() {
        return messages;
    }

    /**
     * Run by the chat page to redraw when the list changes; while one is set, new messages of the
     * chat are added as they come.
     */
    public void setOnMessagesChanged(Runnable onMessagesChanged) {
        this.onMessagesChanged = onMessagesChanged;
        if (onMessagesChanged != null) {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(newMessages);
        } else {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(newMessages);
        }
    }

    /** Loads the chat's history, tells loaded(), and marks the chat read. */
    public void loadMessage() {
        ChatInfo chatInfo = chatInfo();
        if (chatInfo == null || chatInfo.getId() == null) {
            return;
        }
        history(chatInfo.getId(), new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> history) {
                messages.clear();
                for (V2TIMMessage message : history) {
                    messages.add(ChatMessageBuilder.buildMessage(message));
                }
                changed();
                loaded(messages);
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    protected void loaded(List<TUIMessageBean> messages) {
    }

    public void sendMessage(TUIMessageBean message, boolean isResend, boolean onlineUserOnly, IUIKitCallback<TUIMessageBean> callback) {
        messages.add(message);
        changed();
        ChatInfo chatInfo = chatInfo();
        send(message.getV2TIMMessage(), chatInfo == null ? null : chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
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
}
