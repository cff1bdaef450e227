/*
 * Checks that diamonds spent set the noble rank shown on the MJ main page's mine tab and on the
 * nobility page opened from it.
 */
package com.torteren.secondmoveliveproject.activity.pay;

import static com.torteren.secondmoveliveproject.activity.pay.WithdrawTest.next;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.mj.page.MJMainActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineNobilityActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.LoggedInTest;

/** Noble ranks follow the diamonds spent: the mine tab and the nobility page show the rank reached. */
@RunWith(RobolectricTestRunner.class)
public class NobilityTest extends LoggedInTest {
    @Test
    public void spendingRaisesTheRank() throws Exception {
        // 1200 of the 1500 diamonds are charged before any screen opens. With that spend, the page
        // reports a gap of 3800 to the next rank, which puts that rank at 5000 of spending.
        me.profile.put("diamonds", 1500L);
        store.charge(me, "diamonds", 1200);
        MJMainActivity main = Robolectric.buildActivity(MJMainActivity.class).setup().get();
        settle();
        main.showMineTab();
        settle();
        assertEquals("骑士", ((com.mj.page.frag.MineFragment) main.mineFragment).nobleLevelText.getText().toString());
        tap(main.mineFragment.getView().findViewById(R.id.nobilityEntry));
        MineNobilityActivity page = next(main, MineNobilityActivity.class);
        assertEquals("已开通", ((TextView) page.findViewById(R.id.tvOpenState)).getText().toString());
        assertEquals("您距下一爵位仅差3800消费额", ((TextView) page.findViewById(R.id.tvNextLevelTip)).getText().toString());
        // By the end, the user's profile in the store holds noble id 1 for the rank reached.
        assertEquals(1L, me.profile.get("nobleid"));
    }
}
