/*
 * One post's detail reply. data holds the post with its writer, text, images, lat and lon, counts,
 * and the flags dzstate, guanzhuState, isBeckoning and isJoin. It follows
 * DyNamicListDataBean.DataBean but adds image, isVip, lat, lon, guanzhuState and isJoin, and types
 * commentnum and imageType as int.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class DynamicDetailXQBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Public fields without getters, as in the list bean. isJoin and an int imageType exist
         * only here.
         */
        public String definition;
        public int imageType;
        public int isJoin;
        public String seconds;
        public String videoCover;
        /**
         * An int here, unlike the list bean's String, and setCommentnum lets callers update the
         * count in place.
         */
        private int commentnum;
        private String createtime;
        private int dzstate;
        private int givenum;
        private int guanzhuState;
        private int id;
        /**
         * A single image String kept next to imageList. The bean doesn't relate the two, so either
         * can be set while the other is null.
         */
        private String image;
        private List<String> imageList;
        private int isBeckoning;
        private int isVip;
        /**
         * lat and lon are Strings, so a caller must parse them before any use as numbers.
         */
        private String lat;
        private String lon;
        private String medal;
        private String message;
        private String nick;
        private String pic;
        private int sex;
        private String tengxuncode;
        private int userid;

        public int getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(int commentnum) {
            this.commentnum = commentnum;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getDzstate() {
            return dzstate;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public int getGivenum() {
            return givenum;
        }

        public void setGivenum(int givenum) {
            this.givenum = givenum;
        }

        public int getGuanzhuState() {
            return guanzhuState;
        }

        /**
         * One of four setters, for commentnum, dzstate, givenum and guanzhuState. isBeckoning has
         * only a getter here, unlike in the list bean.
         */
        public void setGuanzhuState(int guanzhuState) {
            this.guanzhuState = guanzhuState;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public int getIsBeckoning() {
            return isBeckoning;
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

        public String getTengxuncode() {
            return tengxuncode;
        }

        public int getUserid() {
            return userid;
        }
    }
}
