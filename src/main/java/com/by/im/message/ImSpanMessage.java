package com.by.im.message;

/**
 * A secretary notice (businessID Custom_Secretary_Message): type 3 is shown in a dialog, type 1
 * counts toward the secretary badge.
 */
public class ImSpanMessage {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
