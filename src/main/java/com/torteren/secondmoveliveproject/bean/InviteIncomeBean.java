/*
 * Wraps a list of rows, each with nick, pic, supermoney and userid, all kept as strings; getData
 * hands back the list field itself, not a copy.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class InviteIncomeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nick;
        private String pic;
        private String supermoney;
        private String userid;

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public String getSupermoney() {
            return supermoney;
        }

        public String getUserid() {
            return userid;
        }
    }
}
