// Stand-in for Tencent TUIKit (TUIChat): the one-to-one chat's message list and sending, through
// the local IM stand-in. The app's fork adds iLoadDataListener, told of the loaded messages.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;

import java.util.ArrayList;
import java.util.List;

public class C2CChatPresenter {
    public ILoadDataListener iLoadDataListener;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private C2CChatInfo chatInfo;
    private Runnable onMessagesChanged;

    public void setChatInfo(C2CChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public List<TUIMessageBean> getMessages() {
        return messages;
    }

    /** Run by the chat page to redraw when the list changes. */
    public void setOnMessagesChanged(Runnable onMessagesChanged) {
        this.onMessagesChanged = onMessagesChanged;
    }

    /** Loads the history (none is kept by the stand-in) and tells iLoadDataListener. */
    public void loadMessage() {
        if (iLoadDataListener != null) {
            iLoadDataListener.loadData(messages);
        }
    }

    public void sendMessage(TUIMessageBean message, boolean isResend, boolean onlineUserOnly, IUIKitCallback<TUIMessageBean> callback) {
        messages.add(message);
        if (onMessagesChanged != null) {
            onMessagesChanged.run();
        }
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

    public interface ILoadDataListener {
        void loadData(List<TUIMessageBean> message);
    }
}
