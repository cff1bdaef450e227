/*
 * Opens the rank screen from the MJ home tab and checks the goddess board the server builds from
 * stored charm values, then the list of rank rules and one rule's detail. The first test sets
 * charm on her, on me and on four more women, so the top three and the rest of the board follow
 * from known numbers. openFromHome() hands over from the home tab's rank button to a built
 * RankActivity.
 */
package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mj.page.MJMainActivity;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.activity.RankActivity;
import com.torteren.secondmoveliveproject.activity.RankRuleActivity;
import com.torteren.secondmoveliveproject.activity.RankRuleDetailActivity;
import com.torteren.secondmoveliveproject.fragment.RankFragment;
import com.torteren.secondmoveliveproject.fragment.RankPagerFragment;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.User;
import testsupport.LoggedInTest;

/** The rank boards, reached from the MJ home tab, worked out by the server from stored charm. */
@RunWith(RobolectricTestRunner.class)
public class RankTest extends LoggedInTest {
    private RankActivity openFromHome() throws Exception {
        // Stored before the main activity is built, so the value is already there when setup()
        // runs its creation.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "youthModeShow", "true");
        MJMainActivity main = Robolectric.buildActivity(MJMainActivity.class).setup().get();
        settle();
        tap(main.homeFragment.getView().findViewById(R.id.home_rank));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), next.getComponent().getClassName());
        RankActivity page = Robolectric.buildActivity(RankActivity.class, next).setup().get();
        settle();
        return page;
    }

    @Test
    public void theGoddessBoardListsWomenByCharm() throws Exception {
        her.profile.put("charmNum", 90L);
        me.profile.put("charmNum", 500L);
        String[] nicks = {"阿兰", "小雨", "甜甜", "小静"};
        for (int i = 0; i < nicks.length; i++) {
            // Each woman gets a distinct phone number and a charm of 80, 70, 60 and 50 in turn.
            User woman = user("1390000001" + i, nicks[i], 2);
            woman.profile.put("charmNum", 80L - 10 * i);
        }
        RankActivity page = openFromHome();
        RankPagerFragment goddesses = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // The goddess board is the pager whose param2 is "0". If none matches, goddesses stays
            // null and the next line throws.
            if (f instanceof RankPagerFragment && "0".equals(((RankPagerFragment) f).param2)) goddesses = (RankPagerFragment) f;
        }
        RankFragment today = (RankFragment) goddesses.fragments.get(0);
        assertEquals("小美", today.firstName.getText().toString());
        assertEquals("阿兰", today.secondName.getText().toString());
        assertEquals("小雨", today.thirdName.getText().toString());
        // Worked order: her 90 leads, then 80 and 70 take second and third. The 60 and 50 entries
        // fill the list below, and my 500 does not appear, so the list has two rows.
        assertEquals(2, today.dataList.size());
        assertEquals("甜甜", today.dataList.get(0).getNick());
        assertEquals("90", today.firstMoney.getText().toString());
        tap(page.findViewById(R.id.rl_back_help));
        assertEquals(RankRuleActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRulesOpenOneByOne() throws Exception {
        RankRuleActivity rules = Robolectric.buildActivity(RankRuleActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = rules.findViewById(R.id.recyclerView);
        // The rules list has six entries, the first being the goddess board.
        assertEquals(6, list.getAdapter().getItemCount());
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        TextView title = row.itemView.findViewById(R.id.tvContent);
        assertEquals("女神榜", title.getText().toString());
        tap(row.itemView);
        Intent next = shadowOf(rules).getNextStartedActivity();
        RankRuleDetailActivity detail = Robolectric.buildActivity(RankRuleDetailActivity.class, next).setup().get();
        // The detail page shows the text of the tapped rule, which begins with the same board
        // name.
        assertTrue(((TextView) detail.findViewById(R.id.contentText)).getText().toString().startsWith("女神榜按"));
    }
}
