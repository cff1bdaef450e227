/*
 * Drives the speed match from the main page's home tab into the recommend page, then through a
 * matching screen to the partner offer dialog held on the main activity. Accepting the offer
 * places a call, whose payer and earner the server records. mainPage sets the conditions first:
 * the shared preference value, media info for every media source, a cleared chatting flag, and
 * every seeded user but her offline so she is the only partner. Each call test hangs up at its end
 * through TUICallKitImpl.
 */
package com.torteren.secondmoveliveproject.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.mj.page.MJMainActivity;
import com.mj.page.frag.HomeFragment;
import com.mj.page.frag.RecommendFragment;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;
import com.torteren.secondmoveliveproject.activity.VideoOnlineMatchingActivity;
import com.torteren.secondmoveliveproject.dialog.IncomingCallDialog;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import appserver.User;
import state.AppState;
import testsupport.LoggedInTest;

/** The speed match from the MJ home tab's recommend page: a partner's offer, then the call. */
@RunWith(RobolectricTestRunner.class)
public class SpeedMatchTest extends LoggedInTest {

    private RecommendFragment recommendPage(MJMainActivity main) throws InterruptedException {
        tap(main.homeFragment.getView().findViewById(R.id.home_recommend));
        RecommendFragment page = ((HomeFragment) main.homeFragment).recommendFragment;
        // Fails early if tapping the tab did not show the recommend page.
        assertTrue(page.isVisible());
        return page;
    }

    private MJMainActivity mainPage() throws InterruptedException {
        // Saved before the main page is built, so it is already in place when the activity sets
        // up.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "youthModeShow", "true");
        // ShadowMediaPlayer needs MediaInfo for a data source before it can be used; this supplies
        // an empty one for any source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        AppState.getInstance().isChating = false;
        // Her alone is online: the seeded users are no partners.
        for (User u : store.users) if (u != her) u.profile.put("onlinestatus", 0L);
        MJMainActivity main = Robolectric.buildActivity(MJMainActivity.class).setup().get();
        settle();
        return main;
    }

    @Test
    public void aVideoMatchOffersAPartnerAndAcceptingCallsHer() throws Exception {
        me.profile.put("diamonds", 100L);
        her.profile.put("videoPrice", "10");
        MJMainActivity main = mainPage();
        RecommendFragment page = recommendPage(main);
        tap(page.getView().findViewById(R.id.video));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The video button starts VideoOnlineMatchingActivity; building that activity from the
        // same intent is what brings up the offer.
        assertEquals(VideoOnlineMatchingActivity.class.getName(), next.getComponent().getClassName());
        VideoOnlineMatchingActivity matching = Robolectric.buildActivity(VideoOnlineMatchingActivity.class, next).setup().get();
        settle();
        assertEquals("视频匹配", ((TextView) matching.findViewById(R.id.tv_btn_title)).getText().toString());
        IncomingCallDialog offer = main.matchDialog;
        assertTrue(offer.getDialog().isShowing());
        assertEquals("小美", offer.getBinding().tvName.getText().toString());
        // Her name and her price of 10 per minute appear on the offer.
        assertEquals("10/分钟", offer.getBinding().tvPrice.getText().toString());
        tap(offer.getBinding().btnVideo);
        // One clock second, then up to 10 settle rounds until the server holds a call record.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < 10 && store.calls.isEmpty(); i++) settle();
        assertEquals(me.id, ((Number) store.calls.get(0).get("payer")).longValue());
        assertEquals(her.id, ((Number) store.calls.get(0).get("earner")).longValue());
        TUICallKitImpl.Companion.hangup();
        settle();
    }

    @Test
    public void aVoiceMatchAcceptedIsChargedEachHalfMinute() throws Exception {
        me.profile.put("diamonds", 100L);
        her.profile.put("voicePrice", "5");
        MJMainActivity main = mainPage();
        tap(recommendPage(main).getView().findViewById(R.id.audio));
        Robolectric.buildActivity(VideoOnlineMatchingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        settle();
        tap(main.matchDialog.getBinding().btnVoice);
        // Waits up to one clock second for the app to record the call's room id.
        CallTest.callFor(1, () -> !MJMainActivity.callRoomId.isEmpty());
        // The matching page's counter redraws each second; frames come only as the clock moves.
        for (int i = 0; i < 29; i++) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Clock at 1 + 29 = 30 s: one voice charge of 5 takes me from 100 to 95, and she gains 5
        // charmvalue.
        CallTest.replies(() -> store.balance(me, "diamonds") < 100);
        assertEquals(95.0, store.balance(me, "diamonds"), 0);
        assertEquals(5.0, store.balance(her, "charmvalue"), 0);
        TUICallKitImpl.Companion.hangup();
        settle();
    }

    @Test
    public void tooFewDiamondsForAPartnerOpenTheRechargeInsteadOfTheMatch() throws Exception {
        // No diamonds are given to me here, so her voice price is out of reach.
        her.profile.put("voicePrice", "5");
        MJMainActivity main = mainPage();
        tap(recommendPage(main).getView().findViewById(R.id.audio));
        // No matching screen is started; a dialog is shown instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
