/*
 * Shows the account and security screen and routes each of its rows. The two password rows open
 * their setup screens, and withdrawal settings opens AddCardActivity. The youth mode row first
 * asks the server for the mode state and opens one of two screens based on the answer. The logout
 * row asks for confirmation before posting a write-off request that, on success, logs the user out
 * and closes this screen.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.torteren.secondmoveliveproject.activity.login.AmendPassWordActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeOpenActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.dialog.SystemTipDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

import databinding.AccountSafetyBinding;

public class AccountSafetyActivity extends BaseActivity {

    AccountSafetyBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    public void initData() {
        binding=AccountSafetyBinding.bind(((ViewGroup)findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("账户与安全","",true);

        // The row is only hidden and its click listener is still set in initView; GONE also
        // removes its space from the layout.
        if(AppConfig.hideWithdrawal){
            binding.llWithdrawalSettings.setVisibility(View.GONE);

        }
    }

    @Override
    public void initView() {
        binding.llAmendPassword.setOnClickListener(v -> onAmendPasswordClick(v));
        binding.llPayPassword.setOnClickListener(v -> onPayPasswordClick(v));
        binding.llYouthMode.setOnClickListener(this::onClick);
        binding.llLogout.setOnClickListener(this::onClick);
        binding.llWithdrawalSettings.setOnClickListener(this::onClick);
    }


    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.llWithdrawalSettings) {

            startActivity(new Intent(AccountSafetyActivity.this, AddCardActivity.class));


        } else if (id == R.id.llYouthMode) {
            requestYouthModeStatus();
        } else if (id == R.id.llLogout) {
            // The write-off request is made only from the dialog's confirm callback.
            SystemTipDialog.show(AccountSafetyActivity.this,
                    getResources().getString(R.string.write_off),
                    new SystemTipDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AccountSafetyActivity.this.requestWriteOff();
                        }
                    }
            );
        }
    }


    private void requestYouthModeStatus() {
        // Failures are ignored in onError, so a network error opens no screen.
        EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException apiException) {

            }

            @Override
            public void onSuccess(String t) {
                new StringBuilder().append("===青少年模式===").append(t);
                try {
                    JSONObject json = new JSONObject(t);
                    // optInt yields 0 when code is absent, so a reply without a code is treated as
                    // success.
                    if (json.optInt("code") == 0) {
                        JSONObject data = json.optJSONObject("data");
                        // A missing youngMode never equals "0", so that case opens
                        // YouthModeActivity; only an explicit "0" opens YouthModeOpenActivity.
                        if("0".equals(data.optString("youngMode"))){
                            startActivity(new Intent(AccountSafetyActivity.this, YouthModeOpenActivity.class).putExtra("status", "youngMode"));
                        }else{
                            startActivity(new Intent(AccountSafetyActivity.this, YouthModeActivity.class).putExtra("status", "youngMode"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Public entry points used by the click helpers below; each one just starts its screen.
     */
    public void openAmendPassword() {
        this.startActivity(new Intent(this, AmendPassWordActivity.class));
    }

    public void openSetPayPassword() {
        this.startActivity(new Intent(this, SetPayPassWordActivity.class));
    }

    private void onAmendPasswordClick(View v) {
        openAmendPassword();
    }

    private void onPayPasswordClick(View v) {
        openSetPayPassword();
    }


    /**
     * Posts the write-off request with no parameters; the user is logged out locally only once the
     * server answers with code 0.
     */
    private void requestWriteOff() {
        EasyHttp.post(BaseNetWorkAllApi.APP_WRITEOFF).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException apiException) {
            }

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject json = new JSONObject(t);
                    if (json.optInt("code") == 0) {
                        BaseActivity.logout2(AccountSafetyActivity.this);
                        AccountSafetyActivity.this.finish();

                    } else {
                        // Any other code leaves the user signed in and shows the server's msg as a
                        // toast.
                        ToastUtil.toastShortMessage(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
