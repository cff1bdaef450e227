/*
 * Holds a list of gift rows, each with names, pictures, effect and svga address texts, plus the
 * numeric fields id, liwushuliang, goldmoney, shifouquanfu, status and version.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class MyBeiBaoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String createtime;
        private String gifteffects;
        private String giftname;
        /**
         * goldmoney is a double and defaults to 0.0; the int fields default to 0 and the string
         * fields to null.
         */
        private double goldmoney;
        private int id;
        private int liwushuliang;
        private String picture;
        private int shifouquanfu;
        private int status;
        /**
         * svgaaddress and gifteffects are separate strings, so either can be null while the other
         * is set.
         */
        private String svgaaddress;
        private int version;

        public String getCreatetime() {
            return createtime;
        }

        public String getGifteffects() {
            return gifteffects;
        }

        public String getGiftname() {
            return giftname;
        }

        public double getGoldmoney() {
            return goldmoney;
        }

        public int getId() {
            return id;
        }

        public int getLiwushuliang() {
            return liwushuliang;
        }

        public String getPicture() {
            return picture;
        }

        public int getShifouquanfu() {
            return shifouquanfu;
        }

        public int getStatus() {
            return status;
        }

        public String getSvgaaddress() {
            return svgaaddress;
        }

        public int getVersion() {
            return version;
        }
    }
}
