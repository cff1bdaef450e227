package com.torteren.secondmoveliveproject.bean.group;

public class GroupMember {
    public int online;
    /** 1: online now. */
    public int onlinestatus;
    /** Avatar URL, shown in the online-member strip. */
    public String pic;
}
