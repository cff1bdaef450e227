// Stand-in for Tencent TUIKit (TUIChat, the app's fork): what the one-to-one and group chat pages
// share: the chat view over the page's presenter, its messages from the IM stand-in, new ones as
// they come, and an input bar that sends text.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public abstract class TUIBaseChatFragment extends Fragment {
    protected ChatView chatView;
    protected TitleBarLayout titleBar;

    protected abstract ChatPresenter presenter();

    protected abstract ChatInfo chatInfo();

    public ChatView getChatView() {
        return chatView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatView = new ChatView(inflater.getContext());
        chatView.setPresenter(presenter());
        titleBar = chatView.getTitleBar();
        chatView.setTitle(chatInfo() == null ? "" : chatInfo().getChatName());
        return chatView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter().setOnMessagesChanged(chatView::showMessages);
        initView();
        presenter().loadMessage();
        chatView.showMessages();
    }

    @Override
    public void onDestroyView() {
        presenter().setOnMessagesChanged(null);
        super.onDestroyView();
    }

    /** Told of a tap on a message's avatar; this stand-in's message list shows none. */
    public void onUserIconClicked(View view, TUIMessageBean message) {
    }

    /** Subclasses set up their own views here. */
    protected void initView() {
    }
}
