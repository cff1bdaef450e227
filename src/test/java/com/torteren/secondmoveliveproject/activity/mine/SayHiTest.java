/*
 * Checks two things a woman sets from the mine tab. Her say-hi text is kept in her profile, leads
 * on first save to the greetings page, and is shown again when the screen reopens. Her greetings
 * are not stored until an exchange picture is picked, and are then shown as under review. Both
 * tests log in as her first, and each screen is built from the Intent the previous one started.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.mj.page.MJMainActivity;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.activity.SetSayHiActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import testsupport.LoggedInTest;

/** A woman's say-hi text and auto-match greetings, set from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SayHiTest extends LoggedInTest {
    @Test
    public void aSayHiTextIsStoredAndTheFirstTimeLeadsToTheGreetings() throws Exception {
        logInAs(her);
        MJMainActivity main = mjMineTab();
        tap(main.mineFragment.getView().findViewById(R.id.sayHiLayout));
        SetSayHiActivity sayHi = Robolectric.buildActivity(SetSayHiActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) sayHi.findViewById(R.id.content_edit)).setText("你好，很高兴认识你");
        tap(sayHi.findViewById(R.id.tvCommit));
        assertEquals("你好，很高兴认识你", her.profile.get("sayhellotxt"));
        // The first save opens the greetings page next.
        assertEquals(GreetingActivity.class.getName(), shadowOf(sayHi).getNextStartedActivity().getComponent().getClassName());
        mjMineTab();
        // The reopened screen is built with no extras and still shows the stored text.
        SetSayHiActivity again = Robolectric.buildActivity(SetSayHiActivity.class).setup().get();
        assertEquals("你好，很高兴认识你", ((EditText) again.findViewById(R.id.content_edit)).getText().toString());
    }

    @Test
    public void greetingsNeedTheExchangePictureAndGoIntoReview() throws Exception {
        logInAs(her);
        MJMainActivity main = mjMineTab();
        tap(main.mineFragment.getView().findViewById(R.id.greetingLayout));
        GreetingActivity page = Robolectric.buildActivity(GreetingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        // Before anything is saved, the status row reads as not yet verified.
        assertEquals("未认证", page.binding.tvAuditStatus.getText().toString());
        RecyclerView rows = page.binding.recyclerView;
        // Laying out at 1080 by 1920 attaches the first greeting row as child 0, so its text can
        // be tapped.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        tap(rows.getChildAt(0).findViewById(R.id.tvText));
        // Tapping a greeting's text opens an AlertDialog whose view is an EditText; the positive
        // button applies the edit.
        AlertDialog input = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(input).getView()).setText("在吗？");
        tap(input.getButton(DialogInterface.BUTTON_POSITIVE));
        // Saving without an exchange picture stores nothing for her.
        tap(page.binding.tvSave);
        assertNull(store.sayHi.get(String.valueOf(her.id)));

        // The picture is supplied by calling the selector's result listener with a 64 by 64 JPEG
        // written to app files.
        tap(page.binding.ivExchangeImage);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.jpg");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getPath()));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        settle();
        tap(page.binding.tvSave);
        // In the store the edited greeting is entry 1 of 2, while the reopened page lists it first
        // in its adapter.
        List<?> saved = (List<?>) store.sayHi.get(String.valueOf(her.id)).get("list");
        assertEquals(2, saved.size());
        assertEquals("在吗？", ((Map<?, ?>) saved.get(1)).get("content"));
        // After the save, isHaveSayHello in her profile is 1.
        assertEquals(1L, her.profile.get("isHaveSayHello"));

        GreetingActivity again = Robolectric.buildActivity(GreetingActivity.class).setup().get();
        settle();
        // A new page reads the saved greetings back with the status showing review in progress.
        assertEquals("审核中", again.binding.tvAuditStatus.getText().toString());
        assertEquals("在吗？", again.adapter.items.get(0).content);
    }
}
