package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class SignBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String onDay;

        public List<ListBean> getList() {
            return list;
        }

        public String getOnDay() {
            return onDay;
        }

        public static class ListBean {
            private String day;
            private String giveDiamonds;

            public String getDay() {
                return day;
            }

            public String getGiveDiamonds() {
                return giveDiamonds;
            }
        }
    }
}
