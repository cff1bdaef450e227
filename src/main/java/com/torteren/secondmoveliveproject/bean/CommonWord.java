package com.torteren.secondmoveliveproject.bean;

public class CommonWord {
    private java.util.Collection data;

    public java.util.Collection getData() {
        return data;
    }

    public static class DataDTO {
        private String content;
        private int id;
        private int isCommon;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getIsCommon() {
            return isCommon;
        }
    }
}
