/*
 * Names the gift that opens the zone by its id, image, name, price and animation, along with a
 * name. Every field has only a setter.
 */
package com.by.im.message;

/**
 * An invitation to open the receiver's zone with a gift ("custom_invite_zone").
 */
public class ImInviteZoneMessage {
    private String giftsId;
    private String giftImg;
    private String giftsName;
    /**
     * The price is a String, like giftsPrice in the other gift beans.
     */
    private String giftsPrice;
    private String svgaUrl;
    private String name;

    public void setGiftsId(String giftsId) {
        this.giftsId = giftsId;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
    }

    public void setGiftsPrice(String giftsPrice) {
        this.giftsPrice = giftsPrice;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
