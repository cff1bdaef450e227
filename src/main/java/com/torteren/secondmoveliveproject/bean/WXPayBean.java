package com.torteren.secondmoveliveproject.bean;

/**
 * WeChat app pay info: the fields of the WeChat PayReq.
 */
public class WXPayBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String partnerid;
        public String prepayid;
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;
        // H5 pay: the page to open instead of the app SDK.
        public String mwebUrl;

        public String getPartnerid() { return partnerid; }
        public String getPrepayid() { return prepayid; }
        public String getPackageX() { return packageX; }
        public String getNoncestr() { return noncestr; }
        public String getTimestamp() { return timestamp; }
        public String getSign() { return sign; }
        public String getMwebUrl() { return mwebUrl; }
    }

    public DataBean getData() { return data; }
}
