package com.torteren.secondmoveliveproject.bean;

public class LevelDetailBean {

    public static class FunctionInfosDTO {
        // One privilege of the level: its name (which also picks its icon) and its text.
        public String title;
        public String description;
    }

    // The level's privileges; functionInfosTwo holds its score texts (first: what the level needs).
    public java.util.ArrayList<FunctionInfosDTO> functionInfos;
    public java.util.List<String> functionInfosTwo;
    public int currentScore;
    // The goddess level names of today and of yesterday (LevelDetailDialog's two badges).
    public String todayGoddessLevel;
    public String yesterdayGoddessLevel;
}
