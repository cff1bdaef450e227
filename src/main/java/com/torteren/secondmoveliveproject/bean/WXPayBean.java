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
    }
}
