package com.torteren.secondmoveliveproject.bean;

/** A once-per-day reminder record: the date it last counted and how often that day. */
public class RemindDynamicBean {
    public String date;
    public int count;
}
