package com.by.im.event;

import com.by.im.message.ImWantGiftMessage;

/**
 * Tap on a gift wish: sends the wished gift bean to userid.
 */
public class MessageSendGiftsEven {
    public String userid;
    public ImWantGiftMessage bean;
}
