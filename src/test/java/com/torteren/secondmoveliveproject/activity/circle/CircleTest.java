/*
 * Walks the circle lifecycle against the store: the create wizard and the older create steps, the
 * hub's joined and created tabs and the grid. It also covers joining a free circle, quitting from
 * settings, posting and commenting from the detail, and a voice post's playback. Circles and posts
 * are seeded as maps before screens open, since the screens load on setup, and the changes screens
 * make are read back from those maps. Picker results go straight to the fragments' callbacks
 * through picked(). State the UI does not expose, the click-guard time and the voice player, is
 * reached by reflection.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.CircleCommentAdapter;
import app.adapter2.EditableImageAdapter;
import app.matchui.AuthHelper;
import app.matchui.MediaPlayerManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.fragment.circle.BackgroundPickCallback;
import com.torteren.secondmoveliveproject.fragment.circle.CircleCreateFragment;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import testsupport.LoggedInTest;

/** Circles against the server replacement: create, list, join, the detail with its posts. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class CircleTest extends LoggedInTest {

    /** What the picker hands back for a picked picture. */
    private ArrayList<LocalMedia> picked(String name) throws Exception {
        // Written to the cache directory so the media's real path names an existing file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        return new ArrayList<>(Arrays.asList(media));
    }

    /** The names the hub's tab (0 joined, 1 created) lists, the create entry last as "". */
    private List<String> tab(CircleActivity hub, int index) throws Exception {
        // Switches the pager to the tab and settles before reading that page's list.
        hub.binding.viewPager.setCurrentItem(index);
        settle();
        Fragment page = hub.getFragments().get(index);
        RecyclerView list = page.getView().findViewById(R.id.rv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolls to each position before reading, so rows beyond the first screen have a
            // bound holder.
            list.scrollToPosition(i);
            settle();
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Her free circle, with a post of hers. */
    private Map<String, Object> herCircle() {
        // circle(her) comes from the base with id 7; the fields below give the join and detail
        // screens their data.
        Map<String, Object> circle = circle(her);
        circle.put("shortId", "100007");
        circle.put("groupHeads", "circle/books.png");
        circle.put("isMoney", 1L);
        circle.put("type", 1L);
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", 1L);
        post.put("groupId", 7L);
        post.put("userId", her.id);
        post.put("content", "本周读《活着》");
        post.put("createTime", "2026-01-02 10:00:00");
        // A mutable likes list that the like test asserts on afterwards.
        post.put("likes", new ArrayList<>());
        store.circlePosts.add(post);
        return circle;
    }

    /** Adds me to the circle's members as an ordinary member. */
    private void joinAsMember(Map<String, Object> circle) {
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("userId", me.id);
        // role 1, the role these tests give plain members.
        mine.put("role", 1L);
        ((List<Map<String, Object>>) circle.get("members")).add(mine);
    }

    @Test
    public void aCircleMadeThroughTheWizardShowsUnderCreated() throws Exception {
        CircleCreateActivity wizard = Robolectric.buildActivity(CircleCreateActivity.class).setup().get();
        settle();
        // With no cover picked yet, the first step refuses to move on and shows a toast.
        tap(wizard.binding.nextButton);
        assertEquals("请选择圈子头像", ShadowToast.getTextOfLatestToast());
        toBackgrounds(wizard);
        // Feeds a background straight into the content fragment's picker callback.
        new BackgroundPickCallback(wizard.getContentFragment()).onResult(picked("bg.png"));
        wizard.getContentFragment().binding.contentEdit.setText("每周六一起爬山");
        // The last step drops a tap within a second of the last one, timed by the test's own
        // clock, which starts anew in each test while the time kept is left from the one before.
        Field last = AuthHelper.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // -1000 places the kept time a full second before the fresh clock's zero, so the next tap
        // falls outside the window.
        last.setLong(null, -1000);
        tap(wizard.binding.nextButton);
        // The wizard finishes once the circle is created.
        assertTrue(wizard.isFinishing());
        Map<String, Object> circle = store.circles.get(0);
        assertEquals("周末徒步", circle.get("minGroupName"));
        assertEquals(me.id, circle.get("userId"));
        assertEquals("每周六一起爬山", circle.get("content"));
        // Head and background hold the uploaded names and are checked only for the picked file
        // names.
        assertTrue(String.valueOf(circle.get("groupHeads")).contains("cover.png"));
        assertTrue(String.valueOf(circle.get("groupBackground")).contains("bg.png"));

        CircleActivity hub = Robolectric.buildActivity(CircleActivity.class).setup().get();
        settle();
        assertEquals(Arrays.asList(""), tab(hub, 0));
        assertEquals(Arrays.asList("周末徒步", ""), tab(hub, 1));
        Activity grid = Robolectric.buildActivity(MainCircleActivity.class).setup().get();
        settle();
        assertEquals(2, ((RecyclerView) grid.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /** Takes the create wizard past its cover and name step to the background pictures. */
    private void toBackgrounds(CircleCreateActivity wizard) throws Exception {
        CircleCreateFragment cover = wizard.getCoverFragment();
        // Picks the cover and names the circle; two next taps then bring the wizard to the
        // background step.
        new CircleCreateFragment.PictureSelectCallback(cover).onResult(picked("cover.png"));
        cover.binding.etCircleName.setText("周末徒步");
        tap(wizard.binding.nextButton);
        tap(wizard.binding.nextButton);
    }

    @Test
    public void aBackgroundDraggedToTheFrontBecomesTheCoverAndItsDeleteTakesItself() throws Exception {
        CircleCreateActivity wizard = Robolectric.buildActivity(CircleCreateActivity.class).setup().get();
        settle();
        toBackgrounds(wizard);
        BackgroundPickCallback pick = new BackgroundPickCallback(wizard.getContentFragment());
        pick.onResult(picked("a.png"));
        // Two picks give a grid holding a.png then b.png.
        pick.onResult(picked("b.png"));
        settle();
        RecyclerView grid = wizard.getContentFragment().binding.recyclerView;
        // A finger down on the first picture, over and past the second's middle, and up.
        View from = grid.findViewHolderForAdapterPosition(0).itemView;
        View to = grid.findViewHolderForAdapterPosition(1).itemView;
        // The drag starts at the centre of the first cell.
        float x = from.getLeft() + from.getWidth() / 2f, y = from.getTop() + from.getHeight() / 2f;
        // Moving 1.5 times the gap between the two cells ends the finger past the second cell's
        // middle, which is what makes them swap.
        float dx = (to.getLeft() - from.getLeft()) * 1.5f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 16 ms apart, idling the looper after each, so the grid's drag handling on
            // the main looper sees every step.
            grid.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x + dx, y, 0));
        settle();
        EditableImageAdapter.EditableImageViewHolder front = (EditableImageAdapter.EditableImageViewHolder) grid.findViewHolderForAdapterPosition(0);
        EditableImageAdapter.EditableImageViewHolder next = (EditableImageAdapter.EditableImageViewHolder) grid.findViewHolderForAdapterPosition(1);
        // b.png now leads, and only the front cell shows the cover label.
        assertTrue(wizard.getContentFragment().adapter.getItems().get(0).endsWith("b.png"));
        assertEquals(View.VISIBLE, front.getBinding().tvCover.getVisibility());
        assertEquals(View.GONE, next.getBinding().tvCover.getVisibility());
        // Deleting the front cell removes b.png itself, leaving a.png first and an empty slot
        // after it.
        tap(front.getBinding().ivDelete);
        assertEquals(Arrays.asList("a.png", ""), Arrays.asList(new File(wizard.getContentFragment().adapter.getItems().get(0)).getName(),
                wizard.getContentFragment().adapter.getItems().get(1)));
    }

    @Test
    public void joiningAFreeCircleOpensItsDetailWithItsPostsAndListsItUnderJoined() throws Exception {
        herCircle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleJoinActivity.class).putExtra("circle_id", "7");
        Activity join = Robolectric.buildActivity(CircleJoinActivity.class, intent).setup().get();
        settle();
        assertEquals("读书会", ((TextView) join.findViewById(R.id.tv_name)).getText().toString());
        // The join screen counts the one seeded post.
        assertEquals("1条帖子", ((TextView) join.findViewById(R.id.tv_post_count)).getText().toString());
        tap(join.findViewById(R.id.join_button));
        // Joining adds me after the owner.
        assertEquals(2, ((List<?>) store.circles.get(0).get("members")).size());
        Intent next = shadowOf(join).getNextStartedActivity();
        // Joining goes on to the circle's detail screen.
        assertEquals(CircleDetailActivity.class.getName(), next.getComponent().getClassName());

        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, next).setup().get();
        settle();
        assertEquals("读书会", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        RecyclerView posts = detail.findViewById(R.id.recyclerView);
        assertEquals(1, posts.getAdapter().getItemCount());
        View row = posts.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("本周读《活着》", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        tap(row.findViewById(R.id.btnLike));
        // The like writes my id into the post's likes list.
        assertEquals(Arrays.asList(me.id), store.circlePosts.get(0).get("likes"));
        // Read from position 0 again after the tap.
        assertEquals("1", ((TextView) posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvLaudCount)).getText().toString());

        CircleActivity hub = Robolectric.buildActivity(CircleActivity.class).setup().get();
        settle();
        assertEquals(Arrays.asList("读书会", ""), tab(hub, 0));
    }

    @Test
    public void aMemberQuitsFromTheSettingsAndTheJoinedListDropsTheCircle() throws Exception {
        Map<String, Object> circle = herCircle();
        // Seeded as a member so the joined tab lists the circle before the quit.
        joinAsMember(circle);
        CircleActivity hub = Robolectric.buildActivity(CircleActivity.class).setup().get();
        settle();
        assertEquals(Arrays.asList("读书会", ""), tab(hub, 0));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id", "7");
        Activity detail = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        settle();
        tap(detail.findViewById(R.id.btnSetting));
        Intent next = shadowOf(detail).getNextStartedActivity();
        Activity settings = Robolectric.buildActivity(CircleDetailSettingActivity.class, next).setup().get();
        settle();
        // iv_more on the settings opens a dialog whose action for a member is quitting.
        tap(settings.findViewById(R.id.iv_more));
        TextView action = ShadowDialog.getLatestDialog().findViewById(R.id.tv_action);
        assertEquals("退出该圈子", action.getText().toString());
        tap(action);
        // Only the owner remains in the stored members.
        assertEquals(1, ((List<?>) circle.get("members")).size());
        assertTrue(settings.isFinishing());
        // The hub built before the quit now lists only the create entry.
        assertEquals(Arrays.asList(""), tab(hub, 0));
    }

    @Test
    public void aMemberPublishesAPostFromTheDetailAndCommentsOnIt() throws Exception {
        Map<String, Object> circle = herCircle();
        // The same flag the other publish tests set before using the release menu.
        circle.put("trendsFreeLimits", 1L);
        joinAsMember(circle);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id", "7");
        Activity detail = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        settle();
        tap(detail.findViewById(R.id.btnRelease));
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView items = menu.findViewById(R.id.recycler_view);
        // The release menu offers a single item here.
        assertEquals(1, items.getAdapter().getItemCount());
        tap(items.findViewHolderForAdapterPosition(0).itemView);
        tap(menu.findViewById(R.id.btn_confirm));
        Activity release = Robolectric.buildActivity(CircleReleaseDynamicActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        settle();
        ((TextView) release.findViewById(R.id.et_input_content)).setText("周日去图书馆");
        tap(release.findViewById(R.id.btn_submit));
        assertTrue(release.isFinishing());
        // Index 1, because the seeded post is at 0.
        Map<String, Object> post = store.circlePosts.get(1);
        assertEquals("周日去图书馆", post.get("content"));
        assertEquals(me.id, post.get("userId"));

        // A fresh detail so the list is loaded again and includes the new post.
        Intent reload = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id", "7");
        detail = Robolectric.buildActivity(CircleDetailActivity.class, reload).setup().get();
        settle();
        RecyclerView posts = detail.findViewById(R.id.recyclerView);
        tap(posts.findViewHolderForAdapterPosition(0).itemView);
        Activity page = Robolectric.buildActivity(CircleDynamicDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        settle();
        // btn_comment opens an input dialog; sending writes the comment to the store and adds it
        // to the page's list.
        tap(page.findViewById(R.id.btn_comment));
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.etContent)).setText("我也去");
        tap(input.findViewById(R.id.tvSend));
        assertEquals("我也去", store.circleComments.get(0).get("content"));
        RecyclerView comments = page.findViewById(R.id.comment_list);
        assertEquals("我也去", ((CircleCommentAdapter) comments.getAdapter()).getList().get(0).content);
    }

    @Test
    public void theOlderCreateStepsMakeAPaidCircleByTheYearAndSaveItsIntro() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleCreateModelActivity.class)
                .putExtra("cover_url", "image/cover.png").putExtra("circle_title", "摄影社");
        Activity model = Robolectric.buildActivity(CircleCreateModelActivity.class, intent).setup().get();
        settle();
        // tv_paid makes the circle paid; the second option in the cycle dialog is the year.
        tap(model.findViewById(R.id.tv_paid));
        tap(model.findViewById(R.id.layout_cycle));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.second_option_button));
        assertEquals("年", ((TextView) model.findViewById(R.id.tv_cycle)).getText().toString());
        ((TextView) model.findViewById(R.id.et_money)).setText("99");
        tap(model.findViewById(R.id.tv_submit));
        Map<String, Object> circle = store.circles.get(0);
        assertEquals("摄影社", circle.get("minGroupName"));
        // isMoney 2 for paid, the price as the string 99, and cycleNum 2 for the yearly cycle.
        assertEquals(Arrays.asList(2L, "99", 2L), Arrays.asList(circle.get("isMoney"), circle.get("moneyNum"), circle.get("cycleNum")));

        // Submitting the model step starts the profile step, which edits the same stored circle.
        Activity profile = Robolectric.buildActivity(CircleCreateProfileActivity.class, shadowOf(model).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("摄影社", ((TextView) profile.findViewById(R.id.tv_group_name)).getText().toString());
        ((TextView) profile.findViewById(R.id.et_content)).setText("周末外拍");
        tap(profile.findViewById(R.id.tv_submit));
        // The intro is written onto the same circle map read above.
        assertEquals("周末外拍", circle.get("content"));
        assertTrue(profile.isFinishing());
    }

    private static MediaPlayer voiceClip(CircleDynamicDetailActivity page) throws Exception {
        // voicePlayer is private, so reflection reads the manager and then its current
        // MediaPlayer.
        Field player = CircleDynamicDetailActivity.class.getDeclaredField("voicePlayer");
        player.setAccessible(true);
        return ((MediaPlayerManager) player.get(page)).mediaPlayer;
    }

    @Test
    public void aVoicePostsClipIsReleasedWhenPlayedAgainAndWhenThePageCloses() throws Exception {
        Map<String, Object> circle = herCircle();
        joinAsMember(circle);
        // The clip URL points at the test server's upload path, so the post carries an address the
        // page plays.
        String clip = server.getUrl() + "APP_UPLOAD_FILE?name=voice/clip.mp3";
        store.circlePosts.get(0).put("voice", clip);
        store.circlePosts.get(0).put("voiceTime", 5L);
        // Registers the clip with the shadow player as 5000 ms long, matching voiceTime 5.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(5000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id", "7");
        Activity detail = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        settle();
        tap(((RecyclerView) detail.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView);
        // Kept as a controller so the page can later be driven through pause, stop and destroy.
        ActivityController<CircleDynamicDetailActivity> page = Robolectric.buildActivity(CircleDynamicDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        settle();
        tap(page.get().findViewById(R.id.voice_layout));
        MediaPlayer first = voiceClip(page.get());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
        // A second tap ends the first player and starts a new one.
        tap(page.get().findViewById(R.id.voice_layout));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // Read again, because the manager now holds a different player.
        MediaPlayer second = voiceClip(page.get());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(second).getState());
        // Closing the page ends the player that is still playing.
        page.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }
}
