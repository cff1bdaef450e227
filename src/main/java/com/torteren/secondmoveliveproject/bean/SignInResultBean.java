package com.torteren.secondmoveliveproject.bean;

/**
 * The reward of a daily sign-in: diamonds, free chat time and chat coupons.
 */
public class SignInResultBean {
    public String diamond;
    public int freetime;
    public int chatCoupons;
}
