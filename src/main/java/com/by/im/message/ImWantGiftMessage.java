/*
 * Holds the wished gift. Getters cover img, giftsName, giftsId, giftsPrice and svgaUrl, which is
 * what is needed to show the wish and send the gift from it. type, text, giftsNum, uuid and state
 * can only be set.
 */
package com.by.im.message;

/**
 * A wish for a gift ("chat-want-gift"); the receiver can send the named gift from it.
 */
public class ImWantGiftMessage {
    /**
     * The first nine fields share names with ImGiftMessage. ImGiftMessage has no state field but
     * adds businessID, the two user names, receiveId and money.
     */
    private String img;
    private String type;
    private String giftsName;
    private String text;
    private String giftsNum;
    private String uuid;
    private String giftsId;
    private String giftsPrice;
    private String svgaUrl;
    /**
     * state is the only int field and has no getter.
     */
    private int state;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGiftsName() {
        return giftsName;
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

    public String getGiftsId() {
        return giftsId;
    }

    public void setGiftsId(String giftsId) {
        this.giftsId = giftsId;
    }

    public String getGiftsPrice() {
        return giftsPrice;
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

    public void setState(int state) {
        this.state = state;
    }
}
