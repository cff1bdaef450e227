/*
 * Drives the SMS-code step shared by code login, password recovery and phone binding, chosen by
 * the "type" extra. initView reads the intent extras and immediately requests a code, starting a
 * 60-second resend countdown on success. The code field's completion listener then routes the
 * entered code: "find" forwards it to ResetPasswordActivity, "bind" posts it with the third-party
 * token, and anything else logs in. Both login and bind hand the raw success response to
 * saveLoginAndNavigate. That method stores the user in UserInfoHelper, the local database and
 * SharedPreferences before choosing the next screen.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ToastUtils;
import app.matchui.VerifyCodeTimer;

import app.binding.VerifyCodeBinding;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import navigation.RouteNavigator;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;

/**
 * Class: GetCodeActivity<br>
 * Description: 验证码获取/登录页面<br>
 */
public class GetCodeActivity extends BaseActivity {

    private VerifyCodeBinding binding;

    /**
     * Holds the countdown from the latest successful requestCode so onDestroy can cancel it. It
     * stays null until a send succeeds.
     */
    private VerifyCodeTimer timer;

    private String ticket;
    private String randStr;
    private String phone;
    private String type;

    /**
     * Set only when type is "bind". bindThirdAccount reads these values, and they stay null in the
     * other flows.
     */
    private String loginType;
    private String thirdToken;

    /**
     * Endpoint chosen by requestCode on each call and used within that same call.
     */
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_code;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {

        // In this screen binding is assigned in initView rather than initData. It must come before
        // requestCode and the listener below, because both use it.
        binding = VerifyCodeBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        ticket = getIntent().getStringExtra("ticket");
        randStr = getIntent().getStringExtra("randstr");
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");

        // For example, type "bind" reads both third-party extras, while "find" or "codeLogin"
        // leaves them null.
        if ("bind".equals(type)) {

            loginType = getIntent().getStringExtra("loginType");
            thirdToken = getIntent().getStringExtra("thirdToken");
        }

        // A code is requested as soon as the screen opens, so the screen that opens this one does
        // not send a code itself. The resend link calls the same method.
        requestCode();

        // 验证码输入完成监听
        binding.codeEdit.setOnTextChangeListener((input, isComplete) -> {

            // The flows start only once the field reports it is complete, and input then holds the
            // whole code.
            if (isComplete) {

                // For "find" nothing is sent to the server here. The code travels to
                // ResetPasswordActivity along with ticket and randstr, and this screen closes.
                if (!TextUtils.isEmpty(type) && "find".equals(type)) {
                    // 找回密码流程
                    startActivity(new Intent(GetCodeActivity.this, ResetPasswordActivity.class)
                            .putExtra("phone", phone)
                            .putExtra("code", input)
                            .putExtra("ticket", ticket)
                            .putExtra("randstr", randStr));
                    finish();
                } else if (!TextUtils.isEmpty(type) && "bind".equals(type)) {
                    // 绑定手机号流程
                    bindThirdAccount(input);
                } else {
                    // 普通登录流程
                    loginWithCode(input);
                }

            }
        });

        findViewById(R.id.rl_back).setOnClickListener(this::onClick);
        binding.timeText.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {

        final int viewId = view.getId();
        if (viewId == R.id.rl_back) {

            finish();
        } else if (viewId == R.id.tvTime) {

            onResendClick();
        }
    }

    public final void onResendClick() {

        // Resending repeats the same request, including the endpoint choice by type.
        requestCode();
    }

    public final void loginWithCode(String code) {

        showLoadingMessage("登录中");

        // loginType is fixed at "2" for this login, and code is the completed input from the code
        // field.
        EasyHttp.post(BaseNetWorkAllApi.APP_login)
                .params("loginname", phone)
                .params("loginType", "2")
                .params("code", code)
                .params("ticket", ticket)
                .params("andstr", randStr)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String strData) {

                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(strData);
                            // Here code is parsed with getInt, so the test is numeric. Only a
                            // failure toasts msg, because success moves on to another screen.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            if (code == 0) {

                                // The whole raw response is passed on so saveLoginAndNavigate can
                                // parse it into LoginUserBean.
                                saveLoginAndNavigate(strData);
                            } else {

                                ToastUtils.showToastOnAnyThread(msg);
                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                        dismissLoading();
                        ToastUtils.showToastOnAnyThread(e.getMessage());
                    }
                });
    }

    public final void requestCode() {

        // Only "codeLogin" uses the login-code endpoint. "find", "bind" and any other type use
        // APP_GetCode.
        if (type.equals("codeLogin")) {

            url = BaseNetWorkAllApi.APP_SEND_LOGIN_CODE;
        } else {

            url = BaseNetWorkAllApi.APP_GetCode;
        }

        showLoading2();
        EasyHttp.post(url)
                .params("loginname", phone)
                .params("ticket", ticket)
                .params("andstr", randStr)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String strData) {

                        dismissLoading();
                        try {

                            JSONObject jsonObject = new JSONObject(strData);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (code.equals("0")) {

                                // 60000 ms at 1000 ms steps gives 60 ticks on timeText. A resend
                                // after a success replaces timer with a fresh countdown.
                                timer = new VerifyCodeTimer(GetCodeActivity.this, 60000, 1000, binding.timeText);
                                timer.start();

                                // The phone line becomes visible only after a successful send,
                                // showing the number prefixed by "+".
                                binding.phoneText.setVisibility(View.VISIBLE);
                                binding.phoneText.setText("验证码已发送至 +" + phone);
                            }
                            ToastUtils.showToastOnAnyThread(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                        dismissLoading();
                        ToastUtils.showToastOnAnyThread(e.getMessage());
                    }
                });
    }

    public final void bindThirdAccount(String code) {

        showLoading2();
        // This request omits the accessToken and timeStamp options used by the other requests in
        // this screen. loginType is sent as thirdType, and the completed code is sent as
        // mobileCode.
        EasyHttp.post(BaseNetWorkAllApi.APP_THIRDTOKENREGISTER)
                .params("thirdType", loginType)
                .params("thirdToken", thirdToken)
                .params("loginname", phone)
                .params("mobileCode", code)
                .params("ticket", ticket)
                .params("andstr", randStr)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String strData) {

                        dismissLoading();
                        try {

                            JSONObject jsonObject = new JSONObject(strData);
                            int intCode = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // Same handling as loginWithCode: a zero code stores the session, and
                            // any other value toasts msg.
                            if (intCode == 0) {

                                saveLoginAndNavigate(strData);
                            } else {

                                ToastUtils.showToastOnAnyThread(msg);
                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                        dismissLoading();
                        ToastUtils.showToastOnAnyThread(e.getMessage());
                    }
                });
    }

    public final void saveLoginAndNavigate(String response) {

        // Parses the full response body. The getters used below assume that data and data.user are
        // present.
        Gson gson = new Gson();
        LoginUserBean loginUserBean = gson.fromJson(response, LoginUserBean.class);

        UserInfoHelper.saveUserInfo(this, loginUserBean);
        // Rows go to the session named "USER_DATA_BEAN". insertOrReplace below writes the row
        // assembled in the following lines.
        UserDataBeanDao userDataDao = DatabaseHelper.getDaoSession(getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();

        // Most values are stringified with "" +, so a null getter result is stored as the text
        // "null". For example, a missing pic becomes "null".
        UserDataBean userDataBean = new UserDataBean();
        // This 1 is overwritten further down by the user's own states value, because the later
        // setter call wins.
        userDataBean.setStates(1);
        userDataBean.setToken("" + loginUserBean.getData().getToken());
        userDataBean.setCharmvalue("" + loginUserBean.getData().getUser().getCharmvalue());
        userDataBean.setCode("" + loginUserBean.getData().getUser().getCode());
        userDataBean.setCreatetime("" + loginUserBean.getData().getUser().getCreatetime());
        userDataBean.setDiamonds("" + loginUserBean.getData().getUser().getDiamonds());
        userDataBean.setDongtai("" + loginUserBean.getData().getUser().getDongtai());
        userDataBean.setDongtaiall("" + loginUserBean.getData().getUser().getDongtaiall());
        userDataBean.setEndonlinetime("" + loginUserBean.getData().getUser().getEndonlinetime());
        userDataBean.setFansnumall("" + loginUserBean.getData().getUser().getFansnumall());
        userDataBean.setFriendmessage("" + loginUserBean.getData().getUser().getFriendmessage());
        userDataBean.setGiftfunction("" + loginUserBean.getData().getUser().getGiftfunction());
        userDataBean.setGuanzhu("" + loginUserBean.getData().getUser().getGuanzhu());
        userDataBean.setInvitationcode("" + loginUserBean.getData().getUser().getInvitationcode());
        userDataBean.setJinbi("" + loginUserBean.getData().getUser().getJinbi());
        userDataBean.setLoginname("" + loginUserBean.getData().getUser().getLoginname());
        userDataBean.setMessagealert("" + loginUserBean.getData().getUser().getMessagealert());
        userDataBean.setMi("" + loginUserBean.getData().getUser().getMi());
        userDataBean.setNearfunction("" + loginUserBean.getData().getUser().getNearfunction());
        userDataBean.setOnlinestatus("" + loginUserBean.getData().getUser().getOnlinestatus());
        userDataBean.setPic("" + loginUserBean.getData().getUser().getPic());
        userDataBean.setSex("" + loginUserBean.getData().getUser().getSex());
        userDataBean.setShipinstate("" + loginUserBean.getData().getUser().getShipinstate());
        userDataBean.setShipinzb("" + loginUserBean.getData().getUser().getShipinzb());
        userDataBean.setStates(loginUserBean.getData().getUser().getStates());
        userDataBean.setTeenagers("" + loginUserBean.getData().getUser().getTeenagers());
        userDataBean.setUsercode("" + loginUserBean.getData().getUser().getUsercode());
        userDataBean.setYinpinzb("" + loginUserBean.getData().getUser().getYinpinzb());
        userDataBean.setId(loginUserBean.getData().getUser().getId());
        userDataBean.setTengxuncode(loginUserBean.getData().getUser().getTengxuncode());
        userDataBean.setFansnum(loginUserBean.getData().getUser().getFansnum());
        userDataBean.setLat("" + loginUserBean.getData().getUser().getLat());
        userDataBean.setLon("" + loginUserBean.getData().getUser().getLon());
        userDataBean.setIswanshan(loginUserBean.getData().getUser().getIswanshan());
        userDataDao.insertOrReplace(userDataBean);

        // The token is saved to SharedPreferences after the database row is written, so both
        // stores hold the same token once this method returns.
        SharedPreferencesUtils.saveString(GetCodeActivity.this, "token", loginUserBean.getData().getToken());

        LoginUserBean.DataBean.UserBean user = loginUserBean.getData().getUser();
        // The profile page opens when iswanshan is 2, or for a user with sex 2, isReal 0 and
        // isConstraintReal 1. For example, iswanshan 1, sex 2, isReal 0 and isConstraintReal 1
        // takes the first branch, while sex 1 with iswanshan 1 goes to the main page.
        if (loginUserBean.getData().getUser().getIswanshan() == 2
                || (user.getSex() == 2 && user.isReal == 0 && user.isConstraintReal == 1)) {

            // This branch does not finish, so this screen stays underneath the profile page. The
            // main-page branch does finish.
            startActivity(new Intent(this, PerfecttheinformationActivity.class).putExtra("type", "codeLogin"));
        } else {

            RouteNavigator.openMainPage(this);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown started by requestCode before the views go away. timer is null when
        // no send succeeded.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
