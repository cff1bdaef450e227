package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The mounts (zuoji) for sale in the dress-up shop. */
public class ShopZuoJiDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One mount. */
    public static class DataBean {
        private int id;
        private String name;
        private String imgurl;
        /** Price and days of use. */
        private String money;
        private int day;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getMoney() {
            return money;
        }

        public int getDay() {
            return day;
        }
    }
}
