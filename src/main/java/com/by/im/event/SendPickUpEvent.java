package com.by.im.event;

/**
 * Tap on a pick-up line: sends content as a short text message.
 */
public class SendPickUpEvent {
    public String content;
}
