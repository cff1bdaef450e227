/*
 * Checks a speed-match room from both sides: her view model opens a room, my match list shows it
 * and a tap joins it, then she disbands it. Her actions go through a MatchListViewModel built
 * directly in the test, with results read from its LiveData after settle. My side is the real list
 * activity. The store's rooms list confirms both the join and the removal.
 */
package com.torteren.secondmoveliveproject.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.SingleRoomActivity;
import com.torteren.secondmoveliveproject.activity.ImMatchListActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import state.AppState;
import testsupport.LoggedInTest;
import viewmodel.MatchListViewModel;

/** Speed-match rooms: one she opens is listed, taken by a tap, and closed. */
@RunWith(RobolectricTestRunner.class)
public class MatchRoomTest extends LoggedInTest {

    @Test
    public void aRoomSheOpensIsListedJoinedAndDisbanded() throws Exception {
        her.profile.put("videoPrice", "30");
        MatchListViewModel hers = new MatchListViewModel();
        hers.createRoom((int) her.id, (int) her.id);
        settle();
        // The room id is read from the create result once settle has let the server reply in.
        int roomId = hers.getCreateRoomResult().getValue().data.roomId;
        ImMatchListActivity page = Robolectric.buildActivity(ImMatchListActivity.class).setup().get();
        settle();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        // Measure and layout create the list's rows so the first row's match button can be tapped.
        rows.layout(0, 0, 1080, 1920);
        assertEquals(1, rows.getAdapter().getItemCount());
        tap(rows.getChildAt(0).findViewById(R.id.btnMatch));
        Map<String, Object> room = store.rooms.get(0);
        // joinedBy is compared through Number because the stored value's boxed type is not fixed
        // here.
        assertEquals(me.id, ((Number) room.get("joinedBy")).longValue());
        // Joining records the room id in AppState and starts SingleRoomActivity.
        assertEquals(roomId, AppState.getInstance().roomId);
        assertEquals(SingleRoomActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        hers.disbandRoom(String.valueOf(roomId));
        settle();
        assertTrue(store.rooms.isEmpty());
        // After the disband the room list is empty and the result code is 0.
        assertEquals(0, hers.getDisbandResult().getValue().code);
    }
}
