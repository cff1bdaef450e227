/*
 * Follows one greeting text from the edit screen to the store, into the selected group and the
 * local cache. From there it goes out as an IM message to her when the nearby list's hi button is
 * tapped, and at the end it is deleted. The editor activity is driven by hand: its start intent is
 * taken from the edit page, and its result is handed back with receiveResult. The edit page's
 * controller is paused and stopped while the nearby list is used, then started and resumed so its
 * rows take the delete tap.
 */
package com.torteren.secondmoveliveproject.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity;
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyTextEditActivity;
import com.torteren.secondmoveliveproject.fragment.NearbyFragment;
import com.torteren.secondmoveliveproject.utils.helper.LocalCacheHelper;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import testsupport.LoggedInTest;

/** One-key greetings: entries written on the edit screen, one picked for the combo the nearby list's greeting button sends. */
@RunWith(RobolectricTestRunner.class)
public class GreetingTest extends LoggedInTest {

    @Test
    public void aWrittenGreetingIsPickedIntoTheComboSentToSomeoneNearbyAndDeleted() throws Exception {
        ActivityController<OneKeyHiEditActivity> controller = Robolectric.buildActivity(OneKeyHiEditActivity.class).setup();
        OneKeyHiEditActivity page = controller.get();
        settle();
        tap(page.findViewById(R.id.tv_add));
        Intent write = shadowOf(page).getNextStartedActivity();
        OneKeyTextEditActivity editor = Robolectric.buildActivity(OneKeyTextEditActivity.class, write).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("你好呀，交个朋友吧");
        tap(editor.findViewById(R.id.tv_save));
        // Hands the editor's result back to the edit page as if it had returned with RESULT_OK.
        shadowOf(page).receiveResult(write, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        settle();
        assertEquals("你好呀，交个朋友吧", store.greetings.get(0).get("content"));
        RecyclerView rows = page.findViewById(R.id.rv_text);
        // The RecyclerView creates child views only once it has been measured and laid out;
        // without these calls getChildAt(0) would find no row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(1, rows.getAdapter().getItemCount());
        tap(rows.getChildAt(0).findViewById(R.id.ll_select));
        // Tapping the row's select marks the greeting selected with isSelect 1, and the first
        // group's ids become exactly that greeting's id.
        assertEquals(1L, store.greetings.get(0).get("isSelect"));
        assertEquals(List.of(store.greetings.get(0).get("id")), store.greetingGroups.get(0).get("ids"));
        // The cache check below expects the group to be written once the page has paused and
        // stopped.
        controller.pause().stop();
        settle();
        // Looks for the group's id as the JSON fragment "id":"<group id>" in the cached string.
        assertTrue(LocalCacheHelper.getOneKeyHiGroupJson().contains("\"id\":\"" + store.greetingGroups.get(0).get("id") + "\""));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NearbyFragment nearby = new NearbyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, nearby).commitNow();
        settle();
        RecyclerView people = nearby.getView().findViewById(R.id.recycler_view);
        // The nearby list needs the same measure and layout before its first row's hi button
        // exists.
        people.measure(0, 0);
        people.layout(0, 0, 1080, 1920);
        tap(people.getChildAt(0).findViewById(R.id.tvHi));
        // The beckoned list holds only her id after one tap.
        assertEquals(List.of(her.id), me.profile.get("beckoned"));
        // The greeting message is the newest entry in the IM message list, addressed to her id and
        // carrying the selected text.
        Map<String, Object> hi = store.imMessages.get(store.imMessages.size() - 1);
        assertEquals(String.valueOf(her.id), hi.get("userID"));
        assertEquals("你好呀，交个朋友吧", hi.get("text"));
        // The edit page is brought back to resumed before its row is tapped again.
        controller.start().resume();
        tap(rows.getChildAt(0).findViewById(R.id.iv_del));
        assertTrue(store.greetings.isEmpty());
        // Deleting the greeting empties its group's ids but leaves the group in place.
        assertEquals(List.of(), store.greetingGroups.get(0).get("ids"));
    }
}
