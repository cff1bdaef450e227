/*
 * Holds a list of RulesDTO rules and an otherStr; the nested class is declared before the fields
 * that use it.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.ArrayList;

public class GoddessServiceRuleBean {

    public static class RulesDTO {
        private int type;
        private String category;
        private String index;
        private String serviceNum;

        public int getType() {
            return type;
        }

        public String getCategory() {
            return category;
        }

        public String getIndex() {
            return index;
        }

        public String getServiceNum() {
            return serviceNum;
        }
    }

    /**
     * Starts as an empty list, so the getter returns non-null unless the field is overwritten with
     * null. The getter hands out the live list, so changes made through it alter this object.
     */
    private ArrayList<RulesDTO> serviceNumRules = new ArrayList<>();
    private String otherStr;

    public ArrayList<RulesDTO> getServiceNumRules() {
        return serviceNumRules;
    }

    public String getOtherStr() {
        return otherStr;
    }
}
