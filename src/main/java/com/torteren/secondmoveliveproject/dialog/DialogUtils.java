/*
 * Static helpers that wrap an already inflated content view in a dialog, size its window and show
 * it. The options are a full-width sheet at the bottom or top, or an AlertDialog whose width is
 * reduced by a margin. Each returns the shown dialog so the caller can dismiss it later.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.yuxin.jinyun.R;

public class DialogUtils {
    public static Dialog showBottomDialog(View contentView) {
        // The dialog takes its context from the content view, so the view must have been inflated
        // with a context that can show windows.
        Dialog dialog = createDialog(contentView);
        dialog.show();
        return dialog;
    }

    public static AlertDialog showMarginAlert(Activity activity, View contentView, int margin, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.NormalStyle);
        builder.create();
        builder.setView(contentView);
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.show();

        // The window is restyled after show() has produced the dialog; the empty ColorDrawable
        // replaces the themed window background with a transparent one.
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable());

        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width minus SizeUtils.dp2px(margin); height wraps the content.
        params.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - SizeUtils.dp2px(margin);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }

    public static AlertDialog showAlert(Activity activity, View contentView, boolean cancelable) {
        // A fixed margin of 60 is passed to showMarginAlert.
        return showMarginAlert(activity, contentView, 60, cancelable);
    }


    public static Dialog showTopDialog(View contentView, boolean cancelable) {
        Dialog dialog = new Dialog(contentView.getContext(), R.style.NormalStyle);
        dialog.setContentView(contentView);
        // One flag drives both back-key and outside-touch cancelling.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);


        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        window.setAttributes(params);

        dialog.show();
        return dialog;
    }


    /** A bottom sheet like showBottomDialog, not shown yet: the caller shows it. */
    public static Dialog createDialog(View contentView) {
        return createDialog(contentView, true);
    }

    public static Dialog createDialog(View contentView, boolean cancelable) {
        Dialog dialog = new Dialog(contentView.getContext(), R.style.BottomAnimDialogStyle);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        return dialog;
    }

    /** A centred dialog like showAlert (margin 60), not shown yet. */
    public static AlertDialog createAlertDialog(Context context, View contentView, boolean cancelable) {
        return createAlertDialog(context, contentView, 60, cancelable);
    }

    /** A centred dialog like showMarginAlert, the screen width less the margin (dp), not shown yet. */
    public static AlertDialog createAlertDialog(Context context, View contentView, int margin, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.NormalStyle)
                .setView(contentView)
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(cancelable);
        // create() builds the window so its size can be set before the caller shows it.
        dialog.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - SizeUtils.dp2px(margin);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }
}
