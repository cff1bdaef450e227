/*
 * Lets the user set a payment password: initData binds the layout and wires the back and submit
 * buttons, initView styles the password input through that binding, and submit posts the typed
 * text to the server, closing the screen once the reply's code is 0.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import org.json.JSONObject;

import app.matchui.ToastUtils;

import app.binding.SetPayPassWordBinding;

public class SetPayPassWordActivity extends BaseActivity {
    public SetPayPassWordBinding binding;

    @Override
    public void initData() {
        // The binding comes from the first child of the content frame, so it exists only after the
        // layout from getLayoutId is set; initView uses it and so needs initData to have run
        // first.
        binding = SetPayPassWordBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.backView.setOnClickListener(this::onBackClick);
        binding.submitView.setOnClickListener(this::onSubmitClick); // 设置点击事件监听器
    }

    @Override
    public void initView() {
        binding.passwordInput.setRound(30); // 设置圆角
        binding.passwordInput.setSpace(10); //设置输入框之间的间距
        // One color is passed for both the default and the checked border, so a selected box looks
        // the same as the others.
        int defaultBorderColor = getResources().getColor(R.color.line_main_10_black);
        // 设置输入框在默认状态下边框的颜色
        binding.passwordInput.setdefaultColorColor(defaultBorderColor);
        //设置选中时线条颜色
        binding.passwordInput.setcheckedColorColor(defaultBorderColor);
    }

    private void onSubmitClick(View view) {
        checkAndSubmit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_pass_word;
    }

    public void checkAndSubmit() {
        // Empty input stops here with a toast and sends nothing; other text, spaces included, is
        // sent as typed.
        if (TextUtils.isEmpty(binding.passwordInput.getText().toString())) {
            ToastUtils.showToastOnAnyThread("请输入支付密码");
        } else {
            // 执行业务
            showLoading2();
            requestSetPayPassword();
        }
    }

    public final void requestSetPayPassword() {
        // The error callback only hides the loading indicator, so a failed request leaves the
        // screen open with no message.
        EasyHttp.post(BaseNetWorkAllApi.APP_savezhifu).params("password", binding.passwordInput.getText().toString()).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                SetPayPassWordActivity.this.dismissLoading();
            }

            @Override
            public void onSuccess(String t) {
                SetPayPassWordActivity.this.dismissLoading();
                // 请求成功时执行的逻辑
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // Code 0 closes the screen; in every parsed case the server's msg is then
                    // toasted, and a reply that is not JSON or lacks code or msg is only logged.
                    if (jsonObject.getInt("code") == 0) {
                        String data = jsonObject.getString("data");
                        finish();
                    }
                    ToastUtils.showToastOnAnyThread(jsonObject.getString("msg") + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onBackClick(View view) {
        finish();
    }

}
