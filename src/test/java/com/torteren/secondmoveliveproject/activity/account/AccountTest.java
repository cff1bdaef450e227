/*
 * Covers account flows after login against the test store: profile completion with a suggested
 * nickname per sex, an uploaded avatar and the entry-fee step; the entry-fee screen waiting until
 * the server records payment; sign-out and the quick-login fallback; a stale token forcing logout;
 * and the agreement links. login seeds a user whose iswanshan value sets the starting state, and
 * started drains every activity a screen launched so tests can assert the exact sequence. Most
 * steps end with settle so that network replies are handled before the assertions.
 */
package com.torteren.secondmoveliveproject.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.mj.page.MJMainActivity;
import com.mj.page.act.MJSettingActivity;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.login.LauncherPayActivity;
import com.torteren.secondmoveliveproject.activity.login.LoginActivity;
import com.torteren.secondmoveliveproject.activity.login.PerfecttheinformationActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.bean.login.LauncherPayConfigBean;
import com.torteren.secondmoveliveproject.dialog.PayTypeDialog;
import com.yuxin.jinyun.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import appserver.Store;
import appserver.User;
import testsupport.LoggedInTest;

/** After login: profile completion, the entry fee, logout, the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends LoggedInTest {
    /**
     * Shared application context for the preference and database checks.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** A server account logged in on the app as the login screens leave it (token, profile, row). */
    private User login(String phone, long iswanshan) {
        // The password is md5 of "123456"; tests pass iswanshan 2 before profile completion and
        // expect 1 after a successful submit.
        User user = store.addUser(phone, Store.md5("123456"));
        user.profile.put("iswanshan", iswanshan);
        logInAs(user);
        return user;
    }

    private static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        // Pops started intents until none remain, so each call empties the queue and a later call
        // sees only launches made since.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) names.add(i.getComponent().getClassName());
        return names;
    }

    @Test
    public void completingTheProfileStoresItWithTheUploadedAvatarThenAsksForTheEntryFee() throws Exception {
        User user = login("13900000002", 2);
        PerfecttheinformationActivity screen = Robolectric.buildActivity(PerfecttheinformationActivity.class).setup().get();
        settle();
        EditText nick = screen.findViewById(R.id.et_nickname);
        // Nickname suggestions are keyed by sex, "1" before and "2" after choosing female, and the
        // prefilled name must come from the list for the selected sex.
        assertTrue(store.nicknames.get("1").contains(nick.getText().toString()));
        screen.findViewById(R.id.female_option).performClick();
        settle();
        assertTrue(store.nicknames.get("2").contains(nick.getText().toString()));
        nick.setText("小雨");
        screen.findViewById(R.id.iv_avatar).performClick();
        // A 40×40 JPEG in the cache dir is the picked image; it is written before the picker
        // result is delivered.
        File image = new File(ctx.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // Answers the avatar picker's intent with RESULT_OK and the file URI, as a system picker
        // would.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        screen.findViewById(R.id.submit_button).performClick();
        settle();
        assertEquals("小雨", user.profile.get("nick"));
        // Profile numbers come back as Long, hence 2L; choosing female is expected to store sex 2.
        assertEquals(2L, user.profile.get("sex"));
        assertEquals(1L, user.profile.get("iswanshan"));
        assertEquals("1994-01-01", user.profile.get("birthday"));
        assertTrue(store.definitions.contains(user.profile.get("definition")));
        assertEquals(1, store.uploads.size());
        String pic = (String) user.profile.get("pic");
        // The avatar URL ends with the key of the single upload, and fetching it returns bytes, so
        // the file really reached the server.
        assertTrue(pic.endsWith(store.uploads.keySet().iterator().next()));
        HttpURLConnection avatar = (HttpURLConnection) new URL(pic).openConnection();
        assertTrue(avatar.getInputStream().readAllBytes().length > 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LauncherPayActivity.class.getName(), next.getComponent().getClassName());
        // With the fee unpaid, the next screen is the entry-fee screen carrying 9.90 from the
        // server config, and the user stays unpaid.
        assertEquals("9.90", ((LauncherPayConfigBean) next.getSerializableExtra("pay_data")).frontMoney);
        assertFalse(user.entryFeePaid);
    }

    @Test
    public void aPaidEntryFeeLetsProfileCompletionGoOnToTheMainPage() throws Exception {
        User user = login("13900000003", 2);
        // Set before the screen opens, so submitting must lead only to the main page.
        user.entryFeePaid = true;
        PerfecttheinformationActivity screen = Robolectric.buildActivity(PerfecttheinformationActivity.class).setup().get();
        settle();
        screen.findViewById(R.id.submit_button).performClick();
        settle();
        assertEquals(1L, user.profile.get("iswanshan"));
        assertEquals(List.of(MJMainActivity.class.getName()), started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyNicknameIsNotSent() throws Exception {
        User user = login("13900000008", 2);
        PerfecttheinformationActivity screen = Robolectric.buildActivity(PerfecttheinformationActivity.class).setup().get();
        settle();
        ((EditText) screen.findViewById(R.id.et_nickname)).setText("");
        screen.findViewById(R.id.submit_button).performClick();
        settle();
        // For an empty nickname the screen shows the ask-for-nickname toast, iswanshan stays 2 and
        // the screen stays open, so no profile update went through.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertEquals(2L, user.profile.get("iswanshan"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theEntryFeeScreenStaysUntilTheServerHasThePayment() throws Exception {
        User user = login("13900000004", 1);
        LauncherPayConfigBean config = new LauncherPayConfigBean();
        config.frontMoney = "9.90";
        config.originallyMoney = "99.00";
        LauncherPayActivity screen = Robolectric.buildActivity(LauncherPayActivity.class,
                new Intent(ctx, LauncherPayActivity.class).putExtra("pay_data", config)).setup().get();
        assertEquals("9.90", ((TextView) screen.findViewById(R.id.frontPriceView)).getText().toString());
        screen.findViewById(R.id.payTypeView).performClick();
        // payView is a static field on the dialog; choosing this option must create one order for
        // this user, and the toast shows the payment-failed text.
        PayTypeDialog.payView.findViewById(R.id.llAlipay).performClick();
        settle();
        assertEquals(1, store.orders.size());
        assertEquals(user.id, store.orders.get(0).get("userId"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A success event alone is not enough: the screen stays open while the server has the fee
        // unpaid, and the same event leads to the main page only after entryFeePaid is set.
        EventBus.getDefault().post(new WxPayEvent(true, false));
        settle();
        assertFalse(screen.isFinishing());
        user.entryFeePaid = true;
        EventBus.getDefault().post(new WxPayEvent(true, false));
        settle();
        assertEquals(List.of(MJMainActivity.class.getName()), started(screen));
    }

    @Test
    public void signingOutClearsTheLoginAndTheOneKeyScreenFallsBackToLogin() throws Exception {
        login("13900000005", 1);
        // The sign-out alert's button acts only once frames run (LoggedInTest pauses them).
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        MJSettingActivity settings = Robolectric.buildActivity(MJSettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_sign_out).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted sign-out work; afterwards the token must be empty, the user table empty
        // and quick login started.
        ShadowLooper.idleMainLooper();
        assertEquals("", SharedPreferencesUtils.getString(ctx, "token", ""));
        assertEquals(0, DatabaseHelper.getDaoSession(ctx, "USER_DATA_BEAN").getUserDataBeanDao().count());
        assertTrue(started(settings).contains(QuickLoginActivity.class.getName()));
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        settle();
        // With no token, quick login must forward only to the login screen and finish.
        assertEquals(List.of(LoginActivity.class.getName()), started(quick));
        assertTrue(quick.isFinishing());
    }

    @Test
    public void leavingProfileCompletionLogsOut() throws Exception {
        login("13900000006", 2);
        PerfecttheinformationActivity screen = Robolectric.buildActivity(PerfecttheinformationActivity.class).setup().get();
        settle();
        // Drains launches made during setup, so the assertion below sees only those caused by
        // leaving.
        started(screen);
        screen.findViewById(R.id.rl_back).performClick();
        // Confirming the back dialog must clear the token and start quick login only.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("", SharedPreferencesUtils.getString(ctx, "token", ""));
        assertEquals(List.of(QuickLoginActivity.class.getName()), started(screen));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLogsOutFromTheMainPage() throws Exception {
        User user = login("13900000007", 1);
        // After issueToken, the token the app holds is expected to be rejected, so opening the
        // main page must start quick login and clear the user row.
        store.issueToken(user);
        MJMainActivity main = Robolectric.buildActivity(MJMainActivity.class).setup().get();
        settle();
        assertTrue(started(main).contains(QuickLoginActivity.class.getName()));
        assertEquals(0, DatabaseHelper.getDaoSession(ctx, "USER_DATA_BEAN").getUserDataBeanDao().count());
    }

    @Test
    public void theAgreementLinksOpenTheServersPagesInTheWebScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_yonghu).performClick();
        login.findViewById(R.id.tv_yinsi).performClick();
        // Collects both URLs; a size of 2 shows the two links open different pages.
        java.util.Set<String> pages = new java.util.HashSet<>();
        for (int i = 0; i < 2; i++) {
            Intent open = shadowOf(login).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
            String url = shadowOf(web.webView).getLastLoadedUrl();
            assertEquals(open.getStringExtra("url"), url);
            HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
            assertTrue(page.getContentType().startsWith("text/html"));
            String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The page key is the URL minus the server base, and the fetched HTML must equal the
            // stored page exactly.
            assertEquals(store.pages.get(url.substring(server.getUrl().length())), html);
            pages.add(url);
        }
        assertEquals(2, pages.size());
        // Exactly two activities were started by the two taps.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
