// Stand-in for the Tencent IM SDK (imsdk v2): one chat message, kept in memory only.
package com.tencent.imsdk.v2;

import java.io.Serializable;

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
    String userID;
    String groupID;
    boolean self;
    long timestamp;
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMVideoElem videoElem;
    private String cloudCustomData;
    private String localCustomData;

    /** A message written by the logged-in user, stamped now. */
    static V2TIMMessage create(int elemType) {
        V2TIMMessage message = new V2TIMMessage();
        synchronized (V2TIMMessage.class) {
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

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }
}
