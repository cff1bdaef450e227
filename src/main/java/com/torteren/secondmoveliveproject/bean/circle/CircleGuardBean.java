package com.torteren.secondmoveliveproject.bean.circle;

/**
 * A guard (paying supporter) of a circle and their intimacy.
 */
public class CircleGuardBean {
    public String pic;
    public String nick;
    public int intimacy;
}
