package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.mj.page.act.MJPersonalDetailsActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.UserInfoBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.matchui.ActionGuard;
import appserver.AppServer;
import viewmodel.OtherUserViewModel;
import appserver.Store;
import appserver.User;

/** The profile pages of another user and of oneself, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private AppServer server;
    private Store store;
    private User me;
    private User her;

    @Before
    public void logIn() throws Exception {
        server = new AppServer().start(0);
        BaseNetWorkAllApi.baseUrlIP = server.getUrl();
        BaseNetWorkAllApi.refreshUrl();
        store = server.getStore();
        me = user("13900000000", "阿杰", 1);
        her = user("13900000001", "小美", 2);
        her.profile.put("mysign", "爱爬山");
        her.profile.put("pic", "avatar/xiaomei.png");
        Map<String, Object> voice = new LinkedHashMap<>();
        voice.put("voiceUrl", "voice/xiaomei.mp3");
        voice.put("status", "2");
        voice.put("seconds", "8");
        her.profile.put("signatureDto", voice);
        Context ctx = RuntimeEnvironment.getApplication();
        EasyHttp.init(RuntimeEnvironment.getApplication());
        String token = store.issueToken(me);
        SharedPreferencesUtils.saveString(ctx, "token", token);
        UserInfoHelper.saveUserInfo(ctx, "{\"code\":0,\"data\":" + new Gson().toJson(me.profile) + "}");
        UserDataBean row = new UserDataBean();
        row.setStates(1);
        row.setIswanshan(1);
        row.setToken(token);
        row.setId((int) me.id);
        row.setUserId((int) me.id);
        row.setSex("1");
        DatabaseHelper.getDaoSession(ctx, "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(row);
        ShadowChoreographer.setPaused(true);
    }

    private User user(String phone, String nick, int sex) {
        User u = store.addUser(phone, "");
        u.profile.put("nick", nick);
        u.profile.put("sex", (long) sex);
        u.profile.put("iswanshan", 1L);
        u.profile.put("birthday", "2000-01-01");
        return u;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** A tap as a user makes it, apart from the last one (the screens ignore taps within 800 ms). */
    private static void tap(View view) throws InterruptedException {
        ActionGuard.lastProfileCheckTime = 0;
        ActionGuard.lastChatGuardTime = 0;
        view.performClick();
        settle();
    }

    private Intent other(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("userid", String.valueOf(her.id)).putExtra("isSelfOrOther", "other");
    }

    private boolean iFollowHer() {
        return store.follows.stream().anyMatch(f -> ((Number) f.get("userId")).longValue() == me.id
                && ((Number) f.get("followId")).longValue() == her.id);
    }

    @Test
    public void aProfileShowsTheStoredUserAndAFollowIsStoredAndTakenBack() throws Exception {
        PersonalDetailsActivity page = Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup().get();
        settle();
        assertEquals("小美", page.binding.headText.getText().toString());
        assertEquals("爱爬山", page.binding.signatureText.getText().toString());
        assertEquals("ID: " + her.id, page.binding.accountIdText.getText().toString());
        assertEquals(Arrays.asList("avatar/xiaomei.png"), page.bannerImages);
        assertEquals(View.VISIBLE, page.binding.voiceSignLayout.getVisibility());
        assertEquals("8s", page.binding.timeLengthText.getText().toString());
        assertEquals("关注TA", page.binding.followButton.getText().toString());
        tap(page.binding.followButton);
        assertTrue(iFollowHer());
        assertEquals(1L, her.profile.get("fansnum"));
        assertEquals(1L, me.profile.get("guanzhu"));
        assertEquals("已关注", page.binding.followButton.getText().toString());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        tap(page.binding.followButton);
        assertTrue(store.follows.isEmpty());
        assertEquals(0L, her.profile.get("fansnum"));
        assertEquals("关注TA", page.binding.followButton.getText().toString());
    }

    @Test
    public void theMjProfileFollowsAndReopensFollowed() throws Exception {
        MJPersonalDetailsActivity page = Robolectric.buildActivity(MJPersonalDetailsActivity.class, other(MJPersonalDetailsActivity.class)).setup().get();
        settle();
        assertEquals("小美", page.nick.getText().toString());
        assertEquals(Arrays.asList("avatar/xiaomei.png"), page.urlList);
        assertEquals("关注TA", page.iv_attention.getText().toString());
        tap(page.iv_attention);
        assertTrue(iFollowHer());
        assertEquals("已关注", page.iv_attention.getText().toString());
        page = Robolectric.buildActivity(MJPersonalDetailsActivity.class, other(MJPersonalDetailsActivity.class)).setup().get();
        settle();
        assertEquals("已关注", page.iv_attention.getText().toString());
    }

    @Test
    public void theOwnProfileHasNoFollowButton() throws Exception {
        PersonalDetailsActivity page = Robolectric.buildActivity(PersonalDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self")).setup().get();
        settle();
        assertEquals("阿杰", page.binding.headText.getText().toString());
        assertEquals(View.GONE, page.binding.followButton.getVisibility());
        assertEquals(View.VISIBLE, page.binding.editProfileButton.getVisibility());
    }

    @Test
    public void aProfileOfAnUnknownUserSaysSo() throws Exception {
        Intent intent = other(PersonalDetailsActivity.class).putExtra("userid", "999999");
        Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup();
        settle();
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    /** The chat screens' header (OtherUserViewModel.loadAppUserInfo) reads the stored profile too. */
    @Test
    public void theChatHeaderInfoIsTheStoredProfile() throws Exception {
        OtherUserViewModel vm = new OtherUserViewModel();
        vm.loadAppUserInfo(String.valueOf(her.id));
        settle();
        UserInfoBean.DataBean info = vm.getUserInfoResult().getValue().data;
        assertEquals("小美", info.getNick());
        assertEquals(LocalDate.now().getYear() - 2000, info.getAge());
    }

    /** The chat, call and share services are not rebuilt here: their buttons only hand on. */
    @Test
    public void chatCallAndShareHandOn() throws Exception {
        PersonalDetailsActivity page = Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup().get();
        settle();
        tap(page.binding.chatLayout);
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(her.id), chat.getStringExtra("chatId"));
        tap(page.binding.heartLayout);
        tap(page.binding.shareLayout);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
