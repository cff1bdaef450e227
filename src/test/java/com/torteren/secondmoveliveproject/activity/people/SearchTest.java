/*
 * Drives the search-and-filter screen as a logged-in user and checks three things: searching by a
 * user's code opens that user's profile, the chosen filter comes back as the activity result and
 * appears again when the screen reopens, and the filter narrows the home list once the main page
 * receives the result. open() builds the screen directly. pick, tapRow and pickAges20To28 work the
 * wheel dialog and the age popup by walking their view trees. names reads the home list by binding
 * each adapter row by hand. The second open in a test only passes if the first page stored the
 * filter somewhere outside itself.
 */
package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mj.page.MJMainActivity;
import com.mj.page.frag.HomeFragment;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.home.HomeSearchActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import picker.LoopView;
import testsupport.LoggedInTest;

/** The search and filter screen, reached from the MJ home tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends LoggedInTest {
    /**
     * Builds the screen with an explicit intent and runs it through setup, then settle() so its
     * loading has run before callers read the binding.
     */
    private HomeSearchActivity open() throws Exception {
        HomeSearchActivity page = Robolectric.buildActivity(HomeSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class)).setup().get();
        settle();
        return page;
    }

    @Test
    public void aUserFoundByIdOpensTheirProfile() throws Exception {
        // The preference is written before MJMainActivity is built so that its setup already finds
        // it.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "youthModeShow", "true");
        MJMainActivity main = Robolectric.buildActivity(MJMainActivity.class).setup().get();
        settle();
        // homeFragment exists only after setup and settle. The tap on home_search is expected to
        // start HomeSearchActivity, whose intent the next line pops off the shadow.
        tap(main.homeFragment.getView().findViewById(R.id.home_search));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeSearchActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the started intent but does not start the activity, so the search
        // screen is built from that intent and gets whatever extras the home tab put in.
        HomeSearchActivity page = Robolectric.buildActivity(HomeSearchActivity.class, next).setup().get();
        settle();
        // The search uses her usercode, while the profile intent must carry her id, not the code,
        // as the "userid" extra.
        page.binding.etSearch.setText(String.valueOf(her.profile.get("usercode")));
        tap(page.binding.tvSearch);
        // getNextStartedActivity removes the intent it returns, so each call yields the next one
        // started.
        Intent profile = shadowOf(page).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(String.valueOf(her.id), profile.getStringExtra("userid"));
    }

    /** A picker's wheel set to index, then its confirm button. */
    private void pick(View label, int index) throws Exception {
        // Tapping the label shows the picker dialog, which getLatestDialog then returns.
        tap(label);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.content);
        // The dialog content is expected to hold one container: child 0 is a header with the
        // confirm button at index 1, and child 1 is the LoopView wheel. A change to the picker
        // layout breaks these casts.
        ViewGroup box = (ViewGroup) root.getChildAt(0);
        ((LoopView) box.getChildAt(1)).setCurrentItem(index);
        // The wheel index is set directly without scrolling, and the confirm tap reads it from
        // there.
        tap(((ViewGroup) box.getChildAt(0)).getChildAt(1));
    }

    /** A row of a list in the age popup, clicked. */
    private static void tapRow(View popup, int listId, int position) throws Exception {
        RecyclerView list = popup.findViewById(listId);
        // Instead of laying the list out, a holder is created and bound for the position, so the
        // click listener set during binding sits on that holder's view. View type 0 is assumed for
        // every row.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        tap(row.itemView.findViewById(R.id.tv_sf_or_City));
    }

    /** Picks 20 to 28 years in the age popup. */
    private static void pickAges20To28(HomeSearchActivity page) throws Exception {
        tap(page.binding.tvAge);
        // The age picker is a PopupWindow, not a dialog, so its content comes from the application
        // shadow's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Left row 3 with right row 10 gives "20岁-28岁", as the next test asserts; right row 0
        // instead gives "20岁以上".
        tapRow(popup, R.id.recy_left_sheng, 3);
        tapRow(popup, R.id.recy_right_city, 10);
        // Nothing is applied to the label until tv_city_queding is tapped.
        tap(popup.findViewById(R.id.tv_city_queding));
    }

    @Test
    public void theFilterIsReturnedSavedAndShownAgain() throws Exception {
        HomeSearchActivity page = open();
        // The sex label starts as "女" without any pick, and the result later carries gender "2"
        // for it.
        assertEquals("女", page.binding.tvSex.getText().toString());
        pick(page.binding.tvEducation, 2);
        pick(page.binding.tvAuthStatus, 1);
        pickAges20To28(page);
        assertEquals("20岁-28岁", page.binding.tvAge.getText().toString());
        // tvComplete sets RESULT_OK with the filter as string extras. Education wheel index 2
        // comes back as "2" and auth index 1 as "1".
        tap(page.binding.tvComplete);
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("2", result.getStringExtra("gender"));
        assertEquals("2", result.getStringExtra("eduStatus"));
        assertEquals("1", result.getStringExtra("realAuthStatus"));
        assertEquals("20", result.getStringExtra("ageMin"));
        assertEquals("28", result.getStringExtra("ageMax"));

        // A fresh instance shows the same four labels, so tvComplete persisted the filter rather
        // than keeping it in the first instance.
        HomeSearchActivity again = open();
        assertEquals("女", again.binding.tvSex.getText().toString());
        assertEquals("本科及以上", again.binding.tvEducation.getText().toString());
        assertEquals("真人认证", again.binding.tvAuthStatus.getText().toString());
        assertEquals("20岁-28岁", again.binding.tvAge.getText().toString());
    }

    @Test
    public void anOpenEndedAgeHasNoUpperBoundAndTheResetClearsTheAuthFilter() throws Exception {
        HomeSearchActivity page = open();
        tap(page.binding.tvAge);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow(popup, R.id.recy_left_sheng, 3);
        // Right row 0 is the open-ended choice: the label reads "20岁以上" and ageMax returns as an
        // empty string, not null.
        tapRow(popup, R.id.recy_right_city, 0);
        tap(popup.findViewById(R.id.tv_city_queding));
        assertEquals("20岁以上", page.binding.tvAge.getText().toString());
        tap(page.binding.tvComplete);
        assertEquals("20", shadowOf(page).getResultIntent().getStringExtra("ageMin"));
        assertEquals("", shadowOf(page).getResultIntent().getStringExtra("ageMax"));

        HomeSearchActivity again = open();
        assertEquals("20岁以上", again.binding.tvAge.getText().toString());
        pick(again.binding.tvAuthStatus, 1);
        // tvReset sets a result of its own, and realAuthStatus is empty in it even though an auth
        // status was picked just before.
        tap(again.binding.tvReset);
        assertEquals("", shadowOf(again).getResultIntent().getStringExtra("realAuthStatus"));
    }

    /** The names the home list shows. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Unlike tapRow, each position is created with its own view type, so the home list may
            // mix row kinds. Binding off-screen means every item is read, not only the rows a
            // layout would show.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            names.add(((TextView) row.itemView.findViewById(R.id.tv_name_fj)).getText().toString());
        }
        return names;
    }

    @Test
    public void theFilterSetOnTheSearchScreenNarrowsTheHomeList() throws Exception {
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "youthModeShow", "true");
        // Birthdays are set relative to today, so she is 25 and the added user 40 whenever the
        // test runs.
        her.profile.put("birthday", LocalDate.now().minusYears(25).toString());
        user("13900000002", "小丽", 2).profile.put("birthday", LocalDate.now().minusYears(40).toString());
        MJMainActivity main = Robolectric.buildActivity(MJMainActivity.class).setup().get();
        settle();
        // The list view is fetched once and read again after the filter; names() rebinds from
        // whatever data the adapter then holds.
        RecyclerView list = ((HomeFragment) main.homeFragment).nearbyFragment.getView().findViewById(R.id.recy_viewFans);
        assertTrue(names(list).containsAll(List.of("小美", "小丽")));
        tap(main.homeFragment.getView().findViewById(R.id.home_search));
        // The for-result form keeps the request intent, which is needed later to hand the result
        // back.
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        HomeSearchActivity page = Robolectric.buildActivity(HomeSearchActivity.class, next.intent).setup().get();
        settle();
        pick(page.binding.tvAuthStatus, 0);
        pickAges20To28(page);
        tap(page.binding.tvComplete);
        // The search page's result code and intent are delivered to the main page by hand, because
        // separately built activities are not connected by Robolectric.
        shadowOf(main).receiveResult(next.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        settle();
        // 20 to 28 years: 小美 (25) stays, 小丽 (40) goes.
        assertTrue(names(list).contains("小美"));
        assertFalse(names(list).contains("小丽"));
    }
}
