/*
 * Tests the two nearby lists of MainActivity for the logged-in man: the last page of the dynamics
 * tab (a video grid) and the last page of the message tab's pager. Each test loads the first page,
 * loads more, adds a user, refreshes, and opens that user's profile from row 0. Layout is done by
 * hand with layOut(), because ViewHolders exist only after a measure and layout pass. The list
 * test also greets the user and checks that the row changes.
 */
package com.torteren.secondmoveliveproject.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.fragment.NearbyFragment;
import com.torteren.secondmoveliveproject.fragment.NearbyPeopleFragment;
import com.torteren.secondmoveliveproject.utils.helper.LocalCacheHelper;
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper;
import com.yuxin.jinyun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import appserver.User;
import model.SystemConfigBean;
import testsupport.LoggedInTest;

/**
 * The nearby pages of the torteren main page, for a logged-in man: the dynamics tab's video grid
 * (NearbyPeopleFragment) and the message tab's nearby list (NearbyFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyTabTest extends LoggedInTest {

    @Before
    public void fill() {
        // Adds the same eleven women, 13900000002 to 13900000012, that MainTabsTest adds.
        for (int i = 2; i <= 12; i++) user("1390000" + String.format("%04d", i), "女生" + i, 2);
        // ...and the app's start, the system config.
        SystemConfigHelper.saveConfig(new Gson().fromJson(new Gson().toJson(store.systemConfig), SystemConfigBean.class));
    }

    /** The frames that would lay the page out are paused: measures and places it on a phone screen. */
    private static void layOut(View view) {
        // EXACTLY specs make the RecyclerView lay out on a 1080x1920 area, so the first rows get
        // ViewHolders.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theNearbyGridLoadsRefreshesLoadsMoreAndOpensAProfile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.tabs[2].performClick();
        settle();
        List<?> pages = main.dynamicFragment.getFragments();
        // The nearby grid is the last page of the dynamics pager, and its index is taken from the
        // page count.
        main.dynamicFragment.binding.viewPager.setCurrentItem(pages.size() - 1);
        settle();
        NearbyPeopleFragment nearby = (NearbyPeopleFragment) pages.get(pages.size() - 1);
        RecyclerView list = nearby.binding.recyclerView;
        // 10 women of the first page and the invite banner after the fourth.
        assertEquals(11, list.getAdapter().getItemCount());
        layOut(nearby.requireView());
        pull(nearby.binding.refreshLayout, -400);
        // Loading more raises the count from 11 to 14. A refresh after adding a user brings it
        // back to 11: 10 users plus the banner.
        assertEquals(14, list.getAdapter().getItemCount()); // with the seed user
        User newest = user("13900000099", "新来的", 2);
        pull(nearby.binding.refreshLayout, 400);
        assertEquals(11, list.getAdapter().getItemCount());
        // Laid out again after the refresh, so the holder at position 0 shows the newest user.
        layOut(nearby.requireView());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("新来的", ((TextView) first.findViewById(R.id.tv_user_name)).getText().toString());
        first.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(newest.id), next.getStringExtra("userid"));
    }

    @Test
    public void theNearbyListLoadsMoreRefreshesGreetsAndOpensAProfile() throws Exception {
        // The greeting group the one-key-hi screen keeps.
        LocalCacheHelper.saveGroupList("[{\"id\":7}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.tabs[3].performClick();
        settle();
        List<?> pages = main.messageFragment.tabFragments;
        main.messageFragment.viewPager.setCurrentItem(pages.size() - 1);
        settle();
        NearbyFragment nearby = (NearbyFragment) pages.get(pages.size() - 1);
        layOut(nearby.requireView());
        RecyclerView list = nearby.requireView().findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = nearby.requireView().findViewById(R.id.refresh_layout);
        // This list has no banner, so one page is exactly 10 rows, and loading more gives 13.
        assertEquals(10, list.getAdapter().getItemCount());
        pull(refresh, -400);
        assertEquals(13, list.getAdapter().getItemCount()); // with the seed user
        User newest = user("13900000099", "新来的", 2);
        pull(refresh, 400);
        assertEquals(10, list.getAdapter().getItemCount());
        layOut(nearby.requireView());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("新来的", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        first.findViewById(R.id.tvHi).performClick();
        settle();
        // The greeting is recorded on the server: the newest user's id is added to this user's
        // beckoned list.
        assertTrue(((List<?>) me.profile.get("beckoned")).contains(newest.id));
        // Laid out again so the row is rebound and its button shows the already-greeted text.
        layOut(nearby.requireView());
        first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("已打招呼", ((TextView) first.findViewById(R.id.tvHi)).getText().toString());
        first.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(newest.id), next.getStringExtra("userid"));
    }
}
