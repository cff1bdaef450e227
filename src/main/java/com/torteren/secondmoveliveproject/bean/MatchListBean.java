package com.torteren.secondmoveliveproject.bean;

public class MatchListBean {
    public String roomId;
}
