/*
 * Shows short toasts and simple alert dialogs through static state. The last toast is kept in a
 * static field so that showing a new one first cancels the old one; this keeps messages from
 * queueing. The static dialog reference is cleared by dismissDialog.
 */
package app.matchui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class MessageUtils {

    public static Toast toast;

    public static Dialog dialog;

    public static Toast getToast() {
        return toast;
    }

    public static Toast setToast(Toast toast) {
        MessageUtils.toast = toast;
        return toast;
    }

    /*
     * 关闭Dialog
     * */
    public final static void dismissDialog() {
        // Clearing the field after dismiss makes a second call do nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 显示提示对话框，逗号处换行
     */
    public static final void showAlertDialog(Context context, String msg, String title) {
        if (msg == null) {
            return;
        }
        // Every comma becomes a line break, so "a,b" shows on two lines. A null message shows no
        // dialog.
        msg = msg.replace(",", "\n");
        new AlertDialog.Builder(context).setTitle(title).
                setMessage(msg).
                setNegativeButton("知道了", null).create().show();
    }

    public final static void showToast(Activity ctx, final String msg) {
        showToastLogged(ctx, msg, null);
    }

    public final static void showToastLogged(final Activity ctx, final String msg, final String atitle) {
        String title = atitle == null ? "" : atitle;
        // A title of "e" also logs the message at error level. "w", null or any other title logs
        // nothing.
        if (!"w".equals(title)) {
            if ("e".equals(title)) {
                Log.e("sdkDemo", msg);
            }
        }

        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The toast work runs on the activity's UI thread. Any toast still on screen is
                // cancelled before the new one is made.
                if (getToast() != null) {
                    getToast().cancel();
                    setToast(null);
                }


                setToast(Toast.makeText(ctx, msg, Toast.LENGTH_SHORT));
                getToast().show();
            }
        });
    }
}
