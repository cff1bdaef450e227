package com.by.im.event;

/**
 * The user left a group: the group chat page closes.
 */
public class QuitGroupEvent {
}
