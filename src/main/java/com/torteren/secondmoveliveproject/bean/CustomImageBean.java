package com.torteren.secondmoveliveproject.bean;

/**
 * A custom image (sticker) the user saved for chat: its id, URL, size, type and review state
 * (1: approved, the only state that can be sent).
 */
public class CustomImageBean {
    public int id;
    public int state;
    public int height;
    public int type;
    public String url;
    public int width;
}
