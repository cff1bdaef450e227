/*
 * Holds a list of member rows, each with id, sex, nick, pic, sign, userId, medal, isVip, isReal
 * and a voice signature with its length.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class MyTeamDataBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        /**
         * isReal is an Integer, not an int, so it can be null; assigning it to an int unboxes it
         * and throws NullPointerException in that case, while sex and id just default to 0.
         */
        private Integer isReal;
        private String isVip;
        private String medal;
        private String nick;
        private String pic;
        private int sex;
        private String sign;
        private String userId;
        private String voiceSignature;
        /**
         * voiceSignatureSeconds is kept as a string, so a duration shown as a number needs
         * parsing, and it may be null when no voice signature is set.
         */
        private String voiceSignatureSeconds;

        public int getId() {
            return id;
        }

        public Integer getIsReal() {
            return isReal;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getMedal() {
            return medal;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }

        public String getUserId() {
            return userId;
        }

        public String getVoiceSignature() {
            return voiceSignature;
        }

        public String getVoiceSignatureSeconds() {
            return voiceSignatureSeconds;
        }
    }
}
