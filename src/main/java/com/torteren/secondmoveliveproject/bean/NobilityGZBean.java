/*
 * Wraps a data object that holds a list of ListBean entries. Each entry has an int id, a money
 * amount kept as text, and name, overNext and xuanchuan strings, all read-only.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class NobilityGZBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * When data is null, getData().getList() throws, so callers check both levels.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            /**
             * This is text, not a number, so callers parse it before they compare or sum amounts.
             */
            private String money;
            private String name;
            private String overNext;
            private String xuanchuan;

            public int getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public String getOverNext() {
                return overNext;
            }

            public String getXuanchuan() {
                return xuanchuan;
            }
        }
    }
}
