/*
 * Sends a verification code to the number passed in the "phone" extra, then binds that number once
 * the user has entered the complete code. initView reads the number and calls requestCode at once.
 * On code "0" it starts a 60-second VerifyCodeTimer on sendCodeView and shows a sent notice. The
 * code input's completion callback passes the entered text to bindMobile, which posts the number
 * and code and closes the page on code 0 or shows the server's msg otherwise. A resend goes from
 * onClick through onResendClick to requestCode.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.view.ViewGroup;

import binding.ActivityGetCodeBindingShowBinding;
import app.matchui.ToastUtils;
import app.matchui.VerifyCodeTimer;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

/* 获取验证码 */
public class GetCodeBindingActivity extends BaseActivity {

    public String codeUrl;
    public ActivityGetCodeBindingShowBinding binding;
    public String phone; // 手机号码
    /**
     * Replaced by a new timer on every successful code request.
     */
    public VerifyCodeTimer countDownTimer;//验证码计时器

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_code_binding_show;
    }

    @Override
    public void initData() {
        View rootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        binding = ActivityGetCodeBindingShowBinding.bind(rootView);
    }

    @Override
    public void initView() {
        // Must be read before requestCode, which sends this number, and bindMobile later sends it
        // too.
        phone = getIntent().getStringExtra("phone");
        requestCode();
        binding.codeInput.setOnTextChangeListener((str, isComplete) -> {
            // Fires only once all digits are entered, so a partial code never reaches bindMobile.
            if (isComplete) {
                bindMobile(str);
            }
        });
        findViewById(R.id.rl_back).setOnClickListener(this::onClick);//返回
        binding.sendCodeView.setOnClickListener(this::onClick);//重新发送
    }

    public final void bindMobile(String verifyCode) {
        showLoading2();
        EasyHttp.post(BaseNetWorkAllApi.APP_BIND_MOBILE) // 绑定手机号码接口
                .params("mobileNum", phone)
                .params("code", verifyCode).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                dismissLoading();
                try {
                    JSONObject jb = new JSONObject(s);
                    // Read as an int here, whereas requestCode reads its code as a string.
                    int code = jb.getInt("code");
                    String message = jb.getString("msg");
                    // Code 0 closes the page with no message; any other code keeps it open and
                    // shows msg.
                    if (code == 0) {
                        finish();
                    } else {
                        ToastUtils.showToastOnAnyThread(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToastOnAnyThread("绑定失败");
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
                ToastUtils.showToastOnAnyThread(e.getMessage());
            }
        });
    }

    /* 请求发送验证码 */
    public final void requestCode(){
        codeUrl = BaseNetWorkAllApi.APP_GetCode; //验证码接口
        showLoading2();
        EasyHttp.post(codeUrl)
                .params("loginname", phone)
                .params("ticket", "")
                .params("andstr", "")
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        try {
                            JSONObject jb = new JSONObject(s);
                            // Compared as the string "0", so a code of 0 sent as a number or as
                            // text both match.
                            String code = jb.getString("code");
                            String message = jb.getString("msg");
                            if (code.equals("0")) {
                                // 60000 ms in total with a tick every 1000 ms, so 60 ticks drawn
                                // on sendCodeView.
                                countDownTimer = new VerifyCodeTimer(GetCodeBindingActivity.this, 60000L, 1000L, binding.sendCodeView);
                                countDownTimer.start();
                                binding.codeSentText.setVisibility(View.VISIBLE);
                                binding.codeSentText.setText("验证码已发送至 +" + phone);
                            }
                            // The server's message is shown on success and on failure alike.
                            ToastUtils.showToastOnAnyThread(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });
    }

    public void onClick(View view) {
        int id = view.getId();
        // Only a view whose id is tvTime triggers a new request; rl_back closes the page.
        if (id == R.id.tvTime) { // 发送验证码
            onResendClick();
        } else if (id == R.id.rl_back) { // 返回
            finish();
        }
    }

    public final void onResendClick() {
        requestCode();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
