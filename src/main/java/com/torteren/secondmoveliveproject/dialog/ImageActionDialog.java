/*
 * Shows a full-width, cancelable sheet at the bottom of the screen with a save row and a cancel
 * button. showSavePicture inflates the layout and wires the buttons through bindSaveActions. It
 * then keeps the created dialog in the static dialog field, which both click handlers dismiss.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuxin.jinyun.R;

public class ImageActionDialog {
    public static View pictureView;

    public static Dialog dialog;

    public static Context context;

    public static Dialog getDialog() {
        return dialog;
    }

    public static Dialog showSavePicture(Context context, SaveCallback callback) {
        pictureView = LayoutInflater.from(context).inflate(R.layout.dialog_save_picture_layout, null, false);
        ImageActionDialog.context = context;
        bindSaveActions(context, pictureView, callback);

        dialog = new Dialog(context, R.style.ReleaseDialog);
        dialog.setContentView(pictureView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(true);
        // Width and height were changed on the window's attributes object; they take effect once
        // written back here.
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;

    }

    public static void bindSaveActions(Context context, View contentView, SaveCallback callback) {
        LinearLayout llSave = contentView.findViewById(R.id.llSave);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without calling the callback.
                getDialog().dismiss();
            }
        });

        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismissal, so it still sees the dialog showing; if
                // onSave throws, the dialog stays open.
                callback.onSave();
                getDialog().dismiss();
            }
        });
    }

    public interface SaveCallback {
        void onSave();
    }
}
