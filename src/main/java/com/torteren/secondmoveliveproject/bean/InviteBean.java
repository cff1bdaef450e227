package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The invite page: rules, the user's invite income and shares (shown when isLookDivided is 1),
 * what the user may do (bindAuth: invite by contact, fromsAuth; 1 allowed), the bound email,
 * the poster URLs for men and women, and a page of invited users.
 */
public class InviteBean {
    public String ruleTxt;
    public int bindAuth;
    public int fromsAuth;
    public String email;
    public String todayIncome;
    public String totalIncome;
    public int isLookDivided;
    public String divideChong;
    public String girlsDividedOne;
    public String inviteUrlNv;
    public String inviteUrlNan;
    public List<InviteIncomeBean.DataBean> list;
}
