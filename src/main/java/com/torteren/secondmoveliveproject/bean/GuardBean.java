/*
 * Maps a list of DataBean rows. bgbeizhu and onlinestatus are public and can be written directly;
 * the rest are private and can only be read, through getters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class GuardBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String bgbeizhu;
        public int onlinestatus;
        private String beiUserId;
        private String days;
        private String intimacy;
        private String isVip;
        private String medal;
        private String nick;
        private String pic;
        /**
         * sex, userId and beiUserId are Strings here, unlike the int ids and sex in other beans.
         * Compare them with equals, and parse them before any numeric use.
         */
        private String sex;
        private String userId;
        private String yearOld;

        public String getBeiUserId() {
            return beiUserId;
        }

        public String getDays() {
            return days;
        }

        public String getIntimacy() {
            return intimacy;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getMedal() {
            return medal;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public String getSex() {
            return sex;
        }

        public String getUserId() {
            return userId;
        }

        public String getYearOld() {
            return yearOld;
        }
    }
}
