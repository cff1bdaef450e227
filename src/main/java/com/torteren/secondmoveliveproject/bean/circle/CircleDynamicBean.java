package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;

/**
 * A post in a circle, with its author, media (comma separated URLs), pay terms and the viewer's
 * like (action 1) and purchase (isBuy 1) state.
 */
public class CircleDynamicBean implements Serializable {
    public int id;
    public int groupId;
    public int userId;
    /** The author's role in the circle: 1 member, 2 owner, 3 manager, 4 partner. */
    public int role;
    public int sex;
    public String headImage;
    public String nick;
    public int browseCount;
    public String title;
    public String content;
    public String image;
    public String video;
    public String videoCover;
    public String voice;
    public int voiceTime;
    public int laudCount;
    public int action;
    public String createTime;
    /** 1: paid post. */
    public int isMoney;
    public int isBuy;
    /** How many images a viewer sees before paying. */
    public int isMoneyimageNum;
    public String moneyNum;
    public int buyUserNum;
    public String buyMoneyNum;
    public String position;
    /** The circle (or shop) the post links to: id in lon, name in lat. */
    public String lon;
    public String lat;
    /** 2: links a shop (group chat), else a circle. */
    public int trendstype;
    public int isJoin;
    /** 2: pinned. */
    public int isTop;
    /** 2: marked essence. */
    public int isEssence;
    /** 2: rejected by review. */
    public int trendsState;
    public String rejectReason;
    public String tengxuncode;
}
