package com.torteren.secondmoveliveproject.bean;

/**
 * EventBus: a gift was sent; refreshGuard ("refresh") asks for the guard list to reload,
 * giftUrl is the gift's SVGA address and gifteffects its effect.
 */
public class SendGiftEvent {
    private String refreshGuard;
    private String giftUrl;
    private String gifteffects;

    public SendGiftEvent(String refreshGuard, String giftUrl, String gifteffects) {
        this.refreshGuard = refreshGuard;
        this.giftUrl = giftUrl;
        this.gifteffects = gifteffects;
    }

    public String getRefreshGuard() {
        return refreshGuard;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getGifteffects() {
        return gifteffects;
    }
}
