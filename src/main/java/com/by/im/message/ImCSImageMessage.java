/*
 * Each of the five fields has only a setter, so code outside can fill the object but cannot read
 * anything back through an accessor.
 */
package com.by.im.message;

/**
 * A custom image ("msg_image_custom"), optionally paid (money) to view.
 */
public class ImCSImageMessage {
    private String url;
    private String money;
    private int type;
    private int width;
    private int height;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
