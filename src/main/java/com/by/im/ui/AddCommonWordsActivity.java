/*
 * Lets the user type a phrase and post it to the server as a new common phrase. The screen closes
 * only when the server answers with code 0; in every other case it stays open with the text still
 * in the box, so the user can try again.
 */
package com.by.im.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.base.BaseActivityNew;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ToastUtils;

/**
 * Adds one of the user's own common phrases (the "+" of the common-words sheet). The sheet lists
 * them again from APP_EXPRESSIONSLIST the next time it opens.
 */
public class AddCommonWordsActivity extends BaseActivityNew {

    /**
     * The phrase input, bound in onCreate; save() reads it on each tap.
     */
    private EditText etContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_common_words);
        ((TextView) findViewById(R.id.tv_title)).setText("添加常用语");
        // Back closes the screen without sending anything.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Trimming first means input of only spaces counts as empty and is refused before any
        // request is made.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastOnAnyThread("请输入常用语");
            return;
        }
        // The trimmed text is posted as the single param "content"; the reply is read as a raw
        // JSON string in onSuccess.
        EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSADD).params("content", content)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A request that fails before a reply arrives shows the exception's
                        // message and leaves the screen open.
                        ToastUtils.showToastOnAnyThread(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            // A missing "code" reads as 0 through optInt, so a reply without it
                            // also closes the screen; for any other code, optString gives the
                            // server's "msg", or an empty string when there is none.
                            if (json.optInt("code") == 0) {
                                finish();
                            } else {
                                ToastUtils.showToastOnAnyThread(json.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON is only logged, so the screen stays open
                            // without a message.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
