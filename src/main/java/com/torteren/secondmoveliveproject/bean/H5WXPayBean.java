package com.torteren.secondmoveliveproject.bean;

/**
 * WeChat H5 pay info: the page to open in the browser.
 */
public class H5WXPayBean {
    public String mwebUrl;
}
