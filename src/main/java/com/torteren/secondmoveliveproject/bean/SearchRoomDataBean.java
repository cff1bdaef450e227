package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The users a search (APP_searchUser) found; the search screen opens the first one's profile.
 */
public class SearchRoomDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
