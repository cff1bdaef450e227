package com.torteren.secondmoveliveproject.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;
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

import app.adapter2.GroupStatisticsAdapter;
import testsupport.LoggedInTest;

/** A group ("shop") seen before joining, joined by a paid order, and its owner's figures. */
@RunWith(RobolectricTestRunner.class)
public class GroupPaidJoinTest extends LoggedInTest {
    private Map<String, Object> group() {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("id", "7");
        group.put("shortId", "700");
        group.put("userId", her.id);
        group.put("minGroupName", "夜猫小店");
        group.put("members", new ArrayList<>());
        store.groups.add(group);
        return group;
    }

    private GroupJoinActivity openJoin() throws InterruptedException {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GroupJoinActivity.class).putExtra("circle_id", "700");
        GroupJoinActivity join = Robolectric.buildActivity(GroupJoinActivity.class, start).setup().get();
        settle();
        return join;
    }

    private static String text(GroupJoinActivity join, int id) {
        return ((TextView) join.findViewById(id)).getText().toString();
    }

    @Test
    public void aVisitorSeesTheOnlineMembersAndTheSignInPoolOfTheGroupsCircle() throws Exception {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("taskType", 1L);
        task.put("manDia", 10L);
        task.put("woManDia", 20L);
        task.put("surplusDia", 300L);
        task.put("receiveDia", 0L);
        Map<String, Object> circle = new LinkedHashMap<>();
        circle.put("id", 5L);
        circle.put("signIn", task);
        store.circles.add(circle);
        group().put("groupId", "5");
        store.issueToken(her);
        GroupJoinActivity join = openJoin();
        assertEquals(1, ((RecyclerView) join.findViewById(R.id.rvUser)).getAdapter().getItemCount());
        assertEquals("发布图文帖子", text(join, R.id.tvTaskType));
        assertEquals("300", text(join, R.id.tvSurplusDia));
        assertEquals("10", text(join, R.id.tvDia));
    }

    @Test
    public void aPaidJoinStaysUnpaidUntilPaidThenTheOwnerSeesTheIncome() throws Exception {
        Map<String, Object> group = group();
        group.put("isMoney", 2L);
        group.put("nanMoney", "9.9");
        GroupJoinActivity join = openJoin();
        assertEquals("9.9", text(join, R.id.tvMoney));
        tap(join.findViewById(R.id.tvJoin));
        Map<String, Object> order = store.payOrders.get(0);
        assertEquals(List.of("group", "9.9", false), List.of(order.get("kind"), order.get("money"), order.get("paid")));
        assertFalse(((List<?>) group.get("members")).contains(String.valueOf(me.id)));

        store.payOrder((String) order.get("orderNo"));
        assertTrue(((List<?>) group.get("members")).contains(String.valueOf(me.id)));
        assertEquals(9.9, store.balance(her, "xianjin"), 0.001);

        logInAs(her);
        GroupInfoBean info = new GroupInfoBean();
        info.id = "7";
        info.role = 2;
        GroupSettingActivity settings = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class).putExtra("data", info)).setup().get();
        settle();
        List<GroupStatisticsAdapter.StatisticsItem> items = ((GroupStatisticsAdapter) ((RecyclerView) settings.findViewById(R.id.rv_content)).getAdapter()).getList();
        assertEquals(new GroupStatisticsAdapter.StatisticsItem("全部付费用户", "1"), items.get(0));
        assertEquals(new GroupStatisticsAdapter.StatisticsItem("店铺人数", "2"), items.get(1));
        assertEquals(new GroupStatisticsAdapter.StatisticsItem("直营收益", "9.9"), items.get(2));
    }
}
