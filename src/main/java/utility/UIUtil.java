package utility;

import android.content.Context;

/**
 * Screen unit helpers of the tab strips (RankActivity's indicator).
 */
public final class UIUtil {
    private UIUtil() {
    }

    /** dp to whole pixels, rounded. */
    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
