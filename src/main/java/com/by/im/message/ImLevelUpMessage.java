package com.by.im.message;

/**
 * A level-up notice (sent as JSON in a custom message): the level reached, what it brings, and
 * what the next level brings (empty at the top level). LevelUpDialog shows it.
 */
public class ImLevelUpMessage {
    private int currentLevel;
    private String currentText;
    private String nextText;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public String getCurrentText() {
        return currentText;
    }

    public String getNextText() {
        return nextText;
    }
}
