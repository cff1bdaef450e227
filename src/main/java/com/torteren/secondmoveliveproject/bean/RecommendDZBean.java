/*
 * Carries one recommended user's pic, nick, onlinestatus and id, all read-only. Because id and
 * onlinestatus are primitive ints, a missing value reads as 0.
 */
package com.torteren.secondmoveliveproject.bean;

public class RecommendDZBean {
    private String pic;
    private String nick;
    private int onlinestatus;
    private int id;

    public String getPic() {
        return pic;
    }

    public String getNick() {
        return nick;
    }

    public int getOnlinestatus() {
        return onlinestatus;
    }

    public int getId() {
        return id;
    }
}
