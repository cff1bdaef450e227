package com.torteren.secondmoveliveproject.bean.group;

/** A request to join a group, as the owner reviews it. */
public class JoinGroupCheckBean {
    /** The request's id (applyId when agreeing or rejecting). */
    public int id;
    public String userId;
    public String nick;
    public String pic;
    /** 1 waiting, 2 agreed, 3 rejected. */
    public int state;
}
