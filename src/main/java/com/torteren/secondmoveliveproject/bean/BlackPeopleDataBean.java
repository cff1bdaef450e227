/*
 * A list reply in which data holds one DataBean per user, with userid, nick, pic, sex and
 * qianming.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class BlackPeopleDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only public field and the only one without a getter, so callers read and write it
         * directly.
         */
        public String txcode;
        private String nick;
        private String pic;
        private String qianming;
        private int sex;
        private int userid;

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public String getQianming() {
            return qianming;
        }

        public int getSex() {
            return sex;
        }

        public int getUserid() {
            return userid;
        }
    }
}
