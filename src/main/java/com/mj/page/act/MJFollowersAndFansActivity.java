/*
 * Shows a two-page pager of follow lists under three title tabs: the followers and mutual tabs
 * both show page 0 (AttentionFragment), and the fans tab shows page 1 (FansListFragment). initData
 * reads the launch extra and wires views and clicks from the layout binding. initView then styles
 * the status bar, builds the pager and picks the starting tab from that extra. Tab clicks go
 * through the select methods, which set the page and move the highlight drawable, and the nested
 * page listener restyles the tabs whenever the page changes, including on swipe.
 */
package com.mj.page.act;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FollowersPagerAdapter;
import app.binding.ViewPagerTitleBinding;

import com.mj.page.frag.AttentionFragment;
import com.mj.page.frag.FansListFragment;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注粉丝Activity
 *
 */
public class MJFollowersAndFansActivity extends BaseActivity {

    public TextView followersTab, fansTab, mutualTab;
    /**
     * Order sets the page indexes: index 0 is the follow list and index 1 the fan list; filled
     * once in initView and handed to the adapter.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public ViewPager viewPager;
    /**
     * Launch extra "isFollowerOrFans": "Follower" starts on the followers tab, "Fans" on the fans
     * tab, and any other non-null value on the mutual tab; null skips the tab styling in initView
     * entirely.
     */
    public String followerOrFans;//标记跳转
    public FollowersPagerAdapter pagerAdapter;

    @Override
    public void initData() {
        followerOrFans = getIntent().getStringExtra("isFollowerOrFans");
        // Binds to the root of the inflated layout, the first child of the content frame; initView
        // uses the fields set here, so it must run after this method.
        View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        ViewPagerTitleBinding binding = ViewPagerTitleBinding.bind(content);
        followersTab = binding.tvTitleLeft;
        fansTab = binding.tvTitleRight;
        mutualTab = binding.tvTitleLeftPinmi;
        viewPager = binding.mViewPager;
        binding.rlBack.setOnClickListener(this::onBackClick);
        binding.tvTitleLeft.setOnClickListener(this::onFollowersTabClick);
        binding.tvTitleLeftPinmi.setOnClickListener(this::onMutualTabClick);
        binding.tvTitleRight.setOnClickListener(this::onFansTabClick);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void initView() {
        //设置状态栏相关功能
        Window window = getWindow();
        // Clearing translucency and drawing bar backgrounds lets the transparent color set below
        // take effect, while the layout flags let content extend beneath the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT); //设置状态栏颜色

        // Keeps the tab highlight in step with the page after swipes as well as clicks.
        viewPager.addOnPageChangeListener(new TabPageChangeListener());
        fragments.add(new AttentionFragment());
        fragments.add(new FansListFragment());
        pagerAdapter = new FollowersPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        //设置预加载
        viewPager.setOffscreenPageLimit(3);
        // Each branch sets white text on all three tabs and gives only the chosen tab the
        // highlight background, so the background alone marks the choice; the mutual case falls to
        // the else branch and reuses page 0.
        if (followerOrFans != null) {
            if (followerOrFans.equals("Follower")) {
                followersTab.setBackground(getDrawable(R.drawable.self_brighten_shallow_purple_radio));
                fansTab.setBackground(null);
                followersTab.setTextColor(getResources().getColor(R.color.white));
                fansTab.setTextColor(getResources().getColor(R.color.white));
                mutualTab.setTextColor(getResources().getColor(R.color.white));

                mutualTab.setBackground(null);
                viewPager.setCurrentItem(0);
            } else if (followerOrFans.equals("Fans")) {
                fansTab.setBackground(getDrawable(R.drawable.self_brighten_shallow_purple_radio));
                fansTab.setTextColor(getResources().getColor(R.color.white));
                followersTab.setTextColor(getResources().getColor(R.color.white));
                mutualTab.setTextColor(getResources().getColor(R.color.white));
                followersTab.setBackground(null);
                mutualTab.setBackground(null);
                viewPager.setCurrentItem(1);
            } else {
                mutualTab.setBackground(getDrawable(R.drawable.self_brighten_shallow_purple_radio));
                mutualTab.setTextColor(getResources().getColor(R.color.white));
                followersTab.setBackground(null);
                fansTab.setBackground(null);
                followersTab.setTextColor(getResources().getColor(R.color.white));
                fansTab.setTextColor(getResources().getColor(R.color.white));
                viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mj_activity_followers_and_fans;
    }

    /**
     * 返回
     */
    public void onBackClick(View view) {
        closePage();
    }

    /**
     * 关注
     */
    private void onFollowersTabClick(View view) {
        selectFollowersTab();
    }

    /**
     * 互相关注
     */
    private void onMutualTabClick(View view) {
        selectMutualTab();
    }

    /**
     * 粉丝
     */

    private void onFansTabClick(View view) {
        selectFansTab();
    }

    public void closePage() {
        finish();
    }

    /**
     * Highlights the followers tab and shows page 0; as in the other select methods, all tabs keep
     * white text and only the background changes.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void selectFollowersTab() {
        followersTab.setBackground(getDrawable(R.drawable.self_brighten_shallow_purple_radio));
        followersTab.setTextColor(getResources().getColor(R.color.white));
        fansTab.setBackground(null);
        mutualTab.setBackground(null);

        mutualTab.setTextColor(getResources().getColor(R.color.white));
        fansTab.setTextColor(getResources().getColor(R.color.white));
        viewPager.setCurrentItem(0);
    }
    /**
     * Shares page 0 with the followers tab and differs only in which tab is highlighted. The page
     * is shown first, as the page listener highlights the followers tab for page 0.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void selectMutualTab() {
        viewPager.setCurrentItem(0);
        mutualTab.setBackground(getDrawable(R.drawable.self_brighten_shallow_purple_radio));
        mutualTab.setTextColor(getResources().getColor(R.color.white));
        followersTab.setTextColor(getResources().getColor(R.color.white));
        fansTab.setTextColor(getResources().getColor(R.color.white));
        followersTab.setBackground(null);
        fansTab.setBackground(null);
    }

    /**
     * Highlights fans and moves to page 1; if the pager was on page 0, the page listener then
     * applies the same styling a second time.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void selectFansTab() {
        fansTab.setBackground(getDrawable(R.drawable.self_brighten_shallow_purple_radio));
        fansTab.setTextColor(getResources().getColor(R.color.white));
        followersTab.setTextColor(getResources().getColor(R.color.white));
        mutualTab.setTextColor(getResources().getColor(R.color.white));
        followersTab.setBackground(null);
        mutualTab.setBackground(null);
        viewPager.setCurrentItem(1);
    }

    /**
     * Maps page position to tab styling: position 0 always highlights followers, so swiping back
     * to page 0 replaces a mutual highlight, and position 1 highlights fans; other positions are
     * ignored.
     */
    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    viewPager.setCurrentItem(0);
                    followersTab.setBackground(getDrawable(R.drawable.self_brighten_shallow_purple_radio));
                    followersTab.setTextColor(getResources().getColor(R.color.white));
                    fansTab.setBackground(null);
                    mutualTab.setBackground(null);
                    fansTab.setTextColor(getResources().getColor(R.color.white));
                    mutualTab.setTextColor(getResources().getColor(R.color.white));
                    break;

                case 1:
                    viewPager.setCurrentItem(1);
                    fansTab.setBackground(getDrawable(R.drawable.self_brighten_shallow_purple_radio));
                    fansTab.setTextColor(getResources().getColor(R.color.white));
                    followersTab.setTextColor(getResources().getColor(R.color.white));
                    mutualTab.setTextColor(getResources().getColor(R.color.white));
                    followersTab.setBackground(null);
                    mutualTab.setBackground(null);
                    break;
            }
        }

        /**
         * Scroll progress and scroll state are unused; only the settled page drives the tabs.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
