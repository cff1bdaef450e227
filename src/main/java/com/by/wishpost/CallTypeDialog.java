/*
 * Shows a bottom sheet where the user picks a voice or video call with the person in ChatInfo.
 * Picking one closes the sheet and then calls the matching listener method. For a user whose
 * stored sex is 1, per-minute prices are shown and fetched from the other user's profile. When
 * isFreeVideo is set, both prices are swapped for free labels instead. For any other user both
 * price labels are hidden. The view, dialog and close button are static, so the click handlers
 * always act on the dialog from the latest showCallDialog call.
 */
package com.by.wishpost;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.yuxin.jinyun.R;

import reflect.TypeReference;

public class CallTypeDialog {

    public interface CallActionListener {
        void onVoiceCall();

        void onVideoCall();
    }

    /**
     * These fields are static so the method-reference click handlers can reach the current sheet;
     * each showCallDialog call overwrites them.
     */
    @SuppressLint("StaticFieldLeak")
    public static View dialogView;
    @SuppressLint("StaticFieldLeak")
    public static Dialog dialog;
    @SuppressLint("StaticFieldLeak")
    public static ImageView closeButton;


    public static Dialog showCallDialog(Context context,ChatInfo chatInfo, boolean isFreeVideo, CallActionListener listener) {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_call_layout, null, false);
        // Views are bound before dialog is assigned. The handlers read dialog only when clicked,
        // and by then it has been set below.
        bindCallViews(context, dialogView, listener,chatInfo, isFreeVideo);
        dialog = new Dialog(context, R.style.ReleaseDialog);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The back key also closes the sheet here, and that path does not call the listener.
        dialog.setCancelable(true);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }

    /**
     * Posts the chat partner's id from ChatInfo.getId as userid. On code 0 with non-null data,
     * both labels get the price plus a per-minute suffix, so a video price of 30 shows as 30/分钟.
     * Any other code, null data or a network error leaves the labels as the layout set them.
     */
    public static void loadPrices(TextView voicePrice, TextView videoPrice,ChatInfo chatInfo) {
        HttpParams params = new HttpParams();
        params.put("userid", chatInfo.getId());

        EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_BASE_INFO)
                .params(params)
                .execute(new SimpleCallBack<String>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(String response) {
                        Gson gson = new Gson();
                        // The anonymous TypeReference subclass gives Gson the full nested generic
                        // type, so data is read as a DataBean.
                        WrapperBean<GetOtherUserDataBean.DataBean> wrapperBean =
                                gson.fromJson(response, new TypeReference<WrapperBean<GetOtherUserDataBean.DataBean>>() {
                                }.getType());

                        if (wrapperBean.code == 0) {
                            GetOtherUserDataBean.DataBean data = wrapperBean.data;
                            if (data != null) {
                                videoPrice.setText(data.getVideoPrice() + "/分钟");
                                voicePrice.setText(data.getVoicePrice() + "/分钟");
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }


    public static void bindCallViews(Context context,
                                     View view,
                                     CallActionListener listener,
                                     ChatInfo chatInfo,
                                     boolean isFreeVideo) {
        closeButton = view.findViewById(R.id.ivClose);

        TextView voiceCallButton = view.findViewById(R.id.tvVoiceCall);
        TextView videoCallButton = view.findViewById(R.id.tvVideoCall);

        TextView voiceDiamondPrice = view.findViewById(R.id.tvVoiceDiamondPrice);
        TextView videoDiamondPrice = view.findViewById(R.id.tvVideoDiamondPrice);
        TextView tvFreeVideo = view.findViewById(R.id.tv_free_video);
        TextView tvFreeVoice = view.findViewById(R.id.tv_free_voice);

        closeButton.setOnClickListener(CallTypeDialog::onCloseClick);
        voiceCallButton.setOnClickListener(v -> onVoiceCallClick(listener, v));
        videoCallButton.setOnClickListener(v -> onVideoCallClick(listener, v));
        // The logged-in user's sex comes from the stored user info. A value of 1 turns on price
        // display; any other value hides both prices, and the free labels stay as the layout
        // defines them.
        int sex = UserInfoHelper.getUserInfo(context).getData().getSex();
        if (sex == 1) {
            voiceDiamondPrice.setVisibility(View.VISIBLE);
            videoDiamondPrice.setVisibility(View.VISIBLE);

            // With isFreeVideo, both call types show free labels instead of prices. loadPrices
            // still runs below and fills the now hidden price views.
            if (isFreeVideo) {
                tvFreeVideo.setVisibility(View.VISIBLE);
                videoDiamondPrice.setVisibility(View.GONE);

                tvFreeVoice.setVisibility(View.VISIBLE);
                voiceDiamondPrice.setVisibility(View.GONE);
            }
            loadPrices(voiceDiamondPrice, videoDiamondPrice, chatInfo);
        } else {
            voiceDiamondPrice.setVisibility(View.GONE);
            videoDiamondPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the sheet without notifying the listener.
     */
    public static void onCloseClick(View v) {
        dialog.dismiss();
    }

    /**
     * Dismisses first and then notifies the listener, so the listener's work starts with the sheet
     * already closed.
     */
    public static void onVoiceCallClick(CallActionListener listener, View v) {
        dialog.dismiss();
        listener.onVoiceCall();
    }

    /**
     * Same order as the voice path: dismiss, then call onVideoCall.
     */
    public static void onVideoCallClick(CallActionListener listener, View v) {
        dialog.dismiss();
        listener.onVideoCall();
    }
}
