/*
 * Opens RechargeActivity with a balance of 5 and places one order with the default payment method
 * and one with the second method. Neither raises the balance until the store marks one paid. The
 * page shows the new balance after a pause and resume.
 */
package com.torteren.secondmoveliveproject.activity.pay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testsupport.LoggedInTest;

/** Diamond recharge: orders stay unpaid (no payment service runs); a paid one raises the balance. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends LoggedInTest {
    @Test
    public void eachMethodLeavesAnUnpaidOrderAndAPaidOneRaisesTheBalance() throws Exception {
        me.profile.put("diamonds", 5L);
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)).setup();
        RechargeActivity page = controller.get();
        settle();
        assertEquals("5", page.binding.tvBalance.getText().toString());
        tap(page.binding.submitView);
        // With no payment service running, the first submit fails, yet its order is kept, as the
        // count of two below shows.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        tap(page.binding.weChatPay);
        tap(page.binding.submitView);
        assertEquals(2, store.payOrders.size());
        // The second order carries payType "2", from the method tapped just before it.
        assertEquals("2", store.payOrders.get(1).get("payType"));
        assertEquals(false, store.payOrders.get(0).get("paid"));
        assertEquals(false, store.payOrders.get(1).get("paid"));
        assertEquals(5, store.balance(me, "diamonds"), 0);

        // Paying the first order adds 60 diamonds, so 5 + 60 = 65; the pause and resume come
        // before the page's balance is read again.
        store.payOrder((String) store.payOrders.get(0).get("orderNo"));
        controller.pause().resume();
        settle();
        assertEquals("65", page.binding.tvBalance.getText().toString());
    }
}
