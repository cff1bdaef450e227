/*
 * Lets the user enter a WeChat ID and submit it to the bind endpoint. When the server accepts it,
 * the locally cached user profile gets the new ID and the screen closes. onCreate wires the back
 * and submit buttons, and submit rejects empty input. bindWechat shows a loading state, and both
 * response paths dismiss it before doing anything else.
 */
package com.torteren.secondmoveliveproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.torteren.secondmoveliveproject.base.BaseActivityNew;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.StatusBarUtils2;
import app.matchui.ToastUtils;

import databinding.BindWechatBinding;

public class BindWechatActivity extends BaseActivityNew {
    private BindWechatBinding binding;

    private MinePersonalBean personalBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindWechatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarPadding(binding.statusBarView);
        binding.titleBar.tvTitle.setText("绑定微信号");
        binding.titleBar.rlBack.setOnClickListener(this::onBackClick);

        initSubmitButton();
        initData();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void initSubmitButton() {
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Only empty input is rejected here; whitespace and any other format go straight to the
     * server.
     */
    private void onSubmitClick(View view) {
        String wechatId = binding.etWechat.getText().toString();
        if (TextUtils.isEmpty(wechatId)) {
            ToastUtils.showToastOnAnyThread("请输入微信号");
        } else {
            bindWechat(wechatId);
        }
    }

    private void initData() {
        personalBean = UserInfoHelper.getUserInfo(this);
    }

    /**
     * Sends the ID as the wechatNum form field and parses the response by hand. Code 0 means
     * success; any other code shows the server's msg.
     */
    private void bindWechat(String wechatId) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_BIND_WECHAT)
                .params("wechatNum", wechatId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        // Both code and msg are read before branching, so a response without msg
                        // throws into the catch. That response shows no toast, and even with code
                        // 0 it skips the cache update and finish.
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                // The profile is read from storage again when the response arrives
                                // and written back with only wechatNum changed, so later
                                // UserInfoHelper reads return the new ID.
                                MinePersonalBean minePersonalBean = UserInfoHelper.getUserInfo(BindWechatActivity.this);
                                minePersonalBean.getData().wechatNum = wechatId;
                                UserInfoHelper.saveUserInfo(BindWechatActivity.this, minePersonalBean);
                                finish();
                                // An empty msg falls back to the default success text.
                                ToastUtils.showToastOnAnyThread(TextUtils.isEmpty(msg) ? "提交成功" : msg);
                            } else {
                                ToastUtils.showToastOnAnyThread(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network or API failures only clear the loading state; no message is shown,
                    // and the input stays in place for another try.
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });
    }

    /**
     * Lets the layout draw under the status bar, requests dark status bar icons, and colors the
     * bar white.
     */
    @Override
    public void initStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        StatusBarUtils2.setStatusBarColor(this, R.color.white);
    }
}
