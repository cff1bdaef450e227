/*
 * Fetches the contact-us text from the server and renders it as HTML into the bound content view.
 * initData binds the layout and sets the title bar, and initView starts the single POST, whose
 * success callback needs that binding to exist already. A response with code 0 is rendered; any
 * other code shows the server's msg as a toast.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import org.json.JSONObject;

import app.binding.ContactUsBinding;
import app.matchui.ToastUtils;

public class ContactUsActivity extends BaseActivity {

    private ContactUsBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initData() {
        // The binding is rooted at the vip_pay view rather than at the content root, so the layout
        // must contain that id.
        binding = ContactUsBinding.bind(findViewById(R.id.vip_pay));
        setupTitleBarSimple("联系我们","",true);
    }

    @Override
    public void initView() {
        loadContactUs();
    }
    private void loadContactUs(){
        EasyHttp.post(BaseNetWorkAllApi.APP_lianxiwomen)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String t) {
                        // Loading is dismissed before parsing, so the indicator clears even if the
                        // JSON below throws.
                        dismissLoading();
                        try {
                            org.json.JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            if (code==0) {

                                String data = jsonObject.getString("data");
                                // data is read as a string and parsed again, so a nested object
                                // such as {"code":0,"data":{"lianxi":"<p>..</p>"}} ends up in
                                // dataJson.
                                org.json.JSONObject dataJson = new JSONObject(data);
                                final String lianxi = dataJson.getString("lianxi");
                                com.zzhoujay.richtext.RichText.fromHtml(lianxi).into(binding.content);
                            }else {
                                ToastUtils.showToastOnAnyThread("" + jsonObject.getString("msg"));

                            }
                            } catch (Exception e) {
                            // Any parse failure, including a missing lianxi key, is only logged,
                            // and the content view keeps its previous text.
                            e.printStackTrace();
                            }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });
    }
}
