/*
 * Static state shared across the app: a shown flag, tip text and a layout.
 */
package app.store;

import android.widget.RelativeLayout;

public class FreeChatState {
    public static boolean shown = false;
    public static String tipText = "您还有免费聊天券";
    public static RelativeLayout layout;
}
