/*
 * Resets a password by phone number, using an image captcha and an SMS code. initView wires four
 * buttons and loads the captcha image, and tapping the image reloads it. The send button calls
 * requestCode with the phone, the captcha text and fixed ticket values; the reset button validates
 * the fields and calls requestReset. A successful code request starts a VerifyCodeTimer on the
 * send button, held in timer so onDestroy can cancel it. A successful reset closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.Md5Utils;
import app.matchui.ToastUtils;
import app.matchui.VerifyCodeTimer;

import app.binding.ForGetPassWordBinding;

/**
 * Class: ForGetPassWordActivity<br>
 * Description: 忘记密码页面，用于通过短信验证码重置登录密码<br>
 */
public class ForGetPassWordActivity extends BaseActivity {

    private ForGetPassWordBinding binding;

    /**
     * Null until the first successful code request. Each later success replaces it with a new
     * countdown.
     */
    private VerifyCodeTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_for_get_pass_word;
    }

    @Override public void initData() {

        binding = ForGetPassWordBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override public void initView() {

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.captchaImage.setOnClickListener(this::onRefreshClick);
        binding.sendCodeButton.setOnClickListener(this::onVerifyClick);
        binding.resetButton.setOnClickListener(this::onResetClick);

        // 加载图形验证码
        loadCaptcha();
    }

    public void onBackClick(View view) {

        finish();
    }

    private void onRefreshClick(View view) {

        refreshCaptcha();
    }

    private void onVerifyClick(View view) {

        sendCodeIfPhoneValid();
    }

    private void onResetClick(View view) {

        submitResetIfValid();
    }

    public void refreshCaptcha() {

        loadCaptcha();
    }

    public final void loadCaptcha() {

        // Glide loads the full URL itself, so the captcha path is joined to baseUrlIP here instead
        // of going through EasyHttp.
        String url = BaseNetWorkAllApi.baseUrlIP + BaseNetWorkAllApi.APP_vercode;

        // Both caches are disabled because the URL never changes. With caching, Glide would return
        // the same stored image, and a tap could not show a new captcha.
        Glide.with(this)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.captchaImage);
    }

    public void sendCodeIfPhoneValid() {

        // Only emptiness is checked before sending a code. The 11-character length rule is applied
        // only at reset time.
        if (TextUtils.isEmpty(binding.phoneEdit.getText().toString())) {

            ToastUtils.showToastOnAnyThread("手机号不可为空");
        } else
            requestCode("ticket", "randstr");
    }

    public void submitResetIfValid() {

        // Length is measured after trimming, so "1380013800 " (10 digits plus a space) is
        // rejected. The SMS code field is not checked before the request.
        if (TextUtils.isEmpty(binding.phoneEdit.getText().toString()) ||
                binding.phoneEdit.getText().toString().trim().length() < 11) {

            ToastUtils.showToastOnAnyThread("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(binding.passwordEdit.getText().toString())) {

            ToastUtils.showToastOnAnyThread("请输入密码");
            return;
        }

        // A six-character password such as "abc123" passes; five characters toast and stop.
        if (binding.passwordEdit.getText().toString().length() < 6) {

            ToastUtils.showToastOnAnyThread("请输入不少于6位的密码");
            return;
        }

        requestReset();
    }

    public final void requestReset() {

        showLoading2();
        // Only the password goes through Md5Utils.md5. The phone and SMS code are sent as typed.
        EasyHttp.post(BaseNetWorkAllApi.APP_zhaohui_pass).params("loginname", binding.phoneEdit.getText().toString())
                .params("code", binding.codeEdit.getText().toString())
                .params("password", Md5Utils.md5(binding.passwordEdit.getText().toString()))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override public void onSuccess(String strData) {

                        dismissLoading();
                        try {

                            JSONObject jsonObject = new JSONObject(strData);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");

                            // On code "0" the screen closes, and the server's msg is toasted
                            // either way. A response missing code or msg ends in the catch with no
                            // toast.
                            if (code.equals("0")) {

                                finish();
                            }
                            ToastUtils.showToastOnAnyThread(msg);
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }

                    @Override public void onError(ApiException e) {

                        dismissLoading();
                        // Failures here show the exception's own message rather than a fixed text.
                        ToastUtils.showToastOnAnyThread(e.getMessage());
                    }
                });
    }

    /**
     * 请求发送验证码
     */
    public final void requestCode(String ticket, String randStr) {

        showLoading2();
        // vercode carries what the user typed from the captcha image. ticket and randStr arrive as
        // the fixed strings passed by sendCodeIfPhoneValid.
        EasyHttp.post(BaseNetWorkAllApi.APP_GetCode).params("loginname", binding.phoneEdit.getText().toString())
                .params("vercode", binding.vercodeEdit.getText().toString())
                .params("ticket", ticket)
                .params("andstr", randStr)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override public void onSuccess(String strData) {

                        dismissLoading();
                        try {

                            JSONObject jsonObject = new JSONObject(strData);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (code.equals("0")) {

                                // A 60000 ms total with 1000 ms steps gives a 60-step countdown
                                // bound to the send button.
                                timer = new VerifyCodeTimer(ForGetPassWordActivity.this, 60000, 1000,
                                        binding.sendCodeButton);
                                timer.start();
                            }
                            ToastUtils.showToastOnAnyThread(msg);
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }

                    @Override public void onError(ApiException e) {

                        dismissLoading();
                        ToastUtils.showToastOnAnyThread(e.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {

        // Cancelled before super.onDestroy so the countdown stops touching the button once the
        // screen is gone. The null check covers a screen where no code was ever sent successfully.
        if (timer != null) {

            timer.cancel();
        }
        super.onDestroy();
    }
}
