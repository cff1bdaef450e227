/*
 * Maps a response into a list of DataBean rows, each with author fields, counters and a nested
 * hfList of HfListBean records. Only dzstate and num have setters, so they are the only values a
 * caller can change on a loaded row; every other field is fixed once filled.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class DynamicPingLunBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String createtime;
        private int dzstate;
        private List<HfListBean> hfList;
        /**
         * A separate number from hfList: nothing here keeps it equal to hfList.size(), and hfList
         * may be null while hfcount is not 0.
         */
        private int hfcount;
        private int id;
        private String neirong;
        private String nick;
        private int num;
        private String pic;
        private int sex;
        private int userId;

        public String getCreatetime() {
            return createtime;
        }

        public int getDzstate() {
            return dzstate;
        }

        /**
         * Changes only this in-memory object; nothing here passes the new value on to anything
         * else.
         */
        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public List<HfListBean> getHfList() {
            return hfList;
        }

        public int getHfcount() {
            return hfcount;
        }

        public int getId() {
            return id;
        }

        public String getNeirong() {
            return neirong;
        }

        public String getNick() {
            return nick;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Holds only hfneirong and hfnick, with no id or time of its own.
         */
        public static class HfListBean {
            private String hfneirong;
            private String hfnick;

            public String getHfneirong() {
                return hfneirong;
            }

            public String getHfnick() {
                return hfnick;
            }
        }
    }
}
