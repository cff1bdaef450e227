/*
 * Checks the tag editor end to end. It loads tag groups, taps in two grids mark tags, and the
 * right button stores the picks in the user's profile and returns them as the result. A reopened
 * editor then shows the same picks selected. open builds the editor and settles; tapTag binds one
 * grid cell directly and taps its label.
 */
package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.activity.EditlAbelActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.LoggedInTest;

/** Picking one's tags (EditlAbelActivity) out of the server's tag groups. */
@RunWith(RobolectricTestRunner.class)
public class TagsTest extends LoggedInTest {
    private EditlAbelActivity open() throws Exception {
        EditlAbelActivity page = Robolectric.buildActivity(EditlAbelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditlAbelActivity.class)).setup().get();
        settle();
        return page;
    }

    private static void tapTag(RecyclerView grid, int position) throws Exception {
        // As in the search tests, the cell is created with view type 0 and bound for the position,
        // so its click listener is live without a layout pass.
        RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(cell, position);
        tap(cell.itemView.findViewById(R.id.tv_biaoqian));
    }

    @Test
    public void pickedTagsAreStoredReturnedAndShownPicked() throws Exception {
        EditlAbelActivity page = open();
        // The first group holds six tags in the test data.
        assertEquals(6, page.gexingList.size());
        tapTag(page.binding.gexingRecyclerView, 2);
        tapTag(page.binding.aihaoRecyclerView, 2);
        // Each tap adds one to the count label, so one tag from each of two groups reads "2".
        assertEquals("2", page.binding.selectedCountText.getText().toString());
        tap(page.rightTextView);
        // Position 2 of the first group is id 3 "幽默" and position 2 of the second is id 103 "电影".
        // The profile joins ids and names with commas and no trailing one, while the "Result"
        // extra puts a comma after every name.
        assertEquals("3,103", me.profile.get("biaoqian"));
        assertEquals("幽默,电影", me.profile.get("biaoqianname"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("幽默,电影,", shadowOf(page).getResultIntent().getStringExtra("Result"));

        EditlAbelActivity again = open();
        // selectedCount and the isselect flag on a fresh instance can only come from the stored
        // profile.
        assertEquals(2, again.selectedCount);
        assertEquals(1, again.gexingList.get(2).getIsselect());
    }
}
