/*
 * Runs the group chat screen. It reads the chat parameters from the launching intent, builds a
 * GroupChatInfo from them and places an ImGroupChatFragment in the layout. It plays gift
 * animations for two triggers: group custom IM messages whose business ID is send_gift_qy, and
 * GiftEvent posts on the event bus. It also shows a first-recharge overlay: a tap opens
 * FirstRechargeDialog, and agreeing posts a recharge order and starts WeChat or Alipay payment.
 * When a payment result arrives, through PayManager's listener or a WxPayEvent, the dialog closes
 * and the first-recharge data is fetched again. The static chatId and chatPresenter describe the open
 * chat and are cleared in onDestroy.
 */
package com.torteren.secondmoveliveproject.TXKit.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.by.im.event.ChatCardEvent;
import com.by.im.event.QuitGroupEvent;
import com.by.im.message.ImGiftMessage;
import com.by.im.ui.ImGroupChatFragment;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.AlipayDataBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;
import com.torteren.secondmoveliveproject.dialog.FirstRechargeDialog;
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.UserAssetsResponse;

import event.EmptyEvent;
import events.GiftEvent;

import bus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.matchui.FileUtils;
import app.matchui.PayManager;
import app.matchui.PayResult;
import app.matchui.ToastUtils;

import app.audio.AudioPlayer;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;

import kotlin.Unit;

@Route(path = "/chat/group")
public class GroupChatActivity extends BaseActivity {

    /**
     * Log tag for every TUIChatLog call in this class.
     */
    public static final String tag = "GroupChatActivity";
    /**
     * Set by handleIntent. It is null when the intent has no chatId, and in that case the activity
     * finishes.
     */
    public ChatInfo chatInfo;
    public RelativeLayout svgaLayout;//礼物动画容器
    public String identity;//用户身份
    /**
     * A new fragment is created on every initChat call, so a chat switch through onNewIntent also
     * builds a fresh fragment.
     */
    public ImGroupChatFragment chatFragment;
    public FrameLayout firstRechargeLayout;//首充浮层容器
    public LottieAnimationView firstRechargeAnimation;//首充浮层动画
    public ImageView firstRechargeClose;//首充浮层关闭按钮
    /**
     * Holds a dialog only while one is showing. Both payment-result handlers null-check it and
     * then clear it, so only the first result to arrive dismisses the dialog and refetches.
     */
    public FirstRechargeDialog firstRechargeDialog;


    /**
     * 监听会话消息变化
     */
    public V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            super.onRecvC2CTextMessage(msgID, sender, text);
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            super.onRecvC2CCustomMessage(msgID, sender, customData);
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            if (chatInfo == null || !TextUtils.equals(groupID, chatInfo.getId())) return;
            // A missing or empty payload returns early, before any string or JSON work.
            if (customData == null) return;
            if (customData.length == 0) return;

            // new String(byte[]) decodes the payload with the platform default charset.
            String customStr = new String(customData);
            System.out.println(customStr);

            // This is a plain substring test on the exact text "businessID":"send_gift_qy", with
            // no space after the colon. A payload serialized with spaces will not match and will
            // not play.
            if (customStr.contains("\"businessID\":\"send_gift_qy\"")) {
                Gson gson = new Gson();
                ImGiftMessage imGiftMessage = gson.fromJson(customStr, ImGiftMessage.class);
                // The parsed ImGiftMessage supplies only the SVGA URL. Playback goes through the
                // same path as GiftEvent.
                GroupChatActivity.playGiftFromActivity(GroupChatActivity.this, imGiftMessage.getSvgaUrl());            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftEvent giftEvent) {
        // A gift is skipped when another subscriber has already handled it, or when the foreground
        // activity is not a GroupChatActivity. This stops a chat page in the background from
        // playing it.
        if (giftEvent.shouldShow || !(BaseAppLication.getCurrentActivity() instanceof GroupChatActivity)) {
            return;
        }
        playGiftSvga(giftEvent.getSvgaUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuitGroupEvent event) {
        // Any QuitGroupEvent closes this screen; the event's contents are not read.
        GroupChatActivity.this.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatCardEvent chatCardEvent) {

        // Reads rows with States == 1 from the USER_DATA_BEAN database. The preview below opens
        // whatever this query returns.
        UserDataBeanDao userDataBeanDao = DatabaseHelper.getDaoSession(this, "USER_DATA_BEAN").getUserDataBeanDao();
        List<UserDataBean> userDataBeans = userDataBeanDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        if (userDataBeans.isEmpty()) {
        } else {
            if (TextUtils.equals(userDataBeans.get(0).getStatus() + "", "1")) {
            } else {
            }
        }
        // The preview always opens, using the card's tapped index and photo list.
        openImagePreview(chatCardEvent.clickPhotoIndex, chatCardEvent.photos);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent event) {
        // Logs the WeChat result. The dialog close and the refresh then run whether the payment
        // succeeded or not.
        Log.e("====WxPayEvent==", event.isResult() + "===");
        if (firstRechargeDialog != null) {
            firstRechargeDialog.dismiss();
            firstRechargeDialog = null;
            fetchFirstRecharge();
        }
    }


    /**
     * Wraps each URL in an ImageViewInfo in the same order, so the index keeps pointing at the
     * same photo. For example, index 2 with five photos opens the third one. photos must be
     * non-null, because photos.size() is called on it.
     */
    public final void openImagePreview(int index, List<String> photos) {
        List<ImageViewInfo> imageViewInfoList = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            ImageViewInfo info = new ImageViewInfo();
            info.setUrl(photos.get(i));
            imageViewInfoList.add(info);
        }
        ImagePreviewBuilder
                .from(GroupChatActivity.this)
                .setData(imageViewInfoList)
                .setZoomEnabled(true)
                .setDrag(false)
                .setCurrentIndex(index)
                .setIndicatorMode(ImagePreviewBuilder.ImageIndicatorMode.Number)
                .start();

    }

    /**
     * 获取页面布局id
     *
     * @return
     */
    @Override
    public int getLayoutId() {
        // This layout must contain every id looked up in onCreate, plus the empty_view container
        // that receives the chat fragment.
        return R.layout.chat_activity;
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        // Reads the identity extra from the original intent; it is null when the extra is absent.
        identity = getIntent().getStringExtra("identity");
    }

    /**
     * 设置控件
     */
    @Override
    public void initView() {
        // The launch intent goes through the same path as later intents delivered to onNewIntent.
        handleIntent(getIntent());
    }

    /**
     * Id of the chat this activity has open. It is set in handleIntent before initChat and reset
     * to null in onDestroy.
     */
    public static String chatId;

    @Override
    public void onNewIntent(Intent intent) {
        TUIChatLog.i(tag, "onNewIntent");
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        TUIChatLog.i(tag, "bundle: " + bundle + " intent: " + intent);
        // The login check comes first. A user who is not logged in gets a toast and a finish
        // before any chat data is built.
        boolean isLogin = TUILogin.isUserLogined();
        if (!isLogin) {
            ToastUtil.toastShortMessage(getString(R.string.chat_tips_not_login));
            finish();
            return;
        }
        chatInfo = getChatInfo(intent);

        TUIChatLog.i(tag, "start chatActivity chatInfo: " + chatInfo);
        // A null result means the chatId extra was missing or empty. The screen then toasts, logs
        // and closes instead of opening a blank chat.
        if (chatInfo != null) {
            chatId = chatInfo.getId();
            initChat(chatInfo);
        } else {
            ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.");
            TUIChatLog.e(tag, "init chat failed , chatInfo is empty.");
            finish();
        }

    }

    @Override
    public void onResume() {
        TUIChatLog.i(tag, "onResume");
        super.onResume();
    }

    /**
     * Always builds a GroupChatInfo, whatever the type. A missing chatType gives 0 and a missing
     * draftTime gives 0.
     */
    public final ChatInfo getChatInfo(Intent intent) {
        int type = intent.getIntExtra("chatType", 0);
        GroupChatInfo info = new GroupChatInfo();
        info.setType(type);
        info.setId(intent.getStringExtra("chatId"));
        info.setChatName(intent.getStringExtra("chatName"));
        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText(intent.getStringExtra("draftText"));
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
        info.setDraft(draftInfo);
        info.setTopChat(intent.getBooleanExtra("isTopChat", false));


        info.setLocateMessage(ChatMessageBuilder.buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage")));
        info.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
        info.setFaceUrl(intent.getStringExtra("faceUrl"));
        // The group name, group type and notice extras are copied only when chatType is exactly 2.
        if (type == 2) {
            info.setGroupName(intent.getStringExtra("groupName"));
            info.setGroupType(intent.getStringExtra("groupType"));
            info.setNotice(intent.getStringExtra("notice"));
        }

        // The id check runs after every field is filled. A missing or empty chatId throws away the
        // whole built object and returns null.
        if (TextUtils.isEmpty(info.getId())) {
            return null;
        }
        return info;
    }

    /**
     * Static handle on the current fragment's presenter, so code outside this activity can reach
     * the open chat. It is cleared in onDestroy.
     */
    public static GroupChatPresenter chatPresenter;

    public void initChat(ChatInfo chatInfo) {

        TUIChatLog.i(tag, "inti chat " + chatInfo);
        // A non-group type only logs and toasts; it does not stop the method. For chatInfo built
        // by getChatInfo the cast below holds, because that method always creates a GroupChatInfo.
        if (!TUIChatUtils.isGroupChat(chatInfo.getType())) {
            TUIChatLog.e(tag, "init C2C chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init c2c chat failed.");
        }
        this.chatFragment = new ImGroupChatFragment();
        GroupChatInfo groupChatInfo = (GroupChatInfo) chatInfo;

        this.chatFragment.setChatInfo(groupChatInfo);

        // The presenter is read after setChatInfo, so it comes from the fragment that already has
        // this chat set.
        chatPresenter = this.chatFragment.getPresenter();
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, this.chatFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity at once and returns true. The key never reaches super or the
        // chat fragment.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * closeButton, signLayout and signText are looked up in onCreate. showSign therefore works
     * only after onCreate has run.
     */
    public ImageView closeButton;
    public ConstraintLayout signLayout;
    public TextView signText;

    /**
     * Hides the banner only; the click listeners stay in place.
     */
    private void hideSign(View view) {
        signLayout.setVisibility(View.GONE);

    }

    /**
     * 进入圈子签到
     */
    public void showSign(GroupInfoBean groupInfoBean) {
        signLayout.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(this::hideSign);
        signText.setOnClickListener(v -> openCircle(groupInfoBean, v));
    }

    private void openCircle(GroupInfoBean groupInfoBean, View v) {
        // isJoinGroupId == 2 opens the circle detail screen; any other value opens the join
        // screen. groupId is passed as a string, so 15 becomes "15" under circle_id.
        if (groupInfoBean.isJoinGroupId == 2) {
            Intent intent = new Intent(this, CircleDetailActivity.class);
            intent.putExtra("circle_id", groupInfoBean.groupId + "");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, CircleJoinActivity.class);
            intent.putExtra("circle_id", groupInfoBean.groupId + "");
            startActivity(intent);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFullScreenStatusBarMode(true);
        // Registration is skipped when this instance is already on the bus, so the activity is
        // never subscribed twice.
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this);
        }
        svgaLayout = findViewById(R.id.rl_svgaLayout);
        signLayout = findViewById(R.id.cl_sign);
        closeButton = findViewById(R.id.iv_close);
        signText = findViewById(R.id.tv_sign);
        // The IM listener is added after svgaLayout is looked up, because a gift message can
        // arrive at once and playGiftSvga adds its player to that container.
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
        firstRechargeLayout = findViewById(R.id.fl_first_recharge_layout);
        firstRechargeAnimation = findViewById(R.id.av_first_recharge);
        // The Lottie assets and click listener are set before the visibility branch below starts
        // or stops the animation.
        setupFirstRecharge();
        // isMessageInnerPage decides whether the overlay shows. fetchFirstRecharge repeats this
        // same decision after fresh data arrives.
        if (PayManager.INSTANCE.isMessageInnerPage()) {
            //在消息内页
            firstRechargeLayout.setVisibility(View.VISIBLE);
            firstRechargeAnimation.playAnimation();
        } else {
            firstRechargeLayout.setVisibility(View.GONE);
            firstRechargeAnimation.cancelAnimation();
        }

        firstRechargeClose = findViewById(R.id.iv_first_recharge_close);
        firstRechargeClose.setOnClickListener(this::hideFirstRecharge);

        setupPlaceholder();

    }
    @Override
    public void onDestroy() {
        // Clears the static chat state and sets BaseAppLication.chatPageClosed. It then
        // unregisters from the bus and the IM SDK, so no callback reaches a destroyed activity,
        // and stops any voice playback.
        super.onDestroy();
        chatPresenter=null;
        chatId=null;
        BaseAppLication.chatPageClosed = true;
        EventBusHelper.getDefault().unregister(this);
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        PayManager.INSTANCE.setResultCallback((isSuccess, payResult) -> null);
        AudioPlayer.getInstance().stopPlayback();
    }


    public final void setupFirstRecharge() {
        firstRechargeAnimation.setImageAssetsFolder("firstRecharge/images/");
        firstRechargeAnimation.setAnimation("firstRecharge/first_recharge.json");
        firstRechargeAnimation.setOnClickListener(this::onFirstRechargeClicked);

        // PayManager.INSTANCE is a single shared object. After this call, pay results are sent to
        // this activity's onFirstRechargeDismiss.
        PayManager.INSTANCE.setResultCallback(this::onFirstRechargeDismiss);
    }
    /**
     * Neither isSuccess nor payResult is read, so any result dismisses the open dialog and
     * refetches. null is returned to satisfy the Unit type.
     */
    private Unit onFirstRechargeDismiss(Boolean isSuccess,PayResult payResult){
        if (firstRechargeDialog != null){
            firstRechargeDialog.dismiss();
            firstRechargeDialog =null;
            fetchFirstRecharge();
        }
        return null;
    }
    private void onFirstRechargeClicked(View view){
        // Every tap builds a new dialog and replaces the field. The confirm listener is attached
        // after show().
        firstRechargeDialog = new FirstRechargeDialog(this);
        firstRechargeDialog.show();
        firstRechargeDialog.setListener((type,isAgree)->onRechargeConfirmed(type,isAgree));
    }

    /**
     * Without agreement, the user gets a toast asking them to tick the recharge agreement. With
     * it, the money value cached by fetchFirstRecharge is sent as rechargeId. A missing response
     * or data shows a "数据异常" toast instead.
     */
    private void onRechargeConfirmed(int payType,boolean isAgree){
        if (isAgree){
            UserAssetsResponse response = UserInfoHelper.getUserAssets(this);
            if (response != null) {
                UserAssetsResponse.UserAssetsData userAssetsData = response.getData();
                if (userAssetsData != null) {
                    requestRecharge(payType, userAssetsData.getMoney());
                }else {
                    ToastUtils.showToastOnAnyThread("数据异常");
                }
            }else {
                ToastUtils.showToastOnAnyThread("数据异常");
            }
        }else {
            ToastUtils.showToastOnAnyThread("请勾选充值协议！");
        }
    }
    /**
     * 关闭首充浮层
     */
    private void hideFirstRecharge(View view) {
        firstRechargeLayout.setVisibility(View.GONE);
        firstRechargeAnimation.cancelAnimation();
        // Besides hiding the overlay, this tells PayManager to remove the current page.
        PayManager.INSTANCE.removeCurrentPage();
    }

    /**
     * @param payType   支付方式：1-微信，2-支付宝
     * @param rechargeId 充值金额
     */
    public final void requestRecharge(int payType, String rechargeId) {
        // payType 1 posts to the WeChat endpoint and 2 to the Alipay endpoint. The loading dialog
        // is dismissed in both onSuccess and onError.
        HttpParams httpParams = new HttpParams();
        String requestUrl = null;
        if (payType==1){//1-微信
            requestUrl = BaseNetWorkAllApi.APP_diamondRecharge;
        }else if (payType==2){//2-支付宝
            requestUrl = BaseNetWorkAllApi.APP_alipay_diamondRecharge;
        }
        httpParams.put("id","27");
        httpParams.put("money", rechargeId);
        showLoadingMessage("请稍等...");
        EasyHttp.post(requestUrl)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        try {
                            JSONObject jso = new JSONObject(s);
                            // Only code 0 continues to payment; any other code shows the server's
                            // msg. A JSON parse failure is caught and printed, after loading was
                            // already dismissed.
                            if (jso.getInt("code") == 0) {
                                Gson gson = new Gson();
                                if (payType==1){//1-微信
                                    String msg = jso.optString("msg");
                                    WXPayBean wxPayBean = gson.fromJson(s, WXPayBean.class);
                                    // A msg of "weixin" starts the in-app WeChat payment with the
                                    // returned order fields, each turned into a string with "".
                                    // Any other msg opens mwebUrl with ACTION_VIEW.
                                    if (TextUtils.equals(msg,"weixin")){
                                        PayManager.INSTANCE.getPayTask().pay(GroupChatActivity.this, "" + wxPayBean.getData().getPartnerid(),
                                                "" + wxPayBean.getData().getPrepayid(), "" + wxPayBean.getData().getPackageX(), "" + wxPayBean.getData().getNoncestr(),
                                                "" + wxPayBean.getData().getTimestamp(), "" + wxPayBean.getData().getSign());
                                    }else {
                                        Intent        intent        = new Intent(Intent.ACTION_VIEW, Uri.parse(wxPayBean.getData().getMwebUrl()));
                                        startActivity(intent);
                                    }

                                } else if (payType==2){//2-支付宝
                                    AlipayDataBean alipayDataBean = gson.fromJson(s, AlipayDataBean.class);
                                    // payV2 blocks until the Alipay flow ends, so it runs on a new
                                    // thread. Its result map is handed to PayManager's handler
                                    // tagged with getSdkPayFlag().
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(GroupChatActivity.this);
                                            Map<String, String> result = alipay.payV2("" + alipayDataBean.getMsg(), true);

                                            Message msg = new Message();
                                            msg.what = PayManager.INSTANCE.getPayResultWhat();
                                            msg.obj = result;
                                            PayManager.INSTANCE.getPayHandler().sendMessage(msg);
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            } else {
                                ToastUtils.showToastOnAnyThread("" + jso.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });
    }


    /**
     * 查询首充数据
     */
    public final void fetchFirstRecharge() {
        // Runs after every payment result. On code 0 it saves the raw JSON through UserInfoHelper,
        // which later feeds onRechargeConfirmed. It then passes rechargeInfo to PayManager and
        // decides the overlay visibility again. A non-zero code shows the server msg, and errors
        // are ignored.
        EasyHttp.get(BaseNetWorkAllApi.GET_FIRST_RECHARGE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Gson gson = new Gson();
                        UserAssetsResponse response = gson.fromJson(s, UserAssetsResponse.class);
                        if (response.getCode() == 0) {
                            UserInfoHelper.saveUserAssets(GroupChatActivity.this,s);
                            UserAssetsResponse.UserAssetsData data = response.getData();
                            String rechargeResponseJson = data.getPayInfo();
                            PayManager.INSTANCE.init(GroupChatActivity.this, rechargeResponseJson);
                            if (PayManager.INSTANCE.isMessageInnerPage()){
                                // 显示首充浮层
                                getFirstRechargeLayout(GroupChatActivity.this).setVisibility(View.VISIBLE);
                                getFirstRechargeAnimation(GroupChatActivity.this).playAnimation();
                            }else {
                                getFirstRechargeLayout(GroupChatActivity.this).setVisibility(View.GONE);
                                getFirstRechargeAnimation(GroupChatActivity.this).cancelAnimation();
                            }
                        } else {
                            ToastUtils.showToastOnAnyThread(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * Returns the field as set in onCreate; it is null before that.
     */
    public static FrameLayout getFirstRechargeLayout(GroupChatActivity activity) {
        return activity.firstRechargeLayout;
    }

    public static LottieAnimationView getFirstRechargeAnimation(GroupChatActivity activity) {
        return activity.firstRechargeAnimation;
    }

    public final void setupPlaceholder() {
    }

    /**
     * Static entry point used by the IM listener; it forwards to the given activity's
     * playGiftSvga.
     */
    public static void playGiftFromActivity(GroupChatActivity groupChatActivity, String svgaUrl) {
        groupChatActivity.playGiftSvga(svgaUrl);
    }

    public final void playGiftSvga(String svgaUrl) {
        String save_gift_path = BaseConstants.Save_gift_path;
        // The cached file path is Save_gift_path followed by the file name taken from the URL.
        boolean exists = FileUtils.fileExists(save_gift_path + FileUtils.getFileName(svgaUrl));
        if (exists) {//礼物动画已下载
            // The shared flag is cleared before playback starts. While it stays false, any other
            // gift whose file is already cached is dropped, not queued.
            if (BaseAppLication.canPlayGift){
                BaseAppLication.canPlayGift = false;
                // The player is detached before it is added. Adding a view that already has a
                // parent throws, and this order also keeps a single copy in svgaLayout.
                svgaLayout.removeView(getPresenter());
                svgaLayout.addView(getPresenter());
                getPresenter().play(svgaUrl, save_gift_path + FileUtils.getFileName(svgaUrl));
            }
        } else {//礼物动画未下载
            // The file is not cached yet, so this call downloads it without playing. Concatenating
            // "" turns a null URL into the text "null".
            downloadGift(svgaUrl + "");
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyEvent emptyEvent) {
    }


}
