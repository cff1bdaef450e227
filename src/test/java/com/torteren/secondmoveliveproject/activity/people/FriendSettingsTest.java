/*
 * Drives the friend settings screen that another user's profile opens, and the blacklist screen,
 * checking both what they show and what lands in the shared test store. Each test reaches the
 * settings through friendSettings(), which builds the profile, taps its settings entry and builds
 * the activity that tap started. started() does the same hand-over for any later screen. The
 * store's blacklist, remarks, noLook and stealth lists are read back after each tap, so the server
 * side is checked along with the views.
 */
package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.FriendsSetingActivity;
import com.torteren.secondmoveliveproject.activity.mine.BlacklistActivity;
import com.torteren.secondmoveliveproject.activity.mine.SetingRemarkActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;

import testsupport.LoggedInTest;

/** Friend settings reached from a profile: block and unblock, the remark. */
@RunWith(RobolectricTestRunner.class)
public class FriendSettingsTest extends LoggedInTest {
    /** Her profile, then its settings button: the friend settings screen it starts. */
    private FriendsSetingActivity friendSettings() throws Exception {
        PersonalDetailsActivity profile = Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup().get();
        settle();
        tap(profile.binding.otherLayout);
        return started(profile, FriendsSetingActivity.class);
    }

    /**
     * Takes the intent the source activity last queued, checks that it names the expected screen,
     * builds that screen from it through setup() and settles. getNextStartedActivity removes the
     * intent it returns, so each start can be handed over only once. With no start queued the
     * intent is null and the component lookup throws.
     */
    private <T extends Activity> T started(Activity from, Class<T> screen) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T page = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return page;
    }

    @Test
    public void someoneBlockedIsListedAndUnblocked() throws Exception {
        FriendsSetingActivity settings = friendSettings();
        assertEquals("小美", settings.binding.tvNick.getText().toString());
        tap(settings.binding.layoutBlock);
        // The block goes through only after the confirm button in the dialog that the block row
        // opens.
        tap(settings.clearDialog.findViewById(R.id.tv_queren));
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());
        // Stored ids are read through Number so the check holds whether the store kept them as
        // Integer or Long.
        assertEquals(her.id, ((Number) store.blacklist.get(0).get("blockedId")).longValue());

        BlacklistActivity list = Robolectric.buildActivity(BlacklistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlacklistActivity.class)).setup().get();
        settle();
        assertEquals(1, list.dataList.size());
        assertEquals("小美", list.dataList.get(0).getNick());
        RecyclerView rows = list.binding.recyclerView;
        // The row is created and bound by hand, so its remove button exists without a layout pass
        // of the list.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        tap(row.itemView.findViewById(R.id.tv_yichu));
        assertTrue(store.blacklist.isEmpty());
        assertEquals(0, list.dataList.size());
        assertEquals(View.GONE, list.binding.refreshLayout.getVisibility());
    }

    @Test
    public void aRemarkIsShownInTheSettingsAndWhenOpenedAgain() throws Exception {
        FriendsSetingActivity settings = friendSettings();
        tap(settings.binding.layoutRemark);
        SetingRemarkActivity remark = started(settings, SetingRemarkActivity.class);
        // The padding spaces check that the remark is trimmed before it is stored and shown.
        remark.binding.etRemark.setText(" 山友 ");
        tap(remark.saveButton);
        assertEquals("山友", store.remarks.get(0).get("remark"));
        assertEquals("山友", settings.binding.tvRemark.getText().toString());
        // A fresh profile and settings screen must read the remark back from the store, not from
        // the first screen's state.
        assertEquals("山友", friendSettings().binding.tvRemark.getText().toString());
    }

    /** Taken off the blacklist meanwhile (elsewhere): the row stays and the server's word is shown. */
    @Test
    public void unblockingSomeoneNoLongerBlockedKeepsTheRow() throws Exception {
        Map<String, Object> block = new LinkedHashMap<>();
        block.put("userId", me.id);
        block.put("blockedId", her.id);
        store.blacklist.add(block);
        BlacklistActivity list = Robolectric.buildActivity(BlacklistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlacklistActivity.class)).setup().get();
        settle();
        // Clearing the store after the list has loaded leaves one row on screen whose entry the
        // server no longer has.
        store.blacklist.clear();
        list.removeBlacklistEntry(0);
        settle();
        assertEquals("对方不在黑名单中", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.dataList.size());
    }

    @Test
    public void herPostsAreHiddenAndShownAgain() throws Exception {
        FriendsSetingActivity settings = friendSettings();
        tap(settings.binding.layoutNoLook);
        assertEquals(her.id, ((Number) store.noLook.get(0).get("otherId")).longValue());
        // noLookState is 1 after hiding and 2 after showing again. The second friendSettings()
        // call checks that 1 is loaded back from the store.
        assertEquals(1, settings.noLookState);
        assertEquals(1, friendSettings().noLookState);
        tap(settings.binding.layoutNoLook);
        assertTrue(store.noLook.isEmpty());
        assertEquals(2, settings.noLookState);
    }

    /** A VIP turns invisible to her; the settings show it when opened again. */
    @Test
    public void aVipTurnsInvisibleToHer() throws Exception {
        // The first cached user row in the local greenDAO table is marked VIP before the settings
        // screen is built, so the flag is in place when that screen loads.
        UserDataBeanDao rows = DatabaseHelper.getDaoSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao();
        UserDataBean row = rows.loadAll().get(0);
        row.setVip("1");
        rows.update(row);
        FriendsSetingActivity settings = friendSettings();
        tap(settings.binding.ivStealthSwitch);
        assertEquals(her.id, ((Number) store.stealth.get(0).get("otherId")).longValue());
        assertEquals(1, friendSettings().stealthState);
    }
}
