/*
 * Fills the user's stored balances, saves them as the cached user info and adds a gift received
 * today. It then checks the figures MyWalletActivity shows for diamonds, charm, cash, and today's
 * and yesterday's income.
 */
package com.torteren.secondmoveliveproject.activity.pay;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import testsupport.LoggedInTest;

/** The wallet: the stored balances, and for a woman what gifts brought in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends LoggedInTest {
    @Test
    public void balancesAndGiftIncome() throws Exception {
        me.profile.put("diamonds", 60L);
        me.profile.put("charmvalue", 52L);
        me.profile.put("xianjin", 12.5);
        me.profile.put("sex", 2L);
        // Wraps the profile as a reply with code 0 and saves it as the cached user info, so the
        // local copy matches the store before the page opens.
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":" + new Gson().toJson(me.profile) + "}");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", her.id);
        record.put("receiverId", me.id);
        record.put("money", 52.0);
        record.put("createtime", System.currentTimeMillis());
        // One gift of 52 from her to me, dated now, counts as today's income and leaves
        // yesterday's at 0.
        store.giftRecords.add(record);

        MyWalletActivity page = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        settle();
        assertEquals("60", page.binding.diamondText.getText().toString());
        assertEquals("52", page.binding.charmText.getText().toString());
        // The cash of 12.5 is shown as an approximate yuan amount.
        assertEquals("≈12.5元", page.binding.cashText.getText().toString());
        // Stripping ".0" lets both "52" and "52.0" pass.
        assertEquals("52", page.binding.todayIncomeText.getText().toString().replace(".0", ""));
        assertEquals("0", page.binding.yesterdayIncomeText.getText().toString().replace(".0", ""));
    }
}
