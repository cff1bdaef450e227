package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.yuxin.jinyun.R;

/**
 * Tells the user that chats between users of the same sex are not allowed.
 */
public class SameSexDialog {

    public static Dialog create(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.same_sex_dialog);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
