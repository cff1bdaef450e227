package com.torteren.secondmoveliveproject.TXKit.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.page.MJMainActivity;
import com.mj.page.frag.ConversationFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import appserver.Store;
import appserver.User;
import testsupport.LoggedInTest;

/** One-to-one chat through the IM stand-in and the server replacement's IM service. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends LoggedInTest {
    /** The IM login the app makes with the signature APP_getUserSig issues (token + id, hashed). */
    private void imLogin(User user) throws InterruptedException {
        store.issueToken(user);
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, String.valueOf(user.id), Store.md5(user.token + user.id), null);
        settle();
    }

    private ChatView openChat(Intent intent) throws InterruptedException {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        settle();
        return (ChatView) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view).getView();
    }

    private void send(ChatView chat, String text) throws InterruptedException {
        chat.getInputLayout().getInputText().setText(text);
        tap(chat.getInputLayout().mSendTextButton);
    }

    private static TextView[] row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return ConversationListAdapter.rowTexts(holder.itemView);
    }

    @Test
    public void aTextSentFromTheProfileReachesHerListUnreadAndSheReplies() throws Exception {
        Robolectric.buildActivity(MJMainActivity.class).setup();
        settle();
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

        imLogin(her);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConversationFragment list = new ConversationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        settle();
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
        assertTrue(((List<?>) stored.get("readBy")).contains(String.valueOf(her.id)));
        send(hers, "在的");
        assertEquals(2, store.imMessages.size());
        assertEquals(String.valueOf(me.id), store.imMessages.get(1).get("userID"));
        assertEquals(View.GONE, row(rows, 0)[2].getVisibility());
        assertEquals("在的", row(rows, 0)[1].getText().toString());
    }
}
