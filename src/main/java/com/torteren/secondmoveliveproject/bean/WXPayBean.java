/*
 * Holds a WeChat pay reply: code and msg report the outcome, and DataBean carries the order
 * fields. Fields are public and also have getters, so either way of access reaches the same value.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * WeChat app pay info: the fields of the WeChat PayReq, or mwebUrl when WeChat pay goes through
 * the H5 page.
 */
public class WXPayBean {
    public int code;
    public String msg;
    /**
     * Null when the reply carries no data, so check it before reading any order field.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String partnerid;
        public String prepayid;
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;
        public String mwebUrl;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getMwebUrl() {
            return mwebUrl;
        }
    }
}
