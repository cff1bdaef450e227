package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoBean {

    public static class DataBean implements Serializable {
        public String bgbeizhu;
        public String definition;
        public String diaIntimacy;
        public int diaIntimacyLevel;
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
        public String wealthLevel;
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
        private String tengxuncode;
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

        public String getTengxuncode() {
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

        public static class UserSettingBean implements Serializable {
            public int isLookWechat;
        }

        public static class VipMapBean implements Serializable {
            private String isVip;

            public String getIsVip() {
                return isVip;
            }
        }
    }
}
