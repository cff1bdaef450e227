/*
 * Holds a head record (pl, plimg, plname, plsex and pldianzan) and a list of ListBean entries,
 * each with createtime, neirong, nick and pic as read-only strings.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class PingLunHFXQDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Unlike the other fields, this one is public with no getter, so callers read and write it
         * directly, for example to change the count in place.
         */
        public int pldianzan;
        /**
         * Null until filled, so guard it before handing it to a list or adapter.
         */
        private List<ListBean> list;
        private String pl;
        private String plimg;
        private String plname;
        private int plsex;

        public List<ListBean> getList() {
            return list;
        }

        public String getPl() {
            return pl;
        }

        public String getPlimg() {
            return plimg;
        }

        public String getPlname() {
            return plname;
        }

        public int getPlsex() {
            return plsex;
        }

        public static class ListBean {
            /**
             * Kept as raw text and never parsed here; sorting by it compares strings, not times.
             */
            private String createtime;
            private String neirong;
            private String nick;
            private String pic;

            public String getCreatetime() {
                return createtime;
            }

            public String getNeirong() {
                return neirong;
            }

            public String getNick() {
                return nick;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
