package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.activity.HongniangActivity;
import com.torteren.secondmoveliveproject.activity.home.NearbyPeopleActivity;
import com.torteren.secondmoveliveproject.fragment.message.LinkmanListFragment;
import com.yuxin.jinyun.R;

import appserver.User;
import testsupport.LoggedInTest;

/** Lists of people: the message page's contact tabs, the new and nearby people page. */
@RunWith(RobolectricTestRunner.class)
public class PeopleListsTest extends LoggedInTest {
    /** The fragment shown in one of the app's screens (a BaseActivity sets the login headers). */
    private FragmentActivity host(androidx.fragment.app.Fragment page) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(HongniangActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        settle();
        return host;
    }

    /** The message page's contact tabs: friends (following back) and those one follows. */
    @Test
    public void contactTabsListFriendsAndThoseFollowed() throws Exception {
        User alan = user("13900000007", "阿兰", 2);
        for (long[] f : new long[][]{{me.id, her.id}, {me.id, alan.id}, {her.id, me.id}}) {
            store.follows.add(new java.util.LinkedHashMap<>(java.util.Map.of("userId", f[0], "followId", f[1])));
        }
        int[] counts = new int[2];
        for (int type = 1; type <= 2; type++) {
            LinkmanListFragment page = new LinkmanListFragment();
            android.os.Bundle args = new android.os.Bundle();
            args.putInt("type", type);
            page.setArguments(args);
            host(page);
            RecyclerView list = page.getView().findViewById(R.id.recycler_view);
            counts[type - 1] = list.getAdapter().getItemCount();
        }
        assertEquals(1, counts[0]);
        assertEquals(2, counts[1]);
    }

    /** The new and nearby people page lists the other users (oldest first), each row showing the nick. */
    @Test
    public void theNearbyPageListsOthers() throws Exception {
        NearbyPeopleActivity page = Robolectric.buildActivity(NearbyPeopleActivity.class).setup().get();
        settle();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(store.users.size() - 1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, list.getAdapter().getItemCount() - 1);
        assertEquals("小美", ((android.widget.TextView) row.itemView.findViewById(R.id.tv_name_fj)).getText().toString());
    }
}
