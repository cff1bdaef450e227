/*
 * Shows a centered, non-cancelable youth mode prompt with three actions and forwards the chosen
 * action to a YouthModeListener. show inflates the layout, builds the dialog, wires the buttons
 * through bindActions, then shows the dialog, which it keeps in a static field.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuxin.jinyun.R;

public class YouthModeDialog {
    /**
     * Static fields hold only the latest view, dialog and context; calling show again replaces
     * them.
     */
    public static View view;
    public static Dialog dialog;
    public static Context context;

    public static Dialog getDialog() {
        return dialog;
    }

    public static Dialog show(Context context,YouthModeListener listener) {
        view = LayoutInflater.from(context).inflate(R.layout.youth_mode_dialog_layout1,null,false);
        YouthModeDialog.context = context;
        dialog = new Dialog(context,R.style.ReleaseDialog);
        bindActions(context,view,listener);
        // Not cancelable, so neither the back key nor an outside touch closes it; one of the three
        // buttons must be used.
        dialog.setCancelable(false);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    /**
     * Each button dismisses the current dialog first and then calls its listener method. The
     * listener is captured here and must be non-null, or the tap throws after the dialog closes.
     */
    public static void bindActions(Context context, View view, YouthModeListener listener) {
        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        TextView tvClose = (TextView) view.findViewById(R.id.tvClose);
        TextView tvEnterYouthMode = (TextView) view.findViewById(R.id.tvEnterYouthMode);
        final Dialog current = getDialog();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current.dismiss();
                listener.onIconClose();
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current.dismiss();
                listener.onTextClose();
            }
        });

        tvEnterYouthMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current.dismiss();
                listener.onEnterYouthMode();
            }
        });

    }

    /**
     * Separate callbacks let the caller tell the close icon apart from the close text.
     */
    public interface YouthModeListener{
        void onIconClose();
        void onTextClose();
        void onEnterYouthMode();
    }

}
