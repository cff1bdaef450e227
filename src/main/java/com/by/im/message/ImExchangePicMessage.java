/*
 * Carries one photo exchange through both of its steps in a single object. The send fields
 * describe the user who starts the exchange and their photo, while receivedExchangeUrl and
 * isRealResponse belong to the receiver's answer. Every field has only a setter here.
 */
package com.by.im.message;

/**
 * A photo exchange ("chat-exchange"): the sender's photo and, once answered, the receiver's.
 */
public class ImExchangePicMessage {
    private String content;
    private String sendUserID;
    private String sendNick;
    private String sendIcon;
    private String sendExchangeUrl;
    /**
     * receiverID names the user asked to answer. The starter is named by sendUserID, sendNick and
     * sendIcon above.
     */
    private String receiverID;
    private String receivedExchangeUrl;
    private int isReal;
    private int isRealResponse;
    private int state;

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendUserID(String sendUserID) {
        this.sendUserID = sendUserID;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

    public void setSendIcon(String sendIcon) {
        this.sendIcon = sendIcon;
    }

    public void setSendExchangeUrl(String sendExchangeUrl) {
        this.sendExchangeUrl = sendExchangeUrl;
    }

    public void setReceiverID(String receiverID) {
        this.receiverID = receiverID;
    }

    public void setReceivedExchangeUrl(String receivedExchangeUrl) {
        this.receivedExchangeUrl = receivedExchangeUrl;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public void setIsRealResponse(int isRealResponse) {
        this.isRealResponse = isRealResponse;
    }

    public void setState(int state) {
        this.state = state;
    }
}
