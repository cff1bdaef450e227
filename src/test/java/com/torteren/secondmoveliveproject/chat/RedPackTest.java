/*
 * Sends a group red packet worth 100 diamonds in two shares and checks each step. First a balance
 * too small to pay is refused; then with enough diamonds the packet is paid and its id is returned
 * in the result intent. Opening it through RedPackDialog claims one share for me. Last, the detail
 * screen started by that claim shows the claimed count and the amount.
 */
package com.torteren.secondmoveliveproject.chat;

import com.by.im.ui.RedPackActivity;
import com.by.im.ui.RedPackDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean;
import com.torteren.secondmoveliveproject.dialog.RedPackDialog;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import testsupport.LoggedInTest;

/** A group red packet: paid with the sender's diamonds, opened for a share, its detail. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class RedPackTest extends LoggedInTest {
    @Test
    public void aPacketCostsItsDiamondsAndOpeningItGivesAShare() throws Exception {
        me.profile.put("diamonds", 50L);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RedPackActivity.class).putExtra("group_id", "g1");
        RedPackActivity send = Robolectric.buildActivity(RedPackActivity.class, start).setup().get();
        settle();
        TextView title = send.findViewById(R.id.tvTitle);
        assertEquals("群拼手气红包", title.getText().toString());
        ((TextView) send.findViewById(R.id.etPrice)).setText("100");
        ((TextView) send.findViewById(R.id.etNum)).setText("2");
        tap(send.findViewById(R.id.tvSend));
        // With 50 diamonds a dialog opens instead: no packet is stored and nothing is charged.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(store.redPacks.isEmpty());
        assertEquals(50.0, store.balance(me, "diamonds"), 0);

        me.profile.put("diamonds", 300L);
        // With 300 diamonds the send succeeds and the screen finishes with RESULT_OK.
        tap(send.findViewById(R.id.tvSend));
        assertTrue(send.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        Map<String, Object> pack = store.redPacks.get(0);
        assertEquals(pack.get("id"), shadowOf(send).getResultIntent().getStringExtra("redId"));
        assertEquals("恭喜发财", pack.get("content"));
        // 300 − 100 = 200 left after paying.
        assertEquals(200.0, store.balance(me, "diamonds"), 0);

        AppCompatActivity chat = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The bean carries the stored packet's id, so the dialog opens that packet.
        RedPackInfoBean bean = new Gson().fromJson("{\"id\":\"" + pack.get("id") + "\",\"isGet\":1,\"packetsType\":3,\"nick\":\"阿杰\",\"content\":\"恭喜发财\"}", RedPackInfoBean.class);
        RedPackDialog dialog = new RedPackDialog(chat, bean);
        // The dialog is given a message of the group_redPacket custom type before it is tapped.
        dialog.setCurrentMessage(ChatMessageBuilder.buildCustomMessage("{}", "group_redPacket", null));
        tap(dialog.getDialog().findViewById(R.id.ivOpen));
        assertFalse(dialog.getDialog().isShowing());
        long share = (Long) ((List<Map<String, Object>>) pack.get("claims")).get(0).get("price");
        // A share between 1 and 99 leaves at least 1 of the 100 for the second packet.
        assertTrue(share >= 1 && share <= 99);
        // The claimed share goes back into my balance: 200 + share.
        assertEquals(200.0 + share, store.balance(me, "diamonds"), 0);

        RedPackDetailActivity detail = Robolectric.buildActivity(RedPackDetailActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        settle();
        // One of the two packets has been claimed, for share diamonds out of 100, and the claimers
        // list has one row.
        assertEquals("已领取1/2,共" + share + "/100钻", ((TextView) detail.findViewById(R.id.tvReceiveInfo)).getText().toString());
        RecyclerView users = detail.findViewById(R.id.rvUsers);
        assertEquals(1, users.getAdapter().getItemCount());
    }
}
