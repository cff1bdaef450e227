/*
 * Holds the reply's data.orderString. Its fields have getters and no setters.
 */
package com.torteren.secondmoveliveproject.bean;

public class AlipayBuyVipBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderString;

        public String getOrderString() {
            return orderString;
        }
    }
}
