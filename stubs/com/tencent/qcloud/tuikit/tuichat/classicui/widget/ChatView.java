// Stand-in for Tencent TUIKit (TUIChat, the app's fork): the chat page's view: the title bar, the
// message list and the input bar, whose send button sends the typed text. The fork adds a strip
// of group members (R.id.rv_user), a side panel (llSide), a bottom row (ll_bottom_more), the
// short-phrase entry (tvShortMsg) and the mini-circle button (ivCircle); for the one-to-one page
// a header area (getCustomView), a dismissable notice (rlClose: tvTip, ivClose), a strip of common
// phrases (rvShortMsg), zone, contact and photo-exchange entries, want-gift buttons, and a tool
// row (ll_input_top) with call, gift, picture, common-image and more buttons. They start hidden
// and the pages show the ones they use.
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

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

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
        btn_call = hidden(ll_input_top, new ImageView(context));
        btn_gift = hidden(ll_input_top, new ImageView(context));
        btn_picture = hidden(ll_input_top, new ImageView(context));
        ivCommonWords = hidden(ll_input_top, new ImageView(context));
        ivCommonMore = hidden(ll_input_top, new ImageView(context));
        inputLayout = new InputView(context);
        addView(inputLayout);
        ll_bottom_more = new LinearLayout(context);
        ll_bottom_more.setVisibility(View.GONE);
        addView(ll_bottom_more);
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
