package testsupport;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.mj.page.MJMainActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import app.matchui.ActionGuard;
import appserver.AppServer;
import appserver.Store;
import appserver.User;

/** What the job tests share: the server replacement, a logged-in man ("me") and a woman ("her"). */
public abstract class LoggedInTest {
    protected AppServer server;
    protected Store store;
    protected User me;
    protected User her;

    @Before
    public void logIn() throws Exception {
        server = new AppServer().start(0);
        BaseNetWorkAllApi.baseUrlIP = server.getUrl();
        BaseNetWorkAllApi.refreshUrl();
        store = server.getStore();
        me = user("13900000000", "阿杰", 1);
        her = user("13900000001", "小美", 2);
        her.profile.put("mysign", "爱爬山");
        EasyHttp.init(RuntimeEnvironment.getApplication());
        logInAs(me);
        ShadowChoreographer.setPaused(true);
        // The double-tap guard keeps the last tap time; each test's clock starts again.
        java.lang.reflect.Field lastTap = com.tencent.RxRetrofitHttp.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, -1000);
    }

    /** What the login screen keeps of a login of `user`, in place of the one before. */
    protected void logInAs(User user) {
        Context ctx = RuntimeEnvironment.getApplication();
        String token = store.issueToken(user);
        SharedPreferencesUtils.saveString(ctx, "token", token);
        UserInfoHelper.saveUserInfo(ctx, "{\"code\":0,\"data\":" + new Gson().toJson(user.profile) + "}");
        UserDataBean row = new UserDataBean();
        row.setStates(1);
        row.setIswanshan(1);
        row.setToken(token);
        row.setId((int) user.id);
        row.setUserId((int) user.id);
        row.setSex(String.valueOf(user.profile.get("sex")));
        DatabaseHelper.getDaoSession(ctx, "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();
        DatabaseHelper.getDaoSession(ctx, "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(row);
    }

    protected User user(String phone, String nick, int sex) {
        User u = store.addUser(phone, "");
        u.profile.put("nick", nick);
        u.profile.put("sex", (long) sex);
        u.profile.put("iswanshan", 1L);
        u.profile.put("birthday", "2000-01-01");
        return u;
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // The network client and the IM stand-in are one for the whole run: a screen's common
        // token and the IM login must not reach the next test.
        EasyHttp.getInstance().getCommonHeaders().headersMap.clear();
        EasyHttp.getInstance().getCommonParams().urlParamsMap.clear();
        V2TIMManager.getInstance().logout(null);
        // Screens a test leaves open stay on the bus; the next test's events must not reach them.
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** A tap as a user makes it, apart from the last one (the screens ignore taps within 800 ms). */
    public static void tap(View view) throws InterruptedException {
        ActionGuard.lastProfileCheckTime = 0;
        ActionGuard.lastChatGuardTime = 0;
        view.performClick();
        settle();
    }

    /** Drags a finger over a refresh layout by dy pixels (down: refresh, up: load more). */
    public static void pull(View layout, float dy) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 500 + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 500 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
        settle();
    }

    /** The IM login the app makes with the signature APP_getUserSig issues (token + id, hashed). */
    protected void imLogin(User user) throws InterruptedException {
        if (user.token == null) store.issueToken(user);
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, String.valueOf(user.profile.get("tengxuncode")), Store.md5(user.token + user.id), null);
        settle();
    }

    /** Adventure packet 1 of sender's: one share of 30 diamonds for a photo task (play type 4). */
    protected Map<String, Object> photoTaskPack(User sender) {
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("id", "1");
        pack.put("userId", sender.id);
        pack.put("num", 1L);
        pack.put("price", 30L);
        pack.put("packetsType", 4L);
        pack.put("playType", 4L);
        pack.put("claims", new ArrayList<>());
        store.redPacks.add(pack);
        return pack;
    }

    /** Taps the chat's message at position, as the user does. */
    protected static void tapMessage(ChatView chat, int position) throws InterruptedException {
        for (int i = 0; i < chat.getChildCount(); i++) {
            if (chat.getChildAt(i) instanceof ListView) ((ListView) chat.getChildAt(i)).performItemClick(null, position, position);
        }
        settle();
    }

    /** A JPEG in the app's files, as the camera or gallery leaves it. */
    protected static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "p.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** The picker's double-tap guard outlives the previous test's clock. */
    protected static void clearPickerGuard() throws Exception {
        java.lang.reflect.Field lastTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
    }

    /** The user takes or picks this file in the media picker the chat opened. */
    protected static void pick(File file) throws InterruptedException {
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getPath()));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        settle();
    }

    /** The mj main page opened on its mine tab (the youth mode prompt already seen). */
    protected MJMainActivity mjMineTab() throws InterruptedException {
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "youthModeShow", "true");
        MJMainActivity main = Robolectric.buildActivity(MJMainActivity.class).setup().get();
        settle();
        main.showMineTab();
        settle();
        return main;
    }

    /** Circle 7 (读书会) of owner's, the others plain members; the circle tests add what theirs need. */
    protected Map<String, Object> circle(User owner, User... others) {
        Map<String, Object> circle = new LinkedHashMap<>();
        circle.put("id", 7L);
        circle.put("userId", owner.id);
        circle.put("minGroupName", "读书会");
        circle.put("createTime", "2026-01-01 10:00:00");
        List<Map<String, Object>> members = new ArrayList<>();
        members.add(member(owner, 2));
        for (User u : others) members.add(member(u, 1));
        circle.put("members", members);
        store.circles.add(circle);
        return circle;
    }

    private static Map<String, Object> member(User u, long role) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("role", role);
        return m;
    }

    protected Intent other(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("userid", String.valueOf(her.id)).putExtra("isSelfOrOther", "other");
    }
}
