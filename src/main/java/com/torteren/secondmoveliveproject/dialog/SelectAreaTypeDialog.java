/*
 * Shows a bottom sheet offering three area types plus cancel, closable by the back key or an
 * outside touch. Each type row reports its choice to an AreaTypeListener, then dismisses the
 * dialog held in the static dialog field when the rows were bound; cancel only dismisses.
 * showAreaTypes sets that field before it binds the rows.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yuxin.jinyun.R;

public class SelectAreaTypeDialog {
    public static View areaView;

    public static Dialog dialog;

    public static Dialog getDialog() {
        return dialog;
    }

    public static Dialog showAreaTypes(Context context, AreaTypeListener listener) {
        areaView = LayoutInflater.from(context).inflate(R.layout.select_area_type_dialog_layout, null, false);
        // The listener is captured by the click handlers, so it must be non-null or the first tap
        // on a type row throws.
        dialog = new Dialog(context, R.style.ReleaseDialog);
        bindAreaActions(context, areaView, listener);
        dialog.setContentView(areaView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dismissed) {
                if (dialog == dismissed) {
                    dialog = null;
                    areaView = null;
                }
            }
        });
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;

    }

    public static void bindAreaActions(Context context, View contentView, AreaTypeListener areaTypeListener) {
        TextView tvType1 = contentView.findViewById(R.id.tvType1);
        TextView tvType2 = contentView.findViewById(R.id.tvType2);
        TextView tvType3 = contentView.findViewById(R.id.tvType3);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        final Dialog d = getDialog();


        // Views and callbacks are not paired by number: tvType1 calls onTypeTwo, tvType2 calls
        // onTypeOne, and tvType3 calls onTypeThree. Changing either side alters which choice
        // callers receive.
        tvType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                areaTypeListener.onTypeTwo();
                d.dismiss();
            }
        });

        tvType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                areaTypeListener.onTypeOne();
                d.dismiss();
            }
        });

        tvType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                areaTypeListener.onTypeThree();
                d.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });
    }

    /**
     * Exactly one method is called per tap on a type row, and none on cancel, back or an outside
     * touch.
     */
    public interface AreaTypeListener {
        void onTypeOne();

        void onTypeTwo();

        void onTypeThree();
    }
}
