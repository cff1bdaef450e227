/*
 * Group-chat screen on top of the TUIKit group chat fragment that sends most content as custom
 * messages: typed and preset text, voice, images, gifts, red packets, adventure tasks, mini-circle
 * invites and picture exchanges. User taps and EventBus events from message views either send a
 * message at once or start a request through a view model. The LiveData results are observed in
 * bindViewModels and routed to handlers that open screens, send follow-up messages or rewrite a
 * stored message's custom data with modifyMessage. A trigger and its later result share mutable
 * fields (redPackId, redPackType, senderId, redPackTuiMessage, selectedMessage, anchorView,
 * exchangeMessage), so a second trigger before the first result arrives overwrites them. Media
 * goes through compression, then UploadManager init, then upload, then send.
 */
package com.by.im.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GroupUserAdapter;

import bus.EventBusHelper;

import callback.UploadInitCallback;

import app.matchui.CoverLoader;
import app.matchui.ImageLoader;
import app.matchui.ToastUtils;

import permission.PermissionHelper;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

import com.blankj.utilcode.util.SizeUtils;
import com.by.wishpost.CommonWordsDialog;
import com.by.wishpost.IMCustomImageView;
import com.by.wishpost.IMCustomMoreView;
import com.by.im.event.CrazyAdventureEvent;
import com.by.im.event.CrazyAdventureModifyStatusEvent;
import com.by.im.event.ExchangePicEvent;
import com.by.im.event.GroupRedPackEvent;
import com.by.im.event.MessageMinCircleEvent;
import com.by.im.event.MessageSendGiftsEven;
import com.by.im.event.MessageUnlockAdventureEvent;
import com.by.im.event.SendPickUpEvent;
import com.by.im.message.ImCSImageMessage;
import com.by.im.message.ImCrazyAdventureManMessage;
import com.by.im.message.ImCrazyAdventureMessage;
import com.by.im.message.ImExchangePicMessage;
import com.by.im.message.ImGiftMessage;
import com.by.im.message.ImMiniCircleMessage;
import com.by.im.message.ImRedPackMessage;
import com.by.im.message.ImTipMessage;
import com.by.im.message.ImWantGiftMessage;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.group.GroupJoinActivity;
import com.torteren.secondmoveliveproject.activity.group.GroupSettingActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean;
import com.torteren.secondmoveliveproject.bean.CustomImageBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.ImMessageMoney;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean;
import com.torteren.secondmoveliveproject.bean.RedPackTaskBean;
import com.torteren.secondmoveliveproject.bean.UserInfoBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;
import com.torteren.secondmoveliveproject.bean.group.GroupMember;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.dialog.MessageDialog;
import com.torteren.secondmoveliveproject.dialog.RedPackDialog;
import com.torteren.secondmoveliveproject.dialog.StringListDialog;
import com.torteren.secondmoveliveproject.dialog.TextDialog;
import com.torteren.secondmoveliveproject.dialog.TitleContentDialog;
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialog;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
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
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.component.audio.AudioRecorder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.yuxin.jinyun.R;

import contract.ActivityPickContract;

import events.GiftEvent;

import room.gift.ChatActionDialog;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionAction;
import permission.PermissionRequest;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import reflect.TypeReference;

import settings.SoundSettings;

import toast.ToastUtil2;

import upload.UploadManager;

import viewmodel.ChatViewModel;
import viewmodel.Circle2ViewModel;
import viewmodel.CircleViewModel;
import viewmodel.CrowdHomeViewModel;
import viewmodel.OtherUserViewModel;
import viewmodel.RedPackViewModel;

public class ImGroupChatFragment extends TUIGroupChatFragment {
    /**
     * Created in bindViewModels; its task-complete LiveData is observed and routed to
     * handleSimpleResult.
     */
    public ChatViewModel groupChatApi;
    /**
     * Received exchange message set by an ExchangePicEvent; uploadExchangePic rewrites its cloud
     * custom data in the 10002 flow.
     */
    public V2TIMMessage exchangeMessage;
    /**
     * Dialog for an outgoing picture exchange; its text holds the picked photo path between the
     * photo tap and the submit tap, and uploadExchangePic reads its content field and dismisses
     * it.
     */
    public TextDialog exchangePicDialog;
    /**
     * Horizontal strip of online group members, filled by handleOnlineMembers.
     */
    public RecyclerView userListView;
    /**
     * Avatar view from the last onUserIconClicked; showUserPopup positions the popup against it,
     * so it must be set before any popup is shown.
     */
    public View anchorView;
    /**
     * Receiver chosen for a personal red pack in openRedPackActivity; the group red-pack result
     * reads it when the selected type is 2, and nothing shown here resets it.
     */
    public UserInfoBean.DataBean receiverUser;
    /**
     * Play type of the red pack last opened from an adventure or group red-pack event;
     * sendAdventureMedia uses it to choose the media fields and handleTaskResult copies it into
     * the task message.
     */
    public int redPackType;
    /**
     * Group red-pack message from the last GroupRedPackEvent, handed to RedPackDialog together
     * with redPackTuiMessage.
     */
    public ImRedPackMessage redPackMessage;
    /**
     * Red pack id and sender id from the last event; the id goes into task submissions and the
     * sender becomes the tag user of the adventure task message.
     */
    public String redPackId, senderId;
    /**
     * Launched from the "more" panel's index 4 for CreateGroupAdventureActivity; an OK result is
     * turned into a "red_pack" custom message and sent into the group.
     */
    public ActivityResultLauncher<Intent> redPackDetailLauncher = registerForActivityResult(new ActivityPickContract(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled or failed result sends nothing; an OK result is expected to
                    // carry "redId", "selectType" and "content" extras, with selectType defaulting
                    // to 0.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        String redId = data.getStringExtra("redId");
                        int selectType = data.getIntExtra("selectType", 0);
                        String content = data.getStringExtra("content");

                        // This local variable shadows the redPackMessage field, so the field keeps
                        // whatever the last GroupRedPackEvent stored.
                        ImRedPackMessage redPackMessage = new ImRedPackMessage();
                        redPackMessage.setContent(content);
                        redPackMessage.setPlayType(selectType);
                        redPackMessage.setRid(redId);

                        Gson gson = new Gson();
                        String customMsg = gson.toJson(redPackMessage);
                        // The JSON is given both as a string and as its UTF-8 bytes of the
                        // platform default charset, with "red_pack" as the tag that the message
                        // views use to pick a renderer.
                        TUIMessageBean tuiMessage = ChatMessageBuilder.buildCustomMessage(customMsg, "red_pack", customMsg.getBytes());
                        // Sending goes through GroupChatActivity's static chatPresenter.
                        // All three callbacks are empty, so a failed send gives the user no
                        // feedback.
                        GroupChatActivity.chatPresenter.sendMessage(tuiMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
                            @Override
                            public void onSuccess(TUIMessageBean data) {

                            }

                            @Override
                            public void onError(String errorDesc, int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onProgress(Object progress) {

                            }
                        });
                    }
                }
            }
    );
    /**
     * Created lazily on the first tap of the custom "more" button and reused afterwards, so its
     * click listener is bound once.
     */
    public IMCustomMoreView customMoreView;
    /**
     * Shared by group and personal red packets; openRedPackActivity chooses the mode with the
     * red_type extra and this callback turns the OK result into a "group_redPacket" message.
     */
    public ActivityResultLauncher<Intent> groupRedPackLauncher = registerForActivityResult(new ActivityPickContract(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        String redId = data.getStringExtra("redId");
                        int selectType = data.getIntExtra("selectType", 0);
                        String content = data.getStringExtra("content");

                        ImRedPackMessage redPackMessage = new ImRedPackMessage();
                        redPackMessage.setContent(content);
                        redPackMessage.setType(selectType);
                        redPackMessage.setRid(redId);

                        // Sender details come from the stored user info of the current account
                        // rather than from the result intent.
                        redPackMessage.setUserId(UserInfoHelper.getUserInfo(requireActivity()).getData().getId() + "");
                        redPackMessage.setNick(UserInfoHelper.getUserInfo(requireActivity()).getData().getNick());
                        redPackMessage.setUserIcon(UserInfoHelper.getUserInfo(requireActivity()).getData().getPic());

                        // Type 2 is the personal mode that openRedPackActivity requests with
                        // red_type 2; the receiver fields are filled only when a receiver was
                        // stored there.
                        if (selectType == 2 && receiverUser != null) {
                            redPackMessage.setReceiverID(receiverUser.getId() + "");
                            redPackMessage.setReceiverNickname(receiverUser.getNick());
                            redPackMessage.setReceiverIcon(receiverUser.getPic());
                        }

                        Gson gson = new Gson();
                        String customMsg = gson.toJson(redPackMessage);
                        TUIMessageBean tuiMessage = ChatMessageBuilder.buildCustomMessage(customMsg, "group_redPacket", customMsg.getBytes());
                        // Unlike the other sends, this one goes through the fragment's own
                        // chatView with the two-argument sendMessage.
                        chatView.sendMessage(tuiMessage, false);
                    }
                }
            }
    );
    /**
     * Single dialog shared by every loading state; created lazily by showLoading and dismissed by
     * hideLoading from many result paths.
     */
    public LoadingDialog loadingDialog;
    public IMGifsListDataBean.DataBean.GiftListBean selectedGift = null;

    /**
     * Its backing list is cleared and refilled in place by handleOnlineMembers, which then calls
     * notifyDataSetChanged.
     */
    public GroupUserAdapter userAdapter;
    public Circle2ViewModel signInApi;
    /**
     * Message whose avatar was last tapped; its sender id string keys userCache and is used by the
     * gift dialog and the outgoing exchange message.
     */
    public TUIMessageBean selectedMessage;
    public CircleViewModel circleApi;
    public OtherUserViewModel userApi;
    /**
     * User details keyed by the numeric chat id (tengxuncode), filled from loadAppUserInfo
     * results; later avatar taps on the same sender reuse the entry without a request, and nothing
     * shown here evicts entries.
     */
    public HashMap<Integer, UserInfoBean.DataBean> userCache = new HashMap<>();
    public CrowdHomeViewModel groupApi;
    /**
     * Null until the first successful handleGroupInfoResult; showGroupNotice reads it without a
     * null check, while the "more" panel's index 0 and showMoreMenu check it.
     */
    public GroupInfoBean groupInfo;
    /**
     * Makes the sign-in request run once per fragment instance, although group info is reloaded on
     * every resume.
     */
    public boolean firstLoad = true;
    public RedPackViewModel redPackApi;
    /**
     * Chat message of the red pack last opened through a GroupRedPackEvent; modifyRedPackState
     * writes the new state into it and RedPackDialog receives it.
     */
    public TUIMessageBean redPackTuiMessage;
    public IMCustomImageView customImageView;
    /**
     * Set by sendCustomImage just before the send, because sendCustomImageMessage reads its url,
     * type, width and height.
     */
    public CustomImageBean customImageBean;
    public int adventureType = -1;
    public int adventureRole = -1;
    /**
     * Decoded payload of the received exchange message; uploadExchangePic sets its state and
     * received URL before serialising it back.
     */
    public ImExchangePicMessage exchangePicMessage;

    /**
     * Builds the custom UI after the base fragment has created chatView, registers for EventBus
     * events (matched by the unregister in onDestroy) and creates the view models and their
     * observers.
     */
    @Override
    public void initView() {
        super.initView();
        EventBusHelper.getDefault().register(this);
        bindViewModels();

        // Hides the base side panel and bottom "more" row, shows a close-style icon on the title
        // bar that opens showMoreMenu, and shows the custom "more" button.
        chatView.llSide.setVisibility(View.GONE);
        chatView.ll_bottom_more.setVisibility(View.GONE);
        chatView.getTitleBar().getRightGroup().setVisibility(View.VISIBLE);
        chatView.getTitleBar().getRightIcon().setVisibility(View.VISIBLE);
        chatView.getInputLayout().more_btn_custom.setVisibility(View.VISIBLE);
        chatView.getTitleBar().setRightIcon(R.drawable.close_icon_room_rightcc);
        chatView.getTitleBar().getRightGroup().setOnClickListener(this::showMoreMenu);

        // The mini-circle button appears only when the current user owns a mini circle, since the
        // invite is built from the user's own minGroupId.
        if (!TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireActivity()).getData().minGroupId))
            chatView.ivCircle.setVisibility(View.VISIBLE);

        // Turns off the built-in "more" input so the custom panel from showCustomMorePanel takes
        // its place.
        chatView.getInputLayout().disableMoreInput(true);
        chatView.tvShortMsg.setOnClickListener(this::onShortMsgClicked);
        // Replaces the default send action so typed text goes through sendMessageByType with the
        // "msg_text" type, which can attach money data.
        chatView.getInputLayout().mSendTextButton.setOnClickListener(createSendClickListener());

        // A finished recording is uploaded and then sent as "msg_voice"; the constant 2 fills the
        // size slot, and sendMessageByType later reads the real duration from the file with
        // AudioRecorder.getDuration.
        chatView.getInputLayout().onRecordListener = new InputView.OnRecordListener() {
            @Override
            public void recordSuccess(boolean isShort, String filePath, int duration) {
                System.out.println("rec---->" + filePath);
                initSdkAndUpload("msg_voice", 2, filePath);
            }
        };

        chatView.getInputLayout().more_btn_custom.setOnClickListener(this::showCustomMorePanel);
        chatView.ivCircle.setOnClickListener(this::onMiniCircleClicked);
        //展示成员头像
        userListView = chatView.findViewById(R.id.rv_user);
        userListView.setVisibility(View.VISIBLE);
        userAdapter = new GroupUserAdapter((AppCompatActivity) requireActivity(), new ArrayList<>());
        userListView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        userListView.setAdapter(userAdapter);
    }

    /**
     * The saved "OtherSex" value (0 when unset) is passed to the common-words dialog; a picked
     * word is sent as plain text unless it comes right after another tap.
     */
    private void onShortMsgClicked(View view) {
        int sex = SharedPreferencesUtils.getInt(requireActivity(), "OtherSex", 0);
        CommonWordsDialog.showCommonWordsDialog(getContext(), sex,
                new CommonWordsDialog.OnWordSelectListener() {
                    @Override
                    public void onWordSelected(String word) {
                        if (!DoubleUtils.isFastDoubleClick())
                            sendShortMessage("msg_text_short", 1, word);
                    }
                });
    }

    @NonNull
    public final View.OnClickListener createSendClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputText = chatView.getInputLayout().getInputText().getText().toString();
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtils.showToastOnAnyThread("请输入内容");
                    return;
                }
                sendShortMessage("msg_text", 1, chatView.getInputLayout().getInputText().getText().toString());
            }
        };
    }

    /**
     * Builds the custom "more" panel once and shows it in the input area on every tap.
     */
    private void showCustomMorePanel(View view) {
        if (customMoreView == null) {
            customMoreView = new IMCustomMoreView(requireActivity());
            customMoreView.initView(requireActivity());
            customMoreView.setIClickListener(this::onCustomMoreItemClicked);
        }
        chatView.getInputLayout().showCustomMorePanel(customMoreView);
    }

    private void onMiniCircleClicked(View view) {
        sendMiniCircleInvite();
    }

    /**
     * Panel indexes: 0 opens the group's circle (join screen when isJoinGroupId is 1, detail
     * screen otherwise), 1 starts a group red pack, 2 picks a photo to send, 3 shows preset custom
     * images and 4 starts an adventure creation whose result goes to redPackDetailLauncher.
     */
    private void onCustomMoreItemClicked(int index) {
        switch (index) {
            case 0:
                // Needs groupInfo, which is loaded by onResume and stored in
                // handleGroupInfoResult.
                if (groupInfo == null)
                    break;
                if (groupInfo.isJoinGroupId == 1) {
                    Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                    intent.putExtra("circle_id", groupInfo.groupId + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                    intent.putExtra("circle_id", groupInfo.groupId + "");
                    startActivity(intent);
                }
                break;
            case 1:
                openRedPackActivity(null, true);
                break;
            case 2:
                pickCustomMedia();
                break;
            case 3:
                // The preset-image panel is created once and sends the tapped image through
                // sendCustomImage.
                if (customImageView == null) {
                    customImageView = new IMCustomImageView(requireActivity());
                    customImageView.initView(requireActivity());
                    customImageView.setIClickImageListener(bean -> sendCustomImage(bean));
                }
                chatView.getInputLayout().showCustomMorePanel(customImageView);
                break;
            case 4:
                redPackDetailLauncher.launch(new Intent(requireContext(), CreateGroupAdventureActivity.class).putExtra("im_target_Id", chatInfo.getId()));
                break;
        }
    }

    /**
     * Opens the media picker for a single item, takes the first non-empty of two path accessors,
     * compresses it and then uploads and sends it as "msg_image".
     */
    public final void pickCustomMedia() {
        PictureSelector.create(requireActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(CoverLoader.create())
                .setMaxSelectNum(1)
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        // An empty selection or a missing path sends nothing.
                        if (list.isEmpty())
                            return;
                        LocalMedia media = list.get(0);
                        String imgPath = "";
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            imgPath = media.getCompressPath();
                        } else if (!TextUtils.isEmpty(media.getRealPath())) {
                            imgPath = media.getRealPath();
                        } else if (!TextUtils.isEmpty(media.getRealPath())) {
                            imgPath = media.getRealPath();
                        }

                        if (TextUtils.isEmpty(imgPath))
                            return;

                        compressImage(imgPath, new CompressCallback() {
                            @Override
                            public void onCompressed(String result) {
                                // Receives the compressed path, or the original path when
                                // compression failed; initSdkAndUpload uploads it and then
                                // sendMessageByType builds the image message from this local path.
                                initSdkAndUpload("msg_image", 3, result);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The bean is stored first because sendCustomImageMessage reads its type and size; the chain
     * passes the URL as the path and ends in sendMessageByType with an empty money value.
     */
    private void sendCustomImage(CustomImageBean bean) {
        customImageBean = bean;
        String img = bean.url;
        sendMediaMessageInner("msg_image_custom", 3, img, img);
    }

    /**
     * With RECORD_AUDIO already granted the record dialog opens at once; otherwise an explanation
     * dialog is shown and its confirm button asks for the permission with request code 10.
     */
    public void requestRecordPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            showPickerDialog();
        } else {
            MessageDialog dialog = new MessageDialog(requireActivity());
            dialog.setTitle("语音权限使用说明")
                    .setContent("语音录制需要以下权限，便于后续使用录制相关功能");
            dialog.getDialog().show();
            dialog.getBinding().tvConfirm.setOnClickListener(v -> onRecordPermissionConfirmed(dialog, v));
        }
    }

    /**
     * The explanation dialog is dismissed before the system permission prompt appears.
     */
    private void onRecordPermissionConfirmed(MessageDialog dialog, View view) {
        dialog.getDialog().dismiss();
        PermissionHelper.requestPermissions(requireActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 10);
    }

    /**
     * Result of the refresh path started by a GroupRedPackEvent: isGet 2 opens the detail screen;
     * otherwise redState 1 opens the grab dialog, and redStates 2 and 3 store states 12 and 13 on
     * the message before opening the detail screen. Any other redState does nothing.
     */
    public final void showRedPackInfo(RedPackInfoBean data) {
        if (data.isGet() == 2) {
            Intent intent = new Intent(requireActivity(), RedPackDetailActivity.class);
            intent.putExtra("data", data);
            startActivity(intent);
        } else {
            if (data.getRedState() == 1) {
                showRedPackDialog(data);
            } else if (data.getRedState() == 2) {
                modifyRedPackState(12, data);
            } else if (data.getRedState() == 3) {
                modifyRedPackState(13, data);
            }
        }
    }

    /**
     * RedPackDialog receives both stored red-pack objects from the last GroupRedPackEvent so it
     * can act on the right message.
     */
    public final void showRedPackDialog(RedPackInfoBean data) {
        RedPackDialog redPackDialog = new RedPackDialog((AppCompatActivity) requireActivity(), data);
        redPackDialog.setCurrentMessage(redPackTuiMessage);
        redPackDialog.setGroupRedPackMessage(redPackMessage);
        redPackDialog.getDialog().show();
    }

    /**
     * Menu contents depend on groupInfo.role: every user gets the preview item, role 2 also gets
     * management and any other role gets leave; with groupInfo still null, the preview item is the
     * only entry.
     */
    private void showMoreMenu(View view) {
        StringListDialog stringListDialog = new StringListDialog(requireActivity());
        stringListDialog.getBinding().tvTitle.setText("更多");
        ArrayList<String> menus = new ArrayList<>();
        menus.add("店铺预览");
        if (groupInfo != null && groupInfo.role != 2)
            menus.add("退出店铺");
        else if (groupInfo != null && groupInfo.role == 2)
            menus.add("店铺管理");

        stringListDialog.setItems(menus);
        stringListDialog.setListener(new StringListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(@NonNull String selectItem) {
                stringListDialog.getDialog().dismiss();
                if (TextUtils.equals(selectItem, "店铺预览")) {
                    if (groupInfo == null)
                        return;

                    Intent intent = new Intent(requireActivity(), GroupJoinActivity.class);
                    intent.putExtra("circle_id", groupInfo.shortId);
                    intent.putExtra("circle_from", true);
                    intent.putExtra("circle_role", groupInfo.role);
                    startActivity(intent);
                } else if (TextUtils.equals(selectItem, "退出店铺")) {
                    // The quit result is observed in bindViewModels, where success finishes the
                    // host activity.
                    groupApi.quitGroup(chatInfo.getId());
                } else {
                    if (groupInfo == null)
                        return;

                    Intent intent = new Intent(requireActivity(), GroupSettingActivity.class);
                    intent.putExtra("data", groupInfo);
                    startActivity(intent);
                }
            }
        });
        stringListDialog.getDialog().show();
    }

    /**
     * A tap on one's own adventure message opens its detail by id; for other users the type, id
     * and sender are stored for the later task submission, and the queried info is handled by
     * handleRedPackInfo and then handleRedPackState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureEvent event) {
        if (event.isSelf) {
            Intent intent = new Intent(requireActivity(), RedPackDetailActivity.class);
            intent.putExtra("redId", event.redId);
            startActivity(intent);
        } else {
            showLoading();
            redPackType = event.type;
            redPackId = event.redId;
            senderId = event.senderId;

            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
            map.put("packetsId", event.redId);
            redPackApi.queryRedPackInfo(map);
        }
    }

    /**
     * Reuses the shared dialog, so a message set earlier by showLoading(String) stays on it.
     */
    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(getActivity());

        loadingDialog.showSafely();
    }

    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismissSafely();
    }

    /**
     * Sets the text on the same shared dialog, so a later call to the no-argument showLoading
     * shows this text again.
     */
    public void showLoading(String msg) {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(getActivity());

        loadingDialog.setMessage(msg);
        loadingDialog.showSafely();
    }

    //群聊红包点击
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupRedPackEvent event) {
        if (event.isOpen) {
            Intent intent = new Intent(requireActivity(), RedPackDetailActivity.class);
            intent.putExtra("redId", event.redId);
            startActivity(intent);
        } else {
            showLoading();
            redPackType = event.type;
            redPackId = event.redId;
            redPackTuiMessage = event.tuiMessage;
            redPackMessage = event.redPackMessage;

            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
            map.put("packetsId", event.redId);
            redPackApi.refreshRedPackInfo(map);
        }
    }

    /**
     * Sends the sender's agree or reject decision on a submitted task; the event travels with the
     * request so handleModifyStatusResult can hand it to sendAdventureResultTip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureModifyStatusEvent event) {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
        map.put("packetId", event.bean.getRedPackId());
        map.put("mediaId", event.bean.getTaskId());
        map.put("isAgree", event.isAgree);
        redPackApi.modifyRedPackStatus(map, event);
    }

    /**
     * Expects the result data to be a map with the original event under "eventBean" and the
     * decision under "isAgree". Media type 2, 3 and 4 become voice, video and picture labels; any
     * other type leaves the label empty.
     */
    public final void sendAdventureResultTip(HashMap<String, Object> map) {
        CrazyAdventureModifyStatusEvent adventureModifyEvent = (CrazyAdventureModifyStatusEvent) map.get("eventBean");
        String resId = "";
        switch (adventureModifyEvent.bean.getType()) {
            case 2:
                resId = "语音";
                break;
            case 3:
                resId = "视频";
                break;
            case 4:
                resId = "图片";
                break;
        }
        String content = "";
        // The decision is parsed from its string form: 1 builds the agreed and qualified text, and
        // any other value, for example 2, builds the rejected and unqualified text.
        if (Integer.valueOf(map.get("isAgree").toString()) == 1)
            content = String.format("%s同意了%s，判定为合格", UserInfoHelper.getUserInfo(requireActivity()).getData().getNick(), resId);
        else
            content = String.format("%s拒绝了%s，判定为不合格", UserInfoHelper.getUserInfo(requireActivity()).getData().getNick(), resId);

        ImTipMessage message = new ImTipMessage();
        message.setText(content);

        Gson gson = new Gson();
        String customMsg = gson.toJson(message);
        TUIMessageBean tuiMessage = ChatMessageBuilder.buildCustomMessage(customMsg, "chat-tip-adventure", customMsg.getBytes());
        GroupChatActivity.chatPresenter.sendMessage(tuiMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String errorDesc, int errorCode, String errorMsg) {

            }

            @Override
            public void onProgress(Object progress) {

            }
        });

        // The stored state is set to the event's agree value, so the task message shows the
        // decision after modifyMessage syncs the new cloud data.
        adventureModifyEvent.bean.setState(adventureModifyEvent.isAgree);
        Gson gson2 = new Gson();
        String customMsg2 = gson2.toJson(adventureModifyEvent.bean);
        adventureModifyEvent.v2TIMMessage.setCloudCustomData(customMsg2);

        // The outcome is only printed; the tip message has already been sent whether or not the
        // modify succeeds.
        V2TIMManager.getMessageManager().modifyMessage(adventureModifyEvent.v2TIMMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int code, String desc, V2TIMMessage v2TIMMessage) {
                System.out.println("------> " + code + " " + desc);
            }
        });
    }

    /**
     * Group info is reloaded on every resume using the current user's societyShortId; with an
     * empty id nothing loads and groupInfo stays as it was.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireActivity()).getData().societyShortId))
            groupApi.loadGroupInfo(UserInfoHelper.getUserInfo(requireActivity()).getData().societyShortId);
    }

    /**
     * Shows the group notice title and content; confirming it marks the notice as read on the
     * server.
     */
    public final void showGroupNotice() {
        TitleContentDialog contentDialog = new TitleContentDialog((AppCompatActivity) requireActivity());
        contentDialog.setTitleAndContent(groupInfo.noticeTitle, groupInfo.noticeContent);
        contentDialog.getDialog().show();
        contentDialog.getBinding().tvConfirm.setOnClickListener(v -> onNoticeConfirmed(contentDialog, v));
    }

    private void onNoticeConfirmed(TitleContentDialog dialog, View view) {
        // Marks the notice read for this group id and the current user id as a string.
        groupApi.markNoticeRead(groupInfo.id, "" + UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
        dialog.getDialog().dismiss();
    }

    /**
     * Unlocking an adventure means sending its gift to the given user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageUnlockAdventureEvent event) {
        sendUnlockGift(event.userid, event.bean, event.customMsg);
    }

    /**
     * Sends one unit of the adventure's gift through the gift endpoint; with response code 0 a
     * "chat-gift" message is sent, and its success marks the adventure message as unlocked.
     */
    public final void sendUnlockGift(String userid, ImCrazyAdventureMessage bean, V2TIMMessage message) {
        HttpParams params = new HttpParams();
        params.put("userid", userid + "");
        params.put("giftid", bean.getGiftsId() + "");
        params.put("giftnumid", "1");
        showLoading("发送中");

        EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli).accessToken(true).params(params).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Network errors close the loading dialog and show a toast.
                hideLoading();
                ToastUtils.showToastOnAnyThread("发送失败");
                new StringBuilder().append(e.getMessage()).append("==");
            }

            @Override
            public void onSuccess(String t) {
                hideLoading();
                new StringBuilder().append("=====聊天送礼======").append(t);
                try {
                    Gson gson = new Gson();
                    // The anonymous subclass captures the generic wrapper type so Gson can parse
                    // the data into ImMessageMoney.
                    Type type = new TypeReference<BaseWrapperBean<ImMessageMoney>>() {
                    }.getType();
                    BaseWrapperBean<ImMessageMoney> response = gson.fromJson(t, type);
                    // A non-zero code shows the server's message; a parse failure is caught and
                    // shown as a toast, so neither path sends anything.
                    if (response.code == 0) {
                        ImGiftMessage giftmessage = new ImGiftMessage();
                        giftmessage.setImg(bean.getGiftImg());
                        giftmessage.setGiftsName(bean.getGiftsName() + "");
                        giftmessage.setText("");
                        giftmessage.setGiftsNum("1");
                        giftmessage.setUuid("");
                        giftmessage.setGiftsId(bean.getGiftsId() + "");
                        giftmessage.setGiftsPrice(bean.getGiftsPrice() + "");
                        giftmessage.setSvgaUrl(bean.getSvgaUrl() + "");
                        // The money value from the response is attached only when the current
                        // user's sex field is 1.
                        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1)
                            giftmessage.setMoney(response.data.money);

                        Gson gson2 = new Gson();
                        String customMsg = gson2.toJson(giftmessage);
                        TUIMessageBean tuiMessage = ChatMessageBuilder.buildCustomMessage(customMsg, "chat-gift", customMsg.getBytes());
                        GroupChatActivity.chatPresenter.sendMessage(tuiMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
                            @Override
                            public void onSuccess(TUIMessageBean data) {
                                // State 1 is written only after the gift message is sent, so a
                                // failed send leaves the original adventure message unchanged.
                                bean.setState(1);
                                Gson gson = new Gson();
                                String customMsg = gson.toJson(bean);
                                message.setCloudCustomData(customMsg);

                                V2TIMManager.getMessageManager().modifyMessage(message, new V2TIMCompleteCallback<V2TIMMessage>() {
                                    @Override
                                    public void onComplete(int code, String desc, V2TIMMessage v2TIMMessage) {
                                        System.out.println("------> " + code + " " + desc);
                                    }
                                });
                            }

                            @Override
                            public void onError(String errorDesc, int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onProgress(Object progress) {

                            }
                        });
                    } else {
                        ToastUtils.showToastOnAnyThread(response.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToastOnAnyThread("发送失败");
                }
            }
        });
    }

    //换图
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExchangePicEvent event) {
        exchangeMessage = event.data;
        exchangePicMessage = event.bean;
        checkStoragePermission(10002, null);
    }

    //小圈子
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageMinCircleEvent event) {
        showLoading();
        circleApi.loadCircleDetail(UserInfoHelper.getUserInfo(requireActivity()).getData().getId() + "",
                event.circleId);
    }

    //快捷文字
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendPickUpEvent event) {
        if (!DoubleUtils.isFastDoubleClick())
            sendShortMessage("msg_text_short", 1, event.content);
    }

    //礼物
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageSendGiftsEven event) {
        sendGiftToUser(event.userid, event.bean);
    }

    /**
     * Plain-text sends carry an empty money value.
     */
    public final void sendShortMessage(String type, int size, String content) {
        sendMediaMessageInner(type, size, content, "");
    }

    public final void sendMediaMessageInner(String type, int size, String resPath, String imgUrl) {
        sendMediaMessage(type, size, resPath, imgUrl);
    }

    /**
     * Only the type and resPath go on; size and imgUrl are not used, and the money argument is
     * always an empty string.
     */
    public final void sendMediaMessage(String type, int size, String resPath, String imgUrl) {
        sendMessageByType(type, resPath, "");
    }

    /**
     * The money value is attached only when the current user's sex field is 1; the image type is
     * copied when the URL matches the stored customImageBean, while width and height are always
     * copied, so customImageBean must be non-null here.
     */
    public final void sendCustomImageMessage(String resPath, String money) {
        ImCSImageMessage bean = new ImCSImageMessage();
        bean.setUrl(resPath);
        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1)
            bean.setMoney(money);

        if (TextUtils.equals(customImageBean.url, resPath))
            bean.setType(customImageBean.type);

        bean.setWidth(customImageBean.width);
        bean.setHeight(customImageBean.height);

        Gson gson = new Gson();
        String customMsg = gson.toJson(bean);
        TUIMessageBean tuiMessage = ChatMessageBuilder.buildCustomMessage(customMsg, "msg_image_custom", customMsg.getBytes());
        GroupChatActivity.chatPresenter.sendMessage(tuiMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String errorDesc, int errorCode, String errorMsg) {

            }

            @Override
            public void onProgress(Object progress) {

            }
        });
    }

    /**
     * 发送给礼物
     *
     * @param userid
     */
    public final void sendGiftToUser(String userid, ImWantGiftMessage bean) {
        HttpParams params = new HttpParams();
        params.put("userid", userid + "");
        params.put("giftid", bean.getGiftsId() + "");
        params.put("giftnumid", "1");
        showLoading("发送中");

        EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli).accessToken(true).params(params).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                new StringBuilder().append(e.getMessage()).append("==");
            }

            @Override
            public void onSuccess(String t) {
                hideLoading();
                new StringBuilder().append("=====聊天送礼======").append(t);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeReference<BaseWrapperBean<ImMessageMoney>>() {
                    }.getType();
                    BaseWrapperBean<ImMessageMoney> response = gson.fromJson(t, type);
                    if (response.code == 0) {
                        ImGiftMessage giftmessage = new ImGiftMessage();
                        // The image comes from the wanted-gift bean, unlike the unlock flow, which
                        // uses the adventure's gift image.
                        giftmessage.setImg(bean.getImg() + "");
                        giftmessage.setType("@@@@@***");
                        giftmessage.setGiftsName(bean.getGiftsName() + "");
                        giftmessage.setText("");
                        giftmessage.setGiftsNum("1");
                        giftmessage.setUuid("");
                        giftmessage.setGiftsId(bean.getGiftsId() + "");
                        giftmessage.setGiftsPrice(bean.getGiftsPrice() + "");
                        giftmessage.setSvgaUrl(bean.getSvgaUrl() + "");
                        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1)
                            giftmessage.setMoney(response.data.money);

                        Gson gson2 = new Gson();
                        String customMsg = gson2.toJson(giftmessage);
                        TUIMessageBean tuiMessage = ChatMessageBuilder.buildCustomMessage(customMsg, "chat-gift", customMsg.getBytes());
                        GroupChatActivity.chatPresenter.sendMessage(tuiMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
                            @Override
                            public void onSuccess(TUIMessageBean data) {
                                // Posted only after the gift message is sent, so a failed send
                                // plays no animation.
                                EventBusHelper.getDefault().post(new GiftEvent(userid, giftmessage.getSvgaUrl(), false));
                            }

                            @Override
                            public void onError(String errorDesc, int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onProgress(Object progress) {

                            }
                        });
                    } else {
                        ToastUtils.showToastOnAnyThread(response.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds an invite to the current user's own mini circle from the stored cover, id and name,
     * with a fixed description.
     */
    public final void sendMiniCircleInvite() {
        ImMiniCircleMessage bean = new ImMiniCircleMessage();
        MinePersonalBean.DataBean data = UserInfoHelper.getUserInfo(requireActivity()).getData();
        bean.setCircleCover(data.groupHeads);
        bean.setCircleDesc("邀请你进去TA的小圈");
        bean.setCircleId(data.minGroupId);
        bean.setCircleName(data.minGroupName);
        Gson gson = new Gson();
        String customMsg = gson.toJson(bean);
        TUIMessageBean tuiMessage = ChatMessageBuilder.buildCustomMessage(customMsg, "custom_mini_circle", customMsg.getBytes());
        GroupChatActivity.chatPresenter.sendMessage(tuiMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String errorDesc, int errorCode, String errorMsg) {

            }

            @Override
            public void onProgress(Object progress) {

            }
        });
    }

    /**
     * 发送信息
     *
     * @param type     消息类型
     * @param path     文件路径或者文本内容
     * @param imageUrl 金额
     */
    public final void sendMessageByType(String type, String path, String imageUrl) {
        boolean isSendFile = false;
        HashMap<String, Object> map = new HashMap<>();
        map.put("money", imageUrl);

        switch (type) {
            // Preset text is sent as a plain TUIKit text message with no money data.
            case "msg_text_short":
                chatView.getInputLayout().getInputText().setText("");
                TUIMessageBean message = ChatMessageBuilder.buildTextMessage(path);
                chatView.sendMessage(message, false);
                break;
            case "msg_text":
            case "msg_emoji":
                // Typed text and emoji carry the money data through createTextMessage; the input
                // box is cleared right after the send call, before the send completes.
                TextMessageBean textMessage = createTextMessage(path, imageUrl);
                GroupChatActivity.chatPresenter.sendMessage(textMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) {

                    }

                    @Override
                    public void onError(String errorDesc, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onProgress(Object progress) {

                    }
                });

                chatView.getInputLayout().getInputText().setText("");
                break;
            case "msg_voice":
                // The duration is read from the recorded file, not from the size argument.
                int duration = AudioRecorder.getDuration(path);
                TUIMessageBean voiceMessage = ChatMessageBuilder.buildAudioMessage(path, duration);
                // Money data is attached to voice and image messages only when the current user's
                // sex field is 1; other users send them with no cloud data.
                if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
                    Gson gson = new Gson();
                    String customMsg = gson.toJson(map);
                    voiceMessage.getV2TIMMessage().setCloudCustomData(customMsg);
                }
                chatView.sendMessage(voiceMessage, isSendFile);
                break;
            case "msg_image":
                TUIMessageBean imageMessage = ChatMessageBuilder.buildImageMessage(path);
                if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
                    Gson gson = new Gson();
                    String customMsg = gson.toJson(map);
                    imageMessage.getV2TIMMessage().setCloudCustomData(customMsg);
                }
                chatView.sendMessage(imageMessage, isSendFile);
                break;
            case "msg_image_custom":
                // Custom preset images go as a dedicated custom message rather than an image
                // message.
                sendCustomImageMessage(path, imageUrl);
                break;
        }
    }

    /**
     * Creates the IM text message directly so the cloud custom data can be set before it is
     * wrapped; setCommonAttribute and onProcessMessage then fill the bean from that message.
     */
    public TextMessageBean createTextMessage(String text, String money) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("money", money);
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(text);
        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
            Gson gson = new Gson();
            String customMsg = gson.toJson(map);
            v2TIMMessage.setCloudCustomData(customMsg);
        }

        TextMessageBean textMessageBean = new TextMessageBean();
        textMessageBean.setCommonAttribute(v2TIMMessage);
        textMessageBean.onProcessMessage(v2TIMMessage);
        return textMessageBean;
    }

    /**
     * New view-model instances are created on each call, not through ViewModelProvider, and every
     * observer is bound to this fragment's lifecycle so results stop once it is destroyed.
     */
    public final void bindViewModels() {
        groupChatApi = new ChatViewModel();
        circleApi = new CircleViewModel();
        signInApi = new Circle2ViewModel();
        groupApi = new CrowdHomeViewModel();
        userApi = new OtherUserViewModel();
        redPackApi = new RedPackViewModel();

        // The server message is always shown; a code of 0 also finishes the host activity.
        groupApi.getQuit().observe(this, new Observer<WrapperBean<Object>>() {
            @Override
            public void onChanged(WrapperBean<Object> bean) {
                ToastUtils.showToastOnAnyThread(bean.msg);
                if (bean.code == 0)
                    getActivity().finish();
            }
        });

        // A successful sign-in query makes the activity show its sign-in UI with the current
        // groupInfo.
        signInApi.getSignInInfo().observe(this, new Observer<WrapperBean<CircleSignInInfoBean>>() {
            @Override
            public void onChanged(WrapperBean<CircleSignInInfoBean> bean) {
                if (bean.code == 0) {
                    ((GroupChatActivity) getActivity()).showSign(groupInfo);
                }
            }
        });

        userApi.getUserInfoResult().observe(this, new Observer<BaseObjectBean<UserInfoBean.DataBean>>() {
            @Override
            public void onChanged(BaseObjectBean<UserInfoBean.DataBean> bean) {
                if (bean.getStatus() == 0) {
                    // The result is cached by chat id before showing the popup, so the next tap on
                    // the same sender skips the request.
                    userCache.put(bean.getData().getTengxuncode(), bean.getData());
                    showUserPopup(bean.getData());
                }
            }
        });

        // Result handlers for group, red-pack, task, circle and member requests.
        groupApi.getApplyNum().observe(this, this::updateApplyBadge);
        groupApi.getGroupInfo().observe(this, this::handleGroupInfoResult);
        redPackApi.getRedPackInfoRefresh().observe(this, this::handleRedPackDetailResult);
        redPackApi.getRedPackInfo().observe(this, this::handleRedPackInfo);
        redPackApi.getSubmitTaskResult().observe(this, this::handleTaskResult);
        redPackApi.getModifyStatusResult().observe(this, this::handleModifyStatusResult);
        groupChatApi.getImTaskComplete().observe(this, this::handleSimpleResult);
        circleApi.getCircleDetail().observe(this, this::handleCircleJoinResult);
        groupApi.getMembers().observe(this, this::handleOnlineMembers);
    }

    /**
     * Result of the red-pack refresh; success goes to showRedPackInfo, and a failure shows the
     * server message when there is one.
     */
    private void handleRedPackDetailResult(BaseObjectBean bean) {
        hideLoading();
        if (bean.getStatus() == 0)
            showRedPackInfo((RedPackInfoBean) bean.getData());
        else {
            if (!TextUtils.isEmpty(bean.getMsg()))
                ToastUtil2.show(requireActivity(), bean.getMsg());
        }
    }

    /**
     * Runs after every successful group load: stores the info, requests the pending-apply count,
     * shows the notice when isUpNotice is 1 and a title or content exists, requests sign-in info
     * on the first load and reloads the member list.
     */
    private void handleGroupInfoResult(WrapperBean<GroupInfoBean> bean) {
        if (bean.code == 0) {
            groupInfo = bean.data;
            groupApi.loadApplyNum(groupInfo.id);

            if (bean.data.isUpNotice == 1 && (!TextUtils.isEmpty(bean.data.noticeTitle) || !TextUtils.isEmpty(bean.data.noticeContent)))
                showGroupNotice();

            if (firstLoad) {
                firstLoad = false;
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
                map.put("groupId", bean.data.groupId);
                signInApi.loadSignInInfo(map);
            }

            groupApi.loadMembers(groupInfo.id, UserInfoHelper.getUserInfo(requireActivity()).getData().getId() + "");
        }
    }

    /**
     * Any count above 0 shows the apply badge and 0 hides it; a failed request leaves the badge
     * unchanged.
     */
    private void updateApplyBadge(WrapperBean<Integer> integerWrapperBean) {
        if (integerWrapperBean.code == 0) {
            if (integerWrapperBean.data > 0)
                chatView.getTitleBar().tv_apply.setVisibility(View.VISIBLE);
            else
                chatView.getTitleBar().tv_apply.setVisibility(View.GONE);
        }
    }

    /**
     * The list is cleared first so repeated loads don't duplicate entries, and members whose
     * online flag is not 1 are skipped; for example 5 members with 2 online give a strip of 2
     * avatars.
     */
    private void handleOnlineMembers(WrapperBean<ArrayList<GroupMember>> bean) {
        if (bean.code == 0) {
            userAdapter.getList().clear();
            for (GroupMember member : bean.data) {
                if (member.online == 1)
                    userAdapter.getList().add(member);
            }

            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * isJoin 2 opens the circle detail and any other value opens the join screen; both receive the
     * circle id as a string.
     */
    private void handleCircleJoinResult(WrapperBean<CircleBean> bean) {
        hideLoading();
        if (bean.code == 0) {
            if (bean.data.isJoin == 2) {
                Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                intent.putExtra("circle_id", bean.data.id + "");
                startActivity(intent);
            } else {
                Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                intent.putExtra("circle_id", bean.data.id + "");
                startActivity(intent);
            }
        } else {
            ToastUtils.showToastOnAnyThread(bean.msg);
        }
    }

    /**
     * Failures show the server message when one is present.
     */
    private void handleSimpleResult(BaseObjectBean bean) {
        if (bean.getStatus() == 0)
            onEmptyResult();
        else {
            if (!TextUtils.isEmpty(bean.getMsg()))
                ToastUtil2.show(requireActivity(), bean.getMsg());
        }
    }

    public final void onEmptyResult() {

    }

    /**
     * Result of the adventure query started by CrazyAdventureEvent; success goes to
     * handleRedPackState.
     */
    private void handleRedPackInfo(BaseObjectBean bean) {
        hideLoading();
        if (bean.getStatus() == 0)
            handleRedPackState((RedPackInfoBean) bean.getData());
        else {
            if (!TextUtils.isEmpty(bean.getMsg()))
                ToastUtil2.show(requireActivity(), bean.getMsg());
        }
    }

    /**
     * For redState 1, isGet 1 starts the task by play type (2 records voice, 3 picks a video, 4
     * picks a picture, others do nothing), isGet 2 opens the detail and isGet 3 shows a
     * waiting-for-confirmation toast. Any other redState opens the detail.
     */
    public final void handleRedPackState(RedPackInfoBean data) {
        if (data.getRedState() == 1) {
            if (data.isGet() == 1) {
                RedPackInfoBean redPackInfoBean = data;
                switch (redPackInfoBean.getPlayType()) {
                    case 2://语音
                        requestRecordPermission();
                        break;
                    case 3://视频
                        pickVideoForRedPack();
                        break;
                    case 4://图片
                        pickImageForRedPack();
                        break;
                }
            } else if (data.isGet() == 2) {
                Intent intent = new Intent(requireActivity(), RedPackDetailActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            } else if (data.isGet() == 3) {//待确认
                ToastUtil2.show(requireActivity(), "大冒险等待确认中");
            }
        } else {
            Intent intent = new Intent(requireActivity(), RedPackDetailActivity.class);
            intent.putExtra("data", data);
            startActivity(intent);
        }
    }

    /**
     * Needs status 0 and a media list; the first media entry supplies the URL and duration by play
     * type, for example play type 2 with voice time 7 gives duration 7, while pictures keep
     * duration 0.
     */
    private void handleTaskResult(BaseObjectBean bean) {
        hideLoading();
        if (bean.getStatus() == 0 && ((RedPackTaskBean) bean.getData()).getRedPacketsMediaList() != null) {
            String resUrl = "";
            int resDuration = 0;
            RedPackTaskBean data = (RedPackTaskBean) bean.getData();
            switch (((RedPackTaskBean) bean.getData()).getPlayType()) {
                case 2:
                    resUrl = data.getRedPacketsMediaList().get(0).getVoice();
                    resDuration = data.getRedPacketsMediaList().get(0).getVoiceTime();
                    break;
                case 3:
                    resUrl = data.getRedPacketsMediaList().get(0).getVideo();
                    resDuration = data.getRedPacketsMediaList().get(0).getVideoTime();
                    break;
                case 4:
                    resUrl = data.getRedPacketsMediaList().get(0).getImg();
                    break;
            }

            // The task message combines the stored red-pack id, type and sender with the server's
            // media id, so those fields must still belong to the same red pack.
            ImCrazyAdventureManMessage message = new ImCrazyAdventureManMessage();
            message.setRedPackId(redPackId);
            message.setType(redPackType);
            message.setTaskId(data.getRedPacketsMediaList().get(0).getId());
            message.setResourceUrl(resUrl);
            message.setDuration(resDuration);
            message.setTagUserId(senderId);

            Gson gson = new Gson();
            String customMsg = gson.toJson(message);
            TUIMessageBean tuiMessage = ChatMessageBuilder.buildCustomMessage(customMsg, "chat-adventure-task", customMsg.getBytes());
            GroupChatActivity.chatPresenter.sendMessage(tuiMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
                @Override
                public void onSuccess(TUIMessageBean data) {

                }

                @Override
                public void onError(String errorDesc, int errorCode, String errorMsg) {

                }

                @Override
                public void onProgress(Object progress) {

                }
            });
        } else {
            ToastUtil2.show(requireActivity(), "提交任务失败");
        }
    }

    private void handleModifyStatusResult(BaseObjectBean bean) {
        hideLoading();
        if (bean.getStatus() == 0) {
            sendAdventureResultTip((HashMap<String, Object>) bean.getData());
        } else {
            if (!TextUtils.isEmpty(bean.getMsg()))
                ToastUtil2.show(requireActivity(), bean.getMsg());
        }
    }

    /**
     * Stores {"state": status} on the red-pack message, for example redState 2 gives {"state":12};
     * packet type 2 writes cloud data, which is synced, and any other type writes local data kept
     * on this device. The detail screen opens whatever the modify outcome.
     */
    public final void modifyRedPackState(int status, RedPackInfoBean data) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", status);
        Gson gson = new Gson();
        String customMsg = gson.toJson(map);

        if (data.getPacketsType() == 2)
            redPackTuiMessage.getV2TIMMessage().setCloudCustomData(customMsg);
        else
            redPackTuiMessage.getV2TIMMessage().setLocalCustomData(customMsg);

        V2TIMManager.getMessageManager().modifyMessage(redPackTuiMessage.getV2TIMMessage(), new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int code, String desc, V2TIMMessage v2TIMMessage) {
                System.out.println("------> " + code + " " + desc);
            }
        });

        Intent intent = new Intent(requireActivity(), RedPackDetailActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    /**
     * Picks one video and uploads it with no loading dialog; the picked item's value is divided by
     * 1000 and truncated before sending, for example 15400 becomes 15.
     */
    public void pickVideoForRedPack() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofVideo())
                .setImageEngine(CoverLoader.create())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        if (list.isEmpty())
                            return;
                        LocalMedia media = list.get(0);
                        long duration = media.getDuration();
                        System.out.println("duration---> " + duration);
                        // Upload failure is ignored here, so nothing is submitted.
                        initSdkForUpload(media.getRealPath(), new UploadCallback() {
                            @Override
                            public void success(String url) {
                                sendAdventureMedia(url, (int) (duration / 1000));
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Picks one picture, shows the loading dialog and uploads it; uploadImage closes the dialog on
     * both success and failure.
     */
    public void pickImageForRedPack() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        if (list.isEmpty())
                            return;
                        LocalMedia media = list.get(0);
                        String picPath = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getRealPath();

                        showLoading();
                        initSdkForUpload(picPath, new UploadCallback() {
                            @Override
                            public void success(String url) {
                                sendAdventureMedia(url, 0);
                            }

                            @Override
                            public void onFailure() {
                                hideLoading();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Submits the uploaded task media for the stored red pack with a fixed mobile value of 2; type
     * 2 sends voice and voiceTime, 3 sends video and videoTime, and 4 sends img and ignores size.
     * The result goes to handleTaskResult.
     */
    public final void sendAdventureMedia(String url, int size) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
        map.put("packetId", redPackId);
        map.put("mediaType", redPackType);
        map.put("mobile", 2);

        switch (redPackType) {
            case 2:
                map.put("voice", url);
                map.put("voiceTime", size);
                break;
            case 3:
                map.put("video", url);
                map.put("videoTime", size);
                break;
            case 4:
                map.put("img", url);
                break;
        }

        redPackApi.submitRedPackTask(map);
    }

    /**
     * Every red pack gets this chat's id as group id; a personal pack (isGroup false) stores the
     * receiver for the result callback and needs non-null data, while a group pack accepts null.
     */
    public final void openRedPackActivity(UserInfoBean.DataBean data, boolean isGroup) {
        Intent intent = new Intent(requireActivity(), RedPackActivity.class);
        intent.putExtra("group_id", chatInfo.getId());
        if (!isGroup) {
            //个人
            receiverUser = data;
            intent.putExtra("red_type", 2);
            intent.putExtra("receiver_id", data.getId() + "");
            intent.putExtra("receiver_chat_id", data.getTengxuncode() + "");
            intent.putExtra("receiver_nickname", data.getNick());
        } else {
            intent.putExtra("red_type", 1);
        }
        groupRedPackLauncher.launch(intent);
    }

    /**
     * Builds a small user menu next to the tapped avatar with actions for gift, profile, personal
     * red pack and picture exchange.
     */
    public final void showUserPopup(UserInfoBean.DataBean data) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_user, null);
        PopupWindow mPopupWindow = new PopupWindow(rootView);
        mPopupWindow.setOutsideTouchable(true);
        //设置 PopupWindow 的宽度
        mPopupWindow.setWidth(SizeUtils.dp2px(120));
        //设置 PopupWindow 的高度
        mPopupWindow.setHeight(SizeUtils.dp2px(160));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // The popup starts half an avatar to the right and a third of its height up; the menu
        // height is taken as three 45dp rows.
        int xOff = anchorView.getWidth() / 2;
        int yOff = (int) (-anchorView.getHeight() / 3);
        int popupMenuHeight = (int) (ScreenUtil.dip2px(45)) * 3;

        // Compares the anchor's y within its parent plus its height and the menu height with
        // chatView's bottom; for an anchor 120px tall and 45dp = 135px, the menu is 405px, and
        // when it would overflow yOff becomes -40 - 405 = -445, opening the menu above.
        if (yOff + popupMenuHeight + anchorView.getY() + anchorView.getHeight() > chatView.getBottom()) {
            yOff = -anchorView.getHeight() / 3 - popupMenuHeight;
        }

        mPopupWindow.showAsDropDown(anchorView, xOff, yOff, Gravity.TOP | Gravity.START);

        rootView.findViewById(R.id.tv_give_gift).setOnClickListener(v -> onGiveGiftClicked(data, mPopupWindow, v));
        rootView.findViewById(R.id.tv_personal).setOnClickListener(v -> onPersonalClicked(data, mPopupWindow, v));
        rootView.findViewById(R.id.tv_red_pack).setOnClickListener(v -> onRedPackClicked(data, mPopupWindow, v));
        rootView.findViewById(R.id.tv_exchange_the_moment).setOnClickListener(v -> onExchangeMomentClicked(mPopupWindow, v));
    }

    /**
     * Opens the gift dialog for the tapped user with the selected message's sender id; a sent gift
     * posts a GiftEvent with an empty user id to play its SVGA.
     */
    private void onGiveGiftClicked(UserInfoBean.DataBean data, PopupWindow mPopupWindow, View v) {
        if (!DoubleUtils.isFastDoubleClick()) {
            ChatActionDialog giftDialog = new ChatActionDialog();
            giftDialog.setUserid(data.getId() + "", selectedMessage.getSender(), "Chat");
            giftDialog.setReceiverName(data.getNick());
            giftDialog.setGiftListener(new ChatActionDialog.GiftSelectListener() {
                @Override
                public void onGiftSend(TUIMessageBean giftMessage, String svgUrl) {
                    GroupChatActivity.chatPresenter.sendMessage(giftMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
                        @Override
                        public void onSuccess(TUIMessageBean data) {
                            EventBusHelper.getDefault().post(new GiftEvent("", svgUrl, false));
                        }

                        @Override
                        public void onError(String errorDesc, int errorCode, String errorMsg) {

                        }

                        @Override
                        public void onProgress(Object progress) {

                        }
                    });
                }
            });
            giftDialog.show(getChildFragmentManager(), "chat");
            mPopupWindow.dismiss();
        }
    }

    /**
     * Opens the tapped user's profile marked as another user.
     */
    private void onPersonalClicked(UserInfoBean.DataBean data, PopupWindow mPopupWindow, View v) {
        startActivity(new Intent(getContext(), PersonalDetailsActivity.class).putExtra("userid", data.getId() + "").putExtra("isSelfOrOther", "other"));
        mPopupWindow.dismiss();
    }

    /**
     * Starts a personal red pack for the tapped user; the result arrives through
     * groupRedPackLauncher.
     */
    private void onRedPackClicked(UserInfoBean.DataBean data, PopupWindow mPopupWindow, View v) {
        openRedPackActivity(data, false);
        mPopupWindow.dismiss();
    }

    /**
     * A fresh exchange dialog is created each time; the photo tap fills its text with the picked
     * path and the submit tap checks and uploads it.
     */
    private void onExchangeMomentClicked(PopupWindow mPopupWindow, View v) {
        exchangePicDialog = new TextDialog((AppCompatActivity) requireActivity());
        exchangePicDialog.getDialog().show();

        exchangePicDialog.getBinding().ivPhoto.setOnClickListener(v3 -> onExchangeCameraClicked(v3));
        exchangePicDialog.getBinding().tvSubmit.setOnClickListener(v3 -> onExchangeSubmitClicked(v3));
        mPopupWindow.dismiss();
    }

    private void onExchangeCameraClicked(View v) {
        checkStoragePermission(10001, exchangePicDialog);
    }

    /**
     * A picked photo and non-empty text are both needed; the photo is then compressed and uploaded
     * with type 10001, which builds the outgoing exchange message.
     */
    private void onExchangeSubmitClicked(View v) {
        if (TextUtils.isEmpty(exchangePicDialog.getText())) {
            ToastUtils.showToastOnAnyThread("请拍张照片");
            return;
        }
        if (TextUtils.isEmpty(exchangePicDialog.getBinding().etContent.getText().toString())) {
            ToastUtils.showToastOnAnyThread("请输入内容");
            return;
        }

        showLoading();
        compressAndSendFile(10001, exchangePicDialog.getText());
    }

    /**
     * Asks for storage write permission and then opens a single-picture picker; type 10001 puts
     * the path into the dialog and shows a preview, while any other type compresses and uploads at
     * once. A permanently denied permission opens the app settings screen.
     */
    public final void checkStoragePermission(int type, TextDialog dialog) {
        PermissionRequest.with(requireActivity())
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new PermissionAction() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PictureSelector.create(requireActivity()).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> list) {
                                if (list.isEmpty())
                                    return;

                                LocalMedia media = list.get(0);
                                // Takes the first non-empty of two path accessors, falling back to
                                // an empty string.
                                String picPath;
                                if (!TextUtils.isEmpty(media.getCompressPath())) {
                                    picPath = media.getCompressPath();
                                } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                    picPath = media.getRealPath();
                                } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                    picPath = media.getRealPath();
                                } else {
                                    picPath = "";
                                }
                                if (type == 10001) {
                                    dialog.setText(picPath);
                                    ImageLoader.INSTANCE.loadImage(picPath, dialog.getBinding().ivPhoto);
                                } else {
                                    compressAndSendFile(10002, picPath);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }).onDenied(new PermissionAction() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (PermissionRequest.hasAlwaysDeniedPermission(requireActivity(), permissions))
                            PermissionRequest.permissionSetting(requireActivity())
                                    .execute();
                    }
                }).start();
    }

    //换图
    public final void compressAndSendFile(int type, String imPath) {
        Luban.with(requireContext())
                .load(new File(imPath))
                .ignoreBy(200)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File compressdFile) {
                        initSdkAndCompress(type, compressdFile.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        //压缩失败
                        initSdkAndCompress(type, imPath);
                    }
                })
                .launch();

    }

    /**
     * Type 10001 sends a new "chat-exchange" message to the selected user; type 10002 marks the
     * received exchange as answered and writes the uploaded URL into the original message.
     */
    public final void uploadExchangePic(int type, String path) {
        UploadManager.Companion.getInstance().upload("image/", path
                , new UploadManager.UploadListener() {
                    @Override
                    public void progress(int percent) {
                        System.out.println("-----> " + percent);
                    }

                    @Override
                    public void success(@NonNull String url) {
                        hideLoading();
                        if (type == 10001) {
                            ImExchangePicMessage bean = new ImExchangePicMessage();
                            bean.setContent(exchangePicDialog.getBinding().etContent.getText().toString());
                            bean.setSendUserID(UserInfoHelper.getUserInfo(requireActivity()).getData().getUsercode());
                            bean.setSendNick(UserInfoHelper.getUserInfo(requireActivity()).getData().getNick());
                            bean.setSendIcon(UserInfoHelper.getUserInfo(requireActivity()).getData().getPic());
                            bean.setSendExchangeUrl(url);
                            // The receiver comes from userCache under the selected sender id, an
                            // entry that exists once the user popup has been shown for that
                            // sender.
                            bean.setReceiverID(userCache.get(Integer.valueOf(selectedMessage.getSender())).getId() + "");

                            Gson gson = new Gson();
                            String customMsg = gson.toJson(bean);
                            TUIMessageBean tuiMessage = ChatMessageBuilder.buildCustomMessage(customMsg, "chat-exchange", customMsg.getBytes());
                            chatView.sendMessage(tuiMessage, false);

                            // The dialog is dismissed after the send call whatever the send
                            // outcome.
                            exchangePicDialog.getDialog().dismiss();
                        } else if (type == 10002) {
                            exchangePicMessage.setState(1);
                            exchangePicMessage.setReceivedExchangeUrl(url);

                            Gson gson = new Gson();
                            String customMsg = gson.toJson(exchangePicMessage);
                            // State 1 and the received URL go into the cloud data so the original
                            // message shows the answer after modifyMessage.
                            exchangeMessage.setCloudCustomData(customMsg);

                            V2TIMManager.getMessageManager().modifyMessage(exchangeMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
                                @Override
                                public void onComplete(int code, String desc, V2TIMMessage v2TIMMessage) {
                                    System.out.println("------> " + code + " " + desc);
                                }
                            });
                        }
                    }

                    @Override
                    public void failure() {
                        // A failed upload shows a toast and closes the loading dialog; the
                        // exchange dialog stays open.
                        System.out.println("-----> failure");
                        ToastUtils.showToastOnAnyThread("上传失败");
                        hideLoading();
                    }
                }
        );
    }

    /**
     * Unregisters from EventBus so no events arrive after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    /**
     * Receives the compressed path, or the original path when compression failed.
     */
    public interface CompressCallback {
        void onCompressed(String path);
    }

    /**
     * success receives the uploaded URL; onFailure is called on init or upload failure.
     */
    public interface UploadCallback {
        void success(String url);

        void onFailure();
    }

    /**
     * Initialises the uploader and then uploads the exchange picture; an init failure only closes
     * the loading dialog.
     */
    public final void initSdkAndCompress(int type, String path) {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initSucess() {
                super.initSucess();
                uploadExchangePic(type, path);
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }
        });
    }

    /**
     * Hands the caller the compressed path or, on failure, the original path, so the caller always
     * continues.
     */
    public final void compressImage(String imagePath, ImGroupChatFragment.CompressCallback compressCallback) {
        Luban.with(requireContext())
                .load(new File(imagePath))
                .ignoreBy(200)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File compressdFile) {
                        compressCallback.onCompressed(compressdFile.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        //压缩失败
                        compressCallback.onCompressed(imagePath);
                    }
                })
                .launch();

    }

    /**
     * Taps on one's own avatar are ignored; for others the message and view are stored, and the
     * popup is shown from the cache or after the user request returns. The sender id must parse as
     * an integer, otherwise Integer.valueOf throws.
     */
    @Override
    public void onUserIconClicked(View view, TUIMessageBean message) {
        if (!DoubleUtils.isFastDoubleClick()) {
            if (TextUtils.equals(message.getSender(), "" + (UserInfoHelper.getUserInfo(requireContext()).getData().getTengxuncode())))
                return;

            selectedMessage = message;
            anchorView = view;

            if (userCache.containsKey(Integer.valueOf(message.getSender()))) {
                showUserPopup(userCache.get(Integer.valueOf(message.getSender())));
            } else {
                userApi.loadAppUserInfo(message.getSender());
            }
        }
    }

    /**
     * Turns the app sound setting off before the record dialog opens; cancel closes the dialog and
     * a finished recording is uploaded for the adventure task.
     */
    public final void showPickerDialog() {
        SoundSettings.setEnabled(BaseAppLication.getInstance(), false);
        RecordAudioDialog audioPickerDialog = RecordAudioDialog.newInstance();
        audioPickerDialog.show(getChildFragmentManager(), RecordAudioDialog.class.getSimpleName());
        audioPickerDialog.setCancelListener(() -> dismissPopup(audioPickerDialog));
        audioPickerDialog.setFinishListener((type, path) -> onAudioPermissionResult(type, path));
    }

    public static void dismissPopup(RecordAudioDialog audioPickerDialog) {
        audioPickerDialog.dismiss();
    }

    /**
     * Initialises the uploader and then uploads a chat voice or image file; an init failure only
     * closes the loading dialog.
     */
    public final void initSdkAndUpload(String type, int duration, String resPath) {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initSucess() {
                super.initSucess();
                uploadAdventureMedia(type, duration, resPath);
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }
        });
    }

    /**
     * The first value from the finish listener is passed as size, which sendAdventureMedia stores
     * as voiceTime for voice tasks; a failed upload submits nothing.
     */
    private void onAudioPermissionResult(int type, String path) {
        System.out.println("-----> " + path + "  " + type);
        initSdkForUpload(path, new UploadCallback() {
            @Override
            public void success(String url) {
                sendAdventureMedia(url, type);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Initialises the uploader before each upload; an init failure closes the loading dialog and
     * calls onFailure.
     */
    public final void initSdkForUpload(String path, UploadCallback callback) {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initSucess() {
                super.initSucess();
                uploadImage(path, callback);
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
                callback.onFailure();
            }
        });
    }

    /**
     * Every file uses the "image/" prefix, including the video and voice files from the adventure
     * flows.
     */
    public final void uploadImage(String img, UploadCallback callback) {
        UploadManager.Companion.getInstance().upload("image/", img
                , new UploadManager.UploadListener() {
                    @Override
                    public void progress(int percent) {

                    }

                    @Override
                    public void success(@NonNull String url) {
                        hideLoading();
                        callback.success(url);
                    }

                    @Override
                    public void failure() {
                        ToastUtils.showToastOnAnyThread("上传失败");
                        hideLoading();
                        callback.onFailure();
                    }
                }
        );
    }

    /**
     * On success the loading dialog closes and the message is sent with the local path, with the
     * uploaded URL in the imgUrl slot; a failure shows a toast and sends nothing.
     */
    public final void uploadAdventureMedia(String type, int duration, String path) {
        UploadManager.Companion.getInstance().upload("image/", path
                , new UploadManager.UploadListener() {
                    @Override
                    public void progress(int percent) {
                        System.out.println("-----> " + percent);
                    }

                    @Override
                    public void success(@NonNull String url) {
                        System.out.println("-----> " + url);
                        hideLoading();
                        sendMediaMessageInner(type, duration, path, url);
                    }

                    @Override
                    public void failure() {
                        System.out.println("-----> failure");
                        ToastUtils.showToastOnAnyThread("上传失败");
                        hideLoading();
                    }
                }
        );
    }
}
