/*
 * A list of posts. Each DataBean carries its writer (userid, nick, pic, sex, tengxuncode, medal,
 * definition), its message, imageList and counts. After parsing, a post can change only through
 * its public fields and its three setters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class DyNamicListDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These four public fields have no getters and are read and written directly. imageType
         * and seconds are Strings here, whereas DynamicDetailXQBean keeps imageType as an int.
         */
        public String definition;
        public String imageType;
        public String seconds;
        public String videoCover;
        /** 1: not pinned (offered 置顶), else pinned. */
        public int isTop;
        /**
         * commentnum is a String here but an int in DynamicDetailXQBean, so moving a count between
         * the two needs a parse.
         */
        private String commentnum;
        private String createtime;
        private int dzstate;
        private String fabuTime;
        private int givenum;
        private int id;
        private List<String> imageList;
        private int isBeckoning;
        private String medal;
        private String message;
        private String nick;
        private String pic;
        private int sex;
        private String tengxuncode;
        private String toushi;
        private int userid;
        private String zhuanfa;

        public String getCommentnum() {
            return commentnum;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getDzstate() {
            return dzstate;
        }

        /**
         * One of three setters, with setGivenum and setIsBeckoning. The bean doesn't tie dzstate
         * to givenum, so a caller that changes one must set the other itself, for example moving
         * givenum from 4 to 5.
         */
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

        /**
         * Can be null, because nothing here defaults it to an empty list.
         */
        public List<String> getImageList() {
            return imageList;
        }

        public int getIsBeckoning() {
            return isBeckoning;
        }

        public void setIsBeckoning(int isBeckoning) {
            this.isBeckoning = isBeckoning;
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

        public String getToushi() {
            return toushi;
        }

        public int getUserid() {
            return userid;
        }

        public String getZhuanfa() {
            return zhuanfa;
        }
    }
}
