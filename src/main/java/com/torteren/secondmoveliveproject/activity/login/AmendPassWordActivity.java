/*
 * Lets a signed-in user change their password. The layout's root view is bound in initData,
 * initView wires the back and submit buttons, and a submit runs validateAndSubmit. That method
 * checks the three fields locally before submitPasswordChange posts them. The request passes every
 * password through Md5Utils.md5 and closes the screen when the response code is "0". The server's
 * msg is toasted on every parsed response, and a network error shows a fixed failure toast.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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

import app.binding.AmendPassWordBinding;

/**
 * Class: AmendPassWordActivity<br>
 * Description: 修改密码页面<br>
 */
public class AmendPassWordActivity extends BaseActivity {

    private AmendPassWordBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_amend_pass_word;
    }

    @Override
    public void initData() {

        // Binds the first child of the content frame, which is the inflated layout root. initView
        // reads binding, so it must run after this.
        binding = AmendPassWordBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public void initView() {

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    public void onBackClick(View view) {

        finish();
    }

    private void onSubmitClick(View view) {

        validateAndSubmit();
    }

    /**
     * 验证密码信息并提交修改
     */
    public void validateAndSubmit() {

        // Checks run in the order old, new, confirm, then match. The first failure toasts and
        // returns, so only one message shows per tap.
        if (TextUtils.isEmpty(binding.oldPasswordEdit.getText().toString())) {

            ToastUtils.showToastOnAnyThread("请输入原密码");
            return;
        }

        if (TextUtils.isEmpty(binding.newPasswordEdit.getText().toString())) {

            ToastUtils.showToastOnAnyThread("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(binding.confirmPasswordEdit.getText().toString())) {

            ToastUtils.showToastOnAnyThread("请确认密码");
            return;
        }

        // Only this match test trims. The request below sends the untrimmed text, so "abc " and
        // "abc" pass here yet are sent as different values.
        if (!binding.newPasswordEdit.getText().toString().trim().equals(binding.confirmPasswordEdit.getText().toString().trim())) {

            ToastUtils.showToastOnAnyThread("两次密码不相同");
            return;
        }

        submitPasswordChange();
    }

    /**
     * 提交密码修改请求
     */
    public final void submitPasswordChange() {

        // Every callback path below calls dismissLoading, which pairs with this call.
        showLoading2();
        EasyHttp.post(BaseNetWorkAllApi.APP_user_xiugai)
                .params("password", Md5Utils.md5(binding.oldPasswordEdit.getText().toString()))
                .params("newpassword", Md5Utils.md5(binding.newPasswordEdit.getText().toString()))
                .params("surepassword", Md5Utils.md5(binding.confirmPasswordEdit.getText().toString()))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String strData) {

                        dismissLoading();
                        try {

                            JSONObject jsonObject = new JSONObject(strData);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");

                            // code is read with getString, so a numeric 0 in the JSON also
                            // compares equal to "0". msg is toasted whether or not the change
                            // succeeded.
                            if (code.equals("0")) {

                                finish();
                            }
                            ToastUtils.showToastOnAnyThread(msg);

                        } catch (JSONException e) {
                            // A missing code or msg field lands here after dismissLoading has
                            // already run, so the user sees no toast.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        ToastUtils.showToastOnAnyThread("修改失败，请稍后重试");
                    }
                });
    }
}
