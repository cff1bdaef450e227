package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.yuxin.jinyun.R;

/**
 * A centred message with a confirm and a cancel button; the caller sets the texts and the
 * confirm action, cancel closes.
 */
public class ClearVoiceDialog {
    public final Views binding;
    public final AlertDialog dialog;

    /** The dialog's views. */
    public static class Views {
        public final View root;
        public final TextView tvContent;
        public final TextView btnConfirm;
        public final TextView btnCancel;

        Views(View root) {
            this.root = root;
            tvContent = root.findViewById(R.id.tvContent);
            btnConfirm = root.findViewById(R.id.btnConfirm);
            btnCancel = root.findViewById(R.id.btnCancel);
        }
    }

    public ClearVoiceDialog(Activity activity) {
        binding = new Views(activity.getLayoutInflater().inflate(R.layout.clear_voice_dialog, null));
        dialog = new AlertDialog.Builder(activity).setView(binding.root).create();
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
    }
}
