// Stand-in for the Tencent IM SDK (imsdk v2): one conversation as the IM service reports it.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

/**
 * Holds only some of the SDK conversation's fields. Getters such as those for the draft text,
 * group type and receive option are absent in this stub.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private String conversationID;
    private int type;
    private String userID;
    private String groupID;
    private String showName;
    private String faceUrl;
    private V2TIMMessage lastMessage;
    private int unreadCount;
    private boolean pinned;

    static V2TIMConversation fromJson(JsonObject row) {
        V2TIMConversation conversation = new V2TIMConversation();
        conversation.conversationID = row.get("conversationID").getAsString();
        conversation.type = row.get("type").getAsInt();
        conversation.userID = row.get("userID").getAsString();
        conversation.groupID = row.get("groupID").getAsString();
        conversation.showName = row.get("showName").isJsonNull() ? "" : row.get("showName").getAsString();
        conversation.faceUrl = row.get("faceUrl").isJsonNull() ? "" : row.get("faceUrl").getAsString();
        conversation.unreadCount = row.get("unreadCount").getAsInt();
        conversation.pinned = row.get("isPinned").getAsBoolean();
        conversation.lastMessage = V2TIMMessage.fromJson(row.getAsJsonObject("lastMessage"));
        return conversation;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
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

    public boolean isPinned() {
        return pinned;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
