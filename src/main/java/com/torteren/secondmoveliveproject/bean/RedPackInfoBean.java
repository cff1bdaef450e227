package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A red packet as APP_RED_PACK_INFO answers it: who sent it (userId, nick, userheads), content,
 * count and diamonds (num, price) and how much of them is claimed (receiveNum, receivePrice, by
 * redPacketsDetails), its kind (packetsType 2 to one receiver, 3 the group's lucky packet, 4 an
 * adventure with playType), the asking user's state (isGet 1 may open, 2 has it, 3 waits for
 * confirmation) and the packet's (redState 1 open, 2 all claimed).
 */
public class RedPackInfoBean implements Serializable {
    private String id;
    private String userId;
    private String nick;
    private String userheads;
    private String content;
    private int num;
    private int price;
    private int receiveNum;
    private int receivePrice;
    private List<RedPackUserInfoBean> redPacketsDetails = new ArrayList<>();
    private int isGet;
    private int packetsType;
    private int playType;
    private int redState;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getUserheads() {
        return userheads;
    }

    public String getContent() {
        return content;
    }

    public int getNum() {
        return num;
    }

    public int getPrice() {
        return price;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public int getReceivePrice() {
        return receivePrice;
    }

    public List<RedPackUserInfoBean> getRedPacketsDetails() {
        return redPacketsDetails;
    }

    public int isGet() {
        return isGet;
    }

    public int getPacketsType() {
        return packetsType;
    }

    public int getPlayType() {
        return playType;
    }

    public int getRedState() {
        return redState;
    }
}
