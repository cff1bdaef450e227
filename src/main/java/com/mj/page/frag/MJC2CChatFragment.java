/*
 * Adds paid messaging, gifts, red-pack tasks, photo exchange, calls and a peer profile card to the
 * library's one-to-one chat fragment. Most taps pass ActionGuard checks and need the peer profile
 * to be loaded. Text, phrases, images, custom images and voice then go to recordChat; its reply
 * code and the own sex value decide whether sendMessageWithType builds the IM message at once or
 * only after a fee is charged. Gifts, red packs, tips and invites go straight through the
 * chatPresenter of the host MJChatActivity. Server results come back as LiveData from three view
 * models bound in initViewModels, and their handlers fill shared fields such as userInfo,
 * remarkUserInfo, peerUserId, adventureType and adventureRedId that later steps read. initView
 * registers the EventBus subscriber, creates those view models and builds the card, and onResume
 * reloads both peer profiles each time the page comes back.
 */
package com.mj.page.frag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.by.wishpost.CallTypeDialog;
import com.by.wishpost.IMCustomImageView;
import com.by.wishpost.IMCustomMoreView;
import com.by.wishpost.CommonWordsDialog;
import com.by.im.event.CrazyAdventureEvent;
import com.by.im.event.CrazyAdventureModifyStatusEvent;
import com.by.im.event.ExchangePicEvent;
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
import com.by.im.ui.AddCommonWordsActivity;
import com.by.im.ui.CreateRedPackActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.mj.page.act.MJChatActivity;
import com.mj.page.act.MJPersonalDetailsActivity;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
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
import com.torteren.secondmoveliveproject.bean.TaskBean;
import com.torteren.secondmoveliveproject.bean.UserInfoBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.dialog.AccountBannedDialog;
import com.torteren.secondmoveliveproject.dialog.CustomDialog;
import com.torteren.secondmoveliveproject.dialog.TextDialog;
import com.torteren.secondmoveliveproject.dialog.GiftDialog;
import com.torteren.secondmoveliveproject.dialog.InfoDialog;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.dialog.SameSexDialog;
import com.torteren.secondmoveliveproject.dialog.SimpleDialog;
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialog;
import com.torteren.secondmoveliveproject.utils.helper.SentCountHelper;
import com.torteren.secondmoveliveproject.utils.helper.IntimacyLevelHelper;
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
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.component.audio.AudioRecorder;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import adapters.PhotoAdapter;

import callback.UploadInitCallback;

import chatdialog.UnlockAdventureDialog;

import app.videocall.ChatLauncher;
import chathelper.ChatMessageHelper;
import chathelper.BlackListHelper;
import chathelper.ConversationHelper;

import chatui.ChatState;
import badge.LevelBadgeHelper;

import app.matchui.ActionGuard;
import common.CountDownUtil;
import app.matchui.ImageLoader;
import app.matchui.CoverLoader;
import permission.PermissionAction;
import permission.PermissionRequest;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import app.matchui.RechargeDialog;
import app.matchui.ToastUtils;

import config.AppConfig;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;

import events.GiftEvent;
import events.UserIconClickEvent;

import room.gift.ChatActionDialog;

import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import notification.NotificationHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtil2;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import upload.UploadManager;

import viewmodel.ChatViewModel;
import viewmodel.CircleViewModel;
import viewmodel.OtherUserViewModel;

public class MJC2CChatFragment extends TUIC2CChatFragment {
    /**
     * Static, and replaced by each showDeleteDialog call; its two button listeners read this
     * field, so they act on the dialog created last.
     */
    public static CustomDialog deleteDialog;

    public TextView leftTipText;//left提示文字
    public ShapeableImageView rightAvatar;//right头像
    public ImageFilterView rightDefaultImage;//right默认头像
    public TextView rightTipText;//right提示文字
    /**
     * Created once in initUserInfoCard; initUserInfoData clears and refills its photo list
     * whenever the peer profile reloads.
     */
    public PhotoAdapter photoAdapter;
    /**
     * Built by initCommonPhraseStrip over shortMsgList; loadExpressions refills that list and
     * notifies this adapter, so the strip must be set up before the first phrase response is
     * handled.
     */
    public BaseRecyclerAdapter shortMsgAdapter;
    /**
     * Set to true when the add-phrase entry opens AddCommonWordsActivity; onResume reloads phrases
     * only while it is true, and loadExpressions resets it.
     */
    public boolean isNeedRefresh;
    /**
     * Copied from the peer's wechatNum in applyUserInfo, where an empty value can hide the side
     * bar for a sex 2 peer.
     */
    public String wechatNumber;
    /**
     * The photo-exchange dialog currently open; its text holds the captured photo path stored for
     * request type 10001, and uploadExchangePic reads its content field and dismisses it.
     */
    public TextDialog exchangeDialog;
    /**
     * The exchange message being answered, set by the ExchangePicEvent handler; after the fee is
     * taken, uploadExchangePic writes new cloud custom data into it and asks the message manager
     * to modify it.
     */
    public V2TIMMessage exchangeTimMessage;
    /**
     * Parsed body of exchangeTimMessage; for a reply it gets state 1, the real-response flag and
     * the reply photo URL before it is serialised back.
     */
    public ImExchangePicMessage exchangePicMessage;
    /**
     * Bean of the last adventure task whose agree or reject was requested; the request itself
     * carries the event, so applyPersonalBean reads the event from the reply map rather than this
     * field.
     */
    public ImCrazyAdventureManMessage adventureManMessage;
    /**
     * Serves gift unlocks as well as red-pack, task, pick-up and want-gift requests;
     * initViewModels observes each of its outputs.
     */
    public ChatViewModel giftViewModel;
    /**
     * Loads circle details for MessageMinCircleEvent; the result arrives in onCircleInfo.
     */
    public CircleViewModel circleViewModel;
    /**
     * Loads the two peer profiles: the full one ends in onUserInfoLoaded and the lazy one in
     * onPeerInfoLoaded.
     */
    public OtherUserViewModel userViewModel;
    /**
     * Counted only for users whose own sex is 1: restored from SentCountHelper in initView and
     * raised by sendTextMessage until it reaches 20.
     */
    public int sentMessageCount;  //发送消息数量
    /**
     * The custom image picked last in the image panel; sendCustomImageMessage reads its width,
     * height and type, so it must be set before the server reply for a msg_image_custom send is
     * handled.
     */
    public CustomImageBean mCustomImageBean;
    /**
     * Built on the first tap of the common-words icon and reused after that; picking an image in
     * it calls onCustomImageSelected.
     */
    public IMCustomImageView customImagePanel;
    /**
     * Built on the first tap of the more icon and reused, so whether its circle entry shows is
     * fixed by the own minGroupId at that first tap.
     */
    public IMCustomMoreView customMorePanel;
    /**
     * Want-gift message chosen in the bottom dialog; kept until addWantGiftRecord answers, and
     * onAdventureSent sends it only when that answer has code 0.
     */
    public ImCrazyAdventureMessage adventureMessage;
    /**
     * Media type of the red pack being claimed, set from CrazyAdventureEvent; submitTaskMedia maps
     * 2 to voice fields, 3 to video fields and 4 to an image field.
     */
    public int adventureType;
    /**
     * Red-pack id stored together with adventureType; sent as packetsId on task submit and copied
     * into the task message by onTaskResult.
     */
    public String adventureRedId;
    /**
     * Set by openCameraForExchange before the camera opens: 10001 from the exchange dialog, 10002
     * when answering an exchange; mediaPickLauncher branches on it when the camera returns.
     */
    public int cameraRequestTypeValue;
    /**
     * Id taken from the loaded full profile and kept apart from chatInfo.getId(), which requests
     * here send as toUserId, txCode or the IM conversation id; recordChat refuses to send while
     * this is still null.
     */
    public String peerUserId;
    /**
     * Full peer profile from loadOtherUserInfoWithIntimacy; most action handlers return early
     * while it is null, so sends are accepted only after the first load.
     */
    public UserInfoBean.DataBean userInfo;
    /**
     * Lazy peer profile from loadUserLazyInfo; its bgbeizhu remark sets the title, its nanid and
     * nvid choose the task card and the zone flow, and its relationTasks fill the task card.
     */
    public UserInfoBean.DataBean remarkUserInfo;
    /**
     * Inflated once by initUserInfoCard; the null check there keeps later refreshes from adding a
     * second card to the custom view.
     */
    public View headerView;
    public LinearLayout userInfoLayout;
    public TextView ageText;
    public TextView professionText;
    public TextView heightText;
    public TextView nameText;
    /**
     * Created by the first showLoading call and shared by every loading step in this class;
     * hideLoading dismisses it.
     */
    public LoadingDialog loadingDialog;
    public ImageView vipIcon;
    public TextView addressText;
    public RecyclerView photoList;
    /**
     * Paused in onStop, played in onStart, and released and cleared in onDestroy.
     */
    public ExoPlayer exoPlayer;
    public View dividerLine;
    public ImageView levelIcon;
    public TextView infoText;
    public ImageFilterView photoImage;
    public ConstraintLayout matchTaskLayout;
    public TextView taskTimeText; // 剩余时间
    public TextView taskText; // 任务
    public TextView taskIntegralText; //陪伴值奖励
    public TextView giveRewardText; //打赏
    public TextView enterZoneText; //进入动态
    public ConstraintLayout taskLayout;
    public TextView integralText;//陪伴值
    public ShapeableImageView leftAvatar;//left头像
    public ImageFilterView leftDefaultImage;//left默认头像
    /**
     * Gift from a successful unlock for a user whose own sex is not 2; once set, confirming in
     * onConfirmAddFriend shows the gift dialog again instead of requesting another unlock.
     */
    public IMGifsListDataBean.DataBean.GiftListBean selectedGift = null;

    // 创建红包页返回后发送红包消息
    public ActivityResultLauncher<Intent> redPackLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // The result intent carries redId, selectType and content from CreateRedPackActivity;
        // selectType becomes the play type of the message.
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled or failed return sends nothing.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                String redId = intent.getStringExtra("redId");
                int selectType = intent.getIntExtra("selectType", 0);
                String content = intent.getStringExtra("content");
                // The same JSON string is handed to buildCustomMessage both as text and as bytes,
                // tagged red_pack, so the rid, play type and content travel inside it.
                ImRedPackMessage redPackMessage = new ImRedPackMessage();
                redPackMessage.setContent(content);
                redPackMessage.setPlayType(selectType);
                redPackMessage.setRid(redId);
                // The send goes through MJChatActivity's chatPresenter; the cast here, like every
                // chatPresenter send in this class, assumes that activity hosts the fragment.
                String message = new Gson().toJson(redPackMessage);
                ((MJChatActivity) requireActivity()).chatPresenter.sendMessage(ChatMessageBuilder.buildCustomMessage(message, "red_pack", message.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }

                    @Override
                    public void onProgress(Object data) {
                    }

                    @Override
                    public void onSuccess(TUIMessageBean data) {
                    }
                });
            }
        }
    });

    // 拍照返回：10001 为发起交换照片，其他为回应交换
    public ActivityResultLauncher<Intent> mediaPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // The content URI in the camera result is turned into a file path before any use.
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                String path = FileUtil.getPathFromUri(result.getData().getData());
                // For 10001 the photo is only previewed and its path kept as the dialog text; the
                // upload waits for the dialog's submit. Any other value compresses and uploads at
                // once as the reply to the stored exchange message.
                if (cameraRequestTypeValue == 10001) {
                    exchangeDialog.setText(path);
                    ImageLoader.INSTANCE.loadImage(path, exchangeDialog.getBinding().ivPhoto);
                } else {
                    compressAndUpload(10002, path);
                }
            }
        }
    });

    /**
     * Lets applyUserInfo show the same-sex and banned dialogs on the first profile load only; that
     * call sets it to false.
     */
    public boolean isFirst = true;
    /**
     * Call prices copied from the peer profile; -1 until then, which never exceeds a non-negative
     * balance in checkBalanceAndCall, so no recharge prompt appears before the profile loads.
     */
    public int videoPrice = -1;
    public int voicePrice = -1;
    /**
     * Backing list of the phrase strip; loadExpressions replaces its contents and the adapter
     * reads it by position.
     */
    public List<CommonWord.DataDTO> shortMsgList = new ArrayList<>();
    /**
     * Limits the adapter refresh and the level tip in applyIntimacyLevel to the first profile
     * load.
     */
    public boolean isFirstLoad = true;

    /**
     * Starts claiming a red pack: the type and id are stored for the later task submit and task
     * message, then the red-pack info request runs; onRedPackInfo hides the loading and picks the
     * next step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureEvent event) {
        showLoading();
        adventureType = event.type;
        adventureRedId = event.redId;
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
        params.put("packetsId", event.redId);
        giftViewModel.fetchRedPackInfo(params);
    }

    /**
     * Builds the dialog on first use and reuses it afterwards; does nothing when the fragment has
     * no activity.
     */
    public void showLoading() {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;

        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(activity);

        loadingDialog.showSafely();
    }

    /**
     * Same as showLoading, but sets the message on the shared dialog instance before showing it.
     */
    public void showLoading(String text) {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;

        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(activity);

        loadingDialog.setMessage(text);

        loadingDialog.showSafely();
    }

    /**
     * Agrees to or rejects an adventure task result; the packet and media ids come from the
     * event's bean, and the event itself is passed on so onCrazyAdventureResult can build the tip
     * and rewrite the original message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureModifyStatusEvent event) {
        adventureManMessage = event.bean;
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
        params.put("packetId", event.bean.getRedPackId());
        params.put("mediaId", event.bean.getTaskId());
        params.put("isAgree", event.isAgree);
        giftViewModel.modifyRedPackStatus(params, event);
    }

    /**
     * Sends the gift named in a want-gift message to the given user; see sendGiftMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageSendGiftsEven event) {
        sendGiftMessage(event.userid, event.bean);
    }

    /**
     * Shows the gift price first; the gift goes out and the adventure message is unlocked only
     * after the confirm button is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageUnlockAdventureEvent event) {
        UnlockAdventureDialog unlockDialog = new UnlockAdventureDialog(requireActivity(), event.bean.getGiftsPrice());
        unlockDialog.getDialog().show();
        unlockDialog.getBinding().tvConfirm.setOnClickListener(v -> {
            unlockDialog.getDialog().dismiss();
            sendAdventureGift(event.userid, event.bean, event.customMsg);
        });
    }

    /**
     * Keeps the exchange message and its parsed body, then opens the camera with type 10002; the
     * reply continues in mediaPickLauncher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExchangePicEvent event) {
        exchangeTimMessage = event.data;
        exchangePicMessage = event.bean;
        openCameraForExchange(10002, null);
    }

    /**
     * Sends the chosen pick-up line as a short text through recordChat; a fast second tap is
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendPickUpEvent event) {
        if (!DoubleUtils.isFastDoubleClick()) {
            sendTextShort("msg_text_short", 1, event.content);
        }
    }

    /**
     * Starts the same accompany flow as the zone icon and the chat-side button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenZoneEvent event) {
        requestAccompanyText();
    }

    // 打开个人信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserIconClickEvent event) {
        // Reached through onUserIconClicked; the peer's profile opens with peerUserId, and the own
        // profile with the own id and the self flag.
        if (!event.isSelf) {
            startActivity(new Intent(getContext(), MJPersonalDetailsActivity.class).putExtra("userid", peerUserId)
                    .putExtra("isSelfOrOther", "other"));
        } else {
            startActivity(new Intent(getContext(), MJPersonalDetailsActivity.class)
                    .putExtra("userid", UserInfoHelper.getUserInfo(requireActivity()).getData().getId())
                    .putExtra("isSelfOrOther", "self"));
        }
    }

    // 进入圈子
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageMinCircleEvent event) {
        // The loading dialog stays up until onCircleInfo receives the circle detail.
        showLoading();
        circleViewModel.loadCircleDetail("" + UserInfoHelper.getUserInfo(requireActivity()).getData().getId(), event.circleId);
    }

    /**
     * Called by the record dialog's finish listener; the recording is uploaded and its URL
     * submitted as the red-pack task with the duration passed through unchanged. An upload failure
     * submits nothing.
     */
    private void uploadAndSubmitRecording(int duration, String path) {
        System.out.println("-----> " + path + "  " + duration);
        uploadImageThen(path, new UploadCallback() {
            @Override
            public void failure() {
            }

            @Override
            public void success(String url) {
                submitTaskMedia(url, duration);
            }
        });
    }

    /**
     * The bean is stored first because sendCustomImageMessage reads its size after the server
     * reply; the URL is given as both content and custom content, with source 3.
     */
    private void onCustomImageSelected(CustomImageBean customImageBean) {
        mCustomImageBean = customImageBean;
        String url = customImageBean.url;
        recordChat("msg_image_custom", 3, url, url);
    }

    /**
     * Handles unlockGift results that have status 0 and a gift: a user whose own sex is 2 sends an
     * invite-zone message with that gift, others store it in selectedGift and confirm it in the
     * gift dialog, which calls unlockZone. Other statuses do nothing.
     */
    private void onSendGiftResult(BaseObjectBean data) {
        if (data.getStatus() == 0 && data.getData() != null) {
            if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 2) {
                sendInviteZoneMessage((IMGifsListDataBean.DataBean.GiftListBean) data.getData());
            } else {
                selectedGift = (IMGifsListDataBean.DataBean.GiftListBean) data.getData();
                showGiftConfirmDialog();
            }
        }
    }

    /**
     * A non-VIP result marks the conversation under "c2c_" plus the IM id and posts the
     * intimate-mode tip; a VIP result changes nothing.
     */
    private void onIntimateModeChecked(boolean isVip) {
        if (!isVip) {
            ConversationHelper.markConversation("c2c_" + chatInfo.getId());
            sendIntimateTip();
        }
    }

    /**
     * Handles unlockZone results: status 0 runs the intimate-mode step and reloads peer state,
     * 1002 opens the recharge dialog, and any other status shows the server message when there is
     * one.
     */
    private void onAdventureVipResponse(BaseObjectBean data) {
        if (data.getStatus() == 0) {
            requestPermissionThen(this::onIntimateModeChecked, null);
            refreshMessageState();
        } else if (data.getStatus() == 1002) {
            RechargeDialog rechargeDialog = new RechargeDialog(getActivity());
            rechargeDialog.setPayCallback(new RechargeDialog.PayCallback() {
                @Override
                public void onPaySuccess() {
                }
            });
            rechargeDialog.getDialog().show();
        } else {
            if (!TextUtils.isEmpty(data.getMsg()))
                ToastUtils.showToast(data.getMsg());
        }
    }

    /**
     * Chooses between the first two pick-up lines by sentMessageCount. sendTextMessage fetches at
     * counts 2 and 4, so a fetch at count 2 uses item 0 and a fetch at count 4 uses item 1.
     */
    private void onPickUpResponse(BaseObjectBean data) {
        if (sentMessageCount < 4) {
            ChatMessageHelper.sendPickUpMessage(chatInfo, ((MJChatActivity) requireActivity()).chatPresenter, (PickUpBean) ((ArrayList) data.getData()).get(0));
        } else {
            ChatMessageHelper.sendPickUpMessage(chatInfo, ((MJChatActivity) requireActivity()).chatPresenter, (PickUpBean) ((ArrayList) data.getData()).get(1));
        }
    }

    /**
     * Ends the loading started by CrazyAdventureEvent; status 0 passes the info to
     * handleRedPackInfo, other statuses show the server message if there is one.
     */
    private void onRedPackInfo(BaseObjectBean data) {
        hideLoading();
        if (data.getStatus() == 0) {
            RedPackInfoBean redPackInfoBean = (RedPackInfoBean) data.getData();
            handleRedPackInfo(redPackInfoBean);
        } else {
            if (!TextUtils.isEmpty(data.getMsg()))
                ToastUtil2.show(requireActivity(), data.getMsg());
        }
    }

    /**
     * Runs after submitRedPackTask. It builds a task message from the first media entry: voice URL
     * and time for play type 2, video URL and time for 3, image URL with duration 0 for 4. A
     * non-zero status or a null media list shows the failure toast instead.
     */
    private void onTaskResult(BaseObjectBean data) {
        if (data.getStatus() == 0 && ((RedPackTaskBean) data.getData()).getRedPacketsMediaList() != null) {

            int duration = 0;

            String content = "";
            if (((RedPackTaskBean) data.getData()).getPlayType() == 2) {
                content = ((RedPackTaskBean) data.getData()).getRedPacketsMediaList().get(0).getVoice();
                duration = ((RedPackTaskBean) data.getData()).getRedPacketsMediaList().get(0).getVoiceTime();

            } else if (((RedPackTaskBean) data.getData()).getPlayType() == 3) {
                content = ((RedPackTaskBean) data.getData()).getRedPacketsMediaList().get(0).getVideo();
                duration = ((RedPackTaskBean) data.getData()).getRedPacketsMediaList().get(0).getVideoTime();
            } else if (((RedPackTaskBean) data.getData()).getPlayType() == 4) {
                content = ((RedPackTaskBean) data.getData()).getRedPacketsMediaList().get(0).getImg();
            }
            // This local variable shadows the field of the same name, so the field keeps the value
            // set by CrazyAdventureModifyStatusEvent.
            ImCrazyAdventureManMessage adventureManMessage = new ImCrazyAdventureManMessage();
            // The red pack id and type come from the fields set by CrazyAdventureEvent, not from
            // the response.
            adventureManMessage.setRedPackId(adventureRedId);
            adventureManMessage.setType(adventureType);
            adventureManMessage.setTaskId(((RedPackTaskBean) data.getData()).getRedPacketsMediaList().get(0).getId());
            adventureManMessage.setResourceUrl(content);
            adventureManMessage.setDuration(duration);
            adventureManMessage.setIsReal(1);
            String message = new Gson().toJson(adventureManMessage);
            ((MJChatActivity) requireActivity()).chatPresenter.sendMessage(ChatMessageBuilder.buildCustomMessage(message, "chat-adventure-task", message.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
                @Override
                public void onProgress(Object data) {

                }

                @Override
                public void onSuccess(TUIMessageBean data) {

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });
        } else {
            ToastUtil2.show(requireActivity(), "提交任务失败");
        }
    }

    /**
     * Ends the loading from the modify request; on status 0 the data is a map holding the original
     * event and the isAgree value, which applyPersonalBean turns into a tip and a message update.
     */
    private void onCrazyAdventureResult(BaseObjectBean data) {
        hideLoading();
        if (data.getStatus() == 0) {
            applyPersonalBean((HashMap) data.getData());
        } else {
            if (!TextUtils.isEmpty(data.getMsg()))
                ToastUtil2.show(requireActivity(), data.getMsg());
        }
    }

    /**
     * Result of the reward button's completeImTask; success reloads both peer profiles so the task
     * card can move on.
     */
    private void onUpdateStatusResult(BaseObjectBean data) {
        if (data.getStatus() == 0) {
            refreshMessageState();
        } else {
            if (!TextUtils.isEmpty(data.getMsg()))
                ToastUtil2.show(requireActivity(), data.getMsg());
        }
    }

    /**
     * Sends the want-gift message kept in adventureMessage only after the server saved the record
     * with code 0; otherwise the server message is shown.
     */
    private void onAdventureSent(WrapperBean data) {
        if (data.code == 0) {
            String message = new Gson().toJson(adventureMessage);
            ((MJChatActivity) requireActivity()).chatPresenter.sendMessage(ChatMessageBuilder.buildCustomMessage(message,
                    "chat-crazy-adventure",
                    message.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
                @Override
                public void onProgress(Object data) {

                }

                @Override
                public void onSuccess(TUIMessageBean data) {

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });
        } else {
            ToastUtils.showToast(data.msg);
        }
    }

    /**
     * isJoin 2 opens the circle detail page and any other value opens the join page; both get the
     * id as a string extra.
     */
    private void onCircleInfo(WrapperBean data) {
        hideLoading();
        if (data.code == 0) {
            if (((CircleBean) data.data).isJoin == 2) {
                Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                intent.putExtra("circle_id", "" + ((CircleBean) data.data).id);
                startActivity(intent);
            } else {
                Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                intent.putExtra("circle_id", "" + ((CircleBean) data.data).id);
                startActivity(intent);
            }
        } else {
            ToastUtils.showToast(data.msg);
        }
    }

    /**
     * peerUserId and userInfo are set before applyIntimacyLevel and applyUserInfo because both
     * read userInfo, and later sends need peerUserId.
     */
    private void onUserInfoLoaded(WrapperBean data) {
        if (data.code == 0) {
            peerUserId = "" + ((UserInfoBean.DataBean) data.data).getId();
            userInfo = (UserInfoBean.DataBean) data.data;
            applyIntimacyLevel();
            applyUserInfo();
        } else {
            ToastUtils.showToast(data.msg);
        }
    }

    /**
     * The title uses the remark when it is non-empty and the nick from userInfo otherwise; for
     * example bgbeizhu "" and nick "N" give "N". Until userInfo has loaded the title is left
     * alone, but the card is still refreshed.
     */
    private void onPeerInfoLoaded(WrapperBean data) {
        if (data.code == 0) {
            UserInfoBean.DataBean remark = remarkUserInfo = (UserInfoBean.DataBean) data.data;

            if (userInfo != null) {
                String title = !TextUtils.isEmpty(remark.bgbeizhu) ? remarkUserInfo.bgbeizhu : userInfo.getNick();

                titleBar.setTitle(title, ITitleBarLayout.Position.MIDDLE);
            }

            refreshUserInfoCard();
        } else {
            ToastUtils.showToast(data.msg);
        }
    }

    private void onOpenProfileClick(View view) {
        startActivity(new Intent(getContext(), MJPersonalDetailsActivity.class).putExtra("userid", peerUserId)
                .putExtra("isSelfOrOther", "other"));
    }

    /**
     * Hides the official tip bar that initView shows.
     */
    private void onCloseTipClick(View view) {
        chatView.rlClose.setVisibility(View.GONE);
    }

    /**
     * Checks run in order: a true result from checkProfileComplete stops, then a missing peer
     * profile, then a false canSay. The image panel is built on the first tap and reused on later
     * taps.
     */
    private void onCommonWordsClick(View view) {
        if (ActionGuard.checkProfileComplete(requireActivity()))
            return;

        if (userInfo == null)
            return;

        if (!ActionGuard.canSay(requireActivity(), userInfo.isCanSay, userInfo.noSayReason))
            return;

        if (customImagePanel == null) {
            customImagePanel = new IMCustomImageView(requireActivity());
            customImagePanel.initView(requireActivity());
            customImagePanel.setIClickImageListener(this::onCustomImageSelected);
        }
        chatView.getInputLayout().showCustomMorePanel(customImagePanel);
    }

    /**
     * Maps panel keys to actions: 5 opens the exchange dialog, 6 and 9 open the want-gift or
     * red-pack flow with and without the camera flag, and 7 sends the circle invite. Other keys do
     * nothing.
     */
    private void onCustomMoreItem(int key) {
        switch (key) {
            case 5:
                showExchangeDialog();
                break;
            case 6:
                cameraSend(true);
                break;
            case 7:
                inviteToMiniCircle();
                break;
            case 9:
                cameraSend(false);
                break;
        }
    }

    /**
     * Uses the real-name check rather than the profile check; the circle entry is set once when
     * the panel is built, so a later change of minGroupId does not reach it.
     */
    private void onCustomMoreClick(View view) {
        if (ActionGuard.checkRealNameVerified(requireActivity()))
            return;

        if (userInfo == null)
            return;

        if (!ActionGuard.canSay(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
            return;
        }

        if (customMorePanel == null) {
            customMorePanel = new IMCustomMoreView(requireActivity());
            customMorePanel.setSingle(true);
            customMorePanel.setShowCircle(!TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireActivity()).getData().minGroupId));
            customMorePanel.initView(requireActivity());
            customMorePanel.setIClickListener(this::onCustomMoreItem);
        }
        chatView.getInputLayout().showCustomMorePanel(customMorePanel);
    }

    private void onCircleClick(View view) {
        inviteToMiniCircle();
    }

    /**
     * Opens the intimacy level rules with the full peer profile, which may still be null at this
     * point.
     */
    private void onQmClick(View view) {
        Intent intent = new Intent(requireActivity(), RelationLevelRuleActivity.class);
        intent.putExtra("other_info", userInfo);
        startActivity(intent);
    }

    /**
     * The peer's sex comes from the prefs key OtherSex written by initUserInfoData, and reads 0
     * before any peer load. A picked phrase is sent as a short text unless it was tapped twice in
     * quick succession.
     */
    private void onShortMsgClick(View view) {
        int otherSex = SharedPreferencesUtils.getInt(requireActivity(), "OtherSex", 0);
        CommonWordsDialog.showCommonWordsDialog(getContext(), otherSex, new CommonWordsDialog.OnWordSelectListener() {
            @Override
            public void onWordSelected(String content) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    sendTextShort("msg_text_short", 1, content);
                }
            }
        });
    }

    /**
     * Opens the gift sheet with both ids and the presenter; a fast double tap opens nothing.
     */
    private void onGiftButtonClick(View view) {
        if (!DoubleUtils.isFastDoubleClick()) {
            ChatActionDialog chatActionDialog = new ChatActionDialog();
            chatActionDialog.setUserid(peerUserId, chatInfo.getId(), "Chat");
            chatActionDialog.setPer(((MJChatActivity) requireActivity()).chatPresenter);
            chatActionDialog.show(getChildFragmentManager(), "chat");
        }
    }

    /**
     * Album variant of cameraSend; the camera variant below differs only in the flag.
     */
    private void onWantGiftClick(View view) {
        cameraSend(false);
    }

    private void onWantGiftCameraClick(View view) {
        cameraSend(true);
    }

    private void onExchangeClick(View view) {
        showExchangeDialog();
    }

    /**
     * The zone icon and the chat-side button both start requestAccompanyText.
     */
    private void onZoneClick(View view) {
        requestAccompanyText();
    }

    private void onWChatClick(View view) {
        requestAccompanyText();
    }

    /**
     * While peerUserId is unknown it returns and the dialog stays open. Otherwise a stored gift
     * goes straight to the gift dialog, and without one unlockGift runs and onSendGiftResult takes
     * over.
     */
    private void onConfirmAddFriend(SimpleDialog simpleDialog, View view) {
        String userId = peerUserId;
        if (userId == null) {
            return;
        }
        if (selectedGift != null) {
            showGiftConfirmDialog();
        } else {
            giftViewModel.unlockGift(userId, UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
        }
        simpleDialog.getDialog().dismiss();
    }

    /**
     * Returns the full peer profile, which is null until the first load succeeds.
     */
    public UserInfoBean.DataBean getPeerUserInfo() {
        return userInfo;
    }

    /**
     * Fires two independent loads: the lazy profile ends in onPeerInfoLoaded and the full profile
     * in onUserInfoLoaded, in whichever order the replies arrive.
     */
    public final void refreshMessageState() {
        refreshUserStatus();
        userViewModel.loadOtherUserInfoWithIntimacy(chatInfo.getId());
    }

    /**
     * Image step of a red-pack task: asks for storage permission, lets the user pick one image,
     * prefers the compressed path over the real path, uploads it and submits it with duration 0. A
     * permanently denied permission opens the app settings.
     */
    public void pickImageFromAlbum() {
        PermissionRequest.with(requireActivity()).permission("android.permission.WRITE_EXTERNAL_STORAGE").onGranted(new PermissionAction() {
            @Override
            public void onAction(List<String> list) {
                PictureSelector.create(requireActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(CoverLoader.create())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> selects) {
                                // An empty selection submits nothing.
                                if (selects.isEmpty()) return;

                                LocalMedia localMedia = selects.get(0);

                                String path = !TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getCompressPath() : localMedia.getRealPath();

                                uploadImageThen(path, new UploadCallback() {
                                    @Override
                                    public void failure() {
                                    }

                                    @Override
                                    public void success(String url) {
                                        submitTaskMedia(url, 0);
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        }).onDenied(new PermissionAction() {
            @Override
            public void onAction(List<String> list) {
                if (PermissionRequest.hasAlwaysDeniedPermission(requireActivity(), list)) {
                    PermissionRequest.permissionSetting(requireActivity()).execute();
                }
            }
        }).start();
    }

    /**
     * For a user whose own sex is 2 the flow first needs a non-empty own wechatNum, then an auth
     * entry named WECHAT_AUTH with status 2; failing either opens the binding or certification
     * step and stops. After that the accompany_text config is fetched and its man or woman text
     * goes to setAccompanyText.
     */
    public final void requestAccompanyText() {
        if (UserInfoHelper.getUserInfo(requireContext()).getData().getSex() == 2) {
            if (TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireContext()).getData().wechatNum)) {
                InfoDialog infoDialog = new InfoDialog(requireActivity());
                infoDialog.getBinding().tvCancel.setText("取消");
                infoDialog.getBinding().tvTitle.setText("请绑定联系方式");
                infoDialog.getBinding().tvConfirm.setText("去绑定");
                infoDialog.getDialog().show();
                infoDialog.getBinding().tvConfirm.setOnClickListener(v -> {
                    startActivity(new Intent(requireActivity(), MobileShowConfigActivity.class));
                    infoDialog.getDialog().dismiss();
                });
                return;
            }
            List<MinePersonalBean.DataBean.UserAuthDtoListBean> data = UserInfoHelper.getUserInfo(requireContext()).getData().getUserAuthDtoList();
            // Takes the first matching entry; a null auth list leaves it null, which counts as not
            // approved.
            MinePersonalBean.DataBean.UserAuthDtoListBean userAuthDtoListBean = null;
            if (data != null) {
                for (MinePersonalBean.DataBean.UserAuthDtoListBean authEntry : data) {
                    if ("WECHAT_AUTH".equals(authEntry.getAuthNameEn())) {
                        userAuthDtoListBean = authEntry;
                        break;
                    }
                }
            }
            if (userAuthDtoListBean == null || userAuthDtoListBean.getStatus() != 2) {
                // Review mode decides whether the user only sees a toast or is sent to the
                // certification page.
                if (AppConfig.reviewMode) {
                    ToastUtils.showToast("联系方式审核中,请联系客服");
                } else {
                    startActivity(new Intent(requireActivity(), CertificationAuditActivity.class));
                }
                return;
            }
        }

        // The loading ends in both callbacks of the config request.
        showLoading("加载中...");

        EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG).params("key", "accompany_text").accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(String response) {
                hideLoading();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");

                    if (code == 0) {
                        // The data field is itself a JSON string, so it is parsed a second time to
                        // read man and woman.
                        String message = jsonObject.getString("data");

                        JSONObject object = new JSONObject(message);
                        String man = object.optString("man");
                        String woman = object.optString("woman");

                        // An own sex of 1 gets the man text and any other value the woman text.
                        if (UserInfoHelper.getUserInfo(requireContext()).getData().getSex() == 1) {
                            setAccompanyText(man);
                        } else {
                            setAccompanyText(woman);
                        }

                    } else {
                        ToastUtils.showToast("" + jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // Parse failures, such as a missing code or data key, are printed and no
                    // dialog follows.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Video step of a red-pack task: one video is picked, uploaded by its real path and submitted
     * with its length in whole seconds; for example 15500 ms becomes 15 through integer division.
     */
    public void pickVideoFromAlbum() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()).setImageEngine(CoverLoader.create()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> list) {
                if (list.isEmpty()) {
                    return;
                }
                LocalMedia localMedia = list.get(0);
                long duration = localMedia.getDuration();
                System.out.println("duration---> " + duration);
                uploadImageThen(localMedia.getRealPath(), new UploadCallback() {
                    @Override
                    public void failure() {
                    }

                    @Override
                    public void success(String url) {
                        submitTaskMedia(url, (int) (duration / 1000L));
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Called only for users whose stored own sex is not "2". The server reports the peer's voice
     * and video status, and only "1" for the chosen type continues to the balance check; any other
     * value shows a toast naming the call type.
     */
    public final void checkCallStatus(CallMediaType type) {
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS).params("toUserId", chatInfo.getId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("code") == 0) {
                                JSONObject data = object.optJSONObject("data");
                                String voiceStatus = data.optString("voiceStatus");
                                String videoStatus = data.optString("videoStatus");
                                if (CallMediaType.Audio == type && "1".equals(voiceStatus)) {
                                    checkBalanceAndCall(type);
                                    return;
                                }
                                if (CallMediaType.Video == type && "1".equals(videoStatus)) {
                                    checkBalanceAndCall(type);
                                    return;
                                }
                                ToastUtil.toastShortMessage(CallMediaType.Audio == type ? "对方未开通语音通话" : "对方未开通视频通话");
                            } else {
                                ToastUtil.toastShortMessage(object.optString("msg"));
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
     * Uploads into the image/ folder. On failure it shows a toast and hides the loading before
     * calling back; on success it hides the loading and hands the URL on.
     */
    public final void uploadImageFile(String path, UploadCallback callback) {
        UploadManager.Companion.getInstance().upload("image/", path, new UploadManager.UploadListener() {
            @Override
            public void failure() {
                ToastUtils.showToast("上传失败");
                hideLoading();
                callback.failure();
            }

            @Override
            public void progress(int pro) {
            }

            @Override
            public void success(@NonNull String url) {
                hideLoading();
                callback.success(url);
            }
        });
    }

    /**
     * Reads only the first entry of the reply. Under reviewMode only tv_state_mj is toggled by
     * status 1; otherwise status 1 shows the green online text, 2 hides the label, and any other
     * value shows the grey recent-visit text.
     */
    public final void fetchOnlineStatus(String code) {
        EasyHttp.get(BaseNetWorkAllApi.getUserOnLine).accessToken(true).timeStamp(true).params("ids", code)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            if (new JSONObject(response).getInt("code") == 0) {
                                UserOnlineBean onlineBean = new Gson().fromJson(response, UserOnlineBean.class);

                                if (onlineBean.getData() != null && onlineBean.getData().size() > 0) {
                                    if (AppConfig.reviewMode) {
                                        if (((UserOnlineBean.DataBean) onlineBean.getData().get(0)).getOnlinestatus() == 1) {
                                            chatView.getTitleBar().tv_state_mj.setVisibility(View.VISIBLE);
                                        } else {
                                            chatView.getTitleBar().tv_state_mj.setVisibility(View.GONE);
                                        }
                                    } else if (((UserOnlineBean.DataBean) onlineBean.getData().get(0)).getOnlinestatus() == 1) {
                                        chatView.getTitleBar().tv_state.setVisibility(View.VISIBLE);
                                        chatView.getTitleBar().tv_state.setText("在线");
                                        chatView.getTitleBar().tv_state.setTextColor(Color.parseColor("#3FE33F"));
                                    } else if (((UserOnlineBean.DataBean) onlineBean.getData().get(0)).getOnlinestatus() == 2) {
                                        chatView.getTitleBar().tv_state.setVisibility(View.GONE);
                                        chatView.getTitleBar().tv_state.setTextColor(Color.parseColor("#B0B4B0"));
                                    } else {
                                        chatView.getTitleBar().tv_state.setVisibility(View.VISIBLE);
                                        chatView.getTitleBar().tv_state.setText("刚刚来过");
                                        chatView.getTitleBar().tv_state.setTextColor(Color.parseColor("#B0B4B0"));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * After upload, the local path goes to recordChat as content and the URL as custom content, so
     * the server records the URL while sendMessageWithType later builds the image or audio message
     * from the local path.
     */
    public final void uploadAndSendImage(String type, int source, String path) {
        UploadManager.Companion.getInstance().upload("image/", path, new UploadManager.UploadListener() {
            @Override
            public void failure() {
                System.out.println("-----> failure");
                ToastUtils.showToast("上传失败");
                hideLoading();
            }

            @Override
            public void progress(int pro) {
                System.out.println("-----> " + pro);
            }

            @Override
            public void success(@NonNull String url) {
                System.out.println("-----> " + url);
                hideLoading();
                recordChat(type, source, path, url);
            }
        });
    }

    /**
     * Needs selectedGift to be set; the send button requests unlockZone for that gift, and the
     * result reaches onAdventureVipResponse.
     */
    public final void showGiftConfirmDialog() {
        GiftDialog giftDialog = new GiftDialog(requireActivity(), selectedGift);
        giftDialog.getDialog().show();
        giftDialog.getBinding().tvSend.setOnClickListener(v -> {
            giftViewModel.unlockZone(peerUserId, UserInfoHelper.getUserInfo(requireActivity()).getData().getId(), selectedGift.getId());
            giftDialog.getDialog().dismiss();
        });
    }

    /**
     * Type 10001 builds a new exchange message from the own profile, the dialog text and the URL,
     * closes the dialog at once, and sends the message only if the fee deduction succeeds. Type
     * 10002 deducts first, then marks the stored exchange message answered with the URL and asks
     * the message manager to modify it. Any other type only hides the loading.
     */
    public final void uploadExchangePic(int type, String path) {
        UploadManager.Companion.getInstance().upload("image/", path, new UploadManager.UploadListener() {
            @Override
            public void failure() {
                System.out.println("-----> failure");
                ToastUtils.showToast("上传失败");
                hideLoading();
            }

            @Override
            public void progress(int pro) {
                System.out.println("-----> " + pro);
            }

            @Override
            public void success(@NonNull String url) {
                System.out.println("-----> " + url);
                hideLoading();
                // The upload can finish after the fragment is detached, and requireActivity below
                // would then throw.
                if (!isAdded()) {
                    return;
                }
                if (type == 10001) {
                    ImExchangePicMessage picMessage = new ImExchangePicMessage();
                    picMessage.setContent(exchangeDialog.getBinding().etContent.getText().toString());
                    picMessage.setSendUserID(UserInfoHelper.getUserInfo(requireActivity()).getData().getUsercode());
                    picMessage.setSendNick(UserInfoHelper.getUserInfo(requireActivity()).getData().getNick());
                    picMessage.setSendIcon(UserInfoHelper.getUserInfo(requireActivity()).getData().getPic());
                    picMessage.setSendExchangeUrl(url);
                    picMessage.setIsReal(1);
                    String message = new Gson().toJson(picMessage);
                    TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(message, "chat-exchange", message.getBytes());
                    deductFeeThen("msg_custom_exchange_pic", new FeeCallback() {
                        @Override
                        public void onDeducted() {
                            chatView.sendMessage(messageBean, false);
                        }
                    });
                    exchangeDialog.getDialog().dismiss();
                } else if (type == 10002) {
                    deductFeeThen("msg_custom_exchange_pic", new FeeCallback() {
                        @Override
                        public void onDeducted() {
                            exchangePicMessage.setState(1);
                            exchangePicMessage.setIsRealResponse(1);
                            exchangePicMessage.setReceivedExchangeUrl(url);
                            String message = new Gson().toJson(exchangePicMessage);
                            exchangeTimMessage.setCloudCustomData(message);
                            V2TIMManager.getMessageManager().modifyMessage(exchangeTimMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
                                @Override
                                public void onComplete(int code, String desc, V2TIMMessage v2TIMMessage) {
                                    System.out.println("------> " + code + " " + desc);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * The dialog's send callback stores the message in adventureMessage and saves a want-gift
     * record; onAdventureSent sends the message once the save succeeds.
     */
    public final void showWantGiftDialog(boolean isCamera) {
        WantGiftBottomDialog wantGiftBottomDialog = new WantGiftBottomDialog();
        wantGiftBottomDialog.isCamera = isCamera;
        wantGiftBottomDialog.iWantGiftSend = new WantGiftBottomDialog.IWantGiftSend() {
            @Override
            public void sendWant(ImCrazyAdventureMessage imCrazyAdventureMessage) {
                adventureMessage = imCrazyAdventureMessage;
                giftViewModel.addWantGiftRecord(chatInfo.getId(), imCrazyAdventureMessage.getGiftsId(), imCrazyAdventureMessage.getText(), imCrazyAdventureMessage.getResourceUrl());
            }
        };
        wantGiftBottomDialog.setUserid(peerUserId, chatInfo.getId(), "Chat");
        wantGiftBottomDialog.setPer(((MJChatActivity) requireActivity()).chatPresenter);
        wantGiftBottomDialog.show(getChildFragmentManager(), "chat");
    }

    /**
     * Lets the user take or pick one image, prefers the compressed path over the real path,
     * shrinks it with Luban, then uploads and sends it as msg_image with source 3; an empty path
     * sends nothing.
     */
    public final void pickAndSendImage() {
        PictureSelector.create(requireActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(CoverLoader.create())
                .setMaxSelectNum(1)
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.isEmpty())
                            return;

                        LocalMedia localMedia = result.get(0);

                        String path;

                        if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                            path = localMedia.getCompressPath();
                        } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                            path = localMedia.getRealPath();
                        } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                            path = localMedia.getRealPath();
                        } else {
                            path = "";
                        }

                        if (!TextUtils.isEmpty(path)) {
                            compressImage(path, new PathCallback() {
                                @Override
                                public void onPath(String url) {
                                    initUploadAndSend("msg_image", 3, url);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Sets up the horizontal phrase strip and loads its items. isCommon 0 marks deletable phrases,
     * -1 the entry that opens the add page, and any other value a built-in phrase that shows a
     * toast on long press.
     */
    public final void initCommonPhraseStrip() {
        RecyclerView rv_short_msg = chatView.rvShortMsg;  //常用语气泡
        rv_short_msg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_short_msg.setAdapter(shortMsgAdapter = new BaseRecyclerAdapter(getContext(), shortMsgList) {
            @Override
            public int getLayoutId(int viewType) {
                return com.yuxin.jinyun.R.layout.item_common_words;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                holder.getTextView(com.yuxin.jinyun.R.id.tvContent).setText(shortMsgList.get(position).getContent());
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long press on the -1 entry is consumed without any action.
                        if (shortMsgList.get(position).getIsCommon().intValue() == 0) {
                            int id = shortMsgList.get(position).getId();
                            showDeleteDialog("" + id);
                        } else if (shortMsgList.get(position).getIsCommon().intValue() != -1) {
                            ToastUtil.toastShortMessage("不可以删除默认句子奥");
                        }
                        return true;
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add entry sets isNeedRefresh so onResume reloads the list after the
                        // add page closes.
                        if (shortMsgList.get(position).getIsCommon().intValue() == -1) {
                            isNeedRefresh = true;
                            startActivity(new Intent(getContext(), AddCommonWordsActivity.class));
                        } else if (!DoubleUtils.isFastDoubleClick()) {
                            sendTextShort("msg_text_short", 1, shortMsgList.get(position).getContent());
                        }
                    }
                });
            }
        });
        loadExpressions();
    }

    /**
     * The type is stored before the permission check so mediaPickLauncher knows the purpose when
     * the camera returns; when checkCameraPermission returns false nothing is launched here.
     */
    public final void openCameraForExchange(int type, TextDialog dialog) {
        cameraRequestTypeValue = type;

        if (((MJChatActivity) getActivity()).checkCameraPermission()) {
            Intent intent = new Intent(requireActivity(), CameraActivity.class);
            intent.putExtra("camera_type", 257);
            intent.putExtra("tag", "exchange");
            mediaPickLauncher.launch(intent);
        }
    }

    /**
     * Each upload in this class first initialises the upload manager; on init failure only the
     * loading is hidden and nothing is sent.
     */
    public final void initUploadAndSend(String type, int source, String path) {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }

            @Override
            public void initSucess() {
                super.initSucess();
                uploadAndSendImage(type, source, path);
            }
        });
    }

    /**
     * Text and phrases pass an empty custom content, so recordChat records the text itself.
     */
    public final void sendTextShort(String type, int source, String content) {
        recordChat(type, source, content, "");
    }

    /**
     * Initialises, then uploads; an init failure hides the loading and reports failure through the
     * callback.
     */
    public final void uploadImageThen(String path, UploadCallback callback) {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initSucess() {
                super.initSucess();
                uploadImageFile(path, callback);
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
                callback.failure();
            }
        });
    }

    /**
     * Records a message on the server before anything is sent. The posted content is customContent
     * when non-empty, otherwise content; source goes as type, and chatIds come from the activity.
     * Reply code 0 sends with no tip, 1006 sends with the reply's msg as a tip, and 1007 or any
     * other code only shows that msg.
     */
    public final void recordChat(String type, int source, String content, String customContent) {
        if (peerUserId == null) {
            ToastUtils.showToast("请稍后重试");
            return;
        }
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_RECORD_CHAT_NEW_1006).params("type", "" + source)
                .params("otherId", "" + peerUserId).params("content", TextUtils.isEmpty(customContent) ? content : customContent)
                .params("chatIds", ((MJChatActivity) getActivity()).getChatIds())).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // The reply can arrive after the page has closed, so it stops before touching the
                // activity.
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }
                int code;
                String msg;
                String money = "";
                String consume = "";
                String income = "";
                try {
                    JSONObject object = new JSONObject(response);
                    code = object.optInt("code");
                    msg = !object.isNull("msg") ? object.getString("msg") : "";
                    if (!object.isNull("data")) {
                        String data = object.optString("data");
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject dataObject = new JSONObject(data);
                            money = !dataObject.isNull("money") ? dataObject.getString("money") : "";
                            consume = !dataObject.isNull("consume") ? dataObject.getString("consume") : "";
                            if (!dataObject.isNull("income")) {
                                income = dataObject.getString("income");
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A reply body that is not valid JSON is rethrown as a RuntimeException from
                    // the callback.
                    throw new RuntimeException(e);
                }
                // Example: code 0 for a user whose own sex is 2 goes straight to sendTextMessage;
                // the same reply for a sex 1 user first goes through deductTextFeeAndSend, which
                // sends only on its own code 0.
                if (code == 0) {
                    if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 2) {
                        sendTextMessage(type, source, content, customContent, money, "", consume, income);
                    } else {
                        deductTextFeeAndSend(type, source, content, customContent, money, "", consume, income);
                    }
                } else if (code == 1007) {
                    ToastUtils.showToast(msg);
                } else if (code == 1006) {
                    // 1006 时 msg 作为提示消息随消息一起发送
                    if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 2) {
                        sendTextMessage(type, source, content, customContent, money, msg, consume, income);
                    } else {
                        deductTextFeeAndSend(type, source, content, customContent, money, msg, consume, income);
                    }
                } else {
                    ToastUtils.showToast(msg);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Creates the three view models and binds each LiveData output to its handler on the
     * fragment's lifecycle, so results are delivered only while the fragment is at least started.
     */
    public final void initViewModels() {
        giftViewModel = new ChatViewModel();
        circleViewModel = new CircleViewModel();
        userViewModel = new OtherUserViewModel();

        giftViewModel.getGiftUnlock().observe(this, data -> onSendGiftResult(data));
        giftViewModel.getUnlockZone().observe(this, data -> onAdventureVipResponse(data));
        giftViewModel.getPickUp().observe(this, data -> onPickUpResponse(data));
        giftViewModel.getRedPackInfo().observe(this, data -> onRedPackInfo(data));
        giftViewModel.getRedPackTask().observe(this, data -> onTaskResult(data));
        giftViewModel.getModifyRedPackStatus().observe(this, data -> onCrazyAdventureResult(data));
        giftViewModel.getImTaskComplete().observe(this, data -> onUpdateStatusResult(data));
        giftViewModel.getWantGiftRecord().observe(this, data -> onAdventureSent(data));

        circleViewModel.getCircleDetail().observe(this, data -> onCircleInfo(data));

        userViewModel.getUserInfoResponse().observe(this, data -> onUserInfoLoaded(data));
        userViewModel.getUserLazyInfoResult().observe(this, data -> onPeerInfoLoaded(data));
    }

    /**
     * isGet 1 starts the task by play type: 2 opens the recorder after the activity's record
     * permission check, 3 picks a video, 4 picks an image. isGet 2 and 3 only show a status toast;
     * other values do nothing.
     */
    public final void handleRedPackInfo(RedPackInfoBean redPackInfoBean) {
        if (redPackInfoBean.isGet() == 1) {
            int playType = redPackInfoBean.getPlayType();
            if (playType == 2) {
                if (getContext() == null || !isAdded()) {
                    return;
                }
                if (((BaseActivity) requireActivity()).checkRecordAudioPermission()) {
                    showRecordDialog();
                }
            } else if (playType == 3) {
                pickVideoFromAlbum();
            } else if (playType == 4) {
                pickImageFromAlbum();
            }
        } else if (redPackInfoBean.isGet() == 2) {
            ToastUtil2.show(requireActivity(), "已领取");
        } else if (redPackInfoBean.isGet() == 3) {
            ToastUtil2.show(requireActivity(), "等待确认中");
        }
    }

    /**
     * Builds the result tip from the own nick, the peer nick and the media type; for example type
     * 3 with isAgree 1 gives "<own>同意了<peer>的视频，判定为合格". The tip is sent, then the original task
     * message gets state isAgree and new cloud custom data and is modified through the message
     * manager. userInfo must already be loaded.
     */
    public final void applyPersonalBean(HashMap<String, Object> map) {
        CrazyAdventureModifyStatusEvent event = (CrazyAdventureModifyStatusEvent) map.get("eventBean");
        int type = event.bean.getType();
        String typeName;
        if (type == 2) {
            typeName = "语音";
        } else if (type == 3) {
            typeName = "视频";
        } else if (type == 4) {
            typeName = "图片";
        } else {
            // Types other than 2, 3 and 4 leave the media word in the tip empty.
            typeName = "";
        }
        String tip = Integer.valueOf(map.get("isAgree").toString()).intValue() == 1
                ? String.format("%s同意了%s的%s，判定为合格",
                UserInfoHelper.getUserInfo(requireActivity()).getData().getNick(), userInfo.getNick(), typeName)
                : String.format("%s拒绝了%s的%s，判定为不合格",
                UserInfoHelper.getUserInfo(requireActivity()).getData().getNick(), userInfo.getNick(), typeName);
        ImTipMessage tipMessage = new ImTipMessage();
        tipMessage.setText(tip);
        String message = new Gson().toJson(tipMessage);
        ((MJChatActivity) requireActivity()).chatPresenter.sendMessage(ChatMessageBuilder.buildCustomMessage(message, "chat-tip-adventure", message.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }

            @Override
            public void onProgress(Object data) {
            }

            @Override
            public void onSuccess(TUIMessageBean data) {
            }
        });
        event.bean.setState(event.isAgree);
        String beanJson = new Gson().toJson(event.bean);
        event.v2TIMMessage.setCloudCustomData(beanJson);
        V2TIMManager.getMessageManager().modifyMessage(event.v2TIMMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int code, String desc, V2TIMMessage v2TIMMessage) {
                System.out.println("------> " + code + " " + desc);
            }
        });
    }

    /**
     * Reloads only the lazy profile, whose reply updates the title and the task card.
     */
    public void refreshUserStatus() {
        userViewModel.loadUserLazyInfo(chatInfo.getId());
    }

    /**
     * Posts the fixed intimate-mode text as a tip message of type group_active_user.
     */
    public final void sendIntimateTip() {
        ImTipMessage imTipMessage = new ImTipMessage();
        imTipMessage.setType("group_active_user");
        imTipMessage.setText("你好，你们已经进入亲密聊天模式，请保持对彼此的尊重");
        String msg = new Gson().toJson(imTipMessage);

        TUIMessageBean tuiMessageBean = ChatMessageBuilder.buildCustomMessage(msg, "chat-tip-adventure", msg.getBytes());

        ((MJChatActivity) requireActivity()).chatPresenter.sendMessage(tuiMessageBean, false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }

            @Override
            public void onProgress(Object data) {
            }

            @Override
            public void onSuccess(TUIMessageBean data) {
            }
        });
    }

    /**
     * The type is copied only when the URL equals the stored bean's URL, while width and height
     * are always taken from the bean; a null presenter drops the message without notice.
     */
    public final void sendCustomImageMessage(String url, String money) {
        ImCSImageMessage imCustomMessage = new ImCSImageMessage();

        imCustomMessage.setUrl(url);
        imCustomMessage.setMoney(money);

        if (TextUtils.equals(mCustomImageBean.url, url)) {
            imCustomMessage.setType(mCustomImageBean.type);
        }

        imCustomMessage.setWidth(mCustomImageBean.width);
        imCustomMessage.setHeight(mCustomImageBean.height);

        String message = new Gson().toJson(imCustomMessage);

        if (((MJChatActivity) requireActivity()).chatPresenter == null) {
            return;
        }
        ((MJChatActivity) requireActivity()).chatPresenter.sendMessage(ChatMessageBuilder.buildCustomMessage(message, "msg_image_custom", message.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }

            @Override
            public void onProgress(Object data) {
            }

            @Override
            public void onSuccess(TUIMessageBean data) {
            }
        });
    }

    /**
     * Buys one gift for the given user on the server, then sends a chat-gift message; the reply's
     * money is put into it only for a user whose own sex is 1. A GiftEvent with the gift's svga
     * URL is posted once the IM send succeeds.
     */
    public final void sendGiftMessage(String userid, ImWantGiftMessage imWantGiftMessage) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userid);
        params.put("giftid", "" + imWantGiftMessage.getGiftsId());
        params.put("giftnumid", "1");

        showLoading("发送中");

        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli).accessToken(true).params(params).timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String response) {

                // The reply may come after detach, and in that case the loading is left as it is.
                if (!isAdded()) {
                    return;
                }
                if (requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }

                hideLoading();
                try {
                    BaseWrapperBean<ImMessageMoney> respone = new Gson().fromJson(response, new TypeToken<BaseWrapperBean<ImMessageMoney>>() {
                    }.getType());
                    if (respone.code == 0) {

                        ImGiftMessage imCustomMessage = new ImGiftMessage();
                        imCustomMessage.setImg("" + imWantGiftMessage.getImg());
                        imCustomMessage.setType("@@@@@***");
                        imCustomMessage.setGiftsName("" + imWantGiftMessage.getGiftsName());
                        imCustomMessage.setText("");
                        imCustomMessage.setGiftsNum("1");
                        imCustomMessage.setUuid("");
                        imCustomMessage.setGiftsId("" + imWantGiftMessage.getGiftsId());
                        imCustomMessage.setGiftsPrice("" + imWantGiftMessage.getGiftsPrice());
                        imCustomMessage.setSvgaUrl("" + imWantGiftMessage.getSvgaUrl());
                        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
                            imCustomMessage.setMoney(respone.data.money);
                        }
                        String message = new Gson().toJson(imCustomMessage);
                        TUIMessageBean imgMessage = ChatMessageBuilder.buildCustomMessage(message, "chat-gift", message.getBytes());

                        ((MJChatActivity) requireActivity()).chatPresenter.sendMessage(imgMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
                            @Override
                            public void onSuccess(TUIMessageBean data) {
                                EventBus.getDefault().post(new GiftEvent(userid, imCustomMessage.getSvgaUrl(), false));
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                            }

                            @Override
                            public void onProgress(Object data) {
                            }
                        });
                    } else {
                        ToastUtils.showToast(respone.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same purchase as sendGiftMessage, but the gift image comes from getGiftImg and no type is
     * set; once the IM send succeeds, the adventure message is marked state 1 and rewritten.
     */
    public final void sendAdventureGift(String userid, ImCrazyAdventureMessage imWantGiftMessage, V2TIMMessage v2TIMMessage) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userid);
        params.put("giftid", "" + imWantGiftMessage.getGiftsId());
        params.put("giftnumid", "1");

        showLoading("发送中");

        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli).accessToken(true).params(params).timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String response) {

                if (!isAdded()) {
                    return;
                }
                if (requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }

                hideLoading();
                try {
                    BaseWrapperBean<ImMessageMoney> respone = new Gson().fromJson(response, new TypeToken<BaseWrapperBean<ImMessageMoney>>() {
                    }.getType());
                    if (respone.code == 0) {

                        ImGiftMessage imCustomMessage = new ImGiftMessage();
                        imCustomMessage.setImg(imWantGiftMessage.getGiftImg());
                        imCustomMessage.setGiftsName("" + imWantGiftMessage.getGiftsName());
                        imCustomMessage.setText("");
                        imCustomMessage.setGiftsNum("1");
                        imCustomMessage.setUuid("");
                        imCustomMessage.setGiftsId("" + imWantGiftMessage.getGiftsId());
                        imCustomMessage.setGiftsPrice("" + imWantGiftMessage.getGiftsPrice());
                        imCustomMessage.setSvgaUrl("" + imWantGiftMessage.getSvgaUrl());
                        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
                            imCustomMessage.setMoney(respone.data.money);
                        }
                        String message = new Gson().toJson(imCustomMessage);
                        TUIMessageBean imgMessage = ChatMessageBuilder.buildCustomMessage(message, "chat-gift", message.getBytes());

                        ((MJChatActivity) requireActivity()).chatPresenter.sendMessage(imgMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
                            @Override
                            public void onSuccess(TUIMessageBean data) {
                                // 送礼成功后把原探险消息标记为已解锁
                                imWantGiftMessage.setState(1);
                                String message = new Gson().toJson(imWantGiftMessage);
                                v2TIMMessage.setCloudCustomData(message);
                                V2TIMManager.getMessageManager().modifyMessage(v2TIMMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
                                    @Override
                                    public void onComplete(int i, String s, V2TIMMessage v2TIMMessage) {
                                        System.out.println("------> " + i + " " + s);
                                    }
                                });
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                            }

                            @Override
                            public void onProgress(Object data) {
                            }
                        });
                    } else {
                        ToastUtils.showToast(respone.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the gift unlocked by a sex 2 user as an invite-zone message with the own nick as the
     * name; a null presenter shows a retry toast instead.
     */
    public final void sendInviteZoneMessage(IMGifsListDataBean.DataBean.GiftListBean data) {
        if (((MJChatActivity) requireActivity()).chatPresenter == null) {
            ToastUtils.showToast("请稍后重试");
            return;
        }
        ImInviteZoneMessage imCustomMessage = new ImInviteZoneMessage();

        imCustomMessage.setGiftsId("" + data.getId());
        imCustomMessage.setGiftImg(data.getPicture());
        imCustomMessage.setGiftsName(data.getGiftname());
        imCustomMessage.setGiftsPrice("" + data.getGoldmoney());
        imCustomMessage.setSvgaUrl(data.getSvgaaddress());
        imCustomMessage.setName(UserInfoHelper.getUserInfo(requireActivity()).getData().getNick());

        String message = new Gson().toJson(imCustomMessage);

        ((MJChatActivity) requireActivity()).chatPresenter.sendMessage(ChatMessageBuilder.buildCustomMessage(message, "custom_invite_zone", message.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }

            @Override
            public void onProgress(Object data) {
            }

            @Override
            public void onSuccess(TUIMessageBean data) {
            }
        });
    }

    /**
     * Invites the peer into the own circle, using the cover, id and name stored in the own
     * profile.
     */
    public final void sendMiniCircleMessage() {
        ImMiniCircleMessage minCircle = new ImMiniCircleMessage();

        MinePersonalBean.DataBean minePersonalBean = UserInfoHelper.getUserInfo(requireActivity()).getData();
        minCircle.setCircleCover(minePersonalBean.groupHeads);
        minCircle.setCircleDesc("邀请你进去TA的小圈");
        minCircle.setCircleId(minePersonalBean.minGroupId);
        minCircle.setCircleName(minePersonalBean.minGroupName);

        String message = new Gson().toJson(minCircle);
        ((MJChatActivity) requireActivity()).chatPresenter.sendMessage(ChatMessageBuilder.buildCustomMessage(message, "custom_mini_circle", message.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }

            @Override
            public void onProgress(Object data) {
            }

            @Override
            public void onSuccess(TUIMessageBean data) {
            }
        });
    }

    /**
     * Final send step after recordChat and any fee. A user whose own sex is 2 adds the IM id to
     * Accost_Group_List, and the message goes out before the optional tip. For sex 1 users the
     * count rises while it is under 20, and pick-up lines are fetched at 2 and 4.
     */
    public final void sendTextMessage(String type, int source, String content, String customContent, String money, String tip, String consume, String income) {
        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 2) {
            BlackListHelper.addToList("Accost_Group_List", chatInfo.getId());
        }
        refreshUserStatus();

        sendMessageWithType(type, content, money, consume, income);

        if (!TextUtils.isEmpty(tip)) {
            ChatMessageHelper.sendTipMessage(chatInfo, ((MJChatActivity) requireActivity()).chatPresenter, tip, "");
        }

        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1 && sentMessageCount < 20) {
            sentMessageCount++;

            SentCountHelper.increaseSentCount(requireContext(), chatInfo.getId());
            if (sentMessageCount == 2) {
                giftViewModel.fetchPickUp();
            } else if (sentMessageCount == 4) {
                giftViewModel.fetchPickUp();
            }

            // Example: with contactNum 5, each send that brings the count to a value from 5 to 20
            // runs the intimate check; once the count is 20 the whole block is skipped, so later
            // sends no longer check.
            if (sentMessageCount >= UserInfoHelper.getUserInfo(requireContext()).getData().contactNum) {
                ConversationHelper.checkIntimateMode(new ConversationHelper.OnIntimateModeChecked() {
                    @Override
                    public void onChecked(boolean vip) {
                        if (!vip) {
                            ConversationHelper.markConversation("c2c_" + chatInfo.getId());
                            sendIntimateTip();
                        }
                    }
                }, chatInfo.getId());
            }
        }
    }

    /**
     * Builds and sends the IM message for the given type. The cost figure is stored under the key
     * consume: consume for an own sex of 1 and income otherwise, and only when it is non-empty.
     * Unknown types send nothing.
     */
    public final void sendMessageWithType(String type, String content, String money, String consume, String income) {
        if (!isAdded()) {
            return;
        }
        if (requireActivity().isFinishing() || requireActivity().isDestroyed()) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();

        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
            if (!TextUtils.isEmpty(consume)) {
                map.put("consume", consume);
            }
        } else {
            if (!TextUtils.isEmpty(income)) {
                map.put("consume", income);
            }
        }

        switch (type) {
            case "msg_text":
            case "msg_emoji":
                // Text and emoji carry the figure through buildTextMessage, which writes the key
                // even when the value is empty; the input box is cleared only after a send has
                // started.
                if (((MJChatActivity) requireActivity()).chatPresenter == null) {
                    ToastUtils.showToast("请稍后重试");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("发送失败");
                    return;
                }
                TextMessageBean textMessageBean;

                if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
                    textMessageBean = buildTextMessage(content, consume);
                } else {
                    textMessageBean = buildTextMessage(content, income);
                }

                if (textMessageBean == null) {
                    return;
                }
                ((MJChatActivity) requireActivity()).chatPresenter.sendMessage(textMessageBean, false, false, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }

                    @Override
                    public void onProgress(Object data) {
                    }

                    @Override
                    public void onSuccess(TUIMessageBean data) {
                    }
                });
                chatView.getInputLayout().getInputText().setText("");
                break;
            case "msg_image":
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("发送失败");
                    return;
                }
                // Image and voice use the local file path as content, as passed on by
                // uploadAndSendImage.
                TUIMessageBean imageBean = ChatMessageBuilder.buildImageMessage(content);
                imageBean.getV2TIMMessage().setCloudCustomData(new Gson().toJson(map));
                chatView.sendMessage(imageBean, false);
                break;
            case "msg_voice":
                // The voice length is read from the file by AudioRecorder.
                TUIMessageBean audioBean = ChatMessageBuilder.buildAudioMessage(content, AudioRecorder.getDuration(content));
                audioBean.getV2TIMMessage().setCloudCustomData(new Gson().toJson(map));
                chatView.sendMessage(audioBean, false);
                break;
            case "msg_image_custom":
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("发送失败");
                    return;
                }
                if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
                    sendCustomImageMessage(content, consume);
                } else {
                    sendCustomImageMessage(content, income);
                }
                break;
            case "msg_text_short":
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("发送失败");
                    return;
                }
                // Short phrases also clear the input box, then go out as plain text with the cost
                // map.
                chatView.getInputLayout().getInputText().setText("");
                TUIMessageBean textBean = ChatMessageBuilder.buildTextMessage(content);
                textBean.getV2TIMMessage().setCloudCustomData(new Gson().toJson(map));
                chatView.sendMessage(textBean, false);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the send button: the profile check stops first, then a missing profile or a false
     * canSay ignores the tap, and empty input shows a toast. The text is sent as msg_text with
     * source 1; a fast double tap is dropped.
     */
    public final View.OnClickListener createSendClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActionGuard.checkProfileComplete(requireActivity())) {
                    return;
                }
                if (userInfo != null && ActionGuard.canSay(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
                    if (TextUtils.isEmpty(chatView.getInputLayout().getInputText().getText().toString())) {
                        ToastUtils.showToast("请输入内容");
                        return;
                    }
                    if (!DoubleUtils.isFastDoubleClick()) {
                        sendTextShort("msg_text", 1, chatView.getInputLayout().getInputText().getText().toString());
                    }
                }
            }
        };
    }

    /**
     * Fills the peer card. OtherSex is saved for the phrase dialog. Photos come from the comma
     * list in xingxiang: "a.jpg,b.jpg" gives two items, while "," splits to none and hides the
     * list.
     */
    public void initUserInfoData() {
        if (getContext() == null) {
            return;
        }
        SharedPreferencesUtils.saveInt(getContext(), "OtherSex", userInfo.getSex());
        List photos = new ArrayList<>();
        String name = !TextUtils.isEmpty(userInfo.bgbeizhu) ? userInfo.bgbeizhu : userInfo.getNick();
        nameText.setText(name);
        if (!TextUtils.isEmpty(userInfo.getXingxiang())) {
            String[] urls = userInfo.getXingxiang().split(",");
            for (int i = 0; i < urls.length; i++) {
                photos.add(urls[i]);
            }

            if (photos.isEmpty()) {
                photoList.setVisibility(View.GONE);
            } else {
                photoAdapter.getPhotos().clear();
                photoList.setVisibility(View.VISIBLE);
                photoAdapter.getPhotos().addAll(photos);
                photoAdapter.notifyDataSetChanged();
            }

        } else {
            photoList.setVisibility(View.GONE);
        }

        // An empty sign keeps the text the card already has; profession and height are shown when
        // present, and an empty value leaves their current visibility.
        if (!TextUtils.isEmpty(userInfo.getMysign())) {
            infoText.setText(userInfo.getMysign());
        }

        if (!TextUtils.isEmpty(userInfo.getAddress())) {
            addressText.setText(userInfo.getAddress());
            addressText.setVisibility(View.VISIBLE);
        } else {
            addressText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(userInfo.getZhiyename())) {
            professionText.setVisibility(View.VISIBLE);
            professionText.setText(userInfo.getZhiyename());
        }

        if (!TextUtils.isEmpty(userInfo.getShengao())) {
            heightText.setVisibility(View.VISIBLE);
            heightText.setText(userInfo.getShengao());
        }

        if (userInfo.getAge() != 0) {
            ageText.setVisibility(View.VISIBLE);
            ageText.setText(userInfo.getAge() + "岁");
        } else {
            ageText.setVisibility(View.GONE);
        }

        Glide.with(getContext()).load(userInfo.getPic()).into(photoImage);

        // A sex 2 peer gets the badge by goddessLevel name and a sex 1 peer by wealthLevel number;
        // other values leave the icon unchanged.
        if (userInfo.getSex() == 2) {
            LevelBadgeHelper.INSTANCE.setLevelImageByName(levelIcon, userInfo.goddessLevel);
        } else if (userInfo.getSex() == 1) {
            LevelBadgeHelper.INSTANCE.setLevelImageByNumber(levelIcon, userInfo.wealthLevel);
        }

        userInfoLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 3000L);
    }

    /**
     * Sets the side bar, prices, first-load dialogs, VIP icon and title bar from the full profile,
     * then fetches online status by tengxuncode and fills the card.
     */
    public final void applyUserInfo() {
        UserInfoBean.DataBean info = userInfo;
        wechatNumber = info.wechatNum;

        // Side bar: hidden under reviewMode, shown when nanid or nvid is set; with both empty it
        // hides for a sex 2 peer whose isLookWechat is 2 or whose wechatNum is empty, and shows
        // otherwise.
        if (AppConfig.reviewMode) {
            chatView.llSide.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(info.nanid) && TextUtils.isEmpty(userInfo.nvid)) {
            if (userInfo.getSex() == 2 && (userInfo.userSetting.isLookWechat == 2 || TextUtils.isEmpty(wechatNumber))) {
                chatView.llSide.setVisibility(View.GONE);
            } else {
                chatView.llSide.setVisibility(View.VISIBLE);
            }
        } else {
            chatView.llSide.setVisibility(View.VISIBLE);
        }

        videoPrice = userInfo.videoPrice;
        voicePrice = userInfo.voicePrice;

        MinePersonalBean.DataBean minePersonalBean = UserInfoHelper.getUserInfo(requireActivity()).getData();

        // On the first load, the same-sex notice appears when both sexes match, unless the own
        // code equals the fixed value in this check.
        if (isFirst && minePersonalBean.getSex() == userInfo.getSex() && !TextUtils.equals("" + minePersonalBean.getTengxuncode(), "669768815")) {
            SameSexDialog.create(getActivity()).show();
        }
        // On the first load, states 2 shows the banned dialog, and its exit button finishes the activity.
        if (isFirst && userInfo.getStates().intValue() == 2) {
            AccountBannedDialog.create(getActivity()).show();
            View tvExit = AccountBannedDialog.dialog.findViewById(com.yuxin.jinyun.R.id.tv_exit);
            tvExit.setVisibility(View.VISIBLE);
            tvExit.setOnClickListener(v -> requireActivity().finish());
        }
        isFirst = false;

        // isVip is compared as the string "1", and vipMap must be present.
        if (userInfo.vipMap.getIsVip().equals("1")) {
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
        }

        // The title bar shows the intimacy text and, when one is present, the definition label.
        chatView.getTitleBar().ivQm.setImageResource(com.yuxin.jinyun.R.drawable.ic_chat_qm);
        chatView.getTitleBar().tvQm.setText(userInfo.diaIntimacy);
        userInfo.setType("card_info");
        if (userInfo != null && !TextUtils.isEmpty(userInfo.definition)) {
            chatView.getTitleBar().pageTitleType.setText(userInfo.definition);
        }

        fetchOnlineStatus("" + userInfo.getTengxuncode());
        initUserInfoData();
    }

    /**
     * Confirm dismisses the dialog and deletes the phrase by id; the close icon only dismisses it.
     */
    public final void showDeleteDialog(String id) {
        deleteDialog = new CustomDialog(getContext(), com.yuxin.jinyun.R.style.MyDialog);
        // Because the dialog cannot be cancelled, it closes only through its two buttons.
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(com.yuxin.jinyun.R.layout.activity_audio_videosf_dialog);
        deleteDialog.setCancelable(false);

        ((TextView) deleteDialog.findViewById(com.yuxin.jinyun.R.id.tv_content)).setText("确定要删除吗");

        deleteDialog.findViewById(com.yuxin.jinyun.R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.findViewById(com.yuxin.jinyun.R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
                deleteExpressionRequest(id);
            }
        });
        deleteDialog.show();
    }

    /**
     * The first call inflates the card, binds its views, hides the avatars, tips, integral and a
     * divider, and hides the whole custom view under reviewMode. Every call then shows the task
     * card when nanid or nvid is set in the lazy profile and hides it when both are empty; with no
     * lazy profile yet it leaves the card unchanged.
     */
    public final void initUserInfoCard() {
        if (headerView == null) {
            headerView = LayoutInflater.from(requireContext()).inflate(com.yuxin.jinyun.R.layout.user_info_layout, null);
            if (AppConfig.reviewMode) {
                chatView.getCustomView().setVisibility(View.GONE);
            } else {
                chatView.getCustomView().setVisibility(View.VISIBLE);
            }
            chatView.getCustomView().addView(headerView);
            userInfoLayout = (LinearLayout) headerView.findViewById(com.yuxin.jinyun.R.id.llUserInfo);
            matchTaskLayout = (ConstraintLayout) headerView.findViewById(com.yuxin.jinyun.R.id.cl_match_task);
            taskTimeText = (TextView) headerView.findViewById(com.yuxin.jinyun.R.id.tv_task_time);
            taskText = (TextView) headerView.findViewById(com.yuxin.jinyun.R.id.tv_task);
            taskIntegralText = (TextView) headerView.findViewById(com.yuxin.jinyun.R.id.tv_task_integral);
            giveRewardText = (TextView) headerView.findViewById(com.yuxin.jinyun.R.id.tv_give_reward);
            enterZoneText = (TextView) headerView.findViewById(com.yuxin.jinyun.R.id.tv_enter_zone);
            taskLayout = (ConstraintLayout) headerView.findViewById(com.yuxin.jinyun.R.id.cl_task);
            integralText = (TextView) headerView.findViewById(com.yuxin.jinyun.R.id.tv_integral);
            leftAvatar = (ShapeableImageView) headerView.findViewById(com.yuxin.jinyun.R.id.iv_avatar_left);
            leftDefaultImage = (ImageFilterView) headerView.findViewById(com.yuxin.jinyun.R.id.iv_left_default);
            leftTipText = (TextView) headerView.findViewById(com.yuxin.jinyun.R.id.tv_left_tip);
            rightAvatar = (ShapeableImageView) headerView.findViewById(com.yuxin.jinyun.R.id.iv_avatar_right);
            rightDefaultImage = (ImageFilterView) headerView.findViewById(com.yuxin.jinyun.R.id.iv_right_default);
            rightTipText = (TextView) headerView.findViewById(com.yuxin.jinyun.R.id.tv_right_tip);
            ageText = (TextView) headerView.findViewById(com.yuxin.jinyun.R.id.tvAge);
            professionText = (TextView) headerView.findViewById(com.yuxin.jinyun.R.id.tvProfession);
            heightText = (TextView) headerView.findViewById(com.yuxin.jinyun.R.id.tvhigh);
            vipIcon = (ImageView) headerView.findViewById(com.yuxin.jinyun.R.id.iv_card_vip);
            infoText = (TextView) headerView.findViewById(com.yuxin.jinyun.R.id.tv_info);
            photoImage = (ImageFilterView) headerView.findViewById(com.yuxin.jinyun.R.id.image_photo);
            nameText = (TextView) headerView.findViewById(com.yuxin.jinyun.R.id.tv_name);
            addressText = (TextView) headerView.findViewById(com.yuxin.jinyun.R.id.tv_address);
            photoList = (RecyclerView) headerView.findViewById(com.yuxin.jinyun.R.id.rv_photo);
            dividerLine = headerView.findViewById(com.yuxin.jinyun.R.id.v_line);
            levelIcon = (ImageView) headerView.findViewById(com.yuxin.jinyun.R.id.iv_level);

            integralText.setVisibility(View.GONE);
            leftAvatar.setVisibility(View.GONE);
            leftDefaultImage.setVisibility(View.GONE);
            rightAvatar.setVisibility(View.GONE);
            rightDefaultImage.setVisibility(View.GONE);
            leftTipText.setVisibility(View.GONE);
            rightTipText.setVisibility(View.GONE);
            headerView.findViewById(com.yuxin.jinyun.R.id.iv_line).setVisibility(View.GONE);

            PhotoAdapter adapter = photoAdapter = new PhotoAdapter();
            photoList.setAdapter(adapter);
            photoList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
            // This close button hides the rl_close view inside the card, not chatView.rlClose.
            headerView.findViewById(com.yuxin.jinyun.R.id.iv_close_tip).setOnClickListener(v -> headerView.findViewById(com.yuxin.jinyun.R.id.rl_close).setVisibility(View.GONE));
            // Taps are ignored until the full profile has loaded.
            enterZoneText.setOnClickListener(v -> {
                if (userInfo == null)
                    return;

                Intent intent = new Intent(requireContext(), ZbSMZoneActivity.class);
                intent.putExtra("im_target_id", peerUserId);
                intent.putExtra("other_info", userInfo);
                startActivity(intent);
            });
        }

        UserInfoBean.DataBean remark = remarkUserInfo;
        if (remark != null) {
            if (TextUtils.isEmpty(remark.nanid) && TextUtils.isEmpty(remarkUserInfo.nvid)) {
                updateTaskLayout(false);
            } else {
                updateTaskLayout(true);
            }
        }
    }

    /**
     * After the first call this only recomputes the task card from remarkUserInfo.
     */
    public final void refreshUserInfoCard() {
        initUserInfoCard();
    }

    /**
     * Shows the given text in a simple dialog whose confirm continues in onConfirmAddFriend.
     */
    public final void showRechargeDialog(String content) {
        SimpleDialog simpleDialog = new SimpleDialog((AppCompatActivity) requireActivity());
        simpleDialog.getBinding().tvContent.setText(content);
        simpleDialog.getBinding().tvConfirm.setOnClickListener(v -> onConfirmAddFriend(simpleDialog, v));
        simpleDialog.getDialog().show();
    }

    /**
     * Shows the first task whose isOk is 0, with its text, reward and countdown; when there is no
     * such task, no task list, or b is false, the task area hides. A secondNum of "0" shows
     * 00:00:00 and returns before a countdown starts or the reward button is wired.
     */
    public final void updateTaskLayout(boolean b) {
        if (b) {
            matchTaskLayout.setVisibility(View.VISIBLE);
        } else {
            matchTaskLayout.setVisibility(View.GONE);
        }

        if (b && remarkUserInfo != null) {
            ArrayList<TaskBean> relationTasks = remarkUserInfo.relationTasks;
            if (relationTasks != null && !relationTasks.isEmpty()) {
                int taskIndex = -1;

                for (int i = 0; i < remarkUserInfo.relationTasks.size(); i++) {
                    if (remarkUserInfo.relationTasks.get(i).isOk == 0) {
                        taskIndex = i;
                        break;
                    }
                }

                if (taskIndex == -1) {
                    taskLayout.setVisibility(View.GONE);
                    return;
                }

                taskLayout.setVisibility(View.VISIBLE);

                TaskBean taskBean = remarkUserInfo.relationTasks.get(taskIndex);

                taskText.setText("今日任务：" + taskBean.task);

                taskIntegralText.setText(String.format("+%s陪伴值", taskBean.integral));

                if (TextUtils.equals(taskBean.secondNum, "0")) {
                    taskTimeText.setText("00:00:00");
                    return;
                }
                try {
                    // Example: secondNum "3600" starts a countdown from 3600. A non-numeric value
                    // throws, is printed, and the reward button is still wired. CountDownUtil is
                    // one shared instance, cancelled in onDestroy.
                    CountDownUtil.INSTANCE.start(Integer.parseInt(taskBean.secondNum), new CountDownUtil.OnTickListener() {
                        @Override
                        public void onTick(String leftTime) {
                            if (getActivity() == null || getActivity().isFinishing())
                                return;

                            // Ticks are posted to the main thread before the text view is touched;
                            // a "0" tick shows 00:00:00.
                            getActivity().runOnUiThread(() -> {
                                if (TextUtils.equals(leftTime, "0")) {
                                    taskTimeText.setText("00:00:00");
                                } else {
                                    taskTimeText.setText(leftTime);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                giveRewardText.setOnClickListener(v -> giftViewModel.completeImTask(peerUserId, UserInfoHelper.getUserInfo(requireActivity()).getData().getId(), "" + taskBean.id));
                return;
            }
        }
        taskLayout.setVisibility(View.GONE);
    }

    /**
     * Turns app notifications off, then opens the recording sheet; cancel closes it, and finish
     * uploads and submits the recording.
     */
    public final void showRecordDialog() {
        NotificationHelper.setEnabled(BaseAppLication.getInstance(), false);
        RecordAudioDialog recordAudioDialog = RecordAudioDialog.newInstance();
        recordAudioDialog.show(getChildFragmentManager(), RecordAudioDialog.class.getSimpleName());

        recordAudioDialog.setCancelListener(() -> recordAudioDialog.dismiss());
        recordAudioDialog.setFinishListener((duration, filePath) -> uploadAndSubmitRecording(duration, filePath));
    }

    /**
     * Submits an uploaded media URL for the red pack in adventureRedId. The field names follow
     * adventureType: 2 voice with time, 3 video with time, 4 image; any other type sends only the
     * common fields. The reply reaches onTaskResult.
     */
    public final void submitTaskMedia(String url, int duration) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
        params.put("packetsId", adventureRedId);
        params.put("mediaType", adventureType);
        params.put("mobile", 2);
        if (adventureType == 2) {
            params.put("voice", url);
            params.put("voiceTime", duration);
        } else if (adventureType == 3) {
            params.put("video", url);
            params.put("videoTime", duration);
        } else if (adventureType == 4) {
            params.put("img", url);
        }
        giftViewModel.submitRedPackTask(params);
    }

    /**
     * Initialises, then runs the exchange upload; an init failure only hides the loading.
     */
    public final void initUploadExchangePic(int type, String path) {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }

            @Override
            public void initSucess() {
                super.initSucess();
                uploadExchangePic(type, path);
            }
        });
    }

    /**
     * Dismisses the shared loading dialog if one was ever created and the fragment is still
     * attached.
     */
    public void hideLoading() {
        if (getActivity() == null) {
            return;
        }
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismissSafely();
        }
    }

    /**
     * Registers for EventBus events and creates the view models before any listener that uses
     * them, then adjusts the library chat view, builds the card and phrase strip, and wires the
     * buttons.
     */
    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        initViewModels();
        chatView.ll_input_top.setVisibility(View.GONE);
        chatView.ivCommonMore.setVisibility(View.VISIBLE);
        chatView.rvShortMsg.setVisibility(View.VISIBLE);
        chatView.iv_zone.setVisibility(View.VISIBLE);
        chatView.findViewById(com.yuxin.jinyun.R.id.rv_user).setVisibility(View.GONE);
        chatView.iv_zone.setImageResource(com.yuxin.jinyun.R.drawable.im_chat_peiban);
        chatView.tv_exchange.setVisibility(View.VISIBLE);
        chatView.getTitleBar().getRightGroup().setOnClickListener(this::onOpenProfileClick);
        chatView.ivClose.setOnClickListener(this::onCloseTipClick);
        MinePersonalBean.DataBean mine = UserInfoHelper.getUserInfo(requireActivity()).getData();
        // A non-empty officialPrompt shows the tip bar with that text, then selects and focuses
        // the text view.
        if (!TextUtils.isEmpty(mine.officialPrompt)) {
            chatView.rlClose.setVisibility(View.VISIBLE);
            chatView.tvTip.setText(mine.officialPrompt);
            chatView.tvTip.setSelected(true);
            chatView.tvTip.requestFocus();
        }
        if (!TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireActivity()).getData().minGroupId)) {
            chatView.ivCircle.setVisibility(View.VISIBLE);
        }
        initUserInfoCard();
        // Reads the stored own user rows with States 1 and expects at least one. A first-row sex
        // of "2" shows two want-gift buttons, album and camera; any other value shows one button,
        // and for those users cameraSend opens the red-pack page whatever the camera flag.
        List userDataList = DatabaseHelper.getDaoSession(getActivity(), "USER_DATA_BEAN").getUserDataBeanDao().queryBuilder()
                .where(UserDataBeanDao.Properties.States.eq(1)).list();
        if (TextUtils.equals(((UserDataBean) userDataList.get(0)).getSex(), "2")) {
            chatView.iv_want_gift.setVisibility(View.VISIBLE);
            chatView.iv_want_gift_camera.setVisibility(View.VISIBLE);
            chatView.iv_want_gift.setText("心愿单");
            chatView.iv_want_gift_camera.setText("现拍");
        } else {
            chatView.iv_want_gift.setVisibility(View.VISIBLE);
            chatView.iv_want_gift.setText("现拍");
        }
        requestPermissionThen(null, null);
        // Restores the persisted send count for sex 1 users, so the pick-up and intimate
        // thresholds carry over when the chat is reopened.
        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
            sentMessageCount = SentCountHelper.getSentCount(requireContext(), chatInfo.getId());
        }
        // The library's own more-input is turned off; the custom panels open from ivCommonMore
        // instead.
        chatView.getInputLayout().disableMoreInput(true);
        chatView.btn_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActionGuard.checkProfileComplete(requireActivity())) {
                    return;
                }
                // The picked image is sent only when the peer profile is loaded and canSay allows
                // it.
                if (userInfo != null && ActionGuard.canSay(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
                    requestPermissionThen(granted -> {
                        if (granted) {
                            pickAndSendImage();
                        }
                    }, "图片");
                }
            }
        });
        chatView.btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In review mode, the send-block check is skipped and only the call check runs.
                if (AppConfig.reviewMode) {
                    if (!ActionGuard.checkVideoUploaded(requireActivity(), true)) {
                        return;
                    }
                } else {
                    if (ActionGuard.checkProfileComplete(requireActivity())) {
                        return;
                    }
                    if (!ActionGuard.checkVideoUploaded(requireActivity(), true)) {
                        return;
                    }
                }
                // canVideo decides for both call types. When the stored own sex is "2" the call
                // starts directly, otherwise checkCallStatus and then checkBalanceAndCall come
                // first. Whether the free-video flag is shown is passed to the call dialog.
                if (userInfo != null && ActionGuard.canVideo(requireActivity(), userInfo.isCanVideo, userInfo.noVideoReason)) {
                    requestPermissionThen(granted -> {
                        if (granted) {
                            boolean shown = chatView.getInputLayout().tvFreeVideoFlag.isShown();
                            CallTypeDialog.showCallDialog(requireActivity(), chatInfo, shown, new CallTypeDialog.CallActionListener() {
                                @Override
                                public void onVoiceCall() {
                                    if (!TextUtils.equals(((UserDataBean) userDataList.get(0)).getSex(), "2")) {
                                        checkCallStatus(CallMediaType.Audio);
                                    } else {
                                        ChatLauncher.INSTANCE.startAudioCall(requireActivity(), peerUserId, chatInfo.getId());
                                    }
                                }

                                @Override
                                public void onVideoCall() {
                                    if (!TextUtils.equals(((UserDataBean) userDataList.get(0)).getSex(), "2")) {
                                        checkCallStatus(CallMediaType.Video);
                                    } else {
                                        ChatLauncher.INSTANCE.startVideoCall(requireActivity(), peerUserId, chatInfo.getId());
                                    }
                                }
                            });
                        }
                    }, "音视频");
                }
            }
        });
        chatView.tvShortMsg.setOnClickListener(this::onShortMsgClick);
        chatView.btn_gift.setOnClickListener(this::onGiftButtonClick);
        chatView.iv_want_gift.setOnClickListener(this::onWantGiftClick);
        chatView.iv_want_gift_camera.setOnClickListener(this::onWantGiftCameraClick);
        chatView.getInputLayout().mSendTextButton.setOnClickListener(createSendClickListener());
        chatView.getInputLayout().onRecordListener = new InputView.OnRecordListener() {
            @Override
            public void recordSuccess(boolean isOk, String path, int duration) {
                // Voice recordings use the real-name check, then are uploaded and sent as
                // msg_voice with source 2.
                if (ActionGuard.checkRealNameVerified(requireActivity())) {
                    return;
                }
                if (userInfo != null && ActionGuard.canSay(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
                    System.out.println("record---->" + path);
                    initUploadAndSend("msg_voice", 2, path);
                }
            }
        };
        chatView.tv_exchange.setOnClickListener(this::onExchangeClick);
        chatView.iv_zone.setOnClickListener(this::onZoneClick);
        chatView.ivWChat.setOnClickListener(this::onWChatClick);
        // reviewMode also hides the top input row, the bottom more row and the intimacy entry.
        if (AppConfig.reviewMode) {
            chatView.ll_input_top.setVisibility(View.GONE);
            chatView.getInputLayout().ll_bottom_more.setVisibility(View.GONE);
            chatView.getTitleBar().llQm.setVisibility(View.GONE);
            chatView.getTitleBar().llQm.setVisibility(View.GONE);
            chatView.getTitleBar().llQm.setVisibility(View.GONE);
        } else {
            chatView.getTitleBar().llQm.setVisibility(View.VISIBLE);
        }
        initCommonPhraseStrip();
        chatView.ivCommonWords.setOnClickListener(this::onCommonWordsClick);
        chatView.ivCommonMore.setOnClickListener(this::onCustomMoreClick);
        chatView.ivCircle.setOnClickListener(this::onCircleClick);
        chatView.getTitleBar().llQm.setOnClickListener(this::onQmClick);
    }

    /**
     * Needs the lazy profile and peerUserId, otherwise nothing happens. With nanid and nvid both
     * empty, a user whose own sex is 2 gets a dialog whose confirm calls unlockGift, and others
     * get the dialog from showRechargeDialog; with either one set, the zone page opens.
     */
    public final void setAccompanyText(String text) {
        if (remarkUserInfo != null && !TextUtils.isEmpty(peerUserId)) {
            if (TextUtils.isEmpty(remarkUserInfo.nanid) && TextUtils.isEmpty(remarkUserInfo.nvid)) {
                if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 2) {
                    if (ActionGuard.checkRealNameVerified(requireActivity())) {
                        return;
                    }
                    if (userInfo != null && ActionGuard.canSay(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
                        SimpleDialog zoneInviteDialog = new SimpleDialog(requireActivity());
                        zoneInviteDialog.getBinding().tvContent.setText(text);
                        zoneInviteDialog.getBinding().tvConfirm.setOnClickListener(v -> {
                            giftViewModel.unlockGift(peerUserId, UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
                            zoneInviteDialog.getDialog().dismiss();
                        });
                        zoneInviteDialog.getDialog().show();
                    }
                    return;
                }
                showRechargeDialog(text);
            } else {
                Intent intent = new Intent(requireContext(), ZbSMZoneActivity.class);
                intent.putExtra("im_target_id", peerUserId);
                intent.putExtra("other_info", userInfo);
                startActivity(intent);
            }
        }
    }

    /**
     * Creates an IM text message whose cloud custom data is {"consume": value}, even when the
     * value is empty, and wraps it in a TextMessageBean.
     */
    public TextMessageBean buildTextMessage(String text, String consume) {
        HashMap map = new HashMap<>();
        map.put("consume", consume);
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(text);
        v2TIMMessage.setCloudCustomData(new Gson().toJson(map));
        TextMessageBean textMessageBean = new TextMessageBean();
        textMessageBean.setCommonAttribute(v2TIMMessage);
        textMessageBean.onProcessMessage(v2TIMMessage);
        return textMessageBean;
    }

    /**
     * Charges the text fee for the IM conversation: code 0 continues to sendTextMessage with the
     * same arguments, 1002 opens the recharge dialog, and other codes show the server message. The
     * reply is ignored once the page is closing.
     */
    public final void deductTextFeeAndSend(String type, int source, String content, String customContent, String money, String tip, String consume, String income) {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION).params("type", "1")
                .params("txCode", "" + chatInfo.getId())).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (isAdded() && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.optInt("code") == 0) {
                            sendTextMessage(type, source, content, customContent, money, tip, consume, income);
                        } else if (object.optInt("code") == 1002) {
                            RechargeDialog rechargeDialog = new RechargeDialog(getActivity());
                            rechargeDialog.setPayCallback(new RechargeDialog.PayCallback() {
                                @Override
                                public void onPaySuccess() {
                                }
                            });
                            rechargeDialog.getDialog().show();
                        } else {
                            ToastUtil.toastShortMessage(object.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Same fee request as deductTextFeeAndSend, but code 0 runs the callback only for type
     * msg_custom_exchange_pic; any other type is charged with no follow-up.
     */
    public final void deductFeeThen(String type, FeeCallback callback) {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION).params("type", "1")
                .params("txCode", "" + chatInfo.getId())).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (isAdded() && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.optInt("code") == 0) {
                            if (type.equals("msg_custom_exchange_pic")) {
                                callback.onDeducted();
                            }
                        } else if (object.optInt("code") == 1002) {
                            RechargeDialog rechargeDialog = new RechargeDialog(getActivity());
                            rechargeDialog.setPayCallback(new RechargeDialog.PayCallback() {
                                @Override
                                public void onPaySuccess() {
                                }
                            });
                            rechargeDialog.getDialog().show();
                        } else {
                            ToastUtil.toastShortMessage(object.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared current-chat id, stops receiving events and the task countdown, and
        // releases the player.
        ChatState.chatUserId = "";
        EventBus.getDefault().unregister(this);
        CountDownUtil.INSTANCE.cancel();
        ExoPlayer player = exoPlayer;
        if (player != null) {
            player.release();
            exoPlayer = null;
        }
    }

    /**
     * Both peer profiles reload on every resume; the phrases reload only after the add page was
     * opened.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshMessageState();
        if (isNeedRefresh) {
            loadExpressions();
        }
    }

    /**
     * The player follows the fragment's visible state: it plays on start and pauses on stop.
     */
    @Override
    public void onStart() {
        super.onStart();
        Player player = exoPlayer;
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Player player = exoPlayer;
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Goes through EventBus, so the tap ends in the UserIconClickEvent handler carrying only the
     * self flag.
     */
    @Override
    public void onUserIconClicked(View view, TUIMessageBean messageBean) {
        EventBus.getDefault().post(new UserIconClickEvent(messageBean.isSelf()));
    }

    /**
     * Fetches the balance and shows the recharge dialog instead of calling when it is short.
     * Example: videoPrice 50, diamonds 30 and freetime 0 block a video call, while freetime 1 lets
     * it through; voice ignores free time and blocks whenever voicePrice exceeds diamonds. A
     * started call adds the IM id to Accost_Group_List.
     */
    public final void checkBalanceAndCall(CallMediaType type) {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_GETBALANCE).accessToken(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (isAdded() && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                            try {
                                JSONObject object = new JSONObject(response);
                                if (object.optInt("code") == 0) {
                                    JSONObject data = object.optJSONObject("data");
                                    int diamonds = data.getInt("diamonds");
                                    int freeTime = data.optInt("freetime");
                                    if (TextUtils.equals(type.name(), CallMediaType.Video.name())) {
                                        if (videoPrice > diamonds && freeTime <= 0) {
                                            RechargeDialog rechargeDialog = new RechargeDialog(getActivity());
                                            rechargeDialog.setPayCallback(new RechargeDialog.PayCallback() {
                                                @Override
                                                public void onPaySuccess() {
                                                }
                                            });
                                            rechargeDialog.getDialog().show();
                                            return;
                                        }
                                    } else if (voicePrice > diamonds) {
                                        RechargeDialog rechargeDialog = new RechargeDialog(getActivity());
                                        rechargeDialog.setPayCallback(new RechargeDialog.PayCallback() {
                                            @Override
                                            public void onPaySuccess() {
                                            }
                                        });
                                        rechargeDialog.getDialog().show();
                                        return;
                                    }
                                    if (type == CallMediaType.Video) {
                                        ChatLauncher.INSTANCE.startVideoCall(requireActivity(), peerUserId, chatInfo.getId());
                                    } else {
                                        ChatLauncher.INSTANCE.startAudioCall(requireActivity(), peerUserId, chatInfo.getId());
                                    }
                                    BlackListHelper.addToList("Accost_Group_List", chatInfo.getId());
                                } else {
                                    ToastUtil.toastShortMessage(object.optString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * Stores the peer's intimacy level and the own sex flag in shared state on every profile load.
     * Only the first load redraws the message list and, for a level above 0, may post a level tip.
     */
    public void applyIntimacyLevel() {
        System.out.println("level---- " + userInfo.goddessLevel);
        IntimacyLevelHelper.setLevel(userInfo.diaIntimacyLevel);
        ChatState.isFemale = UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 2;
        if (!isFirstLoad) {
            return;
        }
        if (chatView != null) {
            if (chatView.mAdapter != null) {
                chatView.mAdapter.notifyDataSetChanged();
            }
        }
        isFirstLoad = false;
        int diaIntimacyLevel = userInfo.diaIntimacyLevel;
        if (diaIntimacyLevel == 0) {
            return;
        }
        String tip = String.format("亲密等级%s,%s", diaIntimacyLevel,
                IntimacyLevelHelper.getLevelName(userInfo.diaIntimacyLevel));
        // 没有提示消息或上次提示已超过一天时重新发送
        ChatMessageHelper.getLastTipMessage(chatInfo.getId(), new ChatMessageHelper.OnMessageLoaded() {
            @Override
            public void onLoaded(V2TIMMessage message) {
                new V2TIMMessage();
                if (message == null) {
                    ChatMessageHelper.sendTipMessage(chatInfo, ((MJChatActivity) requireActivity()).chatPresenter, tip, "");
                } else {
                    // The timestamp is in seconds: a last tip 90000 s old is sent again, one 3600
                    // s old is not.
                    long timestamp = message.getTimestamp();
                    if (System.currentTimeMillis() / 1000L - timestamp >= 86400L) {
                        ChatMessageHelper.sendTipMessage(chatInfo, ((MJChatActivity) requireActivity()).chatPresenter, tip, "");
                    }
                }
            }
        });
    }

    /**
     * Invokes the callback with true straight away when one is given; no permission prompt is made
     * here.
     */
    public final void requestPermissionThen(BooleanCallback callback, String scene) {
        if (callback != null) {
            callback.onResult(true);
        }
    }

    /**
     * Same checks as the exchange dialog plus a double-tap filter. A user whose own sex is 2 opens
     * the want-gift sheet with the camera flag; others open the red-pack page, where the flag has
     * no effect.
     */
    public final void cameraSend(boolean isCamera) {
        if (ActionGuard.checkRealNameVerified(requireActivity())) {
            return;
        }
        if (userInfo != null && ActionGuard.canSay(requireActivity(), userInfo.isCanSay, userInfo.noSayReason) && !DoubleUtils.isFastDoubleClick()) {
            requestPermissionThen(granted -> {
                if (granted) {
                    if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 2) {
                        showWantGiftDialog(isCamera);
                    } else {
                        openCreateRedPack();
                    }
                }
            }, "现拍");
        }
    }

    /**
     * Builds a new exchange dialog on each call and stores it in exchangeDialog. The photo tap
     * opens the camera as 10001; submit needs both a photo path and text, then shows loading and
     * compresses and uploads as 10001.
     */
    public final void showExchangeDialog() {
        if (ActionGuard.checkRealNameVerified(requireActivity())) {
            return;
        }
        if (userInfo != null && ActionGuard.canSay(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
            requestPermissionThen(granted -> {
                if (granted) {
                    (exchangeDialog = new TextDialog((AppCompatActivity) requireActivity())).getDialog().show();
                    exchangeDialog.getBinding().ivPhoto.setOnClickListener(v -> openCameraForExchange(10001, exchangeDialog));
                    exchangeDialog.getBinding().tvSubmit.setOnClickListener(v -> {
                        if (TextUtils.isEmpty(exchangeDialog.getText())) {
                            ToastUtils.showToast("请拍张照片");
                            return;
                        }
                        if (TextUtils.isEmpty(exchangeDialog.getBinding().etContent.getText().toString())) {
                            ToastUtils.showToast("请输入内容");
                            return;
                        }
                        showLoading();
                        compressAndUpload(10001, exchangeDialog.getText());
                    });
                }
            }, "拍照交换");
        }
    }

    /**
     * Sends the own circle invite after the real-name and canSay checks.
     */
    public final void inviteToMiniCircle() {
        if (ActionGuard.checkRealNameVerified(requireActivity())) {
            return;
        }
        if (userInfo != null && ActionGuard.canSay(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
            sendMiniCircleMessage();
        }
    }

    /**
     * Luban leaves files under 200 KB as they are, and on a compression error the original path is
     * uploaded, so the exchange still goes ahead. Nothing happens when the fragment is detached.
     */
    public final void compressAndUpload(int type, String path) {
        Context context = getContext();
        if (context != null && isAdded()) {
            Luban.with(context).load(new File(path)).ignoreBy(200).setCompressListener(new OnCompressListener() {
                @Override
                public void onError(Throwable e) {
                    initUploadExchangePic(type, path);
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    initUploadExchangePic(type, file.getAbsolutePath());
                }
            }).launch();
        }
    }

    /**
     * Like compressAndUpload, but hands the path to a callback and drops the result if the
     * fragment detached while compressing.
     */
    public final void compressImage(String path, PathCallback callback) {
        Context context = getContext();
        if (context != null && isAdded()) {
            Luban.with(context).load(new File(path)).ignoreBy(200).setCompressListener(new OnCompressListener() {
                @Override
                public void onError(Throwable e) {
                    if (!isAdded()) {
                        return;
                    }
                    callback.onPath(path);
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    if (!isAdded()) {
                        return;
                    }
                    callback.onPath(file.getAbsolutePath());
                }
            }).launch();
        }
    }

    /**
     * The result comes back to redPackLauncher, which sends the red-pack message.
     */
    public final void openCreateRedPack() {
        redPackLauncher.launch(new Intent(requireContext(), CreateRedPackActivity.class));
    }

    /**
     * A successful delete reloads the phrase list.
     */
    public final void deleteExpressionRequest(String id) {
        EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSDEL).params("id", "" + id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (isAdded() && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.optInt("code") == 0) {
                                    loadExpressions();
                                    ToastUtil.toastShortMessage("删除成功");
                                } else {
                                    ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * The flag is cleared before the request, so a failed load is not retried on the next resume.
     * An empty list hides the phrase strip and a non-empty one shows it.
     */
    public final void loadExpressions() {
        isNeedRefresh = false;
        EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSLIST)
                .params("sex", "" + UserInfoHelper.getUserInfo(requireActivity()).getData().getSex()).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (!isAdded()) {
                    return;
                }
                if (requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }

                try {
                    if (new JSONObject(response).optInt("code") == 0) {
                        CommonWord commonWord = new Gson().fromJson(response, CommonWord.class);
                        shortMsgList.clear();
                        shortMsgList.addAll(commonWord.getData());
                        shortMsgAdapter.notifyDataSetChanged();
                        if (shortMsgList.isEmpty()) {
                            chatView.rvShortMsg.setVisibility(View.GONE);
                        } else {
                            chatView.rvShortMsg.setVisibility(View.VISIBLE);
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

    /**
     * Result hook passed to requestPermissionThen.
     */
    public interface BooleanCallback {
        void onResult(boolean value);
    }

    /**
     * Upload outcome: failure after a failed init or upload, success with the uploaded URL.
     */
    public interface UploadCallback {
        void failure();

        void success(String url);
    }

    /**
     * Run by deductFeeThen after a successful charge.
     */
    public interface FeeCallback {
        void onDeducted();
    }

    /**
     * Receives the compressed file path, or the original path when compression failed.
     */
    public interface PathCallback {
        void onPath(String path);
    }
}
