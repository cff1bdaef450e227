/*
 * Holds one list of people rows. Each row is a DataBean that also acts as a multi-type list item
 * through MultiItemEntity, so a multi-item adapter can pick its layout from getItemType. Rows
 * start as TYPE_USER, and setItemType switches one to TYPE_BANNER. Apart from itemType, only
 * isBeckoning and the public fields can change after filling; every other field is read through
 * its getter.
 */
package com.torteren.secondmoveliveproject.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NearbyPeopleBean {
    /** Row kinds of the video home grid (NearbyPeopleAdapter4): a user, or the invite banner. */
    public static final int TYPE_USER = 1;
    public static final int TYPE_BANNER = 2;

    /**
     * Stays null until filled. getData returns this very list rather than a copy, so callers check
     * it for null before iterating, and any change they make shows up here too.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Adds itemType to the user fields so user rows and banner rows can share one list.
     */
    public static class DataBean implements MultiItemEntity {
        /**
         * Starts as TYPE_USER, so a row that nothing switches is drawn as a user. A banner row
         * needs an explicit setItemType(TYPE_BANNER).
         */
        private int itemType = TYPE_USER;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * These three are public and have no accessors, so callers read and write them directly.
         */
        public String definition;
        public String goddessLevel;
        public String xingxiang;
        private String address;
        private String age;
        /**
         * Besides itemType, this is the only private field with a setter, so a caller can flip it
         * on a row that is already in the list without refetching the row.
         */
        private int isBeckoning;
        private int isReal;
        private String medal;
        private int onlinestatus;
        private String qianming;
        private String shengao;
        private int status;
        private String texcode;
        private String usercode;
        private String usericon;
        private int userid;
        private String usernick;
        private int usersex;
        /**
         * Can be null when unset, so getVipMap().getIsVip() needs a null check first. isVip is a
         * String here, not a boolean or int.
         */
        private VipMapBean vipMap;
        private String voiceSignature;
        private String voiceSignatureSeconds;
        private String zhiyename;

        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public int getIsBeckoning() {
            return isBeckoning;
        }

        public void setIsBeckoning(int isBeckoning) {
            this.isBeckoning = isBeckoning;
        }

        public int getIsReal() {
            return isReal;
        }

        public String getMedal() {
            return medal;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public String getQianming() {
            return qianming;
        }

        public String getShengao() {
            return shengao;
        }

        public int getStatus() {
            return status;
        }

        public String getTexcode() {
            return texcode;
        }

        public String getUsercode() {
            return usercode;
        }

        public String getUsericon() {
            return usericon;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsernick() {
            return usernick;
        }

        public int getUsersex() {
            return usersex;
        }

        public VipMapBean getVipMap() {
            return vipMap;
        }

        public String getVoiceSignature() {
            return voiceSignature;
        }

        public String getVoiceSignatureSeconds() {
            return voiceSignatureSeconds;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public static class VipMapBean {
            private String isVip;

            public String getIsVip() {
                return isVip;
            }
        }

        /** The row's video call button shows; NearbyFragment hides it when no calls are left. */
        public boolean videoIcon;
        /** Video calls left with this user. */
        public int canVideoNum;
        /**
         * Both prices are Strings, so callers parse them before doing any arithmetic or comparing
         * them as numbers.
         */
        private String videoPrice;
        private String voicePrice;

        public String getVideoPrice() {
            return videoPrice;
        }

        public String getVoicePrice() {
            return voicePrice;
        }
    }
}
