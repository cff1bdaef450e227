package com.by.im.event;

/**
 * The message list should be reloaded.
 */
public class RefreshMsgListEvent {
}
