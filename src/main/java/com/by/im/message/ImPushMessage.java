package com.by.im.message;

/**
 * A pushed conversation message (businessID Custom_Conversation_Message); ids lists the
 * server records to report as read.
 */
public class ImPushMessage {
    private String ids;

    public String getIds() {
        return ids;
    }
}
