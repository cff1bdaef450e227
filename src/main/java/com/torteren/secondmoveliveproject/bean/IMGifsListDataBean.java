/*
 * Maps one DataBean holding two balance strings and three lists, fensiList, giftList and
 * guizuList. GiftListBean and GuizuListBean have the same field names but no shared type, and
 * goldmoney is an int in one and a double in the other. DataBean references no PublicGiftBean.
 * PublicGiftBean has setters, so code can build and change its instances rather than only receive
 * them filled by reflection.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class IMGifsListDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * diamonds and jinbi are Strings, so balance checks need parsing first, which fails with
         * NumberFormatException on non-numeric text.
         */
        private String diamonds;
        /**
         * Any of the three lists is null when the source lacks it, so each one needs its own null
         * check.
         */
        private List<FensiListBean> fensiList;
        private List<GiftListBean> giftList;
        private List<GuizuListBean> guizuList;
        private String jinbi;

        public String getDiamonds() {
            return diamonds;
        }

        public List<FensiListBean> getFensiList() {
            return fensiList;
        }

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public List<GuizuListBean> getGuizuList() {
            return guizuList;
        }

        public String getJinbi() {
            return jinbi;
        }

        /**
         * Declares no fields, so each element holds no data and only the list's size tells
         * anything.
         */
        public static class FensiListBean {
        }

        public static class GiftListBean {
            /**
             * Kept as raw text; nothing here parses it as a date.
             */
            private String createtime;
            private String gifteffects;
            private String giftname;
            /**
             * An int, so a fractional amount cannot be held here, while GuizuListBean declares the
             * same field as a double.
             */
            private int goldmoney;
            private int goumaifangshi;
            private int id;
            private int liwuguishu;
            private String picture;
            private int shifouguizu;
            private int shifouquanfu;
            private int status;
            /**
             * svgaaddress and gifteffects are plain Strings and may be null or empty.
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

            public int getGoldmoney() {
                return goldmoney;
            }

            public int getGoumaifangshi() {
                return goumaifangshi;
            }

            public int getId() {
                return id;
            }

            public int getLiwuguishu() {
                return liwuguishu;
            }

            public String getPicture() {
                return picture;
            }

            public int getShifouguizu() {
                return shifouguizu;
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

        public static class GuizuListBean {
            private String createtime;
            private String gifteffects;
            private String giftname;
            /**
             * A double, so fractional amounts are kept. Comparing it with GiftListBean's int
             * goldmoney widens the int, so 10 becomes 10.0.
             */
            private double goldmoney;
            private int goumaifangshi;
            private int id;
            private int liwuguishu;
            private String picture;
            private int shifouguizu;
            private int shifouquanfu;
            private int status;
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

            public int getGoumaifangshi() {
                return goumaifangshi;
            }

            public int getId() {
                return id;
            }

            public int getLiwuguishu() {
                return liwuguishu;
            }

            public String getPicture() {
                return picture;
            }

            public int getShifouguizu() {
                return shifouguizu;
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

        /**
         * Unlike the two list element classes, this class has setters, so a caller can fill an
         * instance field by field.
         */
        public static class PublicGiftBean {
            private String createtime;
            /**
             * Appears in none of the other gift classes, so on an instance built by code it
             * changes only through setGifItemPosition.
             */
            private boolean gifItemPosition;
            private String gifteffects;
            /**
             * Of the three gift classes, only this one has giftgrade.
             */
            private int giftgrade;
            private String giftname;
            private double goldmoney;
            private int goumaifangshi;
            private int id;
            private int liwuguishu;
            private String picture;
            private int shifouguizu;
            private int shifouquanfu;
            private int status;
            private String svgaaddress;
            private int version;

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public boolean isGifItemPosition() {
                return gifItemPosition;
            }

            public void setGifItemPosition(boolean gifItemPosition) {
                this.gifItemPosition = gifItemPosition;
            }

            public String getGifteffects() {
                return gifteffects;
            }

            public void setGifteffects(String gifteffects) {
                this.gifteffects = gifteffects;
            }

            public void setGiftgrade(int giftgrade) {
                this.giftgrade = giftgrade;
            }

            public String getGiftname() {
                return giftname;
            }

            public void setGiftname(String giftname) {
                this.giftname = giftname;
            }

            public double getGoldmoney() {
                return goldmoney;
            }

            /**
             * Takes a double, so copying GiftListBean's int goldmoney in widens without loss: 50
             * becomes 50.0.
             */
            public void setGoldmoney(double goldmoney) {
                this.goldmoney = goldmoney;
            }

            public int getGoumaifangshi() {
                return goumaifangshi;
            }

            public void setGoumaifangshi(int goumaifangshi) {
                this.goumaifangshi = goumaifangshi;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLiwuguishu() {
                return liwuguishu;
            }

            public void setLiwuguishu(int liwuguishu) {
                this.liwuguishu = liwuguishu;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setShifouguizu(int shifouguizu) {
                this.shifouguizu = shifouguizu;
            }

            public int getShifouquanfu() {
                return shifouquanfu;
            }

            public void setShifouquanfu(int shifouquanfu) {
                this.shifouquanfu = shifouquanfu;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSvgaaddress() {
                return svgaaddress;
            }

            public void setSvgaaddress(String svgaaddress) {
                this.svgaaddress = svgaaddress;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }
    }
}
