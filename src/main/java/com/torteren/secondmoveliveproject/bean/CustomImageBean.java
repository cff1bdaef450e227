package com.torteren.secondmoveliveproject.bean;

public class CustomImageBean {
    public int height;
    public int type;
    public String url;
    public int width;
}
