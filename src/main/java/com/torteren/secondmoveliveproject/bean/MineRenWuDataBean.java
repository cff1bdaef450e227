package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class MineRenWuDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TaskItemBean> dailyTask;
        private List<TaskItemBean> noviceTask;

        public List<TaskItemBean> getDailyTask() {
            return dailyTask;
        }

        public List<TaskItemBean> getNoviceTask() {
            return noviceTask;
        }
    }

    public static class TaskItemBean {
        private int isCompleted;
        private int isReceived;
        private String jumpType;
        private String jumpUrl;
        private int recordId;
        private String taskName;

        public int getIsCompleted() {
            return isCompleted;
        }

        public int getIsReceived() {
            return isReceived;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getRecordId() {
            return recordId;
        }

        public String getTaskName() {
            return taskName;
        }
    }
}
