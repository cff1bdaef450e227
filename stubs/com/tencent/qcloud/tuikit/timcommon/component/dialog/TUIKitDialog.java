// Stand-in for Tencent TUIKit (timcommon): a plain confirm dialog with title and two buttons,
// built on android.app.AlertDialog.
package com.tencent.qcloud.tuikit.timcommon.component.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class TUIKitDialog {
    private final Context context;
    private AlertDialog.Builder builder;
    private boolean cancelOutside;
    private float widthRatio;

    public TUIKitDialog(Context context) {
        this.context = context;
    }

    public TUIKitDialog builder() {
        builder = new AlertDialog.Builder(context);
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    public TUIKitDialog setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** Width as a share of the screen width. */
    public TUIKitDialog setDialogWidth(float widthRatio) {
        this.widthRatio = widthRatio;
        return this;
    }

    public TUIKitDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        // The listener gets a null view, while TUIKitDialog in the kit passes the clicked button,
        // so a listener must not read its argument; the negative button below does the same.
        builder.setPositiveButton(text, (d, which) -> listener.onClick(null));
        return this;
    }

    public TUIKitDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        builder.setNegativeButton(text, (d, which) -> listener.onClick(null));
        return this;
    }

    public void show() {
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
        if (widthRatio > 0 && dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
            dialog.getWindow().setAttributes(params);
        }
    }
}
