/*
 * Converts an amount the user enters. The starting balance arrives as the DuiHuan intent extra,
 * and the amount is posted to the diamond exchange endpoint. On success the shown balance is
 * reduced locally rather than reloaded. initData must run before initView, because the binding and
 * the balance value are set there.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import org.json.JSONObject;

import app.matchui.ToastUtils;

import app.binding.MoneyConversionBinding;

public class MoneyConversionActivity extends BaseActivity {
    private MoneyConversionBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_conversion;
    }


    private String startingBalance;

    @Override
    public void initData() {
        // Binds with the view whose id is vip_pay as the layout root.
        binding = MoneyConversionBinding.bind(findViewById(R.id.vip_pay));
        setupTitleBarSimple("兑换","",true);
        startingBalance = getIntent().getStringExtra("DuiHuan");
    }


    @Override
    public void initView() {
        // A missing extra leaves startingBalance null, which this concatenation shows as the text
        // "null".
        binding.tvBalance.setText("" + startingBalance);

        binding.btnExchange.setOnClickListener(v->onSubmitClick(v));
    }
    private void onSubmitClick(View view){
        submitConversion();
    }
    public void submitConversion() {
        requestConversion();
    }

    private void requestConversion() {
        // The loading indicator is dismissed on both the error path and the success path.
        showLoading2();
        // The amount text is sent exactly as typed, in the money parameter.
        EasyHttp.post(BaseNetWorkAllApi.APP_duihuanDiamond)
                .params("money", "" + binding.etAmount.getText().toString())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                // New balance is the shown balance minus the entered amount: 500
                                // minus 120 leaves 380. Text that is not an integer throws, is
                                // caught below, and leaves both fields unchanged.
                                int afterDuiHuanDiamond = Integer.parseInt(binding.tvBalance.getText().toString()) - Integer.parseInt(binding.etAmount.getText().toString());
                                binding.etAmount.setText("");
                                binding.tvBalance.setText("" + afterDuiHuanDiamond);
                            } else {
                                // A non-zero code shows the server message and keeps the entered
                                // amount for another try.
                                ToastUtils.showToastOnAnyThread( "" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
