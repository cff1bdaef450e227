/*
 * Maps a list of DataBean entries, each a title and a content string; the list and both strings
 * may be null.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class HelpListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
