package com.by.im.event;

/**
 * Tap on the free video call offer in chat: starts a video call with the chat partner.
 */
public class FreeVideoCallEvent {
}
