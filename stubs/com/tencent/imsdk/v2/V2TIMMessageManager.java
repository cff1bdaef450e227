// Stand-in for the Tencent IM SDK (imsdk v2): message creation and storage calls. Nothing is
// kept on a server, so histories are empty and modifications succeed as given.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = V2TIMMessage.create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = V2TIMMessage.create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem(data, description);
        return message;
    }

    /** Sends to userID (one-to-one) or groupID; see V2TIMManager for who receives it. */
    public String sendMessage(V2TIMMessage message, String userID, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        message.userID = userID;
        message.groupID = groupID;
        V2TIMManager.getInstance().deliver(message, callback);
        return message.msgID;
    }

    public void modifyMessage(V2TIMMessage message, V2TIMCompleteCallback<V2TIMMessage> callback) {
        V2TIMManager.getInstance().post(() -> callback.onComplete(0, "", message));
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getInstance().value(callback, new ArrayList<>());
    }
}
