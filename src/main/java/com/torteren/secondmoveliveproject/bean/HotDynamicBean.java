/*
 * Maps a list of DataBean posts carrying author, media and counter fields. Public fields can be
 * read and written directly. Of the private ones, only commentnum, dzstate, givenum and
 * isBeckoning have setters, so these four and the public fields are all a caller can change on a
 * loaded post.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class HotDynamicBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String age;
        public String definition;
        public String goddessLevel;
        /**
         * imageType, type, isJoin and isReal are plain ints with no range check, so any value the
         * source sends is kept.
         */
        public int imageType;
        public int isJoin;
        public int isReal;
        public int onlinestatus;
        public String seconds;
        public String shengao;
        public String tizhong;
        public int type;
        public String videoCover;
        public String zhiyename;
        private String city;
        private int commentnum;
        private int dzstate;
        private String fabuTime;
        private int givenum;
        private int id;
        /**
         * Null when absent, so check it before iterating or asking its size.
         */
        private List<String> imageList;
        private int isBeckoning;
        private int isVip;
        /**
         * lat and lon are Strings, so Double.parseDouble is needed before any distance math, and
         * it throws NumberFormatException on empty or non-numeric text.
         */
        private String lat;
        private String lon;
        private String medal;
        private String message;
        private String nick;
        private String pic;
        private int sex;
        private int status;
        private String tengxuncode;
        private String toushi;
        private int userid;

        public String getCity() {
            return city;
        }

        public int getCommentnum() {
            return commentnum;
        }

        /**
         * Changes only this in-memory object; nothing here notifies any other holder of the post.
         */
        public void setCommentnum(int commentnum) {
            this.commentnum = commentnum;
        }

        public int getDzstate() {
            return dzstate;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public String getFabuTime() {
            return fabuTime;
        }

        public int getGivenum() {
            return givenum;
        }

        public void setGivenum(int givenum) {
            this.givenum = givenum;
        }

        public int getId() {
            return id;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public int getIsBeckoning() {
            return isBeckoning;
        }

        public void setIsBeckoning(int isBeckoning) {
            this.isBeckoning = isBeckoning;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getMedal() {
            return medal;
        }

        public String getMessage() {
            return message;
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

        public int getStatus() {
            return status;
        }

        public String getTengxuncode() {
            return tengxuncode;
        }

        public String getToushi() {
            return toushi;
        }

        public int getUserid() {
            return userid;
        }
    }
}
