// Stand-in for Tencent TUICore: holds the application context for the other kit stand-ins.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUIConfig {
    private static Context appContext;

    /** The context given at login, else the running application. */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return appContext;
    }

    static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }
}
