/*
 * Trades a one-key phone login token for an app session. initView sets up PhoneNumberAuthHelper
 * and asks it for a token. On success, quickLogin posts the token to APP_QUICK_LOGIN, and a code 0
 * reply goes to saveLoginUser, which stores the user and opens the next page. A failed token, a
 * failed request or a non-zero reply each hand over to the default login page, and every one of
 * these paths finishes this activity.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ToastUtils;
import navigation.RouteNavigator;

/**
 * Where a logout lands (BaseActivity.performLogout, an expired token on the main page): the
 * one-key phone login, as on the splash. A one-key token goes to APP_QUICK_LOGIN and the user is
 * saved and routed as after any login; when one-key login is unavailable or fails, it hands over
 * to the login page and closes. Codes 700000/700001 (the user left the one-key page) only close.
 */
public class QuickLoginActivity extends BaseActivity {

    public PhoneNumberAuthHelper authHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The listener is passed in at creation, so both callbacks reach authHelper through the
        // field. The field is already set by the time getLoginToken below triggers them.
        authHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenFailed(String s) {
                authHelper.hideLoginLoading();
                // Stays empty when the failure text is not valid JSON. An empty code counts as a
                // real failure and the login page opens; only 700000 and 700001 skip it.
                String code = "";
                try {
                    code = TokenRet.fromJson(s).getCode();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!"700000".equals(code) && !"700001".equals(code)) {
                    RouteNavigator.openDefaultLogin(QuickLoginActivity.this);
                }
                finish();
            }

            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    // Only 600000 carries a token to exchange. Any other code returns here without
                    // closing the page.
                    if ("600000".equals(ret.getCode())) {
                        authHelper.hideLoginLoading();
                        quickLogin(ret.getToken());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // The SDK key is set before getLoginToken is called. 1000 is the timeout handed to the SDK
        // for that request.
        authHelper.setAuthSDKInfo(BaseConstants.SDKALYAPPID);
        authHelper.getLoginToken(this, 1000);
    }

    private void quickLogin(String accessToken) {
        EasyHttp.post(BaseNetWorkAllApi.APP_QUICK_LOGIN)
                .params("accessToken", accessToken)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        authHelper.quitLoginPage();
                        // An unreadable reply becomes an empty object, so optInt yields -1 and it
                        // is handled like an error reply: the toast text is empty and the login
                        // page opens.
                        JSONObject json;
                        try {
                            json = new JSONObject(t);
                        } catch (JSONException e) {
                            json = new JSONObject();
                        }
                        if (json.optInt("code", -1) != 0) {
                            ToastUtils.showToastOnAnyThread(json.optString("msg"));
                            RouteNavigator.openDefaultLogin(QuickLoginActivity.this);
                        } else {
                            saveLoginUser(new Gson().fromJson(t, LoginUserBean.class));
                        }
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        authHelper.quitLoginPage();
                        RouteNavigator.openDefaultLogin(QuickLoginActivity.this);
                        finish();
                    }
                });
    }

    /** Keeps the login as the splash does (profile, States=1 row, token) and opens the next page. */
    private void saveLoginUser(LoginUserBean bean) {
        LoginUserBean.DataBean.UserBean user = bean.getData().getUser();
        UserInfoHelper.saveUserInfo(this, bean);
        UserDataBean row = new UserDataBean();
        row.setStates(1);
        row.setToken(bean.getData().getToken());
        row.setUserId(user.getId());
        row.setLoginname("" + user.getLoginname());
        row.setSex("" + user.getSex());
        row.setIswanshan(user.getIswanshan());
        // The States=1 row is what LocationHelper reads as the logged-in user. insertOrReplace
        // overwrites a row that has the same key instead of adding a second one.
        DatabaseHelper.getDaoSession(this, "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(row);
        SharedPreferencesUtils.saveString(this, "token", bean.getData().getToken());
        // Example: iswanshan 2 always goes to PerfecttheinformationActivity. With any other
        // iswanshan, only sex 2 together with isReal 0 and isConstraintReal 1 goes there. Every
        // other user opens the main page.
        if (user.getIswanshan() == 2 || (user.getSex() == 2 && user.isReal == 0 && user.isConstraintReal == 1)) {
            startActivity(new Intent(this, PerfecttheinformationActivity.class).putExtra("type", "quickLogin"));
        } else {
            RouteNavigator.openMainPage(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener keeps the helper from calling back into this finished activity.
        if (authHelper != null) authHelper.setAuthListener(null);
    }
}
