// Stand-in for the Tencent IM SDK (imsdk v2): message creation, sending, histories and read marks,
// kept by the IM service (the server replacement's im/* paths, see V2TIMManager), and their
// modifications.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = V2TIMMessage.create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    /**
     * The extension is ignored here, unlike the real SDK, which keeps it in the custom element.
     */
    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = V2TIMMessage.create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem(data, description);
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = V2TIMMessage.create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        message.imageElem = new V2TIMImageElem(imagePath);
        return message;
    }

    /** duration in seconds. */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage message = V2TIMMessage.create(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        message.soundElem = new V2TIMSoundElem(soundPath, duration);
        return message;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage message = V2TIMMessage.create(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        message.videoElem = new V2TIMVideoElem(videoFilePath, duration);
        // params() does not send the snapshot path, and fromJson never sets one, so receivers get
        // a video with no snapshot, unlike the real SDK, which uploads the snapshot too.
        message.videoElem.snapshotPath = snapshotPath;
        return message;
    }

    /** Sends to userID (one-to-one) or groupID through the IM service. */
    public String sendMessage(V2TIMMessage message, String userID, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        message.userID = userID;
        message.groupID = groupID;
        V2TIMManager.getInstance().deliver(message, callback);
        return message.msgID;
    }

    /** Stores the message's changed content and cloud custom data on the IM service for both sides. */
    public void modifyMessage(V2TIMMessage message, V2TIMCompleteCallback<V2TIMMessage> callback) {
        Map<String, String> params = message.params();
        params.put("msgID", message.getMsgID());
        ImServer.call("modify", params, new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                callback.onComplete(0, "", message);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onComplete(code, desc, message);
            }
        });
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    void received(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener listener : listeners) {
            listener.onRecvNewMessage(message);
        }
    }

    /** The chat with userID, oldest first (all that the service keeps; count and lastMsg aside). */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // Unlike the real SDK, which gives at most count messages, newest first, and pages back
        // from lastMsg, every call here returns the same full list.
        history("to", userID, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("groupID", groupID, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("to", userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("groupID", groupID, callback);
    }

    private void history(String key, String id, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put(key, id);
        ImServer.call("history", params, new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                List<V2TIMMessage> messages = new ArrayList<>();
                for (JsonElement element : data.getAsJsonArray()) {
                    messages.add(V2TIMMessage.fromJson(element.getAsJsonObject()));
                }
                callback.onSuccess(messages);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    private void markRead(String key, String id, V2TIMCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put(key, id);
        ImServer.call("read", params, new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                V2TIMManager.getConversationManager().refresh();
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
        });
    }
}
