/*
 * Checks the invite pages reached from the mine tab against figures the server replacement works
 * out from seeded users, pay orders and gift records. invitees() seeds two women whose inviter is
 * my id, one paid recharge and one gift dated now. The first two tests read the income list, the
 * invite list, the reward rank and the today and total shares built from them. A third test plays
 * the team page's voice clips with scripted ShadowMediaPlayer media, and the last only checks that
 * the invite-friends page builds its four tabs.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mj.page.MJMainActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import appserver.User;
import testsupport.LoggedInTest;

/** The invite screen of the mine tab: what invitees brought, computed by the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest extends LoggedInTest {
    /**
     * Creates a holder of view type 0 and binds it to the position without laying the list out,
     * then returns the row's root view. This fits only lists whose rows all use view type 0.
     */
    private static View bound(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Returns the text of one TextView inside the row bound at the given position.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) bound(list, position).findViewById(id)).getText().toString();
    }

    /** She and another woman registered with my code; she recharged 100 diamonds (paid long ago) and got 200 in gifts today. */
    private void invitees() {
        // The inviter field holds my id as a string; the invite page shows that same id as my
        // code.
        her.profile.put("inviter", String.valueOf(me.id));
        user("13900000002", "小兰", 2).profile.put("inviter", String.valueOf(me.id));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", "R1");
        order.put("userId", her.id);
        order.put("kind", "recharge");
        order.put("diamonds", 100.0);
        // Only a paid order counts. At the 20 rate shown on the page, this 100-diamond recharge
        // brings 20.
        order.put("paid", true);
        store.payOrders.add(order);
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("userId", me.id);
        gift.put("receiverId", her.id);
        gift.put("money", 200.0);
        // A createtime of now puts this gift in today's figures. At 5 percent, the 200 gives 10,
        // which is the today value on the team invite page.
        gift.put("createtime", System.currentTimeMillis());
        store.giftRecords.add(gift);
    }

    @Test
    public void anInviteesRechargeAndGiftIncomeShowAsTheInvitersShare() throws Exception {
        invitees();
        MJMainActivity main = mjMineTab();
        tap(main.mineFragment.getView().findViewById(R.id.inviteEntry));
        Intent next = shadowOf(main).getNextStartedActivity();
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, next).setup().get();
        settle();
        // The invite code shown is my user id as text.
        assertEquals(String.valueOf(me.id), ((TextView) invite.findViewById(R.id.tvInviteCode)).getText().toString());
        assertEquals("20", ((TextView) invite.findViewById(R.id.tv_recharge_rate)).getText().toString());
        // 20% of her 100 recharged diamonds and 5% of the 200 she received in gifts.
        RecyclerView income = invite.findViewById(R.id.rv_income);
        // At first, only the invitee who brought income is listed. Her reward is 20 from the
        // recharge plus 10 from gifts, 30 in all.
        assertEquals(1, income.getAdapter().getItemCount());
        assertEquals("小美", row(income, 0, R.id.tvName));
        assertEquals("共奖励30金币", row(income, 0, R.id.tvAmount));
        // The invite-people tab reuses the same RecyclerView and lists both invitees, including
        // the one who brought nothing.
        tap(invite.findViewById(R.id.tvInvitePeople));
        assertEquals(2, income.getAdapter().getItemCount());
        tap(invite.findViewById(R.id.tvRewardRank));
        RecyclerView rank = invite.findViewById(R.id.rv_rank);
        // The reward rank lists inviters, so its only row is me.
        assertEquals(1, rank.getAdapter().getItemCount());
        assertEquals("阿杰", row(rank, 0, R.id.tvName));
    }

    @Test
    public void theTeamsInvitePageSplitsInviteesBySexAndCountsTodaysShare() throws Exception {
        invitees();
        MJMainActivity main = mjMineTab();
        tap(main.mineFragment.getView().findViewById(R.id.teamEntry));
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        tap(team.findViewById(R.id.btnInvite));
        NewInviteActivity page = Robolectric.buildActivity(NewInviteActivity.class, shadowOf(team).getNextStartedActivity()).setup().get();
        settle();
        // Today counts only the gift share of 10, while the total of 30 adds the recharge share of
        // 20.
        assertEquals("10", ((TextView) page.findViewById(R.id.todayIncomeText)).getText().toString());
        assertEquals("30", ((TextView) page.findViewById(R.id.totalIncomeText)).getText().toString());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The default tab lists neither invitee, and after switching to the right tab both are
        // listed.
        assertEquals(0, list.getAdapter().getItemCount());
        tap(page.findViewById(R.id.rightTab));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theTeamsVoiceClipsPlayOneAtATimeAndAgainAfterOneFails() throws Exception {
        // Both URLs point at the test server's upload endpoint, but playback depends only on the
        // MediaInfo registered for each URL below.
        String slow = server.getUrl() + "APP_UPLOAD_FILE?name=voice/slow.mp3";
        String clip = server.getUrl() + "APP_UPLOAD_FILE?name=voice/clip.mp3";
        her.profile.put("inviter", String.valueOf(me.id));
        her.profile.put("voiceSignature", slow);
        User lan = user("13900000002", "小兰", 2);
        lan.profile.put("inviter", String.valueOf(me.id));
        lan.profile.put("voiceSignature", clip);
        // Her clip is still loading when the next is tapped; 小兰's fails two seconds in.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(slow), new ShadowMediaPlayer.MediaInfo(3000, -1));
        // This 5000 ms clip prepares at once (delay 0) and is scheduled to fail with
        // MEDIA_ERROR_UNKNOWN 2000 ms into playback.
        ShadowMediaPlayer.MediaInfo failing = new ShadowMediaPlayer.MediaInfo(5000, 0);
        failing.scheduleErrorAtOffset(2000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), failing);
        MJMainActivity main = mjMineTab();
        tap(main.mineFragment.getView().findViewById(R.id.teamEntry));
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        RecyclerView list = team.findViewById(R.id.recyclerView);
        // Tapping the first row starts preparing the slow clip. That player is kept so its state
        // can be checked after the second row is tapped.
        tap(bound(list, 0).findViewById(R.id.playImg));
        MediaPlayer loading = team.mediaPlayer;
        View second = bound(list, 1).findViewById(R.id.playImg);
        tap(second);
        // The second tap releases the still-loading player, which ends in END, and starts a new
        // player for the second clip.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(loading).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(team.mediaPlayer).getState());
        // Running the main looper two seconds on lets the scheduled error fire on the clip that is
        // playing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After the error, tapping the same row starts a new player in STARTED. A further tap on
        // that row stops it and releases it to END.
        tap(second);
        MediaPlayer again = team.mediaPlayer;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(again).getState());
        tap(second);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(again).getState());
    }

    /** The page's four tabs only show their layouts: nothing in them asks for data. */
    @Test
    public void theInviteFriendsEntryOpensTheFourTabs() throws Exception {
        MJMainActivity main = mjMineTab();
        tap(main.mineFragment.getView().findViewById(R.id.inviteFriendsEntry));
        InviteFriendsNewActivity page = Robolectric.buildActivity(InviteFriendsNewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        // The tab at index 3 is the fourth and last one, so its title is checked on the final tab.
        assertEquals(4, page.binding.tabLayout.getTabCount());
        assertEquals("成员收入", page.binding.tabLayout.getTabAt(3).getText().toString());
        // Selecting page 3 and settling makes the pager create the last tab's fragment; isAdded
        // shows that it is attached.
        page.binding.viewPager.setCurrentItem(3);
        settle();
        assertTrue(page.fragments.get(3).isAdded());
    }
}
