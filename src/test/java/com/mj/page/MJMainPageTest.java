/*
 * Opens the main activity as a logged-in user against the test store and checks the tabs, paging,
 * likes, the profile refresh, leaving on an ended login, the update dialog, youth mode, the chat
 * tip and back-to-exit. Tests seed the store first and then open the page with open(), whose
 * settle runs the main looper and waits real time so server replies arrive. Screens are read
 * through texts() and shows(), which walk only shown TextViews, and swipes are made with drag().
 * Tests that change the store after opening either pause and resume the controller or open a new
 * page, so the change is fetched.
 */
package com.mj.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mj.page.act.MJPersonalDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.yuxin.jinyun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import appserver.User;
import testsupport.LoggedInTest;

/** The MJ main page, opened by a logged-in user, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MJMainPageTest extends LoggedInTest {
    /**
     * Application context used by the preference and database reads below.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void keepYouthModeShown() {
        // Set before every test; the back-to-exit test checks that confirming the exit writes it
        // back as "false".
        SharedPreferencesUtils.saveString(ctx, "youthModeShow", "true");
    }

    private User addWoman(String nick) {
        // The phone number is "1390000" followed by the next user id, so with lastUserId 5 it is
        // "13900006"; the given name becomes the profile nick.
        User u = store.addUser("1390000" + (store.lastUserId + 1), "");
        u.profile.put("nick", nick);
        // Every added user gets sex 2 and a vipMap with isVip "0", whatever name the calling test
        // gives the variable.
        u.profile.put("sex", 2L);
        u.profile.put("vipMap", new LinkedHashMap<>(Map.of("isVip", "0")));
        return u;
    }

    private static void settle(long millis) throws InterruptedException {
        // Splits the wait into 40 steps: each advances the looper by millis/40 + 1 ms and sleeps
        // 20 ms of real time so network threads can post back; settle(1500) advances 40 × 38 =
        // 1520 ms and waits about 800 ms.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(millis / 40 + 1, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static List<String> texts(View view, List<String> into) {
        // isShown needs the view and all its ancestors visible, so texts on hidden tabs or gone
        // layouts are skipped.
        if (view instanceof TextView && view.isShown()) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth first, so the list keeps view tree order; into is filled and also returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    private static boolean shows(MJMainActivity main, String text) {
        // Matches a whole text exactly, not a substring.
        return texts(main.getWindow().getDecorView(), new ArrayList<>()).contains(text);
    }

    /** A finger drag on the refresh layout: dy below 0 pulls up (load more), above 0 down (refresh). */
    private static void drag(View layout, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        // Down, move and up at x 100 and start y 1000, 50 ms apart; the move and up land at 1000 +
        // dy.
        layout.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 1000, 0));
        layout.onTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 1000 + dy, 0));
        layout.onTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 1000 + dy, 0));
    }

    private MJMainActivity open() throws InterruptedException {
        // setup runs create, start and resume; the 1500 ms settle lets the first server replies
        // fill the page.
        MJMainActivity main = Robolectric.buildActivity(MJMainActivity.class).setup().get();
        settle(1500);
        return main;
    }

    @Test
    public void everyTabShowsWhatTheServerHolds() throws Exception {
        // The variable is named man, but addWoman makes a woman; her nick must show on the home
        // tab.
        User man = addWoman("小美");
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", 1L);
        post.put("userid", man.id);
        post.put("message", "今天去爬山");
        store.posts.add(post);
        MJMainActivity main = open();
        assertTrue(shows(main, "小美"));
        main.showDynamicTab();
        settle(1000);
        assertTrue(shows(main, "今天去爬山"));
        main.showChatTab();
        settle(1000);
        assertTrue(main.messageFragment.isVisible());
        main.showMineTab();
        settle(1000);
        // 阿杰 is set nowhere in this test, so it comes from data the store starts with.
        assertTrue(shows(main, "阿杰"));
        main.showHomeTab();
        // Runs the pending fragment transaction at once, so isVisible reflects the home tab
        // without settling.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.homeFragment.isVisible());
        // No stored user has an intro video (the wall's cards pulse without end, which the test
        // looper cannot idle past), so the wall comes back empty.
        main.showLiveTab();
        settle(1000);
        androidx.viewpager.widget.ViewPager wall = main.videoWallFragment.getView().findViewById(R.id.view_pager);
        assertEquals(0, wall.getAdapter().getCount());
    }

    @Test
    public void theDynamicsTabLeavesOutThePostsOfAUserWhosePostsIHide() throws Exception {
        for (String[] p : new String[][] {{"小美", "今天去爬山"}, {"小丽", "晚霞真美"}}) {
            Map<String, Object> post = new LinkedHashMap<>();
            // Ids follow the list size, so the two posts get 1 and 2.
            post.put("id", store.posts.size() + 1L);
            post.put("userid", addWoman(p[0]).id);
            post.put("message", p[1]);
            store.posts.add(post);
        }
        Map<String, Object> hidden = new LinkedHashMap<>();
        hidden.put("userId", me.id);
        // Hides the author of the first post, 小美, for me; only her post must drop out.
        hidden.put("otherId", store.posts.get(0).get("userid"));
        store.noLook.add(hidden);
        MJMainActivity main = open();
        main.showDynamicTab();
        settle(1000);
        assertTrue(shows(main, "晚霞真美"));
        assertFalse(shows(main, "今天去爬山"));
    }

    @Test
    public void theHomeListPagesRefreshesAndOpensAProfile() throws Exception {
        for (int i = 0; i < 10; i++) addWoman("女生" + i);
        MJMainActivity main = open();
        View home = main.homeFragment.getView();
        RecyclerView list = home.findViewById(R.id.recy_viewFans);
        SmartRefreshLayout refresh = home.findViewById(R.id.smartrefreshlayout_atten);
        // The first page holds ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        // Measuring and laying out the list makes it create view holders, so
        // findViewHolderForAdapterPosition below can return one.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        drag(refresh, -400);
        settle(2000);
        // A pull-up loads a further page that adds two rows to the ten.
        assertEquals(12, list.getAdapter().getItemCount());
        drag(refresh, 400);
        settle(2000);
        // A pull-down reloads from the first page, back to ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_fujinItem).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The profile screen gets the user id as a string extra named userid.
        assertEquals(MJPersonalDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(store.users.get(0).id), next.getStringExtra("userid")); // the oldest woman, the seed user
    }

    @Test
    public void aLikeOnTheDynamicsTabIsStored() throws Exception {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", 7L);
        post.put("userid", addWoman("小美").id);
        post.put("message", "今天去爬山");
        store.posts.add(post);
        MJMainActivity main = open();
        main.showDynamicTab();
        settle(1000);
        RecyclerView list = main.dynamicFragment.getView().findViewById(R.id.recyclerView);
        // Laid out for the same reason as on the home list, so row 0 has a view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.ll_dianZan).performClick();
        settle(1000);
        // The like stores my id in the post's likes list, and the row's counter then reads 1.
        assertEquals(Arrays.asList(me.id), post.get("likes"));
        assertEquals("1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_dianZan)).getText().toString());
    }

    @Test
    public void theProfileRefreshWritesTheStoredUser() throws Exception {
        ActivityController<MJMainActivity> controller = Robolectric.buildActivity(MJMainActivity.class).setup();
        settle(1500);
        // The nick changes in the store after the page is open; pausing and resuming makes the
        // page fetch the profile again.
        me.profile.put("nick", "雨天");
        controller.pause().resume();
        settle(1500);
        // Takes the first row of the local user table; both it and UserInfoHelper's saved info
        // must carry the new nick.
        UserDataBean row = DatabaseHelper.getDaoSession(ctx, "USER_DATA_BEAN").getUserDataBeanDao().loadAll().get(0);
        assertEquals("雨天", row.getNickname());
        assertEquals("雨天", UserInfoHelper.getUserInfo(ctx).getData().getNick());
    }

    @Test
    public void anEndedLoginLeavesForQuickLogin() throws Exception {
        ActivityController<MJMainActivity> controller = Robolectric.buildActivity(MJMainActivity.class).setup();
        settle(1500);
        // Per the test name, issuing me a new token in the store ends the login the open page
        // holds, which shows on the next resume.
        store.issueToken(me);
        controller.pause().resume();
        settle(1500);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity.class.getName(), next.getComponent().getClassName());
        // Leaving clears the local user table and finishes the main page.
        assertTrue(DatabaseHelper.getDaoSession(ctx, "USER_DATA_BEAN").getUserDataBeanDao().loadAll().isEmpty());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() throws Exception {
        // With the version the store starts with no update dialog is made, so the field stays
        // null.
        assertNull(open().videoUpdateDialog);
        // Each open() below builds a new activity, which reads the store's version again.
        store.appVersion.put("verint", 43L);
        store.appVersion.put("vername", "40.3.0");
        MJMainActivity main = open();
        assertTrue(main.videoUpdateDialog.isShowing());
        assertEquals("40.3.0", ((TextView) main.videoUpdateDialog.findViewById(R.id.tv_versionsss)).getText().toString());
        // A version without force keeps the close button visible.
        assertEquals(View.VISIBLE, main.videoUpdateDialog.findViewById(R.id.tv_close).getVisibility());
        store.appVersion.put("force", 1L);
        // force 1 makes the close button INVISIBLE.
        assertEquals(View.INVISIBLE, open().videoUpdateDialog.findViewById(R.id.tv_close).getVisibility());
    }

    @Test
    public void youthModeOnOpensTheYouthPage() throws Exception {
        // youngMode "1" on my profile makes opening the page start the youth page.
        me.profile.put("youngMode", "1");
        Intent next = shadowOf(open()).getNextStartedActivity();
        assertEquals(com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aChatMessageShowsItsTip() throws Exception {
        MJMainActivity main = open();
        // The sender is built with Gson from JSON setting userID, nickName and faceUrl, then
        // handed straight to the page's listener as a one-to-one text.
        com.tencent.imsdk.v2.V2TIMUserInfo sender = new com.google.gson.Gson().fromJson(
                "{\"userID\":\"20\",\"nickName\":\"小美\",\"faceUrl\":\"avatar/20.png\"}", com.tencent.imsdk.v2.V2TIMUserInfo.class);
        main.secretaryMsgListener.onRecvC2CTextMessage("m1", sender, "在吗");
        assertEquals(View.VISIBLE, main.notifyLayout.getVisibility());
        assertEquals("小美", main.notifyName.getText().toString());
        assertEquals("在吗", main.notifyContent.getText().toString());
        // settle(3500) moves the looper about 3520 ms; by then the tip has hidden itself.
        settle(3500);
        assertEquals(View.GONE, main.notifyLayout.getVisibility());
    }

    @Test
    public void backTwiceAsksAndConfirmCloses() throws Exception {
        MJMainActivity main = open();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only toasts and keeps the page open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second back asks with a dialog instead.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // System.exit in the confirm would end the test JVM, so this manager turns checkExit into
        // a SecurityException carrying the status, while its empty checkPermission lets it be set
        // and later restored.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ask.findViewById(R.id.tv_exit_confirm).performClick();
        } catch (SecurityException expected) {
            // If exit is called its status must be 0; the finally puts the earlier manager back
            // either way.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
        assertEquals("false", SharedPreferencesUtils.getString(ctx, "youthModeShow", ""));
    }
}
