package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yuxin.jinyun.R;

/**
 * Prompts the user to finish real-person authentication before taking calls. The caller sets
 * what confirmButton does (the main page reloads the profile).
 */
public class CallPromptDialog {

    public View confirmButton;

    /**
     * type 1 is a required prompt: it cannot be cancelled and has no close button. isReal is the
     * user's real-person state, which the caller has already checked. Returns the shown dialog.
     */
    public Dialog create(Activity activity, int type, int isReal, String idText, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_call_prompt);
        TextView messageView = dialog.findViewById(R.id.tv_call_prompt_message);
        messageView.setText(TextUtils.isEmpty(message) ? "完成真人认证后才能接听视频通话" : message);
        ((TextView) dialog.findViewById(R.id.tv_call_prompt_id)).setText(idText);
        View closeButton = dialog.findViewById(R.id.tv_call_prompt_close);
        boolean required = type == 1;
        dialog.setCancelable(!required);
        closeButton.setVisibility(required ? View.GONE : View.VISIBLE);
        closeButton.setOnClickListener(v -> dialog.dismiss());
        confirmButton = dialog.findViewById(R.id.tv_call_prompt_confirm);
        confirmButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
