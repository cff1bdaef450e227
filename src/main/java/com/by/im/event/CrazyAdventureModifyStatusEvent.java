package com.by.im.event;

import com.by.im.message.ImCrazyAdventureManMessage;

/**
 * The sender accepts (isAgree 1) or refuses the answer bean to an adventure task.
 */
public class CrazyAdventureModifyStatusEvent {
    public ImCrazyAdventureManMessage bean;
    public int isAgree;
}
