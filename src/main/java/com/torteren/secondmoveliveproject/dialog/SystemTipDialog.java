package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yuxin.jinyun.R;

/**
 * Centered tip that cannot be cancelled. The dialog and view are static, so getDialog() always
 * returns the most recent one shown.
 */
public class SystemTipDialog {


    /**
     * Replaced on every show(). The buttons close whatever this field holds when they are clicked.
     */
    public static Dialog dialog;

    public static Dialog getDialog() {
        return dialog;
    }

    public static View view;

    public static Dialog show(Context mContext, String content, OnConfirmListener confirmListener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.system_tip_dialog_layout, null, false);

        // Views are bound before the Dialog exists. The click handlers look the dialog up only
        // when clicked, and by then show() has assigned it.
        bindViews(mContext, view, content, confirmListener);


        dialog = new Dialog(mContext, R.style.ReleaseDialog);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Neither an outside touch nor back closes it. Only tvCancel or tvConfirm do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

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

        tvContent.setText(content);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemTipDialog.getDialog().dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss. confirmListener must not be null, or the
                // confirm click throws.
                confirmListener.onConfirm();
                SystemTipDialog.getDialog().dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
