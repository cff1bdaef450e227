package com.torteren.secondmoveliveproject.bean;

/**
 * The message caught from the destiny pool (DestinyPoolFragment parses the reply's data): its
 * sender (userid, nick, pic, IM id tengxuncode) and the text and image they left.
 */
public class DestinyPoolBean {
    public String userid;
    public String nick;
    public String pic;
    public String tengxuncode;
    public String message;
    public String image;
}
