package com.torteren.secondmoveliveproject.bean;

/**
 * One opened destiny-pool match for the scrolling notices: userNick opened otherNick's message.
 */
public class DestinyPoolMsgBean {
    public String userNick;
    public String otherNick;
}
