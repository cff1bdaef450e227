// Stand-in for the Tencent IM SDK (imsdk v2): one conversation (the stand-in keeps none).
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private String userID;
    private String showName;
    private String faceUrl;
    private V2TIMMessage lastMessage;

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }
}
