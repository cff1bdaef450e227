/*
 * Opens a one-to-one chat screen from intent extras. initData binds the layout and calls
 * startChatFromIntent, which checks login, turns the extras into a ChatInfo with getChatInfo, and
 * passes it to initChat. initChat places a C2CChatFragment into the empty_view container and keeps
 * the fragment and its presenter in public fields. initView reads binding, which only initData
 * assigns, so it needs initData to have run first. Closing the page sets a static flag on the
 * application class.
 */
package com.torteren.secondmoveliveproject.imservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;
import com.yuxin.jinyun.R;

import java.util.List;

import chat.C2CChatFragment;
import config.AppConfig;

import app.binding.ChatServiceBinding;

/**
 * 类描述：聊天功能Activity页面
 */
@Route(path = "/chat/service")
public class ChatServiceActivity extends BaseActivity {

    /**
     * Tag used for every TUIChatLog call in this activity.
     */
    public static final String LOG_TAG = "ChatServiceActivity";


    public C2CChatFragment chatFragment;
    public C2CChatPresenter presenter;

    public RelativeLayout chatLayout;//对话框界面的布局


    public ChatServiceBinding binding;

    /**
     * The activity finishes in two cases: no logged-in user, or a ChatInfo that getChatInfo
     * rejected. Only a valid ChatInfo reaches initChat.
     */
    public final void startChatFromIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        TUIChatLog.i(LOG_TAG, "bundle: " + bundle + " intent: " + intent);

        if (!TUILogin.isUserLogined()) {
            ToastUtil.toastShortMessage(getString(R.string.chat_tips_not_login));
            finish();
            return;
        }

        ChatInfo chatInfo = getChatInfo(intent);
        TUIChatLog.i(LOG_TAG, "start chatActivity chatInfo: " + chatInfo);
        if (chatInfo != null) {
            initChat(chatInfo);
        } else {
            String error = "init chat failed , chatInfo is empty.";
            ToastUtil.toastShortMessage(error);
            TUIChatLog.e(LOG_TAG, error);
            finish();
        }
    }

    /**
     * Missing extras fall back to defaults: chatType 0, draftTime 0 and isTopChat false. A null is
     * returned only when the chatId extra is absent or empty. For example, chatId "" gives null,
     * and startChatFromIntent then shows an error and finishes.
     */
    public final ChatInfo getChatInfo(Intent intent) {
        int chatType = intent.getIntExtra("chatType", 0);
        ChatInfo chatInfo = new C2CChatInfo();
        chatInfo.setType(chatType);
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));
        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText(intent.getStringExtra("draftText"));
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
        chatInfo.setDraft(draftInfo);
        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));
        chatInfo.setLocateMessage(ChatMessageBuilder.buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage")));
        // This is a raw, unchecked cast, so the serialized extra must really hold a List of the
        // entries ChatInfo expects.
        chatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
        chatInfo.setFaceUrl(intent.getStringExtra("faceUrl"));

        if (TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }

        return chatInfo;
    }

    public void initChat(ChatInfo info) {
        TUIChatLog.i(LOG_TAG, "inti chat " + info);
        // A non-C2C type logs, shows a toast and returns without creating the fragment.
        if (!TUIChatUtils.isC2CChat(info.getType())) {
            String error = "init C2C chat failed , chatInfo = " + info;
            TUIChatLog.e(LOG_TAG, error);
            ToastUtil.toastShortMessage("init c2c chat failed.");
            return;
        }
        // The fragment gets its ChatInfo before its presenter is read, so the presenter belongs to
        // this chat.
        chatFragment = new C2CChatFragment();
        chatFragment.setChatInfo((C2CChatInfo) info);
        presenter = chatFragment.getPresenter();
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved. The cost is that the transaction may be lost if that state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();

    }

    @Override
    public void initData() {
        // The first child of the content frame is the root view inflated from getLayoutId. Binding
        // it ties ChatServiceBinding to chat_activity.
        binding = ChatServiceBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        startChatFromIntent(getIntent());
    }

    @Override
    public void initView() {
        chatLayout = (RelativeLayout) findViewById(R.id.rlChat);
        // When isMjStyle is set, the default chat background is swapped for the im_bg_mj color.
        if(AppConfig.isMjStyle){
            chatLayout.setBackgroundColor(getResources().getColor(R.color.im_bg_mj));

        }
        // The image folder is set before the animation JSON, so the images the animation names are
        // loaded from firstRecharge/images/.
        binding.animationView.setImageAssetsFolder("firstRecharge/images/");
        binding.animationView.setAnimation("firstRecharge/first_recharge.json");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and returns true to consume the event. Every other
        // key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreenStatusBarMode(true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This static flag is the only state the activity leaves behind on the application class.
        // It records that the chat page was destroyed.
        BaseAppLication.chatPageClosed=true;

    }


}
