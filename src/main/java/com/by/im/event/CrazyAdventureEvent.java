package com.by.im.event;

/**
 * Tap on an adventure red pack in chat: isSelf for the sender's own, otherwise the task of
 * red pack redId (play type type) from senderId is fetched.
 */
public class CrazyAdventureEvent {
    public String redId;
    public int type;
    public boolean isSelf;
    public String senderId;
}
