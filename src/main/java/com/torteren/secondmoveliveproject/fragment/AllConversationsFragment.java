/*
 * Builds a TUIKit ConversationLayout in code and returns it as the fragment's whole view. Once
 * that view exists, the fragment attaches a new ConversationPresenter to the layout and
 * initialises it. onCreateView must run before onViewCreated, because onViewCreated reads the
 * conversationLayout field that onCreateView sets.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.by.im.ui.UnrepliedConversationsFragment;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

/**
 * The "全部" tab of MessageConversationFragment: every conversation, loaded by the TUIKit
 * conversation presenter. A tap opens the chat as in AccostConversationFragment.
 */
public class AllConversationsFragment extends Fragment {
    public ConversationLayout conversationLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        conversationLayout = new ConversationLayout(requireContext());
        return conversationLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Each time the view is created, a new presenter is made and wired to the current layout,
        // so a recreated view never keeps the old presenter.
        ConversationPresenter presenter = new ConversationPresenter();
        presenter.setConversationListener();
        conversationLayout.setPresenter(presenter);
        conversationLayout.initDefault();
        // Tap handling comes from UnrepliedConversationsFragment's openChatListener, bound to the
        // hosting activity, so both tabs open chats the same way.
        conversationLayout.getConversationList().setOnConversationAdapterListener(
                UnrepliedConversationsFragment.openChatListener(requireActivity()));
    }
}
