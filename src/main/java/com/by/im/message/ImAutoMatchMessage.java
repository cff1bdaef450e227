package com.by.im.message;

/**
 * A match offer (businessID custom_matching): who is calling (name, age, icon, intro video),
 * their price, online status and the call type (1 video, 2 voice) for chat chatID.
 */
public class ImAutoMatchMessage {
    private String chatID;
    private String name;
    private int age;
    private String icon;
    private String video;
    private int videoPrice;
    private int onlinestatus;
    private int type;

    public String getChatID() {
        return chatID;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public String getIcon() {
        return icon;
    }

    public String getVideo() {
        return video;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public int getOnlinestatus() {
        return onlinestatus;
    }

    public int getType() {
        return type;
    }
}
