package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * A page of the goddess list: each row's avatar pic, nick, isReal (2 shows the real label),
 * onlinestatus (1 online) and user id.
 */
public class GoddessExcellenceBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        public String pic;
        public String nick;
        public int isReal;
        public int onlinestatus;
    }
}
