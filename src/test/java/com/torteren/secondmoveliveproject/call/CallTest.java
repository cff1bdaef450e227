package com.torteren.secondmoveliveproject.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.mj.page.MJMainActivity;
import com.mj.page.act.MJPersonalDetailsActivity;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;
import com.yuxin.jinyun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.matchui.AuthHelper;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;
import state.AppState;
import testsupport.LoggedInTest;

/** Video calls: placed from a profile or taken when another user calls; billed by the minute. */
@RunWith(RobolectricTestRunner.class)
public class CallTest extends LoggedInTest {

    /**
     * The profile takes the first stored local account as the one logged in: keep only mine. The
     * call button drops a tap within a second (on the test clock) of the last one, which an
     * earlier test may have left ahead.
     */
    @Before
    public void onlyMyLocalAccount() throws Exception {
        // The field is static, so the null receiver in setLong below is what reflection expects.
        Field lastClick = AuthHelper.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Sets the last click to -1000 so a larger value left by an earlier test cannot swallow
        // this test's first tap.
        lastClick.setLong(null, -1000);
        UserDataBeanDao rows = DatabaseHelper.getDaoSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao();
        // Every other stored account is deleted, so the only row left is the one whose user id
        // equals me.id.
        for (UserDataBean row : rows.loadAll()) if (row.getUserId() != me.id) rows.delete(row);
        // AppState is reached through getInstance, so a value a previous test left here would
        // otherwise carry over.
        AppState.getInstance().isChating = false;
    }

    /** Lets the server replies in, until the condition holds, without moving the clock (the call's seconds). */
    static void replies(BooleanSupplier until) throws InterruptedException {
        // Gives up after 500 rounds of 20 ms, about 10 s of real time, without failing; the
        // assertions that follow catch a condition that never held. idle runs only tasks already
        // due, so the call's seconds do not advance here.
        for (int i = 0; i < 500 && !until.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The call runs on (its timer ticks each second) until the condition holds; the app asks for fees at most once in 800 ms. */
    static void callFor(int seconds, BooleanSupplier until) throws InterruptedException {
        Thread.sleep(800);
        // Moves the looper clock by the given seconds and runs every task that falls due on the
        // way, one timer tick per second.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        replies(until);
    }

    /** Taps and waits for the replies until the condition holds (the clock moves by at most 0.5 s after it does). */
    private static void tapUntil(View view, BooleanSupplier until) throws InterruptedException {
        view.performClick();
        // Stops after at most 20 settle rounds even if the condition never holds.
        for (int i = 0; i < 20 && !until.getAsBoolean(); i++) settle();
    }

    private MJPersonalDetailsActivity herProfile() throws InterruptedException {
        // Her profile is opened over a main page that has already been set up.
        Robolectric.buildActivity(MJMainActivity.class).setup();
        settle();
        MJPersonalDetailsActivity page = Robolectric.buildActivity(MJPersonalDetailsActivity.class, other(MJPersonalDetailsActivity.class)).setup().get();
        settle();
        return page;
    }

    @Test
    public void aVideoCallFromAProfileIsChargedByTheMinuteAndReported() throws Exception {
        // Gives me 100 diamonds against her price of 10, which is enough for several charges.
        me.profile.put("diamonds", 100L);
        her.profile.put("videoPrice", "10");
        MJPersonalDetailsActivity page = herProfile();
        tapUntil(page.findViewById(R.id.llHeart), () -> AppState.getInstance().isCalling);
        // The active call's first invitee is her id, as a string.
        assertEquals(String.valueOf(her.id), CallStore.Companion.getShared().getObserverState().getActiveCall().getValue().getInviteeIds().get(0));
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), AppState.getInstance().isCalling);
        // One clock second is enough for the app to record the call's room id, which must match
        // the call record the server stored.
        callFor(1, () -> !MJMainActivity.callRoomId.isEmpty());
        Map<String, Object> call = store.calls.get(0);
        assertEquals(call.get("callId"), MJMainActivity.callRoomId);
        // Clock at 1 + 29 = 30 s: the first charge lands, 100 → 90.
        callFor(29, () -> store.balance(me, "diamonds") < 100);
        assertEquals(90.0, store.balance(me, "diamonds"), 0);
        // Clock at 30 + 31 = 61 s: the second charge lands, 90 → 80.
        callFor(31, () -> store.balance(me, "diamonds") < 90);
        assertEquals(80.0, store.balance(me, "diamonds"), 0);
        CallMainActivity screen = Robolectric.buildActivity(CallMainActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        screen.hangupButton.performClick();
        replies(() -> Boolean.TRUE.equals(call.get("ended")));
        assertTrue(screen.isFinishing());
        assertEquals(true, call.get("ended"));
        assertEquals(61L, call.get("seconds"));
        assertEquals(80.0, store.balance(me, "diamonds"), 0);
        assertEquals(20.0, store.balance(her, "charmvalue"), 0);
        assertFalse(AppState.getInstance().isInCall);
    }

    @Test
    public void tooFewDiamondsForAMinuteOpenTheRechargeInsteadOfACall() throws Exception {
        // No diamonds are given to me here, unlike the test above.
        her.profile.put("videoPrice", "10");
        MJPersonalDetailsActivity page = herProfile();
        // Waits for a dialog that contains a balance view, the recharge dialog, rather than for
        // any dialog.
        tapUntil(page.findViewById(R.id.llHeart), () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvBalance) != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvBalance));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(store.calls.isEmpty());
        // Neither the server nor CallStore holds a call: there is no record and the inviter id is
        // empty.
        assertTrue(CallStore.Companion.getShared().getObserverState().getActiveCall().getValue().getInviterId().isEmpty());
    }

    /** Her call rings on the main page the app opens to. */
    private void herCallRings(CallMediaType type) throws InterruptedException {
        Robolectric.buildActivity(MJMainActivity.class).setup();
        settle();
        TUICallKitImpl.Companion.ring(RuntimeEnvironment.getApplication(), String.valueOf(her.id), String.valueOf(me.id), type);
    }

    @Test
    public void anIncomingCallIsTakenAndTheDiamondsRunningOutEndIt() throws Exception {
        // Ten diamonds is exactly one charge at her price of 10.
        me.profile.put("diamonds", 10L);
        her.profile.put("videoPrice", "10");
        herCallRings(CallMediaType.Video);
        replies(() -> AppState.getInstance().isInCall);
        assertTrue(AppState.getInstance().isInCall);
        assertFalse(AppState.getInstance().isCalling);
        callFor(1, () -> !MJMainActivity.callRoomId.isEmpty());
        // At 30 clock seconds the only affordable charge takes me from 10 to 0.
        callFor(29, () -> store.balance(me, "diamonds") < 10);
        assertEquals(0.0, store.balance(me, "diamonds"), 0);
        // Thirty more seconds bring the clock to 60, where the call ends with 60 seconds reported
        // and a dialog shown.
        callFor(30, () -> Boolean.TRUE.equals(store.calls.get(0).get("ended")));
        assertEquals(true, store.calls.get(0).get("ended"));
        assertEquals(60L, store.calls.get(0).get("seconds"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(AppState.getInstance().isInCall);
    }

    @Test
    public void aVoiceCallsEndIsReported() throws Exception {
        me.profile.put("diamonds", 100L);
        // The voice price is 5, and the call is hung up about one clock second after it starts.
        her.profile.put("voicePrice", "5");
        herCallRings(CallMediaType.Audio);
        callFor(1, () -> !MJMainActivity.callRoomId.isEmpty());
        CallMainActivity screen = Robolectric.buildActivity(CallMainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        screen.hangupButton.performClick();
        replies(() -> Boolean.TRUE.equals(store.calls.get(0).get("ended")));
        assertEquals(true, store.calls.get(0).get("ended"));
        // After the hangup, her charmvalue holds one voice price of 5.
        assertEquals(5.0, store.balance(her, "charmvalue"), 0);
        assertFalse(AppState.getInstance().isInCall);
    }
}
