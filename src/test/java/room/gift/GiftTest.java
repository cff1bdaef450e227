/*
 * Sends gifts from another user's profile through the gift sheet of ChatActionDialog and checks
 * the test store afterwards. pickGift opens the sheet and selects the gift at a position; sendGift
 * also opens the profile and taps send. The tests cover a paid gift, a balance that is too low and
 * opens recharge, a send followed at once by leaving the page, and a pick that a tab switch must
 * cancel.
 */
package room.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.LoggedInTest;

/** Sending a gift from another user's profile through the gift sheet. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest extends LoggedInTest {
    /** Opens her profile's gift sheet, picks the gift at position and sends it. */
    private Dialog sendGift(int position) throws Exception {
        // other(...) supplies the intent for her profile, and setup runs the activity through
        // create, start and resume.
        PersonalDetailsActivity profile = Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup().get();
        settle();
        Dialog sheet = pickGift(profile, position);
        tap(sheet.findViewById(R.id.send_button));
        return sheet;
    }

    /** Opens the profile's gift sheet and picks the gift at position. */
    private static Dialog pickGift(PersonalDetailsActivity profile, int position) throws Exception {
        tap(profile.binding.sendGiftText);
        // The sheet is the dialog of the fragment added under the tag "chat".
        Dialog sheet = ((ChatActionDialog) profile.getSupportFragmentManager().findFragmentByTag("chat")).getDialog();
        RecyclerView grid = (RecyclerView) ((ViewPager) sheet.findViewById(R.id.gift_view_pager)).getChildAt(0);
        // One holder is created with view type 0 and bound to the wanted position, so its
        // selection line picks that gift.
        RecyclerView.ViewHolder row = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(row, position);
        tap(row.itemView.findViewById(R.id.ll_giftXZLine));
        return sheet;
    }

    @Test
    public void aGiftTakesTheDiamondsAndRaisesHerCharm() throws Exception {
        me.profile.put("diamonds", 60L);
        Dialog sheet = sendGift(2);
        // 60 diamonds leave 8, so the gift at position 2 costs 52.
        assertEquals(8, store.balance(me, "diamonds"), 0);
        // Her charm value ends at 52 after the gift.
        assertEquals(52, store.balance(her, "charmvalue"), 0);
        // The sheet shows the new balance as a decimal: 8 is shown as "8.0".
        assertEquals("8.0", ((TextView) sheet.findViewById(R.id.diamonds_text)).getText().toString());
        assertEquals(her.id, store.giftRecords.get(0).get("receiverId"));
    }

    @Test
    public void tooFewDiamondsOpenRecharge() throws Exception {
        // 5 diamonds are fewer than the 52 the gift costs.
        me.profile.put("diamonds", 5L);
        sendGift(2);
        assertEquals(5, store.balance(me, "diamonds"), 0);
        // A failed send leaves no gift record and no change to the balance.
        assertTrue(store.giftRecords.isEmpty());
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertTrue(recharge.isShowing());
        RecyclerView amounts = recharge.findViewById(R.id.rvAmount);
        // The recharge dialog offers three amounts.
        assertEquals(3, amounts.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = amounts.getAdapter().createViewHolder(amounts, 0);
        amounts.getAdapter().bindViewHolder(first, 0);
        tap(first.itemView);
        // Tapping an amount creates a pay order that is not yet paid, so the balance still reads
        // 5.
        assertEquals(false, store.payOrders.get(0).get("paid"));
        assertEquals(5, store.balance(me, "diamonds"), 0);
    }

    @Test
    public void aGiftSentAsThePageIsLeftStillReachesHerChat() throws Exception {
        me.profile.put("diamonds", 60L);
        // Logs her sender into the IM side so the gift message can be delivered.
        imLogin(me);
        ActivityController<PersonalDetailsActivity> page = Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup();
        settle();
        // The send is a bare performClick with no settle before the page is destroyed.
        pickGift(page.get(), 2).findViewById(R.id.send_button).performClick();
        // The profile is left while the order is on its way.
        page.pause().stop().destroy();
        // Only after the destroy is the pending work run.
        settle();
        assertEquals(8, store.balance(me, "diamonds"), 0);
        // One IM message must still be sent even though the profile page is gone.
        assertEquals(1, store.imMessages.size());
        // Both sides go through String.valueOf, so a number and a string holding the same digits
        // compare equal.
        assertEquals(String.valueOf(her.profile.get("tengxuncode")), String.valueOf(store.imMessages.get(0).get("userID")));
    }

    @Test
    public void aGiftPickedOnOneTabIsNotSentFromAnother() throws Exception {
        me.profile.put("diamonds", 60L);
        PersonalDetailsActivity profile = Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup().get();
        settle();
        // The pick is made on the gift tab, at position 2.
        Dialog sheet = pickGift(profile, 2);
        // The backpack is empty; the pick was on the gift tab.
        tap(sheet.findViewById(R.id.type_three_tab));
        tap(sheet.findViewById(R.id.send_button));
        // Neither a gift record nor a diamond charge may result.
        assertTrue(store.giftRecords.isEmpty());
        assertEquals(60, store.balance(me, "diamonds"), 0);
    }
}
