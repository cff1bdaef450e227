package com.torteren.secondmoveliveproject.bean.circle;

/**
 * A comment on a circle post; replyNick is set when it answers another comment.
 */
public class CircleCommentBean {
    public int id;
    public int userId;
    public String pic;
    public String nick;
    public String createTime;
    /** 1: liked by the viewer, 0: not. */
    public int action;
    public String replyNick;
    public String content;
    public String image;
}
