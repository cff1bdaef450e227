package com.torteren.secondmoveliveproject.bean;

public class VideoWallBean {
    private String id;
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

    private int sex;
    private String usercode;
    private String nick;

    public int getSex() {
        return sex;
    }

    public String getUsercode() {
        return usercode;
    }

    public String getNick() {
        return nick;
    }
}
