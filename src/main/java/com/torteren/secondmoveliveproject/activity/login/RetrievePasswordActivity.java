/*
 * Runs the first step of password recovery: the user enters a phone number, gets a verification
 * code, types it in and moves on to ResetPasswordActivity. A tap on the send-code view first runs
 * LauncherViewModel.loadApp when ticketVerified is false. Its result arrives through the observer
 * registered in initData and is handled by onTicketResult, which sets the flag and chains into
 * requestVerificationCode. A "0" response there sets codeSent and starts a countdown on
 * tvSendCode. The submit view is enabled only while both inputs reach minimum lengths, and leaving
 * this screen also needs both flags.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

import binding.RetrievePasswordBinding;
import app.matchui.ToastUtils;
import app.matchui.VerifyCodeTimer;
import viewmodel.LauncherViewModel;

public class RetrievePasswordActivity extends BaseActivity {
    public RetrievePasswordBinding binding;
    /**
     * A new timer is created for each successful code request and is cancelled in onDestroy, so a
     * running countdown stops when the screen is destroyed.
     */
    public VerifyCodeTimer countDownTimer;
    /**
     * Set only by onTicketResult on a zero code. Once it is true, later send-code taps skip
     * verification and go straight to requestVerificationCode. Nothing in this class resets it.
     */
    public boolean ticketVerified = false;
    /**
     * Set when the code request returns "0". onClick requires it together with ticketVerified
     * before forwarding to the reset screen.
     */
    public boolean codeSent = false;

    public LauncherViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    public void initData() {
        // Binds to the first child of the content frame, which is the root view of the layout set
        // as content.
        View root = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        binding = RetrievePasswordBinding.bind(root);
        initStatusBar();
        viewModel = new LauncherViewModel();
        // Results of the loadApp calls made from the send-code tap are delivered to onTicketResult
        // here, not at the call site.
        viewModel.getAppLoadResult().observe(this, this::onTicketResult);
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * On code 0 it marks the ticket verified and immediately requests the code, so a single tap
     * both verifies and sends. Any other code only shows the returned msg.
     */
    private void onTicketResult(WrapperBean wrapperBean) {
        if (wrapperBean.code == 0) {
            dismissLoading();
            ticketVerified = true;
            requestVerificationCode();// 验证通过后发送验证码
        } else {
            ToastUtils.showToastOnAnyThread(wrapperBean.msg);
        }
    }

    @Override
    public void initView() {
        initEditTextListeners();

        /**
         * 获取验证码
         */
        binding.tvSendCode.setOnClickListener(v -> {
            // Rejects empty input and anything shorter than 11 characters after trimming. Longer
            // input passes, so a 12-digit string is accepted.
            if (TextUtils.isEmpty(binding.etPhone.getText().toString()) || binding.etPhone.getText().toString().trim().length() < 11) {
                ToastUtils.showToastOnAnyThread("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
            } else {
                if (ticketVerified) {
                    requestVerificationCode();
                } else {
                    viewModel.loadApp(this,binding.etPhone.getText().toString(),"");// 未验证时先发起验证
                }
            }
        });
        binding.rlBack.setOnClickListener(this::onClick);
        binding.tvGetCode.setOnClickListener(this::onClick);

        // Runs once so the submit view starts in its disabled style before any text is typed.
        updateSubmitButton();
    }

    public final void requestVerificationCode() {
        showLoadingMessage("\u52a0\u8f7d\u4e2d...");
        // Posts the untrimmed phone text with a timestamp. The loading message shown just before
        // is dismissed in both onError and onSuccess.
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_GetCode)
                .params("loginname", binding.etPhone.getText().toString())
                .params("ticket", "ticket")
                .params("andstr", "randstr")   //添加参数
                .timeStamp(true);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                ToastUtils.showToastOnAnyThread(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                dismissLoading();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    // code is read as a string and compared with "0". A missing key throws
                    // JSONException, which is caught below, skips the toast and leaves codeSent
                    // unchanged.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        codeSent = true;
                        // 开始60秒倒计时
                        countDownTimer = new VerifyCodeTimer(RetrievePasswordActivity.this, 1000 * 60, 1000, binding.tvSendCode, true);
                        countDownTimer.start();
                    }
                    // The server msg is shown whether or not code was "0".
                    ToastUtils.showToastOnAnyThread(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tvGetCode) {
            if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
                ToastUtil.toastShortMessage("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
            } else {
                // Both flags are required, so a typed code is refused unless a code request
                // succeeded in this session, even when the submit view is enabled.
                if (!ticketVerified || !codeSent) {
                    ToastUtils.showToastOnAnyThread("\u8bf7\u83b7\u53d6\u9a8c\u8bc1\u7801\uff01");
                    return;
                }
                // Hands the phone number and the typed code to the reset screen along with fixed
                // ticket and randstr extras. finish() then removes this screen from the back
                // stack.
                startActivity(
                        new Intent(this, ResetPasswordActivity.class)
                                .putExtra("phone", binding.etPhone.getText().toString())
                                .putExtra("code", binding.etCode.getText().toString())
                                .putExtra("ticket", "ticket")
                                .putExtra("randstr", "randstr")
                );
                finish();
            }
        }
    }

    /**
     * 初始化EditText监听器
     */
    private void initEditTextListeners() {
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();// 更新提交按钮状态
            }
        });
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();// 更新提交按钮状态
            }
        });
    }

    /**
     * 更新提交按钮状态
     */
    public final void updateSubmitButton() {
        String phoneNumber = binding.etPhone.getText().toString();
        String code = binding.etCode.getText().toString();
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 11 &&
                !TextUtils.isEmpty(code) && code.length() >= 6) {
            binding.tvGetCode.setEnabled(true);
            binding.tvGetCode.setBackgroundResource(R.drawable.login_bt_select_shape);
            binding.tvGetCode.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.tvGetCode.setEnabled(false);
            binding.tvGetCode.setBackgroundResource(R.drawable.login_bt_unselect_shape);
            binding.tvGetCode.setTextColor(getResources().getColor(R.color.white45));
        }
    }
}
