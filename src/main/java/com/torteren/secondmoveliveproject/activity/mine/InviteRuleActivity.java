/*
 * Shows one of two rule texts, chosen by the "tag" intent extra. The value "charge" selects the
 * charm agreement endpoint and its title; any other value selects the invite rules. The title is
 * set at once, and the same tag later picks which field of the response's "data" object is passed
 * to RichText for tvContent. Network errors and non-zero codes leave the content empty.
 */
package com.torteren.secondmoveliveproject.activity.mine;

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

import app.binding.InviteRuleBinding;

public class InviteRuleActivity extends BaseActivity {

    public InviteRuleBinding binding;
    /**
     * Looked up by id, not through the binding, because the title view lives in the header layout.
     */
    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_rule;
    }

    @Override
    public void initData() {
        binding = InviteRuleBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        titleView = findViewById(R.id.tv_title);

        // The header back button closes the screen.
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        String tag = getIntent().getStringExtra("tag");
        String net, title;
        // Only the exact string "charge" selects the charm endpoint; every other value falls to
        // the invite rules.
        if (tag.equals("charge")) {
            net = BaseNetWorkAllApi.APP_CHARMGREEMENT;
            title = "如何提升圈值";
        } else {
            net = BaseNetWorkAllApi.APP_INVITEGREEMENT;
            title = "邀请规则";

        }
        titleView.setText(title);

        EasyHttp.post(net).execute(new SimpleCallBack<String>() {
            // Holds the text extracted from the last successful response.
            public String content;

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt yields 0 when "code" is absent, so a response without a code takes
                    // the success branch.
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        // The tag is checked again here, so the field read always matches the
                        // endpoint chosen above, for example "charge" reads "charmgreement".
                        if (tag.equals("charge")) {
                            content = jsonObject.optJSONObject("data").optString("charmgreement");
                        } else {
                            content = jsonObject.optJSONObject("data").optString("invitegreement");
                        }

                        RichText.fromHtml(content).into(binding.tvContent);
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
