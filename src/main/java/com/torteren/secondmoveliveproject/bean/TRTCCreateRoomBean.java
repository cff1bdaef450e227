package com.torteren.secondmoveliveproject.bean;

/** A match room created (IM_CREATE_ROOM): its id and the owner's signature for entering it. */
public class TRTCCreateRoomBean {
    public int roomId;
    public String userSig;
}
