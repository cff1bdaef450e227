/*
 * Drives the app's login, registration and password screens under Robolectric against an
 * in-process AppServer, then checks both what the app did (next started screen, toast, stored
 * login) and what the server's Store now holds. Before each test a fresh server starts on a free
 * port, the HTTP layer's static base URL is pointed at it, and a static tap timestamp is reset, so
 * no state carries over between tests; after each test the server stops. Every open and tap is
 * followed by settle(), so the server's replies are delivered before anything is asserted.
 * Verification codes and captchas are never guessed: the tests read them back from the store after
 * the app requested them.
 */
package com.torteren.secondmoveliveproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mj.page.MJMainActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.activity.SplashActivity;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.yuxin.jinyun.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import appserver.AppServer;
import appserver.Store;
import appserver.User;

/** The login and password jobs, from their screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Login name of the seeded user. The tests rely on its password being "123456": the happy path
     * logs in with it, and the rules test expects its stored hash to be md5("123456").
     */
    private static final String PHONE = "13800000001";
    private AppServer server;
    private Store store;
    private Application app;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; getUrl() then reports the address that was
        // actually bound.
        server = new AppServer().start(0);
        store = server.getStore();
        // The seed user has paid the entry fee (as a payment notice would have it).
        store.findUserByLoginname(PHONE).entryFeePaid = true;
        // The base URL is a static field, so it has to be set before refreshUrl() rebuilds the
        // client from it, and before EasyHttp.init.
        BaseNetWorkAllApi.baseUrlIP = server.getUrl();
        BaseNetWorkAllApi.refreshUrl();
        app = RuntimeEnvironment.getApplication();
        EasyHttp.init(app);
        // The double-tap guard keeps the last tap time; each test's clock starts again.
        java.lang.reflect.Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, -1000);
    }

    @After
    public void stopServer() {
        // Stopping the server frees its port, and a later test never gets replies from an earlier
        // test's server.
        server.stop();
    }

    /** Runs the main looper while the server's replies come in. */
    private static void settle() throws InterruptedException {
        // The loop runs 30 rounds. In each round the main looper's clock moves 50 ms ahead and due
        // tasks run, which is about 1.5 s of virtual time in all. Each round also sleeps 20 ms of
        // real time, about 0.6 s in all, so that replies from the server's threads can arrive and
        // be posted.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // first requests exist before settle() runs.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        return open(screen, null);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void tap(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        settle();
    }

    private static Intent next(Activity screen) {
        // Robolectric removes the intent it returns, so each started activity can be read only
        // once. A second call yields the next one, or null.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String nextScreen(Activity screen) {
        Intent intent = next(screen);
        // Null means the screen started nothing, which is how the failure tests show that no
        // navigation happened.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private User seedUser() {
        return store.findUserByLoginname(PHONE);
    }

    private LoginActivity passwordLogin(String phone, String password) throws InterruptedException {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_account, phone);
        type(login, R.id.et_password, password);
        // The agreement box is ticked first, otherwise the submit below could stop at the
        // agreement check.
        login.binding.checkBox.setChecked(true);
        // R.id.tv_code_login is the button that submits the phone and password on this screen.
        tap(login, R.id.tv_code_login);
        return login;
    }

    /** The app's stored login: token preference, user row and profile, as the server issued them. */
    private void assertLoggedIn(User user) {
        // The default "" lets a missing token compare unequal to any token the server issued.
        String token = SharedPreferencesUtils.getString(app, "token", "");
        assertEquals(user.token, token);
        // At least one row in the USER_DATA_BEAN table must carry the same token; other rows may
        // exist.
        assertTrue(DatabaseHelper.getDaoSession(app, "USER_DATA_BEAN").getUserDataBeanDao().loadAll().stream().anyMatch(row -> token.equals(row.getToken())));
        assertEquals(user.phone, UserInfoHelper.getUserInfo(app).getData().getLoginname());
    }

    @Test
    public void passwordLoginOpensTheMainPage() throws Exception {
        LoginActivity login = passwordLogin(PHONE, "123456");
        assertEquals(MJMainActivity.class.getName(), nextScreen(login));
        assertTrue(login.isFinishing());
        assertLoggedIn(seedUser());
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswer() throws Exception {
        LoginActivity login = passwordLogin(PHONE, "654321");
        assertEquals("密码错误", toast());
        assertNull(nextScreen(login));
        // The seed user's token is still "", so the server issued no token for the failed attempt.
        assertEquals("", seedUser().token);
    }

    @Test
    public void codeLoginSendsACodeAndLogsInWithIt() throws Exception {
        PhoneCodeLoginActivity entry = open(PhoneCodeLoginActivity.class);
        type(entry, R.id.et_phone, PHONE);
        entry.binding.checkBox.setChecked(true);
        tap(entry, R.id.tvGetCode);
        // The code screen is built from the very intent the entry screen started, so it receives
        // that screen's extras.
        GetCodeActivity codeScreen = open(GetCodeActivity.class, next(entry));
        // The server recorded the code when the entry screen requested it. The test reads it back
        // from the store.
        String code = store.codes.get(PHONE);
        assertEquals("验证码已发送至 +" + PHONE, ((TextView) codeScreen.findViewById(R.id.tvPhone)).getText().toString());
        type(codeScreen, R.id.getCodeTv, code);
        // The code screen has no submit button: typing the code is enough to start verification,
        // and settle() lets the reply arrive.
        settle();
        assertEquals(MJMainActivity.class.getName(), nextScreen(codeScreen));
        assertLoggedIn(seedUser());
        // After a successful login the code is removed from the store, so it cannot be used a
        // second time.
        assertNull(store.codes.get(PHONE));
    }

    @Test
    public void registeringLogsTheNewUserInAndOpensProfileCompletion() throws Exception {
        String phone = "13900000002";
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.etPhone, phone);
        tap(register, R.id.tvGetCode);
        type(register, R.id.etCode, store.codes.get(phone));
        type(register, R.id.etPassword, "abc123");
        register.binding.cbAgreement.setChecked(true);
        tap(register, R.id.tvRegister);
        assertEquals(PerfecttheinformationActivity.class.getName(), nextScreen(register));
        User user = store.findUserByLoginname(phone);
        // The password is stored as its MD5 hash, computed with the store's own helper.
        assertEquals(Store.md5("abc123"), user.password);
        assertLoggedIn(user);
    }

    @Test
    public void aResetPasswordWorksAtTheNextLogin() throws Exception {
        RetrievePasswordActivity retrieve = open(RetrievePasswordActivity.class);
        type(retrieve, R.id.et_phone, PHONE);
        tap(retrieve, R.id.tv_send_code);
        type(retrieve, R.id.et_code, store.codes.get(PHONE));
        // On this screen R.id.tvGetCode submits the phone and code, and the screen then starts the
        // reset screen.
        tap(retrieve, R.id.tvGetCode);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, next(retrieve));
        type(reset, R.id.etPassword, "newpass1");
        type(reset, R.id.etConfirmPassword, "newpass1");
        tap(reset, R.id.tv_login);
        assertTrue(reset.isFinishing());
        assertEquals("密码重置成功", toast());
        assertEquals(Store.md5("newpass1"), seedUser().password);
        assertEquals(MJMainActivity.class.getName(), nextScreen(passwordLogin(PHONE, "newpass1")));
    }

    @Test
    public void theOlderForgotPasswordScreenChecksTheCaptcha() throws Exception {
        ForGetPassWordActivity forgot = open(ForGetPassWordActivity.class);
        // The captcha is fetched when the screen opens. The loop waits up to 10 more settle rounds
        // until the store holds a non-empty one.
        for (int i = 0; i < 10 && store.captcha.isEmpty(); i++) settle();
        String captcha = store.captcha;
        type(forgot, R.id.phone_edit, PHONE);
        // The typed value always differs from the real captcha: "1111" if the captcha is "0000",
        // otherwise "0000".
        type(forgot, R.id.vercode_edit, captcha.equals("0000") ? "1111" : "0000");
        tap(forgot, R.id.send_code_button);
        assertEquals("图形验证码错误", toast());
        type(forgot, R.id.vercode_edit, captcha);
        tap(forgot, R.id.send_code_button);
        type(forgot, R.id.code_edit, store.codes.get(PHONE));
        type(forgot, R.id.password_edit, "newpass2");
        tap(forgot, R.id.reset_button);
        assertTrue(forgot.isFinishing());
        assertEquals(Store.md5("newpass2"), seedUser().password);
    }

    @Test
    public void aLoggedInUserChangesThePassword() throws Exception {
        // The token is issued directly by the store and saved as the token preference, so the test
        // starts already logged in without going through a login screen.
        SharedPreferencesUtils.saveString(app, "token", store.issueToken(seedUser()));
        AmendPassWordActivity amend = open(AmendPassWordActivity.class);
        type(amend, R.id.old_password_edit, "111111");
        type(amend, R.id.new_password_edit, "222222");
        type(amend, R.id.confirm_password_edit, "222222");
        tap(amend, R.id.submit_button);
        assertEquals("原密码错误", toast());
        type(amend, R.id.old_password_edit, "123456");
        tap(amend, R.id.submit_button);
        assertTrue(amend.isFinishing());
        assertEquals(Store.md5("222222"), seedUser().password);
    }

    @Test
    public void aThirdPartyLoginBindsAPhone() throws Exception {
        // Third-party login arrives with loginType "1" and token "qq-openid-7". The assertion
        // further down shows that the server keys the binding as "1:qq-openid-7".
        Intent intent = new Intent(app, BindActivity.class).putExtra("loginType", "1").putExtra("thirdToken", "qq-openid-7");
        BindActivity bind = open(BindActivity.class, intent);
        type(bind, R.id.et_phone, PHONE);
        tap(bind, R.id.tvGetCode);
        GetCodeActivity codeScreen = open(GetCodeActivity.class, next(bind));
        type(codeScreen, R.id.getCodeTv, store.codes.get(PHONE));
        settle();
        assertEquals(MJMainActivity.class.getName(), nextScreen(codeScreen));
        assertEquals(PHONE, store.thirdAccounts.get("1:qq-openid-7"));
        assertLoggedIn(seedUser());
    }

    @Test
    public void whileTheEntryFeeIsUnpaidLoginAndTheNextStartLeadToProfileCompletion() throws Exception {
        // With the fee unpaid, both a fresh login and a later app start must lead to profile
        // completion.
        seedUser().entryFeePaid = false;
        assertEquals(PerfecttheinformationActivity.class.getName(), nextScreen(passwordLogin(PHONE, "123456")));
        // The flag is stored as the string "true", so the splash screen reads it as a later start
        // rather than a first one.
        SharedPreferencesUtils.saveString(app, "isFirstEnter", "true");
        SplashActivity splash = open(SplashActivity.class);
        settle();
        assertEquals(PerfecttheinformationActivity.class.getName(), nextScreen(splash));
    }

    // ---- rules ------------------------------------------------------------------------------

    @Test
    public void phoneAndPasswordAreCheckedBeforeTheServerIsAsked() throws Exception {
        // Empty input and a 7-digit number both fail the phone check on the client, and an empty
        // password fails the password check.
        assertNull(nextScreen(passwordLogin("", "123456")));
        assertEquals("请输入正确的手机号", toast());
        passwordLogin("1380000", "123456");
        assertEquals("请输入正确的手机号", toast());
        passwordLogin(PHONE, "");
        assertEquals("请输入密码", toast());
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.etPhone, "13900000003");
        type(register, R.id.etPassword, "12345");
        tap(register, R.id.tvRegister);
        assertEquals("请输入不少于6位的密码", toast());
        // The reset screen is opened without any intent extras; the mismatch check runs before
        // anything would need them.
        ResetPasswordActivity reset = open(ResetPasswordActivity.class);
        type(reset, R.id.etPassword, "abcdef");
        type(reset, R.id.etConfirmPassword, "abcdeg");
        tap(reset, R.id.tv_login);
        assertEquals("两次密码输入不一致", toast());
        // None of the invalid attempts reached the server: no token was issued, no user was
        // created, and the password is unchanged.
        assertEquals("", seedUser().token);
        assertNull(store.findUserByLoginname("13900000003"));
        assertEquals(Store.md5("123456"), seedUser().password);
    }

    @Test
    public void aWrongCodeDoesNotLogIn() throws Exception {
        // The intent carries the extras the entry screen would send: the phone, the "codeLogin"
        // type, and fixed ticket and randstr values.
        Intent intent = new Intent(app, GetCodeActivity.class).putExtra("phone", PHONE).putExtra("type", "codeLogin")
                .putExtra("ticket", "ticket").putExtra("randstr", "randstr");
        GetCodeActivity codeScreen = open(GetCodeActivity.class, intent);
        // The code is already in the store, so opening the screen is what requested it.
        String code = store.codes.get(PHONE);
        // Always a 6-digit value different from the real code: "111111" if the code is "000000",
        // otherwise "000000".
        type(codeScreen, R.id.getCodeTv, code.equals("000000") ? "111111" : "000000");
        settle();
        assertEquals("验证码错误", toast());
        assertNull(nextScreen(codeScreen));
        // A wrong attempt leaves the code in place, so the user can still enter the right one.
        assertEquals(code, store.codes.get(PHONE));
        assertEquals("", seedUser().token);
    }

    /** saveLoginUser: an incomplete profile, or a woman who must verify first, completes her profile. */
    @Test
    public void incompleteProfilesGoToProfileCompletion() throws Exception {
        // Flat pairs of (user JSON, expected screen class). The loop steps by 2 and reads the JSON
        // at i and the expected screen at i + 1. Trace: iswanshan 2 leads to completion; a woman
        // with isReal 0 and isConstraintReal 1 leads to completion; the same with isReal 1, or
        // with isConstraintReal 0, leads to the main page.
        String[] users = {
                "{\"iswanshan\":2,\"sex\":1}", PerfecttheinformationActivity.class.getName(),
                "{\"iswanshan\":1,\"sex\":2,\"isReal\":0,\"isConstraintReal\":1}", PerfecttheinformationActivity.class.getName(),
                "{\"iswanshan\":1,\"sex\":2,\"isReal\":1,\"isConstraintReal\":1}", MJMainActivity.class.getName(),
                "{\"iswanshan\":1,\"sex\":2,\"isReal\":0,\"isConstraintReal\":0}", MJMainActivity.class.getName(),
        };
        for (int i = 0; i < users.length; i += 2) {
            // The splash activity is built but never set up, so none of its own start logic runs.
            // Only saveLoginUser decides where to go.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
            // Each user JSON is wrapped in a success response with code 0 and token "t".
            splash.saveLoginUser("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t\",\"user\":" + users[i] + "}}");
            // The user JSON is the failure message, so a failing assertion names the case that
            // failed.
            assertEquals(users[i], users[i + 1], nextScreen(splash));
        }
    }
}
