/*
 * Holds one data object of five wallet figures (duihuan, jinbi, meili, xianjin, zuanshi), all
 * strings, so callers parse them before any arithmetic and get null for a figure that was never
 * set.
 */
package com.torteren.secondmoveliveproject.bean;

public class MineWalletBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String duihuan;
        private String jinbi;
        private String meili;
        private String xianjin;
        private String zuanshi;

        public String getDuihuan() {
            return duihuan;
        }

        public String getJinbi() {
            return jinbi;
        }

        public String getMeili() {
            return meili;
        }

        public String getXianjin() {
            return xianjin;
        }

        public String getZuanshi() {
            return zuanshi;
        }
    }
}
