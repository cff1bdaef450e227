/*
 * Seeds one paid recharge, one pending withdrawal and two gift records, one in each direction
 * between `me` and `her`. It then opens the wallet's bill and checks the first row of each tab
 * fragment. The `next` and `row` helpers come from WithdrawTest, so this test depends on their
 * behaviour.
 */
package com.torteren.secondmoveliveproject.activity.pay;

import static com.torteren.secondmoveliveproject.activity.pay.WithdrawTest.next;
import static com.torteren.secondmoveliveproject.activity.pay.WithdrawTest.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.activity.mine.AccountDetailactivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.syvinex.GiftRecordFragment;
import app.syvinex.GiftsRecordFragment;
import app.syvinex.ReactanceRecordFragment;
import app.syvinex.WithdrawRecordFragment;
import testsupport.LoggedInTest;

/** The wallet's bill: paid recharges, withdrawals, gifts received and sent, as the server stored them. */
@RunWith(RobolectricTestRunner.class)
public class BillTest extends LoggedInTest {
    /**
     * Builds a map from one key and value, stamped with the current time in milliseconds as
     * `createtime`.
     */
    private Map<String, Object> record(String key, Object value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(key, value);
        row.put("createtime", System.currentTimeMillis());
        return row;
    }

    private static View first(List<Fragment> pages, Class<?> page, int list) {
        // Finds the tab fragment of the given class and binds its row 0. If no such tab exists it
        // fails with the class name.
        for (Fragment f : pages) if (page.isInstance(f)) return row((RecyclerView) f.getView().findViewById(list), 0);
        throw new AssertionError(page.getName());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabListsWhatTheServerStored() throws Exception {
        Map<String, Object> order = record("orderNo", "P1");
        order.put("userId", me.id);
        order.put("kind", "recharge");
        order.put("money", "30");
        order.put("diamonds", 310.0);
        // The order is added unpaid and then passed to `payOrder`. Its 310.0 diamonds must show as
        // "充值310钻石", with no decimal part.
        order.put("paid", false);
        store.payOrders.add(order);
        store.payOrder("P1");
        Map<String, Object> cashOut = record("userId", me.id);
        // Mode "2" and status 0 are expected to show as "提现到支付宝" and "审核中".
        cashOut.put("mode", "2");
        cashOut.put("money", 50.0);
        cashOut.put("status", 0L);
        store.withdrawals.add(cashOut);
        // Each array is {sender, receiver, gift id}. Gift 3 from `her` carries money 52.0, and
        // gift 2 to `her` carries 10.0, which the sent tab shows as "贡献值+10".
        for (long[] gift : new long[][]{{her.id, me.id, 3}, {me.id, her.id, 2}}) {
            Map<String, Object> record = record("userId", gift[0]);
            record.put("receiverId", gift[1]);
            record.put("giftId", gift[2]);
            record.put("num", 1L);
            record.put("money", gift[2] == 3 ? 52.0 : 10.0);
            store.giftRecords.add(record);
        }

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        settle();
        // The wallet's right-hand title text opens the account detail screen that holds the tab
        // fragments.
        tap(wallet.rightText);
        List<Fragment> pages = next(wallet, AccountDetailactivity.class).getSupportFragmentManager().getFragments();
        assertEquals("充值310钻石", text(first(pages, ReactanceRecordFragment.class, R.id.recyclerView), R.id.moeny_text));
        View cash = first(pages, WithdrawRecordFragment.class, R.id.recyclerView);
        assertEquals("提现到支付宝", text(cash, R.id.tv_text_neirong));
        assertEquals("审核中", text(cash, R.id.tvStatus));
        View got = first(pages, GiftsRecordFragment.class, R.id.recyview_Account);
        assertEquals("小美", text(got, R.id.tv_text_account));
        assertEquals("爱心", text(got, R.id.tv_peopleSend));
        View sent = first(pages, GiftRecordFragment.class, R.id.recyclerView);
        assertEquals("棒棒糖", text(sent, R.id.tv_peopleSend));
        assertEquals("贡献值+10", text(sent, R.id.tv_meili_or_gongxian));
    }
}
