package com.torteren.secondmoveliveproject.event;

/**
 * EventBus: the own user info changed; screens showing it reload it.
 */
public class RefreshInfoEvent {
}
