/*
 * Tests the picture cells of a post's detail page. Each test first stores pictures on the test
 * server, then adds a post that lists their URLs, opens its detail page and lays out the picture
 * grid so a cell can be tapped. With two pictures, a tap must start the preview activity at the
 * tapped index, and its indicator must follow the pager. With one picture, a tap opens a viewer
 * dialog whose long-press action sheet writes the image into MediaStore and shows a success toast.
 */
package com.torteren.secondmoveliveproject.lookimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.dialog.ImageActionDialog;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import testsupport.LoggedInTest;

/** A post's pictures on its detail page: several open the preview pager, a single one the viewer that saves it. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest extends LoggedInTest {

    /** A 64x48 PNG the server holds, as an upload leaves it; its URL. */
    private String picture(String name) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank TYPE_INT_RGB image is enough here: the test needs valid PNG bytes, not any
        // particular content.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        // The key is the same name that goes into the returned URL's name parameter, so the URL
        // refers to this entry.
        store.uploads.put(name, Base64.getEncoder().encodeToString(png.toByteArray()));
        return server.getUrl() + "APP_UPLOAD_FILE?name=" + name;
    }

    /** Her post with these pictures, its detail page open, and the picture cell at position. */
    private View cell(int position, String... pictures) throws Exception {
        // LinkedHashMap keeps the fields in the order they are put.
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", 1L);
        post.put("userid", her.id);
        post.put("type", 1);
        post.put("imageType", 1);
        post.put("message", "看海");
        // List.of keeps the argument order, so the position passed to cell selects the picture
        // given at that index; it rejects null elements.
        post.put("imageList", List.of(pictures));
        store.posts.add(post);
        // The extra is the string "1", which matches the 1L id stored for the post above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class).putExtra("dongtaiId", "1");
        DynamicDetailsActivity detail = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
        // Lets the detail page's load of the post finish before the grid is read.
        settle();
        RecyclerView grid = detail.findViewById(R.id.rvImages);
        // A RecyclerView creates no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null without this.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // Returns the tappable image inside the cell, not the cell's root view.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.circle_image);
    }

    @Test
    public void twoPicturesOpenThePagerAtTheTappedOne() throws Exception {
        // Position 1 is the second of the two pictures, so the preview should open on the second
        // page.
        View second = cell(1, picture("a.png"), picture("b.png"));
        tap(second);
        // The cell's context is the detail activity, and the preview's start is recorded on that
        // activity.
        Intent next = shadowOf((android.app.Activity) second.getContext()).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), next.getComponent().getClassName());
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, next).setup().get();
        settle();
        TextView indicator = preview.findViewById(R.id.tvIndicator);
        // The indicator is the current index plus one over the count: index 1 of 2 gives "2/2".
        assertEquals("2/2", indicator.getText().toString());
        ((ViewPager2) preview.findViewById(R.id.viewPager)).setCurrentItem(0, false);
        settle();
        // After jumping to index 0 without animation, the indicator reads 0 + 1 over 2.
        assertEquals("1/2", indicator.getText().toString());
    }

    @Test
    public void aSinglePicturesViewerSavesItOnALongPress() throws Exception {
        // With a single picture, the tap opens a dialog instead of starting the preview activity.
        tap(cell(0, picture("a.png")));
        Dialog viewer = ShadowDialog.getLatestDialog();
        // The first child of the viewer's content frame is the large image that takes the long
        // press.
        View big = ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        big.performLongClick();
        settle();
        // The long press shows the action sheet that ImageActionDialog.getDialog returns; its save
        // row starts the write.
        tap(ImageActionDialog.getDialog().findViewById(R.id.llSave));
        settle();
        // Android 10 and later: a PNG in MediaStore under DCIM/yq, no longer pending.
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.RELATIVE_PATH, MediaStore.Images.Media.IS_PENDING, MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            // Exactly one image row must exist, so one save must write exactly one file.
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("DCIM/yq", row.getString(0));
            // IS_PENDING 0 means the row was released after writing.
            assertEquals(0, row.getInt(1));
            assertEquals("image/png", row.getString(2));
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
