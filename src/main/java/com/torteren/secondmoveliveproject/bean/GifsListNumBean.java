/*
 * Maps one DataBean with a collection of ListBean entries, each a String id, a name and an int
 * num.
 */
package com.torteren.secondmoveliveproject.bean;

public class GifsListNumBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The wildcard bound lets callers read elements as ListBean but not add any, and it offers
         * no index access.
         */
        private java.util.Collection<? extends ListBean> list;

        public java.util.Collection<? extends ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private int num;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
