package com.torteren.secondmoveliveproject.bean.group;

/** A group's figures for its owner's settings page. */
public class GroupStatisticsBean {
    public String allPayUser;
    public String userNum;
    public String directSaleMoney;
    public String disMoney;
    public String yesterdayMoneyBySociety;
    public String sevenDayMoneyBySociety;
}
