/*
 * Shared base for the app's screens. onCreate loads the stored user record, sets the subclass
 * layout, registers for EventBus events, reconfigures the global HTTP client and lays a
 * gift-animation overlay over the window, then calls initData and initView. Every activity launch
 * routed through this class passes shouldInterceptIntent, which can silently drop navigation for a
 * logged-in user whose profile sex is 2 unless the target is whitelisted. The same profile check
 * decides screenshot blocking and whether a match-video fragment is attached. Static performLogout
 * tears down the socket, payment, tabs, stored credentials, IM session and call service. The
 * permission helpers share one rationale dialog whose outcome is handled in
 * onRequestPermissionsResult.
 */
package com.torteren.secondmoveliveproject.base;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.TXLive.service.CallService;
import com.torteren.secondmoveliveproject.activity.SplashActivity;
import com.torteren.secondmoveliveproject.activity.login.LoginActivity;
import com.torteren.secondmoveliveproject.activity.login.PerfecttheinformationActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity;
import com.torteren.secondmoveliveproject.bean.EvenKickedOfflineLogin;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.MessageDialog;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.dialog.ConfirmDialog;
import com.torteren.secondmoveliveproject.event.RefreshInfoEvent;
import com.torteren.secondmoveliveproject.fragment.MatchVideoFragment;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.spg.common.socket.WebSocketManager;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.cache.converter.SerializableDiskConverter;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloudnew.tim.uikit.modules.RoomRecePtionServerMainGifsBean;
import com.yuxin.jinyun.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import account.AvatarManager;

import anim.AnimTask;
import anim.LoadType;

import bus.EventBusHelper;

import config.AppConfig;
import config.AppUtils;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;

import giftview.ViewHelper;
import giftview.ViewPresenter;

import permission.PermissionHelper;

import app.matchui.ActionGuard;
import app.matchui.FileUtils;
import app.matchui.LoginChecker;
import app.matchui.OaidManager;
import app.matchui.PayManager;
import app.matchui.StatusBarUtils2;
import app.matchui.TabManager;
import app.matchui.ToastUtils;

/**
 * Subclasses supply getLayoutId, initData and initView. onCreate calls them in that order, and
 * the last two run only after userInfo, the HTTP client and giftLayout are set up.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created on first use by showLoading2 or showLoadingMessage, reused for later calls, and
     * dismissed in onDestroy.
     */
    public LoadingDialog loadingDialog;
    /**
     * The rl_GGLayout view inside overlayContainer, assigned in onCreate, so it is null before
     * then. GiftAnimCallback adds and removes the gift view here.
     */
    public RelativeLayout giftLayout;
    /**
     * Created lazily by getPresenter; code should go through that getter rather than read this
     * field directly.
     */
    public ViewPresenter presenter;
    /*礼物动画view*/
    public ViewHelper viewHelper;
    /*添加到 DecorView 上的礼物动画布局根*/
    public ViewGroup overlayContainer;
    /**
     * Never null once initUserData has run. An empty token is how shouldInterceptIntent and
     * updateMatchFragment tell that the user is logged out.
     */
    public UserDataBean userInfo;
    /**
     * Assigned in initUserData from a fresh DaoSession on the USER_DATA_BEAN database.
     */
    public UserDataBeanDao userDataDao;
    /**
     * One rationale dialog shared by all check*Permission methods. Each method dismisses a showing
     * one before replacing it, and onRequestPermissionsResult dismisses it when the system
     * answers.
     */
    public ConfirmDialog permissionDialog;
    /**
     * Mirrors the fragment tagged match_video_fragment. updateMatchFragment sets it and nulls it
     * when it removes the fragment, and stopMatchFragment acts only while it is set.
     */
    public MatchVideoFragment matchFragment;

    /**
     * 布局 id
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * Called from onCreate after the layout, the HTTP client and the gift overlay exist, and
     * before initView.
     */
    public abstract void initData();


    public abstract void initView();





    /**
     * 初始化状态栏
     */
    public void initStatusBar() {//白色背景 + 深色图标
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR switches
        // the icons to dark so they stay visible on the white bar colour set next. Calling this
        // resets the flags that setImmersiveStatusBar sets.
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        StatusBarUtils2.setStatusBarColor(this, R.color.white);
    }

    /**
     * Activity 全局拦截入口：已登录的女性用户跳转本 App 内的界面时，交由 ActionGuard 判断是否拦截。
     * - 适用于通过 startActivity 跳转的所有界面（本 App 内）。
     * - 通过 ClassName 白名单放行部分必要页面（如实名认证、个人信息完善、登录相关等）。
     * - 非本包组件不拦截。
     */
    public final boolean shouldInterceptIntent(Intent intent) {
        // The checks run in order, and any early false lets the launch go ahead. The launch can be
        // blocked only when restrictions are on, the caller is not RealPersonAuthActivity, the
        // user has a token, the profile sex is 2, and the explicit target is a non-whitelisted
        // class in this package.
        if (AppConfig.skipRestrictions) {
            return false;
        }
        if (this instanceof RealPersonAuthActivity) {
            return false;
        }
        // With no stored token the user counts as logged out, and nothing is intercepted.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
            MinePersonalBean.DataBean data = UserInfoHelper.getUserInfo(BaseActivity.this).getData();
            if (data == null || data.getSex() != 2) {
                return false;
            }

            // Implicit intents carry no component, so they are never intercepted. The settings
            // intent built in onRequestPermissionsResult is one example.
            ComponentName cn = intent.getComponent();
            if (cn == null) {
                return false;
            }

            // Components in other packages, such as system or third-party screens, are always
            // allowed through.
            if (!TextUtils.equals(cn.getPackageName(), getPackageName())) {
                return false;
            }

            if (isWhitelistedActivity(cn.getClassName())) {
                return false;
            }

            // When all the checks above pass, the result of ActionGuard.checkRealNameVerified
            // becomes the verdict, and true blocks the launch in every startActivity override.
            return ActionGuard.checkRealNameVerified(this);
        }
        return false;
    }

    public final boolean isWhitelistedActivity(String className) {
        // A missing class name is treated as whitelisted, so the launch is allowed.
        if (className == null) {
            return true;
        }
        int index = className.lastIndexOf('.');
        // The simple name is everything after the last dot. For "a.b.AccountSettingsActivity" that
        // is "AccountSettingsActivity", which contains "Setting" and passes. The match is
        // case-sensitive.
        String simpleName = index >= 0 ? className.substring(index + 1) : className;
        if (simpleName.contains("Setting")) {
            return true;
        }
        // These are exact fully qualified names. A renamed or moved class drops out of the
        // whitelist unless it is updated here.
        switch (className) {
            case "com.torteren.secondmoveliveproject.activity.MobileShowConfigActivity":
            case "com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity":
            case "com.torteren.secondmoveliveproject.activity.login.LoginActivity":
            case "com.torteren.secondmoveliveproject.activity.login.PerfecttheinformationActivity":
            case "com.torteren.secondmoveliveproject.activity.SplashActivity":
            case "com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity":
            case "com.torteren.secondmoveliveproject.activity.MainActivity":
            case "com.torteren.secondmoveliveproject.activity.BindWechatActivity":
            case "com.mj.activity.LoginNewActivity":
            case "com.torteren.secondmoveliveproject.activity.home.WebViewActivity":
            case "com.torteren.secondmoveliveproject.activity.mine.CertificationAuditActivity":
                return true;
        }
        return false;
    }

    /**
     * True only when this screen should count as restricted: the profile sex is 2 and the screen
     * is not one of the login, splash, verification or profile-completion screens. It gates
     * updateMatchFragment.
     */
    public boolean isFemaleRestricted() {


        if (this instanceof QuickLoginActivity) {
            return false;
        }
        // Returns false when the bean or its data is missing, so a user whose profile has not
        // loaded is never restricted.
        MinePersonalBean bean = UserInfoHelper.getUserInfo(BaseActivity.this);
        if (bean == null || bean.getData() == null || bean.getData().getSex() != 2) {
            return false;
        }
        // A chat screen is restricted only for profiles flagged isSpFemale; for other profiles
        // with sex 2 it is exempt.
        if (this instanceof ChatActivity && !bean.getData().isSpFemale) {
            return false;
        }
        if (this instanceof LoginActivity) {
            return false;
        }
        if (this instanceof SplashActivity) {
            return false;
        }
        if (this instanceof RealPersonAuthActivity) {//女性可以进入认证界面
            return false;
        }
        if (this instanceof PerfecttheinformationActivity) {//女性可以进入完善个人信息界面
            return false;
        }

        return true;
    }


    /**
     * 返回按钮点击事件
     *
     * @param view
     */
    public void onBackClick(View view) {
        // Runs LoginChecker.check before finishing. The title bar built by setupTitleBar routes
        // its back view here, so subclasses can override this to change back behaviour.
        LoginChecker.check(this);
        finish();
    }

    /**
     * 右侧按钮点击事件
     *
     * @param view
     */
    public void onRightClick(View view) {
        // The default does nothing beyond LoginChecker.check; subclasses override it to handle the
        // right-hand title button set up in setupTitleBar.
        LoginChecker.check(this);
    }




    /**
     * Saves to Save_gift_path under FileUtils.getFileName(downUrl), the same name the gift
     * broadcast handler checks. A finished download is therefore not fetched again on the next
     * broadcast. None of the callbacks act on the result.
     */
    public void downloadGift(String downUrl) {
        EasyHttp.downLoad(downUrl)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(FileUtils.getFileName(downUrl))
                .execute(new DownloadProgressCallBack<String>() {

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        int progress = (int) (bytesRead * 100 / contentLength);
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(String path) {
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });


    }

    /**
     * startActivity, startActivityForResult and the fragment launches all end here, so each launch
     * is checked once: a second check of the same launch would fall within ActionGuard's 200 ms
     * throttle and drop it.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (shouldInterceptIntent(intent)) {
            return;
        }
        super.startActivityForResult(intent, requestCode, options);
    }


    /**
     * Wraps one gift entry for AnimTask. onShow attaches the activity's shared ViewHelper to
     * giftLayout and binds the gift, and onDismiss detaches it. Every instance in an activity uses
     * that same lazily created ViewHelper.
     */
    public class GiftAnimCallback extends AnimTask {

        public RoomRecePtionServerMainGifsBean.DataBean giftData;


        public GiftAnimCallback(RoomRecePtionServerMainGifsBean.DataBean giftData) {
            this.giftData = giftData;
        }

        @Override
        public void onShow() {
            super.onShow();
            // The view is attached before bindGift is called. giftLayout must already exist, which
            // holds after onCreate.
            getGiftLayout(BaseActivity.this).addView(getViewHelper());//得到布局.添加到Layout
            getViewHelper().bindGift(giftData);

        }

        @Override
        public void onDismiss() {
            super.onDismiss();
            // Removing the view in onDismiss keeps the overlay empty between gifts, so the next
            // onShow can attach the same ViewHelper again.
            getGiftLayout(BaseActivity.this).removeView(getViewHelper());//播放完成后移除布局
        }
    }





    /**
     * Reads the instance field directly and returns null if the activity has not run onCreate yet.
     */
    public static RelativeLayout getGiftLayout(BaseActivity instance) {
        return instance.giftLayout;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshInfoEvent event) {
        // A profile refresh can change sex, isSpFemale or isDisplayRobRoom, so the match fragment
        // state is recomputed on the main thread.
        updateMatchFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenKickedOfflineLogin login) {
        // Every live BaseActivity receives this event. Each one calls logout2, so the cleanup and
        // the launch of QuickLoginActivity with CLEAR_TASK can run more than once, and a toast is
        // shown for each.
        logout2(this);
        if (login.isOfflineLogin()) {
            ToastUtils.showToast("您的帐号已在其它终端登录");
        } else {
            ToastUtils.showToast("登录已过期，请重新登录");
        }
    }

    /**
     * Subscribed to Object, so EventBus also delivers every posted event here, in addition to the
     * typed handlers; the body does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomRecePtionServerMainGifsBean bean) {
        // The four live and voice room screens are matched by class-name substring and skipped
        // here. Any class whose name contains one of these strings is skipped as well.
        if (this.getClass().getName().contains("VoiceRoomMasterActivity")
                || this.getClass().getName().contains("VoiceRoomNewAudienceActivity")
                || this.getClass().getName().contains("VideoLiveRoomAudienceActivity")
                || this.getClass().getName().contains("VideoLiveRoomMasterActivity")) {
            return;
        }
        if (bean != null) {
            // Only broadcasts with code 23 are acted on, and every other code is ignored.
            if (bean.getCode() == 23) {//全服礼物播放
                List<RoomRecePtionServerMainGifsBean.DataBean> data = bean.getData();

                for (int i = 0; i < data.size(); i++) {
                    RoomRecePtionServerMainGifsBean.DataBean giftData = data.get(i);

                    // The animation for each entry is scheduled with a 6000 ms duration. This
                    // happens before the effect file is checked, so a gift whose file is missing
                    // still shows while the download starts.
                    new GiftAnimCallback(giftData)
                            .setDuration(6000)
                            .setLoadType(LoadType.DEFAULT)
                            .show();

                    /*先判断本地文件是否存在
                     * */
                    String giftTexiao = giftData.getGiftTexiao();
                    // The expected local path is Save_gift_path plus the file name taken from the
                    // effect URL, and downloadGift saves under that same name. Concatenating with
                    // "" turns a null URL into the text "null".
                    String fileName = FileUtils.getFileName(giftTexiao);
                    boolean fileSaved = FileUtils.fileExists(BaseConstants.Save_gift_path + fileName);
                    if (!fileSaved) {
                        downloadGift(giftTexiao + "");
                    }
                }
            }
        }

    }

    /**
     * 初始化用户信息和token
     */
    public void initUserData() {
        // 初始化数据库对象
        userDataDao = DatabaseHelper.getDaoSession(this, "USER_DATA_BEAN").getUserDataBeanDao();
        List<UserDataBean> userList = userDataDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        // Takes the first row the query returns as the current user. The query result is checked
        // for null and for being empty.
        if (userList != null && userList.size() > 0) {
            userInfo = userList.get(0);
        }
        //初始化用户数据
        if (userInfo == null) {
            // A blank bean stands in when nothing is stored, so later code can call
            // userInfo.getToken() without a null check; its token is treated as logged out.
            userInfo = new UserDataBean();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When sex checks are off, screenshots are blocked unless skipRestrictions is set. When
        // they are on, screenshots are blocked for every profile except one with sex 2, including
        // a profile whose data is missing.
        if (!AppUtils.isLoggedIn()) {
            if (!AppConfig.skipRestrictions) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);//禁止截屏
            }
        } else {
            if (UserInfoHelper.getUserInfo(BaseActivity.this).getData() == null || UserInfoHelper.getUserInfo(BaseActivity.this).getData().getSex() != 2) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);//禁止截屏
            }
        }
        //每次activity被重建时，清除Fragments的保存状态
        if (savedInstanceState != null) {
            // Removing both fragment-state keys before super.onCreate stops the FragmentManager
            // from restoring old fragments after recreation. Fragments such as the match fragment
            // are then rebuilt only by this class's own logic.
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
        // Must run before initHttp and updateMatchFragment, because both read userInfo and its
        // token.
        initUserData();
        setContentView(getLayoutId());
        // Guarded because registering the same subscriber twice fails in EventBus. onDestroy
        // unregisters it.
        if (!EventBusHelper.getDefault().isRegistered(this)) {

            EventBusHelper.getDefault().register(this);
        }
        AppManager.addActivity(this);
        System.out.println("------------->" + this.getClass().getSimpleName());


        // Compares the exact simple name, so only a class named SplashActivity skips configuring
        // the HTTP client.
        if (!TextUtils.equals(this.getClass().getSimpleName(), "SplashActivity")) {
            initHttp();
        }
        //初始化状态栏
        initStatusBar();


        // The inflated overlay is added straight to the DecorView, so gift animations draw above
        // the activity's own content.
        overlayContainer = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_giftsdialog_layout, null);
        giftLayout = (RelativeLayout) overlayContainer.findViewById(R.id.rl_GGLayout);
        ((ViewGroup) getWindow().getDecorView()).addView(overlayContainer);//动画布局

        // Subclass hooks run after the overlay exists, and updateMatchFragment runs last, so the
        // fragment is attached after the subclass has built its views.
        initData();
        initView();
        updateMatchFragment();

    }


    /** Leaves the given screen. */
    public static void navigateFrom(Activity activity) {
        activity.finish();
    }

    /**
     * Full logout that always ends on QuickLoginActivity; shorthand for performLogout(instance,
     * true).
     */
    public static void logout2(Context instance) {
        performLogout(instance, true);
    }

    /**
     * 执行共用登出清理逻辑；按需决定是否跳转到快速登录页
     */
    public static void performLogout(Context context, boolean toQuickLogin) {
        // 停止 Fragment（尽量从传入上下文判定，否则退回到顶部栈判定）
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).stopMatchFragment();
        } else {
            // When the caller passes a non-activity context, the top of the AppManager stack is
            // used so its match fragment is still stopped.
            Activity top = AppManager.getTopActivity();
            if (top instanceof BaseActivity) {
                ((BaseActivity) top).stopMatchFragment();
            }
        }

        // 退出 WebSocket
        WebSocketManager.INSTANCE.disconnect();

        // Teardown order: stop the match UI, disconnect the socket, release payment, clear tabs,
        // blank the login state, wipe the stored user rows and preferences, log out of IM without
        // waiting, then clear UserInfoHelper and stop the call service.
        PayManager.INSTANCE.release();

        // 清理底部 Tab 管理器
        TabManager.INSTANCE.clear();

        // 设置登录相关状态
        AvatarManager.getInstance().setToken("");
        AvatarManager.getInstance().setAutoLogin(false);

        // 清除数据库和共享数据
        DatabaseHelper.getDaoSession(context, "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();
        // The token is first set to "" and then the preferences are removed through
        // SharedPreRemove.
        SharedPreferencesUtils.saveString(context, "token", "");
        SharedPreferencesUtils.SharedPreRemove(context);

        // 退出 IM 登录
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });

        // 清除用户信息并停止通话服务
        UserInfoHelper.clear(context);
        // The call service is stopped before any navigation, so no incoming-call UI outlives the
        // logout.
        CallService.stopCallService(context);
        if (toQuickLogin) {
            Intent intent = new Intent(context, QuickLoginActivity.class);
            // NEW_TASK lets this run from any Context, and CLEAR_TASK drops the old back stack.
            // When the context is a BaseActivity, the launch still passes shouldInterceptIntent,
            // which lets it through because QuickLoginActivity is whitelisted.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * Keeps at most one fragment tagged match_video_fragment. It is present only when the screen
     * is restricted, the activity is alive, the user has a token and the profile has
     * isDisplayRobRoom equal to 1. Otherwise any existing one is taken away.
     */
    public void updateMatchFragment() {
        if (!isFemaleRestricted()) {
            return;
        }

        // Fragment transactions on a finishing or destroyed activity would fail, so this returns
        // early.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        Fragment existing = fm.findFragmentByTag("match_video_fragment");

        // 是否已登录
        boolean logged = userInfo != null && !TextUtils.isEmpty(userInfo.getToken());
        // A user with no token loses any match fragment, even on a restricted screen.
        if (!logged) {
            // 未登录：清理 Fragment
            if (existing != null) {
                fm.beginTransaction().remove(existing).commitAllowingStateLoss();
                matchFragment = null;
            }
            return;
        }

        // 判断是否显示抢单
        boolean showGrab = false;
        try {
            MinePersonalBean bean = UserInfoHelper.getUserInfo(BaseActivity.this);

            // A missing bean or data throws here, and the catch leaves showGrab false. The
            // fragment is then removed instead of the app crashing.
            showGrab = bean.getData().isDisplayRobRoom == 1;
        } catch (Exception ignored) {
        }



        if (showGrab) {

            // The new MatchVideoFragment is given android.R.id.content and the tag, so later calls
            // find it through findFragmentByTag instead of creating a duplicate.
            if (existing == null) {
                // 不存在则创建并添加
                matchFragment = MatchVideoFragment.getInstance();
                fm.beginTransaction()
                        .add(android.R.id.content, matchFragment, "match_video_fragment")
                        .commitAllowingStateLoss();
            } else {
                // An existing fragment that is not a MatchVideoFragment is left alone, and
                // matchFragment keeps its previous value.
                if (existing instanceof MatchVideoFragment) {
                    matchFragment = (MatchVideoFragment) existing;
                    // Fragment 已存在
                }
            }
        } else {

            // When showGrab is off, an existing tagged fragment is taken away and the field is
            // cleared to match.
            if (existing != null) {

                fm.beginTransaction().remove(existing).commitAllowingStateLoss();
                matchFragment = null;
            }
        }

    }


    /**
     * Does nothing when no match fragment is tracked, which includes activities where
     * updateMatchFragment returned early.
     */
    public void stopMatchFragment() {
        if (matchFragment != null) {
            matchFragment.hideList();
        }
    }




    /**
     * The dialog is skipped entirely on a finishing or destroyed activity. It is reused across
     * calls, and its text is reset to the default message each time.
     */
    public void showLoading2() {
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.setMessage("加载中~");
            loadingDialog.showSafely();
        }
    }

    /**
     * Unlike showLoading2, this does not check whether the activity is finishing or destroyed.
     */
    public void showLoadingMessage(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.showSafely();
    }

    /**
     * Safe to call when no loading dialog was ever created; onDestroy relies on this.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissSafely();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = false;
        boolean grantedLimit = false;
        // Every request code is handled the same way. The rationale dialog from a check*Permission
        // method is closed once the system answers.
        if (permissionDialog != null && permissionDialog.getDialog().isShowing()) {
            permissionDialog.getDialog().dismiss();
        }
        // One granted entry is enough to count as granted. For example, CAMERA denied with
        // READ_MEDIA_IMAGES granted sets granted and shows no dialog. An empty result, as from a
        // cancelled request, leaves granted false.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                // 授权部分媒体
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED.equals(permissions[i])) {
                    granted = true;
                    grantedLimit = true;
                    break;
                }
                granted = true;
            }
        }
        if (grantedLimit) {
            return;
        }
        // Shown only when nothing was granted. Its confirm button opens this app's system details
        // page, an implicit-style intent with no component that is never intercepted.
        if (!granted) {
            // 拒绝权限
            MessageDialog dialog = new MessageDialog(BaseActivity.this);
            dialog.setTitle("权限申请").setContent("您已拒绝相关权限，请前往设置页面手动开启");
            dialog.getBinding().tvConfirm.setText("去设置");
            dialog.getBinding().tvConfirm.setOnClickListener(v -> {
                dialog.getDialog().dismiss();
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            });
            dialog.getBinding().tvCancel.setOnClickListener(v -> {
                dialog.getDialog().dismiss();
            });
            dialog.getDialog().show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }



    @Override
    public void onDestroy() {
        // The dialog is dismissed before teardown, so it is not left attached to a dead window.
        // The EventBus registration and the AppManager entry made in onCreate are undone here.
        dismissLoading();
        EventBusHelper.getDefault().unregister(this);
        AppManager.removeActivity(this);
        super.onDestroy();
    }


    /**
     * Clears the translucent flag and draws the status bar background as transparent with a stable
     * full-screen layout, so content shows under the bar. initStatusBar reverses this.
     */
    public void setImmersiveStatusBar() {
        Window window = getWindow();
        // 清除转换透明状态栏的标记
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();

        // 设置内容在状态栏上绘制
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        // 添加支持状态栏透明的标记
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色为透明
        window.setStatusBarColor(Color.TRANSPARENT);

    }

    /**
     * 设置状态栏透明
     *
     * @param isTransparent true: 沉浸式模式（内容绘制在状态栏区域）
     *                      false: 白色背景 + 深色图标（恢复默认）
     */
    public void setTranslucentStatusBar(boolean isTransparent) {
        // Both this method and setFullScreenStatusBarMode only choose between
        // setImmersiveStatusBar and initStatusBar.
        if (isTransparent) {
            setImmersiveStatusBar();
        } else {
            initStatusBar();
        }
    }

    /**
     * 全面屏模式
     *
     * @param isFullScreen true: 开启全屏透明
     *                     false: 恢复状态栏（白色背景 + 深色图标）
     */
    public void setFullScreenStatusBarMode(boolean isFullScreen) {
        if (isFullScreen) {
            setImmersiveStatusBar(); // 使用沉浸式状态栏方法
        } else {
            // 退出全面屏模式，恢复状态栏
            initStatusBar();
        }
    }


    /**
     * The current layout must contain rl_back, tv_title and tilt_right_tv, since they are used
     * without null checks. Only rightText decides whether the right view shows: an empty string
     * hides it. layoutResId and showRightButton are not read.
     */
    public void setupTitleBar(int layoutResId, @NonNull String title,
                              @NonNull String rightText, boolean showRightButton) {
        RelativeLayout rl_back = findViewById(R.id.rl_back);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tilt_right_tv = findViewById(R.id.tilt_right_tv);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        if (title.isEmpty()) {
            tv_title.setText("");
        } else {
            tv_title.setText(title);
        }
        if (rightText.isEmpty()) {
            tilt_right_tv.setVisibility(View.GONE);
        } else {
            tilt_right_tv.setVisibility(View.VISIBLE);
            tilt_right_tv.setText(rightText);
            tilt_right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClick(v);
                }
            });
        }
    }

    /**
     * 简化版标题栏设置
     */
    public void setupTitleBarSimple(@NonNull String title, @NonNull String rightText, boolean showRightButton) {
        // Passes 0 as the layout id, which setupTitleBar does not use.
        setupTitleBar(0, title, rightText, showRightButton);
    }

    /**
     * Builds a new header set on each call. comeFrom is sent under both "comefrom" and "comeFrom",
     * and the oaid is loaded again every time.
     */
    public HttpHeaders getCommonHeaders() {
        HttpHeaders headers = new HttpHeaders();

        headers.put("platform", "Android");
        headers.put("sysNum", AppConfig.sysNum + "");
        headers.put("comefrom", AppConfig.comeFrom + "");
        headers.put("comeFrom", AppConfig.comeFrom + "");
        headers.put("appName", "com.yuxin.jinyun");
        headers.put("version", "42");
        headers.put("shellNum", AppConfig.shellNum);
        headers.put("oaid", OaidManager.loadOaid(this));
        return headers;
    }

    /**
     * Reconfigures the process-wide EasyHttp singleton, and every non-splash activity does this in
     * onCreate. The token header and parameter therefore follow whichever activity was created
     * most recently. The timeouts are 30 s for read and write and 10 s for connect, and the cache
     * is 50 MiB, which is 52,428,800 bytes.
     */
    public void initHttp() {

        HttpHeaders headers = getCommonHeaders();
        // userInfo is never null after initUserData, so the token is attached whenever onCreate
        // calls this, as "" for a logged-out user.
        if (userInfo != null) {
            headers.put("token", "" + userInfo.getToken());
        }
        HttpParams params = new HttpParams();
        if (userInfo != null) {
            params.put("token", "" + userInfo.getToken());
        }

        //初始化EasyHttp
        EasyHttp.getInstance()
                .debug("RxEasyHttp", false)
                .setReadTimeOut(30 * 1000)
                .setWriteTimeOut(30 * 1000)
                .setConnectTimeout(10 * 1000)
                .setRetryCount(0)//不自动重试
                .setBaseUrl(BaseNetWorkAllApi.baseUrlIP)//设置全局URL
                .setCacheDiskConverter(new SerializableDiskConverter())//缓存配置磁盘转换器
                .setCacheMaxSize(50 * 1024 * 1024)//设置缓存大小
                .setCacheVersion(1)//缓存版本
                .setHostnameVerifier(new BaseAppLication.BaseUrlHostnameVerifier(BaseNetWorkAllApi.baseUrlIP))
                .addCommonHeaders(headers)//设置全局公共头
                .addCommonParams(params);//设置全局公共参数
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fm = getSupportFragmentManager();
        // The upper 16 bits hold the fragment's position plus one, and 0 means the request did not
        // come from a fragment. For example, 0x00020005 gives index 2, then 1, so the fragment at
        // position 1 receives request code 5.
        int index = requestCode >> 16;
        if (index != 0) {
            index--;
            // An index outside the current fragment list is ignored, for example after fragments
            // were removed while the result was pending.
            if (fm.getFragments() == null || index < 0 || index >= fm.getFragments().size()) {
                return;
            }
            Fragment frag = fm.getFragments().get(index);
            if (frag != null) {
                dispatchActivityResult(frag, requestCode, resultCode, data);
            }
        }

    }

    public final void dispatchActivityResult(Fragment frag, int requestCode, int resultCode,
                                             Intent data) {
        // Only the low 16 bits are passed on, so each fragment sees the code it originally used.
        // The call then recurses into child fragments, and every nested fragment receives the same
        // result.
        frag.onActivityResult(requestCode & 0xffff, resultCode, data);
        List<Fragment> frags = frag.getChildFragmentManager().getFragments();
        if (frags != null) {
            for (Fragment child : frags) {
                if (child != null) {
                    dispatchActivityResult(child, requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Created lazily and then shared by all GiftAnimCallback instances of this activity.
     */
    public ViewHelper getViewHelper() {
        if (viewHelper == null) {
            viewHelper = new ViewHelper(this);
        }
        return viewHelper;
    }

    /**
     * Created lazily on first access and kept for the life of the activity.
     */
    public ViewPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ViewPresenter(this);
        }
        return presenter;
    }

    /**
     * 检测录音权限（RECORD_AUDIO）
     *
     * @return true-已授予，false-未授予或拒绝
     */
    public boolean checkRecordAudioPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED) {
            // 录音权限已授予
            return true;
        }

        // 录音权限未授予，显示权限申请弹窗并请求权限
        if (this.isFinishing()) return false;

        // Returns false without prompting when the activity is finishing. Otherwise an earlier
        // rationale dialog that is still showing is closed before a new one replaces it.
        if (permissionDialog != null && permissionDialog.getDialog().isShowing()) {
            permissionDialog.getDialog().dismiss();
            permissionDialog = null;
        }
        permissionDialog = new ConfirmDialog(this);
        permissionDialog.setTitle("语音权限使用说明")
                .setContent("理由：语音录制需要以下权限，便于后续使用录制相关功能");
        permissionDialog.getDialog().show();

        // 请求录音权限
        PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 110);

        // The result is always false after a request, even if the user then grants it. Callers
        // must check again once onRequestPermissionsResult has run.
        return false;
    }

    /**
     * 检测相机权限（CAMERA）
     *
     * @return true-已授予，false-未授予或拒绝
     */
    public boolean checkCameraPermission() {
        // Same flow as checkRecordAudioPermission, but for CAMERA, with request code 10 instead of
        // 110.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
            // 相机权限已授予
            return true;
        }

        // 相机权限未授予，显示权限申请弹窗并请求权限
        if (this.isFinishing()) return false;

        if (permissionDialog != null && permissionDialog.getDialog().isShowing()) {
            permissionDialog.getDialog().dismiss();
            permissionDialog = null;
        }
        permissionDialog = new ConfirmDialog(this);
        permissionDialog.setTitle("获取相机权限")
                .setContent("理由：为了方便用户更换头像，发送动态，上传举报图片及聊天过程中发送图片使用");
        permissionDialog.getDialog().show();

        // 请求相机权限
        PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 10);

        return false;
    }

    /**
     * 检测存储 + 相机权限
     *
     * @return true-所有权限已授予，false-部分权限未授予或被拒绝
     */
    public boolean checkStoragePermission() {
        int sdkVersion = Build.VERSION.SDK_INT;
        
        if (sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {  // Android 14+ (API 34)
            int mediaGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            int cameraGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            
            // On API 34 and up, two combinations count as granted: partial photo selection plus
            // camera, or full image and video read plus camera.
            if (mediaGranted == PackageManager.PERMISSION_GRANTED && 
                cameraGranted == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            
            // 如果没有选择照片权限，检查是否有传统权限
            int readImages = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
            int readVideo = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
            
            if (readImages == PackageManager.PERMISSION_GRANTED && 
                readVideo == PackageManager.PERMISSION_GRANTED && 
                cameraGranted == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } else if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {  // Android 13 (API 33)
            int readImages = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
            int readVideo = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
            int cameraGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            
            if (readImages == PackageManager.PERMISSION_GRANTED &&
                    readVideo == PackageManager.PERMISSION_GRANTED && 
                    cameraGranted == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } else {  // Android 12及以下
            // On API 32 and below, write access to external storage plus camera is what counts as
            // granted.
            int storageGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int cameraGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            
            if (storageGranted == PackageManager.PERMISSION_GRANTED && 
                cameraGranted == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        // 权限未全部授予，显示权限申请弹窗并请求权限
        if (this.isFinishing()) return false;

        // Reached only when the granted combination for this API level is incomplete. The request
        // then asks for the whole set for that level again, not just the missing ones.
        if (permissionDialog != null && permissionDialog.getDialog().isShowing()) {
            permissionDialog.getDialog().dismiss();
            permissionDialog = null;
        }
        permissionDialog = new ConfirmDialog(this);
        permissionDialog.setTitle("存储空间/相机权限使用说明")
                .setContent("用于添加头像，照片，视频等场景中读取/拍照和写入相册文件");
        permissionDialog.getDialog().show();

        // 根据Android版本请求相应权限
        if (sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {  // Android 14+ (API 34)
            PermissionHelper.requestPermissions(this, new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.CAMERA
            }, 10);
        } else if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {  // Android 13 (API 33)
            PermissionHelper.requestPermissions(this, new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA
            }, 10);
        } else {  // Android 12及以下
            PermissionHelper.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            }, 10);
        }

        return false;
    }

    /**
     * 检测读取权限
     *
     * @return true-已授予，false-未授予或拒绝
     */
    public boolean checkReadStoragePermission() {
        // Same structure as checkStoragePermission without the camera. It calls the Activity's own
        // checkSelfPermission, which is available on API 23 and up.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {  // Android 14+ (API 34)
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ==
                    PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            // 如果没有选择照片权限，检查是否有传统读取权限
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } else if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {  // Android 13 (API 33)
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } else {  // Android 12及以下
            // On API 32 and below, read access to external storage alone is enough.
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        // 权限未授予，显示权限申请弹窗并请求权限
        if (this.isFinishing()) return false;

        if (permissionDialog != null && permissionDialog.getDialog().isShowing()) {
            permissionDialog.getDialog().dismiss();
            permissionDialog = null;
        }
        permissionDialog = new ConfirmDialog(this);
        permissionDialog.setTitle("读取权限使用说明")
                .setContent("理由：为了软件使用的过程中获取图片或视频");
        permissionDialog.getDialog().show();

        // 根据Android版本请求相应权限
        if (sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {  // Android 14+ (API 34)
            PermissionHelper.requestPermissions(this, new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            }, 10);
        } else if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {  // Android 13 (API 33)
            PermissionHelper.requestPermissions(this, new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            }, 10);
        } else {  // Android 12及以下
            PermissionHelper.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE
            }, 10);
        }

        // False means either the activity was finishing or a request is now pending. The real
        // outcome arrives later in onRequestPermissionsResult.
        return false;
    }

}
