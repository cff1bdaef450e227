/*
 * Shows a centered invite-share dialog where the user picks one of two poster models, types a
 * title, and shares to WeChat friends, WeChat Moments, QQ or a QR code. showInviteShare stores the
 * context, then bindShareActions looks up the views into static fields, which the radio listener
 * reads back through getters. The created dialog goes into the static shareDialog, which each
 * share handler dismisses. Every call replaces these statics, so they always refer to the most
 * recently shown dialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yuxin.jinyun.R;

import app.matchui.ToastUtils;

public class ShareDialog {
    public static View shareView;
    public static Dialog shareDialog;
    /**
     * Used for resource lookups in the radio listener; it holds the context from the last
     * showInviteShare call.
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * The two model choices; the radio listener changes their text colours to mark the selected
     * one.
     */
    public static RadioButton radioOne;
    public static RadioButton radioTwo;

    public static RadioButton getRadioOne() {
        return radioOne;
    }

    public static RadioButton getRadioTwo() {
        return radioTwo;
    }

    public static ImageView modelImage;
    public static ImageView getModelImage() {
        return modelImage;
    }

    public static LinearLayout bgLayout;

    public static LinearLayout getBgLayout() {
        return bgLayout;
    }

    public static TextView titleText;

    public static TextView getTitleText() {
        return titleText;
    }

    public static EditText titleEdit;

    public static EditText getTitleEdit() {
        return titleEdit;
    }

    /**
     * Share targets, each wired to one ShareListener method.
     */
    public static LinearLayout wxFriendLayout;
    public static LinearLayout wxMomentsLayout;

    public static LinearLayout qqLayout;
    public static LinearLayout qrCodeLayout;

    public static RadioGroup modelGroup;
    public static Dialog getDialog() {
        return shareDialog;
    }

    public static Dialog showInviteShare(Context context, ShareListener listener) {
        shareView = LayoutInflater.from(context).inflate(R.layout.invite_share_dialog, null, false);
        ShareDialog.context=context;
        bindShareActions(context, shareView, listener);

        shareDialog = new Dialog(context, R.style.ReleaseDialog);
        shareDialog.setContentView(shareView);
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        shareDialog.setCancelable(true);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        shareDialog.show();
        return shareDialog;
    }

    public static void bindShareActions(Context context, View contentView, ShareListener listener) {
        modelGroup = contentView.findViewById(R.id.rg);
        radioOne = contentView.findViewById(R.id.rb1);
        radioTwo = contentView.findViewById(R.id.rb2);

        bgLayout = contentView.findViewById(R.id.llBg);
        titleEdit = contentView.findViewById(R.id.tvTitle1);
        titleText = contentView.findViewById(R.id.tvTitle2);
        modelImage = contentView.findViewById(R.id.ivModel);
        wxFriendLayout = contentView.findViewById(R.id.ll_wixinfriend);
        wxMomentsLayout = contentView.findViewById(R.id.ll_wx_pyq);
        qqLayout = contentView.findViewById(R.id.ll_qq);
        qrCodeLayout = contentView.findViewById(R.id.ll_qr_code);
        // 选择模型
        modelGroup.check(R.id.rb1);
        modelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each model choice sets the radio text colours, the model picture, the background
                // drawable and the title line together; any other checkedId changes nothing.
                switch (checkedId) {
                    case R.id.rb1:
                        getRadioOne().setTextColor(getContext().getResources().getColor(R.color.main_color));
                        getRadioTwo().setTextColor(getContext().getResources().getColor(R.color.white));
                        getModelImage().setImageResource(R.drawable.model_girl);
                        getBgLayout().setBackgroundResource(R.drawable.share_icon2);
                        getTitleText().setText("小众圈子，你要的这都有!");
                        break;
                    case R.id.rb2:
                        getRadioOne().setTextColor(getContext().getResources().getColor(R.color.white));
                        getRadioOne().setBackgroundResource(R.drawable.invite_bt_selector);
                        getRadioTwo().setTextColor(Color.parseColor("#4F97FF"));
                        getModelImage().setImageResource(R.drawable.model_boy);
                        getBgLayout().setBackgroundResource(R.drawable.share_icon4);
                        getTitleText().setText("悄悄告诉你，聊天发语音就能赚钱哦 你附近的TA在关注你呢!");
                        break;
                }
            }
        });

        // The title-taking share methods receive the title line current at click time as their
        // second argument.

        // 好友
        wxFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is read at click time, so it reflects whatever the user has typed.
                String title = titleEdit.getText().toString();

                // An empty title shows a toast and returns without dismissing, so the user can
                // type one and tap again. For example, a blank field keeps the dialog open and
                // calls no listener.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToastOnAnyThread("请输入标题");
                    return;
                }
                listener.onShareWxFriend( title,titleText.getText().toString());
                getDialog().dismiss();
            }
        });

        // 朋友圈
        wxMomentsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = titleEdit.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToastOnAnyThread("请输入标题");
                    return;
                }
                listener.onShareMoments( title,titleText.getText().toString());
                getDialog().dismiss();
            }
        });

        // qq
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QQ sharing has no title check, so an empty field reaches onShareQq as an empty
                // string.
                String title = titleEdit.getText().toString();
                listener.onShareQq(title,titleText.getText().toString());
                getDialog().dismiss();
            }
        });

        // 二维码
        qrCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QR sharing takes no title arguments and works even with the title field blank.
                listener.onQrCodeShare();
                getDialog().dismiss();
            }
        });



    }

    /**
     * share_content receives the typed title and share_detail the captured title line. Each method
     * is called at most once per tap, and the dialog is then dismissed.
     */
    public interface ShareListener {
        void onShareWxFriend(String share_content, String share_detail);

        void onShareQq(String share_content, String share_detail);

        void onShareMoments(String share_content, String share_detail);

        void onQrCodeShare();

    }
}
