/*
 * Covers what a circle sells through orders and how topics file its posts. Each paid item follows
 * the same path: a post's masked picture, the owner's WeChat, the talents tab or a talent's WeChat
 * opens the pay method list. Choosing Alipay fails and leaves an unpaid order in the store. The
 * test then marks that order paid with store.payOrder, and the screen, reopened or tapped again,
 * shows the unlocked content. Other tests seed paid orders to check the owner's statistics and
 * order list, publish a post with a price set in its settings dialog, and file a post under a
 * chosen topic tab.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.GroupStatisticsAdapter;

import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import appserver.User;
import testsupport.LoggedInTest;

/** What a circle sells through orders (paid posts, the owner's WeChat, its talents) and its topics. */
@RunWith(RobolectricTestRunner.class)
public class CirclePaidTest extends LoggedInTest {

    /** Her city talent in circle 7. */
    private void talent() {
        // guidePrice 200 is the amount the talent's WeChat order carries later.
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", 1L);
        t.put("userId", her.id);
        t.put("groupId", "7");
        t.put("city", "杭州");
        t.put("guidePrice", "200");
        t.put("image", "t/lake.png");
        // Added before the detail opens, because the talents tab reads the store when it loads.
        store.cityTalents.add(t);
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    private CircleDetailActivity detail() throws Exception {
        return open(CircleDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id", "7"));
    }

    /** Taps the detail's label tab at index. */
    private void label(CircleDetailActivity detail, int index) throws Exception {
        RecyclerView labels = detail.findViewById(R.id.rvLabels);
        // Scrolls first and settles, so the tab at that index is laid out and has a holder to tap.
        labels.scrollToPosition(index);
        settle();
        tap(labels.findViewHolderForAdapterPosition(index).itemView);
    }

    /** Picks Alipay in the pay method list; its stand-in cancels, so the order stays unpaid. Answers the order. */
    private Map<String, Object> payByAlipay(String kind) throws Exception {
        RecyclerView methods = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Position 0 of the pay method list is the Alipay entry.
        tap(methods.findViewHolderForAdapterPosition(0).itemView);
        // The order is written before payment is tried, so a failed payment still leaves it in the
        // store.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The newest order is the one this purchase just created.
        Map<String, Object> order = store.payOrders.get(store.payOrders.size() - 1);
        // Checks kind and paid together: the expected kind, still unpaid.
        assertEquals(Arrays.asList(kind, false), Arrays.asList(order.get("kind"), order.get("paid")));
        return order;
    }

    private String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void aMemberUnlocksAPaidPostOnceItsOrderIsPaid() throws Exception {
        User him = user("13900000002", "阿强", 1);
        circle(her, me, him);
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", 1L);
        post.put("groupId", 7L);
        post.put("userId", him.id);
        post.put("role", 1L);
        // Two pictures; with isMoneyimageNum 1 the first stays free and the second is masked, as
        // the row checks below.
        post.put("image", "p/a.png,p/b.png");
        post.put("isMoney", 1L);
        post.put("moneyNum", "20");
        post.put("isMoneyimageNum", 1L);
        post.put("createTime", "2026-01-02 10:00:00");
        store.circlePosts.add(post);
        CircleDetailActivity detail = detail();
        View row = ((RecyclerView) detail.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;
        // moneyNum 20 shows as the price text on the row.
        assertEquals("￥ 20", ((TextView) row.findViewById(R.id.tvMoney)).getText().toString());
        RecyclerView images = row.findViewById(R.id.rvImages);
        assertEquals(View.VISIBLE, images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vMask).getVisibility());
        // Tapping the masked picture starts the purchase.
        tap(images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivImage));
        Map<String, Object> order = payByAlipay("post");
        // The order carries the post's price.
        assertEquals("20", order.get("money"));

        // Marks the order paid, then reopens the detail so the post is loaded again with the
        // unlock.
        store.payOrder((String) order.get("orderNo"));
        detail = detail();
        row = ((RecyclerView) detail.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;
        images = row.findViewById(R.id.rvImages);
        assertEquals(View.GONE, images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vMask).getVisibility());
        // The buy counter shows the one paid order.
        assertEquals("1", ((TextView) row.findViewById(R.id.tvBuyCount)).getText().toString());
    }

    @Test
    public void aMemberSeesTheOwnersWechatOnceTheUnlockIsPaid() throws Exception {
        Map<String, Object> circle = circle(her, me);
        // isLookWechat 1 with wechatNumMoney 9 makes the WeChat button ask for payment first.
        circle.put("isLookWechat", 1L);
        circle.put("wechatNum", "mei_wx");
        circle.put("wechatNumMoney", "9");
        CircleDetailActivity detail = detail();
        tap(detail.findViewById(R.id.btnWechat));
        // The prompt carries the price 9 from wechatNumMoney.
        assertEquals("查看微信需要9元，立刻解锁", dialogText(R.id.tv_content));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_unlock));
        Map<String, Object> order = payByAlipay("wechat");

        store.payOrder((String) order.get("orderNo"));
        // The same detail, tapped again after payment, now shows the number from wechatNum.
        tap(detail.findViewById(R.id.btnWechat));
        assertEquals("联系方式：mei_wx", dialogText(R.id.tv_content));
    }

    @Test
    public void theOwnersStatisticsCountWhatPostsAndHerWechatSold() throws Exception {
        circle(her, me);
        String[][] sales = {{"post", "1", "20"}, {"wechat", "7", "9"}};
        for (String[] sale : sales) {
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderNo", "P1_" + sale[0]);
            order.put("userId", me.id);
            order.put("kind", sale[0]);
            order.put("itemId", Long.valueOf(sale[1]));
            order.put("groupId", 7L);
            order.put("money", sale[2]);
            order.put("paid", false);
            store.payOrders.add(order);
            // payOrder turns the order just added to paid.
            store.payOrder("P1_" + sale[0]);
        }
        // The statistics are the owner's view, so the test switches to her.
        logInAs(her);
        CircleDetailActivity detail = detail();
        tap(detail.findViewById(R.id.btnSetting));
        Activity settings = open(CircleDetailSettingActivity.class, shadowOf(detail).getNextStartedActivity());
        List<GroupStatisticsAdapter.StatisticsItem> stats = ((GroupStatisticsAdapter) ((RecyclerView) settings.findViewById(R.id.rv_statistics)).getAdapter()).getList();
        // Entry 0 reads 1, entry 1 is the total 29.00 = 20.00 + 9.00, and entries 3 and 4 split it
        // into the post sale and the WeChat sale, both shown with two decimals.
        assertEquals(Arrays.asList("1", "29.00", "20.00", "9.00"), Arrays.asList(stats.get(0).getValue(),
                stats.get(1).getValue(), stats.get(3).getValue(), stats.get(4).getValue()));
        tap(settings.findViewById(R.id.layout_order));
        Activity orders = open(CircleOrderActivity.class, shadowOf(settings).getNextStartedActivity());
        RecyclerView rows = orders.findViewById(R.id.order_list);
        // Creates and binds row 0 by hand, so the row exists without waiting for a layout pass.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        // One row is listed, and its type text is checked below.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("查看帖子", ((TextView) row.itemView.findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void paidTalentsStayMaskedUntilTheUnlockIsPaid() throws Exception {
        Map<String, Object> circle = circle(her, me);
        // displayCityChat 1 shows the talents tab; with cityChatType 3 and cityChatMoney 5 the tab
        // is masked and its unlock order costs 5, as asserted below.
        circle.put("displayCityChat", 1L);
        circle.put("cityChatType", 3L);
        circle.put("cityChatMoney", "5");
        talent();
        CircleDetailActivity detail = detail();
        // Tab 1 is the talents tab in this circle.
        label(detail, 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.maskLayout).getVisibility());
        tap(detail.findViewById(R.id.btnUnlock));
        Map<String, Object> order = payByAlipay("talents");
        assertEquals("5", order.get("money"));

        store.payOrder((String) order.get("orderNo"));
        // A fresh detail reads the paid order on setup.
        detail = detail();
        label(detail, 1);
        assertEquals(View.GONE, detail.findViewById(R.id.maskLayout).getVisibility());
        // Unmasked, the list shows the one seeded talent.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aCityTalentsWechatShowsOnceItsUnlockIsPaid() throws Exception {
        // Only displayCityChat is set, so the talent row is tapped without any tab unlock first.
        circle(her, me).put("displayCityChat", 1L);
        talent();
        // The WeChat shown after payment comes from her profile.
        her.profile.put("wechatNum", "mei_wx");
        CircleDetailActivity detail = detail();
        label(detail, 1);
        tap(((RecyclerView) detail.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView);
        Activity talent = open(TravelDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        tap(talent.findViewById(R.id.tv_get_wechat));
        Map<String, Object> order = payByAlipay("talentWechat");
        // The order amount is the talent's guidePrice of 200.
        assertEquals("200", order.get("money"));

        store.payOrder((String) order.get("orderNo"));
        // Tapped again after payment, the same button shows the profile's WeChat instead of asking
        // to pay.
        tap(talent.findViewById(R.id.tv_get_wechat));
        assertEquals("微信：mei_wx", dialogText(R.id.tvContent));
    }

    /** The publish screen, from the detail's release menu. */
    private Activity release(CircleDetailActivity detail) throws Exception {
        tap(detail.findViewById(R.id.btnRelease));
        Dialog menu = ShadowDialog.getLatestDialog();
        // Row 0 of the release menu, then confirm, starts the publish screen.
        tap(((RecyclerView) menu.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView);
        tap(menu.findViewById(R.id.btn_confirm));
        return open(CircleReleaseDynamicActivity.class, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aMemberPublishesAPaidPostWhosePriceSettingsReopenAsSaved() throws Exception {
        circle(her, me).put("trendsFreeLimits", 1L);
        Activity release = release(detail());
        tap(release.findViewById(R.id.iv_add_setting));
        Dialog settings = ShadowDialog.getLatestDialog();
        // Turns the price on, enters 20 and toggles the free-image option before saving.
        tap(settings.findViewById(R.id.money_switch));
        ((TextView) settings.findViewById(R.id.money_edit)).setText("20");
        tap(settings.findViewById(R.id.free_image_button));
        tap(settings.findViewById(R.id.save_button));
        tap(release.findViewById(R.id.iv_add_setting));
        settings = ShadowDialog.getLatestDialog();
        // Reopened, the dialog still shows the price checked, so the release screen kept what was
        // saved.
        assertTrue(((CheckBox) settings.findViewById(R.id.money_check)).isChecked());
        // The dialog's own submit closes it before the post is written.
        tap(settings.findViewById(R.id.submit_button));
        ((TextView) release.findViewById(R.id.et_input_content)).setText("读书笔记全文");
        tap(release.findViewById(R.id.btn_submit));
        Map<String, Object> post = store.circlePosts.get(0);
        // isMoney is stored as the int 1 and the price as the string 20.
        assertEquals(Arrays.asList(1, "20"), Arrays.asList(post.get("isMoney"), post.get("moneyNum")));
    }

    @Test
    public void aPostFiledUnderAChosenTopicListsUnderThatTab() throws Exception {
        Map<String, Object> circle = circle(her, me);
        // Two topics; on the detail, tab 1 holds the first topic and tab 2 the second, as the
        // counts below show.
        circle.put("trendsLabel", "读书,电影");
        circle.put("trendsFreeLimits", 1L);
        CircleDetailActivity detail = detail();
        Activity release = release(detail);
        tap(release.findViewById(R.id.ll_topic));
        Dialog topics = ShadowDialog.getLatestDialog();
        // Position 1 is the second topic, which the release screen shows wrapped in # marks.
        tap(((RecyclerView) topics.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView);
        tap(topics.findViewById(R.id.btn_confirm));
        assertEquals("#电影#", ((TextView) release.findViewById(R.id.tv_topic_tags)).getText().toString());
        ((TextView) release.findViewById(R.id.et_input_content)).setText("看了《活着》");
        tap(release.findViewById(R.id.btn_submit));
        assertTrue(release.isFinishing());
        // The post stores the bare topic name.
        assertEquals("电影", store.circlePosts.get(0).get("trendsLabel"));

        // A fresh detail is needed so the tabs list the new post.
        detail = detail();
        label(detail, 1);
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        label(detail, 2);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
