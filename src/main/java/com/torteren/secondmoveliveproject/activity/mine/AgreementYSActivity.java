/*
 * Displays a single agreement text fetched from the server, and ARouter can also reach it at
 * "/web/agreement". initData reads the "title" extra and shows it in the title bar, then
 * loadAgreement uses the same value to pick the endpoint and the JSON field. The user agreement is
 * rendered with Html.fromHtml and the privacy text with RichText, both into tvContent. A loading
 * indicator is shown before the request and dismissed in both callbacks.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;

import databinding.ActivityAgreementYSBinding;

@Route(path = "/web/agreement")
public class AgreementYSActivity extends BaseActivity {
    public ActivityAgreementYSBinding binding;
    public TextView titleView;
    public String agreementTitle;
    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_y_s;
    }

    @Override
    public void initData() {
        binding = ActivityAgreementYSBinding.bind(findViewById(R.id.all_linyout));
        // Callers must supply this extra, because loadAgreement calls equals on it. If it is
        // missing, the "" + concatenation puts the text "null" in the title bar.
        agreementTitle = getIntent().getStringExtra("title");
        setupTitleBarSimple("" + agreementTitle, "", true);
        titleView = findViewById(R.id.tv_title);
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        loadAgreement();
    }

    public void loadAgreement() {
        showLoading2();
        // Only an exact match with the user agreement string selects that endpoint; any other
        // title falls through to the privacy endpoint.
        EasyHttp.post(agreementTitle.equals("用户协议") ? BaseNetWorkAllApi.APP_yonghuxieyi : BaseNetWorkAllApi.APP_yinsixieyi)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        try {
                            JSONObject json = new JSONObject(t);
                            // getString converts a numeric code to text, so a JSON 0 compares
                            // equal to "0". A nonzero code leaves the content empty and shows no
                            // toast.
                            if (json.getString("code").equals("0")) {
                                String string = json.getString("data");
                                // The "data" value is read back as a string and parsed a second
                                // time to get at the agreement field.
                                JSONObject jsonObject = new JSONObject(string);
                                if (agreementTitle.equals("用户协议")) {
                                    String yonghuxieyi = jsonObject.getString("yonghuxieyi");
                                    binding.tvContent.setText(Html.fromHtml(yonghuxieyi));
                                } else {
                                    String yinsixieyi = jsonObject.getString("yinsixieyi");
                                    RichText.fromHtml(yinsixieyi).into(binding.tvContent);
                                }
                            }
                        } catch (JSONException e) {
                            // Any parse failure, including a missing agreement field, ends up here
                            // and shows the load-failed toast.
                            e.printStackTrace();
                            Toast.makeText(AgreementYSActivity.this, "协议加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A network error only hides the loading indicator and shows no message.
                        dismissLoading();
                    }
                });
    }
}
