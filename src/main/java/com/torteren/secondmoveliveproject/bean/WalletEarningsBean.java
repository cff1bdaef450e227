/*
 * Holds an earnings reply: code, then DataDTO with today's, yesterday's and the week's totals and
 * a list of DailyDetailsDTO rows, each splitting one day's income by source. All the classes offer
 * getters only.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class WalletEarningsBean {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * May be null when the reply has no rows, so guard before iterating.
         */
        private List<DailyDetailsDTO> dailyDetails;
        /**
         * Totals are primitive doubles, so a figure absent from the reply reads as 0.0 rather than
         * null and cannot be told apart from a real zero.
         */
        private double todayIncome;
        private double weekIncome;
        private double yesterdayIncome;

        public List<DailyDetailsDTO> getDailyDetails() {
            return dailyDetails;
        }

        public double getTodayIncome() {
            return todayIncome;
        }

        public double getWeekIncome() {
            return weekIncome;
        }

        public double getYesterdayIncome() {
            return yesterdayIncome;
        }

        public static class DailyDetailsDTO {
            /**
             * The date and title are kept as received text, and nothing here parses them.
             */
            private String date;
            private double giftIncome;
            private double otherIncome;
            private double paidAudioVideoIncome;
            private double paidTextIncome;
            private double subsidyIncome;
            private String title;

            public String getDate() {
                return date;
            }

            public double getGiftIncome() {
                return giftIncome;
            }

            public double getOtherIncome() {
                return otherIncome;
            }

            public double getPaidAudioVideoIncome() {
                return paidAudioVideoIncome;
            }

            public double getPaidTextIncome() {
                return paidTextIncome;
            }

            public double getSubsidyIncome() {
                return subsidyIncome;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
