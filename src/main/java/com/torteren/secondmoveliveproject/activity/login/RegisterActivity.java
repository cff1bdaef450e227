/*
 * Registration screen: it checks the phone, password and agreement box locally, then posts a
 * registration request with an MD5 hash of the password. When the registration response code is 0,
 * it logs in at once with the same phone and password. The login response is stored through
 * UserInfoHelper, copied field by field into a UserDataBean row, and its token saved in shared
 * preferences; the user is then routed to PerfecttheinformationActivity or the main page. A
 * separate path requests an SMS code and, on success, starts a 60-second VerifyCodeTimer on the
 * get-code button, which onDestroy cancels.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.mine.AgreementYSActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.VerifyCodeTimer;
import app.matchui.ToastUtils;
import app.matchui.Md5Utils;

import app.binding.RegisterBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import navigation.RouteNavigator;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;

public class RegisterActivity extends BaseActivity {

    /**
     * Bound in initData; initView uses it without a null check, so it relies on initData having
     * run first.
     */
    public RegisterBinding binding;
    /**
     * Null until a verification-code request returns code 0; onDestroy checks for null before
     * cancelling.
     */
    public VerifyCodeTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        // The inflated activity_register root is the first child of the system content frame, so
        // the binding attaches to the existing view tree rather than inflating a new one.
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        View mContentView = contentView.getChildAt(0);
        binding = RegisterBinding.bind(mContentView);
        // Html.fromHtml builds one text with two colours: a grey prompt followed by purple
        // link-style text.
        binding.tvGoLogin.setText(Html.fromHtml("<font size='15' color='#999999'>已有账号，</font>" +
                "<font size='15' color='#8886FC'>去登录></font>"));
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be switched back on in the next line.
        binding.tvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvUserAgreement.getPaint().setAntiAlias(true);

        binding.tvPrivacyAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvPrivacyAgreement.getPaint().setAntiAlias(true);
    }


    @Override
    public void initView() {
        // Tapping the captcha image reloads it; this only works because loadCaptcha bypasses all
        // image caches.
        binding.ivCaptcha.setOnClickListener(v -> {
            refreshCaptcha();
        });

        binding.ivBack.setOnClickListener(view -> finish());

        // Going to login just finishes this activity, returning to the previous screen in the back
        // stack.
        binding.tvGoLogin.setOnClickListener(view -> finish());

        binding.tvUserAgreement.setOnClickListener(view -> {
            //用户协议
            startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "用户协议"));
        });

        binding.tvPrivacyAgreement.setOnClickListener(view -> {
            //隐私协议
            startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "隐私协议"));
        });

        binding.tvGetCode.setOnClickListener(view -> sendCode());
        binding.tvRegister.setOnClickListener(view -> submitRegister());
        // Loads the first captcha once all listeners are in place.
        loadCaptcha();
    }


    /**
     * Only checks that the phone field is non-empty; the 11-character length check applies to
     * registration only.
     */
    public void sendCode() {
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            ToastUtils.showToastOnAnyThread("手机号不可为空");
            return;
        }
        requestVerifyCode("ticket", "randstr");
    }


    /**
     * Checks run in order and stop at the first failure, each showing one toast: empty phone,
     * trimmed phone shorter than 11 characters, empty password, password shorter than 6
     * characters, unchecked agreement box. Example: " 1380013800 " trims to 10 characters and is
     * rejected. Only when every check passes is register() called.
     */
    public void submitRegister() {
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            ToastUtils.showToastOnAnyThread("请输入正确的手机号");
            return;
        }
        if (binding.etPhone.getText().toString().trim().length() < 11) {
            ToastUtils.showToastOnAnyThread("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(binding.etPassword.getText().toString())) {
            ToastUtils.showToastOnAnyThread("请输入密码");
            return;
        }
        if (binding.etPassword.getText().toString().length() < 6) {
            ToastUtils.showToastOnAnyThread("请输入不少于6位的密码");
            return;
        }

        if (!binding.cbAgreement.isChecked()) {
            ToastUtils.showToastOnAnyThread("请先勾选用户和隐私协议");
            return;
        }
        register();
    }


    public void closePage() {
        finish();
    }

    /**
     * Passes the same title extra as the tvUserAgreement listener in initView.
     */
    public void openUserAgreement() {
        //用户协议
        startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "用户协议"));
    }


    public void openPrivacyAgreement() {
        //隐私协议
        startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "隐私协议"));
    }


    /**
     * Shows a loading dialog that both callbacks dismiss, then posts phone, SMS code, password
     * hash and invitation code with the builder's timeStamp option on. A successful body must hold
     * code and msg; when code is 0 login() is started, and the server message is toasted either
     * way. Malformed JSON is only printed, so no toast appears.
     */
    public final void register() {
        showLoadingMessage("注册中");
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_Register);
        post.params("phone", binding.etPhone.getText().toString());
        post.params("code", binding.etCode.getText().toString());
        // The password is hashed before sending; login() hashes the same field again, so both
        // requests carry the same digest.
        post.params("password", Md5Utils.md5(binding.etPassword.getText().toString()));
        post.params("invitationcode", binding.etInviteCode.getText().toString());
        post.timeStamp(true);

        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                ToastUtils.showToastOnAnyThread(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // org.json's getString also returns a numeric value as text, so both 0 and "0"
                    // in the response match the comparison below.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        // login() is asynchronous, so the registration message below is toasted
                        // while the login request is still in flight.
                        login();
                    }
                    ToastUtils.showToastOnAnyThread(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Memory and disk caching are both off so each call downloads a new captcha from baseUrlIP
     * plus APP_vercode; with caching, a refresh would show the same image again.
     */
    public final void loadCaptcha() {
        Glide.with(this)
                .load(BaseNetWorkAllApi.baseUrlIP + BaseNetWorkAllApi.APP_vercode)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivCaptcha);
    }


    public void refreshCaptcha() {
        loadCaptcha();
    }


    /**
     * Posts the phone number as loginname together with the two given strings. On code 0 a
     * VerifyCodeTimer with a total of 60000 ms and 1000 ms ticks is started on tvGetCode, giving
     * 60 ticks. The server message is toasted whether or not the code is 0.
     */
    public final void requestVerifyCode(String ticket, String randstr) {
        showLoading2();
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_GetCode);
        post.params("loginname", binding.etPhone.getText().toString());
        post.params("ticket", ticket);
        post.params("andstr", randstr);
        post.timeStamp(true);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                new StringBuilder().append(e.getMessage()).append("==");
                ToastUtils.showToastOnAnyThread(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        // RegisterActivity.this is needed because plain this would refer to the
                        // anonymous callback.
                        timer = new VerifyCodeTimer(RegisterActivity.this, 60000L, 1000L, binding.tvGetCode);
                        timer.start();
                    }
                    ToastUtils.showToastOnAnyThread(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Logs in with the phone just registered and a fresh hash of the same password, loginType 1,
     * with the accessToken and timeStamp options on. Unlike the other responses, code is read with
     * getInt, so a non-numeric code throws JSONException, which is only printed.
     */
    public final void login() {

        String password = Md5Utils.md5(binding.etPassword.getText().toString());
        showLoadingMessage("登录中");
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_login);
        post.params("loginname", binding.etPhone.getText().toString());
        post.params("password", password);
        post.params("loginType", "1");
        post.accessToken(true);
        post.timeStamp(true);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                ToastUtils.showToastOnAnyThread(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                dismissLoading();
                new StringBuilder().append(s).append("==");

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        // The whole body is parsed again with Gson; every value below comes from
                        // getData().getUser(), and appending "" turns each value into text, which
                        // for a null reference is the string "null".
                        Gson gson = new Gson();
                        LoginUserBean loginPO = gson.fromJson(s, LoginUserBean.class);
                        UserInfoHelper.saveUserInfo(RegisterActivity.this, loginPO);
                        UserDataBeanDao userDataDao = DatabaseHelper.getDaoSession(getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();
                        UserDataBean udb = new UserDataBean();
                        // This first states value is overwritten by the user's own states value
                        // further down.
                        udb.setStates(1);
                        udb.setToken(loginPO.getData().getToken() + "");
                        udb.setCharmvalue(loginPO.getData().getUser().getCharmvalue() + "");
                        udb.setCode(loginPO.getData().getUser().getCode() + "");
                        udb.setCreatetime(loginPO.getData().getUser().getCreatetime() + "");
                        udb.setDiamonds(loginPO.getData().getUser().getDiamonds() + "");
                        udb.setDongtai(loginPO.getData().getUser().getDongtai() + "");
                        udb.setDongtaiall(loginPO.getData().getUser().getDongtaiall() + "");
                        udb.setEndonlinetime(loginPO.getData().getUser().getEndonlinetime() + "");
                        udb.setFansnumall(loginPO.getData().getUser().getFansnumall() + "");
                        udb.setFriendmessage(loginPO.getData().getUser().getFriendmessage() + "");
                        udb.setGiftfunction(loginPO.getData().getUser().getGiftfunction() + "");
                        udb.setGuanzhu(loginPO.getData().getUser().getGuanzhu() + "");
                        udb.setInvitationcode(loginPO.getData().getUser().getInvitationcode() + "");

                        udb.setJinbi(loginPO.getData().getUser().getJinbi() + "");
                        udb.setLoginname(loginPO.getData().getUser().getLoginname() + "");
                        udb.setMessagealert(loginPO.getData().getUser().getMessagealert() + "");
                        udb.setMi(loginPO.getData().getUser().getMi() + "");
                        udb.setNearfunction(loginPO.getData().getUser().getNearfunction() + "");
                        udb.setOnlinestatus(loginPO.getData().getUser().getOnlinestatus() + "");
                        udb.setPic(loginPO.getData().getUser().getPic() + "");
                        udb.setSex(loginPO.getData().getUser().getSex() + "");
                        udb.setShipinstate(loginPO.getData().getUser().getShipinstate() + "");
                        udb.setShipinzb(loginPO.getData().getUser().getShipinzb() + "");
                        udb.setStates(loginPO.getData().getUser().getStates());
                        udb.setTeenagers(loginPO.getData().getUser().getTeenagers() + "");
                        udb.setUsercode(loginPO.getData().getUser().getUsercode() + "");

                        udb.setYinpinzb(loginPO.getData().getUser().getYinpinzb() + "");
                        udb.setId(loginPO.getData().getUser().getId());
                        udb.setTengxuncode(loginPO.getData().getUser().getTengxuncode());
                        udb.setFansnum(loginPO.getData().getUser().getFansnum());
                        udb.setLat(loginPO.getData().getUser().getLat() + "");
                        udb.setLon(loginPO.getData().getUser().getLon() + "");
                        udb.setIswanshan(loginPO.getData().getUser().getIswanshan());
                        // insertOrReplace writes the row into the table of the USER_DATA_BEAN
                        // session, replacing any existing row with the same key.
                        userDataDao.insertOrReplace(udb);
                        // The token is also saved on its own under the key "token".
                        SharedPreferencesUtils.saveString(RegisterActivity.this, "token", loginPO.getData().getToken());

                        LoginUserBean.DataBean.UserBean userBean = loginPO.getData().getUser();
                        // iswanshan 2 always leads to PerfecttheinformationActivity; otherwise sex
                        // 2 with isReal 0 and isConstraintReal 1 leads there too, and every other
                        // user opens the main page. Example: iswanshan 1, sex 2, isReal 0,
                        // isConstraintReal 1 goes to the profile page; the same user with isReal 1
                        // goes to the main page. Every branch finishes this activity.
                        if (loginPO.getData().getUser().getIswanshan() == 2) {
                            startActivity(new Intent(RegisterActivity.this, PerfecttheinformationActivity.class));
                            finish();
                        } else {
                            if (userBean.getSex() == 2 && userBean.isReal == 0 && userBean.isConstraintReal == 1) {
                                startActivity(new Intent(RegisterActivity.this, PerfecttheinformationActivity.class));
                                finish();
                            } else {
                                RouteNavigator.openMainPage(RegisterActivity.this);
                                finish();
                            }
                        }
                    } else {
                        // A non-zero login code leaves the user on this screen even though
                        // registration already succeeded.
                        ToastUtils.showToastOnAnyThread(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the countdown from updating tvGetCode after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
