/*
 * Seeds one saved image in the test store, opens the manager screen, then drives the
 * select-and-delete flow through its edit mode and confirm dialog, checking both the store and the
 * list afterwards.
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import testsupport.LoggedInTest;

/** The images a user saved for chat: listed on their manager screen and deleted from it. */
@RunWith(RobolectricTestRunner.class)
public class CustomImageTest extends LoggedInTest {
    @Test
    public void theUserSelectsASavedImageAndDeletesIt() throws Exception {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("id", 5L);
        image.put("userId", me.id);
        image.put("url", "a.png");
        image.put("state", 1L);
        store.customImages.add(image);
        CustomImageManagerActivity screen = Robolectric.buildActivity(CustomImageManagerActivity.class).setup().get();
        settle();
        RecyclerView images = screen.findViewById(R.id.rv_image);
        // Two items for one stored image: the list holds one row besides the images, which is why
        // the image sits at position 1.
        assertEquals(2, images.getAdapter().getItemCount());

        tap(screen.findViewById(R.id.tv_setting));
        tap(images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select));
        // The delete button's label counts the selected images, here one.
        assertEquals("删除（1）", ((TextView) screen.findViewById(R.id.tv_del)).getText().toString());
        tap(screen.findViewById(R.id.tv_del));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        settle();
        // Confirming removes the image from the store, and the list drops to the one row that is
        // not an image.
        assertTrue(store.customImages.isEmpty());
        assertEquals(1, images.getAdapter().getItemCount());
    }
}
