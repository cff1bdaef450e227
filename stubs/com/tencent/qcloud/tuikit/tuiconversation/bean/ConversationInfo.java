// Stand-in for Tencent TUIKit (TUIConversation): one row of the conversation list.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;
import java.util.List;

public class ConversationInfo implements Serializable {
    private String conversationId;
    private String id;
    private boolean group;
    private String showName;
    private String title;
    private String iconPath;
    private boolean top;
    private boolean markFold;
    private int unRead;
    private V2TIMMessage lastMessage;

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(V2TIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /** The peer's user id, or the group id. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * This stub has no setter for markFold and no code sets it, so it always returns false; in the
     * kit, a conversation can be marked folded.
     */
    public boolean isMarkFold() {
        return markFold;
    }

    private List<String> conversationGroupList;

    /** The conversation groups this conversation is tagged with. */
    public List<String> getConversationGroupList() {
        // This stub never sets this list, so it stays null; in the kit, the list holds the
        // conversation's group tags.
        return conversationGroupList;
    }
}
