/*
 * Shows the authentication rules page. initData binds the layout, sets the title and makes the
 * back button finish the activity. initView fetches the agreement HTML and renders it. The
 * response handler writes into binding.tvContent, so the binding has to exist by the time the
 * response arrives.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.AuthRuleBinding;

public class AuthRuleActivity extends BaseActivity {
    public AuthRuleBinding binding;

    @Override
    public void initData() {
        // The binding is attached to the first child of the content frame, which is the root of
        // the inflated layout.
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        View rootView = contentView.getChildAt(0);
        binding = AuthRuleBinding.bind(rootView);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("认证问题");

        findViewById(R.id.rl_back).setOnClickListener(this::onBackClick);
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void initView() {
        EasyHttp.post(BaseNetWorkAllApi.APP_AUTHAGREEMENT)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            // Only code 0 renders anything; other codes, invalid JSON and request
                            // errors leave the text view as it was.
                            if (object.optInt("code") == 0) {
                                // The HTML string under data.authagreement is rendered by RichText
                                // into the content text view.
                                RichText.fromHtml(object.optJSONObject("data").optString("authagreement"))
                                        .into(binding.tvContent);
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_rule;
    }
}
