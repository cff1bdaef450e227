package com.torteren.secondmoveliveproject.bean.circle;

/**
 * A user online in a circle.
 */
public class CircleOnlineUserBean {
    public int id;
    public String pic;
}
