/*
 * Maps a list of DataBean groups, each a name plus a collection of ZhiyeListBean code/name pairs.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class EditDataWorkBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * The wildcard type lets callers read elements as ZhiyeListBean but not add any, and it
         * gives no index access.
         */
        private java.util.Collection<? extends ZhiyeListBean> zhiyeList;

        public String getName() {
            return name;
        }

        public java.util.Collection<? extends ZhiyeListBean> getZhiyeList() {
            return zhiyeList;
        }

        public static class ZhiyeListBean {
            private int code;
            private String name;

            public int getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
