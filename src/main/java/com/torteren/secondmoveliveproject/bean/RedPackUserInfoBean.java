package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

/** One claim of a red packet: who (nick, userheads), when (createTime) and how many diamonds. */
public class RedPackUserInfoBean implements Serializable {
    private String nick;
    private String userheads;
    private String createTime;
    private int price;

    public String getNick() {
        return nick;
    }

    public String getUserheads() {
        return userheads;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPrice() {
        return price;
    }
}
