/*
 * Describes one gift sent in chat, including who sends and receives it and its price. Only svgaUrl
 * has a getter, for playing the animation; every other field can only be set.
 */
package com.by.im.message;

/**
 * A gift sent in chat ("@@@@@***" type marks it); its JSON is the custom message payload that
 * receivers recognise by businessID send_gift_qy and play through svgaUrl.
 */
public class ImGiftMessage {
    /**
     * Initialised here and given no setter, so every instance made with new carries send_gift_qy,
     * the value receivers match on.
     */
    private String businessID = "send_gift_qy";
    private String img;
    /**
     * type is a String here, as in ImWantGiftMessage, not an int as in the adventure and red pack
     * beans.
     */
    private String type;
    private String giftsName;
    private String text;
    private String giftsNum;
    private String uuid;
    private String giftsId;
    private String giftsPrice;
    private String svgaUrl;
    private String sendUserName;
    private String receiveId;
    private String receiveUserName;
    /**
     * money and giftsPrice are separate Strings, and nothing in this class ties one to the other.
     */
    private String money;

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setGiftsNum(String giftsNum) {
        this.giftsNum = giftsNum;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setGiftsId(String giftsId) {
        this.giftsId = giftsId;
    }

    public void setGiftsPrice(String giftsPrice) {
        this.giftsPrice = giftsPrice;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
