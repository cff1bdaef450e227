// Stand-in for the Tencent IM SDK (imsdk v2): the SDK entry point, without native library. The IM
// service is the server replacement's im/* paths (ImServer): login checks the user signature,
// messages are kept there and delivered to their receivers, whose stand-in pulls them every
// POLL_MS; a picture's or voice's file is stored there first and the message carries its URL.
// Profile and friend calls are kept locally. Every callback runs on the main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private static final long POLL_MS = 300;
    private String loginUser;
    /** The id and signature a login is under way or done with (sent with each service call). */
    String imUser;
    String userSig;
    /** The newest message number the user has pulled. */
    private long lastSeq;
    /** Each login starts a new pull chain; an older one stops. */
    private int pollGeneration;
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

    /**
     * Logs userID in at the IM service, which checks userSig (issued by APP_getUserSig); from then
     * on new messages to the user are pulled every POLL_MS and handed to the listeners.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        imUser = userID;
        this.userSig = userSig;
        ImServer.call("login", new HashMap<>(), new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                loginUser = userID;
                selfInfo.userID = userID;
                lastSeq = data.getAsJsonObject().get("seq").getAsLong();
                int generation = ++pollGeneration;
                mainHandler.postDelayed(() -> pull(generation), POLL_MS);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                imUser = null;
                V2TIMManager.this.userSig = null;
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        imUser = null;
        userSig = null;
        pollGeneration++;
        selfInfo.userID = null;
        selfInfo.nickName = null;
        selfInfo.faceUrl = null;
        success(callback);
    }

    /** Asks the service for the messages after lastSeq, hands them on, and asks again later. */
    private void pull(int generation) {
        if (generation != pollGeneration || loginUser == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("after", String.valueOf(lastSeq));
        ImServer.call("pull", params, new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                if (generation != pollGeneration) {
                    return;
                }
                for (JsonElement element : data.getAsJsonArray()) {
                    lastSeq = Math.max(lastSeq, element.getAsJsonObject().get("seq").getAsLong());
                    receive(V2TIMMessage.fromJson(element.getAsJsonObject()));
                }
                if (data.getAsJsonArray().size() > 0) {
                    CONVERSATION_MANAGER.refresh();
                }
                mainHandler.postDelayed(() -> pull(generation), POLL_MS);
            }

            @Override
            public void onError(int code, String desc) {
                // A signature the service no longer takes (the user logged in again) ends the pulls.
                if (code != 1001) {
                    mainHandler.postDelayed(() -> pull(generation), POLL_MS);
                }
            }
        });
    }

    /** Hands a message from another user to the message listeners. */
    private void receive(V2TIMMessage message) {
        MESSAGE_MANAGER.received(message);
        boolean group = message.groupID != null && !message.groupID.isEmpty();
        V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
        sender.userID = message.sender;
        sender.nickName = message.nickName;
        sender.faceUrl = message.faceUrl;
        for (V2TIMSimpleMsgListener listener : simpleMsgListeners) {
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                if (group) {
                    listener.onRecvGroupTextMessage(message.msgID, message.groupID, sender, message.getTextElem().getText());
                } else {
                    listener.onRecvC2CTextMessage(message.msgID, sender, message.getTextElem().getText());
                }
            } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                if (group) {
                    listener.onRecvGroupCustomMessage(message.msgID, message.groupID, sender, message.customElem.getData());
                } else {
                    listener.onRecvC2CCustomMessage(message.msgID, sender, message.customElem.getData());
                }
            }
        }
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

    /** Makes the user a member of the group at the IM service: its messages reach them. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("groupID", groupID);
        ImServer.call("group/join", params, done(callback));
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("groupID", groupID);
        ImServer.call("group/quit", params, done(callback));
    }

    private static V2TIMValueCallback<JsonElement> done(V2TIMCallback callback) {
        return new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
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

    /** Sends the message to the IM service, which keeps it for its receiver(s); reports it as stored. */
    void deliver(V2TIMMessage message, V2TIMValueCallback<V2TIMMessage> callback) {
        String file = message.localFile();
        if (file != null) {
            upload(message, file, callback);
            return;
        }
        Map<String, String> params = message.params();
        boolean group = message.groupID != null && !message.groupID.isEmpty();
        params.put(group ? "groupID" : "to", group ? message.groupID : message.userID);
        ImServer.call("send", params, new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                message.stored(data.getAsJsonObject());
                if (callback != null) {
                    callback.onSuccess(message);
                }
                CONVERSATION_MANAGER.refresh();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /** Stores a picture's or voice's file on the IM service (im/upload), then sends the message with its URL. */
    private void upload(V2TIMMessage message, String file, V2TIMValueCallback<V2TIMMessage> callback) {
        Map<String, String> params = new HashMap<>();
        try {
            params.put("file", Base64.getEncoder().encodeToString(Files.readAllBytes(new File(file).toPath())));
        } catch (IOException e) {
            if (callback != null) {
                post(() -> callback.onError(ImServer.NETWORK_ERROR, String.valueOf(e.getMessage())));
            }
            return;
        }
        params.put("fileName", new File(file).getName());
        ImServer.call("upload", params, new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                message.uploaded(data.getAsString());
                deliver(message, callback);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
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
