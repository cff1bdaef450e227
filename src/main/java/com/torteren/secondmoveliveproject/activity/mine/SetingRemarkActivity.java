/*
 * Edits the remark shown for another user, whose user id, current remark and IM id come in as
 * intent extras. Saving posts the trimmed text to the server. On code 0 it posts a RemarkEvent and
 * a toast, then asks the IM friendship manager to add the IM id as a friend. Once that succeeds it
 * stores the same text as the IM friend remark. The screen closes only after that last IM step
 * succeeds.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.event.RemarkEvent;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.yuxin.jinyun.R;

import org.json.JSONObject;

import app.matchui.ToastUtils;

import app.binding.SetingRemarkBinding;

import bus.EventBusHelper;

public class SetingRemarkActivity extends BaseActivity {
    public SetingRemarkBinding binding;
    public String userId;
    public String remark;
    public int imId;
    public TextView saveButton;
    @Override
    public void initData() {
        binding = SetingRemarkBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("设置备注","",true);
        saveButton = ((TextView) findViewById(R.id.tilt_right_tv));
        saveButton.setText("保存");
        saveButton.setVisibility(View.VISIBLE);
        // The extras use the keys userid, remark and imId; a missing imId becomes 0 and is later
        // sent to the IM calls as the user id "0".
        userId = getIntent().getStringExtra("userid");
        remark = getIntent().getStringExtra("remark");
        imId = getIntent().getIntExtra("imId",0);
        // A null or empty remark leaves the input blank.
        binding.etRemark.setText(!TextUtils.isEmpty(remark) ? remark : "");
    }

    @Override
    public void initView() {
        // saveButton is looked up in initData, so this has to run after initData.
        saveButton.setOnClickListener(this::onSaveClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seting_remark;
    }

    private void onSaveClick(View view) {
        saveRemark();
    }

    public final void saveRemark() {
        // Trimming means an all-space entry is sent as an empty string; the value is final because
        // the nested IM callbacks read it.
        final String content = binding.etRemark.getText().toString().trim();
        showLoading2();
        EasyHttp.post(BaseNetWorkAllApi.APP_REMARK)
                .params("userid", userId)
                .params("content", content).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showToastOnAnyThread(e.getMessage() + "");
                SetingRemarkActivity.this.dismissLoading();
            }

            @Override
            public void onSuccess(String t) {
                SetingRemarkActivity.this.dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (jsonObject.getInt("code") == 0){
                        // The event and success toast go out as soon as the server accepts, before
                        // any IM call, so they are sent even when a later IM step fails.
                        EventBusHelper.getDefault().post(new RemarkEvent(content));
                        ToastUtils.showToastOnAnyThread("备注成功");
                        // The IM user id is the int imId as text, e.g. imId 1024 gives "1024"; the
                        // same string is used again for setFriendInfo.
                        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication("" + imId);
                        application.setAddType(1);
                        V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                            @Override
                            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                                V2TIMFriendInfo v2Info = new V2TIMFriendInfo();
                                v2Info.setUserID("" + imId);
                                v2Info.setFriendRemark(content);
                                // A failure from here on leaves the screen open: setFriendInfo
                                // failure shows a toast, while addFriend failure only prints desc
                                // to standard output.
                                V2TIMManager.getFriendshipManager().setFriendInfo(v2Info, new V2TIMCallback() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        ToastUtils.showToastOnAnyThread("聊天备注失败");
                                    }
                                    @Override
                                    public void onSuccess() {
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void onError(int code, String desc) {
                                System.out.println(desc);
                            }
                        });
                    }else {
                        // A non-zero code shows the server's msg and skips the event and IM steps;
                        // a reply that is not JSON is only logged.
                        ToastUtils.showToastOnAnyThread(jsonObject.getString("msg") + "");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
