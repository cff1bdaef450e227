/*
 * Holds one data object with three task lists (daily, novice and limited), all of the same
 * TaskItemBean type, so one row layout can serve all three. Each item carries its flags, jump
 * target, texts, a progress pair and a reward.
 */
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

        /**
         * limitedTask is declared after the getters but is a field like the other two; each list
         * starts null, not empty, so check it before iterating.
         */
        private List<TaskItemBean> limitedTask;

        public List<TaskItemBean> getLimitedTask() {
            return limitedTask;
        }
    }

    public static class TaskItemBean {
        /**
         * isCompleted and isReceived are ints, so an item lacking them reads as 0 rather than
         * null.
         */
        private int isCompleted;
        private int isReceived;
        private String jumpType;
        private String jumpUrl;
        private int recordId;
        private String taskName;
        private String taskDesc;
        private String taskPic;
        /** What is counted; the count and duration kinds show currentValue/targetValue. */
        private String conditionType;
        /**
         * currentValue and targetValue pair up as progress, e.g. 3 and 5 show as 3/5; both are
         * ints, so a ratio made from them needs a zero check on targetValue.
         */
        private int currentValue;
        private int targetValue;
        /** 1: diamonds, else gold. */
        private int rewardType;
        private int rewardAmount;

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

        public String getTaskDesc() {
            return taskDesc;
        }

        public String getTaskPic() {
            return taskPic;
        }

        public String getConditionType() {
            return conditionType;
        }

        public int getCurrentValue() {
            return currentValue;
        }

        public int getTargetValue() {
            return targetValue;
        }

        public int getRewardType() {
            return rewardType;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        /**
         * taskCode sits after the getters but is read like any other field of the item.
         */
        private String taskCode;

        public String getTaskCode() {
            return taskCode;
        }
    }
}
