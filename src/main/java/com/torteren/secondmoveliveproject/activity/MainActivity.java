package com.torteren.secondmoveliveproject.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.by.im.message.ImAutoMatchMessage;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.dialog.IncomingCallDialog;
import com.torteren.secondmoveliveproject.fragment.DestinyPoolFragment;
import com.torteren.secondmoveliveproject.fragment.FeedTabFragment;
import com.torteren.secondmoveliveproject.fragment.MessageMatchFragment;
import com.torteren.secondmoveliveproject.fragment.MineFragment;
import com.torteren.secondmoveliveproject.fragment.SpecialCrowdHomeFragment;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

import state.AppState;

/**
 * The main page when AppConfig.mjEnabled is off: home, destiny pool, dynamics, messages and mine
 * tabs, switched like MJMainActivity's (hide the current fragment, add the target once, show it).
 * Extra "task": "chat" opens the message tab. It hosts the auto match that the message tab's match
 * button turns on: match offers arrive as IM custom messages (businessID custom_matching) and are
 * shown in IncomingCallDialog.
 */
public class MainActivity extends BaseActivity {

    /** Set by IncomingCallDialog: the match offer was accepted with video (else voice). */
    public static boolean acceptWithVideo;
    /** Set by IncomingCallDialog once the call for an accepted match offer was asked for. */
    public static boolean matchCallRequested;

    /** The destiny pool's background music is playing. */
    public boolean musicPlaying;

    public SpecialCrowdHomeFragment homeFragment;
    public DestinyPoolFragment poolFragment;
    public FeedTabFragment dynamicFragment;
    public MessageMatchFragment messageFragment;
    public MineFragment mineFragment;
    public Fragment currentFragment;

    public TextView[] tabs;
    public IncomingCallDialog matchDialog;

    public final V2TIMSimpleMsgListener matchListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            if (customData == null || customData.length == 0) return;
            String text = new String(customData);
            try {
                if (!TextUtils.equals(new JSONObject(text).optString("businessID"), "custom_matching")) return;
            } catch (JSONException e) {
                return;
            }
            if (isFinishing() || matchDialog != null && matchDialog.getDialog().isShowing()) return;
            matchDialog = new IncomingCallDialog(MainActivity.this);
            matchDialog.bindMatch(new Gson().fromJson(text, ImAutoMatchMessage.class));
            matchDialog.getDialog().show();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        homeFragment = new SpecialCrowdHomeFragment();
        poolFragment = new DestinyPoolFragment();
        dynamicFragment = new FeedTabFragment();
        messageFragment = new MessageMatchFragment();
        mineFragment = new MineFragment();
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_pool),
                findViewById(R.id.tv_tab_dynamic), findViewById(R.id.tv_tab_message),
                findViewById(R.id.tv_tab_mine)};
        Fragment[] pages = {homeFragment, poolFragment, dynamicFragment, messageFragment, mineFragment};
        for (int i = 0; i < tabs.length; i++) {
            int index = i;
            tabs[i].setOnClickListener(v -> showTab(index, pages[index]));
        }
        V2TIMManager.getInstance().addSimpleMsgListener(matchListener);
    }

    @Override
    public void initView() {
        setTranslucentStatusBar(true);
        if ("chat".equals(getIntent().getStringExtra("task"))) {
            showTab(3, messageFragment);
        } else {
            showTab(0, homeFragment);
        }
    }

    public final void showTab(int index, Fragment fragment) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.purple_90 : R.color.gray_66));
        }
        switchFragment(fragment);
    }

    public final void switchFragment(Fragment targetFragment) {
        if (currentFragment == targetFragment) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        currentFragment = targetFragment;
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.fl_container, targetFragment).show(targetFragment).commitAllowingStateLoss();
        } else {
            transaction.show(targetFragment).commitAllowingStateLoss();
        }
    }

    /** DestinyPoolFragment reports its background music playing or paused. */
    public void setMusicPlaying(boolean playing) {
        musicPlaying = playing;
    }

    /**
     * The message tab's match button: turns the auto match on (status "1" to the server now and
     * every 30 s, the tab's matching animation), or off when it is on.
     */
    public void openMatch() {
        if (AppState.getInstance().matching) {
            messageFragment.stopMatching();
            return;
        }
        AppState.getInstance().matching = true;
        messageFragment.matchEnabled = true;
        messageFragment.matchStatusHandler.removeMessages(0);
        messageFragment.matchStatusHandler.sendEmptyMessage(0);
        messageFragment.startMatching();
    }

    /** The message tab stopped matching: clears the state and tells the server "2". */
    public void onMatchStopped() {
        AppState.getInstance().matching = false;
        messageFragment.matchEnabled = false;
        messageFragment.matchStatusHandler.removeMessages(0);
        messageFragment.matchViewModel.updateMatchStatus("2");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        V2TIMManager.getInstance().removeSimpleMsgListener(matchListener);
    }
}
