package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.yuxin.jinyun.R;

/**
 * Tells the user that the other account has been banned. The exit button (tv_exit) is hidden
 * until the caller shows it and gives it its action; the last created dialog stays in `dialog`.
 */
public class AccountBannedDialog {
    public static Dialog dialog;

    public static Dialog create(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.account_banned_dialog);
        dialog.setCancelable(false);
        return dialog;
    }
}
