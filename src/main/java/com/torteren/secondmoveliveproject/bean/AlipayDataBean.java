package com.torteren.secondmoveliveproject.bean;

/**
 * Alipay pay info: data is the signed order string for PayTask.payV2.
 */
public class AlipayDataBean {
    public int code;
    public String msg;
    public String data;

    public String getMsg() { return msg; }
}
