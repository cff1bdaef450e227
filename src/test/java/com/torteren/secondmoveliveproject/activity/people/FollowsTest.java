package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.page.act.MJFollowersAndFansActivity;
import com.mj.page.frag.FansListFragment;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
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

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.matchui.ActionGuard;
import app.syvinex.MyFansFragment;
import db.AttentionFragment;
import appserver.AppServer;
import appserver.Store;
import appserver.User;

/** The lists of those one follows and of one's fans, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {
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

    /** The row at position, bound as the list shows it. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i))).append('|');
        }
        return all.toString();
    }

    private void herFollowingMe() {
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("userId", her.id);
        follow.put("followId", me.id);
        store.follows.add(follow);
    }

    @Test
    public void someoneFollowedOnTheProfileIsListedAndUnfollowedThere() throws Exception {
        PersonalDetailsActivity profile = Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup().get();
        settle();
        tap(profile.binding.followButton);
        FollowersAndFansActivity page = Robolectric.buildActivity(FollowersAndFansActivity.class, new Intent(RuntimeEnvironment.getApplication(), FollowersAndFansActivity.class)
                .putExtra("isFollowerOrFans", "Follower")).setup().get();
        settle();
        assertEquals(1, page.binding.viewPager.getCurrentItem());
        AttentionFragment following = (AttentionFragment) page.fragments.get(1);
        assertEquals(1, following.recyclerView.getAdapter().getItemCount());
        View row = row(following.recyclerView, 0);
        assertTrue(texts(row).contains("小美"));
        tap(row.findViewById(com.yuxin.jinyun.R.id.tv_isGuanZhu));
        assertTrue(store.follows.isEmpty());
        assertEquals(0, following.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aFanIsListedAndFollowedBack() throws Exception {
        herFollowingMe();
        FollowersAndFansActivity page = Robolectric.buildActivity(FollowersAndFansActivity.class, new Intent(RuntimeEnvironment.getApplication(), FollowersAndFansActivity.class)
                .putExtra("isFollowerOrFans", "Fans")).setup().get();
        settle();
        MyFansFragment fans = (MyFansFragment) page.fragments.get(2);
        View row = row(fans.fansList, 0);
        assertTrue(texts(row).contains("小美|"));
        assertTrue(texts(row).contains("+关注"));
        tap(row.findViewById(com.yuxin.jinyun.R.id.tv_isGuanZhu));
        assertEquals(2, store.follows.size());
        assertTrue(texts(row(fans.fansList, 0)).contains("已关注"));
    }

    @Test
    public void theMjPageListsFansToo() throws Exception {
        herFollowingMe();
        MJFollowersAndFansActivity page = Robolectric.buildActivity(MJFollowersAndFansActivity.class, new Intent(RuntimeEnvironment.getApplication(), MJFollowersAndFansActivity.class)
                .putExtra("isFollowerOrFans", "Fans")).setup().get();
        settle();
        FansListFragment fans = (FansListFragment) page.fragments.get(1);
        assertEquals("小美", fans.fansList.get(0).getUsernick());
        assertEquals(false, fans.fansList.get(0).isGuanzhu());
    }
}
