package com.torteren.secondmoveliveproject.bean.circle;

public class CircleSignInListBean {
    /** The member who signed in: avatar, nick, and when. */
    public String pic;
    public String nick;
    public String createTime;
}
