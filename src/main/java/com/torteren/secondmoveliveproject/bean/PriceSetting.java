/*
 * Nests an explain text, a set of option lists and the user's current settings under data.
 * PriceListBean keeps one list each for messages, video and voice, and every entry in them carries
 * a price and a surfaceName. UserBean keeps the chosen messagePrice, videoPrice and voicePrice,
 * plus videoStatus and voiceStatus. Prices are Strings on both sides, so matching a user's price
 * against an option compares text.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class PriceSetting {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String explain;
        private PriceListBean priceList;
        private UserBean user;

        public String getExplain() {
            return explain;
        }

        public PriceListBean getPriceList() {
            return priceList;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Each of the three lists can be null on its own, so check each one before use.
         */
        public static class PriceListBean {
            private List<MessagePriceBean> messagePriceList;
            private List<VideoPriceBean> videoPriceList;
            private List<VoicePriceBean> voicePriceList;

            public List<MessagePriceBean> getMessagePriceList() {
                return messagePriceList;
            }

            public List<VideoPriceBean> getVideoPriceList() {
                return videoPriceList;
            }

            public List<VoicePriceBean> getVoicePriceList() {
                return voicePriceList;
            }

            /**
             * MessagePriceBean, VideoPriceBean and VoicePriceBean have identical fields but are
             * distinct types. A List<VideoPriceBean> cannot be passed where a
             * List<MessagePriceBean> is expected, so shared display code has to map each type
             * separately.
             */
            public static class MessagePriceBean {
                private String price;
                private String surfaceName;

                public String getPrice() {
                    return price;
                }

                public String getSurfaceName() {
                    return surfaceName;
                }
            }

            public static class VideoPriceBean {
                private String price;
                private String surfaceName;

                public String getPrice() {
                    return price;
                }

                public String getSurfaceName() {
                    return surfaceName;
                }
            }

            public static class VoicePriceBean {
                private String price;
                private String surfaceName;

                public String getPrice() {
                    return price;
                }

                public String getSurfaceName() {
                    return surfaceName;
                }
            }
        }

        /**
         * These prices are matched as Strings, so "10" and "10.0" are different under equals even
         * though the amounts are the same.
         */
        public static class UserBean {
            private String messagePrice;
            private String videoPrice;
            /**
             * videoStatus and voiceStatus are boxed Integers and can be null. Unboxing one into an
             * int then throws a NullPointerException, so compare with equals or check for null
             * first.
             */
            private Integer videoStatus;
            private String voicePrice;
            private Integer voiceStatus;

            public String getMessagePrice() {
                return messagePrice;
            }

            public String getVideoPrice() {
                return videoPrice;
            }

            public Integer getVideoStatus() {
                return videoStatus;
            }

            public String getVoicePrice() {
                return voicePrice;
            }

            public Integer getVoiceStatus() {
                return voiceStatus;
            }
        }
    }
}
