/*
 * Opens the task centre from the mine tab and checks its buttons against the test store. A task
 * shows as done only when the stored profile meets it, and a reward credits the balance once. A
 * repeat claim or a claim on an unmet task is refused with a toast. The daily sign-in task signs
 * in and then turns into a claim, and the limited task counts video-call seconds as whole minutes.
 * openFromMineTab saves the system config, pops the intents the main page started by itself, then
 * taps the entry; button lays the list out so its row holders exist.
 */
package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mj.page.MJMainActivity;
import com.torteren.secondmoveliveproject.activity.LimitTaskAct;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import model.SystemConfigBean;
import testsupport.LoggedInTest;

/** The task centre from the MJ mine tab: the server counts a task done from what it holds; a reward is claimed once. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest extends LoggedInTest {
    private TaskCenterActivity openFromMineTab() throws Exception {
        // The store's system config is round-tripped through Gson into a SystemConfigBean and
        // saved before the main page is built.
        SystemConfigHelper.saveConfig(new Gson().fromJson(new Gson().toJson(store.systemConfig), SystemConfigBean.class));
        MJMainActivity main = mjMineTab();
        // The empty loop pops every intent the main page started on its own, so the next
        // getNextStartedActivity returns the one from the tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main page opened on its own
        }
        tap(main.mineFragment.getView().findViewById(R.id.taskCenterEntry));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskCenterActivity.class.getName(), next.getComponent().getClassName());
        TaskCenterActivity page = Robolectric.buildActivity(TaskCenterActivity.class, next).setup().get();
        settle();
        return page;
    }

    /** The action button of a task row. */
    private static TextView button(RecyclerView list, int position) {
        // Measuring and laying out in a 1000 by 5000 box makes the RecyclerView create holders for
        // its rows; without it findViewHolderForAdapterPosition returns null. Calling button again
        // after a tap reads the rebound row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_itemOnclick);
    }

    @Test
    public void aDoneTasksRewardIsCreditedOnce() throws Exception {
        // With a signature in the profile, row 0 can be completed, while row 1 still reads "去完成".
        me.profile.put("mysign", "周末去爬山");
        TaskCenterActivity page = openFromMineTab();
        assertEquals("去完成", button(page.binding.rvNoviceTask, 1).getText().toString());
        // The tap credits 10 diamonds and turns row 0 into "已完成".
        tap(button(page.binding.rvNoviceTask, 0));
        assertEquals(10, store.balance(me, "diamonds"), 0);
        assertEquals("已完成", button(page.binding.rvNoviceTask, 0).getText().toString());
        // This claim is refused as already taken and the balance stays 10. Claim 2 is refused as
        // not done, and the store ends with exactly one claim.
        page.claimReward(1);
        settle();
        assertEquals("奖励已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(10, store.balance(me, "diamonds"), 0);
        page.claimReward(2);
        settle();
        assertEquals("任务未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.taskClaims.size());
    }

    @Test
    public void signingInThroughTheDailyTaskMakesItsRewardClaimable() throws Exception {
        TaskCenterActivity page = openFromMineTab();
        // Before signing in, the header reads "立即签到". The daily row 0 button sets it to "已签到",
        // sets isSign to 1 on the first day of the sign adapter, and credits 5 diamonds.
        assertEquals("立即签到", page.binding.tvSignIn.getText().toString());
        tap(button(page.binding.rvDailyTask, 0));
        assertEquals("已签到", page.binding.tvSignIn.getText().toString());
        assertEquals(1, page.signAdapter.getList().get(0).getIsSign());
        assertEquals(5, store.balance(me, "diamonds"), 0);
        // The same row, rebound after the sign-in, now offers "去领取". Claiming credits 5 jinbi, a
        // balance separate from diamonds.
        TextView claim = button(page.binding.rvDailyTask, 0);
        assertEquals("去领取", claim.getText().toString());
        tap(claim);
        assertEquals(5, store.balance(me, "jinbi"), 0);
    }

    @Test
    public void theLimitedTaskCountsVideoCallMinutes() throws Exception {
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("payer", me.id);
        call.put("earner", her.id);
        call.put("video", true);
        // 1830 seconds is 30.5 minutes, and the screen shows 30, so the part minute is dropped.
        call.put("seconds", 1830L);
        store.calls.add(call);
        // The mine tab's banner opens it (MainTabsTest).
        LimitTaskAct page = Robolectric.buildActivity(LimitTaskAct.class).setup().get();
        settle();
        assertEquals("当前累计时长：30分钟", ((TextView) page.findViewById(R.id.tv_duration)).getText().toString());
        // Row 0 of the limited tasks pays 100 diamonds once the 30 minutes are counted.
        tap(button(page.findViewById(R.id.rv_task), 0));
        assertEquals(100, store.balance(me, "diamonds"), 0);
    }
}
