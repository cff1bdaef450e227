/*
 * Drives the article publish and detail screens under Robolectric as a logged-in user, then checks
 * the maps that land in store. The publish test picks a label in a dialog, fills the three text
 * fields and feeds a picked picture to the picker's result listener directly. It then submits and
 * reads the one stored article. The detail test seeds article 1 first, because the screen loads it
 * on setup, and then likes it, comments on it and replies to the comment. The @Before step clears
 * the picker's static tap time, so the first picker tap in each test is not dropped.
 */
package com.torteren.secondmoveliveproject.activity.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.yuxin.jinyun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import testsupport.LoggedInTest;

/** Articles: publishing one under a label with a picture; its detail page with likes, comments and replies. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends LoggedInTest {

    /** The picker's double-tap guard keeps its last tap time across tests, while the clock restarts. */
    @Before
    public void resetPickerGuard() throws Exception {
        // The field is static, so it is set with a null receiver; zero puts the last tap at the
        // start of the clock.
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /**
     * Lays the list out in a 1000 by 3000 box so findViewHolderForAdapterPosition has bound rows
     * to return; before a layout pass no holders exist and it answers null.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** A tap a second after the last one: the screen's guard drops taps within 800 ms of each other. */
    private static void tapLater(android.view.View view) throws InterruptedException {
        // Advancing the main looper by one second runs pending posts and moves the clock past the
        // 800 ms window in one step.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(view);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void anArticleIsPublishedUnderItsLabelWithItsPicture() throws Exception {
        // Grants both media read permissions up front, so a later tap on the image slot goes
        // straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        PublishArticleActivity screen = Robolectric.buildActivity(PublishArticleActivity.class).setup().get();
        settle();
        tapLater(screen.findViewById(R.id.ll_article_type));
        RecyclerView labels = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView));
        // The dialog offers three labels; the one at position 1 is the text expected in the type
        // field afterwards.
        assertEquals(3, labels.getAdapter().getItemCount());
        tap(labels.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("生活", text(screen, R.id.tv_article_type));
        ((TextView) screen.findViewById(R.id.et_title)).setText("周末去哪儿");
        ((TextView) screen.findViewById(R.id.et_description)).setText("城郊好去处");
        ((TextView) screen.findViewById(R.id.et_content)).setText("山里空气好");
        // Row 0 of the image grid is the slot that opens the picker; its result is delivered by
        // hand below.
        tapLater(laidOut(screen.findViewById(R.id.rv_images)).findViewHolderForAdapterPosition(0).itemView);
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a few bytes so the picked path names a real file.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), picture.getPath())));
        // Calls the picker's shared result listener with the file, the way a finished pick would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        tapLater(screen.findViewById(R.id.tv_top_right));
        settle();
        assertEquals(1, store.articles.size());
        Map<String, Object> article = store.articles.get(0);
        assertEquals("周末去哪儿", article.get("headline"));
        assertEquals("生活", article.get("articleType"));
        assertEquals(me.id, article.get("userId"));
        // The stored picture is a URL, not the local path handed to the picker.
        assertTrue(((String) article.get("image1")).startsWith("http"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theDetailTakesALikeACommentAndAReply() throws Exception {
        Map<String, Object> article = new LinkedHashMap<>(Map.of("id", 1L, "userId", her.id, "headline", "周末去哪儿",
                "describe", "城郊好去处", "content", "山里空气好", "createTime", "2026-12-01 10:00:00"));
        // Added before the screen is built, because the detail reads article 1 while it sets up.
        store.articles.add(article);
        ArticleDetailActivity screen = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("article_id", "1")).setup().get();
        settle();
        assertEquals("周末去哪儿", text(screen, R.id.tv_headline));
        assertEquals("小美", text(screen, R.id.tv_name));
        // Opening the detail once counts one browse on the stored article.
        assertEquals(1L, article.get("browseCount"));
        tap(screen.findViewById(R.id.iv_like));
        assertEquals(List.of(me.id), article.get("likes"));
        assertEquals("1", text(screen, R.id.tv_like_num));
        ((TextView) screen.findViewById(R.id.et_comment)).setText("写得好");
        tap(screen.findViewById(R.id.tv_send));
        assertEquals("写得好", store.articleComments.get(0).get("content"));
        RecyclerView comments = laidOut(screen.findViewById(R.id.rv_comment));
        // Tapping the first comment row makes the next send a reply to that comment rather than a
        // new comment.
        tap(comments.findViewHolderForAdapterPosition(0).itemView);
        ((TextView) screen.findViewById(R.id.et_comment)).setText("谢谢");
        tap(screen.findViewById(R.id.tv_send));
        Map<String, Object> reply = store.articleComments.get(1);
        // The reply's parentId and superId both point at comment 1, and the counter then shows two
        // comments.
        assertEquals("1", reply.get("parentId"));
        assertEquals("1", reply.get("superId"));
        assertEquals(2, laidOut(screen.findViewById(R.id.rv_comment)).getAdapter().getItemCount());
        assertEquals("2", text(screen, R.id.tv_comment_num));
    }
}
