/*
 * A list reply in which data holds one DataBean per user, with userid, usernick, usericon,
 * usersex, isVip and qianming.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class AttentionDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * isVip is a String while userid and usersex are ints. No field has a setter, so callers
         * only read them.
         */
        private String isVip;
        private String qianming;
        private String usericon;
        private int userid;
        private String usernick;
        private int usersex;

        public String getIsVip() {
            return isVip;
        }

        public String getQianming() {
            return qianming;
        }

        public String getUsericon() {
            return usericon;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsernick() {
            return usernick;
        }

        public int getUsersex() {
            return usersex;
        }
    }
}
