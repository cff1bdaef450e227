/*
 * A list of entries, each with an int leixing and the Strings neirong, qianshu and time.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class DiamondListDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * No field has a setter, so callers can't change an entry.
         */
        private int leixing;
        private String neirong;
        private String qianshu;
        private String time;

        public int getLeixing() {
            return leixing;
        }

        public String getNeirong() {
            return neirong;
        }

        public String getQianshu() {
            return qianshu;
        }

        public String getTime() {
            return time;
        }
    }
}
