/*
 * Decides where a launch goes. After a first-run policy dialog, it may check the app with the
 * server, then waits 2 seconds on a handler message. From there a stored login goes to the main
 * page or the profile-completion page, and anything else opens a one-key phone login page. The
 * one-key path feeds its token back through loginPresenter, so loadApp, loadSystemConfig and
 * handleAppConfig run in that order and end in quickLogin, which stores the returned user in
 * preferences and the USER_DATA_BEAN database and then navigates. The observers set up in
 * observeResults must exist before any loadApp call, because every server result arrives through
 * them.
 */
package com.torteren.secondmoveliveproject.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.activity.login.PerfecttheinformationActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.dialog.UserPolicyDialog;
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import java.util.List;

import config.AppConfig;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import navigation.RouteNavigator;
import viewmodel.LauncherViewModel;
import app.matchui.OaidManager;
import app.matchui.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that waits on server results and a delayed handler message, then hands over to another
 * screen; each navigating branch calls finish() afterwards.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Created only in startOneKeyLogin; the token callbacks and quickLogin's error path call it,
     * and onDestroy closes its page when it exists.
     */
    public PhoneNumberAuthHelper authHelper;
    public TokenResultListener tokenListener;
    public AuthUIConfig uiConfig;
    public LoadingDialog loadingDialog2;
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


    /**
     * Assigned only in initData; observeResults, the result handlers and the token callback all
     * dereference it, so initData must have run before any of them.
     */
    public LauncherViewModel loginPresenter;

    /**
     * Stays empty until one-key login reports a token; handleAppConfig checks it to choose
     * quickLogin over the delayed stored-login route.
     */
    public String quickLoginToken = "";
    /**
     * Set to true when onTokenSuccess receives code 600001.
     */
    public boolean authPageOpened = false;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The "token" preference is written by saveLoginUser, so an empty value means no
                // login has completed and the one-key page is opened instead.
                String token = SharedPreferencesUtils.getString(SplashActivity.this, "token", "");
                if (TextUtils.isEmpty("" + token)) {
                    startOneKeyLogin();
                } else {
                    SQLiteOpenHelper dbHelper = new DatabaseHelper(SplashActivity.this, "USER_DATA_BEAN");
                    // Rows come from the USER_DATA_BEAN database through the DAO chain; only the
                    // first row's iswanshan is used below.
                    List<UserDataBean> userDataBeans = new DaoMaster(dbHelper.getWritableDatabase()).newSession().getUserDataBeanDao().queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
                    dbHelper.close();
                    if (userDataBeans != null && userDataBeans.size() > 0) {
                        MinePersonalBean user = UserInfoHelper.getUserInfo(SplashActivity.this);
                        int iswanshan = userDataBeans.get(0).getIswanshan();
                        // These stay 0 when the stored user info has no data, and then only
                        // iswanshan == 2 can lead to the profile page.
                        int sex = 0;
                        int isReal = 0;
                        int isConstraintReal = 0;
                        if (user.getData() != null) {
                            sex = user.getData().getSex();
                            isReal = user.getData().getIsReal();
                            isConstraintReal = user.getData().isConstraintReal;
                        }
                        // Same rule as in saveLoginUser. Example: iswanshan 1, sex 2, isReal 0 and
                        // isConstraintReal 1 opens the profile page; with isConstraintReal 0 the
                        // main page opens instead.
                        if (iswanshan == 2 || (sex == 2 && isReal == 0 && isConstraintReal == 1)) {
                            startActivity(new Intent(SplashActivity.this, PerfecttheinformationActivity.class));
                            finish();
                        } else {
                            RouteNavigator.openMainPage(SplashActivity.this);
                            finish();
                        }
                    } else {
                        // A saved token with an empty or null row list falls back to the normal
                        // login screen.
                        RouteNavigator.openDefaultLogin(SplashActivity.this);
                        finish();
                    }
                }
            }
        }
    };

    @Override
    public void initView() {
        // A missing key reads as "false", so a fresh install shows the policy dialog; accepting
        // writes "true", and later launches take the else branch.
        String firstEnter = SharedPreferencesUtils.getString(getApplicationContext(), "isFirstEnter", "false");
        if ("false".equals(firstEnter)) {
            // The dialog appears after 2000 ms; declining finishes the activity before application
            // init or any request has run.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UserPolicyDialog policyDialog = new UserPolicyDialog();
                            policyDialog.show(getSupportFragmentManager(), "UserPolicyAndPrivacyDialog");
                            policyDialog.setListener(new UserPolicyDialog.PolicyResultListener() {
                                @Override
                                public void onResult(boolean continueProgress) {
                                    if (continueProgress) {
                                        // Application-wide init runs only after consent on first
                                        // launch, and on every later launch in the else branch
                                        // below.
                                        BaseAppLication.getInstance().init();
                                        SharedPreferencesUtils.saveString(getApplicationContext(), "isFirstEnter", "true");

                                        observeResults();
                                    } else finish();
                                }
                            });
                        }
                    });
                }
            }, 2000);
        } else {
            BaseAppLication.getInstance().init();
            observeResults();
        }
    }

    /**
     * Both observers are registered before the OAID fetch starts checkLoginState, so they are in
     * place when that path calls loadApp.
     */
    public final void observeResults() {
        loginPresenter.getSystemConfig().observe(this, config -> {
            handleAppConfig(config);
        });
        // handleLoginCheck requests the system config on code 0, and that result reaches
        // handleAppConfig through the observer above.
        loginPresenter.getAppLoadResult().observe(this, this::handleLoginCheck);
        OaidManager.fetchOaid(this, oaid -> {
            checkLoginState(oaid);
        });

    }

    private void handleAppConfig(WrapperBean config) {
        // A non-zero code only shows the server message; neither quickLogin nor the handler
        // message starts, so the splash stays open.
        if (config.code == 0) {
            // 处理快速登录
            if (!TextUtils.isEmpty(quickLoginToken)) {
                quickLogin(quickLoginToken);
            } else {
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        } else {
            ToastUtils.showToastOnAnyThread(config.msg);
        }
    }

    /**
     * Receives the result of loadApp, called either from checkLoginState with a stored login name
     * or from onTokenSuccess with a one-key token.
     */
    private void handleLoginCheck(WrapperBean loadResult) {
        if (loadResult.code == 0) {
            dismissLoading();
            loginPresenter.loadSystemConfig();
        } else {
            // On failure this only toasts; no system config load follows and message 1 is never
            // sent.
            ToastUtils.showToastOnAnyThread(loadResult.msg);
        }
    }
    private void checkLoginState(String oaid) {
        // When the flag is off, the base URL is switched to baseUrlIP and the server check is
        // skipped.
        if (AppConfig.domainEnabled) {
            MinePersonalBean userInfo = UserInfoHelper.getUserInfo(this);
            // Only a stored login name leads to loadApp; without one, routing goes straight to the
            // delayed handler message.
            if (userInfo.getData() != null && !TextUtils.isEmpty(userInfo.getData().getLoginname())) {
                loginPresenter.loadApp(this, userInfo.getData().getLoginname(), "");
            } else {
                dismissLoading();
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        } else {
            SystemConfigHelper.setDomainEnabled(false);
            SystemConfigHelper.setBaseUrl(BaseNetWorkAllApi.baseUrlIP);
            dismissLoading();
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }


    @Override
    public void initData() {
        setupStatusBar();
        // Must run before observeResults, which reads loginPresenter.
        loginPresenter = new LauncherViewModel();
    }

    @Override
    public void showLoading2() {
        // The dialog is created lazily once and reused by both show methods; dismissLoading does
        // nothing if neither has run.
        if (loadingDialog2 == null) loadingDialog2 = new LoadingDialog(this);
        loadingDialog2.setMessage("加载中~");
        loadingDialog2.showSafely();
    }

    @Override
    public void showLoadingMessage(String message) {
        if (loadingDialog2 == null) loadingDialog2 = new LoadingDialog(this);
        loadingDialog2.setMessage(message);
        loadingDialog2.showSafely();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog2 != null) loadingDialog2.dismissSafely();
    }

    /**
     * Exchanges the one-key access token for a user record; a response with code 0 hands its raw
     * body to saveLoginUser.
     */
    public final void quickLogin(String accessToken) {
        showLoading2();
        EasyHttp.post(BaseNetWorkAllApi.APP_QUICK_LOGIN)
                .params("accessToken", accessToken)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        try {
                            JSONObject json = new JSONObject(t);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 0) {
                                saveLoginUser(t);
                            } else {
                                ToastUtils.showToastOnAnyThread(msg);
                            }
                        } catch (JSONException e) {
                            // A malformed body is only printed; the activity stays open and
                            // nothing navigates.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On a request error the one-key page and its loading are closed and the
                        // dialog dismissed, but the splash itself is not finished.
                        authHelper.hideLoginLoading();
                        authHelper.quitLoginPage();
                        dismissLoading();
                    }
                });
    }

    /**
     * 用户信息存取方法
     **/
    public final void saveLoginUser(String t) {
        // The same response text that quickLogin checked for code 0 is parsed again here, this
        // time as a LoginUserBean.
        LoginUserBean loginUserBean = new Gson().fromJson(t, LoginUserBean.class);

        UserInfoHelper.saveUserInfo(this, loginUserBean);

        // 缓存本地登录用户信息
        UserDataBeanDao userDao = DatabaseHelper.getDaoSession(getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();
        // This row goes into the USER_DATA_BEAN database that the handler reads on later launches.
        UserDataBean userDataBean = new UserDataBean();
        userDataBean.setStates(1);
        userDataBean.setToken("" + loginUserBean.getData().getToken());
        //Data数据个人信息2-------S-----------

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

        // Replaces the states value of 1 set above with the server's value.
        userDataBean.setStates(loginUserBean.getData().getUser().getStates());
        userDataBean.setTeenagers("" + loginUserBean.getData().getUser().getTeenagers());

        userDataBean.setUsercode("" + loginUserBean.getData().getUser().getUsercode());
        userDataBean.setYinpinzb("" + loginUserBean.getData().getUser().getYinpinzb());
        userDataBean.setUserId(loginUserBean.getData().getUser().getId());

        userDataBean.setTengxuncode(loginUserBean.getData().getUser().getTengxuncode());

        userDataBean.setFansnum(loginUserBean.getData().getUser().getFansnum());
        userDataBean.setLat("" +  loginUserBean.getData().getUser().getLat());

        userDataBean.setLon("" + loginUserBean.getData().getUser().getLon());
        userDataBean.setIswanshan(loginUserBean.getData().getUser().getIswanshan());

        //Data数据个人信息2-------E-----------
        userDao.insertOrReplace(userDataBean);
        // Writing the token is what sends the next launch into the stored-login branch of the
        // handler.
        SharedPreferencesUtils.saveString(this, "token", loginUserBean.getData().getToken());

        LoginUserBean.DataBean.UserBean userBean = loginUserBean.getData().getUser();
        // Example: iswanshan 2 always opens the profile page, marked with type quickLogin;
        // otherwise only sex 2, isReal 0 and isConstraintReal 1 together do.
        if (loginUserBean.getData().getUser().getIswanshan() == 2 || (userBean.getSex() == 2 && userBean.isReal == 0 && userBean.isConstraintReal == 1)) {
            Intent intent = new Intent(this, PerfecttheinformationActivity.class).putExtra("type", "quickLogin");
            startActivity(intent);
        } else {
            RouteNavigator.openMainPage(this);
        }
        finish();
    }

    /**
     * Lets content draw under a transparent status bar: the translucent flag is cleared, layout
     * extends to full screen, and the window draws the bar background itself.
     */
    public final void setupStatusBar() {
        Window window = getWindow();
        // 1. 清除半透明状态栏标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 2. 设置布局延伸至状态栏
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);// 3 设置状态栏为透明
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void startOneKeyLogin() {
        // 初始化Token监听器
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenFailed(String result) {
                // Every failure result first hides the SDK loading, whatever the code.
                authHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(result);
                    Log.e("TAG", "获取token失败：code=" + tokenRet.getCode());
                    // Codes 700000 and 700001 only close the splash; any other failure code opens
                    // the normal login screen first.
                    if ("700000".equals(tokenRet.getCode())) {
                        finish();
                    } else if ("700001".equals(tokenRet.getCode())) {
                        finish();
                    } else {
                        RouteNavigator.openDefaultLogin(SplashActivity.this);
                        finish();
                    }
                } catch (Exception e) {
                    // A parse failure leaves the activity open with no route taken.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenSuccess(String result) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(result);
                    // Both checks run on every success callback, and only 600000 carries a token
                    // that is used.
                    if ("600001".equals(tokenRet.getCode())) {
                        authPageOpened = true;
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        authHelper.hideLoginLoading();

                        quickLoginToken = tokenRet.getToken();
                        // An empty login name plus the token; the result flows through
                        // handleLoginCheck and handleAppConfig, which finds quickLoginToken set
                        // and calls quickLogin.
                        loginPresenter.loadApp(SplashActivity.this, "", tokenRet.getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };


        // 初始化认证助手
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
        authHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo(BaseConstants.SDKALYAPPID);

        // Earlier registrations are removed first, so repeated calls do not stack custom layouts
        // on the helper.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        // 添加自定义布局
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.quick_login_layout, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The other-login link and the phone icon both open the normal login
                        // screen; the one-key page is not quit here.
                        findViewById(R.id.tvOtherLogin).setOnClickListener(v -> {
                            RouteNavigator.openDefaultLogin(SplashActivity.this);
                        });
                        findViewById(R.id.ivQQ).setOnClickListener(v -> {
                        });
                        findViewById(R.id.ivPhone).setOnClickListener(v -> {
                            RouteNavigator.openDefaultLogin(SplashActivity.this);
                        });
                        findViewById(R.id.ivWechat).setOnClickListener(v -> {
                        });
                    }
                })
                .build());

        // 配置UI
        int loginButtonWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.9F / getResources().getDisplayMetrics().density);
        // The privacy checkbox starts visible and unchecked, and the two protocol entries link to
        // the agreement pages in BaseNetWorkAllApi.
        uiConfig = new AuthUIConfig.Builder()
                // 用户协议配置
                .setAppPrivacyOne("《用户协议》", BaseNetWorkAllApi.HTML_USER_AGREEMENT)
                .setAppPrivacyTwo("《隐私政策》", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT)

                // 其他基础配置
                .setLogoImgDrawable(getResources().getDrawable(R.mipmap.ic_launcher_app))
                .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》")
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(false)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setLightColor(true)

                // 登录按钮配置
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(getResources().getColor(R.color.white))
                .setLogBtnTextSizeDp(16)

                // 布局参数
                .setNumberLayoutGravity(Gravity.CENTER) // 手机号居中
                .setNumFieldOffsetY(350) // 手机号Y: 350dp
                .setLogBtnOffsetY(430) // 按钮Y: 430dp
                .setSloganOffsetY(390) // Logo下方文字Y: 390dp位置

                // UI样式
                .setSloganTextColor(getResources().getColor(R.color.white25))
                .setSloganTextSizeDp(10)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(1024)
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(18).setNumberColor(getResources().getColor(R.color.white))

                // 背景与图片
                .setLogBtnBackgroundDrawable(getResources().getDrawable(R.drawable.bg_quick_login_bt))
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                .setAppPrivacyColor(getResources().getColor(R.color.white25),
                        getResources().getColor(R.color.blue_53))
                .setCheckedImgDrawable(getResources().getDrawable(R.drawable.login_check_select_icon))
                .setUncheckedImgDrawable(getResources().getDrawable(R.drawable.bt_circle_icon))
                .setLogBtnWidth(loginButtonWidth)
                .setLogBtnHeight(52)
                .setLogBtnLayoutGravity(Gravity.CENTER) // 按钮居中
                // 必须调用create()生成配置
                .create();

        // 将UI配置应用到认证助手
        authHelper.setAuthUIConfig(uiConfig);

        // 唤起登录页
        authHelper.getLoginToken(this, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // authHelper is null when the one-key path never ran.
        if (authHelper != null) {
            authHelper.quitLoginPage();
            authHelper.setAuthListener(null);
        }
        if (handler != null) {
            handler.removeCallbacks(null);
            // Passing null clears every pending message and callback, including message 1 and the
            // delayed policy-dialog Runnable, so neither runs after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
