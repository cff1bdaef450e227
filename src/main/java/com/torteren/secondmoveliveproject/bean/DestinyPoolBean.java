package com.torteren.secondmoveliveproject.bean;

/** A note caught from the destiny pool: its writer and what was written. */
public class DestinyPoolBean {
    public String userid;
    public String tengxuncode;
    public String nick;
    public String pic;
    public String message;
    public String image;
}
