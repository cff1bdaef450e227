package com.mj.page.act;

import android.app.Activity;
import android.content.Intent;

import com.mj.page.frag.MJC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.yuxin.jinyun.R;

import chatui.ChatState;

/**
 * The mj one-to-one chat: ChatActivity's page (header of the other unread chat, first-recharge
 * overlay, gift effects) around MJC2CChatFragment instead of ImChatFragment.
 */
public class MJChatActivity extends ChatActivity {

    public static void start(Activity activity, String chatId, String chatName) {
        activity.startActivity(new Intent(activity, MJChatActivity.class)
                .putExtra("chatType", 1).putExtra("chatId", chatId).putExtra("chatName", chatName));
    }

    @Override
    public void initChat(ChatInfo chatInfo) {
        MJC2CChatFragment fragment = new MJC2CChatFragment();
        fragment.setChatInfo((C2CChatInfo) chatInfo);
        fragment.getPresenter().iLoadDataListener = message -> {
            if (messageList == null) {
                messageList = message;
            }
        };
        chatPresenter = fragment.getPresenter();
        ChatState.chatUserId = chatInfo.getId();
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commit();
    }

    /** The ids of the pushed messages of this chat not yet reported, sent with the first text. */
    public String getChatIds() {
        return collectUnreadPushIds();
    }
}
