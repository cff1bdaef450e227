/*
 * Tests the video walls. The short and long walls, opened from a profile's floating view, list
 * both women with her first and start her video. A call from the wall is either started and stored
 * on the server or refused for too few diamonds. On the main page's live tab, voice clips play,
 * stop, replay and recover after an error, and replies that arrive after the page is destroyed
 * leave no call started. The @Before gives both women videos and resets static state that outlives
 * a test: the click time, the calling flag and the shared player. page finds a pager page by its
 * position tag, and the later helpers build the live tab and reach into its cards and voice
 * player.
 */
package com.torteren.secondmoveliveproject.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.mj.page.MJMainActivity;
import com.mj.page.act.MJPersonalDetailsActivity;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.VideoListActivity;
import com.torteren.secondmoveliveproject.activity.VideoListShortActivity;
import com.torteren.secondmoveliveproject.fragment.VideoWallFragment;
import com.yuxin.jinyun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import app.matchui.AuthHelper;
import app.adapter.VideoWallAdapter4;
import app.matchui.VideoPlayerManager;
import appserver.User;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;
import state.AppState;
import testsupport.LoggedInTest;

/** The video walls: opened from a profile's intro video, playing the server's videos, calling from them. */
@RunWith(RobolectricTestRunner.class)
public class VideoWallTest extends LoggedInTest {
    private User other;

    @Before
    public void twoWomenWithVideos() throws Exception {
        // The URLs point at the test server's upload endpoint, so the players load from it.
        her.profile.put("video", server.getUrl() + "APP_UPLOAD_FILE?name=video/her.mp4");
        her.profile.put("videostate", 1L);
        other = user("13900000002", "小丽", 2);
        other.profile.put("video", server.getUrl() + "APP_UPLOAD_FILE?name=video/other.mp4");
        // lastClickTime is a private static of AuthHelper, set through reflection to -1000 so no
        // value from an earlier test carries over.
        Field lastClick = AuthHelper.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000);
        AppState.getInstance().isCalling = false;
        VideoPlayerManager.instance = null;
    }

    private View page(ViewGroup pager, int position) {
        // Pages are found by a tag equal to their adapter position, which the wall adapters must
        // set on each page view.
        return pager.findViewWithTag(position);
    }

    @Test
    public void aProfilesVideoOpensTheWallWithItFirstAndPlaysIt() throws Exception {
        MJPersonalDetailsActivity profile = Robolectric.buildActivity(MJPersonalDetailsActivity.class, other(MJPersonalDetailsActivity.class)).setup().get();
        settle();
        profile.floatView.performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        // The wall intent carries her id as "user_id", and the wall then lists her first and 小丽
        // second.
        assertEquals(String.valueOf(her.id), next.getStringExtra("user_id"));
        VideoListShortActivity wall = Robolectric.buildActivity(VideoListShortActivity.class, next).setup().get();
        settle();
        assertEquals(2, wall.adapter.getItems().size());
        assertEquals("小美", wall.adapter.getItems().get(0).getNick());
        assertEquals("小丽", wall.adapter.getItems().get(1).getNick());
        ViewGroup video = page(wall.binding.viewPager, 0).findViewById(R.id.fl_video);
        // The PlayerView must be the first child of fl_video on page 0. Its current media URI is
        // her video, and playWhenReady shows playback was requested.
        Player player = ((PlayerView) video.getChildAt(0)).getPlayer();
        assertEquals(her.profile.get("video"), player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void theOtherProfilesWallPlaysThroughTheSharedPlayer() throws Exception {
        PersonalDetailsActivity profile = Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup().get();
        settle();
        profile.floatView.performClick();
        VideoListActivity wall = Robolectric.buildActivity(VideoListActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        settle();
        assertEquals(2, wall.adapter.getItemCount());
        // The manager instance was nulled in @Before, so this is the one the wall created. Page
        // 0's PlayerView must hold its very player.
        VideoPlayerManager shared = VideoPlayerManager.getInstance(wall);
        assertEquals(her.profile.get("video"), shared.url);
        assertEquals(shared.player, ((PlayerView) page(wall.binding.viewPager, 0).findViewById(R.id.video_view)).getPlayer());
        assertEquals(her.profile.get("video"), shared.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(shared.player.getPlayWhenReady());
    }

    private VideoListShortActivity wall() throws InterruptedException {
        // The main page is built and left running before the short wall, which gets only the
        // "user_id" extra.
        Robolectric.buildActivity(MJMainActivity.class).setup();
        settle();
        VideoListShortActivity wall = Robolectric.buildActivity(VideoListShortActivity.class,
                new Intent().putExtra("user_id", String.valueOf(her.id))).setup().get();
        settle();
        return wall;
    }

    @Test
    public void aCallFromTheWallIsStartedAndStoredForCharging() throws Exception {
        // 100 diamonds against a video price of "10" is enough to call. The refusal test leaves
        // diamonds unset.
        me.profile.put("diamonds", 100L);
        her.profile.put("videoPrice", "10");
        VideoListShortActivity wall = wall();
        tap(page(wall.binding.viewPager, 0).findViewById(R.id.iv_select));
        // The active call's first invitee is her id.
        assertEquals(String.valueOf(her.id), CallStore.Companion.getShared().getObserverState().getActiveCall().getValue().getInviteeIds().get(0));
        assertTrue(AppState.getInstance().isCalling);
        // The call's first second starts it on the server (START_CALL), which charges it from then on.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // settle is repeated up to 20 times until the store holds a call. If none comes, get(0)
        // fails the test.
        for (int i = 0; i < 20 && store.calls.isEmpty(); i++) settle();
        assertEquals(me.id, ((Number) store.calls.get(0).get("payer")).longValue());
        assertEquals(her.id, ((Number) store.calls.get(0).get("earner")).longValue());
    }

    @Test
    public void tooFewDiamondsForAMinuteAreRefusedOnTheWall() throws Exception {
        her.profile.put("videoPrice", "10");
        VideoListShortActivity wall = wall();
        tap(page(wall.binding.viewPager, 0).findViewById(R.id.iv_select));
        // The refusal shows a toast, stores no call and leaves isCalling false.
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertTrue(store.calls.isEmpty());
        assertEquals(false, AppState.getInstance().isCalling);
    }

    private String voiceClip() {
        return server.getUrl() + "APP_UPLOAD_FILE?name=voice/clip.mp3";
    }

    /** The MJ main page on its video-wall tab, both women's cards with a voice clip. */
    private ActivityController<MJMainActivity> liveTab() throws InterruptedException {
        String clip = voiceClip();
        her.profile.put("voiceSignature", clip);
        other.profile.put("voiceSignature", clip);
        // ShadowMediaPlayer needs media info registered for the data source before it can prepare
        // it. Here the clip lasts 3000 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(3000, 0));
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "youthModeShow", "true");
        ActivityController<MJMainActivity> main = Robolectric.buildActivity(MJMainActivity.class).setup();
        settle();
        // liveClickArea switches the main page to its video-wall tab. The controller is returned
        // so tests can destroy the page.
        tap(main.get().liveClickArea);
        return main;
    }

    private static VideoWallAdapter4.VideoWallHolder firstCard(MJMainActivity main) {
        ViewGroup wall = main.videoWallFragment.getView().findViewById(R.id.view_pager);
        for (int i = 0; i < wall.getChildCount(); i++) {
            // Each pager child carries its VideoWallHolder as tag. Child order need not match
            // position, so the holder for position 0 is searched for.
            VideoWallAdapter4.VideoWallHolder card = (VideoWallAdapter4.VideoWallHolder) wall.getChildAt(i).getTag();
            if (card.position == 0) return card;
        }
        throw new AssertionError("no first card");
    }

    private static MediaPlayer voicePlayer(MJMainActivity main) throws Exception {
        // voicePlayer is private to VideoWallFragment and read by reflection. Null means no clip
        // is playing or it was let go.
        Field player = VideoWallFragment.class.getDeclaredField("voicePlayer");
        player.setAccessible(true);
        return (MediaPlayer) player.get(main.videoWallFragment);
    }

    @Test
    public void aVoiceClipStoppedOnTheLiveTabIsReleased() throws Exception {
        MJMainActivity main = liveTab().get();
        tap(firstCard(main).voiceSignLayout);
        MediaPlayer clip = voicePlayer(main);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(clip).getState());
        tap(firstCard(main).voiceSignLayout);
        // A second tap on the same card leaves the player in END, so it was released and not only
        // stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(clip).getState());
    }

    @Test
    public void aVoiceClipOnTheLiveTabPlaysAgainAfterItEnds() throws Exception {
        MJMainActivity main = liveTab().get();
        tap(firstCard(main).voiceSignLayout);
        // Idling 3 seconds plays the 3000 ms clip to its end. The fragment then clears its player,
        // and the next tap creates a new one.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(null, voicePlayer(main));
        tap(firstCard(main).voiceSignLayout);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(voicePlayer(main)).getState());
    }

    @Test
    public void aVoiceClipThatFailsOnTheLiveTabLeavesTheNextTapPlaying() throws Exception {
        MJMainActivity main = liveTab().get();
        String clip = voiceClip();
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(3000, 0);
        // The broken info raises an error 100 ms into playback and replaces the info registered
        // for the same source. Idling one second fires it, and the player field is cleared.
        broken.scheduleErrorAtOffset(100, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), broken);
        tap(firstCard(main).voiceSignLayout);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(null, voicePlayer(main));
        // The clip can be had again; a tap on the same card plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(3000, 0));
        tap(firstCard(main).voiceSignLayout);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(voicePlayer(main)).getState());
    }

    @Test
    public void theLiveTabsListComingBackAfterThePageClosedIsDropped() throws Exception {
        ActivityController<MJMainActivity> main = liveTab();
        tap(firstCard(main.get()).voiceSignLayout);
        // The tap leaves the live tab while a clip is still playing.
        tap(main.get().homeClickArea);
        // Back on the tab the list is asked for again; the page closes before it comes.
        main.get().liveClickArea.performClick();
        // There is no assertion; the test passes if the settle after destroy throws nothing.
        main.pause().stop().destroy();
        // The list that comes back now finds no page to play on and is let go.
        settle();
    }

    @Test
    public void aCallAskedOnTheLiveTabIsDroppedWhenThePageClosesBeforeTheReplies() throws Exception {
        me.profile.put("diamonds", 100L);
        ActivityController<MJMainActivity> main = liveTab();
        // The click sends the call's requests, and the page is destroyed before any reply.
        firstCard(main.get()).videoLayout.performClick();
        main.pause().stop().destroy();
        // The replies that come now (status, balance) ask for no call from the closed page.
        settle();
        assertEquals(false, AppState.getInstance().isCalling);
    }
}
