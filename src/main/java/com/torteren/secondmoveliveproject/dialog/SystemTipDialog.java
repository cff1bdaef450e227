package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yuxin.jinyun.R;

/**
 * Centered tip that cannot be cancelled. The dialog and view are static, so getDialog() returns
 * the most recent one shown until it is dismissed.
 */
public class SystemTipDialog {


    /**
     * Replaced on every show() and cleared when that dialog is dismissed. The buttons close the
     * dialog this field held when they were bound.
     */
    public static Dialog dialog;

    public static Dialog getDialog() {
        return dialog;
    }

    public static View view;

    public static Dialog show(Context mContext, String content, OnConfirmListener confirmListener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.system_tip_dialog_layout, null, false);

        dialog = new Dialog(mContext, R.style.ReleaseDialog);
        // Views are bound after the Dialog exists, so each button closes the dialog it was bound with.
        bindViews(mContext, view, content, confirmListener);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Neither an outside touch nor back closes it. Only tvCancel or tvConfirm do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == d) {
                    dialog = null;
                    view = null;
                }
            }
        });

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    public static void bindViews(Context mContext, View view, String content, OnConfirmListener confirmListener) {

        TextView tvTitle = view.findViewById(R.id.tvTitle);

        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvExit = view.findViewById(R.id.tvExit);
        TextView tvContent = view.findViewById(R.id.tvContent);
        final Dialog d = getDialog();

        tvContent.setText(content);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss. confirmListener must not be null, or the
                // confirm click throws.
                confirmListener.onConfirm();
                d.dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
