/*
 * Exercises MainActivity's tabs (indexes 1 to 4) for the user that LoggedInTest logs in, by
 * clicking tab views and then reading the fragments' public fields. Before each test the user is
 * marked with isdisturb 1 and logged in, and the store receives eleven extra women, one pool note
 * and one post by her. The server's system config is also copied into the app's config helper.
 * texts() flattens a view tree into a single string, so an assertion can look for server data
 * anywhere on a page. The later tests cover replies that arrive after the page is destroyed, the
 * "task" extra, sharing, and the circle-number box.
 */
package com.torteren.secondmoveliveproject.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.LimitTaskAct;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.CommendListActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.fragment.CoupleFragment;
import com.torteren.secondmoveliveproject.fragment.HotDynamicFragment;
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import com.yuxin.jinyun.R;
import model.SystemConfigBean;
import appserver.User;
import testsupport.LoggedInTest;

/** The torteren main page (MainActivity) of a logged-in man, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends LoggedInTest {

    @Before
    public void fill() throws Exception {
        // The stored value is a Long 1; a later test checks that the switch sets it to 2.
        me.profile.put("isdisturb", 1L);
        logInAs(me);
        // String.format("%04d") pads the index, so i = 2 gives 13900000002 and i = 12 gives
        // 13900000012: eleven numbers, with nicknames ending in 2 to 12.
        for (int i = 2; i <= 12; i++) user("1390000" + String.format("%04d", i), "女生" + i, 2);
        Map<String, Object> note = new LinkedHashMap<>();
        note.put("id", 1L);
        note.put("userId", her.id);
        note.put("message", "周末一起去爬山吗");
        store.poolNotes.add(note);
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", 1L);
        post.put("userid", her.id);
        post.put("message", "今天的晚霞");
        store.posts.add(post);
        // ...and the app's start, the system config.
        SystemConfigHelper.saveConfig(new Gson().fromJson(new Gson().toJson(store.systemConfig), SystemConfigBean.class));
        // Every media source is given an empty MediaInfo, so Robolectric's MediaPlayer accepts the
        // music that tab 1 plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private static String texts(View view) {
        // A TextView returns its own text. A ViewGroup returns the texts of its children, each
        // followed by '|'. Any other view returns "". So contains() can match text at any depth.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i))).append('|');
        }
        return all.toString();
    }

    private MainActivity open() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    @Test
    public void everyTabShowsWhatTheServerHolds() throws Exception {
        MainActivity main = open();
        // 女生12 is the last of the women added, so finding it in the barrage shows that the latest
        // users reach the home tab.
        assertTrue(texts(main.homeFragment.barrageView).contains("女生12"));
        main.tabs[1].performClick();
        settle();
        assertTrue(main.musicPlaying);
        main.tabs[2].performClick();
        settle();
        assertTrue(texts(main.dynamicFragment.getView()).contains("今天的晚霞"));
        main.tabs[3].performClick();
        settle();
        assertEquals("女生12", main.messageFragment.goddessListAdapter.getData().get(0).nick);
        // The goddess list shows exactly 4 entries, with 女生12 first.
        assertEquals(4, main.messageFragment.goddessListAdapter.getData().size());
        main.tabs[4].performClick();
        settle();
        assertEquals("阿杰", main.mineFragment.nicknameText.getText().toString());
        assertEquals(2, main.mineFragment.bannerItems.size());
        // The banner's first child holds one view per page, and each one is clicked in turn.
        ViewGroup pages = (ViewGroup) main.mineFragment.bannerView.getChildAt(0);
        java.util.Set<String> opened = new java.util.HashSet<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            // This assumes that every banner page starts an activity; next would be null
            // otherwise.
            Intent next = shadowOf(main).getNextStartedActivity();
            opened.add(next.getComponent().getClassName());
            if (next.getComponent().getClassName().equals(WebViewActivity.class.getName())) {
                // A started WebViewActivity is also set up, so its start with the banner's intent
                // runs without error.
                Robolectric.buildActivity(WebViewActivity.class, next).setup();
            }
        }
        assertTrue(opened.contains(WebViewActivity.class.getName()));
        assertTrue(opened.contains(LimitTaskAct.class.getName()));
    }

    @Test
    public void theRecommendedPostsShowTheServersPosts() throws Exception {
        CommendListActivity page = Robolectric.buildActivity(CommendListActivity.class).setup().get();
        settle();
        assertTrue(texts(page.findViewById(R.id.view_pager)).contains("今天的晚霞"));
    }

    @Test
    public void theUserListLoadsRefreshesLoadsMoreAndOpensAProfile() throws Exception {
        MainActivity main = open();
        main.tabs[2].performClick();
        settle();
        main.dynamicFragment.binding.viewPager.setCurrentItem(2);
        settle();
        CoupleFragment discover = (CoupleFragment) main.dynamicFragment.getFragments().get(2);
        SmartRefreshLayout refresh = discover.requireView().findViewById(R.id.refresh_layout);
        // The list lives in the first child fragment of the discover page, not in the discover
        // fragment itself.
        RecyclerView list = discover.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recyclerView);
        // The first page holds 10 rows. pull(refresh, -400) raises the count to 13. After a new
        // user is added, pull(refresh, 400) brings the list back to one page of 10, with that user
        // in row 0.
        assertEquals(10, list.getAdapter().getItemCount());
        pull(refresh, -400);
        assertEquals(13, list.getAdapter().getItemCount()); // with the seed user
        User newest = user("13900000099", "新来的", 2);
        pull(refresh, 400);
        assertEquals(10, list.getAdapter().getItemCount());
        // Row 0 is created and bound by hand, so its views and click listener exist even though
        // the list was never laid out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertTrue(texts(row.itemView).contains("新来的"));
        row.itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The profile screen receives the user's numeric id as a String extra.
        assertEquals(String.valueOf(newest.id), next.getStringExtra("userid"));
        Robolectric.buildActivity(PersonalDetailsActivity.class, next).setup();
        settle();
    }

    @Test
    public void theTabsCatchSwitchAndSignInWriteTheServer() throws Exception {
        MainActivity main = open();
        main.tabs[1].performClick();
        settle();
        main.poolFragment.ivCatch.performClick();
        settle();
        // Moves the looper 2000 ms ahead past the catch animation, then runs whatever is still
        // queued, so the result dialog is showing.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("周末一起去爬山吗"));
        // The catch itself is recorded on the server as the first entry in couples, with this
        // user's id.
        assertEquals(me.id, store.couples.get(0).get("userId"));
        main.tabs[3].performClick();
        settle();
        main.messageFragment.matchButton.performClick();
        // The first matchButton click shows a choice, and pushButtonBackground picks it;
        // matchStatus becomes 1. A second matchButton click then sets it to 2 and also sets
        // isdisturb to 2, both on the server and in the locally saved user info.
        main.messageFragment.pushButtonBackground.performClick();
        settle();
        assertEquals(1, me.profile.get("matchStatus"));
        main.messageFragment.matchButton.performClick();
        settle();
        assertEquals(2, me.profile.get("matchStatus"));
        assertEquals(2, me.profile.get("isdisturb"));
        assertEquals(2, UserInfoHelper.getUserInfo(main).getData().isdisturb);
        main.tabs[4].performClick();
        settle();
        // Clicking this view signs in: the first click shows a dialog with the 5-diamond reward,
        // and a second click the same day gets the already-signed toast.
        main.mineFragment.binding.refreshLayout.performClick();
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("5钻石"));
        // The diamonds are stored as the Double 5.0, so the expected value has to be a double.
        assertEquals(5.0, me.profile.get("diamonds"));
        main.mineFragment.binding.refreshLayout.performClick();
        settle();
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWomanReleasesADestinyPoolNoteWithAPicture() throws Exception {
        // The user becomes a woman on the server, and the same profile is saved in the app,
        // wrapped in a code-0 response, so the app sees the same user.
        me.profile.put("sex", 2L);
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":" + new Gson().toJson(me.profile) + "}");
        // The permissions are granted ahead of time, so the image picker never stops to ask for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        java.lang.reflect.Field lastTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // The picker library has its own tap-guard class with a static timestamp; setting it to 0
        // lets the first tap through.
        lastTap.setLong(null, 0); // the picker's double-tap guard outlives the previous test's clock
        MainActivity main = open();
        main.tabs[1].performClick();
        settle();
        main.poolFragment.ivCatch.performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.et_content)).setText("今晚有人一起看电影吗");
        sheet.findViewById(R.id.iv_image).performClick();
        // A 64x64 JPEG is written into the app's files directory, then handed straight to the
        // picker's result listener, in the same way the picker would return a chosen image.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pool.jpg");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(
                new ArrayList<>(List.of(LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), photo.getPath()))));
        sheet.findViewById(R.id.btn_publish).performClick();
        settle();
        settle();
        // Index 1, because fill() already put a note at index 0.
        Map<String, Object> note = store.poolNotes.get(1);
        assertEquals(me.id, note.get("userId"));
        assertEquals("今晚有人一起看电影吗", note.get("message"));
        // The picture was uploaded first, so the note stores a URL on this server.
        assertTrue(((String) note.get("image")).startsWith(server.getUrl()));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The main page as a task opens it on its message tab. */
    private static Intent toMessages() {
        // The "task" extra set to "chat" makes MainActivity start on its message tab.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("task", "chat");
    }

    @Test
    public void aCatchsResultComingAfterThePageClosedIsDropped() throws Exception {
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        page.get().tabs[1].performClick();
        settle();
        // The catch is made; its result shows after the net's animation, and the page is gone by then.
        page.get().poolFragment.ivCatch.performClick();
        settle();
        // The page is destroyed before the animation delay ends. Idling the delay afterwards must
        // not crash, and the catch stays recorded on the server.
        page.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(me.id, store.couples.get(0).get("userId"));
    }

    @Test
    public void aWomansPushSwitchReplyComingAfterThePageClosedIsDropped() throws Exception {
        logInAs(her);
        imLogin(her);
        Intent intent = toMessages();
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        // There are no assertions: the test passes if the late reply to the push switch, which
        // arrives after destroy, is handled without throwing.
        page.get().messageFragment.pushBackground.performClick();
        page.pause().stop().destroy();
        settle();
    }

    @Test
    public void theTaskExtraChatOpensTheMessageTab() throws Exception {
        Intent intent = toMessages();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        assertSame(main.messageFragment, main.currentFragment);
        // The home fragment was never added, so opening directly on messages skips the home tab.
        assertFalse(main.homeFragment.isAdded());
    }

    @Test
    public void aWomanWithNoAccostChatsOpensTheMessageTab() throws Exception {
        logInAs(her);
        imLogin(her);
        Intent intent = toMessages();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        assertSame(main.messageFragment, main.currentFragment);
        assertFalse(main.isFinishing());
    }

    @Test
    public void sharingAPostFromTheFeedOpensTheShareSheet() throws Exception {
        MainActivity main = open();
        main.tabs[2].performClick();
        settle();
        RecyclerView feed = ((HotDynamicFragment) main.dynamicFragment.getFragments().get(0)).recyclerView;
        // Measuring and laying out the feed creates its row views, so getChildAt(0) returns the
        // first post's row.
        feed.measure(0, 0);
        feed.layout(0, 0, 1000, 5000);
        tap(feed.getChildAt(0).findViewById(R.id.ll_shareFX));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aCirclesNumberInTheHomeBoxOpensItsJoinPage() throws Exception {
        // Gives her circle the short number "100007", which the home box accepts.
        circle(her).put("shortId", "100007");
        MainActivity main = open();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        main.homeFragment.flare_view.setText("100007");
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity.class.getName(), next.getComponent().getClassName());
        // The join page gets the circle's id "7" as a String extra, not the short number that was
        // typed.
        assertEquals("7", next.getStringExtra("circle_id"));
    }
}
