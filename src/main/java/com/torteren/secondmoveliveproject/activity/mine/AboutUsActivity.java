/*
 * Shows an about screen with the app name and a fixed version label, and routes taps on its rows
 * to other screens. The three rule rows open LiveRuleActivity with different tags, the two
 * agreement rows open WebViewActivity with a URL and title, the service row opens the dialer and
 * the back button closes the screen. initData must run before initView, which uses the binding and
 * the title view it finds.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.yuxin.jinyun.R;

import databinding.AboutUsBinding;

public class AboutUsActivity extends BaseActivity {

    AboutUsBinding binding;
    TextView tv_title;
    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
        binding=AboutUsBinding.bind(((ViewGroup)findViewById(android.R.id.content)).getChildAt(0));
        tv_title=findViewById(R.id.tv_title);

    }

    @Override
    public void initView() {
        tv_title.setText("关于我们");
        // The app name comes from a string resource in the com.mobile.auth R class, not this app's
        // own R; the version suffix is a fixed literal.
        binding.tvVersion.setText(getResources().getString(com.mobile.auth.R.string.app_name)+"V40.2.0");
        findViewById(R.id.rl_back).setOnClickListener(this::onClick);
        binding.llYonghuxieyi.setOnClickListener(this::onClick);
        binding.llYinsixieyi.setOnClickListener(this::onClick);
        binding.llRule.setOnClickListener(this::onClick);

        binding.llLiveRule.setOnClickListener(this::onClick);
        binding.llLiveManageRule.setOnClickListener(this::onClick);
        binding.llService.setOnClickListener(this::onClick);
    }


    /**
     * One handler for every row. The three rule rows are tested first, and each sends a different
     * tag to LiveRuleActivity (llRule 1, llLiveRule 2, llLiveManageRule 3); any other id falls
     * through to the switch.
     */
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.llLiveManageRule) {
            startActivity(new Intent(this, LiveRuleActivity.class).putExtra("tag", "3"));
        } else {
            if (id != R.id.llLiveRule) {
                if (id != R.id.llRule) {
                    switch (id) {
                        case R.id.llService:
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call, so no call permission is needed.
                            Intent intent_dial = new Intent(Intent.ACTION_DIAL);
                            intent_dial.setData(Uri.parse("tel:10000000000"));
                            startActivity(intent_dial);
                            break;
                        case R.id.ll_yinsixieyi:
                            Intent intent_yinsixieyi = new Intent(AboutUsActivity.this, WebViewActivity.class);
                            intent_yinsixieyi.putExtra("url", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT);
                            intent_yinsixieyi.putExtra("title", "隐私协议");

                            startActivity(intent_yinsixieyi);
                            break;
                        case R.id.ll_yonghuxieyi:
                            Intent intent_yonghu = new Intent(AboutUsActivity.this, WebViewActivity.class);
                            intent_yonghu.putExtra("url", BaseNetWorkAllApi.HTML_USER_AGREEMENT);
                            intent_yonghu.putExtra("title", "用户协议");
                            startActivity(intent_yonghu);
                            break;
                        case R.id.rl_back:
                            finish();
                            break;
                    }
                } else {
                    startActivity(new Intent(this, LiveRuleActivity.class).putExtra("tag", "1"));

                }
            } else {
                startActivity(new Intent(this, LiveRuleActivity.class).putExtra("tag", "2"));

            }
        }
    }

}
