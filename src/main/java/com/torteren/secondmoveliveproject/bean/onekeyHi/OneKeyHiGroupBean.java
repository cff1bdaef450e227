package com.torteren.secondmoveliveproject.bean.onekeyHi;

public class OneKeyHiGroupBean {
    public String id;
}
