/*
 * Bottom sheet with three options and a cancel button. Each option click reports the stored
 * position to an optional OnOptionClickListener and then dismisses, while cancel only dismisses.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.yuxin.jinyun.R;

import app.binding.ActionSheetBinding;

public class OptionSheetDialog extends Dialog {


    public ActionSheetBinding binding;
    public int position;

    public OptionSheetDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        // Context must be an Activity. The binding is created here so onCreate can attach its
        // root.
        binding = ActionSheetBinding.inflate(((Activity) context).getLayoutInflater());
    }

    /**
     * Each callback receives the position field as it stands at click time, which the caller sets
     * beforehand.
     */
    public interface OnOptionClickListener {
        void onFirstOption(int position);
        void onSecondOption(int position);
        void onThirdOption(int position);
    }

    public OnOptionClickListener listener;

    private void onSecondOptionClick(View view) {
        // A null listener is allowed, and the dialog still closes.
        if(listener != null) {
            listener.onSecondOption(position);
        }
        dismiss();
    }

    private void onFirstOptionClick(View view) {
        if(listener != null) {
            listener.onFirstOption(position);
        }
        dismiss();
    }

    private void onThirdOptionClick(View view) {
        if(listener != null) {
            listener.onThirdOption(position);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        // 底部全宽显示
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Height wraps the content, so the sheet is only as tall as its options.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        // Listeners are bound after the content view is set, so clicks reach the private handlers
        // above.
        binding.secondOption.setOnClickListener(view -> onSecondOptionClick(view));
        binding.firstOption.setOnClickListener(view -> onFirstOptionClick(view));
        binding.thirdOption.setOnClickListener(view -> onThirdOptionClick(view));
        binding.cancel.setOnClickListener(view -> onCancelClick(view));
    }
}
