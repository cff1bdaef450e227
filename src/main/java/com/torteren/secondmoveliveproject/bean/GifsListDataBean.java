package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** A page of gift records (APP_chongzhi_liwulist; leixing 1 received, 2 sent). */
public class GifsListDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One gift record. */
    public static class DataBean {
        /** The other user's avatar and name. */
        private String touxiang;
        private String mingzi;
        /** The gift name and picture. */
        private String liwu;
        private String liwutupian;
        /** How many were given. */
        private int liwushuliang;
        /** The charm (received) or contribution (sent) value. */
        private String meilishuliang;
        private String shijian;

        public String getTouxiang() {
            return touxiang;
        }

        public String getMingzi() {
            return mingzi;
        }

        public String getLiwu() {
            return liwu;
        }

        public String getLiwutupian() {
            return liwutupian;
        }

        public int getLiwushuliang() {
            return liwushuliang;
        }

        public String getMeilishuliang() {
            return meilishuliang;
        }

        public String getShijian() {
            return shijian;
        }
    }
}
