package com.torteren.secondmoveliveproject.bean.circle;

/**
 * A city talent's WeChat, once the viewer has unlocked it.
 */
public class TalentWChatBean {
    public String wechatNum;
}
