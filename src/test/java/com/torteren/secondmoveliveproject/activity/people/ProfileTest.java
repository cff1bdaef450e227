/*
 * Opens another user's profile on both PersonalDetailsActivity and MJPersonalDetailsActivity, plus
 * my own profile, and checks them against the user records in the shared test store. The @Before
 * step gives her an avatar and a voice signature before every test, so each page has a banner
 * image and a voice layout to show. Follow taps are checked against the store's follow list and
 * against the fan and follow counts in both profiles. The chat, call and share buttons only need
 * to start the chat screen or show a popup.
 */
package com.torteren.secondmoveliveproject.activity.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mj.page.act.MJPersonalDetailsActivity;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.UserInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import viewmodel.OtherUserViewModel;
import testsupport.LoggedInTest;

/** The profile pages of another user and of oneself, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends LoggedInTest {
    /**
     * Runs before each test. The voice entry holds its url, a status of "2" and the length in
     * seconds, which the page renders as "8s".
     */
    @Before
    public void herPictureAndVoice() {
        her.profile.put("pic", "avatar/xiaomei.png");
        Map<String, Object> voice = new LinkedHashMap<>();
        voice.put("voiceUrl", "voice/xiaomei.mp3");
        voice.put("status", "2");
        voice.put("seconds", "8");
        her.profile.put("signatureDto", voice);
    }

    /**
     * True only if the store holds a follow from me to her. Ids go through Number so Integer and
     * Long values compare alike.
     */
    private boolean iFollowHer() {
        return store.follows.stream().anyMatch(f -> ((Number) f.get("userId")).longValue() == me.id
                && ((Number) f.get("followId")).longValue() == her.id);
    }

    @Test
    public void aProfileShowsTheStoredUserAndAFollowIsStoredAndTakenBack() throws Exception {
        PersonalDetailsActivity page = Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup().get();
        settle();
        assertEquals("小美", page.binding.headText.getText().toString());
        assertEquals("爱爬山", page.binding.signatureText.getText().toString());
        assertEquals("ID: " + her.id, page.binding.accountIdText.getText().toString());
        assertEquals(Arrays.asList("avatar/xiaomei.png"), page.bannerImages);
        assertEquals(View.VISIBLE, page.binding.voiceSignLayout.getVisibility());
        assertEquals("8s", page.binding.timeLengthText.getText().toString());
        assertEquals("关注TA", page.binding.followButton.getText().toString());
        tap(page.binding.followButton);
        assertTrue(iFollowHer());
        // One follow raises her fans count and my follow count to 1, and unfollowing takes her
        // fans count back to 0.
        assertEquals(1L, her.profile.get("fansnum"));
        assertEquals(1L, me.profile.get("guanzhu"));
        assertEquals("已关注", page.binding.followButton.getText().toString());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        tap(page.binding.followButton);
        assertTrue(store.follows.isEmpty());
        assertEquals(0L, her.profile.get("fansnum"));
        assertEquals("关注TA", page.binding.followButton.getText().toString());
    }

    @Test
    public void theMjProfileFollowsAndReopensFollowed() throws Exception {
        MJPersonalDetailsActivity page = Robolectric.buildActivity(MJPersonalDetailsActivity.class, other(MJPersonalDetailsActivity.class)).setup().get();
        settle();
        assertEquals("小美", page.nick.getText().toString());
        // The expected age is the whole number of years between the birth date in the assertion
        // and today, so it stays right as the years pass.
        assertEquals(java.time.Period.between(LocalDate.of(2000, 1, 1), LocalDate.now()).getYears() + "岁", page.age.getText().toString());
        assertEquals(Arrays.asList("avatar/xiaomei.png"), page.urlList);
        assertEquals("关注TA", page.iv_attention.getText().toString());
        tap(page.iv_attention);
        assertTrue(iFollowHer());
        assertEquals("已关注", page.iv_attention.getText().toString());
        // A fresh screen must load the followed state from the store rather than from the first
        // page.
        page = Robolectric.buildActivity(MJPersonalDetailsActivity.class, other(MJPersonalDetailsActivity.class)).setup().get();
        settle();
        assertEquals("已关注", page.iv_attention.getText().toString());
    }

    @Test
    public void theOwnProfileHasNoFollowButton() throws Exception {
        PersonalDetailsActivity page = Robolectric.buildActivity(PersonalDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self")).setup().get();
        settle();
        assertEquals("阿杰", page.binding.headText.getText().toString());
        assertEquals(View.GONE, page.binding.followButton.getVisibility());
        assertEquals(View.VISIBLE, page.binding.editProfileButton.getVisibility());
    }

    @Test
    public void aProfileOfAnUnknownUserSaysSo() throws Exception {
        // The extra replaces the user id with one that the test expects no stored user to have.
        Intent intent = other(PersonalDetailsActivity.class).putExtra("userid", "999999");
        Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup();
        settle();
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    /** The chat screens' header (OtherUserViewModel.loadAppUserInfo) reads the stored profile too. */
    @Test
    public void theChatHeaderInfoIsTheStoredProfile() throws Exception {
        OtherUserViewModel vm = new OtherUserViewModel();
        vm.loadAppUserInfo(String.valueOf(her.id));
        settle();
        UserInfoBean.DataBean info = vm.getUserInfoResult().getValue().data;
        assertEquals("小美", info.getNick());
        // Here the age is taken as this year minus the birth year, unlike the whole-year count in
        // the MJ test.
        assertEquals(LocalDate.now().getYear() - 2000, info.getAge());
    }

    /** The chat, call and share services are not rebuilt here: their buttons only hand on. */
    @Test
    public void chatCallAndShareHandOn() throws Exception {
        PersonalDetailsActivity page = Robolectric.buildActivity(PersonalDetailsActivity.class, other(PersonalDetailsActivity.class)).setup().get();
        settle();
        tap(page.binding.chatLayout);
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(her.id), chat.getStringExtra("chatId"));
        // The heart tap is made only so that it runs; nothing is asserted about its result.
        tap(page.binding.heartLayout);
        tap(page.binding.shareLayout);
        // Robolectric's application shadow holds the most recent popup window, so this checks that
        // the share sheet opened.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void sharingFromTheMjProfileOpensTheShareSheet() throws Exception {
        MJPersonalDetailsActivity page = Robolectric.buildActivity(MJPersonalDetailsActivity.class, other(MJPersonalDetailsActivity.class)).setup().get();
        settle();
        tap(page.rlShare);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
