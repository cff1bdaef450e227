/*
 * Checks the goddess and wealth levels the server derives from stored gift records, as shown on
 * both profile pages, in the wallet and on the level detail page. gift() adds a record from the
 * logged-in user to her, so one call moves my spending and her receipts together. badge() and
 * next() build screens and read what they show. The wallet and level-page tests first drain the
 * main activity's queued starts so that next() sees the start the tap caused.
 */
package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.mj.page.MJMainActivity;
import com.torteren.secondmoveliveproject.activity.GoddessLevelRuleActivity;
import com.torteren.secondmoveliveproject.activity.LevelDetailActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import model.SystemConfigBean;
import testsupport.LoggedInTest;

/** The levels the server works out from what was spent and received, on the profile pages and in the wallet. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest extends LoggedInTest {
    /**
     * Each call adds to both my spending and her receipts, which is why one gift moves both badges
     * in the first test.
     */
    private void gift(double money) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", me.id);
        record.put("receiverId", her.id);
        record.put("money", money);
        record.put("createtime", System.currentTimeMillis());
        store.giftRecords.add(record);
    }

    private int badge(Intent intent) throws Exception {
        PersonalDetailsActivity page = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().get();
        settle();
        // Returns the drawable resource id the goddess tag icon was created from, read through the
        // Robolectric shadow, so the level is compared by resource rather than by image.
        return shadowOf(page.binding.goddessTagIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void herGoddessLevelAndMyWealthLevelRiseAtTheirThresholds() throws Exception {
        // The self extra opens my own profile, where the same icon shows my wealth level.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self");
        gift(999);
        assertEquals(R.drawable.ic_grl_level_2, badge(other(PersonalDetailsActivity.class)));
        assertEquals(R.drawable.new_level_1, badge(mine));
        // Worked case: 999 leaves her at goddess level 2 and me at wealth level 1. One more brings
        // the total to 1000, which lifts her to 3 and me to 2.
        gift(1);
        assertEquals(R.drawable.ic_grl_level_3, badge(other(PersonalDetailsActivity.class)));
        assertEquals(R.drawable.new_level_2, badge(mine));
    }

    private <T extends android.app.Activity> T next(android.app.Activity from, Class<T> screen) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return page;
    }

    @Test
    public void theWalletShowsMyWealthLevelAndTheRulesItFollows() throws Exception {
        gift(1000);
        MJMainActivity main = mjMineTab();
        // Each call removes one queued intent, so this empty loop discards every start the main
        // page made on its own and leaves next() only the wallet's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main page opened on its own
        }
        tap(main.mineFragment.getView().findViewById(R.id.walletEntry));
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        assertEquals("2", ((TextView) wallet.findViewById(R.id.level_text)).getText().toString());
        tap(wallet.findViewById(R.id.level_rule_layout));
        GoddessLevelRuleActivity rules = next(wallet, GoddessLevelRuleActivity.class);
        String text = ((TextView) rules.findViewById(R.id.levelRulesText)).getText().toString();
        // The rule text names 1000 spent as the LV2 threshold, matching the level 2 the wallet
        // showed after the 1000 gift.
        assertTrue(text.contains("富豪等级LV2：累计消费1000钻石"));
    }

    @Test
    public void herLevelPageShowsHerScoreOnTheLevelSheReached() throws Exception {
        gift(1000);
        logInAs(her);
        // What the app keeps of her login: her profile with the level she reached.
        String profile = new String(new URL(server.getUrl() + "APP_getMessage?token=" + her.token).openStream().readAllBytes(), StandardCharsets.UTF_8);
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), profile);
        // The store's config map becomes a SystemConfigBean through a Gson round trip via JSON,
        // and is saved before MainActivity is built.
        SystemConfigHelper.saveConfig(new Gson().fromJson(new Gson().toJson(store.systemConfig), SystemConfigBean.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.tabs[4].performClick();
        settle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main page opened on its own
        }
        tap(main.mineFragment.layoutFemaleExtra);
        LevelDetailActivity page = next(main, LevelDetailActivity.class);
        TextView score = page.findViewById(R.id.tv_score);
        // Before any tab is chosen, the score line names the 20000 target.
        assertEquals("女神指数达到20000可获得绝世女神", score.getText().toString());
        assertEquals(3, page.adapter.getList().size());
        RecyclerView tabs = page.findViewById(R.id.rv_tabs);
        RecyclerView.ViewHolder tab = tabs.getAdapter().createViewHolder(tabs, 0);
        // A holder made for view type 0 is bound to the third tab. Tapping it switches the score
        // line to her 1000 and that tab's 1000 target.
        tabs.getAdapter().bindViewHolder(tab, 2);
        tap(tab.itemView);
        assertEquals("当前分数：1000，女神指数达到1000可获得耀世女神", score.getText().toString());
    }
}
