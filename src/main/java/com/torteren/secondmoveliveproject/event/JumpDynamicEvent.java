package com.torteren.secondmoveliveproject.event;

/**
 * EventBus: switch the main page to its dynamics tab.
 */
public class JumpDynamicEvent {
}
