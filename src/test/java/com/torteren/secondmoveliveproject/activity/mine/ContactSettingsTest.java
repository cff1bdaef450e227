/*
 * Drives the contact settings screen in Robolectric and checks what the server store kept and what
 * other screens show afterwards. The first test logs in as her, turns contact hiding off, sets an
 * intimacy threshold through an input dialog and picks a zone-unlock gift from a bottom sheet. It
 * then logs in as me and opens her zone, where the contact row refuses a tap and names that
 * threshold. The second test walks the WeChat binding screen from an empty submit to a saved ID,
 * which a new contacts screen then shows.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torteren.secondmoveliveproject.activity.BindWechatActivity;
import com.torteren.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.torteren.secondmoveliveproject.activity.zone.ZbSMZoneActivity;
import com.torteren.secondmoveliveproject.view.SelectGiftBottomDialog;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.LoggedInTest;
import viewmodel.OtherUserViewModel;

/** The contact screen: who sees one's contact, the gift that unlocks one's zone, binding a WeChat ID. */
@RunWith(RobolectricTestRunner.class)
public class ContactSettingsTest extends LoggedInTest {
    /**
     * Builds the screen from an explicit Intent, runs setup() to the resumed state and settles
     * before returning, so callers read a screen that has finished starting.
     */
    private MobileShowConfigActivity contacts() throws InterruptedException {
        MobileShowConfigActivity page = Robolectric.buildActivity(MobileShowConfigActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MobileShowConfigActivity.class)).setup().get();
        settle();
        return page;
    }

    @Test
    public void herContactRulesHoldInHerZoneAndHerUnlockGiftIsKept() throws Exception {
        // The number is put in her profile before logInAs, so the contacts screen built afterwards
        // has a contact to hide or show.
        her.profile.put("mobileNum", "13900000001");
        logInAs(her);
        MobileShowConfigActivity contacts = contacts();
        // This one tap on the switch is what sets isLookMobile to 1 in the store, which is checked
        // further down.
        tap(contacts.binding.ivMobileSwitch);
        assertEquals("关闭隐藏成功", ShadowToast.getTextOfLatestToast());
        // The intimacy row opens a dialog; its etInput field and tvConfirm button are reached
        // through the latest dialog shown.
        tap(contacts.binding.layoutIntimacy);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("20");
        tap(input.findViewById(R.id.tvConfirm));
        // The value typed as text "20" comes back in two forms: as row text on the screen and as
        // the long 20 in the profile.
        assertEquals("20", contacts.binding.tvIntimacy.getText().toString());
        assertEquals(1L, her.profile.get("isLookMobile"));
        assertEquals(20L, her.profile.get("intimacyLook"));

        // The gift sheet is a fragment tagged "zoneUnlock". Its pager's first child is the gift
        // grid, and cell 0 is created and bound by hand so no layout pass is needed before tapping
        // its selection area and then the confirm button.
        tap(contacts.binding.ivGift);
        SelectGiftBottomDialog gifts = (SelectGiftBottomDialog) contacts.getSupportFragmentManager().findFragmentByTag("zoneUnlock");
        Dialog sheet = gifts.getDialog();
        RecyclerView grid = (RecyclerView) ((ViewPager) sheet.findViewById(R.id.giftPanelViewPager)).getChildAt(0);
        RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(cell, 0);
        tap(cell.itemView.findViewById(R.id.ll_giftXZLine));
        tap(sheet.findViewById(R.id.tvWantGift));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Both sides go through String.valueOf so the store's id and the profile value compare
        // equal whatever boxed type each holds; the kept gift is the store's first gift.
        assertEquals(String.valueOf(store.gifts.get(0).get("id")), String.valueOf(her.profile.get("unlockGiftId")));

        // In her zone, a man below the intimacy she asks for finds her contact locked.
        // Her info as the chat that opens the zone holds it.
        logInAs(me);
        OtherUserViewModel info = new OtherUserViewModel();
        info.loadAppUserInfo(String.valueOf(her.id));
        settle();
        ZbSMZoneActivity zone = Robolectric.buildActivity(ZbSMZoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), ZbSMZoneActivity.class)
                .putExtra("im_target_id", String.valueOf(her.id)).putExtra("other_info", info.getUserInfoResult().getValue().data)).setup().get();
        settle();
        View contact = zone.findViewById(R.id.layoutContact);
        // The contact row is visible to me. The lock shows only when the row is tapped, as a toast
        // carrying the threshold of 20 set above.
        assertEquals(View.VISIBLE, contact.getVisibility());
        tap(contact);
        assertEquals("需要亲密度达到20可解锁", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoundWeChatIdIsKeptAndShownAsTheContact() throws Exception {
        MobileShowConfigActivity contacts = contacts();
        // The bind row only starts an activity; the test builds BindWechatActivity from the
        // recorded Intent, so that screen gets the same extras.
        tap(contacts.binding.layoutBindWechat);
        Intent next = shadowOf(contacts).getNextStartedActivity();
        BindWechatActivity bind = Robolectric.buildActivity(BindWechatActivity.class, next).setup().get();
        // With the field empty, submit only shows the prompt toast. Once the field is filled,
        // submit saves the ID and finishes the screen.
        tap(bind.findViewById(R.id.btn_submit));
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.et_wechat)).setText("jie_2000");
        tap(bind.findViewById(R.id.btn_submit));
        assertTrue(bind.isFinishing());
        assertEquals("jie_2000", me.profile.get("wechatNum"));
        // A new contacts screen is built here, so the ID it shows is read back rather than left
        // over from the first instance.
        assertEquals("jie_2000", contacts().binding.tvContact.getText().toString());
    }
}
