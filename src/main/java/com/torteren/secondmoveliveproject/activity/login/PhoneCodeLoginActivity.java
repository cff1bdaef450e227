/*
 * Handles the phone-number step of code login. The get-code button looks selected only when at
 * least 11 characters are typed and the agreement box is ticked. Tapping it calls the view model's
 * loadApp, whose result in onAppLoadResult requests the system config. When that succeeds,
 * onSystemConfigResult opens GetCodeActivity with the phone number and closes this screen. One
 * onClick switch on the view id handles the back, get-code, account-login, register and
 * agreement-link views.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import databinding.ActivityPhoneCodeLoginBinding;
import navigation.RouteNavigator;
import app.matchui.ToastUtils;
import viewmodel.LauncherViewModel;

@Route(path = "/login/code_login")
public class PhoneCodeLoginActivity extends BaseActivity {
    /**
     * Assigned in initData from the inflated content view; initView depends on it being set first.
     */
    public ActivityPhoneCodeLoginBinding binding;
    public LauncherViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_code_login;
    }

    @Override
    public void initData() {

        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        binding = ActivityPhoneCodeLoginBinding.bind(rootView);

        viewModel = new LauncherViewModel();

        // Second step: it fires once onAppLoadResult has requested the system config.
        viewModel.getSystemConfig().observe(this, wrapperBean -> onSystemConfigResult(wrapperBean));

        // First step: it fires after the get-code click calls loadApp.
        viewModel.getAppLoadResult().observe(this, wrapperBean -> onAppLoadResult(wrapperBean));
    }

    @Override
    public void initView() {
        initStatusBar();
        binding.tvYonghu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvYonghu.getPaint().setAntiAlias(true);
        binding.tvYinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvYinsi.getPaint().setAntiAlias(true);

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneStr = binding.etPhone.getText().toString();
                // Same rule as the checkbox listener below: the selected shape needs at least 11
                // characters and a ticked box. For example, 10 digits keep the unselected shape
                // even with the box ticked.
                if (TextUtils.isEmpty(phoneStr) || phoneStr.length() < 11) {
                    binding.tvGetCode.setBackgroundResource(R.drawable.login_bt_unselect_shape);
                } else {
                    if (binding.checkBox.isChecked()) {
                        binding.tvGetCode.setBackgroundResource(R.drawable.login_bt_select_shape);
                    } else {
                        binding.tvGetCode.setBackgroundResource(R.drawable.login_bt_unselect_shape);

                    }
                }
            }
        });

        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String phoneStr = binding.etPhone.getText().toString();
            // Uses the isChecked argument, so the colour follows the box's new state.
            if (TextUtils.isEmpty(phoneStr) || phoneStr.length() < 11 || !isChecked) {
                binding.tvGetCode.setBackgroundResource(R.drawable.login_bt_unselect_shape);
            } else {
                binding.tvGetCode.setBackgroundResource(R.drawable.login_bt_select_shape);
            }
        });

        findViewById(R.id.rl_back).setOnClickListener(v -> onClick(v));
        binding.tvGetCode.setOnClickListener(v -> onClick(v));
        binding.tvAccountLogin.setOnClickListener(v -> onClick(v));
        // The checkbox click also goes to onClick, alongside its checked-change listener above.
        binding.checkBox.setOnClickListener(v -> onClick(v));
        binding.tvYonghu.setOnClickListener(v -> onClick(v));
        binding.tvYinsi.setOnClickListener(v -> onClick(v));
        binding.tvRegister.setOnClickListener(v -> onClick(v));
    }

    public void onClick(View v) {
        // Cases compare view ids, so every listener above shares this one method.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvGetCode:
                // The length is measured without trimming, so spaces count toward the 11.
                if (TextUtils.isEmpty(binding.etPhone.getText().toString()) || binding.etPhone.getText().toString().length() < 11) {
                    ToastUtil.toastShortMessage("请输入手机号码");
                    return;
                }

                if (binding.checkBox.isChecked()) {

                    // Starts the chain; returning here leaves the switch just as break would.
                    viewModel.loadApp(this, binding.etPhone.getText().toString(), "");

                    return;
                } else {
                    ToastUtils.showToast("请先勾选用户和隐私协议");
                    return;
                }
            case R.id.tvAccountLogin:
                // Opens account login through the router without finishing this screen.
                RouteNavigator.openLoginPage(this);
                break;
            case R.id.tvRegister:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_yinsi:
                Intent privacyIntent = new Intent(this, WebViewActivity.class);
                privacyIntent.putExtra("url", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT);
                privacyIntent.putExtra("title", "隐私协议");
                startActivity(privacyIntent);
                break;
            case R.id.tv_yonghu:
                Intent userAgreementIntent = new Intent(this, WebViewActivity.class);
                userAgreementIntent.putExtra("url", BaseNetWorkAllApi.HTML_USER_AGREEMENT);
                userAgreementIntent.putExtra("title", "用户协议");
                startActivity(userAgreementIntent);
                break;
        }
    }

    private void onAppLoadResult(WrapperBean wrapperBean) {
        if (wrapperBean.code == 0) {
            dismissLoading();
            viewModel.loadSystemConfig();
        } else {
            ToastUtils.showToast(wrapperBean.msg);
        }
    }

    private void onSystemConfigResult(WrapperBean wrapperBean) {
        if (wrapperBean.code == 0) {
            // ticket and randstr are passed as the fixed strings shown, phone is read from the
            // field at this moment, and type is codeLogin.
            startActivity(new Intent(this, GetCodeActivity.class).putExtra("ticket", "ticket")
                    .putExtra("randstr", "randstr").putExtra("phone", binding.etPhone.getText().toString())
                    .putExtra("type", "codeLogin"));
            // Because this screen is finished, Back from the code screen does not return here.
            finish();
        } else {
            ToastUtils.showToast(wrapperBean.msg);
        }
    }
}
