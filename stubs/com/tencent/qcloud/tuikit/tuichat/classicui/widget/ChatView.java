// Stand-in for Tencent TUIKit (TUIChat, the app's fork): the chat page's view: the title bar, the
// message list and the input bar, whose send button sends the typed text. The fork adds a strip
// of group members (R.id.rv_user), a side panel (llSide), a bottom row (ll_bottom_more), the
// short-phrase entry (tvShortMsg) and the mini-circle button (ivCircle); for the one-to-one page
// a header area (getCustomView), a dismissable notice (rlClose: tvTip, ivClose), a strip of common
// phrases (rvShortMsg), zone, contact and photo-exchange entries, want-gift buttons, and the
// input bar's bottom row (ll_bottom_more) with picture, common-image, more, gift and call buttons
// (the row above the bar, ll_input_top, is left empty). They start hidden and the pages show the
// ones they use; the row's buttons but "more" start shown. A tap on a custom message posts the
// event the pages take for its kind (onMessageClick).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.by.im.event.CrazyAdventureEvent;
import com.by.im.event.CrazyAdventureModifyStatusEvent;
import com.by.im.event.ExchangePicEvent;
import com.by.im.event.GroupRedPackEvent;
import com.by.im.event.MessageMinCircleEvent;
import com.by.im.event.MessageSendGiftsEven;
import com.by.im.event.MessageUnlockAdventureEvent;
import com.by.im.event.OpenZoneEvent;
import com.by.im.event.SendPickUpEvent;
import com.by.im.message.ImCrazyAdventureManMessage;
import com.by.im.message.ImCrazyAdventureMessage;
import com.by.im.message.ImExchangePicMessage;
import com.by.im.message.ImRedPackMessage;
import com.by.im.message.ImWantGiftMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import org.greenrobot.eventbus.EventBus;

public class ChatView extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final ArrayAdapter<String> messageAdapter;
    private final InputView inputLayout;
    private ChatPresenter presenter;
    public LinearLayout llSide;
    public LinearLayout ll_bottom_more;
    public TextView tvShortMsg;
    public ImageView ivCircle;
    public RelativeLayout rlClose;
    public ImageView ivClose;
    public TextView tvTip;
    public RecyclerView rvShortMsg;
    /** The fork's message list adapter; this stand-in's list is a ListView, so it stays null. */
    public RecyclerView.Adapter mAdapter;
    public ImageView iv_zone;
    public ImageView ivWChat;
    public TextView tv_exchange;
    public TextView iv_want_gift;
    public TextView iv_want_gift_camera;
    public LinearLayout ll_input_top;
    public ImageView btn_call;
    public ImageView btn_gift;
    public ImageView btn_picture;
    public ImageView ivCommonWords;
    public ImageView ivCommonMore;
    private final FrameLayout customView;

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar);
        customView = new FrameLayout(context);
        customView.setVisibility(View.GONE);
        addView(customView);
        rlClose = new RelativeLayout(context);
        rlClose.setVisibility(View.GONE);
        tvTip = new TextView(context);
        rlClose.addView(tvTip);
        ivClose = new ImageView(context);
        rlClose.addView(ivClose);
        addView(rlClose);
        RecyclerView members = new RecyclerView(context);
        members.setId(com.yuxin.jinyun.R.id.rv_user);
        members.setVisibility(View.GONE);
        addView(members);
        llSide = new LinearLayout(context);
        llSide.setVisibility(View.GONE);
        iv_zone = hidden(llSide, new ImageView(context));
        ivWChat = hidden(llSide, new ImageView(context));
        tv_exchange = hidden(llSide, new TextView(context));
        addView(llSide);
        ListView listView = new ListView(context);
        messageAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        listView.setAdapter(messageAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onMessageClick(presenter.getMessages().get(position)));
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        rvShortMsg = hidden(this, new RecyclerView(context));
        LinearLayout tools = new LinearLayout(context);
        iv_want_gift = hidden(tools, new TextView(context));
        iv_want_gift_camera = hidden(tools, new TextView(context));
        tvShortMsg = new TextView(context);
        tvShortMsg.setVisibility(View.GONE);
        tools.addView(tvShortMsg);
        ivCircle = new ImageView(context);
        ivCircle.setVisibility(View.GONE);
        tools.addView(ivCircle);
        addView(tools);
        ll_input_top = hidden(this, new LinearLayout(context));
        inputLayout = new InputView(context);
        addView(inputLayout);
        ll_bottom_more = inputLayout.ll_bottom_more;
        btn_picture = shown(ll_bottom_more, new ImageView(context));
        ivCommonWords = shown(ll_bottom_more, new ImageView(context));
        ivCommonMore = hidden(ll_bottom_more, new ImageView(context));
        btn_gift = shown(ll_bottom_more, new ImageView(context));
        btn_call = shown(ll_bottom_more, new ImageView(context));
        inputLayout.mSendTextButton.setOnClickListener(v -> {
            String text = inputLayout.getInputText().getText().toString();
            if (!TextUtils.isEmpty(text)) {
                inputLayout.getInputText().setText("");
                sendMessage(ChatMessageBuilder.buildTextMessage(text), false);
            }
        });
    }

    private static <V extends View> V hidden(ViewGroup parent, V view) {
        view.setVisibility(View.GONE);
        parent.addView(view);
        return view;
    }

    private static <V extends View> V shown(ViewGroup parent, V view) {
        parent.addView(view);
        return view;
    }

    /**
     * A tap on a custom message (its description is the kind, its data the JSON the page sent)
     * posts the event the chat pages take for that kind. Requests to the other side (photo
     * exchange, gift wish, locked adventure, task answer) are taken once, while the message's
     * cloud data holds no answer (state); a red packet counts as opened when its cloud or local
     * data holds a state.
     */
    private void onMessageClick(TUIMessageBean message) {
        V2TIMMessage msg = message.getV2TIMMessage();
        if (msg.getCustomElem() == null) {
            return;
        }
        Gson gson = new Gson();
        String data = message.getExtra();
        JsonObject json = gson.fromJson(data, JsonObject.class);
        boolean answered = state(msg.getCloudCustomData()) != 0;
        boolean request = !message.isSelf() && !answered;
        Object event = null;
        switch (String.valueOf(msg.getCustomElem().getDescription())) {
            case "group_redPacket":
                GroupRedPackEvent redPack = new GroupRedPackEvent();
                redPack.redPackMessage = gson.fromJson(data, ImRedPackMessage.class);
                redPack.redId = string(json, "rid");
                redPack.type = json.has("type") ? json.get("type").getAsInt() : 0;
                redPack.isOpen = answered || state(msg.getLocalCustomData()) != 0;
                redPack.tuiMessage = message;
                event = redPack;
                break;
            case "red_pack":
                CrazyAdventureEvent adventure = new CrazyAdventureEvent();
                adventure.redId = string(json, "rid");
                adventure.type = json.has("playType") ? json.get("playType").getAsInt() : 0;
                adventure.isSelf = message.isSelf();
                adventure.senderId = msg.getSender();
                event = adventure;
                break;
            case "chat-adventure-task":
                if (request) {
                    ImCrazyAdventureManMessage task = gson.fromJson(data, ImCrazyAdventureManMessage.class);
                    new TUIKitDialog(getContext()).builder().setTitle(string(json, "text"))
                            .setPositiveButton("同意", v -> answerTask(task, msg, 1))
                            .setNegativeButton("拒绝", v -> answerTask(task, msg, 2)).show();
                }
                break;
            case "chat-exchange":
                if (request) {
                    ExchangePicEvent exchange = new ExchangePicEvent();
                    exchange.data = msg;
                    exchange.bean = gson.fromJson(data, ImExchangePicMessage.class);
                    event = exchange;
                }
                break;
            case "chat-want-gift":
                if (request) {
                    MessageSendGiftsEven gift = new MessageSendGiftsEven();
                    gift.userid = msg.getSender();
                    gift.bean = gson.fromJson(data, ImWantGiftMessage.class);
                    event = gift;
                }
                break;
            case "chat-crazy-adventure":
                if (request) {
                    MessageUnlockAdventureEvent unlock = new MessageUnlockAdventureEvent();
                    unlock.userid = msg.getSender();
                    unlock.bean = gson.fromJson(data, ImCrazyAdventureMessage.class);
                    unlock.customMsg = msg;
                    event = unlock;
                }
                break;
            case "custom_mini_circle":
                MessageMinCircleEvent circle = new MessageMinCircleEvent();
                circle.circleId = string(json, "circleId");
                event = circle;
                break;
            case "custom_invite_zone":
                if (!message.isSelf()) {
                    event = new OpenZoneEvent();
                }
                break;
            case "chat-pick-up":
                SendPickUpEvent pickUp = new SendPickUpEvent();
                pickUp.content = string(json, "content");
                event = pickUp;
                break;
            default:
                break;
        }
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }

    private static void answerTask(ImCrazyAdventureManMessage task, V2TIMMessage msg, int isAgree) {
        CrazyAdventureModifyStatusEvent answer = new CrazyAdventureModifyStatusEvent();
        answer.bean = task;
        answer.isAgree = isAgree;
        answer.v2TIMMessage = msg;
        EventBus.getDefault().post(answer);
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    /** The "state" a message's custom data holds, 0 for none. */
    private static int state(String customData) {
        if (TextUtils.isEmpty(customData)) {
            return 0;
        }
        JsonObject json = new Gson().fromJson(customData, JsonObject.class);
        return json.has("state") ? json.get("state").getAsInt() : 0;
    }

    /** The header area above the messages where a page puts its own views. */
    public FrameLayout getCustomView() {
        return customView;
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setTitle(String text) {
        titleBar.setTitle(text, TitleBarLayout.Position.MIDDLE);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public void sendMessage(TUIMessageBean message, boolean isResend) {
        presenter.sendMessage(message, isResend, false, null);
    }

    /** Shows the presenter's messages, oldest first. */
    public void showMessages() {
        messageAdapter.clear();
        for (TUIMessageBean message : presenter.getMessages()) {
            messageAdapter.add(message.onGetDisplayString());
        }
    }

    /** The texts the list shows, oldest first. */
    public ArrayAdapter<String> getMessageAdapter() {
        return messageAdapter;
    }
}
