/*
 * Shows a centered, non-cancelable tip describing one noble privilege. show() inflates the layout
 * and calls bindViews, which picks the title, description and background from the type code. It
 * then creates the Dialog, sizes it to full width and shows it. The close icon is the only way
 * out, and it dismisses the dialog held in the static field.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuxin.jinyun.R;

public class NobleTipDialog {

    public static Dialog dialog;

    public static Dialog getDialog() {
        return dialog;
    }

    public static View view;

    public static Dialog show(Context mContext, String type) {
        view = LayoutInflater.from(mContext).inflate(R.layout.noble_tip_dialog_layout, null, false);

        // Runs before dialog is assigned. This works because the close listener reads the static
        // field only when clicked.
        bindViews(mContext, view, type);


        dialog = new Dialog(mContext, R.style.ReleaseDialog);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Outside touches and the back key are both disabled, which leaves the close icon as the
        // way to dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    public static void bindViews(Context mContext, View view, String type) {

        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        RelativeLayout rlBg = view.findViewById(R.id.rlBg);
        // Codes "1" to "6" each select one text pair and background. Any other value keeps the
        // layout's defaults, and a null type throws at equals.
        if (type.equals("1")) {
            tvTitle.setText("专属勋章");
            tvContent.setText("贵族身份标识");
            rlBg.setBackgroundResource(R.drawable.noble_dialog_icon1);
        } else if (type.equals("2")) {
            tvTitle.setText("贵族靓号");
            tvContent.setText("定制贵族专属爵位靓号");
            rlBg.setBackgroundResource(R.drawable.noble_dialog_icon2);
        } else if (type.equals("3")) {
            tvTitle.setText("排行榜隐身");
            tvContent.setText("在排行榜隐藏自己的身份");
            rlBg.setBackgroundResource(R.drawable.noble_dialog_icon3);
        } else if (type.equals("4")) {
            tvTitle.setText("贵族礼物");
            tvContent.setText("贵族专属礼物");
            rlBg.setBackgroundResource(R.drawable.noble_dialog_icon4);
        } else if (type.equals("5")) {
            tvTitle.setText("防踢功能");
            tvContent.setText("直播间内畅行无阻");
            rlBg.setBackgroundResource(R.drawable.noble_dialog_icon5);
        } else if (type.equals("6")) {
            tvTitle.setText("专属客服通道");
            tvContent.setText("您的专属客服");
            rlBg.setBackgroundResource(R.drawable.noble_dialog_icon6);
        }


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at click time, so it closes whichever dialog show() stored last.
                NobleTipDialog.getDialog().dismiss();
            }
        });
    }
}
