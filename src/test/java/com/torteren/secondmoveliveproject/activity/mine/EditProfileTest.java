/*
 * Exercises the profile editors: the nickname and signature screens, the photo wall, the height
 * wheel, the city popup and the birthday picker. Each step checks the value kept in my profile in
 * the store and, where it matters, what a newly built screen reads back. No real gestures or
 * layout run. Wheels are set by index and list cells are bound directly. Image picking skips the
 * picker UI by calling the selector library's result listener with JPEG files written to app
 * storage.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import com.mj.page.MJMainActivity;
import com.torteren.secondmoveliveproject.dialog.TimePickerDialog;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import picker.LoopView;

import testsupport.LoggedInTest;

/** The nickname and signature the profile editor opens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends LoggedInTest {
    /**
     * Walks the view tree depth first and joins the text of every TextView, each followed by "|".
     * A callers can then match a whole text such as "小杰|" rather than part of a longer one. For
     * example, a layout holding TextViews "A" and "B" gives "A|B|". A TextView ends the walk at
     * that node, and any other leaf adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        // The instanceof check in the loop condition makes a plain View stop the loop at once, so
        // the cast is never reached for it.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    @Test
    public void aNewNicknameAndSignatureAreStoredAndTheMineTabShowsTheName() throws Exception {
        AmentNameActivity name = Robolectric.buildActivity(AmentNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AmentNameActivity.class)).setup().get();
        name.binding.etNickname.setText("小杰");
        // tilt_right_tv is the title bar's right action; one tap saves and finishes the screen.
        tap(name.findViewById(R.id.tilt_right_tv));
        assertEquals("小杰", me.profile.get("nick"));
        assertTrue(name.isFinishing());
        // With the "type" extra set to "singer", the saved text ends up in mysign, as asserted
        // below.
        EditQianMingActivity sign = Robolectric.buildActivity(EditQianMingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditQianMingActivity.class).putExtra("type", "singer")).setup().get();
        ((EditText) sign.findViewById(R.id.content_edit)).setText("周末去爬山");
        tap(sign.findViewById(R.id.tilt_right_tv));
        assertEquals("周末去爬山", me.profile.get("mysign"));
        assertTrue(sign.isFinishing());
        // The mine tab is built fresh, so the nickname it shows has to come from the stored
        // profile.
        MJMainActivity main = mjMineTab();
        assertTrue(texts(main.mineFragment.getView()).contains("小杰|"));
    }

    /**
     * Measures the list and lays it out in a 1000 by 5000 box so RecyclerView attaches holders for
     * its positions. Without this, findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /**
     * Gives a bound row for any position without layout. It creates a holder of view type 0, binds
     * it and returns the child with the given id, so it fits only lists whose rows all use view
     * type 0.
     */
    private static View cell(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView.findViewById(id);
    }

    @Test
    public void photosHeightAndCityAreStoredAndReadBack() throws Exception {
        // The camera and media permissions are granted up front, so tapping the photo tile is not
        // held back by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        EditDataActivity edit = Robolectric.buildActivity(EditDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditDataActivity.class)).setup().get();
        settle();
        // While the wall is empty, position 0 is the add tile.
        tap(laidOut(edit.rvPhotos).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            // Each file is a real 64 by 64 JPEG written through ImageIO, so the upload has image
            // bytes. The two files become the LocalMedia list handed to the listener.
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", file);
            picked.add(LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getPath()));
        }
        // Calling the result listener directly stands for the user confirming two images in the
        // picker.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        settle();
        // The wall is stored as one comma-joined string of upload URLs on the test server. Two
        // picks give two entries, and the adapter then counts three items: two photos plus the add
        // tile.
        String[] wall = ((String) me.profile.get("xingxiang")).split(",");
        assertEquals(2, wall.length);
        assertTrue(wall[0].startsWith(server.getUrl()));
        assertEquals(3, edit.rvPhotos.getAdapter().getItemCount());
        // Removing position 0 drops the first URL, leaving exactly the second one with no comma.
        tap(laidOut(edit.rvPhotos).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_remove));
        assertEquals(wall[1], me.profile.get("xingxiang"));

        tap(edit.binding.rlHeight);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The height picker's parts have no ids, so they are reached by position. The content's
        // first child is the sheet. Its child 1 is the wheel, and its child 0 is the top bar,
        // whose child 1 is the confirm button. Wheel index 2 is stored as "180cm".
        ViewGroup sheet = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((LoopView) sheet.getChildAt(1)).setCurrentItem(2);
        tap(((ViewGroup) sheet.getChildAt(0)).getChildAt(1));
        assertEquals("180cm", me.profile.get("shengao"));

        tap(edit.binding.rlCity);
        // The city picker is a PopupWindow, found through the application shadow's latest popup.
        // Binding row 1 of the right-hand city list, tapping it and confirming gives the stored
        // address.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(cell(popup.findViewById(R.id.recy_right_city), 1, R.id.tv_sf_or_City));
        tap(popup.findViewById(R.id.tv_city_queding));
        assertEquals("深圳南山区", me.profile.get("address"));

        // A second editor instance shows that height, city and photos are read back from the
        // store.
        EditDataActivity again = Robolectric.buildActivity(EditDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditDataActivity.class)).setup().get();
        settle();
        assertEquals("180cm", again.tvHeight.getText().toString());
        assertEquals("深圳南山区", again.tvAddress.getText().toString());
        // The removed photo stays removed: one photo and the add tile.
        assertEquals(2, again.rvPhotos.getAdapter().getItemCount());
    }

    @Test
    public void aBirthdayPickedOnTheWheelsIsStored() throws Exception {
        EditDataActivity edit = Robolectric.buildActivity(EditDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditDataActivity.class)).setup().get();
        settle();
        tap(edit.binding.rlBirthday);
        // The birthday dialog exposes its year, month and day wheels. Month index 4 gives "05" and
        // day index 19 gives "20", so those wheels start at one, and the result is both stored and
        // shown on the row.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.holder.yearView.setCurrentItem(98);
        picker.holder.monthView.setCurrentItem(4);
        picker.holder.dayView.setCurrentItem(19);
        tap(picker.findViewById(R.id.tx_finish));
        assertEquals("1998-05-20", me.profile.get("birthday"));
        assertEquals("1998-05-20", edit.tvBirthday.getText().toString());
    }
}
