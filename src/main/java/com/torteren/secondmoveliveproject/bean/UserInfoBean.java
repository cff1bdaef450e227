package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoBean {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String bgbeizhu;
        public String definition;
        public String diaIntimacy;
        public int diaIntimacyLevel;
        /** The intimacy the next level needs. */
        public int diaIntimacyNext;
        /** The viewer's intimacy with this user. */
        public int intimacy;
        public String mobileNum;
        /** Companionship (陪伴) with the viewer: since when, its points, the points that unlock
         * the contact, the days clocked in a row, and the clock-in stages. */
        public String peibanCreateTime;
        public int integral;
        public int integralLook;
        public int clockInDay;
        public List<ClockInBean> clockInsByIntegral;
        public String goddessLevel;
        public String isCanSay;
        public String isCanVideo;
        public String nanid;
        public String noSayReason;
        public String noVideoReason;
        public String nvid;
        public ArrayList<TaskBean> relationTasks;
        public UserSettingBean userSetting;
        public int videoPrice;
        public VipMapBean vipMap;
        public int voicePrice;
        public int wealthLevel;
        public String wechatNum;
        private String address;
        private int age;
        private int id;
        private String mysign;
        private String nick;
        private String pic;
        private int sex;
        private String shengao;
        private Integer states;
        private Integer tengxuncode;
        private String type;
        private String xingxiang;
        private String zhiyename;

        public String getAddress() {
            return address;
        }

        public int getAge() {
            return age;
        }

        public int getId() {
            return id;
        }

        public String getMysign() {
            return mysign;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        public String getShengao() {
            return shengao;
        }

        public Integer getStates() {
            return states;
        }

        public Integer getTengxuncode() {
            return tengxuncode;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getXingxiang() {
            return xingxiang;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        /** What the user lets others see: WeChat / mobile (1: shown) from intimacyLook on. */
        public static class UserSettingBean implements Serializable {
            public int isLookWechat;
            public int isLookMobile;
            public int intimacyLook;
        }

        /**
         * A clock-in stage: type 1 rewards a day count (day), else a points level (integral);
         * content and icon describe its gift.
         */
        public static class ClockInBean implements Serializable {
            public int type;
            public int day;
            public int integral;
            public String content;
            public String icon;
        }

        public static class VipMapBean implements Serializable {
            private String isVip;

            public String getIsVip() {
                return isVip;
            }
        }
    }
}
