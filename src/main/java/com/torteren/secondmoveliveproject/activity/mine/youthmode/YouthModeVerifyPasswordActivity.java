/*
 * Turns youth mode off after the user enters the password: a complete entry is hashed with MD5 and
 * posted as "pass" to the close endpoint. The reply is parsed as JSON. Code 0 finishes the screen,
 * and the server's "msg" is shown as a toast in every parsed case, whether or not it succeeded.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.view.View;
import android.view.ViewGroup;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

import binding.YouthModeVerifyPasswordBinding;
import app.matchui.Md5Utils;

public class YouthModeVerifyPasswordActivity extends BaseActivity {
    public YouthModeVerifyPasswordBinding binding;

    @Override
    public void initData() {
        binding = YouthModeVerifyPasswordBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_mode_verify_password;
    }

    @Override
    public void initView() {
        binding.passwordInput.setOnTextChangeListener((text, isComplete) -> {
            if (isComplete) {
                // Each complete entry sends its own request; nothing is sent for partial input.
                requestCloseYouthMode(text);
            }
        });
        findViewById(R.id.rl_back).setOnClickListener(this::onBackClick);
    }

    public void onBackClick(View v) {
        finish();
    }

    public final void requestCloseYouthMode(String text) {
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_CLOSE);
        post.params("pass", Md5Utils.md5(text));
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt gives 0 for a missing or non-numeric "code", and that is treated like
                    // success.
                    if (jsonObject.optInt("code") == 0) {
                        finish();
                    }
                    // Runs after finish as well, so the server message appears for both outcomes.
                    ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                } catch (JSONException jsonException) {
                    // An unparsable reply is only logged and the screen stays open.
                    jsonException.printStackTrace();
                }
            }
        });
    }
}
