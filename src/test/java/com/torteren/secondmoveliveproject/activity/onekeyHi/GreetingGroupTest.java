/*
 * Seeds greetings for the logged-in user and builds a combo through the three-step set screen: one
 * text, one voice and one image greeting. It then checks the stored greeting ids and the listed
 * combo. A second case marks a stored combo in edit mode and deletes it. Rows are reached by
 * laying out the RecyclerView so its holders exist.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import testsupport.LoggedInTest;

/** Greeting combos: built in three steps from the user's greetings, listed, deleted. */
@RunWith(RobolectricTestRunner.class)
public class GreetingGroupTest extends LoggedInTest {

    /**
     * Adds a greeting owned by `me` to the store, of kind 1, 2 or 3 (text, voice, image, judging
     * by the content used). Only kind 2 gets a `voiceSize` of 6; the others get 0. It also records
     * the id as `lastGreetingId`.
     */
    private void greeting(long id, long kind, String content) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", id);
        e.put("userId", me.id);
        e.put("oneChatType", kind);
        e.put("content", content);
        e.put("voiceSize", kind == 2 ? 6L : 0L);
        e.put("state", 1L);
        e.put("isSelect", 0L);
        store.greetings.add(e);
        store.lastGreetingId = id;
    }

    private static View row(View screen, int list, int position) {
        RecyclerView rows = screen.findViewById(list);
        // `findViewHolderForAdapterPosition` returns null for rows that were never laid out, so
        // the list is measured and laid out at 1000×3000 first.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aComboBuiltFromOneGreetingOfEachKindIsStoredAndListed() throws Exception {
        // Two texts make position 1 of the text list meaningful: picking it chooses id 2, "在吗".
        greeting(1, 1, "你好呀");
        greeting(2, 1, "在吗");
        greeting(3, 2, "voice.mp3");
        greeting(4, 3, "pic.png");
        ActivityController<OneKeyHiGroupActivity> groups = Robolectric.buildActivity(OneKeyHiGroupActivity.class).setup();
        settle();
        View list = groups.get().findViewById(R.id.recycler_view);
        // With no combos stored, the empty view shows.
        assertEquals(View.VISIBLE, groups.get().findViewById(R.id.empty_view).getVisibility());
        tap(groups.get().findViewById(R.id.action_button));
        Intent next = shadowOf(groups.get()).getNextStartedActivity();
        OneKeyHiGroupSetActivity steps = Robolectric.buildActivity(OneKeyHiGroupSetActivity.class, next).setup().get();
        settle();
        View screen = steps.getWindow().getDecorView();
        tap(steps.findViewById(R.id.btn_next));
        assertEquals(View.VISIBLE, steps.findViewById(R.id.rv_text).getVisibility());
        // Text and voice rows are chosen through their `ll_select` view; the image row below is
        // tapped as a whole.
        tap(row(screen, R.id.rv_text, 1).findViewById(R.id.ll_select));
        tap(steps.findViewById(R.id.btn_next));
        tap(row(screen, R.id.rv_voice, 0).findViewById(R.id.ll_select));
        tap(steps.findViewById(R.id.btn_next));
        // On the last step the next button's label changes to "完成".
        assertEquals("完成", ((TextView) steps.findViewById(R.id.btn_next)).getText().toString());
        tap(row(screen, R.id.rv_image, 0));
        tap(steps.findViewById(R.id.btn_next));
        assertTrue(steps.isFinishing());
        assertEquals(1, store.greetingGroups.size());
        // The ids are stored in step order (text, voice, image): 2, 3, 4.
        assertEquals(Arrays.asList(2L, 3L, 4L), store.greetingGroups.get(0).get("ids"));
        // Pausing and resuming reloads the list. `list` still refers to the same view, which must
        // now be visible.
        groups.pause().resume();
        settle();
        assertEquals(View.VISIBLE, list.getVisibility());
        View combo = row(groups.get().getWindow().getDecorView(), R.id.recycler_view, 0);
        assertEquals("在吗", ((TextView) combo.findViewById(R.id.tv_text)).getText().toString());
        // The voice label comes from the greeting's `voiceSize` of 6.
        assertEquals("语音 6\"", ((TextView) combo.findViewById(R.id.tv_voice)).getText().toString());
    }

    @Test
    public void aComboMarkedInEditModeIsDeleted() throws Exception {
        greeting(1, 1, "你好呀");
        Map<String, Object> combo = new LinkedHashMap<>();
        combo.put("id", 9L);
        combo.put("userId", me.id);
        combo.put("ids", new java.util.ArrayList<>(List.of(1L)));
        store.greetingGroups.add(combo);
        OneKeyHiGroupActivity groups = Robolectric.buildActivity(OneKeyHiGroupActivity.class).setup().get();
        settle();
        TextView action = groups.findViewById(R.id.action_button);
        // Edit mode disables the action button until a combo is marked.
        tap(groups.findViewById(R.id.edit_button));
        assertFalse(action.isEnabled());
        tap(row(groups.getWindow().getDecorView(), R.id.recycler_view, 0));
        assertTrue(action.isEnabled());
        tap(action);
        assertTrue(store.greetingGroups.isEmpty());
        assertEquals(View.VISIBLE, groups.findViewById(R.id.empty_view).getVisibility());
    }
}
