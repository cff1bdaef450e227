package com.torteren.secondmoveliveproject.bean;

public class ImMessageMoney {
    /** The money the gift cost the sender. */
    public String money;
}
