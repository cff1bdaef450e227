package com.torteren.secondmoveliveproject.bean.circle;

/**
 * The body of a new circle post: text, media URLs (images comma separated), topic, location and
 * the paid-content settings (isMoney 1: paid, moneyNum the price, isMoneyimageNum the free
 * preview count).
 */
public class CircleDynamicRequest {
    public String userId;
    public String groupId;
    public String title;
    public String content;
    public String image;
    public String video;
    public String voice;
    public String trendsLabel;
    public String position;
    /** The linked circle's id (lon) and name (lat). */
    public String lon;
    public String lat;
    public String moneyNum;
    public String isMoneyimageNum;
    /** 2: video, 1: images, 0: text or voice only. */
    public int multimediaType;
    public int videoTime;
    public int voiceTime;
    /** 1: public, 2: private. */
    public int trendstype;
    public int isMoney;
    public int isMoneyVideo;
    public int isMoneyimage;
    public int isMoneyvoice;
}
