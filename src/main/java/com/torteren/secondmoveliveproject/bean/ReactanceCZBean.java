package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** A page of wealth records (APP_chongzhi_caifulist; leixing 1 income, 2 withdrawals). */
public class ReactanceCZBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One record. */
    public static class DataBean {
        /** What the record is. */
        private String neirong;
        private String time;
        /** The amount. */
        private String qianshu;
        /** Withdrawals: 0 in review, 1 passed, else refused. */
        private int status;

        public String getNeirong() {
            return neirong;
        }

        public String getTime() {
            return time;
        }

        public String getQianshu() {
            return qianshu;
        }

        public int getStatus() {
            return status;
        }
    }
}
