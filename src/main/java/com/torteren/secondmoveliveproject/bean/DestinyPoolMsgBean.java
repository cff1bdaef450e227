package com.torteren.secondmoveliveproject.bean;

/** One destiny pool barrage line: userNick opened otherNick's note. */
public class DestinyPoolMsgBean {
    public String userNick;
    public String otherNick;
}
