/*
 * Holds one login reply for the caller to read. code and msg are public, while data sits behind
 * getData(), then getToken() and getUser(). UserBean mixes two public int flags with private
 * fields read through getters. There are no setters, so the object stays as received, and any
 * level may be null if the reply lacks it.
 */
package com.torteren.secondmoveliveproject.bean.login;

/**
 * Reply of the login calls (password, code, one-key, register): {code, msg, data: {token, user}}.
 */
public class LoginUserBean {
    /**
     * The reply's own status, distinct from UserBean's code field, which is a String.
     */
    public int code;
    public String msg;
    /**
     * Private with a getter only. It is null when the reply carried no data, so check code or null
     * before calling getToken().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The session token as received; this class neither stores nor refreshes it.
         */
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Its int fields default to 0 when the reply omits them, so 0 cannot be told apart from a
         * missing value, and its String fields default to null.
         */
        public static class UserBean {
            /** 1: real-person verified. */
            public int isReal;
            /** 1: real-person verification is required before use. */
            public int isConstraintReal;
            private int sex;
            private int states;
            /**
             * The user id as an int, while VisitorBean holds user ids both as an int and as a
             * String, so match the type when comparing.
             */
            private int id;
            /**
             * An int here, while other beans in this package keep tengxuncode as a String, so
             * convert it with String.valueOf when passing it across.
             */
            private int tengxuncode;
            private int fansnum;
            private int iswanshan;
            private String charmvalue;
            private String code;
            private String createtime;
            /**
             * Balances such as diamonds and jinbi arrive as strings, so parse them with a guard
             * for null or non-numeric text before any arithmetic.
             */
            private String diamonds;
            private String dongtai;
            private String dongtaiall;
            private String endonlinetime;
            private String fansnumall;
            private String friendmessage;
            private String giftfunction;
            private String guanzhu;
            private String invitationcode;
            private String jinbi;
            private String loginname;
            private String messagealert;
            private String mi;
            private String nearfunction;
            /**
             * A String here but an int in VisitorBean's UserBean, so code that reads both must
             * convert one of them.
             */
            private String onlinestatus;
            private String pic;
            private String shipinstate;
            private String shipinzb;
            private String teenagers;
            private String usercode;
            private String yinpinzb;
            /**
             * Coordinates are strings and may be null or empty when the reply has none, so parse
             * them before use.
             */
            private String lat;
            private String lon;

            public int getSex() {
                return sex;
            }

            public int getStates() {
                return states;
            }

            public int getId() {
                return id;
            }

            public int getTengxuncode() {
                return tengxuncode;
            }

            public int getFansnum() {
                return fansnum;
            }

            public int getIswanshan() {
                return iswanshan;
            }

            public String getCharmvalue() {
                return charmvalue;
            }

            public String getCode() {
                return code;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getDiamonds() {
                return diamonds;
            }

            public String getDongtai() {
                return dongtai;
            }

            public String getDongtaiall() {
                return dongtaiall;
            }

            public String getEndonlinetime() {
                return endonlinetime;
            }

            public String getFansnumall() {
                return fansnumall;
            }

            public String getFriendmessage() {
                return friendmessage;
            }

            public String getGiftfunction() {
                return giftfunction;
            }

            public String getGuanzhu() {
                return guanzhu;
            }

            public String getInvitationcode() {
                return invitationcode;
            }

            public String getJinbi() {
                return jinbi;
            }

            public String getLoginname() {
                return loginname;
            }

            public String getMessagealert() {
                return messagealert;
            }

            public String getMi() {
                return mi;
            }

            public String getNearfunction() {
                return nearfunction;
            }

            public String getOnlinestatus() {
                return onlinestatus;
            }

            public String getPic() {
                return pic;
            }

            public String getShipinstate() {
                return shipinstate;
            }

            public String getShipinzb() {
                return shipinzb;
            }

            public String getTeenagers() {
                return teenagers;
            }

            public String getUsercode() {
                return usercode;
            }

            public String getYinpinzb() {
                return yinpinzb;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }
        }
    }
}
