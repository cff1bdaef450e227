// Stand-in for Tencent TUIKit (TUIChat, the app's fork): the one-to-one chat page (see
// TUIBaseChatFragment).
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public class TUIC2CChatFragment extends TUIBaseChatFragment {
    protected C2CChatInfo chatInfo;
    private final C2CChatPresenter presenter = new C2CChatPresenter();

    public void setChatInfo(C2CChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        presenter.setChatInfo(chatInfo);
    }

    public C2CChatPresenter getPresenter() {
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
