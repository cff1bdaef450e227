package com.by.im.message;

/**
 * A tip line in the chat ("chat-tip-adventure", businessID im_tip_qbt); type names the tip, e.g.
 * group_active_user.
 */
public class ImTipMessage {
    private String businessID = "im_tip_qbt";
    private String text;
    private String type;

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
