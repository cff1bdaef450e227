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
    public String minGroupName;
    public String groupHeads;
    public String content;
    /** 2: the viewer has joined. */
    public int isJoin;
    /** 1: free to join, else nanMoney for men and nvMoney for women. */
    public int isMoney;
    public String nanMoney;
    public String nvMoney;
    /** 1: a notice the viewer has not read yet. */
    public int isUpNotice;
    /** 1 a circle, 2 a group. */
    public int type;
}
