package com.torteren.secondmoveliveproject.bean;

/** One contact row (GET_LINKMAN_LIST). */
public class LinkmanBean {
    public String pic;
    public String nick;
    /** 1: chatting with this user costs money. */
    public int ismoney;
    /** Intimacy with the user. */
    public String qinmidu;
    /** 1: online. */
    public int onlinestatus;
    public int tengxuncode;
}
