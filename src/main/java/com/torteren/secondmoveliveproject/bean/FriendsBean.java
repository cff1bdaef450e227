/*
 * Maps a list of DataDTO users whose fields are all read-only once filled; the list itself is null
 * when absent.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * One's friends (APP_FRIENDS_LIST): those one follows who follow back.
 */
public class FriendsBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int userid;
        private String usernick;
        private String usericon;
        private int usersex;
        private String qianming;
        /**
         * Typed Object, so it holds whatever value object the filler produces. Callers must check
         * its type with instanceof before casting, and it may be null.
         */
        private Object isVip;

        public int getUserid() {
            return userid;
        }

        public String getUsernick() {
            return usernick;
        }

        public String getUsericon() {
            return usericon;
        }

        public int getUsersex() {
            return usersex;
        }

        public String getQianming() {
            return qianming;
        }

        public Object getIsVip() {
            return isVip;
        }
    }
}
