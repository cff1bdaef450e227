/*
 * Stores and reads single values in the private "sp_helper" preferences file. The typed getter or
 * putter is chosen from the runtime type of the default or the value.
 */
package app.matchui;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept in the app's shared preferences; the default's type picks the stored type. */
public class SpHelper {
    private final SharedPreferences sp;

    public SpHelper(Context context) {
        sp = context.getSharedPreferences("sp_helper", Context.MODE_PRIVATE);
    }

    public Object get(String key, Object def) {
        // A read must pass a default of the type that was stored, since the typed getters fail on
        // a mismatch; any other default is cast to String, so it must be a String or null.
        if (def instanceof Integer) return sp.getInt(key, (Integer) def);
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Long) return sp.getLong(key, (Long) def);
        if (def instanceof Float) return sp.getFloat(key, (Float) def);
        return sp.getString(key, (String) def);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor e = sp.edit();
        // Types other than int, boolean, long and float go through String.valueOf, so a null value
        // is stored as the text "null".
        if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, String.valueOf(value));
        // apply updates the in-memory values at once and writes to disk in the background.
        e.apply();
    }
}
