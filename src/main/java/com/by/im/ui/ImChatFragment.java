/*
 * Runs a one-to-one chat page on top of the chat kit's C2C fragment. It answers EventBus events
 * for red-pack adventures, gifts, photo exchanges, short texts, zones, calls, profile taps and
 * circles. Each handler shows the shared loading dialog and calls a view model or HTTP endpoint,
 * and a LiveData observer or the HTTP callback then closes the dialog through hideLoading, which
 * toasts a failure's message. initView registers for events and wires the observers, and
 * onDestroyView unregisters. The other user's info, filled once it loads, and the exchange message
 * saved before the camera opens are state that later callbacks read.
 */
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


import bus.EventBusHelper;

import callback.UploadInitCallback;

import app.videocall.ChatLauncher;

import badge.LevelBadgeHelper;

import com.bumptech.glide.Glide;
import com.by.wishpost.CallTypeDialog;
import com.by.wishpost.IMCustomImageView;
import com.by.wishpost.IMCustomMoreView;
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
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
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
import com.torteren.secondmoveliveproject.dialog.SameSexDialog;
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

import events.GiftEvent;
import events.GiftSentEvent;
import events.UserIconClickEvent;

import app.store.FreeChatState;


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


import com.zhihu.matisse.Matisse;

import navigation.RouteNavigator;

import toast.ToastUtil2;

import reflect.TypeReference;

import upload.UploadManager;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;

import viewmodel.ChatViewModel;
import viewmodel.CircleViewModel;
import viewmodel.OtherUserViewModel;
import viewmodel.UserViewModel;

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
        // Stores the event's type and red-pack id in fields, then asks the view model for the
        // pack's info. The loading dialog stays up until the getRedPackInfo observer set in
        // initView calls hideLoading.
        showLoading();
        adventureType = event.type;
        redPackId = event.redId;
        HashMap<String, Object> map = new HashMap<>();
        // requireActivity throws when the fragment is detached. Events arrive only between
        // initView and onDestroyView, while the fragment is registered.
        map.put("userId", UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
        map.put("packetsId", event.redId);
        adventureViewModel.fetchRedPackInfo(map);
    }

    /**
     * One dialog per fragment, created on first use with the activity present at that moment and
     * reused by every later request.
     */
    public LoadingDialog loadingDialog;

    /**
     * Returns without showing anything when the fragment has no activity, so callbacks that reach
     * this after detaching don't create a dialog.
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
     * Same as showLoading(), but sets the text on the shared dialog before showing it.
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
        // Keeps the adventure message the event refers to, then sends the accept or refuse choice.
        // The pack id comes from the message and the task id is sent as mediaId. The event itself
        // is passed to the view model too, and the reply reaches the getModifyRedPackStatus
        // observer.
        currentAdventureMessage = event.bean;
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
        map.put("packetId", event.bean.getRedPackId());
        map.put("mediaId", event.bean.getTaskId());
        map.put("isAgree", event.isAgree);
        adventureViewModel.modifyRedPackStatus(map, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageSendGiftsEven event) {
        // Forwards to sendGiftMessage, which buys the gift and posts it into the chat.
        sendGiftMessage(event.userid, event.bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageUnlockAdventureEvent event) {
        UnlockConfirmDialogHolder.unused();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExchangePicEvent event) {
        // Both the IM message and its parsed payload are saved before the camera opens, because
        // answerExchange reads them only after the photo has uploaded. Type 10002 picks the answer
        // path, and no dialog is passed since an answer carries no text.
        exchangeMessage = event.data;
        exchangePicMessage = event.bean;
        pickExchangeImage(10002, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendPickUpEvent event) {
        // Drops an event that DoubleUtils judges a fast repeat, so one tap doesn't send the same
        // text twice.
        if (!DoubleUtils.isFastDoubleClick()) {
            // Sent with source 1. sendTextMessage checks with the server before the text goes out.
            sendTextMessage("msg_text_short", 1, event.content);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenZoneEvent event) {
        // Either opens the other user's zone page or shows the companion text; see
        // fetchAccompanyText.
        fetchAccompanyText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreeVideoCallEvent event) {
        // Ignores the event if the fragment is detached or its activity is finishing or destroyed,
        // since the call would be started from that activity.
        if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
            return;
        }
        // otherUserId is empty until the user-info observer has run, so a call requested before
        // the profile loads is dropped without notice.
        if (TextUtils.isEmpty(otherUserId)) {
            return;
        }
        // Checks whether the other user accepts video calls before starting one.
        checkCallStatus(CallMediaType.Video);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserIconClickEvent event) {
        // isSelf picks whose profile opens: the other user by their app id, or the current user by
        // their own id turned into a string.
        if (!event.isSelf) {
            RouteNavigator.openPersonalDetails(otherUserId, "other");
        } else {
            RouteNavigator.openPersonalDetails("" + UserInfoHelper.getUserInfo(requireActivity()).getData().getId(), "self");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageMinCircleEvent event) {
        // Loads the circle with the user's own id as a string. The circleDetail observer hides the
        // dialog and opens the page.
        showLoading();
        circleViewModel.loadCircleDetail("" + UserInfoHelper.getUserInfo(requireActivity()).getData().getId(), event.circleId);
    }

    // The members below are what the handlers above and ChatActivity use; the rest of the
    // fragment's body is not in the tree.

    public int adventureType;
    /**
     * Red-pack id of the last CrazyAdventureEvent, set together with adventureType.
     */
    public String redPackId;
    /**
     * The adventure message of the last status change, set before the modify request is sent.
     */
    public ImCrazyAdventureManMessage currentAdventureMessage;
    /**
     * The received exchange IM message whose cloud custom data answerExchange rewrites. It is set
     * by the ExchangePicEvent handler.
     */
    public V2TIMMessage exchangeMessage;
    /**
     * Parsed payload of exchangeMessage. answerExchange marks it answered and serializes it back
     * into the message.
     */
    public ImExchangePicMessage exchangePicMessage;
    /** The other user's app id (their IM id is chatInfo.getId()), known once their info loads. */
    public String otherUserId;
    /**
     * Set only by the user-info observer on status 0 with data present, so a failed reload keeps
     * the previous value.
     */
    public UserInfoBean.DataBean otherUser;
    /**
     * The view models live as long as the fragment, but their LiveData is observed with the view's
     * lifecycle owner. Observers therefore drop when the view is destroyed and are added again by
     * the next initView.
     */
    public ChatViewModel adventureViewModel = new ChatViewModel();
    public CircleViewModel circleViewModel = new CircleViewModel();
    public OtherUserViewModel otherUserViewModel = new OtherUserViewModel();

    /** The handlers above receive EventBus events while the view exists. */
    @Override
    protected void initView() {
        // onDestroyView unregisters, so initView can run again for a new view. The check keeps the
        // fragment from being registered twice.
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this);
        }
        otherUserViewModel.getUserInfoResult().observe(getViewLifecycleOwner(), bean -> {
            // Only a successful reply with data updates the fields. The id becomes a string by
            // concatenation, so id 42 gives "42".
            if (bean.status == 0 && bean.data != null) {
                otherUser = bean.data;
                otherUserId = "" + bean.data.getId();
            }
        });
        // Both red-pack replies only close the dialog; a status other than 0 toasts the server's
        // message.
        adventureViewModel.getRedPackInfo().observe(getViewLifecycleOwner(), bean -> hideLoading(bean.msg, bean.status));
        adventureViewModel.getModifyRedPackStatus().observe(getViewLifecycleOwner(), bean -> hideLoading(bean.msg, bean.status));
        // A circle the user is in (isJoin 2) opens its page, any other its join page.
        circleViewModel.getCircleDetail().observe(getViewLifecycleOwner(), bean -> {
            // Circle replies carry their result in code rather than status.
            hideLoading(bean.msg, bean.code);
            if (bean.code == 0 && bean.data != null) {
                // For example, isJoin 2 opens CircleDetailActivity, while isJoin 1 or any other
                // value opens CircleJoinActivity. Either way the id goes as a string extra.
                Class<?> page = bean.data.isJoin == 2 ? CircleDetailActivity.class : CircleJoinActivity.class;
                startActivity(new Intent(requireActivity(), page).putExtra("circle_id", "" + bean.data.id));
            }
        });
        // Called last so the user-info observer is already attached when the reply arrives.
        refreshFriendState();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so no handler runs getPresenter or view code
        // afterwards.
        EventBusHelper.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** Hides the loading dialog; a failed reply (code not 0) shows its message. */
    private void hideLoading(String msg, int code) {
        // The dialog may never have been created if no request ran.
        if (loadingDialog != null) {
            loadingDialog.dismissSafely();
        }
        // A toast needs both a failure code and a message. hideLoading(null, 0) only closes the
        // dialog, and hideLoading("x", -1) also toasts "x".
        if (code != 0 && !TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
    }

    /** The other user's info, or null until it has loaded. */
    public UserInfoBean.DataBean getOtherUser() {
        return otherUser;
    }

    /** Reloads the other user's info (relation and intimacy with the user included). */
    public void refreshFriendState() {
        // Does nothing without chatInfo. The request uses the IM id, and the reply reaches the
        // getUserInfoResult observer, which sets otherUser and otherUserId.
        if (chatInfo != null) {
            otherUserViewModel.loadAppUserInfo(chatInfo.getId());
        }
    }

    /**
     * Buys one of the wanted gift for userid (APP_1v1songli) and sends it into the chat as a
     * "chat-gift" message; the money charged goes into the message only for a sender of sex 1.
     */
    private void sendGiftMessage(String userid, ImWantGiftMessage wantGift) {
        HttpParams params = new HttpParams();
        // Every parameter is sent as a string. The count is fixed at one, matching the "1" written
        // into the gift message below.
        params.put("userid", "" + userid);
        params.put("giftid", "" + wantGift.getGiftsId());
        params.put("giftnumid", "1");
        showLoading("发送中");
        EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli).accessToken(true).params(params).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // -1 forces the failure path so the exception's message is toasted.
                        hideLoading(e.getMessage(), -1);
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Stops if the fragment left its activity while the request ran, since
                        // requireActivity below would throw.
                        if (!isAdded()) {
                            return;
                        }
                        // The TypeReference keeps the generic type, so Gson fills data as
                        // ImMessageMoney rather than a map.
                        BaseWrapperBean<ImMessageMoney> reply = new Gson().fromJson(response,
                                new TypeReference<BaseWrapperBean<ImMessageMoney>>() {
                                }.getType());
                        // Closes the dialog first; a non-zero code also toasts the reply's message
                        // and ends the send.
                        hideLoading(reply.msg, reply.code);
                        if (reply.code != 0) {
                            return;
                        }
                        ImGiftMessage gift = new ImGiftMessage();
                        gift.setImg("" + wantGift.getImg());
                        // The type marker, the empty text and the empty uuid are fixed values of
                        // every gift sent this way.
                        gift.setType("@@@@@***");
                        gift.setGiftsName("" + wantGift.getGiftsName());
                        gift.setText("");
                        gift.setGiftsNum("1");
                        gift.setUuid("");
                        gift.setGiftsId("" + wantGift.getGiftsId());
                        gift.setGiftsPrice("" + wantGift.getGiftsPrice());
                        gift.setSvgaUrl("" + wantGift.getSvgaUrl());
                        // Money is set only for a sender of sex 1 with data in the reply;
                        // otherwise the field is left unset.
                        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1 && reply.data != null) {
                            gift.setMoney(reply.data.money);
                        }
                        String message = new Gson().toJson(gift);
                        // The same JSON serves as the custom message's description and, as bytes
                        // in the platform's default charset, its payload.
                        getPresenter().sendMessage(ChatMessageBuilder.buildCustomMessage(message, "chat-gift", message.getBytes()),
                                false, false, new IUIKitCallback<TUIMessageBean>() {
                                    @Override
                                    public void onSuccess(TUIMessageBean data) {
                                        // Only onSuccess is overridden, so the GiftEvent with the
                                        // conversation id and the animation URL is posted only
                                        // after the IM send succeeds.
                                        EventBusHelper.getDefault().post(new GiftEvent(chatInfo.getId(), gift.getSvgaUrl(), false));
                                    }
                                });
                    }
                });
    }

    /**
     * Takes a photo for a photo exchange and uploads it. requestType 10002 answers the received
     * exchange (exchangeMessage, exchangePicMessage): the message is marked answered (state 1) with
     * this photo. Any other type sends a new "chat-exchange" request with the dialog's text.
     */
    private void pickExchangeImage(int requestType, TextDialog dialog) {
        // Opens the camera for a still image only; nothing happens on cancel.
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // An empty result means no photo was taken, so no upload starts.
                if (result.isEmpty()) {
                    return;
                }
                LocalMedia media = result.get(0);
                // Uses the compressed file when the selector made one and falls back to the real
                // path otherwise.
                String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getRealPath();
                showLoading();
                // Uploads under the "image/" prefix. success receives the file's URL, which is
                // what goes into the messages.
                UploadManager.getInstance().upload("image/", path, new UploadManager.UploadListener() {
                    @Override
                    public void success(@NonNull String url) {
                        // Code 0 closes the dialog without a toast.
                        hideLoading(null, 0);
                        if (requestType == 10002) {
                            answerExchange(url);
                        } else {
                            sendExchange(url, dialog);
                        }
                    }

                    @Override
                    public void failure() {
                        // A failed upload closes the dialog and toasts a fixed message. Nothing is
                        // sent and the exchange fields stay as they were.
                        hideLoading("上传失败", -1);
                    }

                    @Override
                    public void progress(int progress) {
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Needs exchangeMessage and exchangePicMessage to be set beforehand, which the
     * ExchangePicEvent handler does. It marks the payload answered (state 1, real response 1) with
     * the new photo URL, writes it back as cloud custom data and asks the IM SDK to modify the
     * stored message.
     */
    private void answerExchange(String url) {
        exchangePicMessage.setState(1);
        exchangePicMessage.setIsRealResponse(1);
        exchangePicMessage.setReceivedExchangeUrl(url);
        exchangeMessage.setCloudCustomData(new Gson().toJson(exchangePicMessage));
        V2TIMManager.getMessageManager().modifyMessage(exchangeMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int code, String desc, V2TIMMessage message) {
                // A non-zero result toasts the SDK's description, or a fixed text when that is
                // empty.
                if (code != 0) {
                    ToastUtils.showToast(TextUtils.isEmpty(desc) ? "发送失败" : desc);
                }
            }
        });
    }

    private void sendExchange(String url, TextDialog dialog) {
        // The request is built from the current user's profile. The receiver is the conversation's
        // IM id, not the app id.
        MinePersonalBean.DataBean me = UserInfoHelper.getUserInfo(requireActivity()).getData();
        ImExchangePicMessage picMessage = new ImExchangePicMessage();
        // Without a dialog the request carries empty text.
        picMessage.setContent(dialog != null ? dialog.getText() : "");
        picMessage.setSendUserID(me.getUsercode());
        picMessage.setSendNick(me.getNick());
        picMessage.setSendIcon(me.getPic());
        picMessage.setSendExchangeUrl(url);
        picMessage.setReceiverID(chatInfo.getId());
        picMessage.setIsReal(1);
        String message = new Gson().toJson(picMessage);
        // Sent as a "chat-exchange" custom message whose description and payload are the same
        // JSON. No callback method is overridden, so the result isn't handled here.
        getPresenter().sendMessage(ChatMessageBuilder.buildCustomMessage(message, "chat-exchange", message.getBytes()),
                false, false, new IUIKitCallback<TUIMessageBean>() {
                });
        // The dialog closes as soon as the send is requested, without waiting for its outcome.
        if (dialog != null) {
            dialog.getDialog().dismiss();
        }
    }

    /**
     * Records the message with the server (type is the message kind, source where it came from)
     * and sends the text when the server allows it (code 0, or 1006 with a notice shown);
     * otherwise shows the server's message.
     */
    private void sendTextMessage(String type, int source, String content) {
        // The source is what goes under "type". otherId is concatenated, so before the other
        // user's info loads it becomes the string "null".
        EasyHttp.post(BaseNetWorkAllApi.APP_RECORD_CHAT_NEW_1006).params("type", "" + source)
                .params("otherId", "" + otherUserId).params("content", content).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (!isAdded()) {
                    return;
                }
                // A reply that isn't JSON ends the send silently: the text is not sent.
                JSONObject object;
                try {
                    object = new JSONObject(response);
                } catch (JSONException e) {
                    return;
                }
                int code = object.optInt("code");
                String msg = object.optString("msg");
                // For example, code 0 sends without a toast, 1006 toasts the message and still
                // sends, and any other code such as 500 only toasts.
                if (code != 0 && code != 1006) {
                    ToastUtils.showToast(msg);
                    return;
                }
                if (code == 1006 && !TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(msg);
                }
                // The same content the server recorded goes out as a plain text message.
                getPresenter().sendMessage(ChatMessageBuilder.buildTextMessage(content), false, false,
                        new IUIKitCallback<TUIMessageBean>() {
                        });
            }

            @Override
            public void onError(ApiException e) {
                // Network or API failure: nothing is sent, and the error text (or a fixed
                // fallback) is toasted.
                ToastUtils.showToast(TextUtils.isEmpty(e.getMessage()) ? "发送失败" : e.getMessage());
            }
        });
    }

    /**
     * Fetches the companion text (system config "accompany_text": "man" for a user of sex 1,
     * "woman" for the others) and shows it; when the other user has a zone (nanid or nvid), their
     * zone page opens instead.
     */
    private void fetchAccompanyText() {
        // Either id being non-empty counts as having a zone. The zone page gets both the app id
        // and the full info bean, and no request is made.
        if (otherUser != null && (!TextUtils.isEmpty(otherUser.nanid) || !TextUtils.isEmpty(otherUser.nvid))) {
            startActivity(new Intent(requireContext(), ZbSMZoneActivity.class)
                    .putExtra("im_target_id", otherUserId).putExtra("other_info", otherUser));
            return;
        }
        // Reached when the other user has no zone or their info hasn't loaded yet.
        showLoading("加载中...");
        EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG).params("key", "accompany_text").accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading(e.getMessage(), -1);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (!isAdded()) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            // Closes the dialog and toasts the message when code isn't 0.
                            hideLoading(object.optString("msg"), object.optInt("code"));
                            if (object.optInt("code") == 0) {
                                // org.json's getString accepts a nested object as well as a
                                // string, so data is parsed whether it arrives as a JSON string or
                                // an object.
                                JSONObject texts = new JSONObject(object.getString("data"));
                                boolean man = UserInfoHelper.getUserInfo(requireContext()).getData().getSex() == 1;
                                // A missing key gives an empty string, which is still passed to
                                // the toast.
                                ToastUtils.showToast(texts.optString(man ? "man" : "woman"));
                            }
                        } catch (JSONException e) {
                            // A malformed reply only closes the dialog, with no toast.
                            hideLoading(null, 0);
                        }
                    }
                });
    }

    /**
     * Starts a call of the given type with the other user when they accept such calls
     * (APP_USERCHATSTATUS voiceStatus / videoStatus "1").
     */
    private void checkCallStatus(CallMediaType type) {
        // The check uses the IM id, while the call below is started with both the app id and the
        // IM id.
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS).params("toUserId", chatInfo.getId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (!isAdded()) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            // A refused query toasts the server's message and starts no call.
                            if (object.optInt("code") != 0) {
                                ToastUtil.toastShortMessage(object.optString("msg"));
                                return;
                            }
                            // getJSONObject throws when data is missing. The catch below then only
                            // prints the trace, and the user sees nothing.
                            JSONObject data = object.getJSONObject("data");
                            boolean video = type == CallMediaType.Video;
                            // Only the string "1" counts; optString turns a numeric 1 into "1"
                            // too. "0", or a missing key giving "", shows the not-enabled toast
                            // for that call type.
                            if (!"1".equals(data.optString(video ? "videoStatus" : "voiceStatus"))) {
                                ToastUtil.toastShortMessage(video ? "对方未开通视频通话" : "对方未开通语音通话");
                            } else if (video) {
                                ChatLauncher.startVideoCall(requireActivity(), otherUserId, chatInfo.getId());
                            } else {
                                ChatLauncher.startAudioCall(requireActivity(), otherUserId, chatInfo.getId());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.toastShortMessage(TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage());
                    }
                });
    }

    /** Unlocking an adventure needs nothing here: the message view handles it. */
    private static class UnlockConfirmDialogHolder {
        static void unused() {
        }
    }
}
