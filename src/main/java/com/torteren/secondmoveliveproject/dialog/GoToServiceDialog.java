/*
 * Inflates dialog_go_to_service into a centered, full-width dialog that the back key and outside
 * touches cannot cancel. It shows the dialog, keeps it in the static serviceDialog and also
 * returns it.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yuxin.jinyun.R;

public class GoToServiceDialog {
    public static View serviceView;

    public static Dialog serviceDialog;

    public static Dialog showGoToService(Activity activity) {
        serviceView = LayoutInflater.from(activity).inflate(R.layout.dialog_go_to_service, null, false);

        serviceDialog = new Dialog(activity, R.style.ReleaseDialog);
        serviceDialog.setContentView(serviceView);
        Window window = serviceDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // No click handlers are bound here, so closing requires calling dismiss on the returned
        // dialog or on serviceDialog.
        serviceDialog.setCanceledOnTouchOutside(false);
        serviceDialog.setCancelable(false);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        serviceDialog.show();
        return serviceDialog;
    }
}
