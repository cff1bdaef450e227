/*
 * Tests one-to-one chat through the app's chat screens, the conversation list and the server's IM
 * records. imLogin switches the IM user, so one test can write as one user and then read as
 * another in the same process. Helpers open a chat activity and take the ChatView from its
 * fragment, host a ConversationFragment in a bare activity, and bind single rows by hand to read
 * their texts. A separate helper long-presses a row and clicks a menu action chosen by name.
 * Assertions compare what the screens show with store.imMessages.
 */
package com.torteren.secondmoveliveproject.chat;

import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.page.MJMainActivity;
import com.mj.page.frag.ConversationFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.imservice.ChatServiceActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import appserver.Store;
import appserver.User;
import testsupport.LoggedInTest;

/** One-to-one chat through the IM stand-in and the server replacement's IM service. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends LoggedInTest {
    private ChatView openChat(Intent intent) throws InterruptedException {
        return openChat(ChatActivity.class, intent);
    }

    private ChatView openChat(Class<? extends AppCompatActivity> screen, Intent intent) throws InterruptedException {
        AppCompatActivity chat = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        // The chat view is the view of the fragment registered under R.id.empty_view.
        return (ChatView) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view).getView();
    }

    private void send(ChatView chat, String text) throws InterruptedException {
        chat.getInputLayout().getInputText().setText(text);
        tap(chat.getInputLayout().mSendTextButton);
    }

    private void sendText(User to, String text) throws InterruptedException {
        // Sends through the IM SDK directly, without opening a chat screen.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(text), String.valueOf(to.id), null, null);
        settle();
    }

    private ConversationFragment conversations() throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConversationFragment list = new ConversationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        settle();
        return list;
    }

    /** Long-presses the row and picks the action from its menu. */
    private void menu(ConversationFragment list, int position, String action) throws InterruptedException {
        RecyclerView rows = list.mConversationLayout.getConversationList();
        // Builds and binds one holder by hand, so the row works without laying out the list.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(holder, position);
        holder.itemView.performLongClick();
        // Clicks each menu entry whose action name matches; if none does, nothing is clicked and
        // no error is raised.
        for (int i = 0; i < list.popMenuList.getAdapter().getCount(); i++) {
            if (action.equals(((PopMenuAction) list.popMenuList.getAdapter().getItem(i)).getActionName())) {
                list.popMenuList.performItemClick(null, i, i);
            }
        }
        settle();
    }

    private static TextView[] row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        // The texts are read as [0] name, [1] last message and [2] unread count, the order the
        // tests below rely on.
        return ConversationListAdapter.rowTexts(holder.itemView);
    }

    @Test
    public void aTextSentFromTheProfileReachesHerListUnreadAndSheReplies() throws Exception {
        Robolectric.buildActivity(MJMainActivity.class).setup();
        settle();
        // Setting up the main page logs me into IM.
        assertEquals(String.valueOf(me.id), V2TIMManager.getInstance().getLoginUser());
        PersonalDetailsActivity profile = Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup().get();
        settle();
        tap(profile.binding.chatLayout);
        ChatView chat = openChat(shadowOf(profile).getNextStartedActivity());
        send(chat, "你好");
        assertEquals(1, chat.getMessageAdapter().getCount());
        Map<String, Object> stored = store.imMessages.get(0);
        assertEquals("你好", stored.get("text"));
        assertEquals(String.valueOf(me.id), stored.get("sender"));
        assertEquals(String.valueOf(her.id), stored.get("userID"));

        // Switches to her IM login; her conversation list then shows my message with an unread
        // count of 1.
        imLogin(her);
        ConversationFragment list = conversations();
        AppCompatActivity host = (AppCompatActivity) list.requireActivity();
        RecyclerView rows = list.mConversationLayout.getConversationList();
        assertEquals(1, rows.getAdapter().getItemCount());
        TextView[] first = row(rows, 0);
        assertEquals("阿杰", first[0].getText().toString());
        assertEquals("你好", first[1].getText().toString());
        assertEquals("1", first[2].getText().toString());

        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(holder, 0);
        tap(holder.itemView);
        ChatView hers = openChat(shadowOf(host).getNextStartedActivity());
        assertEquals("你好", hers.getMessageAdapter().getItem(0));
        // Opening the chat adds her id to the message's readBy list.
        assertTrue(((List<?>) stored.get("readBy")).contains(String.valueOf(her.id)));
        send(hers, "在的");
        assertEquals(2, store.imMessages.size());
        // Her reply is addressed to me.
        assertEquals(String.valueOf(me.id), store.imMessages.get(1).get("userID"));
        // Once she has read and replied, her row hides the unread count and shows the reply as its
        // last message.
        assertEquals(View.GONE, row(rows, 0)[2].getVisibility());
        assertEquals("在的", row(rows, 0)[1].getText().toString());
    }

    @Test
    public void aPinnedConversationComesFirstAndADeletedOneIsGone() throws Exception {
        User other = user("13900000002", "小雪", 2);
        imLogin(her);
        sendText(me, "在吗");
        imLogin(other);
        sendText(me, "你好呀");
        imLogin(me);
        ConversationFragment list = conversations();
        RecyclerView rows = list.mConversationLayout.getConversationList();
        // 小雪 wrote last, so that conversation is first.
        assertEquals("小雪", row(rows, 0)[0].getText().toString());
        // Pinning row 1 moves the other conversation above it.
        menu(list, 1, "置顶聊天");
        assertEquals("小美", row(rows, 0)[0].getText().toString());
        menu(list, 1, "删除聊天");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // A new fragment reloads the list: only one conversation is left, while both messages
        // remain in the store.
        rows = conversations().mConversationLayout.getConversationList();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("小美", row(rows, 0)[0].getText().toString());
        assertEquals(2, store.imMessages.size());
    }

    @Test
    public void aSignatureNotIssuedLeavesTheChatClosed() throws Exception {
        V2TIMManager.getInstance().logout(null);
        // Logs in with a signature the server did not issue, so the login fails.
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, String.valueOf(me.id), "forged", null);
        settle();
        assertFalse(TUILogin.isUserLogined());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("chatType", 1).putExtra("chatId", String.valueOf(her.id))).setup().get();
        // The chat activity finishes during setup when no one is logged in.
        assertTrue(chat.isFinishing());
        settle();
        // The not-logged-in toast is read only after settle.
        assertEquals(chat.getString(R.string.chat_tips_not_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServiceConversationOpensTheServiceChat() throws Exception {
        User service = user("13900000009", "客服", 2);
        // With this profile value, tapping the conversation starts ChatServiceActivity rather than
        // ChatActivity, as the assertion below checks.
        service.profile.put("tengxuncode", "administrator");
        imLogin(service);
        sendText(me, "您好，有什么可以帮您");
        imLogin(me);
        ConversationFragment list = conversations();
        RecyclerView rows = list.mConversationLayout.getConversationList();
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(holder, 0);
        tap(holder.itemView);
        Intent next = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(ChatServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("您好，有什么可以帮您", openChat(ChatServiceActivity.class, next).getMessageAdapter().getItem(0));
    }

    /** A text from another device: her IM client sends it to the service. */
    private void sendFrom(User from, User to, String text) throws Exception {
        // The signature is Store.md5 of the token issued to the sender followed by the sender's
        // id.
        String sig = Store.md5(store.issueToken(from) + from.id);
        // A plain GET to the IM send endpoint, with the text URL-encoded as UTF-8. Opening the
        // stream makes the request, and the reply body is not read.
        new java.net.URL(server.getUrl() + "im/send?userID=" + from.id + "&userSig=" + sig + "&to=" + to.id
                + "&elemType=1&text=" + java.net.URLEncoder.encode(text, "UTF-8")).openStream().close();
    }

    @Test
    public void herNewMessageReachesTheOpenChatAndIsRead() throws Exception {
        imLogin(me);
        ChatView chat = openChat(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatType", 1).putExtra("chatId", String.valueOf(her.id)));
        sendFrom(her, me, "在吗");
        settle();
        assertEquals("在吗", chat.getMessageAdapter().getItem(0));
        // A message that arrives while its chat is open is shown and added to readBy for me.
        assertTrue(((List<?>) store.imMessages.get(0).get("readBy")).contains(String.valueOf(me.id)));
    }

    @Test
    public void backLeavesTheChatOpenedFromAProfile() throws Exception {
        imLogin(me);
        PersonalDetailsActivity profile = Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup().get();
        settle();
        tap(profile.binding.chatLayout);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(profile).getNextStartedActivity()).setup();
        settle();
        // Only a key-down event is sent; that alone finishes the chat.
        chat.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(chat.get().isFinishing());
        // Walks the rest of the lifecycle so the activity ends up destroyed.
        chat.pause().stop().destroy();
        assertTrue(chat.get().isDestroyed());
    }
}
