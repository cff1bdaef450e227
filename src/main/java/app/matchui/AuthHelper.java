package app.matchui;

import android.os.SystemClock;

public class AuthHelper {
    private static final long MIN_INTERVAL_MS = 1000;
    private static long lastClickTime = -MIN_INTERVAL_MS;

    /** True for a tap within a second of the last accepted one; such taps are dropped. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
