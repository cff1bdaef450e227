/*
 * Drives the group chat screen through the first-recharge offer against the test store. It seeds a
 * group owned by another user that has the logged-in user as a member, opens the chat for it, and
 * posts payment-result events on the event bus to make the screen refetch the offer. It then
 * checks the offer's price and diamond text. Buying must create one unpaid order for item 27 and
 * leave the balance unchanged. After the store marks that order paid, a further result event must
 * hide the overlay.
 */
package com.torteren.secondmoveliveproject.TXKit.chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.tencent.qcloud.tuicore.TUILogin;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.binding.FirstRechargeDialogBinding;
import app.matchui.PayManager;
import appserver.Store;
import bus.EventBusHelper;
import testsupport.LoggedInTest;

/** The first-recharge offer in the group chat: fetched after a payment result, ordered unpaid, gone once recharged. */
@RunWith(RobolectricTestRunner.class)
public class FirstRechargeTest extends LoggedInTest {
    @Test
    public void aPaymentResultFetchesTheOfferWhichIsOrderedUnpaidAndHiddenOnceRecharged() throws Exception {
        // An insertion-ordered map shaped like the server's group record; members is a mutable
        // ArrayList rather than the immutable List.of result.
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("id", "7");
        group.put("shortId", "700");
        group.put("userId", her.id);
        group.put("members", new ArrayList<>(List.of(String.valueOf(me.id))));
        store.groups.add(group);
        // IM members for group id "7", with the owner listed first.
        store.imGroups.put("7", new ArrayList<>(List.of(String.valueOf(her.id), String.valueOf(me.id))));
        // The password argument is Store.md5 of the token concatenated with the user id.
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, String.valueOf(me.id), Store.md5(me.token + me.id), null);
        // The pages an earlier fetch of the offer left (nothing in the app fetches it first).
        PayManager.INSTANCE.init(RuntimeEnvironment.getApplication(), "message_inner");
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class,
                new Intent().putExtra("chatType", 2).putExtra("chatId", "7")).setup().get();
        settle();
        View overlay = chat.findViewById(R.id.fl_first_recharge_layout);
        tap(chat.findViewById(R.id.av_first_recharge));
        // WeChat's result, as its callback posts it: the page fetches the offer.
        EventBusHelper.getDefault().post(new WxPayEvent(false, true));
        settle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        tap(chat.findViewById(R.id.av_first_recharge));
        FirstRechargeDialogBinding dialog = chat.firstRechargeDialog.getBinding();
        assertEquals("6元获取", dialog.rechargeButton.getText().toString());
        assertEquals("钻石*60", dialog.diamondNumber.getText().toString());

        dialog.rechargeCheck.setChecked(true);
        tap(dialog.rechargeButton);
        // The order is expected to exist right after the tap, still unpaid and with the diamond
        // balance at 0, so the overlay stays visible.
        Map<String, Object> order = store.payOrders.get(0);
        assertEquals(List.of("27", false), List.of(order.get("itemId"), order.get("paid")));
        assertEquals(0, store.balance(me, "diamonds"), 0);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // Marks the order paid on the store side; the balance is then expected to be 60 diamonds,
        // which matches the offer's "*60" text.
        store.payOrder((String) order.get("orderNo"));
        assertEquals(60, store.balance(me, "diamonds"), 0);
        tap(chat.findViewById(R.id.av_first_recharge));
        // This event carries its two flags the other way round from the first one; after settling,
        // the overlay must be GONE because the account has now recharged.
        EventBusHelper.getDefault().post(new WxPayEvent(true, false));
        settle();
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
