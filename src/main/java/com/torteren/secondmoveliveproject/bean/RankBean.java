/*
 * Gives every board kind one flat DataBean shape. Each row carries single-user, couple and family
 * fields together, and a board fills only the ones its kind uses; the rest stay null or 0. Every
 * field is read-only, and all totals are Strings, so sorting or adding scores means parsing them
 * first.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * A rank board (APP_RankList), best first: users with their score (totalMoney for wealth, goddess
 * and god boards, totalMeiLi for the circle board), couples (A and B, totalIntimacy) or families
 * (totalPrestige).
 */
public class RankBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive int, so 0 means either unset or a real zero; the type cannot tell these
         * apart.
         */
        private int userId;
        private String pic;
        private String nick;
        private int sex;
        private String yearOld;
        private String mySign;
        private String medal;
        /**
         * An int here, while other beans keep isVip as a String, so comparisons must use the type
         * of the bean in hand.
         */
        private int isVip;
        private String voiceSignature;
        private String voiceSignatureSeconds;
        /**
         * A display reads only the total that matches its board. Reading any other total returns
         * null, so a wrong getter shows up as a missing score rather than a wrong one.
         */
        private String totalMoney;
        private String totalMeiLi;
        private String totalIntimacy;
        private String totalPrestige;
        /**
         * The A fields mirror the B fields. On boards that are not couple boards, the ints stay 0
         * and the strings stay null.
         */
        private int userIdA;
        private String nickA;
        private String picA;
        private int userIdB;
        private String nickB;
        private String picB;
        /**
         * Filled only on family boards, so screens for other boards see null here.
         */
        private String familyName;
        private String familyHeadPic;
        private String familyNotice;

        public int getUserId() {
            return userId;
        }

        public String getPic() {
            return pic;
        }

        public String getNick() {
            return nick;
        }

        public int getSex() {
            return sex;
        }

        public String getYearOld() {
            return yearOld;
        }

        public String getMySign() {
            return mySign;
        }

        public String getMedal() {
            return medal;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getVoiceSignature() {
            return voiceSignature;
        }

        public String getVoiceSignatureSeconds() {
            return voiceSignatureSeconds;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getTotalMeiLi() {
            return totalMeiLi;
        }

        public String getTotalIntimacy() {
            return totalIntimacy;
        }

        public String getTotalPrestige() {
            return totalPrestige;
        }

        public int getUserIdA() {
            return userIdA;
        }

        public String getNickA() {
            return nickA;
        }

        public String getPicA() {
            return picA;
        }

        public int getUserIdB() {
            return userIdB;
        }

        public String getNickB() {
            return nickB;
        }

        public String getPicB() {
            return picB;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getFamilyHeadPic() {
            return familyHeadPic;
        }

        public String getFamilyNotice() {
            return familyNotice;
        }
    }
}
