package com.torteren.secondmoveliveproject.bean;

/** The share of a red packet GROUP_OPEN_RED_PACK gave the user, in diamonds. */
public class OpenRedPackBean {
    private int price;

    public int getPrice() {
        return price;
    }
}
