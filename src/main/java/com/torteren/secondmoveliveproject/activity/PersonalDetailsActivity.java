/*
 * Shows one user's profile page, either the signed-in user's own page or another user's page,
 * depending on the "isSelfOrOther" extra. Each onResume asks the OtherUserViewModel for base and
 * lazy info about the chosen id. LiveData observers send the base info to renderUserData (header,
 * tags, banner, posts fragment, floating video) and the lazy info to renderOtherUserData (follow
 * state, voice signature, circle block). Button taps start HTTP chains: follow toggling, and a
 * video call that runs status check, balance check, match check, then the call. The page also
 * shares to WeChat or QQ, plays the voice signature with a MediaPlayer, and keeps a draggable
 * ExoPlayer window that onDestroy removes. initView works through the binding that initData
 * creates, so initData has to run first.
 */
package com.torteren.secondmoveliveproject.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.FriendsSetingActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent;
import com.torteren.secondmoveliveproject.fragment.UserDynamicFragment;
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.utils.helper.AppStateHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.torteren.secondmoveliveproject.view.RoundVideoTextureView;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yuxin.jinyun.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.PersonalityTagAdapter;
import badge.LevelBadgeHelper;
import bus.EventBusHelper;
import chathelper.BlackListHelper;
import app.videocall.ChatLauncher;
import app.matchui.ActionGuard;
import app.matchui.AuthHelper;
import app.matchui.FileUtils;
import app.matchui.ImageLoader;
import app.matchui.LoginChecker;
import app.matchui.MessageUtils;
import app.matchui.RechargeDialog;
import app.matchui.ToastUtils;
import config.AppConfig;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import room.gift.ChatActionDialog;
import event.HomeRefreshEvent;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import media.DataSourceFactoryProvider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.binding.ActivityPersonalDetailsBinding;
import viewmodel.OtherUserViewModel;

/**
 * Registered under the ARouter path "/mine/personal_details", so it can be opened by route as well
 * as by explicit Intent. Extras it reads: "identity", "isSelfOrOther" ("self" or anything else)
 * and "userid".
 */
@Route(path = "/mine/personal_details")
public class PersonalDetailsActivity extends BaseActivity {
    /**
     * View binding created in initData from the R.id.personal_all view. It is null until then,
     * which is why refreshActionButtons checks it before touching any view.
     */
    public ActivityPersonalDetailsBinding binding;
    /**
     * Voice-signature URL from the lazy info. It is set only when the signature status is "2" and
     * the URL is non-empty. The first tap on the voice row copies it into currentAudioUrl.
     */
    public String signatureVoiceUrl;
    /**
     * Image list behind the top banner. bindUserInfo clears it and adds only the avatar URL, so
     * the banner and the preview built from it have one entry.
     */
    public List<String> bannerImages = new ArrayList<>();
    public String identity;
    /**
     * Raw "isSelfOrOther" extra. onResume checks it for null, but messageEvent and
     * onActivityResult call equals on it directly, so those two need the extra to have been
     * supplied.
     */
    public String selfOrOther;
    /**
     * Id of the user being shown, sent to the follow request, the settings screen and the posts
     * fragment. onResume sets it from the "userid" extra or from userInfo. renderUserData then
     * overwrites it with the id the server returned.
     */
    public String userId;
    /**
     * Lazy-info payload. It holds follow state, remark, voice signature, values and circle.
     * openCircle and openFriendSettings do nothing while it is null.
     */
    public GetOtherUserDataBean.DataBean otherUserData;
    public int sex;
    /**
     * Base-info payload. It holds nick, avatar, IM code, tags and video. Most actions return early
     * or skip work while it is null.
     */
    public GetOtherUserDataBean.DataBean userData;
    public View sharePopupView;

    /**
     * Follow state from the lazy info. 1 shows the followed style and 2 shows the "follow TA"
     * style. toggleFollow and requestFollow only act on these two values, so any other value makes
     * the follow button do nothing.
     */
    public int guanzhuState = 0;
    public Tencent tencent;
    public ClipboardManager clipboardManager;

    public PopupWindow sharePopup;
    public BaseRecyclerAdapter tagAdapter;
    public IWXAPI wxApi;
    public MediaPlayer mediaPlayer;
    /**
     * True from onPrepared until stopVoice or the error listener. The voice row reads it to decide
     * whether a tap plays or stops.
     */
    public boolean isPlaying;
    /**
     * URL currently used for voice playback. It starts empty, so the first voice tap can tell it
     * has not loaded the signature yet.
     */
    public String currentAudioUrl = "";
    public PersonalityTagAdapter personalityAdapter;
    /**
     * Comma-split labels from biaoqianname. tagAdapter holds this same list object, so
     * renderUserData clears and refills it in place rather than replacing it.
     */
    public List<String> tags = new ArrayList<>();
    /**
     * Value copied from the base info and only passed on to FriendsSetingActivity as the
     * "notDongtaiState" extra.
     */
    public int notDongtaiState;
    /**
     * Posts list fragment. initContentFragment creates it once, the refresh layout forwards pull
     * and load-more to it, and onDestroy removes it.
     */
    public UserDynamicFragment contentFragment;

    /**
     * Source of both profile payloads. observeViewModel creates it, and onResume, messageEvent and
     * onActivityResult ask it to reload.
     */
    public OtherUserViewModel relationViewModel;
    /**
     * Local database rows whose States column is 1, loaded once in initData. Element 0 is taken as
     * the signed-in user for the sex comparison and the VIP check.
     */
    public List<UserDataBean> localUserList = new ArrayList<>();

    /**
     * QQ分享回调监听
     */
    public IUiListener qqShareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            MessageUtils.showToast(PersonalDetailsActivity.this, "onCancel: ");
        }

        @Override
        public void onComplete(Object response) {
            MessageUtils.showToast(PersonalDetailsActivity.this, "onComplete: " + response.toString());
        }

        @Override
        public void onError(UiError e) {
            MessageUtils.showToastLogged(PersonalDetailsActivity.this, "onError: " + e.errorMessage, "e");
        }

        @Override
        public void onWarning(int warningCode) {
            // Warning code -19 is the only warning that shows anything: a toast asking the user to
            // let QQ read the shared file. Other warning codes are dropped silently.
            if (warningCode == -19) {
                MessageUtils.showToast(PersonalDetailsActivity.this, "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    /**
     * Runs on the main thread for gift events. It only acts when the refresh guard is "refresh".
     * It then builds the local cache path from Save_gift_path plus the file name of the gift URL
     * and checks whether that file exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGiftEvent event) {
        if (event.getRefreshGuard().equals("refresh")) {
            String giftUrl = event.getGiftUrl();
            String gifteffects = event.getGifteffects();
            new StringBuilder().append("==gifteffects===").append(gifteffects);
            boolean giftFileExists = FileUtils.fileExists(BaseConstants.Save_gift_path + FileUtils.getFileName(giftUrl));
            new StringBuilder().append("===").append(giftFileExists).append("==").append(giftUrl);
        }
    }

    /**
     * Any HomeRefreshEvent re-applies the free-trial and free-chat looks of the bottom buttons,
     * since those flags can change while the page is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeRefreshEvent event) {
        refreshActionButtons();
    }

    /**
     * Observer for the base info. A non-zero code shows the server message and leaves the page
     * unchanged. On success it fills the header and info views, creates the posts fragment if
     * needed, rebuilds the tag grid, and may open the floating video.
     */
    private void renderUserData(WrapperBean bean) {
        if (bean.code != 0) {
            ToastUtils.showToastOnAnyThread(bean.msg);
            return;
        }
        userData = (GetOtherUserDataBean.DataBean) bean.data;
        if (userData != null) {
            userId = userData.getId() + "";
            notDongtaiState = userData.getNotDongtaiState();
            binding.headText.setText(userData.getNick());
            bindUserInfo();
            initContentFragment();
            tags.clear();
            // An empty biaoqianname leaves tags empty, and notifyDataSetChanged then clears the
            // grid. "a,b,c" becomes three cells.
            if (!TextUtils.isEmpty(userData.getBiaoqianname())) {
                String biaoqianname = userData.getBiaoqianname();
                String[] split = biaoqianname.split(",");
                Collections.addAll(tags, split);
            }
            tagAdapter.notifyDataSetChanged();
            // The video window opens only for a non-empty video with videostate 1. The
            // windowManager null check stops later reloads (each onResume) from adding a second
            // floating window.
            if (!TextUtils.isEmpty(userData.video) && userData.videostate == 1 && windowManager == null) {
                createFloatWindow();
                floatView.setOnTouchListener(new DragTouchListener());
                // A tap opens the video wall, beginning with this user's video.
                floatView.setOnClickListener(v -> startActivity(new Intent(this, VideoListActivity.class).putExtra("user_id", userId)));
                windowManager.addView(floatView, floatLayoutParams);
                playVideoFloat(userData.video);
            }

            // The badge depends on the shown user's sex. Sex 2 sets the image from goddessLevel by
            // name, sex 1 sets it from wealthLevel by number, and any other value leaves the badge
            // as it was.
            if (userData.getSex() == 2) {
                LevelBadgeHelper.INSTANCE.setLevelImageByName(binding.goddessTagIcon, userData.goddessLevel);
            } else if (userData.getSex() == 1) {
                LevelBadgeHelper.INSTANCE.setLevelImageByNumber(binding.goddessTagIcon, userData.wealthLevel);
            }
        }
    }

    /**
     * Observer for the lazy info. A non-zero code or a null payload shows a toast and stops.
     * Otherwise it sets the follow button, remark title, voice signature, value line and circle
     * block.
     */
    private void renderOtherUserData(WrapperBean bean) {
        if (bean.code != 0) {
            ToastUtils.showToastOnAnyThread(bean.msg);
            return;
        }
        otherUserData = (GetOtherUserDataBean.DataBean) bean.data;
        if (otherUserData == null) {
            ToastUtils.showToastOnAnyThread("数据异常请联系后端");
            return;
        }

        // Stored so toggleFollow knows which request to send, and so requestFollow can flip it
        // after a successful call.
        guanzhuState = otherUserData.getGuanzhuState();

        if (guanzhuState == 1) {
            binding.followButton.setText("已关注");
            binding.followButton.setTextColor(getResources().getColor(R.color.main_text9));
            binding.followButton.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
        } else if (guanzhuState == 2) {
            binding.followButton.setText("关注TA");
            binding.followButton.setTextColor(getResources().getColor(R.color.white));
            binding.followButton.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
        }

        // A remark replaces the nick in the header. bindUserInfo and renderUserData also write the
        // nick to the same view, so whichever payload arrives last decides the title.
        if (!TextUtils.isEmpty(otherUserData.bgbeizhu)) {
            binding.headText.setText(otherUserData.bgbeizhu);
        }

        // The voice row is made visible only when the signature exists, has a URL and has status
        // "2". Nothing here hides it again, so it keeps whatever visibility it had before.
        if (!(otherUserData.getSignatureDto() == null || TextUtils.isEmpty(otherUserData.getSignatureDto().getVoiceUrl()) || !otherUserData.getSignatureDto().getStatus().equals("2"))) {
            binding.voiceSignLayout.setVisibility(View.VISIBLE);
            binding.timeLengthText.setText(otherUserData.getSignatureDto().getSeconds() + "s");
            signatureVoiceUrl = otherUserData.getSignatureDto().getVoiceUrl();
        }

        // The value line shows only when the signed-in user is sex 2 and the shown user is sex 1;
        // it then shows wealthNum. In every other case it stays GONE, even though the charm text
        // is still written in one branch.
        if (UserInfoHelper.getUserInfo(PersonalDetailsActivity.this).getData().getSex() == 2) {
            if (otherUserData.getSex() == 1) {
                //如果自己是女  对方是男   显示 对方的财富值
                binding.valueText.setVisibility(View.VISIBLE);
                binding.valueText.setText("财富值: " + otherUserData.wealthNum);
            } else {
                binding.valueText.setVisibility(View.GONE);
                binding.valueText.setText("魅力值: " + otherUserData.charmNum);
            }
        } else {
            binding.valueText.setVisibility(View.GONE);
        }


        // An empty minGroupId hides the circle block. Otherwise it shows the post count through
        // "%s条帖子" (for example 12 gives "12条帖子"), the circle name and the cover.
        if (TextUtils.isEmpty(otherUserData.minGroupId)) {
            binding.circleLayout.setVisibility(View.GONE);
        } else {
            binding.circleLayout.setVisibility(View.VISIBLE);
            binding.circleDynamicText.setText(String.format("%s条帖子", otherUserData.trendsNum));
            binding.circleNickText.setText(otherUserData.minGroupName);
            ImageLoader.INSTANCE.loadImage(otherUserData.groupHeads, binding.circleCover);
            // isJoin 1 shows the join label. openCircle uses the same flag to choose between the
            // join screen and the detail screen.
            if (otherUserData.isJoin == 1) {
                binding.enterCircleText.setText("加入");
            } else {
                binding.enterCircleText.setText("进入");
            }
        }

    }

    private void onBackClicked(View view) {
        closeActivity();
    }

    private void onSettingClicked(View view) {
        openFriendSettings();
    }

    private void onChatClicked(View view) {
        showChatDialog();
    }

    private void onMessageClicked(View view) {
        startChat();
    }

    private void onFollowClicked(View view) {
        toggleFollow();
    }

    /**
     * Opens the shown user's circle. With isJoin 1 it opens CircleJoinActivity for result with
     * request code 10, which onActivityResult uses to reload both payloads. Otherwise it just
     * shows CircleDetailActivity.
     */
    private void openCircle(View view) {
        if (otherUserData == null) {
            return;
        }
        if (otherUserData.isJoin == 1) {
            startActivityForResult(new Intent(this, CircleJoinActivity.class).putExtra("circle_id", otherUserData.minGroupId), 10);
        } else {
            startActivity(new Intent(this, CircleDetailActivity.class).putExtra("circle_id", otherUserData.minGroupId));
        }
    }

    /**
     * QQ快捷分享
     */
    public final void shareToQQ() {
        // A new Tencent instance is created on every share and kept in the field. The FileProvider
        // authority from BaseConstants is passed so QQ can read shared files.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, BaseConstants.APP_FileProvider);
        Tencent.setIsPermissionGranted(true);
        Bundle params = new Bundle();
        params.putString("targetUrl", UserInfoHelper.getShareUrl());
        params.putString("summary", "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
        params.putString("imageUrl", "");
        params.putString("title", "想要真实恋爱，真诚交友就来小众搭子~~");
        params.putString("appName", "小众搭子");
        // req_type 1 asks QQ for a link share. The target URL comes from
        // UserInfoHelper.getShareUrl, and the image URL is left empty.
        params.putInt("req_type", 1);
        tencent.shareToQQ(this, params, qqShareListener);
    }

    /**
     * 设置底部按钮状态
     */
    public final void refreshActionButtons() {
        // The event bus can call this before initView has run or after the binding is gone, so a
        // missing binding means nothing to update.
        if (binding == null) return;
        if (AppStateHelper.isFreeTrial()) {
            binding.heartLayout.setBackgroundResource(R.drawable.bg_pink_f8_pink_fe_round100);
            binding.videoButtonText.setText("免费");
            binding.videoButtonText.setTextColor(getResources().getColor(R.color.purple_3d));
            binding.videoButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_call_balck, 0, 0, 0);
        } else {
            binding.heartLayout.setBackgroundResource(R.drawable.shape_call_video_btn);
            binding.videoButtonText.setText("视频");
            binding.videoButtonText.setTextColor(getResources().getColor(R.color.white));
            binding.videoButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_call, 0, 0, 0);
        }

        if (AppStateHelper.isFreeChat()) {
            binding.chatLayout.setBackgroundResource(R.drawable.shape_short_video_hi);
            binding.chatText.setText("免费");
            binding.chatText.setTextColor(getResources().getColor(R.color.black75));
            binding.chatText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_chat_black, 0, 0, 0);
        } else {
            binding.chatLayout.setBackgroundResource(R.drawable.shape_round_white25);
            binding.chatText.setText("私聊");
            binding.chatText.setTextColor(getResources().getColor(R.color.white));
            binding.chatText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_short_video_chat, 0, 0, 0);
        }
    }

    public void closeActivity() {
        finishActivity();
    }

    public void openFriendSettings() {
        // Both payloads have to be loaded, because the extras mix base fields (avatar, sex, nick,
        // IM code) with lazy fields (remark, isinvisible).
        if (userData == null || otherUserData == null) {
            return;
        }
        startActivity(new Intent(this, FriendsSetingActivity.class)
                .putExtra("notDongtaiState", notDongtaiState)
                .putExtra("userid", userId)
                .putExtra("avatar", userData.getPic())
                .putExtra("sex", userData.getSex())
                .putExtra("nick", userData.getNick())
                .putExtra("remark", otherUserData.bgbeizhu)
                .putExtra("imId", userData.getTengxuncode())
                .putExtra("isStealth", otherUserData.isinvisible)
        );
    }

    /**
     * Shows a tag chip with an icon, background and text color chosen by the tag text. An empty
     * tag hides the whole chip. Any text that is not one of the four known labels gets the first
     * label's style.
     */
    public final void bindTagStyle(LinearLayout ll, ImageView iv, TextView tv, String tag) {
        if (TextUtils.isEmpty(tag)) {
            ll.setVisibility(View.GONE);
            return;
        }

        tv.setText(tag);
        ll.setVisibility(View.VISIBLE);

        switch (tag) {
            case "小众搭子":
                iv.setImageResource(R.drawable.ic_tag1);
                ll.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                tv.setTextColor(getResources().getColor(R.color.tag_1));
                break;
            case "玩搭子":
                iv.setImageResource(R.drawable.ic_tag2);
                ll.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg2);
                tv.setTextColor(getResources().getColor(R.color.tag_2));
                break;
            case "饭搭子":
                iv.setImageResource(R.drawable.ic_tag3);
                ll.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg3);
                tv.setTextColor(getResources().getColor(R.color.tag_3));
                break;
            case "聊搭子":
                iv.setImageResource(R.drawable.ic_tag4);
                ll.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg4);
                tv.setTextColor(getResources().getColor(R.color.tag_4));
                break;
            default:
                iv.setImageResource(R.drawable.ic_tag1);
                ll.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                tv.setTextColor(getResources().getColor(R.color.tag_1));
                break;
        }
    }

    /**
     * 打开微信好友分享的弹窗
     */
    public final void showSharePopup() {
        // A new popup and view are inflated on every call, and each option's listener refers to
        // the popup it was created with.
        sharePopupView = View.inflate(this, R.layout.wx_dialog_layout, null);
        sharePopup = new PopupWindow(sharePopupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setFocusable(true);
        sharePopup.setOutsideTouchable(true);
        sharePopup.setAnimationStyle(R.style.anim_menu_bottombar);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The activity window is dimmed to 0.8 alpha while the popup shows. The dismiss listener
        // puts it back to 1, and that covers taps outside the popup too, because it is
        // outside-touchable.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        sharePopup.showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0);
        sharePopupView.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option dismisses the popup before sharing, so the dim is removed before
                // WeChat or QQ takes over.
                sharePopup.dismiss();
                shareToWeChat(0); // 微信好友
            }
        });

        sharePopupView.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareToWeChat(1); // 朋友圈
            }
        });

        sharePopupView.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareToQQ();
            }
        });
    }

    /**
     * Opens the image viewer at position, with thumbnails and no indicator. It is used only by the
     * banner click handler.
     */
    public final void showImagePreview(int position, List<ImageViewInfo> list) {
        ImagePreviewBuilder.from(this)
                .setData(list)
                .setShowThumbnails(true)
                .setShowIndicator(false)
                .setCurrentIndex(position)
                .setIndicatorMode(ImagePreviewBuilder.ImageIndicatorMode.Number)
                .start();
    }

    /**
     * Plays currentAudioUrl. The animated icon is set first, so it animates even when the method
     * returns early. An empty URL, or one that contains "caf", leads to no playback. The player is
     * prepared asynchronously and started in onPrepared.
     */
    public final void playVoice() {
        Glide.with(this).asGif().load(R.drawable.voice_play).into(binding.voiceSignIcon);
        if (currentAudioUrl.isEmpty()) {
            return;
        }
        if (currentAudioUrl.equals("") || currentAudioUrl.contains("caf")) {
        } else {
            try {
                // needPrepare stops a second tap from preparing again while a player is already
                // set up. stopVoice and the error paths set it back to true, so the next play
                // builds a new player from the URL.
                if (needPrepare) {
                    Log.e("语音播放", "mp3UrL===>" + currentAudioUrl);
                    if (mediaPlayer != null) {
                        // The player from initView, or from an earlier playback, is released
                        // before being replaced, so only one MediaPlayer holds native resources at
                        // a time.
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(currentAudioUrl);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // prepareAsync returns at once. Playback starts in the OnPreparedListener
                    // attached below, and isPlaying only becomes true there.
                    mediaPlayer.prepareAsync();
                    needPrepare = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (mediaPlayer != null) {
                    isPlaying = false;
                    needPrepare = true;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        if (PersonalDetailsActivity.this.mediaPlayer != null) {
                            // At the end of the clip the icon is reset and the flags go back to
                            // their stopped values, so the next tap prepares from the start.
                            stopVoice();
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // The player is released and cleared on error. Returning true marks the
                        // error as handled, which keeps MediaPlayer from also calling the
                        // completion listener.
                        if (PersonalDetailsActivity.this.mediaPlayer != null) {
                            PersonalDetailsActivity.this.mediaPlayer.stop();
                            PersonalDetailsActivity.this.mediaPlayer.release();
                            PersonalDetailsActivity.this.mediaPlayer = null;
                        }
                        isPlaying = false;
                        needPrepare = true;
                        return true;
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        isPlaying = true;
                        mediaPlayer.start();
                        mediaPlayer.seekTo(0);
                    }
                });
            }
        }
    }

    /**
     * Puts the static icon back and stops the player. Setting needPrepare to true means the next
     * playVoice builds a fresh player instead of restarting this one.
     */
    public final void stopVoice() {
        Glide.with(this).load(R.drawable.home_voice_start).into(binding.voiceSignIcon);
        mediaPlayer.stop();
        isPlaying = false;
        needPrepare = true;
    }

    public boolean needPrepare = true;

    public void startChat() {
        // The signed-in user is read fresh from the local database here, not from localUserList,
        // and only its first row with States 1 is used. An empty result does nothing.
        DaoSession dbManager = DatabaseHelper.getDaoSession(this, "USER_DATA_BEAN");
        List<UserDataBean> localUserList = dbManager.getUserDataBeanDao().queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        if (localUserList != null && localUserList.size() > 0) {
            UserDataBean localUser = localUserList.get(0);
            // Chat is allowed only when the stored sex string differs from the shown user's sex
            // written as text; for example "1" against sex 2 passes. A null userData also falls to
            // the same-sex toast. The chat title is the remark when one exists, otherwise the
            // nick.
            if (this.userData != null && !localUser.getSex().equals("" + this.userData.getSex())) {
                // checkProfileComplete returning true blocks the action. The chat opens only when
                // it returns false. toggleFollow and showChatDialog use the same convention.
                if (!ActionGuard.checkProfileComplete(this)) {
                    ChatActivity.openC2CChat(this, "" + this.userData.getTengxuncode(),
                            !TextUtils.isEmpty(this.userData.bgbeizhu) ? this.userData.bgbeizhu : "" + this.userData.getNick());
                }
            } else {
                ToastUtils.showToastOnAnyThread("同性之间,禁止交流");
            }
        }
    }

    public void toggleFollow() {
        if (ActionGuard.checkProfileComplete(this)) return;
        // Chooses the request type from the current state: followed (1) sends "2" and not-followed
        // (2) sends "1". requestFollow flips the state only after the server answers code 0.
        if (guanzhuState == 1) {
            requestFollow("2");
        } else if (guanzhuState == 2) {
            requestFollow("1");
        }
    }

    public void showChatDialog() {
        if (userData == null) return;
        if (!ActionGuard.checkProfileComplete(this)) {
            ChatActionDialog dialog = new ChatActionDialog();
            // The dialog gets the profile id, the IM code from tengxuncode and the mode "Chat". It
            // is shown through the support fragment manager under the tag "chat".
            dialog.setUserid(userId, userData.getTengxuncode() + "", "Chat");
            dialog.show(getSupportFragmentManager(), "chat");
        }
    }

    public final void requestVideoCall() {
        checkVideoStatus();
    }

    /**
     * Builds a webpage share with fixed title, description and the launcher icon as thumbnail.
     * scene 0 goes to a single chat and any other value goes to the timeline.
     */
    public final void shareToWeChat(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = UserInfoHelper.getShareUrl();
        WXMediaMessage wxMessage = new WXMediaMessage(webpage);
        wxMessage.title = "想要真实恋爱，真诚交友就来小众搭子~~";
        wxMessage.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        wxMessage.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_app));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as the transaction id, so each request gets a
        // different id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMessage;
        // 0 发给微信好友，其余发到朋友圈
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }


    @Override
    public void initData() {
        // The binding comes first because every later step, and the whole of initView, works
        // through it.
        binding = ActivityPersonalDetailsBinding.bind(findViewById(R.id.personal_all));
        identity = getIntent().getStringExtra("identity");
        selfOrOther = getIntent().getStringExtra("isSelfOrOther");
        DaoSession dbManager = DatabaseHelper.getDaoSession(this, "USER_DATA_BEAN");
        // Loaded once here and reused by the video button and the banner VIP check. startChat runs
        // its own query instead.
        localUserList = dbManager.getUserDataBeanDao().queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        // Registering only if not already registered avoids the event bus error on double
        // registration when initData runs again.
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this);
        }
        // The observers have to be attached before onResume asks the ViewModel to load, so the
        // first results reach renderUserData and renderOtherUserData.
        observeViewModel();
        // When AppConfig.reviewMode is on, the gift and video buttons are hidden. bindUserInfo
        // also hides the VIP icon under the same flag.
        if (AppConfig.reviewMode) {
            binding.sendGiftText.setVisibility(View.GONE);
            binding.heartLayout.setVisibility(View.GONE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        initHttp();
        wxApi = WXAPIFactory.createWXAPI(this, BaseConstants.APP_WXAPPID);
        wxApi.registerApp(BaseConstants.APP_WXAPPID);
        // This player is only a placeholder. The first playVoice with needPrepare true releases it
        // and creates the one that actually plays.
        mediaPlayer = new MediaPlayer();
        personalityAdapter = new PersonalityTagAdapter(this, new ArrayList<>());
        binding.rvPersonality.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvPersonality.setAdapter(personalityAdapter);
        // Binds each tag string into one cell of layout_gexing_item_abel. It reads the shared tags
        // list, so it shows whatever renderUserData last put there.
        tagAdapter = new BaseRecyclerAdapter(this, tags) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_gexing_item_abel;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                holder.getTextView(R.id.tv_biaoqian).setText(tags.get(position));
            }
        };

        // Five tags per row. A sixth tag wraps to a second row.
        binding.tagRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.tagRecyclerView.setAdapter(tagAdapter);

        binding.circleLayout.setOnClickListener(this::openCircle);

        // Pull-to-refresh and load-more are handled by the posts fragment, which received this
        // layout in initContentFragment. With no fragment yet the layout is finished at once, so
        // its indicator does not spin forever.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PersonalDetailsActivity.this.contentFragment == null) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    PersonalDetailsActivity.this.contentFragment.refreshData();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PersonalDetailsActivity.this.contentFragment == null) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    PersonalDetailsActivity.this.contentFragment.loadMore();
                }

            }
        });

        binding.backCloseButton.setOnClickListener(this::onBackClicked);
        binding.otherLayout.setOnClickListener(this::onSettingClicked);
        binding.sendGiftText.setOnClickListener(this::onChatClicked);
        binding.chatLayout.setOnClickListener(this::onMessageClicked);
        binding.followButton.setOnClickListener(this::onFollowClicked);

        // These five views share onClick, which tells them apart by view id.
        binding.heartLayout.setOnClickListener(this::onClick);
        binding.shareLayout.setOnClickListener(this::onClick);
        binding.voiceSignLayout.setOnClickListener(this::onClick);
        binding.accountIdText.setOnClickListener(this::onClick);
        binding.editProfileButton.setOnClickListener(this::onClick);

        refreshActionButtons();
    }


    /**
     * Reloads both payloads after a circle-quit event when the event's owner flag is set. It uses
     * the signed-in id in self mode and userId otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(CircleQuitEvent event) {
        if (event.owner) {
            if (selfOrOther.equals("self")) {
                relationViewModel.loadOtherUserBaseInfo("" + userInfo.getUserId());
                relationViewModel.loadOtherUserLazyInfo("" + userInfo.getUserId());
            } else {
                relationViewModel.loadOtherUserBaseInfo(userId);
                relationViewModel.loadOtherUserLazyInfo(userId);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (selfOrOther.equals("self")) {
                relationViewModel.loadOtherUserBaseInfo("" + userInfo.getUserId());
                relationViewModel.loadOtherUserLazyInfo("" + userInfo.getUserId());
            } else {
                relationViewModel.loadOtherUserBaseInfo(userId);
                relationViewModel.loadOtherUserLazyInfo(userId);
            }
        }
    }

    /**
     * Handles edit profile, video call, share, voice signature and copy-ID taps by view id. Other
     * ids do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_profile_btn:
                startActivity(new Intent(this, EditDataActivity.class));
                break;
            case R.id.llHeart:

                // The video call needs a local user of a different sex from the shown user. A
                // signed-in sex 2 user must pass checkVideoCallAllowed with the shown user's
                // isCanVideo and reason, and also the fast-click check. A sex 1 user only needs a
                // complete profile. Any other sex does nothing.
                if (localUserList != null && localUserList.size() > 0) {
                    UserDataBean localUser = localUserList.get(0);
                    if (this.userData != null && !localUser.getSex().equals("" + this.userData.getSex())) {
                        if (UserInfoHelper.getUserInfo(this).getData().getSex() == 2) {
                            if (ActionGuard.checkVideoCallAllowed(this, this.userData.isCanVideo, this.userData.noVideoReason) && !AuthHelper.isFastClick()) {
                                requestVideoCall();
                                // After the call request starts, the shown user's IM code is added
                                // to the list named "Accost_Group_List".
                                BlackListHelper.addToList("Accost_Group_List", "" + this.userData.getTengxuncode());
                            }
                        } else if (UserInfoHelper.getUserInfo(this).getData().getSex() == 1) {
                            if (!ActionGuard.checkProfileComplete(this)) {
                                requestVideoCall();
                            }
                        }
                    } else {
                        ToastUtils.showToastOnAnyThread("同性之间,禁止交流");
                    }

                }
                break;

            case R.id.rlShare:
                //弹出微信好友分享dialog
                showSharePopup();
                break;
            case R.id.rlVoiceSign:   //语音签名
                new StringBuilder().append("===============").append(isPlaying);
                // The first tap copies the signature URL in and plays it. Later taps stop when
                // isPlaying is true and play again when it is false.
                if (TextUtils.isEmpty(currentAudioUrl)) {
                    Log.e("语音播放", "mp3UrL===>" + 1);
                    currentAudioUrl = signatureVoiceUrl;
                    playVoice();
                } else {
                    Log.e("语音播放", "mp3UrL===>" + 2);
                    if (!isPlaying) {
                        playVoice();
                        Log.e("语音播放", "mp3UrL===>" + 4);
                    } else {
                        stopVoice();
                        Log.e("语音播放", "mp3UrL===>" + 3);
                    }
                }
                break;


            case R.id.tv_account_id:
                // With no base info yet there is no ID to copy, so the tap is ignored.
                if (userData == null) {
                    return;
                }
                clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard gets only the usercode, without the "ID: " prefix that
                // bindUserInfo shows.
                clipboardManager.setText(userData.getUsercode() + "");
                ToastUtils.showToastOnAnyThread("复制成功");
                break;
            default:
                break;
        }
    }


    /**
     * Posts a follow or unfollow for userId with leixing set to type. A loading indicator shows
     * until the call succeeds or fails.
     */
    public final void requestFollow(String type) {
        HttpParams params = new HttpParams();
        params.put("userid", userId + "");
        params.put("leixing", type + "");

        showLoading2();

        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            // The button state is flipped only on code 0. The server message is
                            // toasted in either case, as long as the reply parses as JSON.
                            if (code == 0) {
                                if (guanzhuState == 1) {
                                    guanzhuState = 2;
                                    binding.followButton.setText("关注TA");
                                    binding.followButton.setTextColor(getResources().getColor(R.color.white));
                                    binding.followButton.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
                                } else if (guanzhuState == 2) {
                                    guanzhuState = 1;
                                    binding.followButton.setText("已关注");
                                    binding.followButton.setTextColor(getResources().getColor(R.color.main_text9));
                                    binding.followButton.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
                                }
                            }
                            String msg = jsonObject.getString("msg");
                            ToastUtils.showToastOnAnyThread(msg);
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

    @Override
    public void onDestroy() {

        if (contentFragment != null) {
            // The fragment is removed before super.onDestroy. commitAllowingStateLoss is used
            // because the state may already be saved at this point.
            FragmentTransaction ftr = getSupportFragmentManager().beginTransaction();
            ftr.remove(contentFragment);
            ftr.commitAllowingStateLoss();
        }
        super.onDestroy();
        // The voice player from initView, or its replacement, is stopped and released here.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        // The floating view was added straight to the WindowManager rather than to the activity
        // layout, so it has to be removed here or it would outlive the activity.
        if (windowManager != null && floatView != null) {
            windowManager.removeView(floatView);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                // Back finishes the page directly and consumes the key, so it does not reach the
                // default back handling.
                finishActivity();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Subscriber for any event object, overriding BaseActivity's. It does nothing here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object obj) {

    }


    @Override
    public void onPause() {

        super.onPause();
        // The floating video pauses while the page is not in the foreground, and onResume plays it
        // again.
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }


    /**
     * Runs on every return to the page, so both payloads are reloaded each time. It also sets
     * which controls are visible by mode: self mode shows only the edit button, and other mode
     * shows the social controls.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (exoPlayer != null) {
            exoPlayer.play();
        }
        if (selfOrOther != null) {
            if (selfOrOther.equals("self")) {
                binding.otherLayout.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
                binding.editProfileButton.setVisibility(View.VISIBLE);
                binding.bottomFrame.setVisibility(View.GONE);
                binding.followButton.setVisibility(View.GONE);
                binding.shareLayout.setVisibility(View.GONE);

                // Self mode needs userInfo to build the id. Without it the page keeps its
                // visibility changes but loads nothing.
                if (userInfo == null) return;
                if (TextUtils.isEmpty("" + userInfo.getUserId())) {
                    return;
                }
                userId = "" + userInfo.getUserId();
                if (relationViewModel != null) {
                    relationViewModel.loadOtherUserBaseInfo("" + userInfo.getUserId());
                    relationViewModel.loadOtherUserLazyInfo("" + userInfo.getUserId());
                }

            } else {
                // Other mode takes the id from the "userid" extra on every resume. A missing id
                // shows a toast and loads nothing.
                userId = getIntent().getStringExtra("userid");
                binding.otherLayout.setVisibility(View.VISIBLE);
                binding.shareLayout.setVisibility(View.VISIBLE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.editProfileButton.setVisibility(View.GONE);
                binding.bottomFrame.setVisibility(View.VISIBLE);
                binding.followButton.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.showToastOnAnyThread("没有拿到对方id，获取信息失败");
                    return;
                }
                if (relationViewModel != null) {
                    relationViewModel.loadOtherUserBaseInfo(userId);
                    relationViewModel.loadOtherUserLazyInfo(userId);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_self_personal;
    }

    /**
     * Adds the posts fragment only once, giving it the user id, the base payload and the shared
     * refresh layout. Because it is built on the first base-info result, later reloads do not pass
     * it newer data.
     */
    public final void initContentFragment() {
        if (contentFragment == null) {
            contentFragment = new UserDynamicFragment();
            contentFragment.setRefreshLayout(binding.refreshLayout);
            Bundle args = new Bundle();
            args.putString("userId", userId);
            args.putSerializable("data", userData);
            contentFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(com.mobile.auth.R.id.container, contentFragment).show(contentFragment).commitAllowingStateLoss();
        }
    }


    public final void checkBalanceForCall() {
        // Asks whether the signed-in user can pay for a call with the shown user's IM code, with
        // type "2". An isEnoughVideo of "0" opens the recharge dialog instead of calling. Any
        // other value goes on to requestVideoMatch.
        EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE).params("tengxuncode", userData.getTengxuncode() + "")
                .params("type", "2").execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        String free = data.optString("free");
                        String isEnoughVideo = data.optString("isEnoughVideo");
                        String isEnoughVoice = data.optString("isEnoughVoice");
                        if (isEnoughVideo.equals("0")) {
                            RechargeDialog rechargeDialog = new RechargeDialog(PersonalDetailsActivity.this);
                            rechargeDialog.setPayCallback(new RechargeDialog.PayCallback() {
                                @Override
                                public void onPaySuccess() {

                                }
                            });
                            rechargeDialog.getDialog().show();
                        } else {
                            requestVideoMatch();
                        }


                    } else {
                        com.tencent.qcloudnew.tim.uikit.utils.ToastUtil.toastShortMessage(jsonObject.optString("msg"));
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

    public final void finishActivity() {
        finish();
    }

    /**
     * First step of the video call chain. It asks for the shown user's call status and continues
     * only when videoStatus is "1". Otherwise it toasts that the other side has not enabled video
     * calls.
     */
    public final void checkVideoStatus() {
        if (userData == null) {
            return;
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS).params("toUserId", userData.getTengxuncode() + "").execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        String voiceStatus = data.optString("voiceStatus");
                        String videoStatus = data.optString("videoStatus");
                        if ("1".equals(videoStatus)) {
                            checkBalanceForCall();
                        } else {
                            ToastUtil.toastShortMessage("对方未开通视频通话");
                        }
                    } else {
                        com.tencent.qcloudnew.tim.uikit.utils.ToastUtil.toastShortMessage(jsonObject.optString("msg"));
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

    /**
     * Last step before calling. The server is asked whether the shown user can be matched, and
     * jieguo "1" starts the video call with the profile id and IM code. Any other jieguo toasts
     * that the other side is busy.
     */
    public final void requestVideoMatch() {
        HttpParams params = new HttpParams();
        params.put("txCode", userData.getTengxuncode() + "");
        showLoading2();
        EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo).params(params).accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {

                        dismissLoading();
                        new StringBuilder().append("==").append(t);
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // data is read with getString and parsed again. Because getString
                                // turns a nested object into its JSON text, this works whether
                                // data arrives as an object or as a JSON-encoded string.
                                String data = jsonObject.getString("data");
                                JSONObject object = new JSONObject(data);
                                String jieguo = object.getString("jieguo");
                                if (jieguo.equals("1")) {
                                    ChatLauncher.INSTANCE
                                            .startVideoCall(
                                                    PersonalDetailsActivity.this,
                                                    "" + userData.getId(),
                                                    "" + userData.getTengxuncode()
                                            );
                                } else {
                                    ToastUtil.toastLongMessage("对方忙！");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        new StringBuilder().append("==").append(e.getMessage());
                    }
                });
    }

    /**
     * Fills header, info and banner from userData, so userData must be non-null. Some lines depend
     * on the signed-in user's sex and VIP flag. It is called from renderUserData on every
     * base-info result.
     */
    public final void bindUserInfo() {
        binding.accountIdText.setText("ID: " + userData.getUsercode());
        // The VIP icon needs isVip "1" and the review-mode flag off.
        if (userData.getVipMap().getIsVip().equals("1") && !AppConfig.reviewMode) {
            binding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            binding.vipIcon.setVisibility(View.GONE);
        }

        // 自己是女生时显示对方的陪玩值
        if (UserInfoHelper.getUserInfo(PersonalDetailsActivity.this).getData().getSex() == 2) {
            if (TextUtils.isEmpty(userData.diamonds)) {
                binding.diamondText.setVisibility(View.GONE);
            } else {
                binding.diamondText.setVisibility(View.VISIBLE);
                binding.diamondText.setText("陪玩值: " + userData.diamonds);
            }
        } else {
            binding.diamondText.setVisibility(View.GONE);
        }
        if (UserInfoHelper.getUserInfo(PersonalDetailsActivity.this).getData().getSex() == 2) {
            if (TextUtils.isEmpty(userData.getRegion())) {
                binding.distanceText.setVisibility(View.GONE);
            } else {
                binding.distanceText.setText("" + userData.getRegion());
                binding.distanceText.setVisibility(View.VISIBLE);
            }
        } else {
            binding.distanceText.setVisibility(View.GONE);
        }

        bindTagStyle(binding.recommendLayout, binding.recommendIcon, binding.recommendText, userData.definition);

        // Online status 0 and 1 both make the view invisible but keep its space. Any other value
        // removes it from the layout.
        if (userData.getOnlinestatus() == 0) {
            binding.onlineText.setVisibility(View.INVISIBLE);
        } else if (userData.getOnlinestatus() == 1) {
            binding.onlineText.setVisibility(View.INVISIBLE);
        } else {
            binding.onlineText.setVisibility(View.GONE);
        }

        // Personality labels are split on commas and replace the adapter's data in place. For
        // example "a,b" gives two chips. The VIP flag comes from the signed-in user, and anything
        // other than "0" counts as VIP.
        if (!TextUtils.isEmpty(userData.getXingxiang())) {
            binding.rvPersonality.setVisibility(View.VISIBLE);
            personalityAdapter.getData().clear();
            String[] split = userData.getXingxiang().split(",");
            personalityAdapter.getData().addAll(new ArrayList<>(Arrays.asList(split)));
            boolean equals = TextUtils.equals(UserInfoHelper.getUserInfo(PersonalDetailsActivity.this).getData().getVipMap().getIsVip(), "0");
            personalityAdapter.setVip(!equals);
            personalityAdapter.notifyDataSetChanged();
        } else {
            binding.rvPersonality.setVisibility(View.GONE);
        }

        // The signature is written only when it is non-empty and not the literal text "null".
        // Otherwise the old text stays.
        if (!TextUtils.isEmpty(userData.getMysign()) && !"null".equals(userData.getMysign())) {
            binding.signatureText.setText(userData.getMysign());
        }
        binding.headText.setText(userData.getNick());

        LoginChecker.applyVipStyle(userData.getVipMap().getIsVip(), binding.headText);
        sex = userData.getSex();

        // The age text becomes the age plus "岁" only when the age is set. Sex 1 and sex 2 pick the
        // man and woman icons, and other values keep the current icon.
        if (!TextUtils.isEmpty(userData.getAge())) {
            binding.ageText.setText(userData.getAge() + "岁");
        }
        if (userData.getSex() == 1) {
            binding.sexIcon.setImageResource(R.drawable.ic_article_man);
        } else if (userData.getSex() == 2) {
            binding.sexIcon.setImageResource(R.drawable.ic_article_woman);
        }
        bannerImages.clear();
        bannerImages.add(userData.getPic());
        ImageLoader.INSTANCE.loadAvatar(userData.getPic(), binding.headImage);


        binding.banner.setData(bannerImages, null);
        // Each banner page is loaded with Glide from bannerImages at its position.
        binding.banner.loadImage(new XBanner.XBannerAdapter() {

            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide
                        .with(PersonalDetailsActivity.this)
                        .load(bannerImages.get(position))
                        .apply(new RequestOptions()).into((ImageView) view);
            }
        });
        binding.banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // i becomes 1 only when the first local user's vip is "1". A non-VIP viewer
                // tapping position 0 is shown only the first image. With the single avatar entry,
                // subList(0, 1) is the whole list anyway.
                int i = 0;
                if (localUserList.isEmpty()) {
                    i = 0;
                } else {
                    if (!TextUtils.equals(localUserList.get(0).getVip(), "1")) {
                        i = 0;
                    } else {
                        i = 1;
                    }
                }

                List<ImageViewInfo> imageViewInfoList = new ArrayList<>();
                imageViewInfoList.clear();
                for (int j = 0; j < bannerImages.size(); j++) {
                    ImageViewInfo imageViewInfo = new ImageViewInfo();
                    imageViewInfo.setUrl(String.valueOf(bannerImages.get(j)));
                    imageViewInfoList.add(imageViewInfo);
                }

                if (i == 0 && position == 0) {
                    showImagePreview(position, imageViewInfoList.subList(0, 1));
                } else {
                    showImagePreview(position, imageViewInfoList);
                }
            }
        });

        // Clips the banner to its outline, so the images follow the shape of its background.
        binding.banner.setClipToOutline(true);

    }

    public final void observeViewModel() {
        // Observers are tied to this activity's lifecycle. Results are delivered only while it is
        // started and stop when it is destroyed.
        relationViewModel = new OtherUserViewModel();
        relationViewModel.getOtherUserBaseInfo().observe(this, this::renderUserData);
        relationViewModel.getOtherUserLazyInfo().observe(this, this::renderOtherUserData);

    }

    /**
     * Builds an ExoPlayer using the shared data source factory and binds it to the floating
     * texture view. It plays the URL once, with no repeat, as soon as it is ready. onPause,
     * onResume and onDestroy control it through the exoPlayer field.
     */
    @OptIn(markerClass = UnstableApi.class)
    public final void playVideoFloat(String videoUrl) {
        exoPlayer = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(DataSourceFactoryProvider.getDataSourceFactory(this)))
                .build();
        videoTexture.bindPlayer(exoPlayer);
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.setMediaItem(MediaItem.fromUri(videoUrl));
        exoPlayer.prepare();
    }

    //定义 windowManager
    public WindowManager windowManager;
    public RoundVideoTextureView videoTexture;
    public WindowManager.LayoutParams floatLayoutParams;
    public View floatView;
    public ExoPlayer exoPlayer;

    /**
     * Inflates the floating video layout and prepares its window parameters. The view is not added
     * here: renderUserData adds it after attaching the touch and click listeners.
     */
    public final void createFloatWindow() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // 加载浮窗布局
        floatView = LayoutInflater.from(this).inflate(R.layout.float_layout, null);
        videoTexture = floatView.findViewById(R.id.m_texture_iew);

        // 设置浮窗参数
        floatLayoutParams = new WindowManager.LayoutParams();
        floatLayoutParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE keeps keys such as back going to the activity. NOT_TOUCH_MODAL lets
        // touches outside the small window reach the activity underneath.
        floatLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        floatLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        floatLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        floatLayoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
        floatLayoutParams.gravity = Gravity.START | Gravity.TOP;
        // Places the window's left edge 135 dp in from the right edge and 40 dp from the top. For
        // example, on a 1080 px wide screen at density 3, x = 1080 - 405 = 675 px and y = 120 px.
        floatLayoutParams.x = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - com.blankj.utilcode.util.SizeUtils.dp2px(135.0F); // 设置x坐标 根据实际屏幕宽度调整
        floatLayoutParams.y = com.blankj.utilcode.util.SizeUtils.dp2px(40.0F); // 设置y坐标 根据实际屏幕高度调整
    }

    /**
     * 拖动浮窗
     */
    public class DragTouchListener implements View.OnTouchListener {
        /**
         * The last raw position, so each move applies only the change since the previous event
         * rather than since the down.
         */
        public int lastX;
        public int lastY;
        public int rawX;
        public int rawY;
        public int deltaX;
        public int deltaY;
        private boolean moved;
        /**
         * Where the finger went down. The slop test measures from here, so many small moves that
         * add up past the slop still count as a drag.
         */
        private int downX;
        private int downY;

        /**
         * Moves the floating window with the finger using raw screen coordinates, updating the
         * layout on every move. For example, a down at (500, 300) and a move to (520, 310) shift
         * the window by (20, 10). With a slop of 24 px that move is still a tap, so the click on
         * release still opens the video wall.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                // Deltas and the drag flag are reset on each down, so one gesture's state does not
                // carry into the next.
                deltaX = 0;
                deltaY = 0;
                downX = lastX;
                downY = lastY;
                moved = false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();
                deltaX = rawX - lastX;
                deltaY = rawY - lastY;
                // Past the touch slop from the down point it is a drag, not a tap.
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (Math.abs(rawX - downX) > slop || Math.abs(rawY - downY) > slop) {
                    moved = true;
                }

                // 更新浮窗位置
                floatLayoutParams.x += deltaX;
                floatLayoutParams.y += deltaY;
                // Moving the reference point here keeps the next delta relative to this event,
                // which stops the window from speeding away from the finger.
                lastX = rawX;
                lastY = rawY;
                windowManager.updateViewLayout(floatView, floatLayoutParams);
            }else if (event.getAction() == MotionEvent.ACTION_UP) {
                // On release, a drag clears the pressed state and consumes the event, so the
                // floating view's click listener does not open the video wall at the end of a
                // drag.
                windowManager.updateViewLayout(floatView,floatLayoutParams);
                if (moved) {
                    v.setPressed(false);
                    return true;
                }
            }
            // Returning false leaves the event unconsumed, so other handling on the view still
            // sees it, except the release that ends a drag.
            return false;
        }
    }

}
