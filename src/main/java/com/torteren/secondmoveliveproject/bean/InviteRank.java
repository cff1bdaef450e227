/*
 * Holds a list of rows, each pairing a nested user (nick and pic) with a money string.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class InviteRank {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * appUser starts null, so getAppUser().getNick() throws on a row that lacks the nested
         * user; check it first.
         */
        private AppUserBean appUser;
        private String money;

        public AppUserBean getAppUser() {
            return appUser;
        }

        public String getMoney() {
            return money;
        }

        public static class AppUserBean {
            private String nick;
            private String pic;

            public String getNick() {
                return nick;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
