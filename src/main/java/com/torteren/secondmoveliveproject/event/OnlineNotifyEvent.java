package com.torteren.secondmoveliveproject.event;

/**
 * EventBus: the online state changed.
 */
public class OnlineNotifyEvent {
}
