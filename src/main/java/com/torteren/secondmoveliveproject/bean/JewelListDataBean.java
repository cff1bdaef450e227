/*
 * Holds one data object with a list of items plus the rechargeRatio and yue strings; each item has
 * diamonds, give, id and name as strings and money as a double.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class JewelListDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * rechargeRatio and yue are text, so any arithmetic on them needs parsing first, and
         * either may be null when unset.
         */
        private String rechargeRatio;
        private String yue;

        public List<ListBean> getList() {
            return list;
        }

        public String getRechargeRatio() {
            return rechargeRatio;
        }

        public String getYue() {
            return yue;
        }

        public static class ListBean {
            private String diamonds;
            private String give;
            private String id;
            /**
             * money is the only numeric field of an item, so it defaults to 0.0 where the other
             * fields default to null.
             */
            private double money;
            private String name;

            public String getDiamonds() {
                return diamonds;
            }

            public String getGive() {
                return give;
            }

            public String getId() {
                return id;
            }

            public double getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }
        }
    }
}
