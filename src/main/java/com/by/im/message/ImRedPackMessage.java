/*
 * Describes one red pack and the two users on it: userId, userIcon and nick on one side, and
 * receiverID, receiverIcon and receiverNickname on the other. Every field has only a setter.
 */
package com.by.im.message;

/**
 * A red pack ("red_pack" / "group_redPacket"): id rid, play type and the text shown.
 */
public class ImRedPackMessage {
    private String content;
    private String nick;
    /**
     * playType and type are separate ints. GroupRedPackEvent and CrazyAdventureEvent pass a red
     * pack's type along with its id.
     */
    private int playType;
    private String receiverID;
    private String receiverIcon;
    private String receiverNickname;
    /**
     * rid is the id that the tap events carry as redId.
     */
    private String rid;
    private int type;
    private String userId;
    private String userIcon;

    public void setContent(String content) {
        this.content = content;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setReceiverID(String receiverID) {
        this.receiverID = receiverID;
    }

    public void setReceiverIcon(String receiverIcon) {
        this.receiverIcon = receiverIcon;
    }

    public void setReceiverNickname(String receiverNickname) {
        this.receiverNickname = receiverNickname;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
