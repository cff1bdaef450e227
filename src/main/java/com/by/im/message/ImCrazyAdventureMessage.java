/*
 * Holds an adventure wish together with the gift that unlocks it. Getters cover the gift fields,
 * text and resourceUrl, which are the parts shown to the receiver and used to buy the gift. type,
 * giftsNum, isReal and state can be set but cannot be read back through an accessor.
 */
package com.by.im.message;

/**
 * An adventure wish: a photo or video (type 0/1, isReal 1 when taken by camera) that the
 * receiver unlocks by sending the named gift; state 1 once unlocked.
 */
public class ImCrazyAdventureMessage {
    private String giftImg;
    private int type;
    private String giftsName;
    private String text;
    /**
     * The count is a String, as in ImWantGiftMessage and ImGiftMessage, so any numeric check on it
     * needs parsing first.
     */
    private String giftsNum;
    private String giftsId;
    /**
     * A String that UnlockAdventureDialog puts verbatim into its prompt. For example, "10" appears
     * as the number inside the dialog's sentence.
     */
    private String giftsPrice;
    private String svgaUrl;
    private String resourceUrl;
    private int isReal;
    private int state;

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGiftsName() {
        return giftsName;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setGiftsNum(String giftsNum) {
        this.giftsNum = giftsNum;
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

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public void setState(int state) {
        this.state = state;
    }
}
