/*
 * Controls whether the user's contact number is hidden, and sets an intimacy value (intimacyLook)
 * and a gift for the same screen. Settings start from the user info saved through UserInfoHelper.
 * Switch and intimacy changes go to the server together through updateLookSettings. Only after a
 * code 0 reply is the local copy updated, saved back and redrawn by refreshViews. A chosen gift is
 * posted separately by unlockZoneGift. The contact row opens the phone binding screen and the
 * WeChat row opens the WeChat binding screen.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.torteren.secondmoveliveproject.base.BaseActivityNew;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.NumberInputDialog;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.torteren.secondmoveliveproject.view.SelectGiftBottomDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

import databinding.ActivityMobileShowConfigBinding;
import app.matchui.ImageLoader;
import app.matchui.StatusBarUtils2;
import app.matchui.ToastUtils;

public class MobileShowConfigActivity extends BaseActivityNew {
    public ActivityMobileShowConfigBinding binding;
    /**
     * Copy of the saved user info loaded in initData; refreshViews and the click handlers read it,
     * and updateLookSettings changes it only after a successful reply.
     */
    public MinePersonalBean personalBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMobileShowConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText("搭子联系方式");
        binding.titleBar.ivBack.setOnClickListener(this::onBackClick);
        bindClicks();
        // initData must run after binding is set, since refreshViews writes into its views.
        initData();
    }

    public final void bindClicks() {
        binding.ivMobileSwitch.setOnClickListener(this::onMobileToggleClick);
        binding.layoutBindWechat.setOnClickListener(this::onBindWechatClick);
        binding.layoutIntimacy.setOnClickListener(this::onIntimacyClick);
        binding.ivGift.setOnClickListener(this::onGiftClick);
        // The number shown is bound or changed on the phone binding screens.
        binding.tvContact.setOnClickListener(v -> startActivity(new Intent(this, BindingMobileActivity.class)));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onMobileToggleClick(View view) {
        // Flips between two states: 1 becomes 2 and any other value becomes 1, while intimacyLook
        // is resent unchanged.
        int lookMobile = personalBean.getData().isLookMobile == 1 ? 2 : 1;
        updateLookSettings(lookMobile, personalBean.getData().intimacyLook, true);
    }

    private void onBindWechatClick(View view) {
        startActivity(new Intent(this, BindWechatActivity.class));
    }

    private void onIntimacyClick(View view) {
        NumberInputDialog numberInputDialog = new NumberInputDialog(this);
        numberInputDialog.setNumberInputMode();
        numberInputDialog.getBinding().tvTitle.setText("亲密度设置");
        if (personalBean != null) {
            // Prefills the current intimacy, so confirming without edits resends the same value.
            numberInputDialog.getBinding().etInput.setText(personalBean.getData().intimacyLook + "");
        }
        numberInputDialog.getDialog().show();

        numberInputDialog.getBinding().tvConfirm.setOnClickListener(v -> {
            String content = numberInputDialog.getBinding().etInput.getText().toString().trim();
            if (TextUtils.isEmpty(content) ) {
                ToastUtils.showToastOnAnyThread("请输入亲密度");
                return;
            }
            try {
                // Integer.valueOf throws on non-numeric or out-of-range text; the catch then skips
                // both the request and the dismiss, so the dialog stays open.
                updateLookSettings(personalBean.getData().isLookMobile, Integer.valueOf(content), false);
                numberInputDialog.getDialog().dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void onGiftClick(View view) {
        // A second tap in quick succession is ignored, so only one gift dialog opens.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        SelectGiftBottomDialog dialog = new SelectGiftBottomDialog();
        dialog.show(getSupportFragmentManager(), "zoneUnlock");
        dialog.iSelectGift = new SelectGiftBottomDialog.ISelectGift() {
            @Override
            public void sendGift(IMGifsListDataBean.DataBean.PublicGiftBean dataBean) {
                // The gift picture is shown at once, before the server answers the unlock-gift
                // request.
                ImageLoader.INSTANCE.loadImage(dataBean.getPicture(), binding.ivGift);
                unlockZoneGift(dataBean.getId());
            }
        };
    }

    public final void refreshViews() {
        // isLookMobile 1 shows the closed switch image; any other value shows the open one.
        binding.ivMobileSwitch.setImageResource(personalBean.getData().isLookMobile == 1 ?
                R.drawable.mine_switch_close : R.drawable.mine_switch_open);
        // Shows the mobile number if set, else the WeChat number, else an empty string.
        binding.tvContact.setText(!TextUtils.isEmpty(personalBean.getData().mobileNum) ?
                personalBean.getData().mobileNum :
                (!TextUtils.isEmpty(personalBean.getData().wechatNum) ?
                        personalBean.getData().wechatNum : ""));
        binding.tvIntimacy.setText(personalBean.getData().intimacyLook + "");

    }

    public final void unlockZoneGift(int giftId) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_ADD_UNLOCK_ZONE_GIFT)
                .params("userId", "" + UserInfoHelper.getUserInfo(this).getData().getId())
                .params("giftId", "" + giftId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String content) {
                        dismissLoading();
                        try {
                            JSONObject object = new JSONObject(content);
                            //先判断接口返回数据是否正确
                            int code = object.getInt("code");
                            String message = object.optString("msg");
                            // Code 0 shows a fixed success message; any other code shows the
                            // server's msg.
                            if (code == 0) {
                                ToastUtils.showToastOnAnyThread("保存成功");
                            } else {
                                ToastUtils.showToastOnAnyThread(message);
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors only hide the loading view; the gift picture already shown stays.
                        dismissLoading();
                    }
                });
    }

    public final void updateLookSettings(int lookMobile, int intimacy, boolean fromMobileToggle) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_SHOW_MOBILE_RULE)
                .params("intimacyLook", "" + intimacy)
                .params("isLookWechat", "" + lookMobile)
                .params("isLookMobile", "" + lookMobile)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String content) {
                        dismissLoading();
                        try {
                            JSONObject object = new JSONObject(content);
                            //先判断接口返回数据是否正确
                            int code = object.getInt("code");
                            String message = object.optString("msg");
                            if (code == 0) {
                                // Local state changes only on code 0, so after a failure the
                                // switch and intimacy text keep their old values.
                                personalBean.getData().isLookMobile = lookMobile;
                                personalBean.getData().intimacyLook = intimacy;
                                UserInfoHelper.saveUserInfo(MobileShowConfigActivity.this, personalBean);
                                refreshViews();
                                // The switch path reports which way it moved (1 versus 2); the
                                // intimacy dialog path shows a plain save message.
                                if (fromMobileToggle) {
                                    if (lookMobile == 1) {
                                        ToastUtils.showToastOnAnyThread("关闭隐藏成功");
                                    } else {
                                        ToastUtils.showToastOnAnyThread("开启隐藏成功");
                                    }
                                } else {
                                    ToastUtils.showToastOnAnyThread("保存成功");
                                }
                            } else {
                                ToastUtils.showToastOnAnyThread(message);
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });
    }

    public final void initData() {
        // Reads the locally saved user info; nothing is fetched from the server here.
        personalBean = UserInfoHelper.getUserInfo(this);
        refreshViews();
    }

    @Override
    public void initStatusBar() {
        // LIGHT_STATUS_BAR asks for dark status bar icons, and LAYOUT_FULLSCREEN lets the layout
        // extend under the bar, which is then colored white.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        StatusBarUtils2.setStatusBarColor(this, R.color.white);
    }

}
