/*
 * Builds and shows a centered, full-width tip dialog that back and outside touches cannot cancel,
 * so its confirm button is the only way to close it. If the checkbox is ticked on confirm,
 * isShowDynamicTip is saved as "true" in shared preferences. showTip inflates the view, creates the
 * dialog and stores it in the static tipDialog, then wires the button; the confirm handler keeps
 * the tipDialog current at bind time and dismisses that one when clicked.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

public class DynamicTipDialog {
    public static View tipView;

    public static Dialog tipDialog;

    public static Dialog getTipDialog() {
        return tipDialog;
    }

    public static Dialog showTip(Context context) {
        tipView = LayoutInflater.from(context).inflate(R.layout.dynamic_release_tip_layout, null, false);
        tipDialog = new Dialog(context, R.style.ReleaseDialog);
        // Binding runs after tipDialog is assigned, so the handler dismisses the dialog it was bound with.
        bindTipViews(context, tipView);
        tipDialog.setContentView(tipView);

        Window window = tipDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        tipDialog.show();
        return tipDialog;
    }

    public static void bindTipViews(Context context, View contentView) {
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        TextView tvConfirm = contentView.findViewById(R.id.tvConfirm);
        CheckBox checkBox = contentView.findViewById(R.id.chckBox);
        final Dialog dialog = getTipDialog();

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox.isChecked()) {
                    // An unticked checkbox writes nothing, so any previously stored value stays.
                    SharedPreferencesUtils.saveString(context, "isShowDynamicTip", "true");
                }
                dialog.dismiss();
            }
        });
    }

}
