/*
 * Holds one data object whose list rows each give a good's name, picture, id, shengyutime and an
 * int state.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class MyMountDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String goodname;
            private String goodpic;
            private String id;
            private String shengyutime;
            /**
             * shengyutime is a string, so any time arithmetic on it needs parsing first.
             */
            private int state;

            public String getGoodname() {
                return goodname;
            }

            public String getGoodpic() {
                return goodpic;
            }

            public String getId() {
                return id;
            }

            public String getShengyutime() {
                return shengyutime;
            }

            public int getState() {
                return state;
            }

            /**
             * setState is the only setter, so state is the one field that code outside the class
             * can change once the row exists.
             */
            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
