/*
 * Edits one piece of text and submits it as the user's signature. initData picks the title from
 * the "type" extra and turns the title bar's right text view into a save button. save rejects
 * empty input and otherwise posts the text. On response code 0 the text goes back to the caller
 * under "Result" with RESULT_OK, and the screen closes. initView keeps a character counter beside
 * the input up to date.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import app.binding.EditQianMingBinding;
import app.matchui.ToastUtils;

public class EditQianMingActivity extends BaseActivity {

    private EditQianMingBinding binding;
    TextView saveButton;
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_qian_ming;
    }

    @Override
    public void initData() {
        binding = EditQianMingBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        // The "type" extra picks one of three titles. Any other value leaves the title bar without
        // setup here.
        String type = getIntent().getStringExtra("type");
        if (type.equals("singer")){
            setupTitleBarSimple("个性签名", "", true);
        } else if (type.equals("family_name")) {
            setupTitleBarSimple("家族名称", "", true);
        }else if (type.equals("family_noticy")) {
            setupTitleBarSimple("家族公告", "", true);
        }

        // The save button is the title bar's right text view, relabelled and made visible here.
        saveButton = findViewById(R.id.tilt_right_tv);
        saveButton.setText("保存");
        saveButton.setVisibility(View.VISIBLE);
        // 设置右侧按钮的点击监听
        saveButton.setOnClickListener(this::onSaveClick);
    }
    private void onSaveClick(View view) {
        save();
    }


    public void save() {
        String text = binding.contentEdit.getText().toString();
        // TextUtils.isEmpty rejects only an empty string, so input made only of spaces still
        // passes and is sent unchanged.
        if (TextUtils.isEmpty(text)){
            ToastUtils.showToastOnAnyThread("请输入内容");
        }else {
            submitSignature();

        }
    }
    private void submitSignature() {
        showLoading2();
        // The text is read from the edit field again at send time, so edits made after tapping
        // save are what gets posted.
        EasyHttp.post(BaseNetWorkAllApi.APP_upmysign)
                .params("mysign", binding.contentEdit.getText().toString())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        try {
                            org.json.JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // On code 0 the text currently in the field is returned as the result
                            // before finish. The msg toast below is shown on success and on
                            // failure alike.
                            if (code==0){
                                setResult(RESULT_OK,new Intent().putExtra("Result",binding.contentEdit.getText().toString()));
                                finish();
                            }
                            ToastUtils.showToastOnAnyThread(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });

    }

    @Override
    public void initView() {

        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter uses the trimmed length, so leading and trailing spaces don't count.
                // For example, "  ab " shows 2/50.
                String trimmedString = editable.toString().trim();
                if (trimmedString.length() > 0) {
                    // The toast fires only when the trimmed length is exactly 50. This watcher
                    // does not limit the input itself.
                    if (trimmedString.length()==50){
                        ToastUtils.showToastOnAnyThread("最多输入50字");
                    }
                    binding.countText.setText(trimmedString.length() + "/50");
                }
            }
        });
    }
}
