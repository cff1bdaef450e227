package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

public class RedPackInfoBean implements Serializable {
    private int get;
    private int packetsType;
    private int playType;
    private int redState;

    public int isGet() {
        return get;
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
