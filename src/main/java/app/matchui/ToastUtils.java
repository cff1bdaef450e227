/*
 * Shows long toasts using the application context, moving to the main thread first when needed.
 * showToast and makeToast display on the calling thread, so they belong on the main thread.
 * showToastOnAnyThread skips empty text and compares the current thread id with the main thread id
 * the application keeps. If they differ, it posts the toast to the main handler.
 */
package app.matchui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

public class ToastUtils {

    public static void showToast(String message) {
        makeToast(message);
    }

    public static Handler getMainHandler() {
        return BaseAppLication.getMainHandler();
    }

    public static long getMainThreadId() {
        return BaseAppLication.getMainThreadId();
    }

    public static boolean isMainThread() {
        return android.os.Process.myTid() == getMainThreadId();
    }

    public static boolean postToMainThread(Runnable runnable) {
        return getMainHandler().post(runnable);
    }

    @SuppressLint("ShowToast")
    public static void makeToast(String msg) {
        Toast.makeText(BaseAppLication.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showToastOnAnyThread(String message) {
        if (TextUtils.isEmpty(message)) return;
        if (isMainThread()) {
            makeToast(message);
        } else {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(message);
                }
            });
        }
    }
}
