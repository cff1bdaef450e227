/*
 * Runs the one-to-one chat screen: it builds a C2C ChatInfo from intent extras, puts an
 * ImChatFragment into the empty_view container and reacts to IM SDK callbacks and EventBus events.
 * Messages from the open peer can start a gift SVGA animation and refresh friend state, while
 * messages from anyone else refresh a floating header that offers to open that other conversation.
 * A first-recharge banner opens a dialog whose choice creates a WeChat or Alipay order on the
 * server and hands it to that payment SDK. PayManager's result callback and WxPayEvent both close
 * the dialog and re-fetch the recharge info. Everything registered in onCreate is unregistered in
 * onDestroy.
 */
package com.torteren.secondmoveliveproject.TXKit.chat;

import android.content.Context;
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
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.by.im.event.ChatCardEvent;
import com.by.im.message.ImGiftMessage;
import com.by.im.message.ImPushMessage;
import com.by.im.ui.ImChatFragment;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.AlipayDataBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.dialog.FirstRechargeDialog;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder;
import com.torteren.secondmoveliveproject.utils.helper.SvgaHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;

import model.UserAssetsResponse;

import event.EmptyEvent;
import events.GiftEvent;

import debug.DebugLog;

import bus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ImageLoader;
import app.matchui.PayManager;
import app.matchui.PayResult;
import app.matchui.ToastUtils;

import kotlin.Unit;

import app.audio.AudioPlayer;

/**
 * openC2CChat builds this same path and passes chatType 1, chatId and chatName, which getChatInfo
 * reads back.
 */
@Route(path = "/chat/c2c")
public class ChatActivity extends BaseActivity {

    private static final String TAG = "ChatActivity";
    /**
     * The chat now shown, rebuilt for each intent. Message and gift handlers compare sender ids
     * against its id.
     */
    private ChatInfo chatInfo;
    /**
     * Replaced on every initChat and removed in onDestroy.
     */
    private ImChatFragment chatFragment;
    /**
     * Holds only the first batch of messages that the presenter reports after initChat. initChat
     * resets it to null.
     */
    protected List<TUIMessageBean> messageList;
    /**
     * Becomes true after one collectUnreadPushIds pass, so later calls return an empty string.
     * initChat resets it.
     */
    private boolean reportCollected;
    /**
     * The other conversation shown in the unread header. It is set by refreshConversationHeader
     * and cleared when that chat is opened or a new intent loads.
     */
    private V2TIMConversation conversation;
    /**
     * Container for the view from getPresenter, which is re-attached before each gift animation.
     */
    RelativeLayout svgaLayout;
    /**
     * Non-null only while the dialog is open. Both payment-result paths use that as their cue to
     * dismiss it and re-fetch recharge info.
     */
    FirstRechargeDialog rechargeDialog;
    //收取svg穿透礼物
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftEvent event) {
        // Plays only when the gift targets the open peer and shouldShow is false, and only while
        // ChatActivity is the current activity, so a chat in the background stays silent.
        if (event.getTargetCode().equals(chatInfo.getId())&&!event.shouldShow) {
            if (BaseAppLication.getCurrentActivity() instanceof  ChatActivity) {
                playSvgaGift(event.getSvgaUrl());
            }
        }
    }


    //监听礼物消息账单卡片查看图片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatCardEvent event) {
        List<UserDataBean> find = DatabaseHelper.getDaoSession(this, "USER_DATA_BEAN").getUserDataBeanDao().queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        if (!find.isEmpty()) {
            TextUtils.equals(find.get(0).getStates() + "", "1");
        }
        // Opens the preview on the photo that was tapped in the card.
        showImagePreview(event.clickPhotoIndex,event.photos);
    }

    public void setupListeners() {

    }

    /**
     * Wraps each URL in order, so clickPhotoIndex still points at the same photo. For example,
     * three URLs and index 1 open on the second image, with a numeric indicator and no save
     * button.
     */
    private void showImagePreview(int clickPhotoIndex, List<String> urls) {
        List<ImageViewInfo> imageViewList = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            ImageViewInfo imageViewInfo = new ImageViewInfo();
            imageViewInfo.setUrl(urls.get(i));
            imageViewList.add(imageViewInfo);
        }
        ImagePreviewBuilder
                .from(this)
                .setData(imageViewList)
                .setShowIndicator(true)
                .setShowSaveButton(false)

                .setCurrentIndex(clickPhotoIndex)
                .setIndicatorMode(ImagePreviewBuilder.ImageIndicatorMode.Number)
                .start();
    }

    //禮物svag
    public void playSvgaGift(String svgaUrl) {
        // canPlayGift is shared through the application class. Clearing it here drops any gift
        // that arrives while one is loading or playing instead of queuing it, and this class never
        // sets it back to true.
        if (BaseAppLication.canPlayGift) {
            BaseAppLication.canPlayGift = false;
            // addView throws if the child already has a parent, so the view is detached first.
            // Re-adding it also puts it above its siblings.
            svgaLayout.removeView(getPresenter());
            svgaLayout.addView(getPresenter());
            // SvgaHelper resolves the URL to a local path. play receives both the URL and that
            // path.
            SvgaHelper.getInstance().loadSvga(svgaUrl, new SvgaHelper.SvgaCallback() {
                @Override
                public void onLoaded(String path) {
                    getPresenter().play(svgaUrl, path);
                }
            });
        }
    }

    /**
     * Added in onCreate and removed in onDestroy.
     */
    private final V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            super.onRecvC2CTextMessage(msgID, sender, text);
            // Text from the open peer goes through showChatTipForUser. Text from anyone else
            // re-fetches the conversation shown in the header.
            if (chatInfo != null && sender.getUserID().equals(chatInfo.getId())) {
                showChatTipForUser();
            } else {
                refreshConversationHeader();
            }
        }
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            super.onRecvC2CCustomMessage(msgID, sender, customData);
            // Empty payloads are ignored before any decoding.
            if (customData == null || customData.length == 0) {
                return;
            }
            // Decoded with the platform default charset.
            String message = new String(customData);
            System.out.println(message);
            boolean hasChat = chatInfo != null && sender.getUserID().equals(chatInfo.getId());
            if (hasChat) {
                // Gift detection is a plain substring match on the raw JSON. Only a payload that
                // writes the key and value exactly as shown, with no spaces, plays an animation.
                if (message.contains("\"businessID\":\"send_gift_qy\"")) {
                    ImGiftMessage giftMessage = new Gson().fromJson(message, ImGiftMessage.class);
                    playSvgaGift(giftMessage.getSvgaUrl());
                }
                showChatTipForUser();
            } else {
                refreshConversationHeader();
            }

            // This check is independent of the peer check above. When the sender id equals the
            // current user's tengxuncode as a string, an av_call payload also triggers
            // showChatTipForUser.
            if (TextUtils.equals(sender.getUserID(), UserInfoHelper.getUserInfo(ChatActivity.this).getData().getTengxuncode()+"")) {
                if (message.contains("\"businessID\":\"av_call\"")) {
                    showChatTipForUser();
                }
            }
        }
    };
    /**
     * These header and banner views are looked up in onCreate.
     */
    private FrameLayout unreadLayout;
    private ImageView avatarView;
    private TextView nameView;
    private TextView lastMessageView;
    private FrameLayout firstRechargeLayout;
    private LottieAnimationView firstRechargeAnimView;
    private ImageView firstRechargeCloseView;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyEvent event) {
    }

    /**
     * Called from the recharge dialog. Nothing happens until the agreement box is ticked. The
     * amount comes from the assets cached by requestFirstRechargeInfo, and if that cache or its
     * data is missing, an error toast appears and no order is created.
     */
    private void onPayTypeSelected(int payType, boolean isAgree) {
        if (!isAgree) {
            ToastUtils.showToastOnAnyThread("请勾选充值协议！");
            return;
        }
        UserAssetsResponse assetsResponse = UserInfoHelper.getUserAssets(this);
        if (assetsResponse != null) {
            UserAssetsResponse.UserAssetsData userAssetsData = assetsResponse.getData();
            if (userAssetsData != null) {
                createRechargeOrder(payType,userAssetsData.getMoney());
            }else {
                ToastUtils.showToastOnAnyThread("数据异常");
            }
        }else {
            ToastUtils.showToastOnAnyThread("数据异常");
        }

    }

    /**
     * The dialog is stored so that payment results can close it, and its listener is attached
     * after show.
     */
    private void showRechargeDialog(View view) {
        rechargeDialog = new FirstRechargeDialog(this);
        rechargeDialog.show();
        rechargeDialog.setListener((payType, isAgree) -> onPayTypeSelected(payType,isAgree));
    }

    /**
     * Does nothing until initView has found chatLayout. Posting on chatLayout runs the fetch on
     * the main thread after 200 ms. The callback skips if the activity is finishing or destroyed.
     * A non-null conversation fills and shows the header, and null hides it.
     */
    private void refreshConversationHeader() {
        if (chatLayout == null) {
            return;
        }

        chatLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                DebugLog.fetchConversation(conversation -> {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    ChatActivity.this.conversation = conversation;
                    if (ChatActivity.this.conversation != null) {
                        nameView.setText(conversation.getShowName());
                        ImageLoader.INSTANCE.loadAvatar(conversation.getFaceUrl(), avatarView);
                        V2TIMMessage lastMessage = conversation.getLastMessage();
                        if (lastMessage != null) {
                            TUIMessageBean messageBean = ChatMessageBuilder.buildMessage(lastMessage);
                            // Only replaces the text when a last message exists; otherwise the
                            // earlier text stays.
                            lastMessageView.setText(messageBean.onGetDisplayString());
                        }
                        unreadLayout.setVisibility(View.VISIBLE);
                    } else {
                        unreadLayout.setVisibility(View.GONE);
                    }
                });
            }
        }, 200);
    }

    /**
     * PayManager calls this through initFirstRechargeView. It acts only while the dialog is open,
     * whatever the outcome, and the re-fetch decides whether the banner stays. It returns null to
     * satisfy the Kotlin Unit return type.
     */
    private Unit onRechargeResult(Boolean isSuccess, PayResult payResult) {
        if (rechargeDialog != null) {
            rechargeDialog.dismiss();
            rechargeDialog = null;
            requestFirstRechargeInfo();
        }
        return null;
    }

    /**
     * Hides the banner, stops its animation and tells PayManager to remove the current page.
     */
    private void hideFirstRecharge(View view) {
        firstRechargeLayout.setVisibility(View.GONE);
        firstRechargeAnimView.cancelAnimation();
        PayManager.INSTANCE.removeCurrentPage();
    }

    /**
     * Clearing conversation before navigating makes a second tap do nothing until the next header
     * refresh.
     */
    private void openUnreadChat(View view) {
        if (conversation == null) {
            return;
        }
        String chatId = conversation.getUserID();
        String chatName = conversation.getShowName();
        unreadLayout.setVisibility(View.GONE);
        conversation = null;
        openC2CChat(this, chatId, chatName);
    }

    /**
     * Returns a comma-joined list of push ids from the loaded messages that are not yet marked
     * reported, and does so at most once per chat. When the activity is closing or no batch has
     * loaded, it returns an empty string and leaves reportCollected false, so a later call can
     * still collect. Self-sent messages, messages with empty extra, and extra whose businessID is
     * not Custom_Conversation_Message are skipped.
     */
    public String collectUnreadPushIds() {
        if (isFinishing() || isDestroyed() || reportCollected || messageList == null) {
            return "";
        }
        ArrayList<TUIMessageBean> messageBeans = new ArrayList<>();
        String idString = "";

        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getV2TIMMessage().isSelf()) {
                continue;
            }
            String extra = messageList.get(i).getExtra();
            if (TextUtils.isEmpty(extra)) {
                continue;
            }
            try {
                JSONObject jsonObject = new JSONObject(extra);
                if (jsonObject.isNull("businessID") || !TextUtils.equals(jsonObject.optString("businessID"), 
                        "Custom_Conversation_Message")) {
                    continue;
                }
                // A message counts if its local custom data is empty or has no "report" key, and
                // its parsed ids are non-empty.
                String data = messageList.get(i).getV2TIMMessage().getLocalCustomData();
                if (TextUtils.isEmpty(data)) {
                    ImPushMessage pushMessage = new Gson().fromJson(extra, ImPushMessage.class);
                    if (!TextUtils.isEmpty(pushMessage.getIds())) {
                        messageBeans.add(messageList.get(i));
                        // Each id string is followed by a comma. For example, "12" then "34,56"
                        // build "12,34,56,", and the trim below yields "12,34,56".
                        idString = idString + pushMessage.getIds() + ",";
                    }
                } else {
                    JSONObject localData = new JSONObject(data);
                    if (localData.isNull("report")) {
                        ImPushMessage pushMessage = new Gson().fromJson(extra, ImPushMessage.class);
                        if (!TextUtils.isEmpty(pushMessage.getIds())) {
                            messageBeans.add(messageList.get(i));
                            idString = idString + pushMessage.getIds() + ",";
                        }
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON in extra or in the local data skips only that message.
                e.printStackTrace();
            }
        }

        // Set before the empty check, so a pass that finds nothing still blocks later collection
        // for this chat.
        reportCollected = true;
        if (messageBeans.isEmpty()) {
            return "";
        }
        idString = idString.substring(0, idString.length() - 1);
        for (TUIMessageBean messageBean : messageBeans) {
            // Marking each message stops it from being collected the next time the chat loads.
            markMessageReported(messageBean);
        }
        return idString;
    }

    /**
     * Writes {"report":true} as the local custom data, which is the key collectUnreadPushIds
     * checks. Any other local custom data on the message is replaced, and the modifyMessage result
     * is ignored.
     */
    private void markMessageReported(TUIMessageBean messageBean) {
        V2TIMMessage message = messageBean.getV2TIMMessage();
        HashMap<String, Boolean> data = new HashMap<>();
        data.put("report", true);
        message.setLocalCustomData(new Gson().toJson(data));
        V2TIMManager.getMessageManager().modifyMessage(message, new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int i, String s, V2TIMMessage message) {

            }
        });
    }

    //微信充值返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent event) {
        Log.e("====WxPayEvent==", event.isResult() + "===");
        if (rechargeDialog != null) {
            rechargeDialog.dismiss();
            rechargeDialog = null;
            requestFirstRechargeInfo();
        }
    }

    /**
     * Navigates through the ARouter route to a C2C chat with the given peer id and display name.
     */
    public static void openC2CChat(Context context, String chatId, String chatName) {
        Postcard postcard = ARouter.getInstance().build("/chat/c2c")
                .withInt("chatType", 1)
                .withString("chatId", chatId)
                .withString("chatName", chatName);
        postcard.navigation(context);
    }

    
    /**
     * chatType defaults to 0, and initChat rejects any type that is not C2C. A missing or empty
     * chatId returns null, which makes loadChatFromIntent finish the activity. Draft, top-chat
     * flag, locate message, at-info list and face URL are copied from optional extras.
     */
    private ChatInfo getChatInfo(Intent intent) {
        int chatType = intent.getIntExtra("chatType", 0);
        ChatInfo c2cChatInfo = new C2CChatInfo();
        c2cChatInfo.setType(chatType);
        c2cChatInfo.setId(intent.getStringExtra("chatId"));
        c2cChatInfo.setChatName(intent.getStringExtra("chatName"));
        DraftInfo draft = new DraftInfo();
        draft.setDraftText(intent.getStringExtra("draftText"));
        draft.setDraftTime(intent.getLongExtra("draftTime", 0));
        c2cChatInfo.setDraft(draft);
        c2cChatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));
        V2TIMMessage message = (V2TIMMessage) intent.getSerializableExtra("locateMessage");
        c2cChatInfo.setLocateMessage(ChatMessageBuilder.buildMessage(message));
        c2cChatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
        c2cChatInfo.setFaceUrl(intent.getStringExtra("faceUrl"));
        if (TextUtils.isEmpty(c2cChatInfo.getId())) {
            return null;
        }
        return c2cChatInfo;
    }

    /**
     * Removes any existing fragment and builds a new one for this chat. It resets messageList and
     * reportCollected so push-id collection starts fresh. The load listener keeps only the first
     * non-null batch.
     */
    public void initChat(ChatInfo chatInfo) {
        TUIChatLog.i(TAG, "inti chat " + chatInfo);
        if (!TUIChatUtils.isC2CChat(chatInfo.getType())) {
            TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init c2c chat failed.");
            return;
        }
        if (chatFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(chatFragment).commit();
            chatFragment = null;
        }
        chatFragment = new ImChatFragment();
        chatFragment.setChatInfo((C2CChatInfo) chatInfo);
        messageList = null;
        reportCollected = false;

        chatFragment.getPresenter().iLoadDataListener = new C2CChatPresenter.ILoadDataListener() {
            @Override
            public void loadData(List<TUIMessageBean> message) {
                if (messageList != null ){
                    return;
                }
                messageList = message;
            }
        };
                // Static, so other code can reach the open chat's presenter. onDestroy clears it.
                chatPresenter=chatFragment.getPresenter();
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    public void initData() {
        identity=getIntent().getStringExtra("identity");

    }

    @Override
    public void initView() {
        // The chat is loaded before chatLayout is looked up, so the header refresh stays a no-op
        // until this method returns.
        loadChatFromIntent(getIntent());
        chatLayout = findViewById(R.id.rlChat);
    }

    /**
     * Registers EventBus only once, adds the IM listener, binds the header and banner views, and
     * shows the banner by the same isMessageInnerPage rule that requestFirstRechargeInfo uses.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreenStatusBarMode(true);
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this);
        }
        svgaLayout = findViewById(R.id.rl_svgaLayout);
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
        unreadLayout = findViewById(R.id.fl_unread);
        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_unread_name);
        lastMessageView = findViewById(R.id.tv_unread);
        firstRechargeLayout = findViewById(R.id.fl_first_recharge_layout);
        firstRechargeAnimView = findViewById(R.id.av_first_recharge);
        initFirstRechargeView();
        if (PayManager.INSTANCE.isMessageInnerPage()){
            firstRechargeLayout.setVisibility(View.VISIBLE);
            firstRechargeAnimView.playAnimation();
        }else {
            firstRechargeLayout.setVisibility(View.GONE);
            firstRechargeAnimView.cancelAnimation();
        }
        firstRechargeCloseView = findViewById(R.id.iv_first_recharge_close);
        firstRechargeCloseView.setOnClickListener(this::hideFirstRecharge);
        // The header is also refreshed on every onResume.
        refreshConversationHeader();
        unreadLayout.setOnClickListener(this::openUnreadChat);
        setupListeners();
    }

    /**
     * Loads the Lottie assets, opens the recharge dialog on tap and registers onRechargeResult
     * with PayManager. onDestroy swaps that callback for a no-op.
     */
    private void initFirstRechargeView() {
        firstRechargeAnimView.setImageAssetsFolder("firstRecharge/images/");
        firstRechargeAnimView.setAnimation("firstRecharge/first_recharge.json");
        firstRechargeAnimView.setOnClickListener(this::showRechargeDialog);
        PayManager.INSTANCE.setResultCallback(this::onRechargeResult);
    }

    /**
     * Reloads the chat from the new intent. getIntent still returns the old one because setIntent
     * is not called.
     */
    @Override
    public void onNewIntent(Intent intent) {
        TUIChatLog.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
        loadChatFromIntent(intent);
    }


    /**
     * Hides the unread header and drops the stored conversation before switching chats. It
     * finishes the activity if the IM user is not logged in or no chat id was given. currentChatId
     * is static so other code can tell which chat is open, and onDestroy clears it.
     */
    private void loadChatFromIntent(Intent intent) {
        conversation = null;
        if (unreadLayout != null) {
            unreadLayout.setVisibility(View.GONE);
        }
        this.conversation = null;
        Bundle bundle = intent.getExtras();
        new StringBuilder().append("bundle: ").append(bundle).append(" intent: ").append(intent);
        TUIChatLog.i(TAG, "bundle: " + bundle + " intent: " + intent);
        if (!TUILogin.isUserLogined()) {
            ToastUtil.toastShortMessage(getString(R.string.chat_tips_not_login));
            finish();
            return;
        }
        chatInfo = getChatInfo(intent);
        TUIChatLog.i(TAG, "start chatActivity chatInfo: " + chatInfo);
        if (chatInfo != null) {
            currentChatId = chatInfo.getId();
            initChat(chatInfo);
        } else {
            ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.");
            TUIChatLog.e(TAG, "init chat failed , chatInfo is empty.");
            finish();
        }

    }

    @Override
    public void onResume() {
        TUIChatLog.i(TAG, "onResume");
        super.onResume();
        refreshConversationHeader();
    }

    /**
     * Returns early for users whose sex is 1, or when the fragment or its other user is not loaded
     * yet. Otherwise it asks the fragment to refresh friend state.
     */
    private void showChatTipForUser() {
        if (UserInfoHelper.getUserInfo(this).getData().getSex() == 1) {
            return;
        }
        if (chatFragment == null) {
            return;
        }
        if (chatFragment.getOtherUser() == null) {
            return;
        }
        showHintInChat();
    }

    /**
     * Repeats the fragment checks because it can be reached on its own.
     */
    private void showHintInChat() {
        if (chatFragment == null) {
            return;
        }
        if (chatFragment.getOtherUser() == null) {
            return;
        }
        chatFragment.refreshFriendState();
    }

    /**
     * On code 0 it caches the raw response for onPayTypeSelected, passes payInfo to PayManager and
     * updates the banner from isMessageInnerPage. A non-zero code shows the server message, and
     * network errors change nothing.
     */
    private void requestFirstRechargeInfo() {
        String url = BaseNetWorkAllApi.GET_FIRST_RECHARGE;
        EasyHttp.get(url)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        StringBuilder aaa = new StringBuilder().append("===首充数据===").append(data);
                        UserAssetsResponse response = new Gson().fromJson(data,UserAssetsResponse.class);
                        if (response.getCode() == 0) {
                            UserInfoHelper.saveUserAssets(ChatActivity.this,data);
                            String payInfo = response.getData().getPayInfo();
                            PayManager payManager = PayManager.INSTANCE;
                            payManager.init(ChatActivity.this,payInfo);
                            if (payManager.isMessageInnerPage()) {
                                firstRechargeLayout.setVisibility(View.VISIBLE);
                                firstRechargeAnimView.playAnimation();
                            }else {
                                firstRechargeLayout.setVisibility(View.GONE);
                                firstRechargeAnimView.cancelAnimation();
                            }
                        }else {
                            ToastUtils.showToastOnAnyThread(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                        StringBuilder aaa = new StringBuilder().append("===首充数据===").append(e.getMessage());
                    }
                });
    }

    /**
     * payType 1 posts to the WeChat recharge endpoint and 2 to the Alipay one, with a loading
     * message until the response arrives. On code 0, WeChat either calls the native SDK with the
     * signed fields or, when msg is not "weixin", opens mwebUrl through ACTION_VIEW. Alipay runs
     * payV2 on a new thread because that call blocks, then sends the result to PayManager's
     * handler with its message code. Parse failures are caught and printed.
     */
    private void createRechargeOrder(int payType, String money) {
        HttpParams paramsStr = new HttpParams();
        String url=null;
        if (payType==1){
            url=BaseNetWorkAllApi.APP_diamondRecharge;//微信充值
        }else if (payType==2){
            url=BaseNetWorkAllApi.APP_alipay_diamondRecharge;
        }
        paramsStr.put("id", "27");//充值档id
        paramsStr.put("money", money);
        StringBuilder sp = new StringBuilder().append(money).append("==").append(paramsStr.toString());
        showLoadingMessage("请稍等...");
        ((PostRequest) EasyHttp.post(url)
                .params(paramsStr)
                .accessToken(true)
                .timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException error) {
                        StringBuilder sp = new StringBuilder().append(error.getMessage()).append("==");
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String usrInfoBean) {
                        dismissLoading();
                        StringBuilder sp = new StringBuilder().append(usrInfoBean).append("==");
                        try {
                            JSONObject object = new JSONObject(usrInfoBean);
                            if (object.getInt("code") == 0) {
                                Gson gson = new Gson();
                                if (payType == 1) {
                                    String msg = object.optString("msg");
                                    WXPayBean wxPayBean = gson.fromJson(usrInfoBean, WXPayBean.class);
                                    if (TextUtils.equals(msg, "weixin")) {//调用微信支付
                                        PayManager.INSTANCE.getPayTask().pay(ChatActivity.this,
                                                wxPayBean.getData().getPartnerid() + "",
                                                wxPayBean.getData().getPrepayid() + "",
                                                wxPayBean.getData().getPackageX() + "",
                                                wxPayBean.getData().getNoncestr() + "",
                                                wxPayBean.getData().getTimestamp() + "",
                                                wxPayBean.getData().getSign() + ""
                                        );
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(wxPayBean.getData().getMwebUrl());
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }
                                } else if (payType == 2) {
                                    AlipayDataBean alipayDataBean = gson.fromJson(usrInfoBean, AlipayDataBean.class);
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(ChatActivity.this);
                                            Map<String, String> result = alipay.payV2(alipayDataBean.getMsg() + "", true);
                                            Message msg = new Message();
                                            PayManager payManager = PayManager.INSTANCE;
                                            msg.what = payManager.getPayResultWhat();
                                            msg.obj = result;
                                            payManager.getPayHandler().sendMessage(msg);
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            } else {
                                ToastUtils.showToastOnAnyThread(object.getString("msg") + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
    /**
     * Back finishes the activity directly instead of going through the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static fields shared with other code. Both are cleared in onDestroy.
     */
    public static C2CChatPresenter chatPresenter;
    public static String currentChatId;
    public String identity;
    /**
     * Found in initView and null until then, which refreshConversationHeader checks.
     */
    private RelativeLayout chatLayout;

    /**
     * Uses commitAllowingStateLoss because state may already be saved here, and a plain commit
     * would throw. It then clears the statics, flags the chat page as closed, unregisters EventBus
     * and the IM listener, makes the pay callback a no-op and stops audio playback.
     */
    @Override
    public void onDestroy() {
        if (chatFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(chatFragment);
            transaction.commitAllowingStateLoss();
        }
        super.onDestroy();
        chatPresenter = null;
        currentChatId = null;
        BaseAppLication.chatPageClosed = true;
        EventBusHelper.getDefault().unregister(this);
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        PayManager.INSTANCE.setResultCallback((isSuccess, payResult) -> null);
        AudioPlayer.getInstance().stopPlayback();
    }

}
