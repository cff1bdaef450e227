package settings;

import android.content.Context;

/**
 * Whether new messages play their notification sound; screens that record or play audio turn
 * it off. Kept in the preferences.
 */
public class SoundSettings {
    static final String PREFS = "sound_settings";
    static final String KEY = "message_sound";

    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, enabled).apply();
    }
}
