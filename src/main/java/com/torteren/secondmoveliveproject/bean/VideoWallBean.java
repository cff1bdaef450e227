/*
 * Holds one video wall entry as flat, read-only fields: id, tengxuncode, video, and voice
 * signature with its seconds, followed by videoPrice, onlinestatus, nick, age, sex and usercode.
 */
package com.torteren.secondmoveliveproject.bean;

public class VideoWallBean {
    private String id;
    /**
     * A String here, while UserInfoBean keeps tengxuncode as an Integer, so comparing the two
     * needs a conversion.
     */
    private String tengxuncode;
    private String video;
    private String voiceSignature;
    private String voiceSignatureSeconds;

    public String getId() {
        return id;
    }

    public String getTengxuncode() {
        return tengxuncode;
    }

    public String getVideo() {
        return video;
    }

    public String getVoiceSignature() {
        return voiceSignature;
    }

    public String getVoiceSignatureSeconds() {
        return voiceSignatureSeconds;
    }

    /**
     * Declaring these after the first getters changes nothing, because field order in a class has
     * no effect on behaviour.
     */
    private String videoPrice;
    private int onlinestatus;
    private String nick;
    private int age;
    private int sex;
    private String usercode;

    public String getVideoPrice() {
        return videoPrice;
    }

    public int getOnlinestatus() {
        return onlinestatus;
    }

    public String getNick() {
        return nick;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getUsercode() {
        return usercode;
    }
}
