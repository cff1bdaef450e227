package com.torteren.secondmoveliveproject.activity.dongtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.mj.page.MJMainActivity;
import com.torteren.secondmoveliveproject.activity.zone.ReleaseDynamicSMActivity;
import com.yuxin.jinyun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import testsupport.LoggedInTest;

/** Publishing a post from the MJ dynamics tab: text and picked pictures, compressed, uploaded in order, listed. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest extends LoggedInTest {

    /** The picker's double-tap guard keeps its last tap time across tests, while the clock restarts. */
    @Before
    public void resetPickerGuard() throws Exception {
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    private MJMainActivity feed() throws InterruptedException {
        MJMainActivity main = Robolectric.buildActivity(MJMainActivity.class).setup().get();
        settle();
        main.showDynamicTab();
        settle();
        return main;
    }

    /** A 1600x1200 noisy JPEG in the app's files, as a camera would leave it. */
    private static File photo(String name) throws Exception {
        return photo(name, 1600, 1200);
    }

    private static File photo(String name, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, random.nextInt());
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** The user picks these files in the media picker the screen opened. */
    private static void pick(File... files) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File f : files) result.add(LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), f.getPath()));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void aPostWithPicturesIsUploadedStoredInOrderAndShownInTheFeed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MJMainActivity main = feed();
        tap(main.dynamicFragment.getView().findViewById(R.id.publishButton));
        Intent next = shadowOf(main).getNextStartedActivity();
        ReleaseDynamicNewActivity screen = Robolectric.buildActivity(ReleaseDynamicNewActivity.class, next).setup().get();
        settle();
        ((TextView) screen.findViewById(R.id.et_content)).setText("周末去爬山");
        tap(laidOut(screen.findViewById(R.id.rv_images)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAdd));
        // The small one needs no compression, so it is ready first; the post keeps the picking order.
        pick(photo("hill.jpg"), photo("flower.jpg", 100, 100));
        settle();
        assertEquals(3, laidOut(screen.findViewById(R.id.rv_images)).getAdapter().getItemCount());
        tap(screen.findViewById(R.id.publish));
        // A first post is preceded by the posting tips.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        settle();
        assertEquals(1, store.posts.size());
        Map<String, Object> post = store.posts.get(0);
        assertEquals("周末去爬山", post.get("message"));
        assertEquals(me.id, post.get("userid"));
        List<?> images = (List<?>) post.get("imageList");
        assertEquals(2, images.size());
        assertTrue(((String) images.get(1)).endsWith("_flower.jpg"));
        // The server serves the compressed picture back: a JPEG scaled to at most 1280 px.
        BufferedImage served = ImageIO.read(new ByteArrayInputStream(new URL((String) images.get(0)).openStream().readAllBytes()));
        assertNotNull(served);
        assertTrue(served.getWidth() <= 1280);
        assertTrue(screen.isFinishing());
        RecyclerView rows = laidOut(feed().dynamicFragment.getView().findViewById(R.id.recyclerView));
        assertEquals("周末去爬山", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message_item)).getText().toString());
    }

    @Test
    public void theOldScreenSendsThePicturesOfEveryPick() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ReleaseDynamicActivity screen = Robolectric.buildActivity(ReleaseDynamicActivity.class).setup().get();
        settle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            RecyclerView grid = laidOut(screen.findViewById(R.id.recyclerView));
            tap(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.iv_image));
            ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
            shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(name))));
        }
        ((TextView) screen.findViewById(R.id.et_content)).setText("两张照片");
        tap(screen.findViewById(R.id.tv_release));
        settle();
        assertEquals(1, store.posts.size());
        assertEquals(2, ((List<?>) store.posts.get(0).get("imageList")).size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aZoneCheckInSendsTheUploadedPhoto() throws Exception {
        ReleaseDynamicSMActivity screen = Robolectric.buildActivity(ReleaseDynamicSMActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReleaseDynamicSMActivity.class).putExtra("im_target_id", String.valueOf(her.id))).setup().get();
        settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(screen.findViewById(R.id.iv_pick_image));
        pick(photo("checkin.jpg"));
        ((TextView) screen.findViewById(R.id.et_content)).setText("今天打卡");
        tap(screen.findViewById(R.id.btn_publish));
        settle();
        Map<String, Object> post = store.zonePosts.get(0);
        assertEquals("今天打卡", post.get("message"));
        assertEquals(her.id, post.get("otherId"));
        assertTrue(((String) post.get("image")).startsWith(server.getUrl()));
    }
}
