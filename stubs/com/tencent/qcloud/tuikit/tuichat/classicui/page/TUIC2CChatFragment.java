// Stand-in for Tencent TUIKit (TUIChat, the app's fork): the one-to-one chat page: the chat's
// messages from the IM stand-in, new ones as they come, and an input bar that sends text.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

public class TUIC2CChatFragment extends Fragment {
    protected C2CChatInfo chatInfo;
    protected ChatView chatView;
    private final C2CChatPresenter presenter = new C2CChatPresenter();

    public void setChatInfo(C2CChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        presenter.setChatInfo(chatInfo);
    }

    public C2CChatPresenter getPresenter() {
        return presenter;
    }

    public ChatView getChatView() {
        return chatView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatView = new ChatView(inflater.getContext());
        chatView.setPresenter(presenter);
        chatView.setTitle(chatInfo == null ? "" : chatInfo.getChatName());
        return chatView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setOnMessagesChanged(chatView::showMessages);
        initView();
        presenter.loadMessage();
        chatView.showMessages();
    }

    @Override
    public void onDestroyView() {
        presenter.setOnMessagesChanged(null);
        super.onDestroyView();
    }

    /** Subclasses set up their own views here. */
    protected void initView() {
    }
}
