package com.torteren.secondmoveliveproject.bean.group;

import java.io.Serializable;

public class GroupInfoBean implements Serializable {
    public String groupId;
    public String id;
    public int isJoinGroupId;
    public String noticeContent;
    public String noticeTitle;
    public int role;
    public String shortId;
}
