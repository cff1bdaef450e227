/*
 * Same-city match settings: sameCityForDiamonds plus settingList, where each option has an int id
 * and a num kept as a String.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class CityMatchBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a String, like num, so callers must parse it before any arithmetic.
         */
        private String sameCityForDiamonds;
        private List<SettingListBean> settingList;

        public String getSameCityForDiamonds() {
            return sameCityForDiamonds;
        }

        public List<SettingListBean> getSettingList() {
            return settingList;
        }

        public static class SettingListBean {
            private int id;
            private String num;

            public int getId() {
                return id;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
