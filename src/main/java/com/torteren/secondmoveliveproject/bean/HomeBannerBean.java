package com.torteren.secondmoveliveproject.bean;

/** Home banner pages. */
public class HomeBannerBean {
    public static class DataBean {
    }
}
