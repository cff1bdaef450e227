/*
 * Puts two of gift 3 in the user's knapsack and finds them listed in MyBackpackActivity, opened
 * from the MJ mine tab. One is then given to the other user from the backpack tab of the gift
 * sheet on her profile. Giving from the backpack lowers the held count and leaves the diamond
 * balance alone, while the receiver's charm rises.
 */
package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mj.page.MJMainActivity;
import com.torteren.secondmoveliveproject.activity.MyBackpackActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import room.gift.ChatActionDialog;
import testsupport.LoggedInTest;

/** The gifts one holds: listed in the backpack from the MJ mine tab, given from the gift sheet's backpack tab. */
@RunWith(RobolectricTestRunner.class)
public class BackpackTest extends LoggedInTest {
    /**
     * Measures and lays out the list at 1000 by 5000 so the RecyclerView creates and binds holders
     * for its rows. Without a layout pass, findViewHolderForAdapterPosition finds none.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void aHeldGiftIsListedAndGivenFromTheBackpack() throws Exception {
        Map<String, Object> held = new LinkedHashMap<>();
        // This held map is the one placed in the store, so the count after sending is read
        // straight from it.
        held.put("3", 2L);
        store.knapsacks.put(String.valueOf(me.id), held);
        me.profile.put("diamonds", 60L);
        MJMainActivity main = mjMineTab();
        // Each call removes one start, so the loop ends with the queue empty and the next start
        // read below is the backpack opened by the tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main page opened on its own
        }
        tap(main.mineFragment.getView().findViewById(R.id.backpackEntry));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyBackpackActivity.class.getName(), next.getComponent().getClassName());
        MyBackpackActivity backpack = Robolectric.buildActivity(MyBackpackActivity.class, next).setup().get();
        settle();
        RecyclerView grid = laidOut(backpack.findViewById(R.id.recyclerView));
        // The first row shows the gift name with its count of 2.
        assertEquals("爱心x2", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_itemName)).getText().toString());

        PersonalDetailsActivity profile = Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup().get();
        settle();
        tap(profile.binding.sendGiftText);
        // The gift sheet is the ChatActionDialog fragment added under the tag "chat", and its
        // dialog holds the tabs and the pager.
        Dialog sheet = ((ChatActionDialog) profile.getSupportFragmentManager().findFragmentByTag("chat")).getDialog();
        tap(sheet.findViewById(R.id.type_three_tab));
        // The pager's first child is taken as the gift list, and its first row is created and
        // bound by hand with view type 0.
        RecyclerView gifts = (RecyclerView) ((ViewPager) sheet.findViewById(R.id.gift_view_pager)).getChildAt(0);
        RecyclerView.ViewHolder row = gifts.getAdapter().createViewHolder(gifts, 0);
        gifts.getAdapter().bindViewHolder(row, 0);
        assertEquals("x 2", ((TextView) row.itemView.findViewById(R.id.tv_gifsgoldmoney)).getText().toString());
        tap(row.itemView.findViewById(R.id.ll_giftXZLine));
        tap(sheet.findViewById(R.id.send_button));
        // One of the two is used up, the 60 diamonds are untouched, and she gains 52 charm.
        assertEquals(1L, held.get("3"));
        assertEquals(60, store.balance(me, "diamonds"), 0);
        assertEquals(52, store.balance(her, "charmvalue"), 0);
    }
}
