/*
 * Fills the shared store with posts by me and by her, then checks that my profile and the mine
 * tab's post list show only mine, newest first until one is pinned. The first test pins a post
 * through the profile's content fragment and reads isTop back from the store. The second deletes a
 * post through the more popup and checks the store and the list together.
 */
package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mj.page.MJMainActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
import com.yuxin.jinyun.R;

import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import appserver.User;
import testsupport.LoggedInTest;

/** The posts a profile page lists: its user's own, the pinned one first. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePostsTest extends LoggedInTest {
    /**
     * The id doubles as the last digit of the create time's day, so a later id sorts as newer. An
     * id above 9 would give a three-digit day.
     */
    private void post(long id, User author, String message) {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", id);
        post.put("userid", author.id);
        post.put("message", message);
        post.put("createtime", "2026-12-0" + id + " 10:00:00");
        store.posts.add(post);
    }

    @Test
    public void myProfileListsMyPostsAndAPinnedOneComesFirst() throws Exception {
        post(1, me, "第一条");
        post(2, her, "她的");
        post(3, me, "第二条");
        PersonalDetailsActivity page = Robolectric.buildActivity(PersonalDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self")).setup().get();
        settle();
        assertEquals(2, page.contentFragment.getDynamicList().size());
        // Post 3 has the later create time, so it leads before any post is pinned.
        assertEquals("第二条", page.contentFragment.getDynamicList().get(0).getMessage());
        page.contentFragment.requestSetTop(1, 2);
        settle();
        // Index 0 of the store is post 1, the first one added. After pinning it carries isTop 2
        // and is listed first.
        assertEquals(2L, store.posts.get(0).get("isTop"));
        assertEquals("第一条", page.contentFragment.getDynamicList().get(0).getMessage());
    }

    @Test
    public void theMineTabsMyPostsRowListsMyPosts() throws Exception {
        post(1, me, "第一条");
        post(2, her, "她的");
        MJMainActivity main = mjMineTab();
        tap(main.mineFragment.getView().findViewById(R.id.dynamicListEntry));
        MyDynamicListActivity page = Robolectric.buildActivity(MyDynamicListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Measuring and laying out the list gives it the child views that getChildAt reads below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("第一条", ((TextView) list.getChildAt(0).findViewById(R.id.message_item)).getText().toString());
        // My own post offers its more button, and through it the delete.
        View more = list.getChildAt(0).findViewById(R.id.rl_moreOnclick);
        assertEquals(View.VISIBLE, more.getVisibility());
        tap(more);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_remove).performClick();
        settle();
        // Her post stays in the store; only my deleted post is gone.
        assertEquals(1, store.posts.size());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
