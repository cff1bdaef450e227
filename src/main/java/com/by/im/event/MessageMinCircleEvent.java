package com.by.im.event;

/**
 * Tap on a small circle invitation: opens circle circleId.
 */
public class MessageMinCircleEvent {
    public String circleId;
}
