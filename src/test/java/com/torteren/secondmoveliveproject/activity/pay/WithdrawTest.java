/*
 * Withdraws wallet cash to a bound account and converts cash into diamonds. It also checks that
 * nothing is filed for a user whose isReal is 1 or for a request above the balance. Each case sets
 * cash and isReal through wallet, opens screens by tapping and building the started activity with
 * next, and reads results from the store. next is also imported by ExchangeTest and NobilityTest,
 * and row by ExchangeTest.
 */
package com.torteren.secondmoveliveproject.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.mine.AddCardActivity;
import com.torteren.secondmoveliveproject.activity.mine.MoneyConversionActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.WithdrawDepositActivity;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import testsupport.LoggedInTest;

/** Cash out of the wallet: to a bound account, or into diamonds; more than one has is refused. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends LoggedInTest {
    /**
     * Takes, and so removes, the next activity started from from, asserts it is the expected
     * screen and builds that screen with the same intent, so the caller's extras reach it. Each
     * call uses up one start, so calls must follow the order of the taps.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return page;
    }

    /**
     * Binds a holder for the item straight through the adapter, giving a row whose views can be
     * read and tapped without a layout pass.
     */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Sets cash and isReal in the profile, saves the profile as cached user info and opens the
     * wallet. Tests that need only the saved state call it and ignore the page.
     */
    private MyWalletActivity wallet(double cash, long isReal) throws Exception {
        me.profile.put("xianjin", cash);
        me.profile.put("isReal", isReal);
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":" + new Gson().toJson(me.profile) + "}");
        MyWalletActivity page = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        settle();
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aWithdrawalGoesToTheBoundAccount() throws Exception {
        MyWalletActivity wallet = wallet(60, 2);
        tap(wallet.binding.withdrawView);
        WithdrawDepositActivity page = next(wallet, WithdrawDepositActivity.class);
        assertEquals("¥60", text(page, R.id.tvBalance));
        tap(page.findViewById(R.id.tvBindAli));
        // The intent is peeked, not taken, so it is still queued for next and can be passed to
        // receiveResult below to answer that request.
        Intent toCard = shadowOf(page).peekNextStartedActivity();
        AddCardActivity card = next(page, AddCardActivity.class);
        card.binding.etAliName.setText("阿杰");
        card.binding.etAliAccount.setText("13900000000");
        tap(card.binding.tvSaveAli);
        assertEquals("修改", card.binding.tvSaveAli.getText().toString());
        // Returns RESULT_OK to the withdrawal page for the peeked card request; after that the
        // bind button is gone.
        shadowOf(page).receiveResult(toCard, Activity.RESULT_OK, null);
        settle();
        assertEquals(View.GONE, page.findViewById(R.id.tvBindAli).getVisibility());

        // Option 1 takes 50, so from 60 the balance drops to 10, and the withdrawal records the
        // account saved on the card screen.
        tap(row(page.findViewById(R.id.rvMoney), 1).findViewById(R.id.ll_money_item));
        tap(page.findViewById(R.id.llAliapy));
        tap(page.findViewById(R.id.tvSubmit));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertEquals(10, store.balance(me, "xianjin"), 0);
        assertEquals("13900000000", store.withdrawals.get(0).get("account"));
    }

    /**
     * Builds the withdrawal page without an intent, picks the amount option at the given position,
     * chooses llCard and submits.
     */
    private WithdrawDepositActivity pickAndSubmit(int option) throws Exception {
        WithdrawDepositActivity page = Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
        settle();
        tap(row(page.findViewById(R.id.rvMoney), option).findViewById(R.id.ll_money_item));
        tap(page.findViewById(R.id.llCard));
        tap(page.findViewById(R.id.tvSubmit));
        return page;
    }

    @Test
    public void withoutRealNameOrWithTooLittleCashNothingIsFiled() throws Exception {
        // A bank card is stored under the user's id, as a string key, before either attempt.
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("bankcard", "6222000011112222");
        store.payAccounts.put(String.valueOf(me.id), card);
        // With isReal 1, the submit brings up a dialog and nothing is filed.
        wallet(60, 1);
        pickAndSubmit(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(store.withdrawals.isEmpty());
        // With isReal 2, option 2 asks for more than the 60 held, so the request is refused and
        // the balance stays.
        wallet(60, 2);
        pickAndSubmit(2);
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(60, store.balance(me, "xianjin"), 0);
        assertTrue(store.withdrawals.isEmpty());
    }

    @Test
    public void cashTurnsIntoDiamonds() throws Exception {
        // 12.5 in cash shows as 12. Converting 5 leaves 7.5 (shown as 7) and gives 50 diamonds,
        // ten per unit of cash.
        MyWalletActivity wallet = wallet(12.5, 2);
        tap(wallet.binding.moneyConversionView);
        MoneyConversionActivity page = next(wallet, MoneyConversionActivity.class);
        assertEquals("12", text(page, R.id.tvBalance));
        ((EditText) page.findViewById(R.id.etAmount)).setText("5");
        tap(page.findViewById(R.id.btnExchange));
        assertEquals("7", text(page, R.id.tvBalance));
        assertEquals(7.5, store.balance(me, "xianjin"), 0);
        assertEquals(50, store.balance(me, "diamonds"), 0);

        ((EditText) page.findViewById(R.id.etAmount)).setText("10");
        // 10 exceeds the 7.5 left, so the conversion is refused and the cash stays at 7.5.
        tap(page.findViewById(R.id.btnExchange));
        assertEquals("可兑换余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(7.5, store.balance(me, "xianjin"), 0);
    }
}
