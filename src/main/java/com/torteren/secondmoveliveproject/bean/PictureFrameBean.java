package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The avatar frames for sale in the mall. */
public class PictureFrameBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One avatar frame. */
    public static class DataBean {
        private int id;
        private String name;
        private String imgurl;
        /** The frame's animation; null for a still frame. */
        private String svgaAddress;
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

        public String getSvgaAddress() {
            return svgaAddress;
        }

        public String getMoney() {
            return money;
        }

        public int getDay() {
            return day;
        }
    }
}
