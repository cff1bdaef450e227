/*
 * Settings screen whose rows either send a change to the server or flip a local preference.
 * initData binds the layout, sets the version label, shows or hides rows from AppConfig flags and
 * wires every click. initView fills the cache size and the gift, charge and custom push rows from
 * userInfo and preferences. onResume fetches personal info every time, and that reply supplies the
 * anonymous state the anonymous toggle needs. Server-backed switches change their local value and
 * icon only after a reply with code 0, while the notification and custom push switches flip their
 * preference at once.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.SignOutBean;
import com.torteren.secondmoveliveproject.dialog.CustomDialog;
import com.torteren.secondmoveliveproject.dialog.LogoutDialog;
import com.torteren.secondmoveliveproject.event.MsgNotifyModifyEvent;
import com.torteren.secondmoveliveproject.utils.helper.CustomerServiceHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.yuxin.jinyun.R;

import config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ActionGuard;
import app.matchui.CacheUtils;
import app.matchui.ToastUtils;

import app.binding.SettingBinding;

import bus.EventBusHelper;

public class SettingActivity extends BaseActivity {

    public SettingBinding binding;

    /**
     * Both dialogs live in fields so their button listeners can dismiss the instance that is
     * showing.
     */
    public CustomDialog versionDialog;
    public CustomDialog clearCacheDialog;
    /**
     * Null until a personal info reply with code 0 arrives; requestAnonymousToggle does nothing
     * while it is null, and a successful toggle edits its anonymous value in place.
     */
    public MinePersonalBean personalInfo;
    public boolean checkedFlag = false;
    public boolean loadedFlag = false;
    @Override
    public void initData() {
        binding = SettingBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("设置","",true);
        // The label joins a fixed version text with the channel id, e.g. channel 4 gives
        // V40.2.0_4.
        binding.tvVersion.setText("V40.2.0_" + AppConfig.channelId);
        // Only channel 4 shows the customer service row and gives it a listener; on other channels
        // the row keeps its layout visibility and does nothing when tapped.
        if (AppConfig.channelId == 4){
            binding.llCustomerService.setVisibility(View.VISIBLE);
            binding.llCustomerService.setOnClickListener(this::onCustomerServiceClick);
        }
        // The notification icon is set from the stored preference here, so it is right before any
        // tap.
        refreshMsgNotifySwitch();
        // Rows hidden here still get listeners below, but a gone view cannot be tapped.
        if (AppConfig.hideExtraSettings) {
            binding.llAnonymous.setVisibility(View.GONE);
            binding.llPrivateSetting.setVisibility(View.GONE);
            binding.llHelpFeedback.setVisibility(View.GONE);
        }
        binding.llClearCache.setOnClickListener(this::onClearCacheClick);
        binding.llGiftSwitch.setOnClickListener(this::onGiftSwitchClick);
        binding.llAnonymous.setOnClickListener(this::onAnonymousClick);
        binding.llCustomPush.setOnClickListener(this::onCustomPushClick);
        binding.llAccountSafety.setOnClickListener(this::onAccountSafetyClick);
        binding.llEmptyItem.setOnClickListener(this::onNoopClick);
        binding.llHelpFeedback.setOnClickListener(this::onHelpFeedbackClick);
        binding.tvLogout.setOnClickListener(this::onLogoutClick);
        // Seven views share onClick, which tells them apart by view id; a view whose id has no
        // case there does nothing.
        binding.llChargeSettings.setOnClickListener(this::onClick);
        binding.llBlack.setOnClickListener(this::onClick);
        binding.llPrivateSetting.setOnClickListener(this::onClick);
        binding.llAboutUs.setOnClickListener(this::onClick);
        binding.llAppVersionUpdate.setOnClickListener(this::onClick);
        binding.llNoActionItem.setOnClickListener(this::onClick);
        binding.ivMsgNotify.setOnClickListener(this::onClick);
    }

    @Override
    public void initView() {
        // If reading the cache size throws, the label keeps the text from the layout.
        try {
            String cacheSize = CacheUtils.getCacheSize(this);
            binding.tvCacheSize.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Giftfunction "1" shows the switch open and "2" closed; null or any other value leaves
        // the layout's icon.
        if (userInfo.getGiftfunction() != null){
            if(userInfo.getGiftfunction().equals("1")){
                binding.ivGiftSwitch.setImageResource(R.drawable.mine_switch_open);
            }else if(userInfo.getGiftfunction().equals("2")){
                binding.ivGiftSwitch.setImageResource(R.drawable.mine_switch_close);
            }
        }
        // Sex "1" hides the charge settings row and any other non-null value shows it; null leaves
        // the layout's visibility.
        if (userInfo.getSex() != null) {

            if (userInfo.getSex().equals("1")){
                binding.llChargeSettings.setVisibility(View.GONE);
            }else {
                binding.llChargeSettings.setVisibility(View.VISIBLE);
            }
        }
        // The custom push row is only ever made visible here, so with the flag off it keeps the
        // layout's visibility.
        if (AppConfig.showCustomPush == true){
            binding.llCustomPush.setVisibility(View.VISIBLE);
        }
        // The custom_push preference counts as off when it was never saved.
        if (SharedPreferencesUtils.getBoolean(this,"custom_push",false)){
            binding.ivCustomPush.setImageResource(R.drawable.mine_switch_open);
        }else {
            binding.ivCustomPush.setImageResource(R.drawable.mine_switch_close);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llAboutUs:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.llPrivateSetting:
                // Private settings open only for VIP "1" or sex "2"; anyone else is sent to the
                // VIP screen, and return ends the method there.
                if (!("1".equals(userInfo.getVip())) && !(TextUtils.equals(userInfo.getSex(), "2"))) {
                    startActivity(new Intent(this, VipNewActivity.class));
                    return;
                }
                startActivity(new Intent(this, PrivateSettingActivity.class));
                break;
            case R.id.ll_black:
                startActivity(new Intent(this, BlacklistActivity.class));
                break;
            case R.id.ll_appVersionUpdata:
                //检查新版本
                checkAppVersion();
                break;
            case R.id.llChargeSettings:
                // ChargeSettingsActivity opens only when ActionGuard.checkRealNameVerified returns
                // false; when it returns true nothing more happens here.
                if(!ActionGuard.checkRealNameVerified(this)){
                    startActivity(new Intent(this, ChargeSettingsActivity.class));
                }
                break;
            case R.id.iv_msg_notify:
                // Example: stored true (also the default when unset) saves false, the icon turns
                // closed, the event is posted and enableMuteMode gets the old value true, so mute
                // mode is on exactly while notifications are off.
                boolean msgNotify = SharedPreferencesUtils.getBoolean(this, "msg_notify", true);
                SharedPreferencesUtils.saveBoolean(this, "msg_notify", !msgNotify);
                refreshMsgNotifySwitch();
                EventBusHelper.getDefault().post(new MsgNotifyModifyEvent());
                TUICallKit tuiCallKit = TUICallKit.createInstance(this);
                tuiCallKit.enableMuteMode(msgNotify);
                break;

        }
    }


    private void onCustomerServiceClick(View view) {
        // The URL is read from CustomerServiceHelper at tap time and passed to WebViewActivity
        // with a fixed title extra.
        String url = new CustomerServiceHelper(this).getServiceUrl().getValue();
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "客服");
        startActivity(intent);
    }

    private void onClearCacheClick(View view) {
        showClearCacheDialog();
    }

    private void onGiftSwitchClick(View view) {
        toggleGiftSetting();
    }

    private void onAnonymousClick(View view) {
        toggleAnonymous();
    }

    private void onCustomPushClick(View view) {
        toggleCustomPush();
    }

    private void onAccountSafetyClick(View view) {
        openAccountSafety();
    }

    private void onNoopClick(View view) {
        doNothing();
    }

    private void onHelpFeedbackClick(View view) {
        openHelpFeedback();
    }

    private void onLogoutClick(View view) {
        showLogoutDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first display and each time the screen returns, so personalInfo and the
        // anonymous icon are fetched again from the server.
        requestPersonalInfo();
    }

    public void toggleAnonymous() {
        requestAnonymousToggle();
    }

    public void toggleCustomPush() {
        // The icon is set to the new state and the negated value is saved; nothing goes to the
        // server, e.g. stored false shows open and saves true.
        boolean customPushOn = SharedPreferencesUtils.getBoolean(this, "custom_push", false);
        if (customPushOn) {
            binding.ivCustomPush.setImageResource(R.drawable.mine_switch_close);
        } else {
            binding.ivCustomPush.setImageResource(R.drawable.mine_switch_open);
        }
        SharedPreferencesUtils.saveBoolean(this, "custom_push", !customPushOn);
    }

    public void openAccountSafety() {
        Intent intent = new Intent(this, AccountSafetyActivity.class);
        startActivity(intent);
    }

    public void doNothing() {

    }

    public void openHelpFeedback() {
        startActivity(new Intent(this, HelpFeedBackActivity.class));
    }

    public void showLogoutDialog() {
        LogoutDialog.show(this, new LogoutDialog.LogoutCallback() {
            @Override
            public void onConfirm() {
                // The sign-out event is posted first, then logout2 runs with this activity, then
                // the screen closes.
                EventBusHelper.getDefault().post(new SignOutBean(SignOutBean.TAG));
                logout2(SettingActivity.this);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    public void toggleGiftSetting() {
        // Sends the opposite of the current value, "1" gives "2" and "2" gives "1"; null or any
        // other value sends nothing, and userInfo changes only in requestGiftSetting's success
        // path.
        if (userInfo.getGiftfunction() != null){
            if(userInfo.getGiftfunction().equals("1")){
                requestGiftSetting("2");
            }else if(userInfo.getGiftfunction().equals("2")){
                requestGiftSetting("1");
            }
        }
    }

    public void showClearCacheDialog() {
        clearCacheDialog = new CustomDialog(this, R.style.MyDialog);
        // FEATURE_NO_TITLE must be requested before setContentView.
        clearCacheDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        clearCacheDialog.setContentView(R.layout.activity_clearmessage_dialog);
        // Not cancelable, so the back key leaves it open; only the close icon or the confirm path
        // dismisses it.
        clearCacheDialog.setCancelable(false);

        clearCacheDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCacheDialog.dismiss();
            }
        });
        // 设置提示内容
        TextView tv_content = (TextView) clearCacheDialog.findViewById(R.id.tv_content);
        tv_content.setText("确认清除缓存吗？");
        clearCacheDialog.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click listeners already run on the UI thread, so the cache is cleared right away
                // inside this runnable.
                SettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CacheUtils.clearCache(SettingActivity.this);
                        // The Handler uses this thread's looper; after 1000 ms it dismisses the
                        // dialog and reads the size again, so the label shows what is left after
                        // clearing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    clearCacheDialog.dismiss();
                                    String cacheSize = CacheUtils.getCacheSize(SettingActivity.this);
                                    binding.tvCacheSize.setText(cacheSize);
                                } catch (Exception e) {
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

    /**
     * 是否显示隐身标识请求
     */
    public final void requestAnonymousToggle() {
        // Returns without a request or loading indicator until personal info has loaded.
        if (personalInfo == null) return;
        showLoading2();
        // The state sent is the opposite of the current one: anonymous 1 sends "0", any other
        // value sends "1". On code 0 the local value flips the same way and the icon follows, e.g.
        // 1 sends "0", stores 0 and shows closed; a non-zero code shows msg.
        EasyHttp.post(BaseNetWorkAllApi.SET_ANONYMOUS)
                .params("state", personalInfo.getData().anonymous == 1 ? "0" : "1")
                .params("userId",""+userInfo.getUserId())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // An error only hides the loading indicator; the switch and personalInfo
                        // stay as they were.
                        SettingActivity.this.dismissLoading();
                    }

                    @Override
                    public void onSuccess(String t) {
                        SettingActivity.this.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.getInt("code") == 0){
                                personalInfo.getData().anonymous = personalInfo.getData().anonymous == 1 ? 0 : 1;
                                if (personalInfo.getData().anonymous == 1) {
                                    binding.ivAnonymous.setImageResource(R.drawable.mine_switch_open);
                                } else {
                                    binding.ivAnonymous.setImageResource(R.drawable.mine_switch_close);
                                }
                            }else {
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg") + "");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 版本更新检测请求
     */
    public final void checkAppVersion() {
        showLoadingMessage("检测中...");
        // Sends the channel id as qudaoid and the fixed value 42 as verint, with access token and
        // timestamp options.
        EasyHttp.post(BaseNetWorkAllApi.APP_appversion)
                .params("qudaoid", "" + AppConfig.channelId)
                .params("verint",String.valueOf(42))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        SettingActivity.this.dismissLoading();
                    }

                    @Override
                    public void onSuccess(String t) {
                        SettingActivity.this.dismissLoading();
                        new StringBuilder().append(t).append("==");
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.getInt("code") == 0) {
                                String data = jsonObject.getString("data");
                                JSONObject versionJson = new JSONObject(data);
                                // getString and getInt throw when a field is missing, so a reply
                                // lacking any of these six, or one that is not JSON, ends in the
                                // catch and its up-to-date toast.
                                String content = versionJson.getString("content");
                                int updatestate = versionJson.getInt("updatestate");
                                String url = versionJson.getString("url");
                                String urlNew = versionJson.getString("urlnew");
                                String verint = versionJson.getString("verint");
                                String vername = versionJson.getString("vername");
                                // updatestate 1 opens a cancelable dialog and 2 a forced one; any
                                // other value shows nothing. AppConfig.useOldUrl picks url over
                                // urlnew.
                                if (updatestate  == 1){
                                    showVersionUpdateDialog(false, content, vername, AppConfig.useOldUrl ? url : urlNew);
                                }else if (updatestate  == 2){
                                    showVersionUpdateDialog(true, content, vername, AppConfig.useOldUrl ? url : urlNew);
                                }
                            }else {
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg") + "");
                            }

                        }catch (Exception e){
                            ToastUtils.showToastOnAnyThread("已是最新版本！");
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * When cancelable is true the dialog can be cancelled and shows the close button. When false, only
     * the update button leaves it.
     */
    public final void showVersionUpdateDialog(boolean cancelable, String content, String ver, final String url) {
        // Each call builds a new dialog and replaces the field, so the listeners below dismiss
        // this one.
        versionDialog = new CustomDialog(this, R.style.MyDialog);
        versionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        versionDialog.setContentView(R.layout.room_version_updata_layout);
        versionDialog.setCancelable(cancelable);
        TextView versionText = (TextView) versionDialog.findViewById(R.id.tv_versionText);
        ((TextView) versionDialog.findViewById(R.id.tv_versionsss)).setText(ver);
        // e.g. content "Fixes" and ver "2.1" shows "Fixes(2.1)", while ver alone goes into
        // tv_versionsss.
        versionText.setText(content + "(" + ver + ")");
        // 可关闭时显示关闭按钮
        if (cancelable) {
            versionDialog.findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the close button but keeps its space in the layout.
            versionDialog.findViewById(R.id.tv_close).setVisibility(View.INVISIBLE);
        }
        versionDialog.findViewById(R.id.tv_versionSJ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();

                // An empty url only closes the dialog; otherwise a VIEW intent with the parsed URI
                // lets the system pick what opens it.
                if (!url.equals("")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        versionDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
            }
        });
        versionDialog.show();
    }
    /**
     * 显示礼物开关
     */
    public final void requestGiftSetting(String state) {
        // The state is "1" or "2" as chosen by toggleGiftSetting.
        showLoading2();
        EasyHttp.post(BaseNetWorkAllApi.APP_appshezhi_liwu)
                .params("leixing", state)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        SettingActivity.this.dismissLoading();
                    }

                    @Override
                    public void onSuccess(String t) {
                        SettingActivity.this.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.getInt("code") == 0){
                                String data = jsonObject.getString("data");
                                // On code 0 the local value and icon flip from their current state
                                // rather than from the reply's data; msg is toasted for any parsed
                                // code.
                                if (userInfo.getGiftfunction().equals("1")){
                                    userInfo.setGiftfunction("2");
                                    binding.ivGiftSwitch.setImageResource(R.drawable.mine_switch_close);
                                }else if(userInfo.getGiftfunction().equals("2")){
                                    userInfo.setGiftfunction("1");
                                    binding.ivGiftSwitch.setImageResource(R.drawable.mine_switch_open);
                                }
                            }
                            ToastUtils.showToastOnAnyThread(jsonObject.getString("msg") + "");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 获取个人信息接口
     */
    public final void requestPersonalInfo() {
        // Sends the stored token in a token header as well as the access token and timestamp
        // options.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
                .headers("token", "" + userInfo.getToken())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                SettingActivity.this.dismissLoading();
            }

            @Override
            public void onSuccess(String t) {
                new StringBuilder().append("-------个人信息----------").append(t);
                SettingActivity.this.dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // On code 0 the whole reply is mapped by Gson into MinePersonalBean, replacing
                    // personalInfo and setting the anonymous icon from it.
                    if (jsonObject.getInt("code") == 0){
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        personalInfo = gson.fromJson(t, MinePersonalBean.class);
                        if (personalInfo.getData().anonymous == 1) {
                            binding.ivAnonymous.setImageResource(R.drawable.mine_switch_open);
                        } else {
                            binding.ivAnonymous.setImageResource(R.drawable.mine_switch_close);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void refreshMsgNotifySwitch() {
        // An unset msg_notify preference counts as on.
        if (SharedPreferencesUtils.getBoolean(this, "msg_notify", true)) {
            binding.ivMsgNotify.setImageResource(R.drawable.mine_switch_open);
        } else {
            binding.ivMsgNotify.setImageResource(R.drawable.mine_switch_close);
        }
    }
}
