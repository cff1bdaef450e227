// Stand-in for Tencent TUIKit (TUIChat, the app's fork): the chat page's view: a title, the
// message list and the input bar, whose send button sends the typed text.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

public class ChatView extends LinearLayout {
    private final TextView title;
    private final ArrayAdapter<String> messageAdapter;
    private final InputView inputLayout;
    private C2CChatPresenter presenter;

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        title = new TextView(context);
        addView(title);
        ListView listView = new ListView(context);
        messageAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        listView.setAdapter(messageAdapter);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputView(context);
        addView(inputLayout);
        inputLayout.mSendTextButton.setOnClickListener(v -> {
            String text = inputLayout.getInputText().getText().toString();
            if (!TextUtils.isEmpty(text)) {
                inputLayout.getInputText().setText("");
                sendMessage(ChatMessageBuilder.buildTextMessage(text), false);
            }
        });
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setTitle(String text) {
        title.setText(text);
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
