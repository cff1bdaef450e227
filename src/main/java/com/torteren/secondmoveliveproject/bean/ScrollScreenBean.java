package com.torteren.secondmoveliveproject.bean;

/** One scroll-screen entry: type 1 gift, 2 diamonds bought, 3 VIP bought, 4 entered, 5 paired. */
public class ScrollScreenBean {
    public int type;
    public String fromUserName;
    public String toUserName;
    public String giftPic;
    public String diamond;
}
