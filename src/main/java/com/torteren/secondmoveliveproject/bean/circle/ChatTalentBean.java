package com.torteren.secondmoveliveproject.bean.circle;

/**
 * A chat talent of a circle: a user one can video-chat with, at videoPrice diamonds a minute.
 */
public class ChatTalentBean {
    public int id;
    public String tengxuncode;
    public String pic;
    public int sex;
    public String nick;
    public String mysign;
    public int age;
    public String videoPrice;
    public String definition;
    public int onlinestatus;
    /** 1: live now. */
    public int status;
    /** 2: real-name verified. */
    public int isReal;
    /** Album images, comma separated. */
    public String xingxiang;
}
