/*
 * Holds one media item: id, img, video with videoTime and voice with voiceTime, all read-only. It
 * has the same fields as RedPackTaskBean.RedPacketsMediaListBean, so converting between the two
 * means copying each field.
 */
package com.torteren.secondmoveliveproject.bean;

public class RedPacketsMedia {
    private int id;
    private String img;
    private String video;
    private int videoTime;
    private String voice;
    private int voiceTime;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoiceTime() {
        return voiceTime;
    }
}
