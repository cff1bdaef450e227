/*
 * Builds one post of mine with her like and her comment in the shared store. It then checks that
 * the notification screen groups them under that post and that a like row opens the post's detail
 * screen. The outer list has one row per post, and each row holds two nested lists, recycler1 for
 * comments and recycler2 for likes, which row() binds one row at a time.
 */
package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.activity.DynamicNotificationActivity;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import testsupport.LoggedInTest;

/** The notices about one's posts: who commented and who liked, each opening the post. */
@RunWith(RobolectricTestRunner.class)
public class PostNoticesTest extends LoggedInTest {
    /**
     * Creates a holder of the item's own view type and binds it, so a row can be read without
     * laying the list out.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void herCommentAndLikeOnMyPostAreShownAndOpenIt() throws Exception {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", 7L);
        post.put("userid", me.id);
        post.put("message", "周末爬山");
        post.put("likes", new ArrayList<>(Arrays.asList(her.id)));
        store.posts.add(post);
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", 1L);
        // dongtaiId ties the comment to post 7 above.
        comment.put("dongtaiId", 7L);
        comment.put("userId", her.id);
        comment.put("neirong", "一起去");
        comment.put("createtime", "2026-12-16 10:00:00");
        store.comments.add(comment);

        DynamicNotificationActivity page = Robolectric.buildActivity(DynamicNotificationActivity.class).setup().get();
        settle();
        RecyclerView posts = page.findViewById(R.id.recyclerView);
        assertEquals(1, posts.getAdapter().getItemCount());
        View notices = row(posts, 0);
        View commented = row(notices.findViewById(R.id.recycler1), 0);
        assertEquals("小美", ((TextView) commented.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("一起去", ((TextView) commented.findViewById(R.id.tvContent)).getText().toString());
        View liked = row(notices.findViewById(R.id.recycler2), 0);
        assertEquals(View.VISIBLE, liked.findViewById(R.id.ivLick).getVisibility());
        tap(liked);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The post id, stored as the long 7, reaches the detail screen as the string extra "7".
        assertEquals("7", next.getStringExtra("dongtaiId"));
    }
}
