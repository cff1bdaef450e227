/*
 * Shows WantGiftBottomDialog over a wallet activity and checks the way to a wish. Tapping the
 * count control must show a popup window, and the gift panel's first page must list two gifts.
 * Picking the first gift and tapping the want button opens the wish dialog, whose submit checks
 * the wish text before it asks for a photo.
 */
package com.torteren.secondmoveliveproject.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.LoggedInTest;

/** The want-gift sheet (its opener, the mj one-to-one chat, is not in the build): counts, then a wish on a gift. */
@RunWith(RobolectricTestRunner.class)
public class WishTest extends LoggedInTest {
    @Test
    public void aWishNeedsAGiftItsWordsAndAPhoto() throws Exception {
        // The wallet activity serves here only as a host that supplies a FragmentManager for the
        // sheet.
        MyWalletActivity host = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        settle();
        WantGiftBottomDialog wantGift = new WantGiftBottomDialog();
        wantGift.show(host.getSupportFragmentManager());
        settle();
        Dialog sheet = wantGift.getDialog();
        tap(sheet.findViewById(R.id.llSendGiftNum));
        // The count choice is a PopupWindow rather than a dialog, so it is read from the
        // application shadow.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // The ViewPager's first child is taken as the grid of the first page of gifts.
        RecyclerView grid = (RecyclerView) ((ViewPager) sheet.findViewById(R.id.giftPanelViewPager)).getChildAt(0);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The holder is created and bound by hand, with view type 0 and position 0, instead of
        // through a layout pass.
        RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(cell, 0);
        // Tapping the cell's selection line marks the gift as picked, and the want button below
        // needs that pick to open the wish dialog.
        tap(cell.itemView.findViewById(R.id.ll_giftXZLine));
        tap(sheet.findViewById(R.id.tvWantGift));
        Dialog wish = ShadowDialog.getLatestDialog();
        tap(wish.findViewById(R.id.btn_submit));
        // An empty wish is rejected first, before the photo is checked.
        assertEquals("请输入心愿", ShadowToast.getTextOfLatestToast());
        ((EditText) wish.findViewById(R.id.et_content)).setText("想要一颗爱心");
        tap(wish.findViewById(R.id.btn_submit));
        // With text present, the missing photo is the next check that fails.
        assertEquals("请拍照", ShadowToast.getTextOfLatestToast());
    }
}
