/*
 * Exercises circle management as owner or member: member roles and blocks on the members page,
 * pin, mark and delete on the detail's post menu, comment likes on the posts page, and the
 * visitors list. Each test seeds circle 7 and its posts into the shared store before any screen
 * opens, because the screens load on setup. open() builds an activity and settles it, and each
 * next screen is opened from the intent the previous tap started. choose() drives the list dialogs
 * by entry text. The tests read back both the stored maps, which the screens change in place, and
 * the adapters on screen.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.CircleCommentAdapter;

import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import appserver.User;
import testsupport.LoggedInTest;

/** Running a circle against the server replacement: member roles, post marks, comment likes, visitors. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class CircleManageTest extends LoggedInTest {

    /** Circle 7 of owner's, the others plain members. */
    @Override
    protected Map<String, Object> circle(User owner, User... others) {
        // The base builds circle 7 with its member list. isMoney 1 matches the free circle the
        // other circle tests use, and every member starts unblocked.
        Map<String, Object> circle = super.circle(owner, others);
        circle.put("isMoney", 1L);
        // Every member starts at state 1; blocking moves a member to 2 and lifting the block
        // restores 1, as the block test checks.
        for (Map<String, Object> m : (List<Map<String, Object>>) circle.get("members")) m.put("state", 1L);
        return circle;
    }

    private Map<String, Object> post(long id, User author, String content) {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", id);
        post.put("groupId", 7L);
        post.put("userId", author.id);
        post.put("content", content);
        // The id becomes the last digit of the day in the time string, so post 2 is later than
        // post 1; this ordering holds only for ids 1 to 9.
        post.put("createTime", "2026-01-0" + id + " 10:00:00");
        // A fresh mutable list for likes on the post.
        post.put("likes", new ArrayList<>());
        // Added to the store before the detail opens, because the detail loads its posts when it
        // sets up.
        store.circlePosts.add(post);
        return post;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    private CircleDetailActivity detail() throws Exception {
        return open(CircleDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id", "7"));
    }

    private View row(Activity screen, int list, int position) {
        // Only rows the list has laid out have a holder, so positions off screen would give null
        // here.
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the item named text in the list dialog shown last. */
    private void choose(String text) throws Exception {
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Walks the dialog's rows by adapter position and compares each tvContent text; the first
        // match is tapped and the search stops.
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            View item = items.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((TextView) item.findViewById(R.id.tvContent)).getText().toString())) {
                tap(item);
                return;
            }
        }
        // Fails the test when no row carries the text, instead of silently tapping nothing.
        throw new AssertionError("no item " + text);
    }

    /** The members page, opened from the detail's settings. */
    private Activity members() throws Exception {
        CircleDetailActivity detail = detail();
        tap(detail.findViewById(R.id.btnSetting));
        // Each screen is built from the intent the previous tap started, so the chain runs detail,
        // settings, members in the same order a user follows.
        Activity settings = open(CircleDetailSettingActivity.class, shadowOf(detail).getNextStartedActivity());
        tap(settings.findViewById(R.id.layout_members));
        return open(CircleMemberActivity.class, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void theOwnerMakesAMemberAManagerFromTheMembersPageAndThenRemovesHer() throws Exception {
        Map<String, Object> circle = circle(me, her);
        Activity members = members();
        // With me as owner and her as the only plain member, row 0 of the common list is hers.
        tap(row(members, R.id.rv_common, 0).findViewById(R.id.iv_more));
        choose("设为管理员");
        List<Map<String, Object>> stored = (List<Map<String, Object>>) circle.get("members");
        // Index 1 is her member entry, because the owner comes first; making her a manager stores
        // role 3.
        assertEquals(3L, stored.get(1).get("role"));
        // She leaves the common list and shows in the special list at row 1, below the owner at
        // row 0.
        assertEquals(0, ((RecyclerView) members.findViewById(R.id.rv_common)).getAdapter().getItemCount());
        assertEquals("管理员", ((TextView) row(members, R.id.rv_special, 1).findViewById(R.id.tv_tab)).getText().toString());

        tap(row(members, R.id.rv_special, 1).findViewById(R.id.iv_more));
        choose("移除");
        // Removing her leaves only the owner's entry in the stored list.
        assertEquals(1, stored.size());
        // The special list then holds the owner alone.
        assertEquals(1, ((RecyclerView) members.findViewById(R.id.rv_special)).getAdapter().getItemCount());
    }

    @Test
    public void aMemberTheOwnerBlocksCannotPostUntilTheBlockIsLifted() throws Exception {
        Map<String, Object> circle = circle(me, her);
        // The same flag the other publish tests set before using the release menu.
        circle.put("trendsFreeLimits", 1L);
        Activity members = members();
        tap(row(members, R.id.rv_common, 0).findViewById(R.id.iv_more));
        choose("拉黑");
        Map<String, Object> hers = ((List<Map<String, Object>>) circle.get("members")).get(1);
        // Blocking stores state 2 on her member map; the same map object is read again after the
        // block is lifted.
        assertEquals(2L, hers.get("state"));

        // Switches to her account to try posting while blocked.
        logInAs(her);
        CircleDetailActivity detail = detail();
        tap(detail.findViewById(R.id.btnRelease));
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        // Row 0 of the release menu is chosen and confirmed, which starts the publish screen.
        tap(((RecyclerView) menu.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView);
        tap(menu.findViewById(R.id.btn_confirm));
        Activity release = open(CircleReleaseDynamicActivity.class, shadowOf(detail).getNextStartedActivity());
        ((TextView) release.findViewById(R.id.et_input_content)).setText("周日去图书馆");
        tap(release.findViewById(R.id.btn_submit));
        assertEquals("您已被拉黑，不能发帖", ShadowToast.getTextOfLatestToast());
        // The refused post never reaches the store.
        assertEquals(0, store.circlePosts.size());

        logInAs(me);
        members = members();
        tap(row(members, R.id.rv_common, 0).findViewById(R.id.iv_more));
        // Blocked, she still sits in the common list at row 0.
        choose("取消拉黑");
        // Lifting the block restores state 1 on the map fetched above.
        assertEquals(1L, hers.get("state"));
    }

    @Test
    public void theOwnerPinsAndMarksAPostOnTheDetailAndDeletesHisOwn() throws Exception {
        circle(me, her);
        Map<String, Object> hers = post(1, her, "本周读《活着》");
        post(2, me, "周日去图书馆");
        CircleDetailActivity detail = detail();
        // Post 2 is newer and sits first, so row 1 is hers; its btnComment opens the post menu
        // that choose() reads.
        tap(row(detail, R.id.recyclerView, 1).findViewById(R.id.btnComment));
        choose("置顶");
        // Pinning stores isTop 2 on her post.
        assertEquals(2L, hers.get("isTop"));
        // The pinned post leads the list though it is the older one.
        assertEquals("本周读《活着》", ((TextView) row(detail, R.id.recyclerView, 0).findViewById(R.id.tvContent)).getText().toString());
        // Only the pinned row shows the pin mark.
        assertEquals(View.VISIBLE, row(detail, R.id.recyclerView, 0).findViewById(R.id.ivTop).getVisibility());

        // After the pin her post is row 0.
        tap(row(detail, R.id.recyclerView, 0).findViewById(R.id.btnComment));
        choose("精华");
        // Marking the post stores isEssence 2.
        assertEquals(2L, hers.get("isEssence"));
        // Row 1 is now my own post, which the owner deletes.
        tap(row(detail, R.id.recyclerView, 1).findViewById(R.id.btnComment));
        choose("删除");
        // Only her post is left in the store.
        assertEquals(Arrays.asList(hers), store.circlePosts);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aPlainMemberCannotDeleteAnotherMembersPost() throws Exception {
        circle(her, me);
        post(1, her, "本周读《活着》");
        CircleDetailActivity detail = detail();
        tap(row(detail, R.id.recyclerView, 0).findViewById(R.id.btnComment));
        choose("删除");
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.circlePosts.size());
    }

    @Test
    public void aCommentIsLikedAndUnlikedOnThePostsPage() throws Exception {
        circle(her, me);
        Map<String, Object> post = post(1, her, "本周读《活着》");
        // One comment by her on post 1, added before the screens open.
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", 1L);
        comment.put("trendsId", 1L);
        comment.put("userId", her.id);
        comment.put("content", "欢迎");
        comment.put("createTime", "2026-01-01 11:00:00");
        store.circleComments.add(comment);
        CircleDetailActivity detail = detail();
        // Tapping the post row starts its posts page.
        tap(row(detail, R.id.recyclerView, 0));
        Activity page = open(CircleDynamicDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        tap(row(page, R.id.comment_list, 0).findViewById(R.id.iv_like));
        assertEquals(Arrays.asList(me.id), comment.get("likes"));
        CircleCommentAdapter comments = (CircleCommentAdapter) ((RecyclerView) page.findViewById(R.id.comment_list)).getAdapter();
        // action 1 on the first comment item marks it as liked by me.
        assertEquals(1, comments.getList().get(0).action);

        // Opened again, the page reads the like back from the server; a second tap takes it back.
        page = open(CircleDynamicDetailActivity.class, page.getIntent());
        comments = (CircleCommentAdapter) ((RecyclerView) page.findViewById(R.id.comment_list)).getAdapter();
        assertEquals(1, comments.getList().get(0).action);
        tap(row(page, R.id.comment_list, 0).findViewById(R.id.iv_like));
        assertEquals(Arrays.asList(), comment.get("likes"));
        // The posts page was opened twice, so the post counts two browses.
        assertEquals(2L, post.get("browseCount"));
    }

    @Test
    public void theOwnerSeesWhoOpenedHisCircle() throws Exception {
        circle(me, her);
        // She opens the detail once and that records her visit; the owner then sees exactly one
        // visitor.
        logInAs(her);
        detail();
        logInAs(me);
        CircleDetailActivity detail = detail();
        tap(detail.findViewById(R.id.btnLookAtMe));
        Activity visitors = open(LookAtMeActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals(1, ((RecyclerView) visitors.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("小美", ((TextView) row(visitors, R.id.rv, 0).findViewById(R.id.tv_name)).getText().toString());
    }
}
