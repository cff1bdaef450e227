package com.by.im.event;

import com.tencent.imsdk.v2.V2TIMMessage;

import com.by.im.message.ImCrazyAdventureManMessage;

/**
 * The sender accepts (isAgree 1) or refuses the answer bean to an adventure task.
 */
public class CrazyAdventureModifyStatusEvent {
    public ImCrazyAdventureManMessage bean;
    public int isAgree;
    /** The task message, whose cloud data takes the decision. */
    public V2TIMMessage v2TIMMessage;
}
