package events;

/**
 * EventBus: a gift was sent to targetCode; svgaUrl is its animation. shouldShow: sent from the
 * call room, so the call screen plays it and the chat screen does not.
 */
public class GiftEvent {
    private final String targetCode;
    private final String svgaUrl;
    public boolean shouldShow;

    public GiftEvent(String targetCode, String svgaUrl, boolean shouldShow) {
        this.targetCode = targetCode;
        this.svgaUrl = svgaUrl;
        this.shouldShow = shouldShow;
    }

    public String getTargetCode() {
        return targetCode;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }
}
