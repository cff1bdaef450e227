/*
 * Drives the settings screens reached from the mine tab and checks two things for each tap: what
 * the screen shows, and what lands in the logged-in user's profile or the shared store. A screen
 * is reached in one of two ways. `open` builds it fresh. `next` takes the intent the previous
 * screen started, checks its target class and builds that activity from it, so a test walks the
 * same chain a user would. Both helpers call `settle` after setup so pending work finishes before
 * anything is asserted. A switch's state is read from the resource id its drawable was created
 * from, through `icon`.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mj.page.MJMainActivity;
import com.mj.page.act.MJSettingActivity;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.login.AmendPassWordActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.AuthRuleActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeConfirmPasswordActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeOpenActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeSetPasswordActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeVerifyPasswordActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import picker.LoopView;
import testsupport.LoggedInTest;

/** The settings reached from the mine tab, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends LoggedInTest {
    /**
     * Returns the drawable resource id Robolectric recorded at inflation, so switch state is
     * compared against `R.drawable` ids rather than pixels. It only works when the ImageView's
     * drawable came from a resource.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private <T extends android.app.Activity> T open(Class<T> screen) throws InterruptedException {
        // `setup()` runs create, start and resume, so the screen is fully shown before `settle`
        // lets its startup requests finish.
        T page = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        settle();
        return page;
    }

    private <T extends android.app.Activity> T next(android.app.Activity from, Class<T> screen) throws InterruptedException {
        // `getNextStartedActivity` removes the intent from the queue it reads. A second call for
        // the same start returns null, and `getComponent()` then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the target before building it, so a wrong navigation fails here and names both
        // classes.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return page;
    }

    @Test
    public void giftReceivingTurnedOffFromTheMineTabStaysOff() throws Exception {
        // The flag is stored before the main activity is built, so anything that reads preferences
        // during setup already sees it.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "youthModeShow", "true");
        ActivityController<MJMainActivity> main = Robolectric.buildActivity(MJMainActivity.class).setup();
        settle();
        main.get().showMineTab();
        settle();
        tap(main.get().mineFragment.getView().findViewById(R.id.settingsEntry));
        MJSettingActivity settings = next(main.get(), MJSettingActivity.class);
        // The gift switch starts open. One tap must both write `giftfunction` 2 (a Long) into the
        // profile and flip the icon to closed.
        assertEquals(R.drawable.mine_switch_open, icon(settings.giftSwitchImage));
        tap(settings.findViewById(R.id.ll_gift_setting));
        assertEquals(2L, me.profile.get("giftfunction"));
        assertEquals(R.drawable.mine_switch_close, icon(settings.giftSwitchImage));
        // Finishing settings and pausing then resuming main mimics coming back. The freshly opened
        // settings screen must still show closed, so the state comes back from the profile and not
        // from the old instance.
        settings.finish();
        main.pause().resume();
        settle();
        assertEquals(R.drawable.mine_switch_close, icon(open(MJSettingActivity.class).giftSwitchImage));
    }

    @Test
    public void theVersionRowOffersTheNewerVersionTheServerHolds() throws Exception {
        // These are the server's app version record fields. Tapping the version row must open the
        // update dialog showing this content text in `tv_versionsss`.
        store.appVersion.put("verint", 43L);
        store.appVersion.put("content", "修复已知问题");
        MJSettingActivity settings = open(MJSettingActivity.class);
        tap(settings.findViewById(R.id.ll_appVersionUpdata));
        assertTrue(settings.versionUpdateDialog.isShowing());
        assertEquals("修复已知问题", ((android.widget.TextView) settings.versionUpdateDialog.findViewById(R.id.tv_versionsss)).getText().toString());
    }

    @Test
    public void privacySwitchesAreStoredAndReadBack() throws Exception {
        MJSettingActivity settings = open(MJSettingActivity.class);
        // The anonymous row stores 1 as a Long and shows the open icon.
        tap(settings.findViewById(R.id.ll_anonymous));
        assertEquals(1L, me.profile.get("anonymous"));
        assertEquals(R.drawable.mine_switch_open, icon(settings.anonymousSwitchImage));
        // Stealth is stored as a Long but `hiddenGuardMe` as the String "1". `assertEquals` on
        // Objects treats 1L and "1" as unequal, so the expected types matter.
        PrivateSettingActivity privacy = open(PrivateSettingActivity.class);
        tap(privacy.binding.ivStealth);
        tap(privacy.binding.ivHiddenGuardMe);
        assertEquals(1L, me.profile.get("isStealth"));
        assertEquals("1", me.profile.get("hiddenGuardMe"));
        // A new instance has to rebuild all three switch icons from the stored profile values.
        privacy = open(PrivateSettingActivity.class);
        assertEquals(R.drawable.mine_switch_close, icon(privacy.binding.ivStealth));
        assertEquals(R.drawable.mine_switch_open, icon(privacy.binding.ivHiddenGuardMe));
        assertEquals(R.drawable.mine_switch_close, icon(privacy.binding.ivHiddenRank));
    }

    @Test
    public void theCustomerServiceRowOpensTheServersPage() throws Exception {
        MJSettingActivity settings = open(MJSettingActivity.class);
        tap(settings.findViewById(R.id.ll_customer_service));
        WebViewActivity web = next(settings, WebViewActivity.class);
        // The page URL the WebView last loaded is fetched with plain `java.net` and checked for
        // the expected text, so the row must point at a page the server actually serves.
        String url = shadowOf(web.webView).getLastLoadedUrl();
        String html = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html.contains("在线客服"));
    }

    @Test
    public void aPaidChatPricePickedIsStoredAndShown() throws Exception {
        ChargeSettingsActivity prices = open(ChargeSettingsActivity.class);
        // No price has been chosen yet, so the row shows its default label.
        assertEquals("免费", prices.binding.tvMessagePriceSet.getText().toString());
        tap(prices.binding.tvMessagePriceSet);
        // The picker's content root holds a sheet. The sheet's child 1 is the LoopView and child 0
        // is a header whose child 1 is the confirm button. Any layout change to the picker breaks
        // these indexes.
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) picker.findViewById(android.R.id.content);
        ViewGroup sheet = (ViewGroup) root.getChildAt(0);
        ((LoopView) sheet.getChildAt(1)).setCurrentItem(1);
        tap(((ViewGroup) sheet.getChildAt(0)).getChildAt(1));
        // Item index 1 of the picker is expected to map to price "5", stored as a String and shown
        // as "5钻石/条".
        assertEquals("5", me.profile.get("messagePrice"));
        assertEquals("5钻石/条", prices.binding.tvMessagePriceSet.getText().toString());
        // The video switch starts on, so one tap stores `videoStatus` 0L and shows the closed
        // icon.
        tap(prices.binding.ivSwitchVideo);
        assertEquals(0L, me.profile.get("videoStatus"));
        assertEquals(R.drawable.mine_switch_close, icon(prices.binding.ivSwitchVideo));
    }

    @Test
    public void aPriceTappedBeforeThePricesHaveComeIsIgnored() throws Exception {
        ChargeSettingsActivity prices = Robolectric.buildActivity(ChargeSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChargeSettingsActivity.class)).setup().get();
        // The click happens before `settle`, while the price data has not arrived yet. The test
        // only needs this click not to throw.
        prices.binding.tvMessagePriceSet.performClick();
        settle();
        tap(prices.binding.tvMessagePriceSet);
        // Once the data has settled, the same row opens the picker normally.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(android.R.id.content) != null);
    }

    @Test
    public void signingOutLeavesForTheLoginScreen() throws Exception {
        MJSettingActivity settings = open(MJSettingActivity.class);
        tap(settings.findViewById(R.id.ll_sign_out));
        // The sign-out confirmation is an AlertDialog, and its positive button confirms.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(settings.isFinishing());
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrittenOffAccountIsGoneAndTheLoginScreenOpens() throws Exception {
        MJSettingActivity settings = open(MJSettingActivity.class);
        tap(settings.findViewById(R.id.ll_write_off));
        // The write-off confirm button is `tvConfirm` in the latest dialog. The store must then
        // hold no user with this id.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertNull(store.findUserById(me.id));
        assertTrue(settings.isFinishing());
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void youthModeOpensWithAPasswordAndClosesOnlyWithIt() throws Exception {
        MJSettingActivity settings = open(MJSettingActivity.class);
        tap(settings.findViewById(R.id.ll_youth_mode));
        YouthModeOpenActivity intro = next(settings, YouthModeOpenActivity.class);
        tap(intro.binding.tvOpenOrClose);
        YouthModeSetPasswordActivity set = next(intro, YouthModeSetPasswordActivity.class);
        // Typing six digits is enough to move on to the confirm screen; no button is tapped.
        set.binding.passwordInput.setText("123456");
        YouthModeConfirmPasswordActivity confirm = next(set, YouthModeConfirmPasswordActivity.class);
        // A mismatched second entry shows `tvError` and must not turn the mode on.
        confirm.binding.passwordInput.setText("123457");
        assertEquals(View.VISIBLE, confirm.binding.tvError.getVisibility());
        confirm.binding.passwordInput.setText("123456");
        settle();
        // Only the matching entry writes `youngMode` "1" (a String) to the profile.
        assertEquals("1", me.profile.get("youngMode"));
        YouthModeActivity on = next(confirm, YouthModeActivity.class);
        tap(on.binding.tvOpenOrClose);
        YouthModeVerifyPasswordActivity verify = next(on, YouthModeVerifyPasswordActivity.class);
        // A wrong password leaves the mode on and shows the "密码错误" toast. The right one sets "0"
        // and finishes the verify screen.
        verify.binding.passwordInput.setText("654321");
        settle();
        assertEquals("1", me.profile.get("youngMode"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        verify.binding.passwordInput.setText("123456");
        settle();
        assertEquals("0", me.profile.get("youngMode"));
        assertTrue(verify.isFinishing());
    }

    @Test
    public void feedbackSentFromHelpIsStored() throws Exception {
        HelpFeedBackActivity help = open(HelpFeedBackActivity.class);
        // The help screen lists exactly two items.
        assertEquals(2, ((RecyclerView) help.findViewById(R.id.rvHelp)).getAdapter().getItemCount());
        tap(help.findViewById(R.id.tvFeedback));
        IdeaFeedBackActivity feedback = next(help, IdeaFeedBackActivity.class);
        // The feedback text is stored under `neirong`, together with the sender's `userId`.
        feedback.binding.etContent.setText("希望增加夜间模式");
        tap(feedback.binding.tvSubmit);
        assertEquals(1, store.feedback.size());
        assertEquals("希望增加夜间模式", store.feedback.get(0).get("neirong"));
        assertEquals(me.id, store.feedback.get(0).get("userId"));
        assertTrue(feedback.isFinishing());
    }

    private static String text(android.app.Activity page, int id) {
        // Trimmed, so padding in a layout's text does not affect the comparisons.
        return ((TextView) page.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void accountSafetyLeadsOnToChangingThePassword() throws Exception {
        MJSettingActivity settings = open(MJSettingActivity.class);
        tap(settings.findViewById(R.id.ll_account_safety));
        AccountSafetyActivity safety = next(settings, AccountSafetyActivity.class);
        assertEquals("账户与安全", text(safety, R.id.tv_title));
        // The password row's label is its first child view.
        assertEquals("修改密码", ((TextView) ((ViewGroup) safety.findViewById(R.id.ll_amend_password)).getChildAt(0)).getText().toString());
        tap(safety.findViewById(R.id.ll_amend_password));
        // The result is unused; `next` already asserts that the password screen was started.
        next(safety, AmendPassWordActivity.class);
    }

    @Test
    public void theAgreementsAndHelpShowTheirText() throws Exception {
        MJMainActivity main = mjMineTab();
        tap(main.mineFragment.getView().findViewById(R.id.agreementEntry));
        AgreementSetActivity agreements = next(main, AgreementSetActivity.class);
        tap(agreements.binding.tvUserAgreement);
        assertEquals("注册或登录即表示您同意遵守本用户协议。", text(next(agreements, AgreementYSActivity.class), R.id.tv_content));
        HelpFeedBackActivity help = open(HelpFeedBackActivity.class);
        tap(help.findViewById(R.id.iv1));
        RecyclerView questions = next(help, HelpListActivity.class).findViewById(R.id.rvHelp);
        // Without a measure and layout the RecyclerView creates no child views, and
        // `getChildAt(0)` would be null.
        questions.measure(0, 0);
        questions.layout(0, 0, 1000, 5000);
        assertEquals("钻石有什么用？", ((TextView) questions.getChildAt(0).findViewById(R.id.tv_helpItem)).getText().toString());
        // `next(help, ...)` reads from the same help instance; the intent from the `iv1` tap was
        // already consumed above.
        tap(help.findViewById(R.id.ivBanner));
        assertEquals("文明公约：尊重他人，友善交流。", text(next(help, RulesActivity.class), R.id.tvContent));
    }

    @Test
    public void theRulePagesShowTheirText() throws Exception {
        // Each of the three rule links opens a page whose text comes back from the server and is
        // checked after trimming.
        AboutUsActivity about = open(AboutUsActivity.class);
        tap(about.findViewById(R.id.llRule));
        assertEquals("请文明交友，禁止发布违法、低俗或骚扰信息。", text(next(about, LiveRuleActivity.class), R.id.tvRule));
        InviteActivity invite = open(InviteActivity.class);
        tap(invite.findViewById(R.id.tvRule));
        assertEquals("邀请好友注册并充值，可获得奖励。", text(next(invite, InviteRuleActivity.class), R.id.tvContent));
        MyAuthenticationActivity centre = open(MyAuthenticationActivity.class);
        tap(centre.findViewById(R.id.ruleView));
        assertEquals("认证资料仅用于审核，审核通过后显示认证标识。", text(next(centre, AuthRuleActivity.class), R.id.tv_content));
    }
}
