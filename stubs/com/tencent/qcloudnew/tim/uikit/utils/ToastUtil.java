// Stand-in for the app's own copy of Tencent TUIKit (qcloudnew): shows short and long toasts on
// the main thread.
package com.tencent.qcloudnew.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUIConfig;

public class ToastUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        HANDLER.post(() -> Toast.makeText(TUIConfig.getAppContext(), message, duration).show());
    }
}
