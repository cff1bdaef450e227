package com.by.im.message;

/**
 * A destiny-pool reply (sent as JSON in a custom message): the caught text and image, and the
 * replier's text and image.
 */
public class ImDestinyPoolMessage {
    private String sendText;
    private String sendIcon;
    private String replyText;
    private String replyIcon;

    public void setSendText(String sendText) {
        this.sendText = sendText;
    }

    public void setSendIcon(String sendIcon) {
        this.sendIcon = sendIcon;
    }

    public void setReplyText(String replyText) {
        this.replyText = replyText;
    }

    public void setReplyIcon(String replyIcon) {
        this.replyIcon = replyIcon;
    }
}
