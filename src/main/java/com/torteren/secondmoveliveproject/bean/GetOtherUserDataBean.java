/*
 * Maps one user profile: the outer class wraps a single DataBean, which nests a SignatureDtoBean
 * and a VipMapBean. DataBean mixes public fields, which can be read and written directly, with
 * private ones exposed only through getters. DataBean and both nested classes implement
 * Serializable but the outer wrapper does not, so a DataBean can go through Java serialization on
 * its own.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

public class GetOtherUserDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Java serialization walks the whole object graph, so signatureDto and vipMap must also be
     * Serializable. A non-null field of a non-serializable type would make writing fail with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * These public fields have no getters, and any holder of the object may change them.
         */
        public String bgbeizhu;
        public String charmNum;
        public String definition;
        public String diamonds;
        public String goddessLevel;
        public String groupHeads;
        /**
         * isCanVideo, isJoin, isinvisible and videostate are plain ints with no range check, so
         * any value the source sends is kept.
         */
        public int isCanVideo;
        public int isJoin;
        public int isinvisible;
        public String minGroupId;
        public String minGroupName;
        public String noVideoReason;
        public String trendsNum;
        public String video;
        public int videostate;
        public int wealthLevel;
        public String wealthNum;
        /**
         * A String, while sex, guanzhuState and onlinestatus are ints, so numeric use of age needs
         * parsing first.
         */
        private String age;
        private String biaoqianname;
        private String birthday;
        private int guanzhuState;
        private int id;
        private String mysign;
        private String nick;
        private int notDongtaiState;
        private int onlinestatus;
        private String pic;
        private String region;
        private int sex;
        /**
         * Null when the source lacks it, so check before calling its getters.
         */
        private SignatureDtoBean signatureDto;
        private String tengxuncode;
        private String usercode;
        private String videoPrice;
        private VipMapBean vipMap;
        private String voicePrice;
        private String xingxiang;

        public String getAge() {
            return age;
        }

        public String getBiaoqianname() {
            return biaoqianname;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getGuanzhuState() {
            return guanzhuState;
        }

        public int getId() {
            return id;
        }

        public String getMysign() {
            return mysign;
        }

        public String getNick() {
            return nick;
        }

        public int getNotDongtaiState() {
            return notDongtaiState;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public String getPic() {
            return pic;
        }

        public String getRegion() {
            return region;
        }

        public int getSex() {
            return sex;
        }

        public SignatureDtoBean getSignatureDto() {
            return signatureDto;
        }

        public String getTengxuncode() {
            return tengxuncode;
        }

        public String getUsercode() {
            return usercode;
        }

        public String getVideoPrice() {
            return videoPrice;
        }

        public VipMapBean getVipMap() {
            return vipMap;
        }

        public String getVoicePrice() {
            return voicePrice;
        }

        public String getXingxiang() {
            return xingxiang;
        }

        public static class SignatureDtoBean implements Serializable {
            /**
             * Also a String, so it must be parsed before being used as a number.
             */
            private String seconds;
            private String status;
            private String voiceUrl;

            public String getSeconds() {
                return seconds;
            }

            public String getStatus() {
                return status;
            }

            public String getVoiceUrl() {
                return voiceUrl;
            }
        }

        /**
         * Holds only isVip, as a String. vipMap itself may be null, so check it before calling
         * getIsVip.
         */
        public static class VipMapBean implements Serializable {
            private String isVip;

            public String getIsVip() {
                return isVip;
            }
        }
    }
}
