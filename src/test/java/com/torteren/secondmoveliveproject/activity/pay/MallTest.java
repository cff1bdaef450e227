/*
 * Buys a mount in the dress-up mall with diamonds, then checks that a second purchase the balance
 * cannot cover is refused with a dialog leading to RechargeActivity. The bought mount is then worn
 * from the owned-items page. Balances and owned items are read back from the store.
 */
package com.torteren.secondmoveliveproject.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.activity.mine.MySyviNexActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.activity.mine.SyviNexMallActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.syvinex.MyDressFragment;
import app.syvinex.MyMountFragment;
import testsupport.LoggedInTest;

/** The dress-up mall: a mount bought with diamonds (recharge offered when too few), then worn. */
@RunWith(RobolectricTestRunner.class)
public class MallTest extends LoggedInTest {
    /**
     * Builds and binds a holder for the item directly through the adapter, so the row's views can
     * be read and tapped without the list being laid out.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Taps the shop's buy button, then the pay button in whichever dialog showed last.
     */
    private void buyFirstMount(MyDressFragment shop) throws Exception {
        tap(shop.binding.buyButton);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_payBuy));
    }

    @Test
    public void aMountIsBoughtWithDiamondsAndWorn() throws Exception {
        // 150 diamonds cover one mount at 100 (the balance drops to 50) but not a second.
        me.profile.put("diamonds", 150L);
        SyviNexMallActivity mall = Robolectric.buildActivity(SyviNexMallActivity.class).setup().get();
        settle();
        MyDressFragment shop = null;
        // The shop fragment is found by type among the mall's fragments; if several match, the
        // last one is kept.
        for (Fragment f : mall.getSupportFragmentManager().getFragments()) if (f instanceof MyDressFragment) shop = (MyDressFragment) f;
        assertEquals(2, shop.binding.recyclerView.getAdapter().getItemCount());
        buyFirstMount(shop);
        assertEquals(50, store.balance(me, "diamonds"), 0);
        buyFirstMount(shop);
        assertEquals(50, store.balance(me, "diamonds"), 0);
        // After the refused purchase, the latest dialog is the one holding the recharge button.
        Dialog fail = ShadowDialog.getLatestDialog();
        tap(fail.findViewById(R.id.tv_GoChongzhi));
        assertEquals(RechargeActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());

        MySyviNexActivity mine = Robolectric.buildActivity(MySyviNexActivity.class).setup().get();
        settle();
        MyMountFragment mounts = (MyMountFragment) mine.fragments.get(1);
        assertEquals(1, mounts.recyclerView.getAdapter().getItemCount());
        // Tapping the owned mount's row puts it on. Its store entry gets state 1 and an end time
        // more than six days (6 × 86400000 ms) from now.
        tap(row(mounts.recyclerView, 0).findViewById(R.id.rl_itemAll));
        assertEquals(1L, store.dressups.get(0).get("state"));
        assertTrue(((Number) store.dressups.get(0).get("endtime")).longValue() > System.currentTimeMillis() + 6 * 86400000L);
    }
}
