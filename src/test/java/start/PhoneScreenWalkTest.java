/*
 * Starts the local AppServer, points the HTTP layer at it and launches SplashActivity, then moves
 * through the app only by touches sent to window decor views. At each stop, checkControls walks
 * the shown view tree and collects each control or non-empty text that is zero-sized, off the
 * window or covered at its centre, failing once with the whole list. touch asserts that its target
 * is reachable before it sends a down and an up event, and open polls for the next started
 * activity and builds it. hit and reaches find the view a touch goes to by searching the last
 * child first, which mimics dispatch order.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mj.page.MJMainActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.torteren.secondmoveliveproject.activity.SplashActivity;
import com.torteren.secondmoveliveproject.dialog.UserPolicyDialog;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;
import testsupport.LoggedInTest;

/**
 * The way in on a 360 x 740 dp phone, by touch from the launcher screen: the policy dialog, the
 * login, the youth-mode prompt and the four tabs. On each, every control and text that shows has
 * a size, lies on the screen and is the view a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest {

    @Test
    public void fromTheLauncherEachControlOnTheWayInShowsAndTakesATouch() throws Exception {
        // The server is started with port 0, and its address is read back through getUrl below.
        AppServer server = new AppServer().start(0);
        // A user who has paid the entry fee and given a contact, so no bind prompt stands in the way.
        server.getStore().findUserByLoginname("13800000001").entryFeePaid = true;
        server.getStore().findUserByLoginname("13800000001").profile.put("wechatNum", "wx_13800000001");
        // The base URL is set and refreshed before any screen starts, so the splash requests
        // already go to this server.
        BaseNetWorkAllApi.baseUrlIP = server.getUrl();
        BaseNetWorkAllApi.refreshUrl();
        EasyHttp.init(RuntimeEnvironment.getApplication());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Six settle rounds give the splash time to add the policy dialog before it is looked
            // up by its tag.
            settle(6);
            UserPolicyDialog policy = (UserPolicyDialog) splash.getSupportFragmentManager().findFragmentByTag("UserPolicyAndPrivacyDialog");
            View policyRoot = policy.getDialog().getWindow().getDecorView();
            checkControls("policy", policyRoot);
            touch(policyRoot, policy.binding.userAgree);
            settle(3);

            // Agreeing to the policy leads the splash to start the login screen, which open
            // builds.
            Activity login = open(splash);
            View loginRoot = login.getWindow().getDecorView();
            checkControls("login", loginRoot);
            ((EditText) login.findViewById(R.id.et_account)).setText("13800000001");
            ((EditText) login.findViewById(R.id.et_password)).setText("123456");
            // The agreement box is ticked before the login tap that follows.
            touch(loginRoot, login.findViewById(R.id.check_box));
            touch(loginRoot, login.findViewById(R.id.tv_code_login));

            // The cast fails with ClassCastException if login opens any screen other than
            // MJMainActivity.
            MJMainActivity main = (MJMainActivity) open(login);
            // The youth-mode prompt is taken to be the latest dialog shown once the main screen
            // opens.
            Dialog youth = ShadowDialog.getLatestDialog();
            assertTrue(youth.isShowing());
            checkControls("youth mode prompt", youth.getWindow().getDecorView());
            touch(youth.getWindow().getDecorView(), youth.findViewById(R.id.tvClose));
            assertTrue(!youth.isShowing());

            View mainRoot = main.getWindow().getDecorView();
            // tabs and labels are parallel arrays: index i pairs each tab's touch area with its
            // label.
            int[] tabs = {R.id.home_click_area, R.id.dynamic_click_area, R.id.chat_click_area, R.id.mine_click_area};
            int[] labels = {R.id.home_label, R.id.dynamic_label, R.id.chat_label, R.id.mine_label};
            for (int i = 0; i < tabs.length; i++) {
                touch(mainRoot, main.findViewById(tabs[i]));
                TextView label = main.findViewById(labels[i]);
                // A selected tab shows its label in purple_90, and the failure message names the
                // tab by its text.
                assertEquals(label.getText() + " tab selected", main.getResources().getColor(R.color.purple_90), label.getCurrentTextColor());
                checkControls(label.getText() + " tab", mainRoot);
            }
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop();
        }
    }

    private static void settle(int rounds) throws InterruptedException {
        // Each round is one LoggedInTest.settle.
        for (int i = 0; i < rounds; i++) LoggedInTest.settle();
    }

    /** The screen the last one started, opened as the system would. */
    private static Activity open(Activity from) throws Exception {
        // Starting a screen can take several settle rounds, so the check is retried up to ten more
        // times before open gives up.
        Intent next = shadowOf(from).getNextStartedActivity();
        for (int i = 0; next == null && i < 10; i++) {
            settle(1);
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", next);
        // asSubclass throws if the started component is not an Activity.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle(2);
        return screen;
    }

    /** A finger down and up at the centre of target, given to the window as the screen gives it. */
    private static void touch(View root, View target) throws InterruptedException {
        java.lang.reflect.Field lastTap;
        try {
            // DoubleUtils keeps its lastClickTime in a static field; setting it to -1000 before
            // each touch keeps the stored time from an earlier touch from carrying into this one.
            lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
        Rect r = bounds(target);
        // Reachability is asserted first, so a covered target fails here with its name instead of
        // the touch going silently to another view.
        assertTrue(name(target) + " is reached by a touch", reaches(root, target));
        long t = SystemClock.uptimeMillis();
        // The down and up share the down time t, the up comes 60 ms later, and both land on the
        // exact centre of the target in window coordinates.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        settle(1);
    }

    /** Each shown control and text of the window: not 0 px, on the screen, and reached by a touch. */
    private static void checkControls(String screen, View root) {
        List<String> faults = new ArrayList<>();
        // All faults are collected first, so one run reports every problem on the screen, not just
        // the first.
        checkControls(screen, root, root, faults);
        if (!faults.isEmpty()) fail(String.join("\n", faults));
    }

    private static void checkControls(String screen, View root, View view, List<String> faults) {
        // A view that is not shown is skipped along with its whole subtree.
        if (!view.isShown()) return;
        // && binds tighter than ||: a control is a clickable view with a click listener, or any
        // EditText.
        boolean control = view.isClickable() && view.hasOnClickListeners() || view instanceof EditText;
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control || text) {
            String what = screen + ": " + name(view);
            if (view.getWidth() == 0 || view.getHeight() == 0) faults.add(what + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            // Views inside scrolling containers may lie outside the window until scrolled, so
            // their position and cover checks are skipped.
            if (!scrolls(view)) {
                Rect r = bounds(view);
                // Texts only have to lie inside the window; the cover check in the else branch
                // applies to controls alone.
                if (!new Rect(0, 0, root.getWidth(), root.getHeight()).contains(r)) faults.add(what + " at " + r + " is off the screen");
                else if (control && !reaches(root, view)) faults.add(what + " is covered: a touch at its centre reaches " + name(hit(root, r.centerX(), r.centerY())));
            }
        }
        if (view instanceof ViewGroup) {
            // Recursion visits every child of a shown group, and each child checks whether it is
            // shown itself.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) checkControls(screen, root, ((ViewGroup) view).getChildAt(i), faults);
        }
    }

    private static boolean reaches(View root, View target) {
        Rect r = bounds(target);
        // The target counts as reached if it is the hit view or any ancestor of it, so a touch
        // that lands on a clickable child inside a clickable row still reaches the row.
        for (View v = hit(root, r.centerX(), r.centerY()); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == target) return true;
        }
        return false;
    }

    /** The view a touch at (x, y) goes to: the topmost shown clickable one there, as dispatch finds it. */
    private static View hit(View view, int x, int y) {
        // The point is tested against window bounds, so x and y must be window coordinates.
        if (!view.isShown() || !bounds(view).contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            // Children are searched from last to first, because later children draw above earlier
            // ones.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        // When no child takes the touch, a non-clickable view returns null and the search goes on
        // to earlier siblings and then to the parent.
        return view.isClickable() ? view : null;
    }

    private static boolean scrolls(View view) {
        // Walks up through every ancestor that is a View, stopping at the view root.
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView || p instanceof ViewPager) return true;
        }
        return false;
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        // getLocationInWindow gives window coordinates, the same space that hit and the decor-view
        // screen rect use.
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String name(View view) {
        if (view == null) return "nothing";
        // A view with a positive id is named by its resource entry name; otherwise it is named by
        // its class's simple name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        return view instanceof TextView ? id + " \"" + ((TextView) view).getText() + "\"" : id;
    }
}
