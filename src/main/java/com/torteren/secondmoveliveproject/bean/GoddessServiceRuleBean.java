package com.torteren.secondmoveliveproject.bean;

public class GoddessServiceRuleBean {

    public static class RulesDTO {
    }
}
