/*
 * Resolves a colour resource id and paints the activity window's status bar with that colour.
 */
package app.matchui;

import android.app.Activity;
import android.view.Window;

public class StatusBarUtils2 {
    public static void setStatusBarColor(Activity mActivity, int colorResId) {
        Window window = mActivity.getWindow();
        window.setStatusBarColor(mActivity.getResources().getColor(colorResId));
    }
}
