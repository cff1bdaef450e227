/*
 * Runs a settings screen whose rows open other screens, flip switches or show confirm dialogs.
 * initData binds the layout and routes each row to a handler, and initView colours the status bar
 * and sets switch icons from cached user data and shared preferences. initView reads fields that
 * initData assigns, so initData has to run first. onResume reloads the profile into pbean, which
 * the anonymous toggle reads and updates. The gift and anonymous toggles change local state and
 * icons only after the server replies with code 0, while the custom-push switch lives only in
 * shared preferences.
 */
package com.mj.page.act;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.login.AmendPassWordActivity;
import com.torteren.secondmoveliveproject.activity.mine.AboutUsActivity;
import com.torteren.secondmoveliveproject.activity.mine.AccountSafetyActivity;
import com.torteren.secondmoveliveproject.activity.mine.BlacklistActivity;
import com.torteren.secondmoveliveproject.activity.mine.ChargeSettingsActivity;
import com.torteren.secondmoveliveproject.activity.mine.HelpFeedBackActivity;
import com.torteren.secondmoveliveproject.activity.mine.PrivateSettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeOpenActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.SignOutBean;
import com.torteren.secondmoveliveproject.dialog.CustomDialog;
import com.torteren.secondmoveliveproject.dialog.LogoutDialog;
import com.torteren.secondmoveliveproject.dialog.SystemTipDialog;
import com.torteren.secondmoveliveproject.utils.helper.CustomerServiceHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import config.AppConfig;
import databinding.SettingBinding;
import app.matchui.CacheUtils;
import app.matchui.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inherited userInfo is the cached user record that the gift, sex, VIP and token checks read.
 * Every server call here is an EasyHttp POST whose callback parses a JSON body carrying an integer
 * code, where 0 means success.
 */
public class MJSettingActivity extends BaseActivity {
    /**
     * These view fields stay null until initData copies them from the binding. The handlers and
     * initView dereference them without checks.
     */
    public ImageView giftSwitchImage, anonymousSwitchImage //礼物，匿名
            ,customPushSwitchImage;//自定

    public TextView cacheSizeText//缓存大小
            ;
    public TextView versionText;
    /**
     * privateSettingLayout is shown or hidden by sex in initView, and customerServiceLayout is
     * forced visible in initData.
     */
    public LinearLayout privateSettingLayout,customerServiceLayout
            ,aboutUsLayout
            ,changePasswordLayout
            ,customPushLayout
            ;


    /**
     * Holds the profile parsed by loadPersonalInfo and stays null until the first successful load.
     * requestSetAnonymous returns early while it is null and flips its anonymous flag after a
     * successful request.
     */
    public MinePersonalBean pbean;
    public boolean isLoadingAnonymous = false;
    public boolean isLoadingGift = false;

    /**
     * Each show call replaces these fields with a new dialog. The dialog's own listeners dismiss
     * it through the field, so they always act on the most recently shown one.
     */
    public CustomDialog versionUpdateDialog;
    public CustomDialog clearCacheDialog;


    @Override
    public int getLayoutId() {
        return R.layout.mj_activity_setting;
    }



    @Override
    public void initData() {
        // The first child of android.R.id.content is the root view already inflated from
        // getLayoutId. Binding it reuses those views instead of inflating a second copy.
        SettingBinding settingBinding = SettingBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));

        giftSwitchImage = settingBinding.ivGiftSwitch;
        anonymousSwitchImage = settingBinding.ivAnonymousSwitch;
        cacheSizeText = settingBinding.tvCacheSize;
        aboutUsLayout = settingBinding.llAboutUs;
        changePasswordLayout = settingBinding.llChangePassword;
        privateSettingLayout = settingBinding.llPrivateSetting;
        versionText = settingBinding.tvVersion;
        customerServiceLayout = settingBinding.llCustomerService;
        customPushLayout = settingBinding.llCustomPush;
        customPushSwitchImage = settingBinding.ivCustomPush;
        // Each row is routed to a private handler, and most handlers just forward to a public
        // action method.
        settingBinding.llYouthMode.setOnClickListener(view -> {
            onYouthModeClick(view);
        });
        settingBinding.llClearCache.setOnClickListener(view -> {
            onClearCacheClick(view);
        });
        settingBinding.llGiftSetting.setOnClickListener(view -> {
            onGiftSwitchClick(view);
        });
        settingBinding.llAnonymous.setOnClickListener(view -> {
            onAnonymousClick(view);
        });
        settingBinding.llWriteOff.setOnClickListener(view -> {
            onWriteOffClick(view);
        });
        settingBinding.llCustomPush.setOnClickListener(view -> {
            onCustomPushClick(view);
        });
        settingBinding.llAccountSafety.setOnClickListener(view -> {
            onAccountSafetyClick(view);
        });
        settingBinding.llChangePassword.setOnClickListener(view -> {
            onChangePasswordClick(view);
        });
        settingBinding.llPlaceholder.setOnClickListener(view -> {
            onPlaceholderClick(view);
        });
        settingBinding.llHelpFeedback.setOnClickListener(view -> {
            onHelpFeedbackClick(view);
        });
        settingBinding.llSignOut.setOnClickListener(view -> {
            onSignOutClick(view);
        });
        // These six rows share onClick, which chooses the action by the view's id.
        settingBinding.llPrivateSetting.setOnClickListener(this::onClick);
        settingBinding.llAboutUs.setOnClickListener(this::onClick);
        settingBinding.llChargeSettings.setOnClickListener(this::onClick);
        settingBinding.llAppVersionUpdate.setOnClickListener(this::onClick);
        settingBinding.llBlack.setOnClickListener(this::onClick);
        settingBinding.llSettingItem.setOnClickListener(this::onClick);
        setupTitleBarSimple( "设置中心", "", true);
        // The version label is a fixed prefix followed by the build's channel id.
        versionText.setText("V40.2.0_" + AppConfig.channelId);
        // tv_title is looked up after setupTitleBarSimple and recoloured white.
        TextView title = findViewById(R.id.tv_title);
        title.setTextColor(getResources().getColor(R.color.white));
        customerServiceLayout.setVisibility(View.VISIBLE);

        // Only this row gets its listener after being made visible. The listener reads the service
        // URL when tapped, not at bind time.
        customerServiceLayout.setOnClickListener(view -> {
            onCustomerServiceClick(view);
        });
    }

    private void onYouthModeClick(View view) {
        checkYouthModeStatus();
    }
    public void onEmptyAction() {

    }


    private void onClearCacheClick(View view) {
        //清除缓存
        showClearCacheDialog();

    }



    private void onSignOutClick(View view) {
        signOut();
    }


    private void onCustomerServiceClick(View view) {
        // The helper's value is cast to String and passed as the "url" extra, so a value of
        // another type would throw ClassCastException here.
        String url = (String) new CustomerServiceHelper(this).getServiceUrl().getValue();
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "客服");
        startActivity(intent);
    }



    private void onGiftSwitchClick(View view) {
        toggleGiftSetting();
    }

    private void onAnonymousClick(View view) {
        toggleAnonymousMode();
    }

    private void onWriteOffClick(View view) {
        showWriteOffDialog();
    }

    private void onCustomPushClick(View view)
    {
        toggleCustomPush();
    }

    private void onAccountSafetyClick(View view) {
        openAccountSafety();
    }

    private void onChangePasswordClick(View view) {
        openChangePassword();
    }

    private void onPlaceholderClick(View view) {
        onEmptyAction();
    }

    private void onHelpFeedbackClick(View view) {
        openHelpFeedback();
    }




    public void openAccountSafety() {
        startActivity(new Intent(this, AccountSafetyActivity.class));
    }

    public void showClearCacheDialog()
    {
        // A new dialog is built on every tap. It is not cancelable, so only the close icon or the
        // confirm button can dismiss it.
        clearCacheDialog = new CustomDialog(MJSettingActivity.this, R.style.MyDialog);
        clearCacheDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        clearCacheDialog.setContentView(R.layout.activity_clearmessage_dialog);
        clearCacheDialog.setCancelable(false);
        clearCacheDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clearCacheDialog.dismiss();
            }
        });
        TextView textView = clearCacheDialog.findViewById(R.id.tv_content);
        textView.setText("确认清除缓存吗？");
        clearCacheDialog.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The click already arrives on the UI thread, so runOnUiThread runs this block at
                // once rather than queueing it.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The cache is cleared first. Dismissal and the size refresh are posted
                        // 1000 ms later through a Handler on the main looper.
                        CacheUtils.clearCache(MJSettingActivity.this);
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    // The dialog is dismissed before the size is read. If
                                    // getCacheSize throws, the dialog is still gone and the old
                                    // size text stays.
                                    clearCacheDialog.dismiss();
                                    String size = null;

                                    size = CacheUtils.getCacheSize(MJSettingActivity.this);
                                    cacheSizeText.setText(size);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                    }
                });
            }
        });
        clearCacheDialog.show();
    }

    public void toggleAnonymousMode() {
        requestSetAnonymous();
    }


    public void openHelpFeedback() {
        startActivity(new Intent(this, HelpFeedBackActivity.class));
    }
    public void openChangePassword() {
        startActivity(new Intent(this, AmendPassWordActivity.class));
    }


    public void toggleGiftSetting() {
        // The cached value picks the request: "1" sends "2" and "2" sends "1". A null or any other
        // value sends nothing, and the local value changes only in the response handler.
        if (null != userInfo.getGiftfunction()) {

            if (userInfo.getGiftfunction().equals("1"))
            {
                requestGiftSetting("2");
            }
            else if (userInfo.getGiftfunction().equals("2")) {
                requestGiftSetting("1");
            }

        }
    }

    public void showWriteOffDialog() {
        // The confirm text comes from the write_off string resource. Confirming is the only path
        // to requestWriteOff in this class.
        SystemTipDialog.show(this,
                getResources().getString(R.string.write_off),
                new SystemTipDialog.OnConfirmListener()
                {
                    @Override
                    public void onConfirm() {
                      requestWriteOff();
                    }
                });
    }


    public final void showVersionUpdateDialog(boolean isMustUpdate,String verName,String updateContentStr,String updateUrl)
    {
        // A new dialog is built on each call, and the previous instance in the field is replaced
        // without being dismissed here.
        versionUpdateDialog = new CustomDialog(this, R.style.MyDialog);
        versionUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        versionUpdateDialog.setContentView(R.layout.room_version_updata_layout);
        // Both the back-cancel behaviour and the tv_close visibility below follow isMustUpdate.
        // true makes the dialog cancelable and shows tv_close. false blocks cancel and hides
        // tv_close with INVISIBLE, which keeps its space in the layout.
        versionUpdateDialog.setCancelable(isMustUpdate);

        TextView tv_versionText = versionUpdateDialog.findViewById(R.id.tv_versionText);
        TextView tv_versionsss = versionUpdateDialog.findViewById(R.id.tv_versionsss);
        tv_versionsss.setText(updateContentStr);
        // The header joins the name with the content in parentheses, so verName A and content B
        // read "A(B)". The content is also shown in full in tv_versionsss.
        tv_versionText.setText(verName+"("+updateContentStr+")");
        if (isMustUpdate)
        {
            versionUpdateDialog.findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        }
        else
        {
            versionUpdateDialog.findViewById(R.id.tv_close).setVisibility(View.INVISIBLE);
        }

        versionUpdateDialog.findViewById(R.id.tv_versionSJ).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                versionUpdateDialog.dismiss();
                // An empty URL only closes the dialog. Any other value is parsed into a Uri and
                // sent as an ACTION_VIEW intent, so whichever app handles that Uri opens it.
                if (updateUrl.equals(""))
                {

                }
                else
                {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(updateUrl);  //这里是跳转到浏览器
                    intent.setData(content_url);
                    startActivity(intent);
                }

            }
        });
        versionUpdateDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                versionUpdateDialog.dismiss();
            }
        });
        versionUpdateDialog.show();
    }

    public void checkYouthModeStatus(){
        // The response shapes the result: code 0 with data.youngMode equal to "0" opens
        // YouthModeOpenActivity, and any other youngMode value opens YouthModeActivity. Both get
        // the "status" extra "youngMode". A non-zero code or a network error does nothing.
        EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        new StringBuilder().append("===青少年模式===").append(s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if (0 == object.optInt("code")) {
                                if ("0".equals(object.optJSONObject("data").optString("youngMode")))
                                {
                                    startActivity(new Intent(MJSettingActivity.this,YouthModeOpenActivity.class).putExtra("status","youngMode"));

                                }else {
                                    startActivity(new Intent(MJSettingActivity.this,YouthModeActivity.class).putExtra("status","youngMode"));

                                }
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void signOut() {
        // Confirming first broadcasts a SignOutBean on the default EventBus so other subscribers
        // can react. It then calls logout2 and closes this screen.
        LogoutDialog.show(this, new LogoutDialog.LogoutCallback() {
            @Override
            public void onConfirm() {
                EventBus.getDefault().post(new SignOutBean(SignOutBean.TAG));
                logout2(MJSettingActivity.this);
                finish();
            }
        });
    }


    public final void requestSetAnonymous() {
        if (pbean == null) return;
        // The loading indicator is dismissed in both onError and onSuccess, so it never outlives
        // the request.
        showLoading2();
        PostRequest api = null;
        api = EasyHttp.post(BaseNetWorkAllApi.SET_ANONYMOUS);
        // The requested state is the opposite of the current flag: anonymous 1 sends "0", and any
        // other value sends "1".
        api.params("state", pbean.getData().anonymous == 1 ? "0" : "1");
        api.params("userId", userInfo.getUserId() + "");
        api.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }

            @Override
            public void onSuccess(String s) {
                dismissLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    if (code == 0)
                    {
                        // The local flag is flipped the same way only after code 0. For example,
                        // anonymous 0 sends "1" and, on success, becomes 1 with the open switch
                        // icon.
                        pbean.getData().anonymous = pbean.getData().anonymous == 1 ? 0 : 1;
                        if (pbean.getData().anonymous == 1) {
                            anonymousSwitchImage.setImageResource(R.drawable.mine_switch_open);//开
                        } else {
                            anonymousSwitchImage.setImageResource(R.drawable.mine_switch_close);//关
                        }
                    } else {
                       // A non-zero code shows the server's msg and leaves the flag and icon
                       // unchanged. A missing msg throws JSONException, which is caught below.
                       ToastUtils.showToastOnAnyThread(object.getString("msg") + "");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The profile is reloaded on every resume, so the anonymous icon matches the server after
        // the user returns from another screen.
        loadPersonalInfo();
    }

    public final void checkAppVersion()
    {
            // This request shows a message-style loading indicator, which both callbacks dismiss.
            showLoadingMessage("检测中...");
            PostRequest api = null;
            api = EasyHttp.post(BaseNetWorkAllApi.APP_appversion);
            // The channel id and a fixed integer are sent so the server can decide whether an
            // update applies to this build.
            api.params("qudaoid", AppConfig.channelId + "");
            api.params("verint", "" + 42);
            api.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>()
            {
                @Override
                public void onError(ApiException e)
                {
                    dismissLoading();
                }

                @Override
                public void onSuccess(String s)
                {
                    dismissLoading();
                    new StringBuilder().append(s).append("==");
                    try
                    {
                        JSONObject object = new JSONObject(s);
                        if (0 == object.getInt("code"))
                        {
                            String data = object.getString("data");
                            JSONObject objectData = new JSONObject(data);
                            String updateContentStr = objectData.getString("content");
                            int updatestate = objectData.getInt("updatestate");
                            String url = objectData.getString("url");
                            String urlnew = objectData.getString("urlnew");
                            String verint = objectData.getString("verint");
                            String vername = objectData.getString("vername");
                            String sex = objectData.getString("sex");
                            // The user's sex comes from UserInfoHelper's stored record as an int
                            // and is compared as text with the server's sex field.
                            int userSex = UserInfoHelper.getUserInfo(MJSettingActivity.this).getData().getSex();
                            // The update applies when the server's sex is "3" or equals the user's
                            // sex. For example, userSex 2 matches sex "2", and sex "3" matches
                            // every user.
                            if (TextUtils.equals(sex, "3") || TextUtils.equals("" + userSex, sex))
                            {
                                // updatestate 1 opens an optional dialog (isMustUpdate false) and
                                // 2 a forced one (true). Any other value, or a sex mismatch, shows
                                // nothing and no toast.
                                if (updatestate == 1)
                                {
                                    // AppConfig.useOldUrl chooses between the url field and the
                                    // urlnew field as the download address.
                                    if (!AppConfig.useOldUrl)
                                        showVersionUpdateDialog(false, vername, updateContentStr, urlnew);
                                    else
                                        showVersionUpdateDialog(false, vername, updateContentStr, url);
                                }
                                else if (updatestate == 2)
                                {
                                    if (!AppConfig.useOldUrl)
                                        showVersionUpdateDialog(true, vername, updateContentStr, urlnew);
                                    else
                                        showVersionUpdateDialog(true, vername, updateContentStr, url);
                                }
                            }
                        }
                        else
                        {
                            ToastUtils.showToastOnAnyThread(object.getString("msg") + "");
                        }
                    }
                    catch (Exception e)
                    {
                        // Any parse failure, such as a missing field or non-JSON data, is reported
                        // with the up-to-date toast rather than an error.
                        ToastUtils.showToastOnAnyThread("已是最新版本！");
                        e.printStackTrace();
                    }
                }
            });
    }

    public final void requestGiftSetting(String leixingStr) {
        // leixingStr is the target value chosen in toggleGiftSetting. The response handler does
        // not read it back.
        showLoading2();
        PostRequest api = null;
        api = EasyHttp.post(BaseNetWorkAllApi.APP_appshezhi_liwu);
        api.params("leixing", leixingStr);
        api.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }

            @Override
            public void onSuccess(String s) {
                dismissLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    if (code == 0) {
                        String data = object.getString("data");
                        // The flip is based on the current cached value, not on the value that was
                        // sent. For example, "1" becomes "2" with the close icon.
                        if (userInfo.getGiftfunction().equals("1"))
                        {
                            userInfo.setGiftfunction("2");  //禁止
                            giftSwitchImage.setImageResource(R.drawable.mine_switch_close);//关
                        } else if (userInfo.getGiftfunction().equals("2"))
                        {
                            userInfo.setGiftfunction("1"); //接收
                            giftSwitchImage.setImageResource(R.drawable.mine_switch_open);//开
                        }
                    }
                    // The server's msg is shown whether the code was 0 or not.
                    ToastUtils.showToastOnAnyThread(object.getString("msg") + "");


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public final void requestWriteOff() {
        // No loading indicator is shown, and a network error is silent. Code 0 logs the user out
        // and closes this screen, while any other code shows the server's msg.
        EasyHttp.post(BaseNetWorkAllApi.APP_WRITEOFF).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("code") == 0) {
                        logout2(MJSettingActivity.this);
                        finish();
                    } else {
                        ToastUtil.toastShortMessage(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The token header comes from userInfo. A non-zero code leaves pbean and the anonymous icon
     * as they were.
     */
    public final void loadPersonalInfo() {
        // Loading dismissal here is paired with any indicator still showing, since this request
        // starts none of its own.
        PostRequest api = EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
                .headers("token", userInfo.getToken() + "");
        api.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }

            @Override
            public void onSuccess(String s) {
                new StringBuilder().append("-------个人信息----------").append(s);
                dismissLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        // Gson maps the whole response onto MinePersonalBean and replaces pbean,
                        // so any pending anonymous change is overwritten by the server's state.
                        pbean = gson.fromJson(s, MinePersonalBean.class);
                        if (pbean.getData().anonymous == 1) {
                            anonymousSwitchImage.setImageResource(R.drawable.mine_switch_open);//开
                        } else {
                            anonymousSwitchImage.setImageResource(R.drawable.mine_switch_close);//关
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        // Clearing the translucent flag and allowing the system bar background to be drawn lets
        // setStatusBarColor apply. The layout flags then let content extend under the now
        // transparent status bar.
        Window window = MJSettingActivity.this.getWindow();
        //取消状态栏透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);

        // If reading the cache size throws, the label keeps its layout text.
        String size = null;
        try {
            size = CacheUtils.getCacheSize(this);
            cacheSizeText.setText(size);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // A null or unexpected gift value leaves the switch icon as the layout defines it.
        if (null != userInfo.getGiftfunction())
        {
            if (userInfo.getGiftfunction().equals("1"))
            {
                giftSwitchImage.setImageResource(R.drawable.mine_switch_open);//开
            }
            else if (userInfo.getGiftfunction().equals("2"))
            {
                giftSwitchImage.setImageResource(R.drawable.mine_switch_close);//关
            }
        }

        // getSex must be non-null. Sex "1" hides the private settings row and every other
        // value shows it.
        if (userInfo.getSex().equals("1"))
        {
            privateSettingLayout.setVisibility(View.GONE);
        }
        else
        {
            privateSettingLayout.setVisibility(View.VISIBLE);
        }

        // custom_push defaults to false, so a fresh install shows the closed switch.
        if (SharedPreferencesUtils.getBoolean(MJSettingActivity.this, "custom_push", false))
        {
            customPushSwitchImage.setImageResource(R.drawable.mine_switch_open);
        }
        else
        {
            customPushSwitchImage.setImageResource(R.drawable.mine_switch_close);
        }
    }

    /**
     * No request is sent: the icon and the stored flag both flip at once, and initView reads the
     * same key on the next launch.
     */
    public void toggleCustomPush() {
        boolean customPushOn = SharedPreferencesUtils.getBoolean(MJSettingActivity.this, "custom_push", false);

        if (customPushOn)
        {
            customPushSwitchImage.setImageResource(R.drawable.mine_switch_close);//关
        }
        else
        {
            customPushSwitchImage.setImageResource(R.drawable.mine_switch_open);//开
        }

        // The inverted value is written after the icon change, so a later read sees the new state.
        SharedPreferencesUtils.saveBoolean(MJSettingActivity.this, "custom_push", !customPushOn);

    }


    public void onClick(View view) {


        // llSettingItem has no case and falls to default, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.llAboutUs:
                startActivity(new Intent(MJSettingActivity.this, AboutUsActivity.class));
                break;

            case R.id.ll_black:
                startActivity(new Intent(MJSettingActivity.this, BlacklistActivity.class));
                break;


            case R.id.llPrivateSetting:
                // VIP "1" or sex "2" opens the private settings, and every other user is sent to
                // the VIP screen. initView already hides this row for sex "1".
                if ("1".equals(userInfo.getVip()) ||  TextUtils.equals(userInfo.getSex(),"2"))
                {
                    startActivity(new Intent(MJSettingActivity.this, PrivateSettingActivity.class));
                }
                else
                {
                    startActivity(new Intent(this, VipNewActivity.class));

                }
                break;


            case R.id.llChargeSettings:
                startActivity(new Intent(MJSettingActivity.this, ChargeSettingsActivity.class));
                break;

            // The version check runs on every tap, and each result that qualifies builds a new
            // update dialog.
            case R.id.ll_appVersionUpdata:
                checkAppVersion();
                break;
            default:
                break;

        }
    }
}
