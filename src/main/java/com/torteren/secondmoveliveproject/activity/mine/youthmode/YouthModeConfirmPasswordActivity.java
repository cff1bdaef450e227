/*
 * Second step of turning youth mode on: the user re-enters the password chosen on the previous
 * screen, and on a match the server is asked to open youth mode. The first entry arrives as the
 * "password" extra, and each complete input is compared to it. A mismatch shows an error text and
 * a toast, while a match posts the MD5 digest of the password. When the server answers with code
 * 0, the youth-mode screen starts with "youthMode" set to "open" and this screen finishes.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.content.Intent;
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

import binding.YouthModeConfirmPasswordBinding;
import app.matchui.Md5Utils;

public class YouthModeConfirmPasswordActivity extends BaseActivity {

    public YouthModeConfirmPasswordBinding binding;

    @Override
    public void initData() {
        binding = YouthModeConfirmPasswordBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_mode_confirm_password;
    }

   @Override
    public void initView() {
        // Plain-text password from YouthModeSetPasswordActivity; if it is null, equals below is
        // false and every entry counts as a mismatch.
        String password = getIntent().getStringExtra("password");
        binding.passwordInput.setOnTextChangeListener((text, isComplete) -> {
            // Only a fully entered password is checked; partial input is ignored.
            if (isComplete) {
                if (text.equals(password)) {
                    requestOpenYouthMode(text);
                } else {
                    ToastUtil.toastShortMessage("密码输入不一致");
                    binding.tvError.setVisibility(View.VISIBLE);
                    binding.tvError.setText("密码输入不一致");
                }
            }
        });
        findViewById(R.id.rl_back).setOnClickListener(this::onBackClick);
    }

    public void onBackClick(View v) {
        finish();
    }

    public final void requestOpenYouthMode(String text) {
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_OPEN);
        // Both fields carry the same digest, because the entry has already been checked against
        // the first one.
        post.params("pass", Md5Utils.md5(text));
        post.params("pass1", Md5Utils.md5(text));
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt returns 0 when "code" is missing or not numeric, so such a reply is
                    // handled the same way as success.
                    if (jsonObject.optInt("code") == 0) {
                        startActivity(new Intent(YouthModeConfirmPasswordActivity.this, YouthModeActivity.class).putExtra("youthMode", "open"));
                        finish();
                    } else {
                        // Any other code leaves the user on this screen and shows the server's
                        // message.
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException jsonException) {
                    // An unparsable reply is only logged; no toast appears and the screen stays
                    // open.
                    jsonException.printStackTrace();
                }
            }
        });
    }
}
