// Stand-in for the Tencent IM SDK (imsdk v2): the SDK entry point, without network or native
// library. Login, profile, group and friend calls succeed locally; every callback runs on the
// main thread. A message the user sends to their own id reaches the registered listeners.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private String loginUser;
    final V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    /** Takes userID as logged in; the signature is not checked. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        selfInfo.userID = userID;
        success(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        selfInfo.userID = null;
        selfInfo.nickName = null;
        selfInfo.faceUrl = null;
        success(callback);
    }

    /** The logged-in user's id, or null before login. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Keeps the given non-empty fields as the own profile. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (info.getNickName() != null) {
            selfInfo.nickName = info.getNickName();
        }
        if (info.getFaceUrl() != null) {
            selfInfo.faceUrl = info.getFaceUrl();
        }
        selfInfo.setLevel(info.getLevel());
        selfInfo.setAllowType(info.getAllowType());
        success(callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        success(callback);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = V2TIMMessage.create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem(customData, null);
        message.userID = userID;
        deliver(message, callback);
        return message.msgID;
    }

    /** Reports the sent message, then hands it to the listeners when it is addressed to the user. */
    void deliver(V2TIMMessage message, V2TIMValueCallback<V2TIMMessage> callback) {
        post(() -> {
            if (callback != null) {
                callback.onSuccess(message);
            }
            if (loginUser == null || !loginUser.equals(message.userID)) {
                return;
            }
            V2TIMUserInfo sender = new V2TIMUserInfo();
            sender.userID = loginUser;
            sender.nickName = selfInfo.nickName;
            sender.faceUrl = selfInfo.faceUrl;
            for (V2TIMSimpleMsgListener listener : simpleMsgListeners) {
                if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    listener.onRecvC2CTextMessage(message.msgID, sender, message.getTextElem().getText());
                } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    listener.onRecvC2CCustomMessage(message.msgID, sender, message.customElem.getData());
                }
            }
        });
    }

    void success(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    <T> void value(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
