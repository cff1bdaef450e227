package com.torteren.secondmoveliveproject.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * How many messages the user has sent in each chat, kept in the preferences per chat id.
 */
public class SentCountHelper {
    private static final String PREFS = "sent_count";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getSentCount(Context context, String chatId) {
        return prefs(context).getInt(chatId, 0);
    }

    public static void increaseSentCount(Context context, String chatId) {
        prefs(context).edit().putInt(chatId, getSentCount(context, chatId) + 1).apply();
    }
}
