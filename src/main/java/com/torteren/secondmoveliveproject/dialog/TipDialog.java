/*
 * Centered tip with a single confirm button that closes it. Each TipDialog object owns its own
 * dialog, view and text, and neither the back key nor an outside touch cancels it.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yuxin.jinyun.R;

public class TipDialog {


    public Dialog dialog;

    public View view;
    public TextView infoText;

    public String content;
    public Dialog show(Context mContext, String content) {
        // Stored before bindViews, which reads this field to fill the info text.
        this.content = content;
        view = LayoutInflater.from(mContext).inflate(R.layout.tip_dialog_layout, null, false);

        bindViews(view);


        dialog = new Dialog(mContext, R.style.ReleaseDialog);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    public final void bindViews(View view) {

        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        infoText = view.findViewById(R.id.tv_info);
        // Null or empty content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)){
            infoText.setText(content);
        }
        tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        // dialog is assigned in show() right after bindViews, so it is set before any click can
        // arrive.
        dialog.dismiss();
    }
}
