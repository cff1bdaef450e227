/*
 * Checks the guard pages of MineGuardActivity against gift records put straight into the store.
 * The first fragment shows whom the user guards and the intimacy earned, and the second shows who
 * guards the user. With no gifts, the first fragment shows its empty layout.
 */
package com.torteren.secondmoveliveproject.activity.pay;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.torteren.secondmoveliveproject.activity.mine.MineGuardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import app.syvinex.GuardFragment;
import app.syvinex.GuardMeFragment;
import testsupport.LoggedInTest;

/** The guard pages: the top giver to a user is their guard. */
@RunWith(RobolectricTestRunner.class)
public class GuardTest extends LoggedInTest {
    /**
     * Adds one gift record of the given money from one user id to another, with the current time
     * as createtime.
     */
    private void gift(long from, long to, double money) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", from);
        record.put("receiverId", to);
        record.put("money", money);
        record.put("createtime", System.currentTimeMillis());
        store.giftRecords.add(record);
    }

    @Test
    public void theTopGiverGuards() throws Exception {
        // Gifts go both ways, 52 from me to her and 10 back, so each side has a guard. The
        // intimacy asserted below is 52, the amount given to her, not a sum with the 10.
        gift(me.id, her.id, 52);
        gift(her.id, me.id, 10);
        MineGuardActivity page = Robolectric.buildActivity(MineGuardActivity.class).setup().get();
        settle();
        GuardFragment iGuard = (GuardFragment) page.fragments.get(0);
        assertEquals("小美", iGuard.nicknameText.getText().toString());
        assertEquals("亲密度:52℃", iGuard.intimacyText.getText().toString());
        tap(page.binding.tvTitleRight);
        GuardMeFragment guardMe = (GuardMeFragment) page.fragments.get(1);
        assertEquals(View.VISIBLE, guardMe.contentLayout.getVisibility());
        assertEquals("小美", guardMe.nameText.getText().toString());

        // With the records cleared, a freshly built page has no guard to show.
        store.giftRecords.clear();
        page = Robolectric.buildActivity(MineGuardActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, ((GuardFragment) page.fragments.get(0)).emptyLayout.getVisibility());
    }
}
