package com.torteren.secondmoveliveproject.bean;

/**
 * One couple (HomeListViewModel.couples): the two users' avatars and nicks and the gift between
 * them, as CoupleFragment shows them.
 */
public class CoupleBean {
    public String userPic;
    public String userNick;
    public String otherPic;
    public String otherNick;
    public String giftPic;
}
