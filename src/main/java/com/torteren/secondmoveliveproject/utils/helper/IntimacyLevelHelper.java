package com.torteren.secondmoveliveproject.utils.helper;

/**
 * The intimacy level with the peer of the chat now open, and the names of the levels (from
 * IntimacyHelper's table).
 */
public class IntimacyLevelHelper {
    private static int level;

    public static void setLevel(int level) {
        IntimacyLevelHelper.level = level;
    }

    public static String getLevelName(int level) {
        return IntimacyHelper.getLevelName(level);
    }
}
