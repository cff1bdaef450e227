/*
 * Checks the visitor screen's two lists against the store's visit records. Opening another profile
 * records a visit and lists that user among those viewed. A visit to me leaves the who-viewed list
 * empty and the VIP banner visible. The screen reached from her message tab has two titled tabs
 * that switch the pager. tab builds VisitorActivity and returns the first attached fragment of the
 * requested class, failing the test when there is none.
 */
package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mj.page.frag.ConversationFragment;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.mine.VisitorActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.syvinex.VisitorFragment;
import app.syvinex.VisitorWhoFragment;
import testsupport.LoggedInTest;

/** Profile visits: whom one viewed is listed; who viewed one is shown in full to VIPs only. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsTest extends LoggedInTest {
    private <T extends Fragment> T tab(Class<T> type) throws Exception {
        VisitorActivity page = Robolectric.buildActivity(VisitorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisitorActivity.class)).setup().get();
        settle();
        // getFragments holds only fragments already added to the manager, so a pager that has not
        // created a page yet makes tab throw.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void aProfileOpenedIsListedAmongThoseViewed() throws Exception {
        // Building and setting up another user's profile is enough to store a visit, with her id
        // as visitedId.
        Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup();
        settle();
        // The id is read as any Number so the check holds whether the map stores an Integer or a
        // Long.
        assertEquals(her.id, ((Number) store.visits.get(0).get("visitedId")).longValue());
        VisitorWhoFragment viewed = tab(VisitorWhoFragment.class);
        assertEquals(1, viewed.items.size());
        assertEquals("小美", viewed.items.get(0).getUser().getNick());
    }

    @Test
    public void whoViewedMeIsOnlyAPreviewWithoutVip() throws Exception {
        // A visit from her to me is put straight into the store, with no profile opened.
        Map<String, Object> visit = new LinkedHashMap<>();
        visit.put("userId", her.id);
        visit.put("visitedId", me.id);
        store.visits.add(visit);
        VisitorFragment visitors = tab(VisitorFragment.class);
        // Although a visit exists, without VIP the banner shows and items stays empty.
        assertEquals(View.VISIBLE, visitors.vipBanner.getVisibility());
        assertTrue(visitors.items.isEmpty());
    }

    @Test
    public void herMessageTabOpensTheVisitorsWithTwoNamedTabsThatSwitchPages() throws Exception {
        // The session switches to her before any of her pages load.
        logInAs(her);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConversationFragment messages = new ConversationFragment();
        // A bare AppCompatActivity hosts ConversationFragment, added with commitNow into the
        // content view so that requireView works right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, messages).commitNow();
        settle();
        tap(messages.requireView().findViewById(R.id.llVip));
        // The visitor screen is built from the intent that the llVip tap started on the host.
        VisitorActivity page = Robolectric.buildActivity(VisitorActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        settle();
        TextView visitedMe = page.findViewById(R.id.tv_title_left_pinmi);
        TextView visitedByMe = page.findViewById(R.id.tv_title_right);
        ViewPager pages = page.findViewById(R.id.viewPager);
        assertEquals("谁看过我", visitedMe.getText().toString());
        assertEquals("我看过谁", visitedByMe.getText().toString());
        // The right title switches the pager to page 1 and the left one back to page 0.
        tap(visitedByMe);
        assertEquals(1, pages.getCurrentItem());
        tap(visitedMe);
        assertEquals(0, pages.getCurrentItem());
    }
}
