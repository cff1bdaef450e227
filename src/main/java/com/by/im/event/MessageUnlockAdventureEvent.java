package com.by.im.event;

import com.by.im.message.ImCrazyAdventureMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Tap on a locked adventure wish bean from userid: buys its gift to unlock it, then marks the
 * wish message customMsg unlocked.
 */
public class MessageUnlockAdventureEvent {
    public String userid;
    public ImCrazyAdventureMessage bean;
    public V2TIMMessage customMsg;
}
