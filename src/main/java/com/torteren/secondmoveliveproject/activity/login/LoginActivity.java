/*
 * Drives account-and-password login. As the fields and the agreement box change, the screen
 * recolours the login button, and a login click runs a three-step chain. submitLogin checks the
 * input and calls the view model's loadApp. That result reaches onAppLoadResult, which asks for
 * the system config, and that result reaches onSystemConfigResult, which finally calls doLogin to
 * post the credentials. On code 0, doLogin stores the returned user in the helper, the local
 * database and shared preferences, then opens either the profile page or the main page.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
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

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import databinding.ActivityLoginBinding;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import navigation.RouteNavigator;
import app.matchui.LoginChecker;
import app.matchui.Md5Utils;
import app.matchui.ToastUtils;
import viewmodel.LauncherViewModel;

@Route(path = "/login/login")
public class LoginActivity extends BaseActivity {
    /**
     * Assigned in initData from the content view that is already inflated; initView and every
     * handler read it, so it must be set before initView runs.
     */
    public ActivityLoginBinding binding;
    /**
     * Created in initData, where its two results are observed; those results drive the login
     * chain.
     */
    public LauncherViewModel viewModel;
    /**
     * Tracks which input type the password field has right now; the eye icon flips it.
     */
    public boolean passwordVisible = false;
    /**
     * Cached emptiness of the account field, refreshed by that field's text watcher and read by
     * updateLoginButton.
     */
    public boolean accountFilled;
    /**
     * Cached emptiness of the password field, refreshed by that field's text watcher and read by
     * updateLoginButton.
     */
    public boolean passwordFilled;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        initStatusBar();
        // setFlags replaces all paint flags, so anti-aliasing has to be switched on again after
        // underlining each link.
        binding.tvYonghu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvYonghu.getPaint().setAntiAlias(true);
        binding.tvYinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvYinsi.getPaint().setAntiAlias(true);
        // Opens the phone-code login screen through the router without finishing this one.
        binding.tvPhoneLogin.setOnClickListener(v -> RouteNavigator.openCodeLogin(this));
        // Each tap flips passwordVisible and swaps both the icon and the input type together, so
        // the icon matches what the field shows.
        binding.ivShowPwd.setOnClickListener(v -> {
            if (passwordVisible) {
                // 隐藏密码
                passwordVisible = false;
                binding.ivShowPwd.setImageResource(R.drawable.pwd_close);
                // The text class plus the password variation is what makes the field mask its
                // characters.
                binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                        InputType.TYPE_CLASS_TEXT);
            } else {
                // 显示密码
                passwordVisible = true;
                binding.ivShowPwd.setImageResource(R.drawable.pwd_open);
                binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        });
        binding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s; only zero characters counts as empty, so a single
                // space still counts as filled.
                accountFilled = !TextUtils.isEmpty(binding.etAccount.getText().toString());
                updateLoginButton();
            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                passwordFilled = !TextUtils.isEmpty(binding.etPassword.getText().toString());
                updateLoginButton();
            }
        });
        // Ticking or unticking the box recolours the button using the cached field flags.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateLoginButton());
        findViewById(R.id.rl_back).setOnClickListener(view -> onBackClick(view));
        binding.tvYonghu.setOnClickListener(view -> onUserAgreementClick(view));
        binding.tvYinsi.setOnClickListener(view -> onPrivacyClick(view));
        binding.tvRegister.setOnClickListener(view -> onRegisterClick(view));
        binding.tvForgetPwd.setOnClickListener(view -> onForgotPasswordClick(view));
        // The tvCodeLogin view acts as the submit button here; its click starts submitLogin
        // whatever its background shows.
        binding.tvCodeLogin.setOnClickListener(view -> onLoginClick(view));
    }

    @Override
    public void initData() {

        // Binds to the first child of the content frame, so the layout must already be set as the
        // content view.
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        binding = ActivityLoginBinding.bind(rootView);
        // Builds the register prompt from two HTML font runs, so the prompt and the link part get
        // different colours.
        binding.tvRegister.setText(Html.fromHtml("<font size='15' color='#999999'>还没有账号，</font><font size='15' color='#8886FC'>去注册></font>"));

        viewModel = new LauncherViewModel();

        // Second step of the chain: it fires once onAppLoadResult has requested the system config.
        viewModel.getSystemConfig().observe(this, wrapperBean -> onSystemConfigResult(wrapperBean));

        // First step of the chain: it fires after submitLogin calls loadApp.
        viewModel.getAppLoadResult().observe(this, wrapperBean -> onAppLoadResult(wrapperBean));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is handled. It closes the screen and returns true, so the
        // default handling does not run as well.
        if (keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Changes only the background; the button stays clickable, and submitLogin repeats the checks
     * with toasts. Example: both fields filled but the box unticked gives the unselected shape.
     */
    public final void updateLoginButton() {
        if (accountFilled && passwordFilled) {
            if (binding.checkBox.isChecked()) {
                binding.tvCodeLogin.setBackgroundResource(R.drawable.login_bt_select_shape);
            } else {
                binding.tvCodeLogin.setBackgroundResource(R.drawable.login_bt_unselect_shape);
            }
        } else {
            binding.tvCodeLogin.setBackgroundResource(R.drawable.login_bt_unselect_shape);
        }
    }

    public void openRetrievePassword() {
        startActivity(new Intent(this, RetrievePasswordActivity.class));
    }

    public void openRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    public void submitLogin() {
        // Rejects an empty account or one shorter than 11 characters after trimming. For example,
        // " 1380013 " trims to 7 characters and is refused. The untrimmed text is what later gets
        // sent.
        if (TextUtils.isEmpty(binding.etAccount.getText().toString()) || binding.etAccount.getText().toString().trim().length() < 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(binding.etPassword.getText().toString())) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        // Without the ticked agreement box only a toast appears and no request starts.
        if (binding.checkBox.isChecked()) {
            // LoginChecker can stop the attempt here with no message shown by this method.
            if (!LoginChecker.isAllowed()) {
                return;
            }

            // Starts the chain instead of logging in directly. doLogin reads both fields only when
            // the chain reaches it, so that is the text that gets sent.
            viewModel.loadApp(this, binding.etAccount.getText().toString(), "");
        } else {
            ToastUtils.showToast("请先勾选用户和隐私协议");
        }
    }

    public void openPrivacyAgreement() {
        // Both agreement pages reuse WebViewActivity, passing the page address and the title as
        // extras.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT);
        intent.putExtra("title", "隐私协议");
        startActivity(intent);
    }

    public void openUserAgreement() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", BaseNetWorkAllApi.HTML_USER_AGREEMENT);
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }

    /**
     * Last step of the chain, reached only from onSystemConfigResult with code 0.
     */
    public final void doLogin() {
        // Only the Md5Utils digest of the password is sent; the account goes as typed.
        String passwordMd5 = Md5Utils.md5(binding.etPassword.getText().toString());

        // The loading message is dismissed first in both onSuccess and onError.
        showLoadingMessage("登录中");

        // Posts loginname, the digest and loginType 1 to the login endpoint, with the library's
        // access-token and timestamp options on.
        EasyHttp.post(BaseNetWorkAllApi.APP_login)
                .params("loginname", binding.etAccount.getText().toString())
                .params("password", passwordMd5)
                .params("loginType", "1")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        JSONObject response;
                        try {
                            // The body is parsed twice: here for code and msg, then by Gson into
                            // LoginUserBean on success. A missing code or msg key throws
                            // JSONException and lands in the catch below.
                            response = new JSONObject(t);
                            int code = response.getInt("code");
                            String message = response.getString("msg");
                            // Only code 0 counts as success; any other code shows the server's
                            // msg.
                            if (code == 0) {
                                Gson gson = new Gson();
                                LoginUserBean bean = gson.fromJson(t, LoginUserBean.class);

                                //保存用户信息
                                UserInfoHelper.saveUserInfo(LoginActivity.this, bean);
                                // Opens the DAO session named USER_DATA_BEAN and copies the user
                                // into a fresh UserDataBean.
                                UserDataBeanDao userDataDao = DatabaseHelper.getDaoSession(getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();
                                UserDataBean userDataBean = new UserDataBean();
                                userDataBean.setStates(1);
                                // Appending an empty string turns each value into its string form
                                // for the text fields.
                                userDataBean.setToken(bean.getData().getToken() + "");
                                userDataBean.setCharmvalue(bean.getData().getUser().getCharmvalue() + "");
                                userDataBean.setCode(bean.getData().getUser().getCode() + "");
                                userDataBean.setCreatetime(bean.getData().getUser().getCreatetime() + "");
                                userDataBean.setDiamonds(bean.getData().getUser().getDiamonds() + "");
                                userDataBean.setDongtai(bean.getData().getUser().getDongtai() + "");
                                userDataBean.setDongtaiall(bean.getData().getUser().getDongtaiall() + "");
                                userDataBean.setEndonlinetime(bean.getData().getUser().getEndonlinetime() + "");
                                userDataBean.setFansnumall(bean.getData().getUser().getFansnumall() + "");
                                userDataBean.setFriendmessage(bean.getData().getUser().getFriendmessage() + "");
                                userDataBean.setGiftfunction(bean.getData().getUser().getGiftfunction() + "");
                                userDataBean.setGuanzhu(bean.getData().getUser().getGuanzhu() + "");
                                userDataBean.setInvitationcode(bean.getData().getUser().getInvitationcode() + "");
                                userDataBean.setJinbi(bean.getData().getUser().getJinbi() + "");
                                userDataBean.setLoginname(bean.getData().getUser().getLoginname() + "");
                                userDataBean.setMessagealert(bean.getData().getUser().getMessagealert() + "");
                                userDataBean.setMi(bean.getData().getUser().getMi() + "");
                                userDataBean.setNearfunction(bean.getData().getUser().getNearfunction() + "");
                                userDataBean.setOnlinestatus(bean.getData().getUser().getOnlinestatus() + "");
                                userDataBean.setPic(bean.getData().getUser().getPic() + "");
                                userDataBean.setSex(bean.getData().getUser().getSex() + "");
                                userDataBean.setShipinstate(bean.getData().getUser().getShipinstate() + "");
                                userDataBean.setShipinzb(bean.getData().getUser().getShipinzb() + "");
                                // The server's states value replaces the 1 set above.
                                userDataBean.setStates(bean.getData().getUser().getStates());
                                userDataBean.setTeenagers(bean.getData().getUser().getTeenagers() + "");
                                userDataBean.setUsercode(bean.getData().getUser().getUsercode() + "");
                                userDataBean.setYinpinzb(bean.getData().getUser().getYinpinzb() + "");
                                userDataBean.setId(bean.getData().getUser().getId());
                                userDataBean.setTengxuncode(bean.getData().getUser().getTengxuncode());
                                userDataBean.setFansnum(bean.getData().getUser().getFansnum());
                                userDataBean.setLat(bean.getData().getUser().getLat() + "");
                                userDataBean.setLon(bean.getData().getUser().getLon() + "");
                                userDataBean.setIswanshan(bean.getData().getUser().getIswanshan());
                                // insertOrReplace writes the row, replacing any stored row that
                                // has the same key.
                                userDataDao.insertOrReplace(userDataBean);
                                // The token is also kept in shared preferences under the key
                                // token.
                                SharedPreferencesUtils.saveString(LoginActivity.this,"token",bean.getData().getToken());
                                LoginUserBean.DataBean.UserBean userBean = bean.getData().getUser();
                                // Goes to PerfecttheinformationActivity when iswanshan is 2, or
                                // when sex is 2, isReal is 0 and isConstraintReal is 1. For
                                // example, iswanshan 1, sex 2, isReal 0, isConstraintReal 1 goes
                                // there. This screen is not finished on that path, so Back returns
                                // to it.
                                if (bean.getData().getUser().getIswanshan() == 2 || (userBean.getSex() == 2 && userBean.isReal == 0 && userBean.isConstraintReal == 1)) {
                                    startActivity(new Intent(LoginActivity.this, PerfecttheinformationActivity.class));
                                } else {
                                    // Every other user goes to the main page, and this screen
                                    // closes.
                                    RouteNavigator.openMainPage(LoginActivity.this);
                                    finish();
                                }
                            } else {
                                ToastUtils.showToast(message);
                            }
                        } catch (JSONException e) {
                            // A parse error is only logged; the loading message is already gone
                            // and no toast appears.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        // Falls back to the fixed login-failed text when the exception carries no
                        // message.
                        ToastUtils.showToast(TextUtils.isEmpty(e.getMessage()) ? "登录失败" : e.getMessage());
                    }
                });
    }

    public void onBackClick(View view) {
        finish();
    }

    private void onUserAgreementClick(View view) {
        openUserAgreement();
    }

    private void onPrivacyClick(View view) {
        openPrivacyAgreement();
    }

    private void onRegisterClick(View view) {
        openRegister();
    }

    private void onForgotPasswordClick(View view) {
        openRetrievePassword();
    }

    private void onLoginClick(View view) {
        submitLogin();
    }

    private void onAppLoadResult(WrapperBean wrapperBean) {
        // On code 0 the chain moves on to loadSystemConfig; any other code shows msg and the chain
        // stops.
        if (wrapperBean.code == 0) {
            dismissLoading();
            viewModel.loadSystemConfig();
        } else {
            ToastUtils.showToast(wrapperBean.msg);
        }
    }

    private void onSystemConfigResult(WrapperBean wrapperBean) {
        if (wrapperBean.code == 0) {
            // Only a successful system config leads to the actual login request.
            doLogin();
        } else {
            ToastUtils.showToast(wrapperBean.msg);
        }
    }
}
