/*
 * Shows one of three rule documents, chosen by the "tag" launch extra, under a title prefixed with
 * the app name. initData binds the title, the content view and the back button. initView sets the
 * title, then POSTs to the matching endpoint and renders the returned HTML text into the content
 * view. A back tap closes the screen.
 */
package com.mj.page.act;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.LiveRuleActivityBinding;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告指南
 */
public class MJLiveRuleActivity extends BaseActivity {


    public TextView titleView;
    public TextView contentView;

    @Override
    public void initData() {
        View child = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        LiveRuleActivityBinding binding = LiveRuleActivityBinding.bind(child);
        titleView = findViewById(R.id.tv_title);
        contentView = binding.contentView;
        findViewById(R.id.rl_back).setOnClickListener(this::onClick);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        initStatusBar();

        String content = getIntent().getStringExtra("tag");
        String url;
        // "1" selects the conduct standard and "2" the live service agreement; because the
        // comparison starts from the literal, a missing tag (null) falls through to the management
        // rules instead of throwing.
        if ("1".equals(content)) {
            titleView.setText(getString(com.mobile.auth.R.string.app_name) + "平台行为规范");
            url = BaseNetWorkAllApi.APP_PLATFORMCONDUCTSTANDARD;
        } else if ("2".equals(content)) {
            titleView.setText(getString(com.mobile.auth.R.string.app_name) + "直播开通服务协议");
            url = BaseNetWorkAllApi.APP_LIVESERVICEAGREEMENT;
        } else {
            titleView.setText(getString(com.mobile.auth.R.string.app_name) + "直播管理规则");
            url = BaseNetWorkAllApi.APP_LIVEMANAGEMENTSTANDARD;
        }
        titleView.setTextColor(getResources().getColor(R.color.white));
        EasyHttp.post(url)
                .execute(new SimpleCallBack<String>() {
                    // Request failures are ignored, and the content view keeps whatever it already
                    // showed.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {

                            JSONObject json = new JSONObject(s);
                            // optInt yields 0 when the key is absent, so a reply without "code"
                            // also takes this path.
                            int code = json.optInt("code");
                            if (code == 0) {
                                JSONObject data = json.optJSONObject("data");
                                String text = data.optString("text");
                                // The "text" field holds HTML, which is rendered as styled text
                                // rather than shown as markup.
                                contentView.setText(Html.fromHtml(text));

                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Only the back button is wired to this handler; any other id is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mj_activity_live_rule;
    }
}
