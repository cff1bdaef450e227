package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yuxin.jinyun.R;

/**
 * Tells the user that an action (type 1: withdrawal) needs real-name verification, with the
 * verification state (isReal: 1 under review, 2 verified, else not verified), the account id and
 * the server's prompt. The caller gives btnConfirm its action; the cancel button closes.
 */
public class AuthDialog {
    public View btnConfirm;

    public Dialog createDialog(Activity activity, int type, int isReal, String id, String promptAuth) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.auth_dialog);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        TextView tvId = dialog.findViewById(R.id.tvId);
        tvTitle.setText(type == 1 ? "提现需要实名认证" : "需要实名认证");
        String state = isReal == 1 ? "实名认证审核中，请耐心等待" : "请先完成实名认证";
        tvContent.setText(TextUtils.isEmpty(promptAuth) ? state : state + "\n" + promptAuth);
        tvId.setText(id);
        btnConfirm = dialog.findViewById(R.id.btnConfirm);
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
