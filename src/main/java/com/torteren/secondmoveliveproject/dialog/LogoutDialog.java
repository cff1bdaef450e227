package com.torteren.secondmoveliveproject.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks the user to confirm signing out; the callback runs only on confirm.
 */
public class LogoutDialog {

    public interface LogoutCallback {
        void onConfirm();
    }

    public static AlertDialog show(Context context, LogoutCallback callback) {
        return new AlertDialog.Builder(context)
                .setMessage("确定要退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("退出", (d, which) -> callback.onConfirm())
                .show();
    }
}
