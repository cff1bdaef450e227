/*
 * Drives MJChatActivity's ChatView against the test store and IM: a text from a conversation row
 * is charged to me and credited to her, too few diamonds block a text or a zone unlock and open
 * the recharge sheet, gifts both ways add up to the title's intimacy, and the phrases sheet, the
 * photo task and the pick-up line are each checked. Chats open with an intent carrying chatType 1
 * and the peer id as chatId, and the ChatView is the view of the fragment at R.id.empty_view.
 * imLogin and logInAs decide whose side each step plays.
 */
package com.mj.page.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.AddCommonWordsActivity;
import com.by.wishpost.CommonWordsDialog;
import com.mj.page.frag.ConversationFragment;
import com.torteren.secondmoveliveproject.activity.zone.ZbSMZoneActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import appserver.User;
import testsupport.LoggedInTest;

/**
 * The mj one-to-one chat: a text is recorded and paid for on the server before it goes out; her
 * zone is unlocked with the gift she set.
 */
@RunWith(RobolectricTestRunner.class)
public class MJChatTest extends LoggedInTest {
    /**
     * Opens a chat from intent, waits for it to load, types text and taps send.
     */
    private ChatView send(Intent intent, String text) throws InterruptedException {
        MJChatActivity chat = Robolectric.buildActivity(MJChatActivity.class, intent).setup().get();
        settle();
        ChatView view = (ChatView) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view).getView();
        view.getInputLayout().getInputText().setText(text);
        tap(view.getInputLayout().mSendTextButton);
        return view;
    }

    @Test
    public void aTextFromHerConversationRowIsChargedAndReachesHer() throws Exception {
        // Her price per text is 2 and my balance 10, so one text should leave me 8 and give her 2.
        her.profile.put("messagePrice", 2L);
        me.profile.put("diamonds", 10L);
        // She sends 在吗 first so a conversation exists in my list; this puts my later text at index
        // 1 of imMessages.
        imLogin(her);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("在吗"), String.valueOf(me.id), null, null);
        settle();
        imLogin(me);
        // The fragment sits in a bare AppCompatActivity so the row click can be read back as the
        // host's started intent.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConversationFragment list = new ConversationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        settle();
        RecyclerView rows = list.mConversationLayout.getConversationList();
        // A view holder for row 0 is created and bound by hand instead of through layout.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        tap(row.itemView);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MJChatActivity.class.getName(), next.getComponent().getClassName());

        ChatView chat = send(next, "你好呀");
        // Item 0 is her 在吗, item 1 my text.
        assertEquals("你好呀", chat.getMessageAdapter().getItem(1));
        assertEquals("你好呀", store.chatRecords.get(store.chatRecords.size() - 1).get("content"));
        // 10 − 2 = 8 diamonds left for me and 2 charm for her.
        assertEquals(8.0, store.balance(me, "diamonds"), 0);
        assertEquals(2.0, store.balance(her, "charmvalue"), 0);
        Map<String, Object> sent = store.imMessages.get(1);
        assertEquals("你好呀", sent.get("text"));
        assertEquals(String.valueOf(her.id), sent.get("userID"));
    }

    @Test
    public void withTooFewDiamondsNothingIsSentAndTheRechargeSheetOpens() throws Exception {
        // Price 5 against 1 diamond: nothing is charged and no IM message goes out.
        her.profile.put("messagePrice", 5L);
        me.profile.put("diamonds", 1L);
        imLogin(me);
        send(new Intent().putExtra("chatType", 1).putExtra("chatId", String.valueOf(her.id)), "你好");
        assertEquals(1.0, store.balance(me, "diamonds"), 0);
        assertTrue(store.imMessages.isEmpty());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // tvBalance marks the latest dialog as the recharge sheet.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvBalance));
    }

    /** Taps the zone button, confirms the text and sends her unlock gift (id 1, 1 diamond). */
    private MJChatActivity unlockHerZone(long diamonds) throws InterruptedException {
        // Gift id 1 is set as her unlock gift and my balance is set before the chat opens.
        her.profile.put("unlockGiftId", 1L);
        me.profile.put("diamonds", diamonds);
        imLogin(me);
        MJChatActivity chat = Robolectric.buildActivity(MJChatActivity.class,
                new Intent().putExtra("chatType", 1).putExtra("chatId", String.valueOf(her.id))).setup().get();
        settle();
        ChatView view = (ChatView) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view).getView();
        // Each tap reads the latest dialog, so the order matters: zone button, confirm dialog,
        // then the gift sheet's send.
        tap(view.iv_zone);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send));
        return chat;
    }

    @Test
    public void herZoneIsUnlockedWithHerGiftFromTheZoneButton() throws Exception {
        MJChatActivity chat = unlockHerZone(10);
        ChatView view = (ChatView) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view).getView();
        assertEquals("在线", view.getTitleBar().tv_state.getText().toString());
        // The gift costs 1: 10 becomes 9, her charm becomes 1, and one unlock is recorded.
        assertEquals(9.0, store.balance(me, "diamonds"), 0);
        assertEquals(1.0, store.balance(her, "charmvalue"), 0);
        assertEquals(1, store.zoneUnlocks.size());
        // Once unlocked, the zone button opens her zone.
        tap(view.iv_zone);
        assertEquals(ZbSMZoneActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGiftsBetweenUsShowAsTheChatsIntimacy() throws Exception {
        // One gift each way, 15.0 each.
        for (User[] pair : new User[][] {{me, her}, {her, me}}) {
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("userId", pair[0].id);
            gift.put("receiverId", pair[1].id);
            gift.put("money", 15.0);
            store.giftRecords.add(gift);
        }
        imLogin(me);
        MJChatActivity chat = Robolectric.buildActivity(MJChatActivity.class,
                new Intent().putExtra("chatType", 1).putExtra("chatId", String.valueOf(her.id))).setup().get();
        settle();
        ChatView view = (ChatView) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view).getView();
        // The title shows the sum of both directions, 30, without decimals.
        assertEquals("30", view.getTitleBar().tvQm.getText().toString());
    }

    @Test
    public void withTooFewDiamondsTheZoneStaysLockedAndTheRechargeSheetOpens() throws Exception {
        // With 0 diamonds the one-diamond gift cannot be sent.
        unlockHerZone(0);
        assertTrue(store.zoneUnlocks.isEmpty());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvBalance));
    }

    /** The phrases sheet's rows as shown. */
    private String[] phrases() {
        // Reads the sheet through CommonWordsDialog's static dialog field, so the sheet must have
        // been opened first.
        RecyclerView rows = CommonWordsDialog.dialog.findViewById(R.id.recycler);
        String[] shown = new String[rows.getAdapter().getItemCount()];
        for (int i = 0; i < shown.length; i++) {
            // Each position is bound into a fresh holder of view type 0 and its tvContent read.
            RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
            rows.getAdapter().bindViewHolder(row, i);
            shown[i] = ((TextView) row.itemView.findViewById(R.id.tvContent)).getText().toString();
        }
        return shown;
    }

    @Test
    public void aPhraseAddedFromThePhrasesSheetIsListedAfterTheDefaults() throws Exception {
        imLogin(me);
        MJChatActivity chat = Robolectric.buildActivity(MJChatActivity.class,
                new Intent().putExtra("chatType", 1).putExtra("chatId", String.valueOf(her.id))).setup().get();
        settle();
        ChatView view = (ChatView) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view).getView();
        tap(view.tvShortMsg);
        // Two default phrases before any is added.
        assertEquals(2, phrases().length);
        tap(CommonWordsDialog.dialog.findViewById(R.id.tvAdd));
        // The add screen is built from the intent the chat started.
        AddCommonWordsActivity add = Robolectric.buildActivity(AddCommonWordsActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        ((TextView) add.findViewById(R.id.et_content)).setText("晚上好");
        tap(add.findViewById(R.id.tv_save));
        assertTrue(add.isFinishing());
        // Reopening the sheet lists the new phrase at index 2, after the two defaults.
        tap(view.tvShortMsg);
        assertEquals("晚上好", phrases()[2]);
    }

    private ChatView chatWith(User peer) throws InterruptedException {
        MJChatActivity chat = Robolectric.buildActivity(MJChatActivity.class,
                new Intent().putExtra("chatType", 1).putExtra("chatId", String.valueOf(peer.id))).setup().get();
        settle();
        return (ChatView) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view).getView();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sheDoesHisPhotoTaskWithAPictureFromTheAlbum() throws Exception {
        // The assertion reads this map's media list after she answers, so the store must write the
        // upload into it.
        Map<String, Object> pack = photoTaskPack(me);
        imLogin(me);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager()
                .createCustomMessage("{\"rid\":\"1\",\"playType\":4}".getBytes(), "red_pack", null), String.valueOf(her.id), null, null);
        settle();
        logInAs(her);
        imLogin(her);
        // Storage permission is granted before she picks from the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatView chat = chatWith(me);
        clearPickerGuard();
        // She taps his task message, the first in her chat, and picks a photo.
        tapMessage(chat, 0);
        pick(photo());
        Map<String, Object> media = ((List<Map<String, Object>>) pack.get("media")).get(0);
        // The picked picture reaches the task as a URL starting with http.
        assertTrue(String.valueOf(media.get("img")).startsWith("http"));
    }

    @Test
    public void thePickUpLineHisChatSendsIsSentAsHerTextWhenSheTapsIt() throws Exception {
        imLogin(me);
        ChatView his = chatWith(her);
        // He sends two texts first.
        for (String text : new String[]{"你好", "在吗"}) {
            his.getInputLayout().getInputText().setText(text);
            tap(his.getInputLayout().mSendTextButton);
        }
        logInAs(her);
        imLogin(her);
        ChatView chat = chatWith(me);
        // She taps his last message.
        tapMessage(chat, chat.getMessageAdapter().getCount() - 1);
        Map<String, Object> sent = store.imMessages.get(store.imMessages.size() - 1);
        // What goes out is a fixed line rather than either text he typed, and it is sent as her.
        assertEquals("你的头像很好看，是本人吗？", sent.get("text"));
        assertEquals(String.valueOf(her.id), sent.get("sender"));
    }
}
