package com.torteren.secondmoveliveproject.bean;

/**
 * EventBus: switch the main page to its chat tab.
 */
public class JumpTabEvent {
}
