/*
 * Buys VIP on VipNewActivity and on the older VipActivity; orders are placed through PayTypeDialog
 * and stay unpaid. Once the store marks one paid, a reopened VipNewActivity reports VIP and the
 * first user row in the local database holds vip "1". The older screen is checked for its tier
 * prices, months and privilege dialog, and for refusing to submit before the agreement box is
 * ticked.
 */
package com.torteren.secondmoveliveproject.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.activity.mine.VipActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import model.SystemConfigBean;
import com.torteren.secondmoveliveproject.dialog.PayTypeDialog;
import com.torteren.secondmoveliveproject.dialog.VipPrivilegeDialog;
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.LoggedInTest;

/** Buying VIP: the order stays unpaid; once paid, the screen and the local user row tell VIP. */
@RunWith(RobolectricTestRunner.class)
public class VipTest extends LoggedInTest {
    /**
     * Before each build, saves the store's system config as the app's saved config. Gson turns it
     * into a SystemConfigBean by a round trip through JSON, so the page reads the config the store
     * holds.
     */
    private VipNewActivity open() throws Exception {
        SystemConfigHelper.saveConfig(new Gson().fromJson(new Gson().toJson(store.systemConfig), SystemConfigBean.class));
        VipNewActivity page = Robolectric.buildActivity(VipNewActivity.class).setup().get();
        settle();
        return page;
    }

    @Test
    public void aVipOrderStaysUnpaidUntilPaid() throws Exception {
        VipNewActivity page = open();
        assertEquals("您尚未开通VIP会员", page.binding.vipStatusText.getText().toString());
        // Three price options are listed for the user who is not yet VIP.
        assertEquals(3, page.binding.priceRecyclerView.getAdapter().getItemCount());
        // The agreement box is ticked before the open button, and the pay method is then picked in
        // PayTypeDialog.
        tap(page.binding.agreeCheckBox);
        tap(page.binding.openButton);
        tap(PayTypeDialog.getDialog().findViewById(R.id.llAlipay));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(false, store.payOrders.get(0).get("paid"));
        assertEquals("vip", store.payOrders.get(0).get("kind"));

        // After the store pays the order, the page is built again through open, which saves the
        // config anew.
        store.payOrder((String) store.payOrders.get(0).get("orderNo"));
        page = open();
        assertTrue(page.binding.vipStatusText.getText().toString().startsWith("您已开通VIP"));
        Context ctx = RuntimeEnvironment.getApplication();
        assertEquals("1", DatabaseHelper.getDaoSession(ctx, "USER_DATA_BEAN").getUserDataBeanDao().loadAll().get(0).getVip());
    }

    @Test
    public void theOlderVipScreenShowsEachTierAndItsPrivileges() throws Exception {
        VipActivity page = Robolectric.buildActivity(VipActivity.class).setup().get();
        settle();
        // 78 is the price shown first; tapping llGj switches it to 298 for 12 months.
        assertEquals("78", page.binding.tvVipPrice.getText().toString());
        tap(page.binding.llGj);
        assertEquals("298", page.binding.tvVipPrice.getText().toString());
        assertEquals("12个月", page.binding.tvMonths.getText().toString());
        // tvVip3 opens the privilege dialog, and the title is read from that dialog.
        tap(page.binding.tvVip3);
        assertEquals("查看谁看过我", ((TextView) VipPrivilegeDialog.getDialog().findViewById(R.id.tvTitle)).getText().toString());
        // Without the agreement box ticked, submitting shows the toast asking to tick it.
        tap(page.binding.ivSubmit);
        assertEquals("请先勾选用户和隐私协议", ShadowToast.getTextOfLatestToast());
        tap(page.binding.cbAgree);
        tap(page.binding.ivSubmit);
        tap(PayTypeDialog.getDialog().findViewById(R.id.llWx));
        // The order records item id 3 and, as on the newer screen, stays unpaid.
        assertEquals(3L, store.payOrders.get(0).get("itemId"));
        assertEquals(false, store.payOrders.get(0).get("paid"));
    }
}
