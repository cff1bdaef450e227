package com.torteren.secondmoveliveproject.bean.circle;

/**
 * A member of a circle: role 1 member, 2 owner, 3 manager, 4 partner; state 1: in good standing (else blocked).
 */
public class CircleMember {
    public int userId;
    public int role;
    public int state;
    public String nick;
    public String pic;
}
