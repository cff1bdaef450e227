package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;
import java.util.List;

/**
 * A circle (小圈): its profile, join terms, owner settings and the viewer's relation to it.
 * Flags are 1/2 (or 0/1) codes as the server sends them.
 */
public class CircleBean implements Serializable {
    public int id;
    /** The id shown to users and searched by. */
    public String shortId;
    /** The owner. */
    public int userId;
    public String userNick;
    public String minGroupName;
    public String groupHeads;
    public String groupCoverImage;
    public String groupBackground;
    public String groupVideo;
    public String groupClass;
    public String content;
    /** 1: free to join, 2: paid. */
    public int isMoney;
    public String moneyNum;
    /** Paid membership period: 1 month, 2 year, else for good. */
    public int cycleNum;
    /** Set locally: the "create a circle" tile at the end of a list. */
    public boolean isCreate;
    public int isJoin;
    /** 2: a group chat. */
    public int type;
    /** The viewer's role: 1 member, 2 owner, 3 manager, 4 partner. */
    public int role;
    public int trendsNum;
    public int createDay;
    public String createTime;
    public String joinTime;
    public String trendsLabel;
    public int trendsLimits;
    public int isOneDay;
    public int trendsFreeLimits;
    public int trendsPayLimits;
    public List<TrendsLabelNewDTO> trendsLabelNew;
    public int isLookWechat;
    public String wechatNum;
    public String wechatNumMoney;
    public int isShare;
    public int isExplicit;
    public int isOnlineLook;
    public int isSignLook;
    public int guardState;
    public String vipMonth;
    public String vipYear;
    public String vipEternity;
    public int intimacy;
    public int isBuyGuard;
    /** City chat: 1 free, 2 guards only, 3 paid. */
    public int cityChatType;
    public String cityChatMoney;
    public int displayCityChat;
    public int chatLugSend;
    public int cityExpert;
    public int isUpNotice;
    public String noticeTitle;
    public String noticeContent;
    public int groupState;
    public int userNum;
    /** Seconds left before the circle is dissolved. */
    public int destroyTime;
    public int complianceTrends;
    public int complianceUser;
    public int countNum;
    public int societyByQuanzhu;

    /** A post label (tab) of the circle; isMask 1: locked for the viewer. */
    public static class TrendsLabelNewDTO implements Serializable {
        public int idX;
        public String contentX;
        public String url;
        public int isMask;
    }
}
