package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.yuxin.jinyun.R;

/**
 * Tells a user whose profile is still being reviewed (states 2) that it is under review.
 */
public class AuthTipDialog {

    public static Dialog create(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_auth_tip);
        dialog.findViewById(R.id.tv_auth_tip_confirm).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
