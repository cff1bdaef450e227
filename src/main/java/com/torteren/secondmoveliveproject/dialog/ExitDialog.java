/*
 * Shows a centered, non-cancelable prompt when the user is leaving, with wording chosen by the
 * stored user sex. The exit button notifies ExitCallback and closes the dialog; the go-see button
 * only closes it, so the user stays. showExitDialog binds the handlers before creating the dialog,
 * and they reach it through the static exitDialog field at click time.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

public class ExitDialog {
    public static View exitView;

    public static Dialog exitDialog;

    public static Dialog getExitDialog() {
        return exitDialog;
    }

    public static Dialog showExitDialog(Context context, ExitCallback callback) {
        exitView = LayoutInflater.from(context).inflate(R.layout.exit_dialog_layout, null, false);
        bindExitActions(context, exitView, callback);

        exitDialog = new Dialog(context, R.style.ReleaseDialog);
        exitDialog.setContentView(exitView);
        Window window = exitDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Disabling both cancel paths makes the two buttons the only ways out.
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.setCancelable(false);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        exitDialog.show();
        return exitDialog;
    }

    public static void bindExitActions(Context context, View contentView, ExitCallback callback) {
        TextView tvName = contentView.findViewById(R.id.tvName);
        TextView tvInfo = contentView.findViewById(R.id.tvInfo);
        TextView tvTip = contentView.findViewById(R.id.tvTip);
        TextView tvGoSee = contentView.findViewById(R.id.tvGoSee);
        TextView tvTip2 = contentView.findViewById(R.id.tvTip2);
        TextView tvExit = contentView.findViewById(R.id.tvExit);
        // UserSex equal to 1 selects the 小哥哥 lines. Any other value, including the default 0 when
        // nothing is stored, selects the 小姐姐 lines.
        if (SharedPreferencesUtils.getInt(context,"UserSex",0)==1) {
            tvTip.setText("小哥哥发来新消息，不去看看吗？");

            tvTip2.setText("小哥哥要离开了嘛?嘤嘤嘤");
        }else {
            tvTip.setText("小姐姐发来新消息，不去看看吗？");

            tvTip2.setText("小姐姐要离开了嘛?嘤嘤嘤");
        }
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onExit runs before dismissal, so the callback sees the dialog still showing.
                callback.onExit();
                getExitDialog().dismiss();
            }
        });
        tvGoSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing without onExit is how the user declines to leave.
                getExitDialog().dismiss();
            }
        });
    }

    public interface ExitCallback {
        void onExit();
    }
}
