package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;

/**
 * A city talent (local guide) entry of a circle: who offers it and what (city, guide type, free
 * time, vehicle, hobby, price), with images (comma separated) or a video. Also the request body
 * when one is published or edited (cityGuideId set when editing).
 */
public class CityTalentBean implements Serializable {
    public int id;
    public String userId;
    public String usercode;
    public String tengxuncode;
    public String nick;
    public int sex;
    public int age;
    public String headImage;
    public String city;
    public String guideType;
    public String idleTime;
    public String vehicle;
    public String hobby;
    public String guidePrice;
    public String content;
    public String image;
    public String videoCover;
    /** 2: video, else images. */
    public int multimediaType;
    public int releaseType;
    public String groupId;
    public int cityGuideId;
}
