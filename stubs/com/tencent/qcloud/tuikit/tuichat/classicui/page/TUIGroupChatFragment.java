// Stand-in for Tencent TUIKit (TUIChat, the app's fork): the group chat page (see
// TUIBaseChatFragment).
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

public class TUIGroupChatFragment extends TUIBaseChatFragment {
    protected GroupChatInfo chatInfo;
    private final GroupChatPresenter presenter = new GroupChatPresenter();

    public void setChatInfo(GroupChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        presenter.setGroupInfo(chatInfo);
    }

    public GroupChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected ChatPresenter presenter() {
        return presenter;
    }

    @Override
    protected ChatInfo chatInfo() {
        return chatInfo;
    }
}
