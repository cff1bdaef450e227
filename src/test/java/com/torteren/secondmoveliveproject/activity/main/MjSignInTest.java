/*
 * Checks the daily sign-in of MJMainActivity against the server for the user that LoggedInTest
 * logs in. The first test saves the preferences that registration would leave, signs in from the
 * page's sign button, checks the server's signDays and the dialog text, and then turns the sign-in
 * alert off, which the server records as signAlert "0". The second test signs in from the mine
 * tab's check-in entry and closes the reward dialog.
 */
package com.torteren.secondmoveliveproject.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mj.page.MJMainActivity;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.LoggedInTest;

/** The daily sign-in the MJ main page offers on the first visit after registration. */
@RunWith(RobolectricTestRunner.class)
public class MjSignInTest extends LoggedInTest {

    @Test
    public void theFirstVisitAfterRegistrationSignsInAndStoresIt() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Saving youthModeShow as "true" before the page opens keeps the page's start from
        // depending on that preference being missing.
        SharedPreferencesUtils.saveString(ctx, "youthModeShow", "true");
        // What the registration leaves for the main page.
        SharedPreferencesUtils.saveInt(ctx, "register_enter", 2);
        MJMainActivity main = Robolectric.buildActivity(MJMainActivity.class).setup().get();
        settle();
        assertEquals("签到", main.signButton.getText().toString());
        main.signButton.performClick();
        settle();
        // One sign-in counts as 1 day on the server, and the button text changes from 签到 to 已签到.
        assertEquals(1, me.profile.get("signDays"));
        assertEquals("已签到", main.signButton.getText().toString());
        assertEquals("连续签到1天成功", ((TextView) main.signInDialog.findViewById(R.id.tvSignSuccessDay)).getText().toString());
        // More than one dialog may be showing, so every shown dialog is searched and rlSwitch is
        // clicked wherever it exists.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.rlSwitch) != null) dialog.findViewById(R.id.rlSwitch).performClick();
        }
        settle();
        // The server stores the alert setting as the String "0", not as a number.
        assertEquals("0", me.profile.get("signAlert"));
    }

    @Test
    public void theMineTabsSignInShowsItsReward() throws Exception {
        MJMainActivity main = mjMineTab();
        tap(main.mineFragment.getView().findViewById(R.id.checkInEntry));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The mine tab's sign-in gives a 5-coin reward and also counts as 1 day.
        assertEquals("恭喜您获得5金币", ((TextView) dialog.findViewById(R.id.tv_title_sign)).getText().toString());
        assertEquals(1, me.profile.get("signDays"));
        tap(dialog.findViewById(R.id.ivClose));
        assertFalse(dialog.isShowing());
    }
}
