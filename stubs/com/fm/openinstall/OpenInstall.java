// Stand-in for the OpenInstall SDK (com.fm.openinstall.OpenInstall), which the registry does not
// serve. There is no attribution service here: every install has no channel and no parameters.
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    private OpenInstall() {
    }

    public static void setDebug(boolean enabled) {
    }

    public static void init(Context context) {
    }

    /** Answers on the main thread with the install's (empty) channel and parameters. */
    public static void getInstall(AppInstallAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(new AppData("", "")));
    }
}
