/*
 * Drives the circle screens end to end under Robolectric as a logged-in user, against data held in
 * maps that tests edit before opening a screen and check afterwards. Each test seeds a circle
 * through the overridden circle helper, opens screens with open(), follows each screen change with
 * getNextStartedActivity, taps views, and feeds files to the media picker through pick() where a
 * picture or video is needed. The paid flows shown end with a failed payment, and those tests then
 * settle the order with store.payOrder to check what paying unlocks. The @Before hook resets a
 * static tap guard because that field outlives each test.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.CircleOrderAdapter;
import app.adapter2.GroupStatisticsAdapter;

import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.torteren.secondmoveliveproject.activity.mine.NewInviteActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.yuxin.jinyun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import appserver.User;
import testsupport.LoggedInTest;

/** The circle owner's tools, sign-in, paid joins and search against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class CircleToolsTest extends LoggedInTest {

    /** The picker's double-tap guard keeps its last tap time across tests, while the clock restarts. */
    @Before
    public void resetPickerGuard() throws Exception {
        // The field is static, so reflection with a null target reaches it. Without the reset, an
        // early tap in a test could be dropped as a double tap, and the picker would never open.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** A circle of owner's (id 7, number 100007) with the given members as plain members. */
    @Override
    protected Map<String, Object> circle(User owner, User... others) {
        // The base circle is extended in place. Tests keep this same map and later assert on keys
        // that the screens under test write into it.
        Map<String, Object> circle = super.circle(owner, others);
        circle.put("shortId", "100007");
        circle.put("groupHeads", "circle/books.png");
        // isMoney 1 is the free case. The paid-join tests override it with 2 and add moneyNum.
        circle.put("isMoney", 1L);
        circle.put("type", 1L);
        // Every member gets the same join time. The cast assumes the base helper stores members as
        // a list of maps.
        for (Map<String, Object> m : (List<Map<String, Object>>) circle.get("members")) m.put("joinTime", "2026-01-02 10:00:00");
        return circle;
    }

    /** Her task: a picture a day, 5 diamonds for a man, from a pool of 8. */
    private Map<String, Object> signInTask(Map<String, Object> circle) {
        // LinkedHashMap keeps insertion order, so the task serialises with its keys in a fixed
        // order. The task is attached under "signIn" and also returned, so a test can read the
        // pool after the server side has changed it.
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("taskType", 1L);
        task.put("manDia", 5L);
        task.put("woManDia", 3L);
        // surplusDia is the pool still to be paid out and receiveDia is the amount paid so far.
        // With 8 in the pool and 5 per man, a single sign-in leaves 3.
        task.put("surplusDia", 8L);
        task.put("receiveDia", 0L);
        task.put("updateTime", "2026-01-03 09:00:00");
        circle.put("signIn", task);
        // isSignLook 1 switches on the sign-in prompt that the detail screen shows on opening.
        circle.put("isSignLook", 1L);
        return task;
    }

    /**
     * setup() drives the activity through create, start and resume. settle() then runs before the
     * activity is handed back, so the assertions see a screen that has already loaded.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    private CircleDetailActivity detail() throws Exception {
        // The detail screen is keyed by the circle id "7" as a string extra, the same id the
        // override's comment gives the circle.
        return open(CircleDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id", "7"));
    }

    /** The detail's settings, opened from its settings button. */
    private Activity settings() throws Exception {
        CircleDetailActivity detail = detail();
        tap(detail.findViewById(R.id.btnSetting));
        // getNextStartedActivity removes the intent from the queue it returns, so each started
        // screen can be followed only once.
        return open(CircleDetailSettingActivity.class, shadowOf(detail).getNextStartedActivity());
    }

    /** Picks a picture in the picker the sign-in screen opened. */
    private void pick(String name) throws Exception {
        // A three-byte file is enough for the picker to build a LocalMedia entry from its path.
        // The file lives in the app cache so each test run writes it fresh.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getPath()));
        // The result goes straight to the callback that the picker's shared config holds. A screen
        // must therefore have opened the picker first, and every caller here does so by tapping an
        // image or video slot just before.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        settle();
    }

    @Test
    public void aMemberSignsInFromTheDetailsPromptWithAPictureAndIsPaidFromThePool() throws Exception {
        // "her" owns the circle and "me" is a plain member, so the prompt and the payout go to the
        // logged-in member.
        Map<String, Object> circle = circle(her, me);
        Map<String, Object> task = signInTask(circle);
        // isOnlineLook 1 makes the detail screen show the online-members list asserted below.
        circle.put("isOnlineLook", 1L);
        CircleDetailActivity detail = detail();
        // Only I am logged in of the two members.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rvOnlineUsers)).getAdapter().getItemCount());
        // The latest dialog is the sign-in prompt, shown because isSignLook is 1 and there is no
        // sign-in record for today.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.start_button));
        Activity signIn = open(CircleSignInActivity.class, shadowOf(detail).getNextStartedActivity());
        // The reward shown is manDia (5), not woManDia (3). The test expects the man's amount for
        // this user throughout.
        assertEquals("5", ((TextView) signIn.findViewById(R.id.tv_diamond)).getText().toString());
        RecyclerView photos = signIn.findViewById(R.id.rv_photo);
        // Slot 0 of the photo list is the add-picture cell, and tapping it opens the picker that
        // pick() answers.
        tap(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image));
        pick("sign.png");
        ((TextView) signIn.findViewById(R.id.et_content)).setText("今天读完第三章");
        tap(signIn.findViewById(R.id.tv_submit));

        // The pool pays out once: the member gains 5 diamonds and surplusDia drops from 8 to 8 − 5
        // = 3.
        assertEquals(5.0, store.balance(me, "diamonds"), 0);
        assertEquals(3L, task.get("surplusDia"));
        // The sign-in is also published as a circle post, carrying the typed text and an image
        // path that contains the picked file's name.
        Map<String, Object> post = store.circlePosts.get(0);
        assertEquals("签到", post.get("trendsLabel"));
        assertEquals("今天读完第三章", post.get("content"));
        assertTrue(String.valueOf(post.get("image")).contains("sign.png"));
        // After submitting, a new dialog reports the 5 diamonds earned.
        assertEquals("5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.diamond_text)).getText().toString());
    }

    @Test
    public void aSecondSignInTheSameDayIsRefusedAndTheDetailNoLongerAsks() throws Exception {
        Map<String, Object> circle = circle(her, me);
        signInTask(circle);
        // This hand-made record marks the member as signed in today in circle 7. It uses the real
        // current date, so it matches the screen's idea of "today".
        Map<String, Object> done = new LinkedHashMap<>();
        done.put("userId", me.id);
        done.put("groupId", 7L);
        done.put("date", LocalDate.now().toString());
        done.put("createTime", LocalDate.now() + " 08:00:00");
        store.circleSignIns.add(done);
        detail();
        // With today's sign-in present, the detail screen raises no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleSignInListActivity.class);
        // The list screen takes the circle as a CircleBean in the "data" extra rather than by id.
        Activity list = open(CircleSignInListActivity.class, intent.putExtra("data", beanOf(circle)));
        // Only the time part of createTime is shown, so "08:00:00" comes from the record above.
        assertEquals("08:00:00", ((TextView) list.findViewById(R.id.tv_time)).getText().toString());
        tap(list.findViewById(R.id.btn_sign_in));
        Activity signIn = open(CircleSignInActivity.class, shadowOf(list).getNextStartedActivity());
        tap(((RecyclerView) signIn.findViewById(R.id.rv_photo)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image));
        pick("again.png");
        tap(signIn.findViewById(R.id.tv_submit));
        // The server side refuses the second sign-in of the day. The toast carries its message and
        // no post is created.
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store.circlePosts.size());
    }

    /** The circle as the screens hand it on to each other. */
    private CircleBean beanOf(Map<String, Object> circle) {
        // A JSON round trip turns the map into the bean that screens pass to each other. Gson
        // ignores map keys the bean lacks.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(circle), CircleBean.class);
    }

    @Test
    public void theOwnerFundsASignInTaskSwitchesItOnAndSeesItsStats() throws Exception {
        // Here "me" owns the circle, which gives access to the settings and the management
        // screens.
        Map<String, Object> circle = circle(me, her);
        me.profile.put("diamonds", 100L);
        Activity settings = settings();
        tap(settings.findViewById(R.id.layout_sign_in_setting));
        Activity setting = open(CircleSignInSettingActivity.class, shadowOf(settings).getNextStartedActivity());
        // second_type selects task type 2, which the stats screen later describes by its task
        // text.
        tap(setting.findViewById(R.id.second_type));
        ((TextView) setting.findViewById(R.id.man_dia)).setText("5");
        ((TextView) setting.findViewById(R.id.wo_man_dia)).setText("6");
        ((TextView) setting.findViewById(R.id.surplus_dia)).setText("50");
        // Submitting takes the whole pool from the owner: 100 − 50 leaves 50 diamonds. The screen
        // finishes only on success.
        tap(setting.findViewById(R.id.submit));
        assertTrue(setting.isFinishing());
        Map<String, Object> task = (Map<String, Object>) circle.get("signIn");
        assertEquals(2L, task.get("taskType"));
        assertEquals(50L, task.get("surplusDia"));
        assertEquals(50.0, store.balance(me, "diamonds"), 0);

        tap(settings.findViewById(R.id.layout_manage));
        Activity manage = open(CircleManageActivity.class, shadowOf(settings).getNextStartedActivity());
        // The toggle writes isSignLook 1 back to the circle, so the detail screen built next shows
        // the sign-in label.
        tap(manage.findViewById(R.id.iv_sign_look));
        assertEquals(1L, circle.get("isSignLook"));

        CircleDetailActivity detail = detail();
        RecyclerView labels = detail.findViewById(R.id.rvLabels);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled and settled before tapping label 1.
        labels.scrollToPosition(1);
        settle();
        tap(labels.findViewHolderForAdapterPosition(1).itemView);
        Activity list = open(CircleSignInListActivity.class, shadowOf(detail).getNextStartedActivity());
        // The list shows the pool as it now stands (50) and the text for task type 2.
        assertEquals("50", ((TextView) list.findViewById(R.id.tv_surplus_dia)).getText().toString());
        assertEquals("发布视频帖子", ((TextView) list.findViewById(R.id.tv_task)).getText().toString());
    }

    @Test
    public void aPoolBeyondTheOwnersDiamondsIsRefused() throws Exception {
        Map<String, Object> circle = circle(me);
        // 10 diamonds cannot cover a pool of 50, so the request must fail.
        me.profile.put("diamonds", 10L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleSignInSettingActivity.class);
        Activity setting = open(CircleSignInSettingActivity.class, intent.putExtra("data", beanOf(circle)));
        ((TextView) setting.findViewById(R.id.surplus_dia)).setText("50");
        tap(setting.findViewById(R.id.submit));
        // The screen stays open, no task is attached to the circle, and the owner's balance is
        // untouched at 10.
        assertFalse(setting.isFinishing());
        assertNull(circle.get("signIn"));
        assertEquals(10.0, store.balance(me, "diamonds"), 0);
    }

    @Test
    public void aMemberCannotChangeTheCircleSettings() throws Exception {
        // With "her" as owner, the logged-in user is only a member.
        Map<String, Object> circle = circle(her, me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleManageActivity.class);
        Activity manage = open(CircleManageActivity.class, intent.putExtra("data", beanOf(circle)));
        tap(manage.findViewById(R.id.iv_online_look));
        // The toggle is refused with a toast, and isOnlineLook stays absent from the circle map.
        assertEquals("只有圈主和管理员可以设置", ShadowToast.getTextOfLatestToast());
        assertNull(circle.get("isOnlineLook"));
    }

    @Test
    public void aPaidCircleIsJoinedOnlyOnceItsOrderIsPaid() throws Exception {
        Map<String, Object> circle = circle(her);
        // isMoney 2 marks the circle as paid to join, at a price of "30".
        circle.put("isMoney", 2L);
        circle.put("moneyNum", "30");
        circle.put("cycleNum", 2L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleJoinActivity.class).putExtra("circle_id", "7");
        Activity join = open(CircleJoinActivity.class, intent);
        assertEquals("30", ((TextView) join.findViewById(R.id.tv_price)).getText().toString());
        // The join button places an order and starts payment. Payment ends in failure here, so the
        // toast reports it.
        tap(join.findViewById(R.id.join_button));
        // The Alipay stand-in cancels: the order stays unpaid and I am not in.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The order exists but is unpaid, and the member list still holds only the owner.
        Map<String, Object> order = store.payOrders.get(0);
        assertEquals("circle", order.get("kind"));
        assertEquals(false, order.get("paid"));
        assertEquals(1, ((List<?>) circle.get("members")).size());

        // Paying the order on the server side adds the buyer as a member, so the count goes from 1
        // to 2.
        store.payOrder((String) order.get("orderNo"));
        assertEquals(2, ((List<?>) circle.get("members")).size());
        join = open(CircleJoinActivity.class, intent);
        // Once joined, the join page forwards straight to the circle's detail screen.
        assertEquals(CircleDetailActivity.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOwnerSeesThePaidJoinsInTheStatisticsAndOrders() throws Exception {
        Map<String, Object> circle = circle(me);
        circle.put("isMoney", 2L);
        circle.put("moneyNum", "30");
        // A paid join by "her" is seeded directly as an order and settled, so no payment screen
        // runs in this test.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", "P2_1");
        order.put("userId", her.id);
        order.put("kind", "circle");
        order.put("itemId", 7L);
        order.put("money", "30");
        order.put("paid", false);
        store.payOrders.add(order);
        store.payOrder("P2_1");

        Activity settings = settings();
        List<GroupStatisticsAdapter.StatisticsItem> stats = ((GroupStatisticsAdapter) ((RecyclerView) settings.findViewById(R.id.rv_statistics)).getAdapter()).getList();
        // Statistics item 0 counts paid joins (1) and item 1 sums their money with two decimals:
        // one order of 30 gives "30.00".
        assertEquals("1", stats.get(0).getValue());
        assertEquals("30.00", stats.get(1).getValue());
        tap(settings.findViewById(R.id.layout_order));
        Activity orders = open(CircleOrderActivity.class, shadowOf(settings).getNextStartedActivity());
        CircleOrderAdapter adapter = (CircleOrderAdapter) ((RecyclerView) orders.findViewById(R.id.order_list)).getAdapter();
        assertEquals(1, adapter.getList().size());
        // The orders screen lists the single settled order with money parsed as a number, 30.0.
        assertEquals(30.0, adapter.getList().get(0).money, 0);
    }

    @Test
    public void theOwnerSwitchesGuardsOnWithTheirPrices() throws Exception {
        Map<String, Object> circle = circle(me);
        Activity settings = settings();
        tap(settings.findViewById(R.id.layout_manage));
        Activity manage = open(CircleManageActivity.class, shadowOf(settings).getNextStartedActivity());
        tap(manage.findViewById(R.id.ll_guard_modify));
        Activity modify = open(CircleGuardModifyActivity.class, shadowOf(manage).getNextStartedActivity());
        // The switch turns guards on. The three prices are then read from the month, year and
        // eternity fields on save.
        tap(modify.findViewById(R.id.iv_switch));
        ((TextView) modify.findViewById(R.id.et_month)).setText("10");
        ((TextView) modify.findViewById(R.id.et_year)).setText("100");
        ((TextView) modify.findViewById(R.id.et_eternity)).setText("500");
        tap(modify.findViewById(R.id.btn_save));
        assertTrue(modify.isFinishing());
        // guardState 1 records guards as on, and prices are stored as strings, so the year price
        // is "100".
        assertEquals(1L, circle.get("guardState"));
        assertEquals("100", circle.get("vipYear"));
    }

    @Test
    public void aMemberBuysAGuardPlanAndTopsTheGuardsOnceItIsPaid() throws Exception {
        Map<String, Object> circle = circle(her, me);
        // Guards are pre-enabled, with one price per plan, before the detail screen is opened.
        circle.put("guardState", 1L);
        circle.put("vipMonth", "10");
        circle.put("vipYear", "100");
        circle.put("vipEternity", "500");
        CircleDetailActivity detail = detail();
        tap(detail.findViewById(R.id.btnGuard));
        Activity guards = open(CircleGuardListActivity.class, shadowOf(detail).getNextStartedActivity());
        // Before buying, the member's status reads as not on the list.
        assertEquals("未上榜", ((TextView) guards.findViewById(R.id.tv_guard_status)).getText().toString());
        tap(guards.findViewById(R.id.btn_vip_buy));
        Activity buy = open(CircleGuardVipBuyActivity.class, shadowOf(guards).getNextStartedActivity());
        // ll_year selects the year plan, so the order is for its price, "100".
        tap(buy.findViewById(R.id.ll_year));
        tap(buy.findViewById(R.id.tv_buy));
        RecyclerView methods = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Row 0 of the dialog's payment-method list is chosen. Payment then fails, leaving a guard
        // order that is unpaid.
        tap(methods.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = store.payOrders.get(0);
        assertEquals(Arrays.asList("guard", "100", false), Arrays.asList(order.get("kind"), order.get("money"), order.get("paid")));

        // Settling the order puts the buyer on the guard list. The first entry's intimacy equals
        // the 100 paid for the year plan.
        store.payOrder((String) order.get("orderNo"));
        detail = detail();
        tap(detail.findViewById(R.id.btnGuard));
        guards = open(CircleGuardListActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("已上榜", ((TextView) guards.findViewById(R.id.tv_guard_status)).getText().toString());
        assertEquals("阿杰", ((TextView) guards.findViewById(R.id.tv_nick_first)).getText().toString());
        assertEquals("100", ((TextView) guards.findViewById(R.id.tv_intimacy_first)).getText().toString());
    }

    @Test
    public void theOwnerPublishesACityTalentAndFindsItUnderItsLabel() throws Exception {
        Map<String, Object> circle = circle(me);
        // displayCityChat 1 enables the city-talent content that the release menu and label 1 rely
        // on.
        circle.put("displayCityChat", 1L);
        // The storage, media and camera permissions are granted up front, so the picker can open
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.CAMERA);
        CircleDetailActivity detail = detail();
        tap(detail.findViewById(R.id.btnRelease));
        Dialog menu = ShadowDialog.getLatestDialog();
        // Row 1 of the release menu chooses the city-talent release, and confirming opens its
        // form.
        tap(((RecyclerView) menu.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView);
        tap(menu.findViewById(R.id.btn_confirm));
        Activity release = open(CircleReleaseTravelActivity.class, shadowOf(detail).getNextStartedActivity());
        int[] fields = {R.id.city_input, R.id.guide_type_input, R.id.idle_time_input, R.id.vehicle_input,
                R.id.hobby_input, R.id.guide_price_input, R.id.content_input};
        String[] values = {"杭州", "美食向导", "周末", "自驾", "摄影", "200", "带你吃遍河坊街"};
        // The two arrays pair by index, so each value goes into the field at the same position.
        for (int i = 0; i < fields.length; i++) ((TextView) release.findViewById(fields[i])).setText(values[i]);
        tap(((RecyclerView) release.findViewById(R.id.photo_list)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image));
        pick("west-lake.png");
        tap(release.findViewById(R.id.publish_button));
        assertTrue(release.isFinishing());
        Map<String, Object> talent = store.cityTalents.get(0);
        // The talent is saved with the circle id as the string "7" and the publisher's user id.
        assertEquals(Arrays.asList("杭州", "7", me.id), Arrays.asList(talent.get("city"), talent.get("groupId"), talent.get("userId")));
        assertTrue(String.valueOf(talent.get("image")).contains("west-lake.png"));

        detail = detail();
        RecyclerView labels = detail.findViewById(R.id.rvLabels);
        labels.scrollToPosition(1);
        settle();
        // Label 1 now lists talents, and its single card shows the city that was entered.
        tap(labels.findViewHolderForAdapterPosition(1).itemView);
        RecyclerView cards = detail.findViewById(R.id.recyclerView);
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals("杭州", ((TextView) cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void theChatTalentsLabelListsTheCirclesWomen() throws Exception {
        // chatLugSend 1 enables the chat-talent label. The woman member gets a video price so she
        // has something to list.
        circle(her, me).put("chatLugSend", 1L);
        her.profile.put("videoPrice", "30");
        CircleDetailActivity detail = detail();
        RecyclerView labels = detail.findViewById(R.id.rvLabels);
        labels.scrollToPosition(1);
        settle();
        tap(labels.findViewHolderForAdapterPosition(1).itemView);
        RecyclerView cards = detail.findViewById(R.id.recyclerView);
        // Only one card appears, for the circle's woman member. The logged-in member is not
        // listed.
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals("小美", ((TextView) cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_nick)).getText().toString());
    }

    @Test
    public void theInvitePageListsWhomIInvitedAndBindsMyEmail() throws Exception {
        // "her" names the logged-in user as her inviter, so she belongs in the invited list.
        her.profile.put("inviter", String.valueOf(me.id));
        me.profile.put("fromsAuth", 1L);
        // What APP_getMessage adds to the profile the app keeps: the invite code.
        me.profile.put("code", "10001");
        // The profile is saved wrapped in a response with code 0 and a data field, the form in
        // which the app keeps user info.
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":" + new Gson().toJson(me.profile) + "}");
        Activity page = open(NewInviteActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewInviteActivity.class));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The first tab starts empty, and the invited user appears only after switching to the
        // right tab.
        assertEquals(0, list.getAdapter().getItemCount());
        tap(page.findViewById(R.id.rightTab));
        assertEquals("小美", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());

        // The screen's own double-tap guard keeps its time across tests, while the clock restarts.
        Field last = com.tencent.RxRetrofitHttp.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // This guard belongs to a different library class from the picker's. It is set further
        // back than the picker's 0 so the email button's tap is not dropped.
        last.setLong(null, -1000);
        tap(page.findViewById(R.id.emailButton));
        Dialog email = ShadowDialog.getLatestDialog();
        ((TextView) email.findViewById(R.id.et_email)).setText("jie@example.com");
        tap(email.findViewById(R.id.tv_confirm));
        // Confirming writes the email into the profile and closes the dialog.
        assertEquals("jie@example.com", me.profile.get("email"));
        assertFalse(email.isShowing());
    }

    @Test
    public void theOwnerPostsANotice() throws Exception {
        Map<String, Object> circle = circle(me, her);
        Activity settings = settings();
        tap(settings.findViewById(R.id.layout_manage));
        Activity manage = open(CircleManageActivity.class, shadowOf(settings).getNextStartedActivity());
        tap(manage.findViewById(R.id.ll_notice));
        Activity notice = open(CircleNoticeActivity.class, shadowOf(manage).getNextStartedActivity());
        ((TextView) notice.findViewById(R.id.title_input)).setText("周六活动");
        ((TextView) notice.findViewById(R.id.content_input)).setText("九点图书馆见");
        tap(notice.findViewById(R.id.submit_button));
        assertTrue(notice.isFinishing());
        assertEquals(Arrays.asList("周六活动", "九点图书馆见"), Arrays.asList(circle.get("noticeTitle"), circle.get("noticeContent")));
    }

    @Test
    public void aMemberSeesANewNoticeOnce() throws Exception {
        Map<String, Object> circle = circle(her, me);
        circle.put("noticeTitle", "周六活动");
        circle.put("noticeContent", "九点图书馆见");
        detail();
        // A notice the member has not read pops up as a dialog when the detail screen opens.
        Dialog notice = ShadowDialog.getLatestDialog();
        tap(notice.findViewById(R.id.tvConfirm));
        // Confirming records the reader's id in noticeReadBy.
        assertEquals(Arrays.asList(me.id), circle.get("noticeReadBy"));
        detail();
        // The second detail screen opens no new dialog, so the latest dialog is still the same
        // object.
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void searchingACircleNumberListsItAndOpensItsJoinPage() throws Exception {
        circle(her);
        Activity search = open(CircleSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), CircleSearchActivity.class));
        ((TextView) search.findViewById(R.id.search_edit)).setText("100007");
        tap(search.findViewById(R.id.search_button));
        RecyclerView list = search.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("读书会", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        // Tapping the result leads to the join page, since the logged-in user is not yet a member.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CircleJoinActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aUserAppliesToOwnACircleWithAVideoAndThenWaits() throws Exception {
        // isSettled 2 is stored before logging in again, so the app reads it as the user's
        // owner-application state.
        me.profile.put("isSettled", 2);
        logInAs(me);
        // The labels list is set on the application, and the form saves its first entry, the one
        // asserted below.
        BaseAppLication.definitionList = new ArrayList<>(Arrays.asList("甜美", "知性"));
        Activity auth = open(CircleMasterAuthenticationActivity.class, createEntry());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        tap(auth.findViewById(R.id.iv_video));
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.mp4");
        // A frame is registered for the video's path, so reading a frame from it returns a 4×4
        // bitmap. pick() writes the file itself only afterwards.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        pick("me.mp4");
        ((TextView) auth.findViewById(R.id.et_platform)).setText("抖音 12345");
        ((TextView) auth.findViewById(R.id.et_mobile)).setText("wx_me");
        tap(auth.findViewById(R.id.tv_confirm));

        assertTrue(auth.isFinishing());
        Map<String, Object> a = store.circleApplications.get(0);
        assertEquals("抖音 12345", a.get("platform"));
        assertEquals("wx_me", a.get("wechatNum"));
        assertEquals("甜美", a.get("definition"));
        assertTrue(String.valueOf(a.get("video")).contains("me.mp4"));
        // Submitting sets isSettled to 0. After logging in again, the create tile leads to the
        // waiting screen instead of the form.
        assertEquals(0, me.profile.get("isSettled"));
        logInAs(me);
        assertEquals(CircleMasterAuthWaitActivity.class.getName(), createEntry().getComponent().getClassName());
    }

    /** Taps the create tile of "my circles"; what it opens (the auth page through its dialog). */
    private Intent createEntry() throws Exception {
        // The tile lives in row 0 of the "my circles" list.
        Activity mine = open(MainCircleActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainCircleActivity.class));
        RecyclerView list = mine.findViewById(R.id.rv);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v_create));
        Intent next = shadowOf(mine).getNextStartedActivity();
        // When the tap starts a screen directly, that intent is returned. Otherwise a dialog
        // appears, and its confirm button starts the screen.
        if (next != null) return next;
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        return shadowOf(mine).getNextStartedActivity();
    }

    @Test
    public void theOwnerSetsTheCircleGreetingAndFindsItAgain() throws Exception {
        circle(me, her);
        Activity settings = settings();
        tap(settings.findViewById(R.id.layout_manage));
        Activity manage = open(CircleManageActivity.class, shadowOf(settings).getNextStartedActivity());
        tap(manage.findViewById(R.id.cl_greeting));
        Intent intent = shadowOf(manage).getNextStartedActivity();
        CircleGreetingActivity greeting = open(CircleGreetingActivity.class, intent);
        // Picking an image for the greeting makes it an image greeting, saved with sayType 2.
        tap(greeting.findViewById(R.id.iv_image));
        pick("hello.png");
        tap(greeting.findViewById(R.id.btn_save));

        assertTrue(greeting.isFinishing());
        // Greetings are stored per circle id, and exactly one is saved.
        List<Object> saved = store.circleGreetings.get("7");
        assertEquals(1, saved.size());
        assertEquals(2L, ((Map<String, Object>) saved.get(0)).get("sayType"));
        // Reopening with the same intent loads the saved greeting, so both screens hold the same
        // image path.
        assertEquals(greeting.imagePath, open(CircleGreetingActivity.class, intent).imagePath);
    }

    @Test
    public void theOwnerPricesHisWeChat() throws Exception {
        Map<String, Object> circle = circle(me, her);
        // The starting price "20" is replaced by the entered "30", which is stored as a string.
        circle.put("wechatNumMoney", "20");
        Activity settings = settings();
        tap(settings.findViewById(R.id.layout_wechat_set));
        Activity set = open(CircleWChatSetActivity.class, shadowOf(settings).getNextStartedActivity());
        ((TextView) set.findViewById(R.id.et_money)).setText("30");
        tap(set.findViewById(R.id.tv_save));
        assertTrue(set.isFinishing());
        assertEquals("30", circle.get("wechatNumMoney"));
    }
}
