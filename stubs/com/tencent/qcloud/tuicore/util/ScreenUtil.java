// Stand-in for Tencent TUICore: screen size helpers.
package com.tencent.qcloud.tuicore.util;

import android.content.res.Resources;

public class ScreenUtil {

    /** Pixels for the given dp at the screen's density. */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
