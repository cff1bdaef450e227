/*
 * Wraps a sign-in calendar: an onDay value plus a list of ListBean days, each with its day label,
 * giveDiamonds, giveType and isSign.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class SignBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * A String, not an index into list, so callers parse it before using it as a position.
         */
        private String onDay;

        public List<ListBean> getList() {
            return list;
        }

        public String getOnDay() {
            return onDay;
        }

        public static class ListBean {
            private String day;
            /**
             * Kept as text, and meaningful only on rows whose giveType is 1.
             */
            private String giveDiamonds;
            /** 1: diamonds (giveDiamonds), 2: a gift pack. */
            private int giveType;
            /** 1: signed in that day. */
            private int isSign;

            public String getDay() {
                return day;
            }

            public String getGiveDiamonds() {
                return giveDiamonds;
            }

            public int getGiveType() {
                return giveType;
            }

            public int getIsSign() {
                return isSign;
            }
        }
    }
}
