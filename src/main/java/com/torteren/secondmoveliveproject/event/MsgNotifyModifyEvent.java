package com.torteren.secondmoveliveproject.event;

/**
 * EventBus: the message-notify switch ("msg_notify" preference) was flipped in the settings.
 */
public class MsgNotifyModifyEvent {
}
