/*
 * Stand-in for the IM UI kit's application holder (com.tencent.qcloudnew.tim.uikit.base), which
 * the registry does not serve: it keeps the pages a later step closes by their name.
 */
package com.tencent.qcloudnew.tim.uikit.base;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class TXAppLication {
    private static final Map<String, Activity> DESTROY_MAP = new HashMap<>();

    /** Keeps the page under the name, replacing one kept before. */
    public static void addDestoryActivity(Activity activity, String name) {
        DESTROY_MAP.put(name, activity);
    }
}
