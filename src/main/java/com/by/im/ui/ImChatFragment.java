package com.by.im.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import audio.AudioStateHelper;

import bus.EventBusHelper;

import callback.UploadInitCallback;

import chat.BlackListHelper;
import chat.ChatLauncher;
import chat.ChatTipHelper;

import chatstate.ChatState;
import badge.LevelBadgeHelper;

import com.bumptech.glide.Glide;
import com.by.wishpost.CallTypeDialog;
import com.by.wishpost.IMCustomImageView;
import com.by.wishpost.IMCustomMoreView;
import com.by.wishpost.ShortMessageDialog;
import com.by.im.event.CrazyAdventureEvent;
import com.by.im.event.CrazyAdventureModifyStatusEvent;
import com.by.im.event.ExchangePicEvent;
import com.by.im.event.FreeVideoCallEvent;
import com.by.im.event.MessageMinCircleEvent;
import com.by.im.event.MessageSendGiftsEven;
import com.by.im.event.MessageUnlockAdventureEvent;
import com.by.im.event.OpenZoneEvent;
import com.by.im.event.SendPickUpEvent;
import com.by.im.message.ImCSImageMessage;
import com.by.im.message.ImCrazyAdventureManMessage;
import com.by.im.message.ImCrazyAdventureMessage;
import com.by.im.message.ImExchangePicMessage;
import com.by.im.message.ImGiftMessage;
import com.by.im.message.ImInviteZoneMessage;
import com.by.im.message.ImMiniCircleMessage;
import com.by.im.message.ImRedPackMessage;
import com.by.im.message.ImTipMessage;
import com.by.im.message.ImWantGiftMessage;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.torteren.secondmoveliveproject.activity.RelationLevelRuleActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.mine.CertificationAuditActivity;
import com.torteren.secondmoveliveproject.activity.zone.ZbSMZoneActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean;
import com.torteren.secondmoveliveproject.bean.CommonWord;
import com.torteren.secondmoveliveproject.bean.CustomImageBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.ImMessageMoney;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.PickUpBean;
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean;
import com.torteren.secondmoveliveproject.bean.RedPackTaskBean;
import com.torteren.secondmoveliveproject.bean.RedPacketsMedia;
import com.torteren.secondmoveliveproject.bean.TaskBean;
import com.torteren.secondmoveliveproject.bean.UserInfoBean;
import com.torteren.secondmoveliveproject.bean.WalletBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.dialog.AccountBannedDialog;
import com.torteren.secondmoveliveproject.dialog.CustomDialog;
import com.torteren.secondmoveliveproject.dialog.GiftDialog;
import com.torteren.secondmoveliveproject.dialog.InfoDialog;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.dialog.SameSexTipDialog;
import com.torteren.secondmoveliveproject.dialog.SimpleDialog;
import com.torteren.secondmoveliveproject.dialog.TextDialog;
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialog;
import com.torteren.secondmoveliveproject.utils.helper.AppStateHelper;
import com.torteren.secondmoveliveproject.utils.helper.IntimacyHelper;
import com.torteren.secondmoveliveproject.utils.helper.SentCountHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.torteren.secondmoveliveproject.view.WantGiftBottomDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.component.audio.AudioRecorder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import app.matchui.ActionGuard;
import app.matchui.CountdownTimer;
import app.matchui.CoverLoader;
import app.matchui.ImageLoader;
import app.matchui.RechargeDialog;
import app.matchui.ToastUtils;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

import config.AppConfig;
import config.AppUtils;

import contract.ActivityPickContract;

import events.GiftSentEvent;
import events.UserIconClickEvent;

import app.store.FreeChatState;

import gift.ChatActionDialog;

import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import androidx.media3.common.MimeTypes;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import photo.PhotoAdapter;

import com.zhihu.matisse.Matisse;

import profile.ProfileNavigator;

import toast.ToastUtil2;

import reflect.TypeReference;

import upload.UploadManager;

import userdb.DbManager;
import userdb.UserDataEntity;

import viewmodel.ChatViewModel;
import viewmodel.CircleViewModel;
import viewmodel.OtherUserViewModel;
import viewmodel.UserViewModel;

/**
 * The onMessageEvent handlers are EventBus subscribers delivered on the main thread, so they may
 * touch views and dialogs directly.
 */
public class ImChatFragment extends TUIC2CChatFragment {
    public TextView nameView, ageView, infoView, professionView;
    public TextView addressView, heightView;
    public ShapeableImageView rightAvatar;
    public ImageFilterView rightDefault;
    public ImageView vipIcon;
    public static CustomDialog confirmDialog;
    public TextView leftTipView, rightTipView;
    public TextView taskView, giveRewardView, enterZoneView, taskIntegralView, taskTimeView;
    public ShapeableImageView leftAvatar;
    public ImageFilterView leftDefault;
    public TextView integralView;
    public View userInfoView;
    public LinearLayout userInfoContainer;
    public ConstraintLayout matchTaskLayout;
    public ConstraintLayout taskLayout;
    public IMGifsListDataBean.DataBean.GiftListBean giftsDTO = null;
    public boolean isSending = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureEvent event) {
        // The loading dialog is shown before the request starts.
        showLoading();
        // Type and red pack id are kept on the fragment so they outlive this call; the request map
        // itself carries only userId and packetsId.
        adventureType = event.type;
        redPackId = event.redId;
        HashMap<String, Object> map = new HashMap<>();
        // requireActivity() throws if the fragment is detached, and the chain assumes user data is
        // already loaded.
        map.put("userId", UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
        map.put("packetsId", event.redId);
        adventureViewModel.fetchRedPackInfo(map);
    }

    public LoadingDialog loadingDialog;

    /**
     * Returns quietly when the fragment has no activity. The dialog is created once on first use
     * and then reused, so it stays tied to the activity that was current at that first call.
     */
    public void showLoading() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.showSafely();
    }

    /**
     * Shares the single loadingDialog instance with showLoading(). This variant only adds
     * setMessage before showing it.
     */
    public void showLoading(String message) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.setMessage(message);
        loadingDialog.showSafely();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureModifyStatusEvent event) {
        // The tapped message bean is kept on the fragment before the request starts. Its red pack
        // id and task id become the packetId and mediaId keys below.
        currentAdventureMessage = event.bean;
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
        map.put("packetId", event.bean.getRedPackId());
        map.put("mediaId", event.bean.getTaskId());
        map.put("isAgree", event.isAgree);
        // The whole event is handed to the view model along with the map, not just the map.
        adventureViewModel.modifyAdventureStatus(map, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageSendGiftsEven event) {
        sendGiftMessage(event.userid, event.bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageUnlockAdventureEvent event) {
        UnlockConfirmDialogHolder.unused();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExchangePicEvent event) {
        // Both parts of the event are stored before the picker opens. The picker call itself
        // receives only a request code and null.
        exchangeMessage = event.data;
        exchangePicMessage = event.bean;
        pickExchangeImage(10002, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendPickUpEvent event) {
        // A tap that isFastDoubleClick treats as a repeat is dropped, so one pick-up does not send
        // the same short text twice.
        if (!DoubleUtils.isFastDoubleClick()) {
            sendTextMessage("msg_text_short", 1, event.content);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenZoneEvent event) {
        fetchAccompanyText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreeVideoCallEvent event) {
        // isAdded() is checked first so that requireActivity() is never reached while detached,
        // where it would throw IllegalStateException. Events are delivered on the main thread and
        // can still arrive while the activity is finishing or already destroyed, so all three
        // cases end the handler without starting a call.
        if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
            return;
        }
        // TextUtils.isEmpty covers both null and "", so no call status check runs before the other
        // user's id is known.
        if (TextUtils.isEmpty(otherUserId)) {
            return;
        }
        checkCallStatus(CallMediaType.Video);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserIconClickEvent event) {
        // Any event not flagged as self opens the profile of otherUserId, under the "other" key.
        if (!event.isSelf) {
            ProfileNavigator.open(otherUserId, "other");
        } else {
            // The own id is turned into a String by concatenating it with "".
            ProfileNavigator.open("" + UserInfoHelper.getUserInfo(requireActivity()).getData().getId(), "self");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageMinCircleEvent event) {
        showLoading();
        // The circle lookup sends the current user's id as a String together with the circle id
        // from the event. The loading dialog is shown before the fetch.
        circleViewModel.loadCircleDetail("" + UserInfoHelper.getUserInfo(requireActivity()).getData().getId(), event.circleId);
    }
}
