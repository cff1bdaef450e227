package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.mine.VisitorActivity;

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
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void aProfileOpenedIsListedAmongThoseViewed() throws Exception {
        Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup();
        settle();
        assertEquals(her.id, ((Number) store.visits.get(0).get("visitedId")).longValue());
        VisitorWhoFragment viewed = tab(VisitorWhoFragment.class);
        assertEquals(1, viewed.items.size());
        assertEquals("小美", viewed.items.get(0).getUser().getNick());
    }

    @Test
    public void whoViewedMeIsOnlyAPreviewWithoutVip() throws Exception {
        Map<String, Object> visit = new LinkedHashMap<>();
        visit.put("userId", her.id);
        visit.put("visitedId", me.id);
        store.visits.add(visit);
        VisitorFragment visitors = tab(VisitorFragment.class);
        assertEquals(View.VISIBLE, visitors.vipBanner.getVisibility());
        assertTrue(visitors.items.isEmpty());
    }
}
