/*
 * Holds a list of messages, each with createtime, image, message and title as read-only strings.
 * TrraceActivtyBean has the same shape but is a separate type, so one cannot be passed as the
 * other.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class StstemMessageBean {
    /**
     * Null until filled, so callers guard it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String createtime;
        private String image;
        private String message;
        private String title;

        public String getCreatetime() {
            return createtime;
        }

        public String getImage() {
            return image;
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }
    }
}
