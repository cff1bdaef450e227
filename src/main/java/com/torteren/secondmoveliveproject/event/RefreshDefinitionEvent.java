package com.torteren.secondmoveliveproject.event;

/**
 * EventBus: the definition (user tag) list was loaded.
 */
public class RefreshDefinitionEvent {
}
