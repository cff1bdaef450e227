/*
 * Holds a visitor-list reply as a tree: VisitorBean wraps DataBean, whose list holds one ListBean
 * per entry, and each entry holds its user's UserBean and that user's VipMapBean. To read a field,
 * walk getData(), getList(), then getUser() and getVipMap(). Any step may be null when the reply
 * lacks that part. Apart from setIsBeckoning, the classes expose getters only, so values stay as
 * received.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class VisitorBean {
    /**
     * Null until filled from a reply, so check it before calling getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        /**
         * Returns the held list itself, which may be null or empty when there are no visitors, so
         * guard before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String gustMedal;
            private String gustpic;
            /**
             * An int flag as the server sends it. It is the only field in this tree with a setter,
             * so a screen can change it locally after an action without reloading the list.
             */
            private int isBeckoning;
            private String medal;
            private String sign;
            private UserBean user;
            private String userid;

            public String getGustMedal() {
                return gustMedal;
            }

            public String getGustpic() {
                return gustpic;
            }

            public int getIsBeckoning() {
                return isBeckoning;
            }

            public void setIsBeckoning(int isBeckoning) {
                this.isBeckoning = isBeckoning;
            }

            public String getMedal() {
                return medal;
            }

            public String getSign() {
                return sign;
            }

            public UserBean getUser() {
                return user;
            }

            public String getUserid() {
                return userid;
            }

            public static class UserBean {
                private String address;
                /**
                 * Age and several other numeric-looking fields are kept as strings, so any
                 * arithmetic needs parsing and a guard for null or non-numeric text.
                 */
                private String age;
                private int id;
                private String nick;
                private int onlinestatus;
                private String pic;
                private int sex;
                private String shengao;
                private int status;
                private String tengxuncode;
                /**
                 * May be null, so check it before calling getIsVip().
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

                public int getId() {
                    return id;
                }

                public String getNick() {
                    return nick;
                }

                public int getOnlinestatus() {
                    return onlinestatus;
                }

                public String getPic() {
                    return pic;
                }

                public int getSex() {
                    return sex;
                }

                public String getShengao() {
                    return shengao;
                }

                public int getStatus() {
                    return status;
                }

                public String getTengxuncode() {
                    return tengxuncode;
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
                    /**
                     * A string, not a boolean, so compare its text rather than testing it as a
                     * truth value.
                     */
                    private String isVip;

                    public String getIsVip() {
                        return isVip;
                    }
                }
            }
        }
    }
}
