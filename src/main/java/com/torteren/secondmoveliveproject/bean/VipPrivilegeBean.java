package com.torteren.secondmoveliveproject.bean;

public class VipPrivilegeBean {
    public int id;
    /** Drawable name of the privilege icon. */
    public String icon;
    public String title;
    public String content;
}
