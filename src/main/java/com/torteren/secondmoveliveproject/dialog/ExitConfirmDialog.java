/*
 * Builds a title-less dialog from dialog_exit_confirm, shows it and returns it. The caller passes
 * a ConfirmListener, which runs after the dialog has been dismissed.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.yuxin.jinyun.R;

/**
 * Asks before the app is left: confirm calls the listener and closes, cancel only closes.
 */
public class ExitConfirmDialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    public static Dialog show(Activity activity, ConfirmListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit_confirm);
        dialog.findViewById(R.id.tv_exit_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_exit_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            // The listener may be null; confirm then only closes the dialog.
            if (listener != null) {
                listener.onConfirm();
            }
        });
        dialog.show();
        return dialog;
    }
}
