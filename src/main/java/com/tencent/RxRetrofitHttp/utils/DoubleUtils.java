package com.tencent.RxRetrofitHttp.utils;

import android.os.SystemClock;

/**
 * Guards against double taps: a call within 500 ms of the last accepted one counts as a repeat.
 */
public class DoubleUtils {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = -MIN_INTERVAL_MS;

    /**
     * Returns true when called again within the interval; otherwise records the time and returns
     * false.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
