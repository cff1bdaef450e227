/*
 * Runs the splash screen under Robolectric against an in-process app server whose URL replaces the
 * API base address before each test. The tests cover four starts: a fresh install that accepts the
 * policy dialog and reaches login, declining it twice, which closes the app, a stored token plus
 * user row that goes straight to the main page, and a stored login that loads the server address
 * and system config. All waiting goes through settle, which alternates bounded looper idles with
 * short real sleeps so replies from network threads get posted and handled.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;


import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.mj.page.MJMainActivity;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.activity.login.LoginActivity;
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.torteren.secondmoveliveproject.dialog.UserPolicyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import appserver.AppServer;

import static org.robolectric.Shadows.shadowOf;

/** The app's start: SplashActivity from a fresh install to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartRouteTest {
    /**
     * A new server on a free port for each test, stopped in teardown.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer().start(0);
        // Assigned before refreshUrl() is called, so whatever that method recomputes sees this
        // server's address.
        BaseNetWorkAllApi.baseUrlIP = server.getUrl();
        BaseNetWorkAllApi.refreshUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the queue is idle and no network reply is pending. */
    private static void settle(long millis) throws InterruptedException {
        // Each of the 40 rounds advances the main looper by millis/40+1 ms, so settle(2500) covers
        // 40 × 63 = 2520 ms of looper time, while 20 ms of real sleep per round (800 ms in all)
        // gives network threads time to post their replies.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(millis / 40 + 1, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A final idle runs whatever was posted during the last sleep.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void freshInstallAcceptsThePolicyAndLandsOnLogin() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // 2500 ms of looper time lets the splash delay pass before the policy dialog is looked up
        // by its tag.
        settle(2500);
        UserPolicyDialog dialog = (UserPolicyDialog) splash.getSupportFragmentManager().findFragmentByTag("UserPolicyAndPrivacyDialog");
        assertNotNull(dialog);
        dialog.binding.userAgree.performClick();
        // The default "false" passed here would come back if agreeing had saved nothing.
        assertEquals("true", SharedPreferencesUtils.getString(splash, "isFirstEnter", "false"));
        // A non-null client context shows that agreeing also initialised the HTTP client.
        assertNotNull(EasyHttp.getContext());
        // A further 3000 ms of looper time is given for the route to the login screen.
        settle(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void decliningTwiceClosesTheApp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(2500);
        UserPolicyDialog dialog = (UserPolicyDialog) splash.getSupportFragmentManager().findFragmentByTag("UserPolicyAndPrivacyDialog");
        dialog.binding.userDisagree.performClick();
        // The first decline leaves the activity open; only the second one finishes it, and the
        // test expects isFirstEnter to stay unset and no activity to be started.
        assertTrue(!splash.isFinishing());
        dialog.binding.userDisagree.performClick();
        assertTrue(splash.isFinishing());
        assertEquals("false", SharedPreferencesUtils.getString(splash, "isFirstEnter", "false"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aStoredTokenAndUserOpenTheMainPage() throws Exception {
        android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        // With isFirstEnter "true", a token, and a user row with states 1 and iswanshan 1, the
        // test expects the splash to open the main page directly.
        SharedPreferencesUtils.saveString(ctx, "isFirstEnter", "true");
        SharedPreferencesUtils.saveString(ctx, "token", "t");
        UserDataBean row = new UserDataBean();
        row.setStates(1);
        row.setIswanshan(1);
        // The row goes into the "USER_DATA_BEAN" session, the same one AccountTest counts after
        // logout.
        DatabaseHelper.getDaoSession(ctx, "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(row);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(2500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MJMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aStoredLoginLoadsTheServerAddressAndSystemConfig() throws Exception {
        android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.saveString(ctx, "isFirstEnter", "true");
        UserInfoHelper.saveUserInfo(ctx, "{\"code\":0,\"data\":{\"loginname\":\"13800000001\"}}");
        // The mode is set on the server and the cached config is cleared, so the assertion can
        // only pass if the splash fetched the config again.
        server.getStore().systemConfig.put("mode", "3");
        SystemConfigHelper.config = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle(1000);
        assertEquals("3", SystemConfigHelper.getConfig().getMode());
        // The base address the app ends up with must equal the one assigned in setup.
        assertEquals(server.getUrl(), BaseNetWorkAllApi.baseUrlIP);
    }
}
