package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The user's verifications (APP_AUTH_LIST): one row per kind.
 */
public class AuthListBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        /**
         * A verification kind: its icon, name, key (authNameEn, e.g. REAL_NAME_AUTH, CAR_AUTH)
         * and state (0 not done, 1 in review, 2 passed, else failed).
         */
        public static class ListBean {
            public String logo;
            public String authName;
            public String authNameEn;
            public int status;
        }
    }
}
