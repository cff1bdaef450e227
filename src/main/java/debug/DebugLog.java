package debug;

import android.util.Log;

/**
 * Debug log of the friend screens: FriendsSetingActivity logs the IM id of a user it blocked,
 * BlacklistActivity the IM code of a user it unblocked. Lines go to logcat under one tag.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void init() {
        Log.d(TAG, "init");
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void onUnblocked(String txcode) {
        Log.d(TAG, "unblocked " + txcode);
    }
}
