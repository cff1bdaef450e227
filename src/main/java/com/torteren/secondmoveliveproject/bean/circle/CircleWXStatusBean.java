package com.torteren.secondmoveliveproject.bean.circle;

/**
 * Whether the viewer has unlocked the circle owner's WeChat (isBuyWechat 1).
 */
public class CircleWXStatusBean {
    public int isBuyWechat;
}
