/*
 * Shows one of three live-streaming rule documents, chosen by the "tag" intent extra. It sets the
 * matching title, posts to that document's endpoint, and on a zero code renders the response's
 * data.text as HTML in tvRule. Errors and other codes leave the text empty.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.Html;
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

import app.binding.RuleBinding;

/***
 * 直播规则
 */

public class LiveRuleActivity extends BaseActivity {

    public RuleBinding binding;
    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_rule;
    }

    @Override
    public void initData() {
        // Child 0 of the content frame is the root of the layout from getLayoutId.
        binding = RuleBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        titleView = findViewById(R.id.tv_title);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        String tag = getIntent().getStringExtra("tag");
        String net, title;
        // "1".equals(tag) does not throw on a missing extra. Tag "1" gives the conduct standard,
        // "2" the live service agreement, and null or anything else the live management rules.
        if ("1".equals(tag)) {
            net = BaseNetWorkAllApi.APP_PLATFORMCONDUCTSTANDARD;
            title = "小众搭子平台行为规范";
        } else if ("2".equals(tag)) {
            net = BaseNetWorkAllApi.APP_LIVESERVICEAGREEMENT;
            title = "小众搭子直播开通服务协议";
        } else {
            net = BaseNetWorkAllApi.APP_LIVEMANAGEMENTSTANDARD;
            title = "小众搭子直播管理规则";
        }
        titleView.setText(title);

        EasyHttp.post(net).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        // optJSONObject and optString return empty results instead of throwing
                        // when the fields are missing.
                        String text = jsonObject.optJSONObject("data").optString("text");
                        // The server text is treated as HTML and converted to styled text before
                        // display.
                        binding.tvRule.setText(Html.fromHtml(text));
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
