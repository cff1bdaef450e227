package com.torteren.secondmoveliveproject.bean;

public class MatchListBean {
    public String roomId;
    /** The caller's avatar. */
    public String pic;
    /** What the answerer earns, in diamonds a minute. */
    public String diamond;
}
