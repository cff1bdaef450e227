package com.torteren.secondmoveliveproject.event;

/**
 * EventBus: the total unread message count.
 */
public class MsgUnreadAllEvent {
    public long total;
    public boolean isSticky;

    public MsgUnreadAllEvent(long total, boolean isSticky) {
        this.total = total;
        this.isSticky = isSticky;
    }
}
