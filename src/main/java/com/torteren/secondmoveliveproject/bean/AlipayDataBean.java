package com.torteren.secondmoveliveproject.bean;

/**
 * Alipay pay info: the signed order string for PayTask.payV2, which most callers read from msg
 * and LauncherPayActivity from data.
 */
public class AlipayDataBean {
    public int code;
    public String msg;
    public String data;

    public String getMsg() {
        return msg;
    }
}
