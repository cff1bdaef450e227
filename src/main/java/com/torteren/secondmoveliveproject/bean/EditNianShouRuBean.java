/*
 * Maps a list of id/value pairs. EditShenGaoBean and EditTizhongBean have the same shape, but no
 * shared type links them.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class EditNianShouRuBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String value;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
