package app.matchui;

import android.content.Context;

public class StatusBarUtils {

    /** Height of the system status bar in pixels, 0 when the system declares none. */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
