/*
 * Holds one reply whose data object carries invite figures and texts. Nothing but a reflective
 * parser can fill the fields, since no setter or constructor writes them, so each stays null or 0
 * until then.
 */
package com.torteren.secondmoveliveproject.bean;

public class InviteFriendDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String count;
        /**
         * giftInvite and rechargeInvite are doubles, unlike the string fields here, so a missing
         * value reads as 0.0 rather than null.
         */
        private double giftInvite;
        private String huodongguize;
        private String jiangjin;
        private double rechargeInvite;
        private String subordinatereward;
        private String yaoqingma;

        public String getCount() {
            return count;
        }

        public double getGiftInvite() {
            return giftInvite;
        }

        public String getHuodongguize() {
            return huodongguize;
        }

        public String getJiangjin() {
            return jiangjin;
        }

        public double getRechargeInvite() {
            return rechargeInvite;
        }

        public String getSubordinatereward() {
            return subordinatereward;
        }

        public String getYaoqingma() {
            return yaoqingma;
        }
    }
}
