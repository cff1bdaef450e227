package com.by.im.event;

import com.by.im.message.ImExchangePicMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Tap on a photo exchange request: answers message data (its content bean) with a photo.
 */
public class ExchangePicEvent {
    public V2TIMMessage data;
    public ImExchangePicMessage bean;
}
