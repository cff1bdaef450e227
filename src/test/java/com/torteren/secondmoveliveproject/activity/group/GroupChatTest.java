package com.torteren.secondmoveliveproject.activity.group;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.by.im.ui.CreateGroupAdventureActivity;
import com.by.im.ui.ImGroupChatFragment;
import com.by.im.ui.RedPackDetailActivity;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import appserver.User;
import testsupport.LoggedInTest;

/** Groups ("shops"): their chat, joining them by the owner's review, and the owner's settings. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest extends LoggedInTest {
    private Map<String, Object> group(User owner, String... members) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("id", "7");
        group.put("shortId", "700");
        group.put("userId", owner.id);
        group.put("minGroupName", "夜猫小店");
        group.put("groupHeads", "");
        group.put("members", new ArrayList<>(List.of(members)));
        store.groups.add(group);
        List<String> im = new ArrayList<>(List.of(String.valueOf(owner.id)));
        im.addAll(List.of(members));
        store.imGroups.put("7", im);
        return group;
    }

    private ChatView openChat(Intent intent) throws InterruptedException {
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
        settle();
        return (ChatView) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view).getView();
    }

    @Test
    public void aMemberOpensTheGroupFromItsPageReadsTheNoticeAndHerTextReachesTheOwner() throws Exception {
        Map<String, Object> group = group(her, String.valueOf(me.id));
        group.put("noticeTitle", "营业时间");
        group.put("noticeContent", "每晚八点开门");
        imLogin(me);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GroupJoinActivity.class).putExtra("circle_id", "700");
        Robolectric.buildActivity(GroupJoinActivity.class, start).setup();
        settle();
        ChatView chat = openChat(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("营业时间", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertEquals(List.of(String.valueOf(me.id)), group.get("noticeReadBy"));
        chat.getInputLayout().getInputText().setText("今晚营业吗");
        tap(chat.getInputLayout().mSendTextButton);
        Map<String, Object> stored = store.imMessages.get(0);
        assertEquals("7", stored.get("groupID"));
        assertEquals("今晚营业吗", stored.get("text"));

        imLogin(her);
        ChatView hers = openChat(new Intent().putExtra("chatType", 2).putExtra("chatId", "7"));
        assertEquals("今晚营业吗", hers.getMessageAdapter().getItem(0));
    }

    /** Logs the app in as the user (the token its requests carry, its stored profile). */
    private void become(User user) {
        Context ctx = RuntimeEnvironment.getApplication();
        String token = store.issueToken(user);
        SharedPreferencesUtils.saveString(ctx, "token", token);
        UserInfoHelper.saveUserInfo(ctx, "{\"code\":0,\"data\":" + new Gson().toJson(user.profile) + "}");
        UserDataBean row = DatabaseHelper.getDaoSession(ctx, "USER_DATA_BEAN").getUserDataBeanDao().queryBuilder()
                .where(UserDataBeanDao.Properties.States.eq(1)).list().get(0);
        row.setToken(token);
        DatabaseHelper.getDaoSession(ctx, "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(row);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void anApplicationTheOwnerAgreesToMakesAMember() throws Exception {
        Map<String, Object> group = group(her);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GroupJoinActivity.class).putExtra("circle_id", "700");
        GroupJoinActivity join = Robolectric.buildActivity(GroupJoinActivity.class, start).setup().get();
        settle();
        tap(join.findViewById(R.id.tvJoin));
        assertEquals(1, ((List<?>) group.get("applies")).size());

        become(her);
        GroupInfoBean info = new GroupInfoBean();
        info.id = "7";
        Intent review = new Intent(RuntimeEnvironment.getApplication(), GroupCheckJoinActivity.class).putExtra("data", info);
        GroupCheckJoinActivity check = Robolectric.buildActivity(GroupCheckJoinActivity.class, review).setup().get();
        settle();
        RecyclerView rows = check.findViewById(R.id.rv_user);
        assertEquals("阿杰", ((TextView) row(rows, 0).itemView.findViewById(R.id.tv_name)).getText().toString());
        tap(row(rows, 0).itemView.findViewById(R.id.tv_agree));
        assertTrue(((List<?>) group.get("members")).contains(String.valueOf(me.id)));
        assertTrue(store.imGroups.get("7").contains(String.valueOf(me.id)));
        assertEquals("已同意", ((TextView) row(rows, 0).itemView.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void theOwnerRenamesTheGroupFromItsChatAndReadsItBack() throws Exception {
        Map<String, Object> group = group(her);
        her.profile.put("societyShortId", "700");
        become(her);
        imLogin(her);
        GroupSettingActivity settings = openSettings();
        assertEquals("夜猫小店", ((TextView) settings.findViewById(R.id.et_title)).getText().toString());
        ((TextView) settings.findViewById(R.id.et_title)).setText("早鸟小店");
        ((TextView) settings.findViewById(R.id.et_content)).setText("六点开门");
        tap(settings.findViewById(R.id.tv_save));
        assertEquals("早鸟小店", group.get("minGroupName"));
        assertEquals("六点开门", group.get("content"));
        assertEquals("早鸟小店", ((TextView) openSettings().findViewById(R.id.et_title)).getText().toString());
    }

    @Test
    public void theOwnerStartingFromTheMainPageSeesWhoIsOnlineAndManagesTheShop() throws Exception {
        User away = user("13900000002", "小丽", 2);
        away.profile.put("pic", "away.png");
        me.profile.put("pic", "me.png");
        her.profile.put("pic", "her.png");
        group(her, String.valueOf(me.id), String.valueOf(away.id));
        become(her);
        imLogin(her);
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "youthModeShow", "true");
        Robolectric.buildActivity(com.mj.page.MJMainActivity.class).setup();
        settle();
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class,
                new Intent().putExtra("chatType", 2).putExtra("chatId", "7")).setup().get();
        settle();
        ImGroupChatFragment fragment = (ImGroupChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view);
        List<String> online = new ArrayList<>();
        for (com.torteren.secondmoveliveproject.bean.group.GroupMember m : fragment.userAdapter.getList()) online.add(m.pic);
        assertEquals(List.of("her.png", "me.png"), online);
        tap(((ChatView) fragment.getView()).getTitleBar().getRightGroup());
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1).itemView);
        assertEquals(GroupSettingActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    /** The owner's chat of the group, its more menu, and the manage entry there. */
    private GroupSettingActivity openSettings() throws Exception {
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class,
                new Intent().putExtra("chatType", 2).putExtra("chatId", "7")).setup().get();
        settle();
        ChatView view = (ChatView) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view).getView();
        tap(view.getTitleBar().getRightGroup());
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        tap(row(items, 1).itemView);
        return Robolectric.buildActivity(GroupSettingActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aRedPackOpenedInTheGroupIsMarkedOnTheMessageForItsSender() throws Exception {
        group(her, String.valueOf(me.id));
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("id", "1");
        pack.put("userId", her.id);
        pack.put("otherId", String.valueOf(me.id));
        pack.put("content", "恭喜发财");
        pack.put("num", 1L);
        pack.put("price", 30L);
        pack.put("packetsType", 2L);
        pack.put("claims", new ArrayList<>());
        store.redPacks.add(pack);
        imLogin(her);
        ChatView hers = openChat(new Intent().putExtra("chatType", 2).putExtra("chatId", "7"));
        hers.sendMessage(ChatMessageBuilder.buildCustomMessage("{\"rid\":\"1\"}", "group_redPacket", "{\"rid\":\"1\"}".getBytes()), false);
        settle();

        imLogin(me);
        ChatView chat = openChat(new Intent().putExtra("chatType", 2).putExtra("chatId", "7"));
        tapMessage(chat, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ivOpen));
        assertEquals(30, store.balance(me, "diamonds"), 0);
        assertEquals("{\"state\":2}", store.imMessages.get(0).get("cloudCustomData"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapMessage(chat, 0);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RedPackDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("redId"));

        imLogin(her);
        openChat(new Intent().putExtra("chatType", 2).putExtra("chatId", "7"));
        assertEquals("{\"state\":2}", GroupChatActivity.chatPresenter.getMessages().get(0).getV2TIMMessage().getCloudCustomData());
    }

    @Test
    public void aMemberLeavesTheGroupFromItsMenu() throws Exception {
        Map<String, Object> group = group(her, String.valueOf(me.id));
        imLogin(me);
        me.profile.put("societyShortId", "700");
        become(me);
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, new Intent().putExtra("chatType", 2).putExtra("chatId", "7")).setup().get();
        settle();
        ChatView view = (ChatView) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view).getView();
        tap(view.getTitleBar().getRightGroup());
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1).itemView);
        assertTrue(chat.isFinishing());
        assertEquals(List.of(), group.get("members"));
        assertEquals(List.of(String.valueOf(her.id)), store.imGroups.get("7"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aMemberDoesTheAdventureTaskAndTheSenderAgreesGivingHerTheShare() throws Exception {
        group(her, String.valueOf(me.id));
        Map<String, Object> pack = photoTaskPack(her);
        imLogin(her);
        openChat(new Intent().putExtra("chatType", 2).putExtra("chatId", "7"))
                .sendMessage(ChatMessageBuilder.buildCustomMessage("{\"rid\":\"1\",\"playType\":4}", "red_pack", new byte[0]), false);
        settle();
        imLogin(me);
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, new Intent().putExtra("chatType", 2).putExtra("chatId", "7")).setup().get();
        settle();
        tapMessage((ChatView) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view).getView(), 0);
        // The picture picker's result: the uploaded picture.
        ((ImGroupChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view)).sendAdventureMedia("a.png", 0);
        settle();
        Map<String, Object> media = ((List<Map<String, Object>>) pack.get("media")).get(0);
        assertEquals("a.png", media.get("img"));
        assertEquals("chat-adventure-task", store.imMessages.get(1).get("description"));

        logInAs(her);
        imLogin(her);
        tapMessage(openChat(new Intent().putExtra("chatType", 2).putExtra("chatId", "7")), 1);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(2L, ((Number) media.get("state")).longValue());
        assertEquals(30, store.balance(me, "diamonds"), 0);
    }

    @Test
    public void aMemberAcceptsAPhotoExchangeFromTheChatWithHisPhoto() throws Exception {
        group(her, String.valueOf(me.id));
        imLogin(her);
        String request = "{\"content\":\"换张照片吗\",\"receiverID\":\"" + me.id + "\"}";
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(request.getBytes(), "chat-exchange", null), null, "7", null);
        settle();
        imLogin(me);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatView chat = openChat(new Intent().putExtra("chatType", 2).putExtra("chatId", "7"));
        clearPickerGuard();
        tapMessage(chat, 0);
        pick(photo());
        String answer = (String) store.imMessages.get(0).get("cloudCustomData");
        assertTrue(answer, answer.contains("\"state\":1") && answer.contains("\"receivedExchangeUrl\":\"http"));
    }

    @Test
    public void aPictureAndAVoiceSentInTheGroupAreLoadedByTheOtherMember() throws Exception {
        group(her, String.valueOf(me.id));
        imLogin(me);
        ChatView chat = openChat(new Intent().putExtra("chatType", 2).putExtra("chatId", "7"));
        tap(chat.getInputLayout().more_btn_custom);
        clearPickerGuard();
        tap(row(chat.findViewById(R.id.recycler_view), 3).itemView);
        pick(photo());
        View record = ((ViewGroup) chat.getInputLayout().getChildAt(0)).getChildAt(0);
        tap(record);
        File[] recorded = RuntimeEnvironment.getApplication().getCacheDir().listFiles((dir, name) -> name.startsWith("record_"));
        Files.write(recorded[0].toPath(), new byte[]{1, 2, 3});
        tap(record);

        imLogin(her);
        openChat(new Intent().putExtra("chatType", 2).putExtra("chatId", "7"));
        List<TUIMessageBean> messages = GroupChatActivity.chatPresenter.getMessages();
        assertNotNull(ImageIO.read(new URL(messages.get(0).getV2TIMMessage().getImageElem().getPath())));
        try (InputStream voice = new URL(messages.get(1).getV2TIMMessage().getSoundElem().getPath()).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, voice.readAllBytes());
        }
    }

    @Test
    public void anAdventureFromTheGroupsMoreMenuGoesToTheGroup() throws Exception {
        group(her, String.valueOf(me.id));
        me.profile.put("diamonds", 100L);
        imLogin(me);
        ChatView chat = openChat(new Intent().putExtra("chatType", 2).putExtra("chatId", "7"));
        tap(chat.getInputLayout().more_btn_custom);
        tap(row(chat.findViewById(R.id.recycler_view), 4).itemView);
        CreateGroupAdventureActivity adventure = Robolectric.buildActivity(CreateGroupAdventureActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditText) adventure.findViewById(R.id.etRedNum)).setText("1");
        ((EditText) adventure.findViewById(R.id.etPrice)).setText("10");
        tap(adventure.findViewById(R.id.btnSubmit));
        assertEquals("7", store.redPacks.get(0).get("groupId"));
    }
}
