package com.mj.page;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.by.im.message.ImAutoMatchMessage;
import com.by.im.message.ImGiftMessage;
import com.by.im.message.ImSpanMessage;
import com.by.im.message.ImTipMessage;
import com.google.gson.Gson;
import com.mj.page.frag.HomeFragment;
import com.mj.page.frag.HotDynamicFragment;
import com.mj.page.frag.MessageFragment;
import com.mj.page.frag.MineFragment;
import com.torteren.secondmoveliveproject.TXLive.service.CallService;
import com.torteren.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.login.PerfecttheinformationActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeOpenActivity;
import com.torteren.secondmoveliveproject.base.AppManager;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.JumpTabEvent;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.SignBean;
import com.torteren.secondmoveliveproject.bean.SignOutBean;
import com.torteren.secondmoveliveproject.dialog.AuthTipDialog;
import com.torteren.secondmoveliveproject.dialog.CallPromptDialog;
import com.torteren.secondmoveliveproject.dialog.CustomDialog;
import com.torteren.secondmoveliveproject.dialog.ExitConfirmDialog;
import com.torteren.secondmoveliveproject.dialog.IncomingCallDialog;
import com.torteren.secondmoveliveproject.dialog.SimpleDialog;
import com.torteren.secondmoveliveproject.dialog.TipDialog;
import com.torteren.secondmoveliveproject.dialog.YouthModeDialog;
import com.torteren.secondmoveliveproject.event.JumpDynamicEvent;
import com.torteren.secondmoveliveproject.event.MsgUnreadAllEvent;
import com.torteren.secondmoveliveproject.event.OnlineNotifyEvent;
import com.torteren.secondmoveliveproject.event.RefreshInfoEvent;
import com.torteren.secondmoveliveproject.fragment.VideoWallFragment;
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.yuxin.jinyun.R;

import state.AppState;
import chathelper.BlackListHelper;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.call.CallInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import account.AvatarManager;
import app.adapter.BaseListAdapter;
import binding.MainTabBinding;
import bus.EventBusHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import state.CurrentState;
import callhandler.CallEventHelper;
import config.AppConfig;
import events.CallEvent;
import events.GiftEvent;
import room.gift.ChatActionDialog;
import giftview.ViewPresenter;
import matchui.CallGate;
import app.matchui.FileUtils;
import app.matchui.RechargeDialog;
import app.matchui.ToastUtils;
import navigation.RouteNavigator;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import app.store.CurrentHolder;
import app.store.FreeChatState;
import app.store.StringHolder;
import tip.TipHelper;
import update.AppUpdater;
import update.DownloadCallback;
import viewmodel.MatchListViewModel;
import viewmodel.SnapshotViewModel;
import viewmodel.UserViewModel;

public class MJMainActivity extends BaseActivity {

    // Tencent IM SDKAppID
    public static final int SDK_APP_ID = 0;

    public static String callRoomId;
    public static boolean cameraOpened;

    public ImageView homeTabIcon;
    public ImageView dynamicTabIcon;
    public ImageView messageTabIcon;
    public ImageView liveTabIcon;
    public ImageView nearbyTabIcon;
    public ImageView liveIcon;
    public ImageView homeIcon;
    public TextView nearbyLabel;
    public TextView dynamicLabel;
    public TextView chatLabel;
    public TextView mineLabel;
    public TextView messageLabel;
    public TextView liveLabel;
    public TextView homeLabel;
    public NoScrollViewPager viewPager;
    public TextView unreadBadge;
    public LinearLayout homeClickArea;
    public LinearLayout liveClickArea;

    public BaseFragment homeFragment;
    public VideoWallFragment videoWallFragment;
    public BaseFragment messageFragment; // 去尬聊的碎片
    public BaseFragment dynamicFragment;
    public BaseFragment mineFragment;
    public int tabSelectedColor = R.color.purple_90;

    public Fragment currentFragment;
    public boolean firstEnter = true;
    public boolean shouldRefresh = true;
    public boolean signRecordPending = true;

    public boolean chatTabSelected;
    public boolean callStarted = false;
    public boolean faceTipShowing;

    public LinearLayout notifyLayout;
    public TextView notifyName;
    public TextView notifyContent;
    public ImageFilterView notifyAvatar;
    public IncomingCallDialog matchDialog;

    // 是否显示了未成年弹窗
    public Dialog youthDialog;
    public CustomDialog signInDialog;
    public List<SignBean.DataBean.ListBean> signList;
    public SignInAdapter signInAdapter;
    public TextView signButton;
    public TextView continuousSignText;
    public String todaySigned;
    public String signDays;
    public String signAlert;
    public ImageView signSwitchIcon;
    public Dialog idDialog;
    public SimpleDialog bindDialog;

    public UserViewModel userViewModel;
    public SecretaryMsgListener secretaryMsgListener;
    public SnapshotViewModel snapshotHelper;
    public CallEventHelper callEventHelper;
    public MatchListViewModel callTimerHelper;

    public ObjectAnimator tabAnimator;

    public CustomDialog videoUpdateDialog;

    public V2TIMConversationListener unreadConversationListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long l) {
            super.onTotalUnreadMessageCountChanged(l);
        }

        @Override
        public void onUnreadMessageCountChangedByFilter(V2TIMConversationListFilter filter, long l) {
            super.onUnreadMessageCountChangedByFilter(filter, l);
            if (filter.getConversationType() == V2TIMConversation.V2TIM_C2C) {
                EventBusHelper.getDefault().post(new MsgUnreadAllEvent(l, false));
                if (l > 0) {
                    unreadBadge.setVisibility(View.VISIBLE);
                    if (l > 99) {
                        unreadBadge.setText("99+");
                    } else {
                        unreadBadge.setText(l + "");
                    }
                } else {
                    unreadBadge.setVisibility(View.GONE);
                }
            }
        }
    };
    public long lastBackPressTime = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignOutBean messageEvent) {
        if (messageEvent.getEventMsg().equals(SignOutBean.TAG)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftEvent messageEvent) {
        if (messageEvent.getTargetCode().equals(RouteNavigator.targetCode)
                && BaseAppLication.getCurrentActivity() instanceof CallMainActivity && messageEvent.shouldShow) {
            showGiftEffect(messageEvent.getSvgaUrl());
        }
    }

    @Override
    public void initData() {
        MainTabBinding bindView = MainTabBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));

        homeTabIcon = bindView.homeTabIcon;
        dynamicTabIcon = bindView.dynamicTabIcon;
        messageTabIcon = bindView.messageTabIcon;
        liveTabIcon = bindView.liveTabIcon;
        nearbyTabIcon = bindView.nearbyTabIcon;
        nearbyLabel = bindView.nearbyLabel;
        dynamicLabel = bindView.dynamicLabel;
        chatLabel = bindView.chatLabel;
        mineLabel = bindView.mineLabel;
        viewPager = bindView.viewPager;
        unreadBadge = bindView.unreadBadge;
        messageLabel = bindView.messageLabel;

        notifyLayout = findViewById(R.id.ll_info);
        notifyName = findViewById(R.id.tv_name);
        notifyContent = findViewById(R.id.tv_content);
        notifyAvatar = findViewById(R.id.iv_notify_avatar);

        liveLabel = bindView.liveLabel;
        liveIcon = bindView.liveIcon;
        liveClickArea = bindView.liveClickArea;
        homeClickArea = bindView.homeClickArea;
        homeIcon = bindView.homeIcon;
        homeLabel = bindView.homeLabel;

        homeClickArea.setOnClickListener(this::onNavHomeClickInternal);

        bindView.dynamicClickArea.setOnClickListener(this::onNavDynamicClickInternal);//发现

        //点击直播
        bindView.liveClickArea.setOnClickListener(this::onNavLiveClickInternal);

        bindView.chatClickArea.setOnClickListener(this::onNavChatClickInternal);

        //我的
        bindView.mineClickArea.setOnClickListener(this::onNavMineClickInternal);

        SystemConfigHelper.loadStoreFlag();
        SystemConfigHelper.restoreBaseUrl();
        showLoading2();
        loadUserSig();

        homeFragment = new HomeFragment();
        dynamicFragment = new HotDynamicFragment();
        messageFragment = new MessageFragment();
        mineFragment = new MineFragment();
        videoWallFragment = new VideoWallFragment();

        currentFragment = homeFragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        homeIcon.setSelected(true);
        homeLabel.setTextColor(getResources().getColor(tabSelectedColor));
        fragmentTransaction.add(com.mobile.auth.R.id.container, homeFragment).show(homeFragment).commitAllowingStateLoss();

        if (SharedPreferencesUtils.getInt(this, "register_enter", 0) == 0) {
            showHomeTab();
        }

        initUserData();
        loadPersonalInfo();
        checkAppVersion();

        SharedPreferencesUtils.getString(this, "announceShow", " ");
        String youthModeShow = SharedPreferencesUtils.getString(this, "youthModeShow", " ");
        if (youthDialog == null) {
            if (!"true".equals(youthModeShow)) {
                youthDialog = YouthModeDialog.show(this, new YouthModeDialog.YouthModeListener() {
                    @Override
                    public void onIconClose() {
                        SharedPreferencesUtils.saveString(MJMainActivity.this, "youthModeShow", "true");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 1500L);
                    }

                    @Override
                    public void onTextClose() {
                        SharedPreferencesUtils.saveString(MJMainActivity.this, "youthModeShow", "true");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 1500L);
                    }

                    @Override
                    public void onEnterYouthMode() {
                        loadYouthModeStatus(false);
                    }
                });
            }
        } else {
            if (!youthDialog.isShowing()) {
                youthDialog.show();
            }
        }

        registerCallListeners();
        animateTab(true);
        loadYouthModeStatus(true);
    }

    @Override
    public void initView() {
        //修改状态栏颜色
        setTranslucentStatusBar(true);

        String task = getIntent().getStringExtra("task");//获取Intent传过来的字符串数据

        if (task != null) {
            if (!task.equals("home")) {
                if (task.equals("chat")) {
                    showChatTab();
                } else if (task.equals("dynamic")) {
                    showDynamicTab();
                } else if (task.equals("live")) {
                } else if (task.equals("mine")) {
                    showMineTab();
                }
            }
        }
    }

    private void onNavHomeClickInternal(View view) {
        onHomeTabClick();
    }

    private void onNavDynamicClickInternal(View view) {
        onHomeClick();
    }

    private void onNavLiveClickInternal(View view) {
        onLiveTabClick();
    }

    private void onNavChatClickInternal(View view) {
        onChatClick();
    }

    private void onNavMineClickInternal(View view) {
        onMineClick();
    }

    public void onHomeClick() {
        showDynamicTab();
    }

    public void onChatClick() {
        showChatTab();
    }

    public void onMineClick() {
        showMineTab();
    }

    public void onHomeTabClick() {
        showHomeTab();
    }

    public void onLiveTabClick() {
        showLiveTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpTab(JumpTabEvent event) {
        homeTabIcon.postDelayed(new Runnable() {
            @Override
            public void run() {
                showChatTab();
            }
        }, 300L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadDynamicPage(JumpDynamicEvent event) {
        showDynamicTab();
    }

    public final void showGiftEffect(final String svgaUrl) {
        String svgaPath = BaseConstants.Save_gift_path;
        final String fileName = FileUtils.getFileName(svgaUrl);
        boolean exists = FileUtils.fileExists(svgaPath + fileName);
        new StringBuilder().append("===").append(exists).append("==").append(svgaUrl);
        if (!exists) {
            ToastUtils.showToast("" + svgaUrl);
        } else {
            try {
                if (BaseAppLication.canPlayGift && FreeChatState.layout != null) {
                    ViewPresenter giftSvgaView = new ViewPresenter(MJMainActivity.this);
                    BaseAppLication.canPlayGift = false;
                    FreeChatState.layout.removeAllViews();
                    FreeChatState.layout.addView(giftSvgaView);
                    giftSvgaView.play(svgaUrl, svgaPath + fileName);
                }
            } catch (Exception e) {
                BaseAppLication.canPlayGift = true;
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_mj;
    }

    public final void showSignInAndAccountPrompts(int isReal, String promptAuth, String mobileNum, String wechatNum, String
            dynamicDefault, int constraintReal) {
        int userSex = SharedPreferencesUtils.getInt(MJMainActivity.this, "UserSex", 0);

        // 注册成功后第一次进首页
        if (SharedPreferencesUtils.getInt(MJMainActivity.this, "register_enter", 0) == 2 && signRecordPending) {
            loadSignRecord();
        }

        signRecordPending = false;

        if (userSex == 1) {
            return;
        }

        SharedPreferencesUtils.getInt(MJMainActivity.this, "isRealName", 0);

        if (idDialog != null && idDialog.isShowing()) {
            idDialog.dismiss();
        }
        if (isReal != 2 && constraintReal == 1) {
            CallPromptDialog callPromptDialog = new CallPromptDialog();
            idDialog = callPromptDialog.create(MJMainActivity.this, 1, isReal, "ID: " + userInfo.getUserIdText(), promptAuth);
            callPromptDialog.confirmButton.setOnClickListener(view -> MJMainActivity.this.onRefreshSignInternal(view));
            return;
        }
        if (TextUtils.isEmpty(wechatNum)) {
            if (bindDialog != null && bindDialog.getDialog().isShowing()) {
                bindDialog.getDialog().dismiss();
            }
            bindDialog = new SimpleDialog(this);
            bindDialog.getBinding().tvAction.setText("刷新");
            bindDialog.getBinding().tvAction.setOnClickListener(view -> MJMainActivity.this.onRefreshBindInternal(view));
            bindDialog.getBinding().tvContent.setText("请绑定联系方式");
            bindDialog.getBinding().tvConfirm.setText("去绑定");
            bindDialog.getDialog().show();
            bindDialog.getBinding().tvConfirm.setOnClickListener(view -> onUnbindClick(view));
            return;
        }
        if (bindDialog != null && bindDialog.getDialog().isShowing()) {
            bindDialog.getDialog().dismiss();
        }
    }

    private void onUnbindClick(View view) {
        Intent intent = new Intent(MJMainActivity.this, MobileShowConfigActivity.class);
        startActivity(intent);
    }

    private void onRefreshBindInternal(View view) {
        loadPersonalInfo();
    }

    private void onRefreshSignInternal(View view) {
        loadPersonalInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        shouldRefresh = false;
    }

    public final void snapshotRemoteVideo() {
        TRTCCloud.sharedInstance(this).snapshotVideo(RouteNavigator.targetCode, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, TRTCCloudDef.TRTC_SNAPSHOT_SOURCE_TYPE_STREAM, new TRTCCloudListener.TRTCSnapshotListener() {
            @Override
            public void onSnapshotComplete(Bitmap bitmap) {
                snapshotHelper.saveSnapshotAndUpload(bitmap, RouteNavigator.targetCode, MJMainActivity.this);
            }
        });
    }

    public final void selectTab(ImageView icon, TextView label) { //选择底部按钮
        // 先取消所有底部按钮的选中状态
        homeIcon.setSelected(false);
        homeTabIcon.setSelected(false);
        dynamicTabIcon.setSelected(false);
        liveTabIcon.setSelected(false);
        nearbyTabIcon.setSelected(false);
        messageTabIcon.setSelected(false);
        liveIcon.setSelected(false);

        //置灰底部按钮的文字
        homeLabel.setTextColor(getResources().getColor(R.color.gray_66));
        nearbyLabel.setTextColor(getResources().getColor(R.color.gray_66));
        dynamicLabel.setTextColor(getResources().getColor(R.color.gray_66));
        chatLabel.setTextColor(getResources().getColor(R.color.gray_66));
        messageLabel.setTextColor(getResources().getColor(R.color.gray_66));
        mineLabel.setTextColor(getResources().getColor(R.color.gray_66));
        liveLabel.setTextColor(getResources().getColor(R.color.gray_66));

        icon.setSelected(true);
        label.setTextColor(getResources().getColor(tabSelectedColor));
    }

    public final void showHomeTab() {
        // 在线
        chatTabSelected = false;
        shouldRefresh = true;

        selectTab(homeIcon, homeLabel);
        setTranslucentStatusBar(true);
        switchFragment(homeFragment);
    }

    public final void showDynamicTab() {
        // 动态
        chatTabSelected = false;
        shouldRefresh = true;

        selectTab(dynamicTabIcon, dynamicLabel);
        setTranslucentStatusBar(true);
        switchFragment(dynamicFragment);
    }

    public final void showChatTab() {
        // 去尬聊
        chatTabSelected = true;
        shouldRefresh = false;

        selectTab(liveTabIcon, chatLabel);

        setTranslucentStatusBar(true);

        switchFragment(messageFragment);
    }

    public final void showMineTab() {
        // 我的
        chatTabSelected = false;
        shouldRefresh = true;

        selectTab(nearbyTabIcon, mineLabel);
        setTranslucentStatusBar(true);
        switchFragment(mineFragment);
    }

    public final void showLiveTab() {
        // 点击直播
        chatTabSelected = false;
        shouldRefresh = true;

        selectTab(liveIcon, liveLabel);
        setTranslucentStatusBar(true);
        switchFragment(videoWallFragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        secretaryMsgListener = new SecretaryMsgListener();
        V2TIMManager.getInstance().addSimpleMsgListener(secretaryMsgListener);
        System.out.println("----------->   onCreate");
        userViewModel = new UserViewModel();
        if (UserInfoHelper.getUserInfo(MJMainActivity.this).getData() != null
                && UserInfoHelper.getUserInfo(MJMainActivity.this).getData().getSex() == 2) {
            userViewModel.updateDisturb("2");
        }
        userViewModel.loadAppDefinitionList();
        initHelpers();
        updateLocation("", "", "");
    }

    public final void showCallRecharge() {
        RechargeDialog dialog = new RechargeDialog(BaseAppLication.getCurrentActivity());
        dialog.setPayCallback(new RechargeDialog.PayCallback() {
            @Override
            public void onPaySuccess() {
            }
        });
        dialog.getDialog().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoSendGift(StringHolder changeString) {
        if (!DoubleUtils.isFastDoubleClick()) {
            System.out.println("-----> " + BaseAppLication.getCurrentActivity().getLocalClassName());
            ChatActionDialog chatActionDialog = new ChatActionDialog();
            chatActionDialog.setRecipientInfo(RouteNavigator.targetId, RouteNavigator.targetCode, "Chat", true);
            chatActionDialog.show(((FragmentActivity) BaseAppLication.getCurrentActivity()).getSupportFragmentManager(), "Chat");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        V2TIMManager.getInstance().removeSimpleMsgListener(secretaryMsgListener);
        V2TIMManager.getConversationManager().removeConversationListener(unreadConversationListener);
    }

    //点击手机的返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                ExitConfirmDialog.show(this, new ExitConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (UserInfoHelper.getUserInfo(MJMainActivity.this).getData().getSex() == 2) {
                            userViewModel.updateDisturb("2");
                        }
                        SharedPreferencesUtils.saveString(MJMainActivity.this, "announceShow", "false");
                        SharedPreferencesUtils.saveString(MJMainActivity.this, "youthModeShow", "false");
                        AppManager.finishAllActivities();
                        MJMainActivity.this.finish();
                        System.exit(0);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object eventBean) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstEnter) {
            loadPersonalInfo();//获取个人信息
        }
        if (!chatTabSelected) {
            shouldRefresh = true;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    public final void loadPersonalInfo() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).headers("token", "" + userInfo.getToken()).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                new StringBuilder().append("-------个人信息----------").append(t);
                dismissLoading();
                try {
                    JSONObject json = new JSONObject(t);
                    int code = json.getInt("code");
                    if (code == 0) {//请求成功
                        UserInfoHelper.getUserInfo(MJMainActivity.this).getData();
                        //保存个人信息
                        UserInfoHelper.saveUserInfo(MJMainActivity.this, t);
                        EventBusHelper.getDefault().post(new RefreshInfoEvent());

                        Gson gson = new Gson();
                        MinePersonalBean minePersonalBean = gson.fromJson(t, MinePersonalBean.class);
                        UserDataBeanDao userInfoModelUpdate = DatabaseHelper.getDaoSession(MJMainActivity.this, "USER_DATA_BEAN").getUserDataBeanDao();
                        userInfo.setStates(1);
                        userInfo.setCharmValue("" + minePersonalBean.getData().getCharmvalue());
                        userInfo.setCode(minePersonalBean.getData().getCode());
                        userInfo.setCreateTime(minePersonalBean.getData().getCreatetime());
                        userInfo.setDiamonds("" + minePersonalBean.getData().getDiamonds());
                        userInfo.setDynamicCount("" + minePersonalBean.getData().getDongtai());
                        userInfo.setDynamicTotal("" + minePersonalBean.getData().getDongtaiall());
                        userInfo.setEndOnlineTime("" + minePersonalBean.getData().getEndonlinetime());
                        userInfo.setFansTotal("" + minePersonalBean.getData().getFansnumall());
                        userInfo.setGiftFunction("" + minePersonalBean.getData().getGiftfunction());
                        userInfo.setFollowing("" + minePersonalBean.getData().getGuanzhu());
                        userInfo.setInvitationCode("" + minePersonalBean.getData().getInvitationcode());
                        userInfo.setCoins("" + minePersonalBean.getData().getJinbi());
                        userInfo.setLoginName("" + minePersonalBean.getData().getLoginname());
                        userInfo.setMessageAlert("" + minePersonalBean.getData().getMessagealert());
                        userInfo.setMi("" + minePersonalBean.getData().getMi());
                        userInfo.setNearFunction("" + minePersonalBean.getData().getNearfunction());
                        userInfo.setOnlineStatus("" + minePersonalBean.getData().getOnlinestatus());
                        userInfo.setStatus(minePersonalBean.getData().getStatus());
                        userInfo.setPic("" + minePersonalBean.getData().getPic());
                        userInfo.setSex("" + minePersonalBean.getData().getSex());
                        userInfo.setVideoState("" + minePersonalBean.getData().getShipinstate());
                        userInfo.setVideoZb("" + minePersonalBean.getData().getShipinzb());
                        userInfo.setStates(minePersonalBean.getData().getStates());
                        userInfo.setTeenager("" + minePersonalBean.getData().getTeenagers());
                        userInfo.setUserCode("" + minePersonalBean.getData().getUsercode());
                        userInfo.setAudioZb("" + minePersonalBean.getData().getYinpinzb());
                        userInfo.setAddress(minePersonalBean.getData().getAddress());
                        userInfo.setPersona(minePersonalBean.getData().getXingxiang());
                        userInfo.setBirthday(minePersonalBean.getData().getBirthday());
                        userInfo.setSignature(minePersonalBean.getData().getMysign());
                        userInfo.setNickname(minePersonalBean.getData().getNick());
                        userInfo.setUserId(minePersonalBean.getData().getId());
                        userInfo.setTencentCode(minePersonalBean.getData().getTengxuncode());
                        userInfo.setFansCount(minePersonalBean.getData().getFansnum());
                        userInfo.setLatitude(minePersonalBean.getData().getLat());
                        userInfo.setLongitude(minePersonalBean.getData().getLon());
                        userInfo.setTagName(minePersonalBean.getData().getBiaoqianname());
                        userInfo.setAnnualIncome(minePersonalBean.getData().getNianshouru());
                        userInfo.setHeight(minePersonalBean.getData().getShengao());
                        userInfo.setJobName(minePersonalBean.getData().getZhiyename());
                        userInfo.setWeight(minePersonalBean.getData().getTizhong());
                        userInfo.setIsNoble(minePersonalBean.getData().getIsguizu());
                        userInfo.setMedal(minePersonalBean.getData().getMedal());
                        userInfo.setNobleTime(minePersonalBean.getData().getGuizutime());
                        userInfo.setNobleId(minePersonalBean.getData().getNobleid());
                        userInfo.setHeadWear(minePersonalBean.getData().getHeadWear());
                        userInfo.setRoomCollectNum(minePersonalBean.getData().getRoomcollectnum());
                        userInfo.setInfoComplete(minePersonalBean.getData().getIswanshan());
                        userInfo.setCanSendImage(minePersonalBean.getData().getIssendimg());
                        userInfo.setMinImageMoney(minePersonalBean.getData().getMinimgmoney());
                        //vip
                        userInfo.setVip(minePersonalBean.getData().getVipMap().getIsVip());

                        userInfo.setVoteSvga(minePersonalBean.getData().getToushiSvga());
                        userInfo.setGoodUserCode(minePersonalBean.getData().getGoodusercode());
                        BaseAppLication.getInstance().sayHiText = minePersonalBean.getData().sayhellotxt;
                        SharedPreferencesUtils.saveInt(MJMainActivity.this, "isSendFile", minePersonalBean.getData().getIssendimg());
                        SharedPreferencesUtils.saveString(MJMainActivity.this, "isSendFileExplain", minePersonalBean.getData().getMinimgmoney());
                        SharedPreferencesUtils.saveInt(MJMainActivity.this, "Shimingrenzheng", minePersonalBean.getData().getStatus());
                        SharedPreferencesUtils.saveInt(MJMainActivity.this, "UserSex", minePersonalBean.getData().getSex());
                        SharedPreferencesUtils.saveInt(MJMainActivity.this, "userId", minePersonalBean.getData().getId());
                        SharedPreferencesUtils.saveInt(MJMainActivity.this, "isReal", minePersonalBean.getData().getIsReal());
                        for (int i = 0; i < minePersonalBean.getData().getUserAuthDtoList().size(); i++) {
                            if (TextUtils.equals("REAL_NAME_AUTH", minePersonalBean.getData().getUserAuthDtoList().get(i).getAuthNameEn())) {
                                SharedPreferencesUtils.saveInt(MJMainActivity.this, "isRealName", minePersonalBean.getData().getUserAuthDtoList().get(i).getStatus());
                            }
                        }
                        SharedPreferencesUtils.saveString(MJMainActivity.this, "avatar", minePersonalBean.getData().getPic());

                        userInfoModelUpdate.insertOrReplace(userInfo);

                        if (userInfo.getIdentity() == 2) {//完善信息
                            Intent intent = new Intent(MJMainActivity.this, PerfecttheinformationActivity.class);
                            startActivity(intent);
                            return;
                        }
                        if (!TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
                            V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                            if (!TextUtils.isEmpty(minePersonalBean.getData().getPic())) {
                                v2TIMUserFullInfo.setFaceUrl(minePersonalBean.getData().getPic());
                                AvatarManager.getInstance().setAvatar(minePersonalBean.getData().getPic());
                            }
                            if (!TextUtils.isEmpty(minePersonalBean.getData().getNick())) {
                                v2TIMUserFullInfo.setNickname(minePersonalBean.getData().getNick());
                            }
                            try {
                                v2TIMUserFullInfo.setLevel(Integer.valueOf(minePersonalBean.getData().getVipMap().getIsVip()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(int code, String desc) {
                                }
                            });
                        }
                        if (minePersonalBean.getData().getStates() == 2) {
                            AuthTipDialog.create(MJMainActivity.this).show();
                        }

                        if (AppConfig.appType == 2) {
                            showSignInAndAccountPrompts(minePersonalBean.getData().getIsReal(), minePersonalBean.getData().promptAuth, minePersonalBean.getData().mobileNum, minePersonalBean.getData().wechatNum, minePersonalBean.getData().dynamicDefault, minePersonalBean.getData().isConstraintRealByTanPu);
                        } else {
                            showSignInAndAccountPrompts(minePersonalBean.getData().getIsReal(), minePersonalBean.getData().promptAuth, minePersonalBean.getData().mobileNum, minePersonalBean.getData().wechatNum, minePersonalBean.getData().dynamicDefault, minePersonalBean.getData().isConstraintReal);
                        }

                    } else if (code == 1001) {
                        UserDataBeanDao userInfoModelUpdate = DatabaseHelper.getDaoSession(MJMainActivity.this, "USER_DATA_BEAN").getUserDataBeanDao();
                        userInfoModelUpdate.deleteAll();
                        SharedPreferencesUtils.SharedPreRemove(MJMainActivity.this);
                        AppManager.finishAllActivities();
                        Intent intent = new Intent(MJMainActivity.this, QuickLoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    firstEnter = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        });
    }

    public final void registerCallListeners() {
        CurrentHolder.setCurrent(new CurrentState() {

            @Override
            public void onIncoming() {//呼入电话
                if (CallGate.isBlocked()) return;
                String inviteId = CallStore.Companion.getShared().getObserverState().getActiveCall().getValue().getInviterId();
                loadCallPrice(inviteId, CallStore.Companion.getShared().getObserverState().getActiveCall().getValue().getMediaType() == CallMediaType.Video);
            }

            @Override
            public void call() {//呼出电话
                if (CallGate.isBlocked()) return;
                String otherId = "";
                CallStore store = CallStore.Companion.getShared();
                CallInfo info = store.getObserverState().getActiveCall().getValue();
                if (!(info.getInviteeIds() == null || info.getInviteeIds().isEmpty())) {
                    otherId = info.getInviteeIds().iterator().next();
                }
                callEvent(new CallEvent(otherId, "1"));
            }
        });
        TUICallKitImpl.Companion.setOnHangupListener((second, otherId, callId, isVideo) ->
                onCallHangupInternal(second, otherId, callId, isVideo)
        );
        TUICallKitImpl.Companion.setOnTimeListener(new TUICallKitImpl.OnTimeListener() {
            @Override
            public void timeChange(long second, CallInfo callInfo, String otherId) {

                if (callInfo.getMediaType() != null) {
                    AppConfig.isVideoCall = (callInfo.getMediaType() == CallMediaType.Video);
                }

                if (!AppState.getInstance().shortCall && second < 10) {
                    AppState.getInstance().shortCall = true;
                }

                if (TextUtils.equals(userInfo.getCallRole(), "2")) {
                    if (second % 60 == 50)
                        callTimerHelper.checkIncomeLastMinute(otherId);
                } else {
                    if (second == 0) {
                        callRoomId = "";
                        callStarted = false;
                    } else if (second >= 1 && !callStarted) {//电话开始了
                        callStarted = true;
                        if (AppConfig.isVideoCall && cameraOpened) {
                            DeviceStore.Companion.shared().closeLocalCamera();
                            cameraOpened = false;
                        }
                        callTimerHelper.startCall(otherId);
                    } else if (second >= 5 && callStarted && TextUtils.isEmpty(callRoomId)) {
                        hangupTuiCall();
                        callEvent(new CallEvent(otherId, "11"));
                    } else if (second % 30 == 0) {
                        callTimerHelper.deductFee(AppConfig.isVideoCall ? "3" : "2", otherId, callRoomId);
                    }
                    if (second == 10 || second == 30 || second == 50) {
                        if (AppConfig.isVideoCall) {
                            snapshotRemoteVideo();
                        }
                    }
                }
            }
        });
    }

    private void onCallHangupInternal(int second, String otherId, String callId, boolean isVideo) {
        callRoomId = "";
        callStarted = false;
        cameraOpened = false;
        AppState.getInstance().shortCall = false;
        System.out.println("lll----> ---------");
        callEvent(new CallEvent(otherId, callId));
        System.out.println("lll----> ---------");
        if (second > 0 && TextUtils.equals(callId, "4")) {
            callTimerHelper.reportCallDuration(AppConfig.isVideoCall ? "1" : "2", otherId, "" + second);
        }
    }


    public final void updateLocation(String lon, String lat, String city) {
        HttpParams params = new HttpParams();
        params.put("lon", "" + lon);
        params.put("lat", "" + lat);
        params.put("shi", "" + city);
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_updateWeiZhi).params(params).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                new StringBuilder().append("==").append(t);
                if (TextUtils.isEmpty(UserInfoHelper.getUserInfo(MJMainActivity.this).getData().getAddress())) {
                    userViewModel.refreshPersonalInfo();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
                new StringBuilder().append("==").append(e.getMessage());
            }
        });
    }

    public final void loadUserSig() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getUserSig).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                dismissLoading();
                new StringBuilder().append("==获取UserSig=").append(t);
                try {
                    JSONObject json = new JSONObject(t);
                    int code = json.getInt("code");
                    if (code == 0) {//请求成功
                        String data = json.getString("data");
                        JSONObject array = new JSONObject(data);
                        String logincode = array.getString("logincode");
                        String userSig = array.getString("userSig");
                        String gfqun = array.getString("gfqun");
                        long timestamp = array.optLong("timestamp");
                        SharedPreferencesUtils.saveString(MJMainActivity.this, "logincode", logincode);
                        userInfo.setTencentCode(Integer.parseInt(logincode));
                        loginIm(logincode, userSig, gfqun, timestamp);//登录腾讯聊天
                    } else {
                        ToastUtils.showToastOnAnyThread(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
                new StringBuilder().append(e.getMessage()).append("==");
            }
        });

    }

    public final void loginIm(String logincode, String userSig, String gfqun, long timestamp) {

        TUILogin.login(this, SDK_APP_ID, logincode, userSig, new TUICallback() {

            @Override
            public void onSuccess() {
                CallService.startCallService(MJMainActivity.this);
                BlackListHelper.reset();
                AvatarManager.getInstance().setUserId(logincode);
                AvatarManager.getInstance().setAutoLogin(true);
                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                v2TIMUserFullInfo.setAllowType(0);
                if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                    v2TIMUserFullInfo.setFaceUrl(userInfo.getAvatar());
                    AvatarManager.getInstance().setAvatar(userInfo.getAvatar());
                }
                if (!TextUtils.isEmpty(userInfo.getNickname())) {
                    v2TIMUserFullInfo.setNickname(userInfo.getNickname());
                }

                //设置用户头像和姓名
                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        new StringBuilder().append(logincode).append("==onError==").append(desc);
                    }

                    @Override
                    public void onSuccess() {
                    }
                });

                viewPager.postDelayed(() -> loadUnread(), 200);

                BlackListHelper.joinGroup("Accost_Group_List");
                V2TIMManager.getConversationManager().addConversationListener(unreadConversationListener);

                BlackListHelper.load(new BlackListHelper.Callback() {
                    @Override
                    public void onLoaded(boolean b, List<String> list) {
                        if (b && list.isEmpty()) {
                            BlackListHelper.clear();
                        }
                    }
                });
                SharedPreferencesUtils.saveString(MJMainActivity.this, "RoomCode", gfqun);
                V2TIMManager.getInstance().joinGroup(gfqun, "", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        new StringBuilder().append("=onError=").append(code).append("===").append(desc);
                    }
                });


            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.showToastOnAnyThread("" + errorMessage);
            }
        });

    }

    private void loadUnread() {
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationType(V2TIMConversation.V2TIM_C2C);
        V2TIMManager.getConversationManager().subscribeUnreadMessageCountByFilter(filter);
        V2TIMManager.getConversationManager().getUnreadMessageCountByFilter(filter, new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                new StringBuilder().append("------未读消息监听----------过滤未读： ").append(aLong);
                EventBusHelper.getDefault().postSticky(new MsgUnreadAllEvent(aLong, true));
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    public final void checkAppVersion() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_appversion).params("qudaoid", "" + AppConfig.channelId).params("verint", String.valueOf(42)).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                dismissLoading();
                new StringBuilder().append(String.valueOf(42)).append("===").append(t).append("==");
                try {
                    JSONObject json = new JSONObject(t);
                    int code = json.getInt("code");
                    if (code == 0) {//请求成功
                        String data = json.getString("data");
                        JSONObject array = new JSONObject(data);
                        String content = array.getString("content");
                        int updatestate = array.getInt("updatestate");
                        String url = array.getString("url");
                        String urlnew = array.getString("urlnew");
                        array.getString("verint");
                        String vername = array.getString("vername");
                        if (updatestate == 1) {
                            showVersionUpdateDialog(false, vername, content, !AppConfig.useTestUrl ? urlnew : url);
                        } else if (updatestate == 2) {
                            showVersionUpdateDialog(true, vername, content, !AppConfig.useTestUrl ? urlnew : url);
                        }

                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        });
    }

    public final void showVersionUpdateDialog(boolean cancel, String vername, String content, String downloadUrl) {
        videoUpdateDialog = new CustomDialog(MJMainActivity.this, R.style.MyDialog);
        videoUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        videoUpdateDialog.setContentView(R.layout.room_version_updata_layout);
        videoUpdateDialog.setCancelable(cancel);

        TextView versionText = videoUpdateDialog.findViewById(R.id.tv_versionText);
        ProgressBar progressBar = videoUpdateDialog.findViewById(R.id.downProgressBar);
        TextView versionSJ = videoUpdateDialog.findViewById(R.id.tv_versionSJ);
        versionText.setText("" + content);
        if (cancel) {
            videoUpdateDialog.findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        } else {
            videoUpdateDialog.findViewById(R.id.tv_close).setVisibility(View.INVISIBLE);
        }
        TextView versionsss = videoUpdateDialog.findViewById(R.id.tv_versionsss);
        versionsss.setText("" + vername);
        // 下载状态回调，更新按钮与进度条
        AppUpdater.getInstance().listener = new AppUpdater.UpdateListener() {
            @Override
            public void onDownloadStart() {
                runOnUiThread(() -> {
                    versionSJ.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onProgress(int progress) {
                runOnUiThread(() -> {
                    progressBar.setProgress(progress);
                    versionSJ.setText("下载" + progress + "%");
                });
            }

            @Override
            public void onDownloadComplete() {
                runOnUiThread(() -> {
                    versionSJ.setEnabled(true);
                    versionSJ.setText("下载完成");
                });
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(() -> {
                    versionSJ.setEnabled(true);
                });
            }
        };

        versionSJ.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (downloadUrl.equals("")) {
                    videoUpdateDialog.dismiss();
                } else {
                    if ((TextUtils.equals(versionSJ.getText().toString(), "下载完成"))) {
                        AppUpdater.getInstance()
                                .install(MJMainActivity.this);
                    } else {
                        AppUpdater.getInstance()
                                .setAutoInstall(true)
                                .setDownloadCallback(new DownloadCallback() {
                                    @Override
                                    public void start() {
                                    }

                                    @Override
                                    public void progress(int progress) {
                                    }

                                    @Override
                                    public void onFinish() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }
                                })
                                .download(MJMainActivity.this,
                                        downloadUrl,
                                        R.mipmap.ic_launcher_app,
                                        R.mipmap.ic_launcher_app
                                );
                    }
                }

            }
        });

        videoUpdateDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                videoUpdateDialog.dismiss();
            }
        });

        videoUpdateDialog.show();
    }

    /**
     * 未读数角标上下摆动的动画
     */
    public void animateTab(boolean start) {
        if (tabAnimator == null) {
            tabAnimator = ObjectAnimator.ofFloat(unreadBadge, "translationY",
                    0, -15, 0, 15, 0);
            tabAnimator.setRepeatCount(ValueAnimator.INFINITE);
            tabAnimator.setInterpolator(new LinearInterpolator());
            tabAnimator.setDuration(500);
        }
        if (start) {
            tabAnimator.start();
        } else {
            tabAnimator.pause();
        }
    }


    // 签到成功弹窗
    public final void showSignInDialog(String title, String tvTomorrowGet) {
        signInDialog = new CustomDialog(MJMainActivity.this, R.style.MyDialog);
        signInDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        signInDialog.setContentView(R.layout.activity_signin_dialog);
        TextView tvTitle = signInDialog.findViewById(R.id.tv_title_sign);

        TextView tvTomornow = signInDialog.findViewById(R.id.tvTomorrowGet);
        TextView tvDay = signInDialog.findViewById(R.id.tvSignSuccessDay);
        tvTomornow.setText(tvTomorrowGet);
        tvTitle.setText(title);
        tvDay.setText("连续签到" + (Integer.valueOf(signDays) + 1) + "天成功");
        signInDialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {//dialog的x图标

            @Override
            public void onClick(View v) {
                signInDialog.dismiss();
            }
        });
        signInDialog.findViewById(R.id.iv_shouru).setOnClickListener(new View.OnClickListener() {//dialog的去赚钱

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MJMainActivity.this, TaskCenterActivity.class));
                signInDialog.dismiss();
            }
        });

        signInDialog.show();

    }

    public final void showSignInListDialog() {
        CustomDialog signListDialog = new CustomDialog(MJMainActivity.this, R.style.MyDialog);
        signListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        signListDialog.setContentView(R.layout.dialog_singin);
        RecyclerView signin_recy = signListDialog.findViewById(R.id.recy_signin);
        RelativeLayout rlSwitch = signListDialog.findViewById(R.id.rlSwitch);
        signSwitchIcon = signListDialog.findViewById(R.id.ivStatus);
        continuousSignText = signListDialog.findViewById(R.id.continuous_singin);//连续签到
        continuousSignText.setText("已连续签到" + signDays + "天");

        signListDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                signListDialog.dismiss();
            }
        });

        signButton = signListDialog.findViewById(R.id.iv_shouru);
        if (signAlert.equals("0")) {
            signSwitchIcon.setImageResource(R.drawable.switch_off);
        } else {
            signSwitchIcon.setImageResource(R.drawable.switch_on);
        }
        rlSwitch.setOnClickListener(new View.OnClickListener() {//右开关

            @Override
            public void onClick(View v) {
                changeAlertStatus(signAlert);
            }
        });

        signListDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() { //签到左上角的x

            @Override
            public void onClick(View v) {
                signListDialog.dismiss();
            }
        });

        signButton.setOnClickListener(new View.OnClickListener() {//签到按钮

            @Override
            public void onClick(View v) {
                doSignIn();
            }
        });
        if (todaySigned.equals("1")) {//已签到
            signButton.setText("已签到");
            signButton.setBackgroundResource(R.drawable.signin_btn_shape);
        } else {
            signButton.setText("签到");
            signButton.setBackgroundResource(R.drawable.confirm_bg);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(MJMainActivity.this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        signin_recy.setLayoutManager(layoutManager);
        signInAdapter = new SignInAdapter(signList);//签到的列表
        signin_recy.setAdapter(signInAdapter);

        signListDialog.show();
    }

    public final void loadSignRecord() {
        signList = new ArrayList<>();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_SIGN_RECORD).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                new StringBuilder().append(t).append("==");
                try {
                    JSONObject json = new JSONObject(t);
                    int code = json.getInt("code");
                    JSONObject dataObject = json.optJSONObject("data");
                    if (dataObject != null) {
                        todaySigned = dataObject.optString("todaySigned");//是否已签0是可签到，1是已签
                        dataObject.optString("node");
                        signDays = dataObject.optString("onDay");//连续多少天
                        signAlert = dataObject.optString("alert");//是否开启提示框状态 0是关闭，1是开启
                    }

                    if (code == 0) {
                        signList.clear();
                        Gson gson = new Gson();
                        SignBean signBean = gson.fromJson(t, SignBean.class);
                        List<SignBean.DataBean.ListBean> list = signBean.getData().getList();
                        signList.addAll(list);
                        if ("1".equals(signAlert) && "0".equals(todaySigned)
                                && (signInDialog == null || !signInDialog.isShowing())) {
                            showSignInListDialog();
                        }
                        if (continuousSignText != null) {
                            continuousSignText.setText("已连续签到" + signDays + "天");
                        }
                        signInAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToastOnAnyThread("" + json.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {
                new StringBuilder().append(e.getMessage()).append("==");
            }
        });
    }

    public final void changeAlertStatus(String alert) {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_changeAlertStatus);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject json = new JSONObject(t);
                    int code = json.optInt("code");
                    if (code == 0) {
                        if (alert.equals("1")) {
                            signSwitchIcon.setImageResource(R.drawable.switch_off);
                            signAlert = "0";
                        } else {
                            signSwitchIcon.setImageResource(R.drawable.switch_on);
                            signAlert = "1";
                        }
                    }
                    ToastUtil.toastShortMessage(json.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public class SignInAdapter extends BaseListAdapter<SignBean.DataBean.ListBean> {

        public SignInAdapter(List<SignBean.DataBean.ListBean> listBeanList) {
            super(listBeanList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_signin;
        }

        @Override
        public void convert(ViewHolder viewHolder, SignBean.DataBean.ListBean mItem, int position) {
            TextView tv_day = viewHolder.findView(R.id.tv_day);
            ImageView img_type = viewHolder.findView(R.id.img_type);
            RelativeLayout re_bg = viewHolder.findView(R.id.re_bg);
            ImageView ivSignIn = viewHolder.findView(R.id.ivSignIn);
            TextView tvUnit = viewHolder.findView(R.id.tvUnit);
            TextView tv_money = viewHolder.findView(R.id.tv_money);
            //礼物
            if (position == 6) {
                viewHolder.findView(R.id.ivGift).setVisibility(View.VISIBLE);
            } else {
                viewHolder.findView(R.id.ivGift).setVisibility(View.GONE);
            }

            tv_day.setText("第" + mItem.getDay() + "天");
            tv_money.setText(mItem.getGiveDiamonds() + "");
            if (todaySigned.equals("1")) {//已签
                if (Double.parseDouble(signDays) == 1) {
                    if (position == 0) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(signDays) == 2) {
                    if (position < 1) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 1) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(signDays) == 3) {
                    if (position < 2) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 2) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(signDays) == 4) {
                    if (position < 3) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 3) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(signDays) == 5) {
                    if (position < 4) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 4) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(signDays) == 6) {
                    if (position < 5) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 5) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(signDays) == 7) {
                    if (position < 6) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 6) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            } else {//未签
                if (Double.parseDouble(signDays) == 0) {
                    if (position == 0) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(signDays) == 1) {
                    if (position == 0) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 1) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(signDays) == 2) {
                    if (position < 2) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 2) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(signDays) == 3) {
                    if (position < 3) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 3) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(signDays) == 4) {
                    if (position < 4) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 4) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(signDays) == 5) {
                    if (position < 5) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 5) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(signDays) == 6) {
                    if (position < 6) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 6) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                }
            }
        }
    }

    public final void doSignIn() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_qiandao).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                dismissLoading();
                new StringBuilder().append(t).append("==");
                try {
                    JSONObject json = new JSONObject(t);
                    int code = json.getInt("code");
                    if (code == 0) {
                        signButton.setText("已签到");
                        signButton.setBackgroundResource(R.drawable.signin_btn_shape);
                        JSONObject data = json.optJSONObject("data");
                        String messageNext = data.optString("messageNext");
                        String message = data.optString("message");
                        showSignInDialog(message, messageNext);
                        loadSignRecord();
                    } else {
                        ToastUtils.showToastOnAnyThread("" + json.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
                new StringBuilder().append(e.getMessage()).append("==");
            }
        });
    }

    public final void loadYouthModeStatus(final boolean first) {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                new StringBuilder().append("===青少年模式===").append(t);
                try {
                    JSONObject json = new JSONObject(t);
                    int code = json.optInt("code");
                    if (code == 0) {
                        JSONObject data = json.optJSONObject("data");
                        String youngMode = data.optString("youngMode");
                        if (first) {
                            if (!"0".equals(youngMode)) {
                                startActivity(new Intent(MJMainActivity.this, YouthModeActivity.class).putExtra("status", "youngMode"));
                            }
                        } else {
                            if ("0".equals(youngMode)) {
                                startActivity(new Intent(MJMainActivity.this, YouthModeOpenActivity.class).putExtra("status", "youngMode"));
                            } else {
                                startActivity(new Intent(MJMainActivity.this, YouthModeActivity.class).putExtra("status", "youngMode"));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    public final void hangupTuiCall() {
        TUICallEngine.createInstance(this).hangup(new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    public final void acceptActiveCall(String otherId) {
        CallStore.Companion.getShared().accept(new CompletionHandler() {
            @Override
            public void onFailure(int code, @NonNull String desc) {
            }

            @Override
            public void onSuccess() {
                callEvent(new CallEvent(otherId, "2"));
            }
        });
    }

    public final void initHelpers() {
        snapshotHelper = new SnapshotViewModel();
        callEventHelper = new CallEventHelper();
        callEventHelper.init();
        callTimerHelper = new MatchListViewModel();
        callTimerHelper.getCallData().observeForever(id -> callRoomId = id == null ? "" : id);
        callTimerHelper.getDeductionResult().observeForever(paid -> {
            if (!paid) {
                hangupTuiCall();
                showCallRecharge();
            }
        });
        callTimerHelper.getIncomeCheckResult().observeForever(enough -> {
            if (!enough) hangupTuiCall();
        });
    }

    /**
     * 来电时查询双方价格与余额，余额不足弹出充值，否则接听
     */
    public final void loadCallPrice(String to, boolean isVideo) {
        RouteNavigator.targetCode = to;
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_ISBLACK).params("tengxuncode", to);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject json = new JSONObject(t);
                    int code = json.optInt("code");
                    if (code == 0) {
                        JSONObject data = json.optJSONObject("data");
                        if (data == null) {
                            hangupTuiCall();
                            return;
                        }
                        int diamonds = data.optInt("diamonds");
                        String videoPrice = data.optString("videoPrice");
                        String voicePrice = data.optString("voicePrice");
                        int mianFei = data.optInt("freetime");
                        RouteNavigator.targetId = data.optString("otherId");

                        if (TextUtils.isEmpty(videoPrice)) videoPrice = "0";
                        if (TextUtils.isEmpty(voicePrice)) voicePrice = "0";
                        int videoPriceInt = 0;
                        int voicePriceInt = 0;
                        try {
                            videoPriceInt = Integer.parseInt(videoPrice);
                            voicePriceInt = Integer.parseInt(voicePrice);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        boolean canPick = true;
                        if (isVideo && videoPriceInt > diamonds && mianFei <= 0) {
                            canPick = false;
                        } else if (!isVideo && voicePriceInt > diamonds) {
                            canPick = false;
                        }
                        if (!canPick) {
                            showCallRecharge();
                        } else {
                            acceptActiveCall(to);
                        }

                    } else {
                        com.tencent.qcloud.tuicore.util.ToastUtil.toastShortMessage(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callEvent(CallEvent callEvent) {
        if (callEvent != null) {
            callEventHelper.dispatch(callEvent.action, callEvent.target);
        }
    }

    public final void switchFragment(Fragment targetFragment) {
        if (currentFragment != targetFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(currentFragment);
            currentFragment = targetFragment;

            if (!targetFragment.isAdded()) { // 先判断是否被add过
                transaction.add(com.mobile.auth.R.id.container, targetFragment).show(targetFragment).commitAllowingStateLoss();
            } else {
                transaction.show(targetFragment).commitAllowingStateLoss();
            }
        }
    }

    public class SecretaryMsgListener extends V2TIMSimpleMsgListener {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            new StringBuilder().append("------1-------").append(text);
            showFaceTip(sender, text);
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            if (customData == null || customData.length == 0) return;
            String customText = new String(customData);
            String businessID;
            try {
                JSONObject json = new JSONObject(customText);
                businessID = json.optString("businessID");
            } catch (JSONException e) {
                businessID = "";
            }
            if (TextUtils.equals(businessID, "Custom_Secretary_Message")) {
                ImSpanMessage msg = new Gson().fromJson(customText, ImSpanMessage.class);
                if (msg.getType() == 3) {
                    TipDialog oneButtonDialog = new TipDialog();
                    oneButtonDialog.show(MJMainActivity.this, msg.getText());
                }
                if (msg.getType() == 1 && msg.getText().startsWith("你的亲密度好友")) {
                    RouteNavigator.secretaryCount++;
                    EventBusHelper.getDefault().post(new OnlineNotifyEvent());
                }
            } else if (TextUtils.equals(businessID, "custom_matching")) {// 匹配消息弹窗
                ImAutoMatchMessage msg = new Gson().fromJson(customText, ImAutoMatchMessage.class);
                if (matchDialog == null || !matchDialog.getDialog().isShowing() && !isFinishing()) {
                    matchDialog = new IncomingCallDialog(MJMainActivity.this);
                    matchDialog.bindMatch(msg);
                    matchDialog.getDialog().show();
                }
            } else if (customText.contains("@@@@@***")) {
                showFaceTip(sender, "[礼物]");
                if (BaseAppLication.getCurrentActivity() instanceof CallMainActivity) {
                    ImGiftMessage msg = new Gson().fromJson(customText, ImGiftMessage.class);
                    showGiftEffect(msg.getSvgaUrl());
                }
            } else if (TextUtils.equals(businessID, "im_tip_qbt")
                    && TextUtils.equals(new Gson().fromJson(customText, ImTipMessage.class).getType(), "group_active_user")) {
                BlackListHelper.add("c2c_" + sender.getUserID());
            }
        }
    }

    public final void showFaceTip(V2TIMUserInfo sender, String text) {
        if (TextUtils.equals(sender.getUserID(), "" + userInfo.getUserId())) {
            return;
        }
        if (TextUtils.isEmpty(sender.getFaceUrl())) {
            return;
        }
        if (faceTipShowing) {
            return;
        }
        faceTipShowing = true;
        TipHelper.getInstance().hide();
        notifyName.setText(sender.getNickName());
        notifyContent.setText(text);
        Glide.with(this).load(sender.getFaceUrl()).into(notifyAvatar);
        notifyLayout.setVisibility(View.VISIBLE);
        notifyLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                faceTipShowing = false;
                notifyLayout.setVisibility(View.GONE);
            }
        }, 3000);
    }

}
