/*
 * Carries one DataDTO with two pairs of strings, aliname with aliphonenum and bankcard with
 * bankcardname, all read-only.
 */
package com.torteren.secondmoveliveproject.bean;

public class PayTypeBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Any of the four fields stays null unless filled, so callers test each one before showing it.
     */
    public static class DataDTO {
        private String aliname;
        private String aliphonenum;
        private String bankcard;
        private String bankcardname;

        public String getAliname() {
            return aliname;
        }

        public String getAliphonenum() {
            return aliphonenum;
        }

        public String getBankcard() {
            return bankcard;
        }

        public String getBankcardname() {
            return bankcardname;
        }
    }
}
