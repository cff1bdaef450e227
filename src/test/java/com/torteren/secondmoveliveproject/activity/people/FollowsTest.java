/*
 * Checks the following, fans and friends lists on FollowersAndFansActivity,
 * MJFollowersAndFansActivity and FriendsActivity against follow records in the store. Each record
 * maps a userId to the followId that user follows. Rows are bound by hand and their text is
 * flattened with texts. Following or unfollowing is done by tapping a row's tv_isGuanZhu, then
 * checking both the store and the list.
 */
package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mj.page.MJMainActivity;
import com.mj.page.act.MJFollowersAndFansActivity;
import com.mj.page.frag.FansListFragment;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.mine.FriendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.syvinex.MyFansFragment;
import appserver.User;
import db.AttentionFragment;
import testsupport.LoggedInTest;

/** The lists of those one follows and of one's fans, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest extends LoggedInTest {
    /** The row at position, bound as the list shows it. */
    private static View row(RecyclerView list, int position) {
        // Uses the item's own view type, so the holder matches the row being asked for, and no
        // layout pass is needed.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Flattens a view tree into one string: a TextView gives its text, a ViewGroup gives each
     * child's result followed by '|', and any other view gives nothing. A group holding TextView
     * "A" and a group with TextView "B" yields "A|B||", so contains("X|") matches only a text
     * ending in X.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i))).append('|');
        }
        return all.toString();
    }

    /**
     * Records her following me, which makes her one of my fans.
     */
    private void herFollowingMe() {
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("userId", her.id);
        follow.put("followId", me.id);
        store.follows.add(follow);
    }

    @Test
    public void someoneFollowedOnTheProfileIsListedAndUnfollowedThere() throws Exception {
        PersonalDetailsActivity profile = Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup().get();
        settle();
        // Following her from her profile adds the record that the following list then shows.
        tap(profile.binding.followButton);
        FollowersAndFansActivity page = Robolectric.buildActivity(FollowersAndFansActivity.class, new Intent(RuntimeEnvironment.getApplication(), FollowersAndFansActivity.class)
                .putExtra("isFollowerOrFans", "Follower")).setup().get();
        settle();
        // The "Follower" extra opens the page on item 1, whose fragment is the following list.
        assertEquals(1, page.binding.viewPager.getCurrentItem());
        AttentionFragment following = (AttentionFragment) page.fragments.get(1);
        assertEquals(1, following.recyclerView.getAdapter().getItemCount());
        View row = row(following.recyclerView, 0);
        assertTrue(texts(row).contains("小美"));
        // Tapping the row's button unfollows her: the store's follow record goes and the list
        // empties.
        tap(row.findViewById(com.yuxin.jinyun.R.id.tv_isGuanZhu));
        assertTrue(store.follows.isEmpty());
        assertEquals(0, following.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aFanIsListedAndFollowedBack() throws Exception {
        herFollowingMe();
        FollowersAndFansActivity page = Robolectric.buildActivity(FollowersAndFansActivity.class, new Intent(RuntimeEnvironment.getApplication(), FollowersAndFansActivity.class)
                .putExtra("isFollowerOrFans", "Fans")).setup().get();
        settle();
        // The fans list is the third fragment, and its row for her shows the follow-back label
        // "+关注".
        MyFansFragment fans = (MyFansFragment) page.fragments.get(2);
        View row = row(fans.fansList, 0);
        assertTrue(texts(row).contains("小美|"));
        assertTrue(texts(row).contains("+关注"));
        // Following back adds a second record. A freshly bound row then reads "已关注", since the row
        // bound before the tap is not read again.
        tap(row.findViewById(com.yuxin.jinyun.R.id.tv_isGuanZhu));
        assertEquals(2, store.follows.size());
        assertTrue(texts(row(fans.fansList, 0)).contains("已关注"));
    }

    @Test
    public void theMjPageListsFansToo() throws Exception {
        herFollowingMe();
        MJFollowersAndFansActivity page = Robolectric.buildActivity(MJFollowersAndFansActivity.class, new Intent(RuntimeEnvironment.getApplication(), MJFollowersAndFansActivity.class)
                .putExtra("isFollowerOrFans", "Fans")).setup().get();
        settle();
        // Here the fans are in the second fragment, and the check reads its data list rather than
        // rows: she is not followed back.
        FansListFragment fans = (FansListFragment) page.fragments.get(1);
        assertEquals("小美", fans.fansList.get(0).getUsernick());
        assertEquals(false, fans.fansList.get(0).isGuanzhu());
    }

    @Test
    public void theMutualTabStaysMarkedWhenPickedFromTheFansPage() throws Exception {
        MJMainActivity main = mjMineTab();
        tap(main.mineFragment.getView().findViewById(com.yuxin.jinyun.R.id.fansEntry));
        MJFollowersAndFansActivity page = Robolectric.buildActivity(MJFollowersAndFansActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        View mutual = page.findViewById(com.yuxin.jinyun.R.id.tv_title_left_pinmi);
        // Picking the mutual title switches the pager to item 0 and gives that title a background,
        // while tv_title_left has none.
        tap(mutual);
        assertEquals(0, page.viewPager.getCurrentItem());
        assertTrue(mutual.getBackground() != null);
        assertEquals(null, page.findViewById(com.yuxin.jinyun.R.id.tv_title_left).getBackground());
    }

    @Test
    public void friendsAreThoseWhoFollowBack() throws Exception {
        // Her and me following each other makes one friend, while my one-way follow of alan does
        // not, so the list starts with one row.
        herFollowingMe();
        Map<String, Object> back = new LinkedHashMap<>();
        back.put("userId", me.id);
        back.put("followId", her.id);
        store.follows.add(back);
        User alan = user("13900000005", "阿兰", 2);
        // Map.of returns an immutable map, so it is copied into a LinkedHashMap like the other
        // records.
        store.follows.add(new LinkedHashMap<>(Map.of("userId", me.id, "followId", alan.id)));
        FriendsActivity page = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        settle();
        RecyclerView list = page.findViewById(com.yuxin.jinyun.R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("小美|"));
        // Every pull reloads, not only the first.
        View refresh = page.findViewById(com.yuxin.jinyun.R.id.refreshLayout);
        // The first pull runs before alan follows back, so the count of 2 can only come from the
        // second pull.
        pull(refresh, 400);
        store.follows.add(new LinkedHashMap<>(Map.of("userId", alan.id, "followId", me.id)));
        pull(refresh, 400);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
