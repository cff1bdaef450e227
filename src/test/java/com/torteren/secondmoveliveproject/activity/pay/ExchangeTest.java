/*
 * Drives the gold-to-diamond exchange through the wallet screens under Robolectric and checks
 * every place that reports it: the toast, the mall's diamond count, the stored balances, the
 * exchange records and the diamond and gold detail lists. Screens are reached by tapping and then
 * building the started activity with WithdrawTest.next. List rows are read by binding them with
 * WithdrawTest.row.
 */
package com.torteren.secondmoveliveproject.activity.pay;

import static com.torteren.secondmoveliveproject.activity.pay.WithdrawTest.next;
import static com.torteren.secondmoveliveproject.activity.pay.WithdrawTest.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.activity.mine.DiamondListActivity;
import com.torteren.secondmoveliveproject.activity.mine.ExchangeMallActivity;
import com.torteren.secondmoveliveproject.activity.mine.ExchangeRecordActivity;
import com.torteren.secondmoveliveproject.activity.mine.GoldDetailListActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.LoggedInTest;

/** The exchange mall turns gold into diamonds; the records and both detail lists tell it. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest extends LoggedInTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Taps the first offer, then the pay button of the mall's confirmDialog; these are the two
     * steps one exchange takes here.
     */
    private void exchangeFirst(ExchangeMallActivity mall) throws Exception {
        tap(row(mall.binding.recyclerView, 0));
        tap(mall.confirmDialog.findViewById(R.id.tv_payBuy));
    }

    @Test
    public void goldBuysDiamondsAndTheListsTellIt() throws Exception {
        // 1500 gold covers one exchange of the first offer but not two. It costs 1000 gold (500
        // remain, and the gold list shows -1000) and gives 100 diamonds.
        me.profile.put("jinbi", 1500L);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        settle();
        tap(wallet.binding.exchangeMallLayout);
        ExchangeMallActivity mall = next(wallet, ExchangeMallActivity.class);
        assertEquals(2, mall.binding.recyclerView.getAdapter().getItemCount());
        exchangeFirst(mall);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("100", mall.binding.tvDiamonds.getText().toString());
        assertEquals(500, store.balance(me, "jinbi"), 0);
        // The second try, with 500 gold left, is refused, and the diamond balance stays at the 100
        // from the first.
        exchangeFirst(mall);
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        assertEquals(100, store.balance(me, "diamonds"), 0);

        tap(mall.binding.tvRecord);
        ExchangeRecordActivity records = next(mall, ExchangeRecordActivity.class);
        // Only the exchange that went through is recorded, so the refused one leaves no row.
        assertEquals(1, records.recyclerView.getAdapter().getItemCount());
        assertEquals("100钻石", text(row(records.recyclerView, 0), R.id.tvAmount1));

        // next has already taken the mall start from the wallet's queue, so this call reads the
        // start caused by this tap. The gold list below works the same way.
        tap(wallet.binding.diamondDetailLayout);
        View diamonds = row(next(wallet, DiamondListActivity.class).findViewById(R.id.recyclerView), 0);
        assertEquals("金币兑换", text(diamonds, R.id.tv_text_neirong));
        assertEquals("+100", text(diamonds, R.id.tv_account_right));
        tap(wallet.binding.goldDetailLayout);
        RecyclerView goldList = next(wallet, GoldDetailListActivity.class).findViewById(R.id.recyclerView);
        assertEquals(1, goldList.getAdapter().getItemCount());
        assertEquals("-1000", text(row(goldList, 0), R.id.tv_account_right));
    }
}
