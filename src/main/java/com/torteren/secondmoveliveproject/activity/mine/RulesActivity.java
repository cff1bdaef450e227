/*
 * Shows the civility convention text. initView sets the title and back button, then fetches the
 * text by POST and renders it as HTML into the bound content view when the reply arrives.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.RulesBinding;

public class RulesActivity extends BaseActivity {

    public RulesBinding binding;

    @Override
    public void initData() {
        // Binds the content frame's first child; the request started in initView writes through
        // binding, so this must run first.
        binding = RulesBinding.bind(((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content))).getChildAt(0));
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("文明上网公约");
        findViewById(R.id.rl_back).setOnClickListener(this::onBackClick);

        loadAgreement();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rules;
    }

    public void onBackClick(View view) {
        finish();
    }

    /*
     * 加载文明上网公约
     */
    public final void loadAgreement() {
        // Sent without the access token or timestamp options the other pages add; errors are
        // ignored, leaving the content empty.
        EasyHttp.post(BaseNetWorkAllApi.APP_WMAGREEMENT)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {

                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // optInt returns 0 when "code" is absent, so such a reply also takes
                            // this branch; any other code leaves the page blank.
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                JSONObject dataObj = jsonObject.optJSONObject("data");
                                String text = dataObj.optString("text");
                                // Html.fromHtml turns the server markup into styled text.
                                binding.tvContent.setText(Html.fromHtml(text));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

    }
}
