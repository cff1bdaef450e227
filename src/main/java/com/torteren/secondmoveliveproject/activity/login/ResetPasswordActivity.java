/*
 * Second step of password recovery: it takes phone, code, ticket and randstr from the launching
 * intent, lets the user type a new password twice, and posts them together with the MD5 of the new
 * password. Two text watchers keep hasPassword and hasConfirm in step with the fields and repaint
 * the submit button whenever either one changes. A single onClick switch handles back, both
 * show/hide toggles and submit, and submit checks the input locally before calling resetPassword.
 * On response code 0 the screen closes, and the server message is toasted whenever the response
 * parses.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import app.matchui.ToastUtils;
import app.matchui.Md5Utils;

import app.binding.ResetPasswordBinding;

public class ResetPasswordActivity extends BaseActivity {

    public ResetPasswordBinding binding;
    /**
     * True when the password field is non-empty; it only drives the button background, not whether
     * a submit is accepted.
     */
    public boolean hasPassword;

    public boolean hasConfirm;

    public boolean passwordVisible = false; // 标记密码是否可见，默认不可见

    public boolean confirmVisible = false;

    /**
     * Read from intent extras in initView; a missing extra leaves the field null.
     */
    public String phone;

    /**
     * randStr is read from the extra key "randstr".
     */
    public String code,ticket,randStr;
    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initData() {

        final ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        View mContentView = contentView.getChildAt(0);
        // Binds to the already inflated layout root, the first child of the content frame, as in
        // the other login screens.
        binding = ResetPasswordBinding.bind(mContentView);

        initStatusBar();
    }

    @Override
    public void initView() {

        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        ticket = getIntent().getStringExtra("ticket");
        randStr = getIntent().getStringExtra("randstr");

        // 密码
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s; after the change both hold the same text.
                String content = binding.etPassword.getText().toString();
                hasPassword = !TextUtils.isEmpty(content);
                // The button needs both flags, so each watcher sets only its own flag and then
                // re-checks both.
                updateLoginButton();
            }
        });

        // 确认密码
        binding.etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = binding.etConfirmPassword.getText().toString();
                hasConfirm = !TextUtils.isEmpty(content);
                updateLoginButton();
            }
        });


        binding.rlBack.setOnClickListener(this::onClick);
        binding.flHidePwdLayout1.setOnClickListener(this::onClick);
        binding.flHidePwdLayout2.setOnClickListener(this::onClick);
        binding.tvLogin.setOnClickListener(this::onClick);

    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flHidePwdLayout1:
                if (passwordVisible) {
                    passwordVisible = false;
                    binding.ivHidePwd1.setImageResource(R.drawable.pwd_close);
                    // Hiding combines TYPE_CLASS_TEXT with the password variation so the field
                    // masks its characters again.
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);  // 设置输入类型为密码
                } else {
                    passwordVisible = true;
                    binding.ivHidePwd1.setImageResource(R.drawable.pwd_open);
                    binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);  // 设置输入类型为可见密码
                }
                break;

            case R.id.flHidePwdLayout2:
                // Same toggle as above, but for the confirmation field, with its own flag and
                // icon.
                if (confirmVisible) {
                    confirmVisible = false;
                    binding.ivHidePwd2.setImageResource(R.drawable.pwd_close);
                    binding.etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);  // 设置输入类型为密码
                } else {
                    confirmVisible = true;
                    binding.ivHidePwd2.setImageResource(R.drawable.pwd_open);
                    binding.etConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);  // 设置输入类型为可见密码
                }
                break;

            case R.id.rl_back: // 返回
                finish();
                break;
            case R.id.tv_login: // 重新设置登录密码

                String password = binding.etPassword.getText().toString();
                String confirmPassword = binding.etConfirmPassword.getText().toString();


                // Checks stop at the first failure: empty password, length outside 6 to 20, empty
                // confirmation, mismatch. Example: "abc12" has 5 characters and fails the length
                // check; "abc123" with the confirmation "abc124" reaches the mismatch toast. Each
                // return leaves onClick without calling resetPassword.
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.toastShortMessage("请输入密码");
                    return;
                } else if (password.length() < 6 || password.length() > 20) {
                    ToastUtil.toastShortMessage("密码为6-20位字符");
                    return;
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtil.toastShortMessage("请再次输入密码");
                    return;
                } else if (!confirmPassword.equals(password)) {
                    ToastUtil.toastShortMessage("两次密码输入不一致");
                    return;
                }
                resetPassword(password);
                break;
        }

    }

    /**
     * Only the background changes; the button stays clickable, and onClick still does the real
     * checks.
     */
    public final void updateLoginButton() {
        if (hasPassword && hasConfirm) {
            binding.tvLogin.setBackgroundResource(R.drawable.login_bt_select_shape);
        } else {
            binding.tvLogin.setBackgroundResource(R.drawable.login_bt_unselect_shape);
        }
    }

    /**
     * Sends the phone as loginname, with ticket, randStr, code and the MD5 of the new password,
     * and the accessToken and timeStamp options on. Any error toasts a fixed failure message
     * rather than the exception text.
     */
    public final void resetPassword(String pwd) {
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_zhaohui_pass);
        post.params("loginname", phone);
        post.params("ticket", ticket);
        post.params("andstr", randStr);
        post.params("code", code);
        post.params("password", Md5Utils.md5(pwd));
        post.accessToken(true);
        post.timeStamp(true);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                ToastUtil.toastShortMessage("重置密码失败，请稍后重试");
            }

            @Override
            public void onSuccess(String s) {
                dismissLoading();
                new StringBuilder().append(s).append("==");

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // This local code hides the field of the same name inside the callback; it
                    // holds the response code, not the SMS code.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    if (code.equals("0")) {
                        // finish() does not stop the toast below, so the server message is shown
                        // as the screen closes.
                        finish();
                    }

                    ToastUtils.showToastOnAnyThread(msg);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


}
