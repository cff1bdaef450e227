package com.by.im.event;

/**
 * Tap on the zone invitation in chat: asks for the accompany text to open the zone.
 */
public class OpenZoneEvent {
}
