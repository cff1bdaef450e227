package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The logged-in user's profile, the reply of APP_getMessage: {code, msg, data}. UserInfoHelper
 * keeps it as JSON; a login reply is stored in the same shape.
 */
public class MinePersonalBean {
    public int code;
    public String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /** A special (featured) female account. */
        public boolean isSpFemale;
        /** 1: show the match-video overlay. */
        public int isDisplayRobRoom;
        /** 1: message push is on. */
        public int pushFlag;
        public int isConstraintReal;
        public int isConstraintRealByTanPu;
        public String definition;
        /** 2: WeChat pay goes through the H5 page. */
        public int wxPayState;
        /** Free call time left. */
        public int freetime;
        /** Chat coupons left: each pays for one chat or greeting. */
        public int chatCoupons;
        public String sayhellotxt;
        public String promptAuth;
        public String mobileNum;
        public String wechatNum;
        public String dynamicDefault;
        /** The profile video and its review state (0 in review, 1 passed, 2 rejected). */
        public String video;
        public int videostate;
        /** 0: one-to-one chat is off. */
        public int oneChatstate;
        /** 1: gifts are sent anonymously. */
        public int anonymous;
        /** 2: do not disturb. */
        public int isdisturb;
        /** 1: invisible to others. */
        public int isStealth;
        /** 1: the mobile number is shown to others, from intimacyLook intimacy on. */
        public int isLookMobile;
        public int intimacyLook;
        public int isHaveSayHello;
        public String goddessLevel;
        public int wealthLevel;
        /** 2: the Alipay / WeChat pay method is hidden. */
        public int isLookZfbPay;
        public int isLookWxPay;
        /** 1: videos may be posted. */
        public int isDisplayVide;
        /** 1: the user has published a city talent entry in a circle (cityGuideIdByGroup). */
        public int isSendCityGuideByGroup;
        public int cityGuideIdByGroup;
        /** The user's own society (circle): its short id and name. */
        public String societyShortId;
        public String societyName;
        /** The WeChat groups shown after real-name verification. */
        public String groupAuthWx;
        public String groupAuthWxNew;
        /** 1: women must pass real-person verification. */
        public int isConstraintRealNew;
        /** The companionship clock-in rules text. */
        public String relationRule;
        private String currentScore;
        private SignatureDtoBean signatureDto;
        private int sex;
        private int id;
        private int isReal;
        private int status;
        private int states;
        private int iswanshan;
        private int issendimg;
        private int tengxuncode;
        private int fansnum;
        private int isguizu;
        private int nobleid;
        private int roomcollectnum;
        private String loginname;
        private String birthday;
        private String usercode;
        private String pic;
        private String nick;
        private String token;
        private String address;
        private String minimgmoney;
        private String charmvalue;
        private String code;
        private String createtime;
        private String diamonds;
        private String dongtai;
        private String dongtaiall;
        private String endonlinetime;
        private String fansnumall;
        private String giftfunction;
        private String guanzhu;
        private String invitationcode;
        private String jinbi;
        private String messagealert;
        private String mi;
        private String nearfunction;
        private String onlinestatus;
        private String shipinstate;
        private String shipinzb;
        private String teenagers;
        private String yinpinzb;
        private String xingxiang;
        private String mysign;
        private String lat;
        private String lon;
        private String biaoqianname;
        private String nianshouru;
        private String shengao;
        private String zhiyename;
        private String tizhong;
        private String medal;
        private String guizutime;
        private String headWear;
        private String toushiSvga;
        private String goodusercode;
        private List<UserAuthDtoListBean> userAuthDtoList;
        private VipMapBean vipMap;

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsReal() {
            return isReal;
        }

        public int getStatus() {
            return status;
        }

        public int getStates() {
            return states;
        }

        public int getIswanshan() {
            return iswanshan;
        }

        public int getIssendimg() {
            return issendimg;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        public int getFansnum() {
            return fansnum;
        }

        public int getIsguizu() {
            return isguizu;
        }

        public int getNobleid() {
            return nobleid;
        }

        public int getRoomcollectnum() {
            return roomcollectnum;
        }

        public String getLoginname() {
            return loginname;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getCurrentScore() {
            return currentScore;
        }

        public SignatureDtoBean getSignatureDto() {
            return signatureDto;
        }

        public String getPic() {
            return pic;
        }

        public String getNick() {
            return nick;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAddress() {
            return address;
        }

        public String getMinimgmoney() {
            return minimgmoney;
        }

        public String getCharmvalue() {
            return charmvalue;
        }

        public String getCode() {
            return code;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDiamonds() {
            return diamonds;
        }

        public String getDongtai() {
            return dongtai;
        }

        public String getDongtaiall() {
            return dongtaiall;
        }

        public String getEndonlinetime() {
            return endonlinetime;
        }

        public String getFansnumall() {
            return fansnumall;
        }

        public String getGiftfunction() {
            return giftfunction;
        }

        public String getGuanzhu() {
            return guanzhu;
        }

        public String getInvitationcode() {
            return invitationcode;
        }

        public String getJinbi() {
            return jinbi;
        }

        public String getMessagealert() {
            return messagealert;
        }

        public String getMi() {
            return mi;
        }

        public String getNearfunction() {
            return nearfunction;
        }

        public String getOnlinestatus() {
            return onlinestatus;
        }

        public String getShipinstate() {
            return shipinstate;
        }

        public String getShipinzb() {
            return shipinzb;
        }

        public String getTeenagers() {
            return teenagers;
        }

        public String getYinpinzb() {
            return yinpinzb;
        }

        public String getXingxiang() {
            return xingxiang;
        }

        public String getMysign() {
            return mysign;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getBiaoqianname() {
            return biaoqianname;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public String getShengao() {
            return shengao;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public String getTizhong() {
            return tizhong;
        }

        public String getMedal() {
            return medal;
        }

        public String getGuizutime() {
            return guizutime;
        }

        public String getHeadWear() {
            return headWear;
        }

        public String getToushiSvga() {
            return toushiSvga;
        }

        public String getGoodusercode() {
            return goodusercode;
        }

        public List<UserAuthDtoListBean> getUserAuthDtoList() {
            return userAuthDtoList;
        }

        public VipMapBean getVipMap() {
            return vipMap;
        }

        public static class UserAuthDtoListBean {
            private String authNameEn;
            private int status;

            public String getAuthNameEn() {
                return authNameEn;
            }

            public int getStatus() {
                return status;
            }
        }

        /** The voice signature: its URL and length in seconds. */
        public static class SignatureDtoBean {
            private String voiceUrl;
            private int seconds;

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public int getSeconds() {
                return seconds;
            }
        }

        public static class VipMapBean {
            /** "1": VIP. */
            private String isVip;

            public String getIsVip() {
                return isVip;
            }
        }

        /** The feedback email address shown on the mine page. */
        public String emailSh;

        /** One-to-one chat: messages sent before the intimate-mode check, and the notice shown on the chat page. */
        public int contactNum;
        public String officialPrompt;
        /** The user's own circle (empty: none yet), its post count, name and head image. */
        public String minGroupId;
        public String trendsNum;
        public String minGroupName;
        public String groupHeads;
        /** Circle-owner application: 0 under review, 1 may create, 2/3 not yet authenticated. */
        public int isSettled;
        /** The user's circle (societyId, name, head), isJoinSociety 2 when joined, and its IM group. */
        public String societyId;
        public String societyHeads;
        public int isJoinSociety;
        public com.torteren.secondmoveliveproject.bean.group.GroupInfoBean group;
        /** Titles the home page rotates through, and today's match count. */
        public String[] articleTitle;
        public String corneaNum;
        /** Customer-service contact shown to circle-owner applicants. */
        public String groupAuthByQuan;
    }
}
