// Stand-in for Tencent TUIKit (TUIChat): a group chat with its group fields.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class GroupChatInfo extends ChatInfo {
    private String groupName;
    private String groupType;
    private String notice;

    public GroupChatInfo() {
        setType(TYPE_GROUP);
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
