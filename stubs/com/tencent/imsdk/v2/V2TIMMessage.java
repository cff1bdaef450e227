// Stand-in for the Tencent IM SDK (imsdk v2): one chat message. Sent messages are kept by the
// IM service (the server replacement's im/* paths); params() and fromJson carry them there and back.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    private static long nextId = 1;

    String msgID;
    String sender;
    String nickName;
    String faceUrl;
    String userID;
    String groupID;
    boolean self;
    long timestamp;
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMVideoElem videoElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    boolean read;
    private String cloudCustomData;
    private String localCustomData;

    /** A message written by the logged-in user, stamped now. */
    static V2TIMMessage create(int elemType) {
        V2TIMMessage message = new V2TIMMessage();
        synchronized (V2TIMMessage.class) {
            // sendMessage returns this local id, and stored() later swaps in the service's id, so
            // in this stub the id changes after sending, unlike the real SDK, whose id stays the
            // same.
            message.msgID = "local-" + (nextId++);
        }
        message.elemType = elemType;
        message.sender = V2TIMManager.getInstance().getLoginUser();
        V2TIMUserFullInfo self = V2TIMManager.getInstance().selfInfo;
        message.nickName = self.getNickName();
        message.self = true;
        message.timestamp = System.currentTimeMillis() / 1000;
        return message;
    }

    /** The fields the IM service keeps (see ImRoutes.send). */
    Map<String, String> params() {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("elemType", String.valueOf(elemType));
        p.put("text", textElem == null ? "" : textElem.getText());
        // The bytes go through a UTF-8 string here and back in fromJson, so non-UTF-8 binary data
        // comes out altered, unlike the real SDK, which carries the bytes unchanged.
        p.put("data", customElem == null || customElem.getData() == null ? "" : new String(customElem.getData(), java.nio.charset.StandardCharsets.UTF_8));
        p.put("description", customElem == null ? "" : customElem.getDescription());
        String path = imageElem != null ? imageElem.getPath() : soundElem != null ? soundElem.getPath() : videoElem != null ? videoElem.getVideoPath() : "";
        p.put("path", path);
        p.put("duration", String.valueOf(soundElem != null ? soundElem.getDuration() : videoElem != null ? videoElem.getDuration() : 0));
        p.put("cloudCustomData", cloudCustomData);
        return p;
    }

    /** The local file of a picture or voice message not yet uploaded, else null. */
    String localFile() {
        // Only picture and voice files are uploaded: a video's local path is sent as it is, unlike
        // the real SDK, which also uploads video files.
        String path = imageElem != null ? imageElem.getPath() : soundElem != null ? soundElem.getPath() : null;
        return path == null || path.startsWith("http") ? null : path;
    }

    /** The picture or voice now points at the file's URL on the IM service. */
    void uploaded(String url) {
        if (imageElem != null) {
            imageElem = new V2TIMImageElem(url);
        } else {
            soundElem = new V2TIMSoundElem(url, soundElem.getDuration());
        }
    }

    /** Takes the number and time the service gave the sent message. */
    void stored(JsonObject m) {
        msgID = m.get("msgID").getAsString();
        timestamp = m.get("timestamp").getAsLong();
    }

    /** A message as the IM service keeps it, seen by the logged-in user. */
    static V2TIMMessage fromJson(JsonObject m) {
        V2TIMMessage message = new V2TIMMessage();
        message.msgID = m.get("msgID").getAsString();
        message.sender = m.get("sender").getAsString();
        message.nickName = string(m, "nickName");
        message.faceUrl = string(m, "faceUrl");
        message.userID = string(m, "userID");
        message.groupID = string(m, "groupID");
        message.self = message.sender.equals(V2TIMManager.getInstance().getLoginUser());
        message.timestamp = m.get("timestamp").getAsLong();
        message.elemType = m.get("elemType").getAsInt();
        message.cloudCustomData = string(m, "cloudCustomData");
        String path = string(m, "path");
        int duration = m.has("duration") ? m.get("duration").getAsInt() : 0;
        switch (message.elemType) {
            case V2TIM_ELEM_TYPE_TEXT:
                message.textElem = new V2TIMTextElem(string(m, "text"));
                break;
            case V2TIM_ELEM_TYPE_CUSTOM:
                message.customElem = new V2TIMCustomElem(string(m, "data").getBytes(java.nio.charset.StandardCharsets.UTF_8), string(m, "description"));
                break;
            case V2TIM_ELEM_TYPE_IMAGE:
                message.imageElem = new V2TIMImageElem(path);
                break;
            case V2TIM_ELEM_TYPE_SOUND:
                message.soundElem = new V2TIMSoundElem(path, duration);
                break;
            case V2TIM_ELEM_TYPE_VIDEO:
                message.videoElem = new V2TIMVideoElem(path, duration);
                break;
            default:
                break;
        }
        return message;
    }

    private static String string(JsonObject m, String key) {
        return m.has(key) && !m.get(key).isJsonNull() ? m.get(key).getAsString() : "";
    }

    public String getMsgID() {
        return msgID;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isSelf() {
        return self;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    /**
     * Kept only on this object, unlike the real SDK, which saves it locally, so a message fetched
     * again from history has none.
     */
    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }
}
