/*
 * Edits the user's nickname. The title bar's right-hand text is turned into a save button that
 * runs checkAndSubmit. Blank input, including input of spaces only, gets a prompt toast; otherwise
 * submitNickname posts the trimmed nickname with an access token and timestamp. When the server
 * returns code 0, the trimmed value is returned to the caller under "Result" with RESULT_OK and
 * the screen closes. The server's msg is toasted in every case where the JSON parses.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import databinding.ActivityAmentNameBinding;
import app.matchui.ToastUtils;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AmentNameActivity extends BaseActivity {
    public ActivityAmentNameBinding binding;
    /**
     * This is the shared title bar's right-hand text view, reused here as the save button.
     */
    public TextView rightTitleView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_ament_name;
    }

    @Override
    public void initData() {
        binding = ActivityAmentNameBinding.bind(findViewById(R.id.all_linyout));
        setupTitleBarSimple("设置昵称", "", true);
        rightTitleView = findViewById(R.id.tilt_right_tv);
        rightTitleView.setText("保存");
        rightTitleView.setVisibility(View.VISIBLE);
        // All wiring happens in initData, which is why initView is left empty.
        rightTitleView.setOnClickListener(this::onSaveClick);
    }

    @Override
    public void initView() {

    }
    private void onSaveClick(View view) {
        checkAndSubmit();
    }

    /**
     * 校验输入Tips
     */
    public void checkAndSubmit() {
        // The empty check uses the trimmed text, the same value that is sent.
        if (TextUtils.isEmpty(binding.etNickname.getText().toString().trim())) {
            ToastUtils.showToastOnAnyThread("请输入昵称");
        } else {
            submitNickname();
        }
    }

    /**
     * 提交修改
     */
    public final void submitNickname() {
        showLoading2();
        EasyHttp.post(BaseNetWorkAllApi.APP_upnick).params("nick",binding.etNickname.getText().toString().trim())
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        try {
                            JSONObject json=new JSONObject(t);
                            // getInt and getString throw JSONException if "code" or "msg" is
                            // missing. That exception is caught below and its message is toasted
                            // instead.
                            int code=json.getInt("code");
                            String message=json.getString("msg");
                            if (code==0){
                                // The "Result" extra holds the trimmed text, the same value that
                                // was sent.
                                setResult(Activity.RESULT_OK,new Intent().putExtra("Result", binding.etNickname.getText().toString().trim()));
                                AmentNameActivity.this.finish();
                            }
                            // Runs for both success and failure, so the server's msg is shown
                            // after finish as well as when the save is refused.
                            ToastUtils.showToastOnAnyThread(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToastOnAnyThread(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        // A network failure keeps the screen open with the entered text, so the
                        // user can tap save again.
                        ToastUtils.showToastOnAnyThread(e.getMessage());
                    }
                });
    }
}
