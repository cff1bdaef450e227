package com.torteren.secondmoveliveproject.bean.group;

public class GroupMember {
    public int online;
}
