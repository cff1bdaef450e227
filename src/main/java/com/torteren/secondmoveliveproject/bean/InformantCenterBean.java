package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's reports (made by or against them).
 */
public class InformantCenterBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One report: its kind, state (1 in review, 2 handled, 3 rejected), the reporter (nick,
     * userid) and the reported user (bjbnick, bjbuserid), message, images (comma separated) and
     * the reporter's contact.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String feedbacktypeText;
        private String createtime;
        private int state;
        private String stateText;
        private String nick;
        private String userid;
        private String bjbnick;
        private String bjbuserid;
        private String message;
        private String img;
        private String contact;

        public int getId() {
            return id;
        }

        public String getFeedbacktypeText() {
            return feedbacktypeText;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getState() {
            return state;
        }

        public String getStateText() {
            return stateText;
        }

        public String getNick() {
            return nick;
        }

        public String getUserid() {
            return userid;
        }

        public String getBjbnick() {
            return bjbnick;
        }

        public String getBjbuserid() {
            return bjbuserid;
        }

        public String getMessage() {
            return message;
        }

        public String getImg() {
            return img;
        }

        public String getContact() {
            return contact;
        }
    }
}
