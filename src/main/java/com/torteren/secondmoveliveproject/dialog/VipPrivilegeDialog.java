/*
 * Shows a centered dialog describing one VIP privilege, chosen by a type code. show inflates the
 * layout and lets bindContent fill the title, text and background. It then builds and shows the
 * dialog and keeps both the dialog and its view in static fields. Back presses and outside touches
 * are disabled, so the close icon is the only way to dismiss it.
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

public class VipPrivilegeDialog {

    /**
     * These are static, so only the most recently shown dialog is reachable; a second call to show
     * replaces both fields.
     */
    public static View privilegeView;
    public static Dialog dialog;

    public static Dialog getDialog() {
        return dialog;
    }

    public static Dialog show(Context context, String type){
        privilegeView = LayoutInflater.from(context).inflate(R.layout.vip_privilege_dialog_layout,null,false);
        // Runs before dialog is assigned. This works because the close listener looks up its
        // dialog only when it is tapped.
        bindContent(context,privilegeView,type);
        dialog = new Dialog(context,R.style.ReleaseDialog);
        privilegeView.setTag(dialog);
        dialog.setContentView(privilegeView);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        // Back presses and outside touches are both turned off, which leaves the close icon as the
        // only exit.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    /**
     * Codes 1 to 5 each select a title, text and background; any other code falls back to the VIP
     * customer-service entry. A null type throws NullPointerException at the first equals.
     */
    public static void bindContent(Context context, final View view,String type){
        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        RelativeLayout rlBg = (RelativeLayout) view.findViewById(R.id.rlBg);
        if (type.equals("1")){
            tvTitle.setText("会员专属标识");
            tvContent.setText("首页、动态等页面将会显示会员专属身份标识、处处彰显会员的尊贵");
            rlBg.setBackgroundResource(R.drawable.vip_dialog_icon3);
        } else if(type.equals("2")){
            tvTitle.setText("会员专属色");
            tvContent.setText("首页、动态等页面你的昵称将显示会员专属色，让人一眼就发现");
            rlBg.setBackgroundResource(R.drawable.vip_dialog_icon4);
        } else if(type.equals("3")){
            tvTitle.setText("查看谁看过我");
            tvContent.setText("会员可在“谁看过我”页面中，查看哪些人看过我的资料页，发现默默关注自己的人");
            rlBg.setBackgroundResource(R.drawable.vip_dialog_icon2);
        } else if(type.equals("4")){
            tvTitle.setText("创建家族");
            tvContent.setText("拥有会员就能立即拥有创建家族得特权，可以和更多志同道合的人聊天哦~");
            rlBg.setBackgroundResource(R.drawable.vip_dialog_icon1);
        } else if(type.equals("5")){
            tvTitle.setText("会员专属气泡");
            tvContent.setText("会员独享聊天气泡，彰显你的与众不同");
            rlBg.setBackgroundResource(R.drawable.vip_dialog_icon5);
        } else {
            tvTitle.setText("专属VIP客服");
            tvContent.setText("会员专属VIP客服，时刻为您贴心服务，您有任何疑问将会在第一时间解决");
            rlBg.setBackgroundResource(R.drawable.vip_dialog_icon6);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog that owns this view, falling back to the current one if
                // the view was not shown through show.
                Object owner = view.getTag();
                (owner instanceof Dialog ? (Dialog) owner : getDialog()).dismiss();
            }
        });

    }

}
