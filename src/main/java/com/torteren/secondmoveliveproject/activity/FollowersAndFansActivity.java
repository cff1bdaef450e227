/*
 * Shows three pages in a ViewPager, IntimacyGuardFragment, AttentionFragment and MyFansFragment at
 * indexes 0, 1 and 2. Three tab views sit above them, and the white background on a tab marks the
 * current page. The "isFollowerOrFans" extra read in initData picks the starting page: "Follower"
 * gives 1, "Fans" gives 2 and any other non-null value gives 0. Tab clicks go through the
 * select*Tab methods and swipes go through PageChangeListener, and both set the same highlight and
 * page index, so the tab and page stay matched.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FollowersPagerAdapter;
import binding.ActivityFollowersAndFansBinding;
import app.syvinex.MyFansFragment;
import com.torteren.secondmoveliveproject.activity.mine.IntimacyGuardFragment;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.yuxin.jinyun.R;
import db.AttentionFragment;

import java.util.ArrayList;
import java.util.List;

/* 守护,关注,粉丝 */
public class FollowersAndFansActivity extends BaseActivity {

    public ActivityFollowersAndFansBinding binding;
    /**
     * Null when the extra is absent; initView then changes neither the tabs nor the starting page.
     */
    public String followType;

    /**
     * The order added in initView fixes each fragment's page index, which the tab methods and the
     * listener switch depend on.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FollowersPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_followers_and_fans;
    }

    @Override
    public void initData() {
        View rootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        binding = ActivityFollowersAndFansBinding.bind(rootView);
        followType = getIntent().getStringExtra("isFollowerOrFans");
    }

    @Override
    public void initView() {
        // Registered before the adapter and the setCurrentItem calls, so page changes made here
        // also pass through onPageSelected.
        binding.viewPager.addOnPageChangeListener(new PageChangeListener());
        fragments.add(new IntimacyGuardFragment());
        fragments.add(new AttentionFragment());
        fragments.add(new MyFansFragment());
        pagerAdapter = new FollowersPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // With only three pages, a limit of 3 keeps all fragments alive while switching instead of
        // recreating them.
        binding.viewPager.setOffscreenPageLimit(3);
        // Only the three cases below set a highlight; a null value keeps the layout's default
        // backgrounds.
        if (followType != null){
            if (followType.equals("Follower")){
                binding.followerTabView.setBackground(getDrawable(R.drawable.white_12dp_bg));
                binding.fansTabView.setBackground(null);
                binding.firstTabView.setBackground(null);
                binding.viewPager.setCurrentItem(1);
            } else if (followType.equals("Fans")){
                binding.fansTabView.setBackground(getDrawable(R.drawable.white_12dp_bg));
                binding.followerTabView.setBackground(null);
                binding.firstTabView.setBackground(null);
                binding.viewPager.setCurrentItem(2);
            } else {
                binding.firstTabView.setBackground(getDrawable(R.drawable.white_12dp_bg));
                binding.followerTabView.setBackground(null);
                binding.fansTabView.setBackground(null);
                binding.viewPager.setCurrentItem(0);
            }
        }
        // Each tab click moves the pager and sets the highlight directly, and the resulting page
        // change repeats the same highlight in the listener.
        binding.backView.setOnClickListener(this::onBackClick2);
        binding.followerTabView.setOnClickListener(this::onFollowerTabClick);
        binding.firstTabView.setOnClickListener(this::onFirstTabClick);
        binding.fansTabView.setOnClickListener(this::onFansTabClick);
    }

    public void closePage() {
        finish();
    }

    public void selectFollowerTab() {
        binding.followerTabView.setBackground(getDrawable(R.drawable.white_12dp_bg));
        binding.fansTabView.setBackground(null);
        binding.firstTabView.setBackground(null);
        binding.viewPager.setCurrentItem(1);
    }

    public void selectFirstTab() {
        binding.firstTabView.setBackground(getDrawable(R.drawable.white_12dp_bg));
        binding.followerTabView.setBackground(null);
        binding.fansTabView.setBackground(null);
        binding.viewPager.setCurrentItem(0);
    }

    public void selectFansTab() {
        binding.fansTabView.setBackground(getDrawable(R.drawable.white_12dp_bg));
        binding.followerTabView.setBackground(null);
        binding.firstTabView.setBackground(null);
        binding.viewPager.setCurrentItem(2);
    }

    /**
     * Keeps the tab highlight in step when the user swipes between pages.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // Indexes 0, 1 and 2 map to the first, follower and fans tabs, matching the order of
            // the fragments list; any other index changes nothing.
            switch (position) {
                case 0:
                    // Sets the page that was just selected, then refreshes the three tab
                    // backgrounds.
                    binding.viewPager.setCurrentItem(0);
                    binding.firstTabView.setBackground(getDrawable(R.drawable.white_12dp_bg));
                    binding.followerTabView.setBackground(null);
                    binding.fansTabView.setBackground(null);
                    break;
                case 1:
                    binding.viewPager.setCurrentItem(1);
                    binding.followerTabView.setBackground(getDrawable(R.drawable.white_12dp_bg));
                    binding.fansTabView.setBackground(null);
                    binding.firstTabView.setBackground(null);
                    break;
                case 2:
                    binding.viewPager.setCurrentItem(2);
                    binding.fansTabView.setBackground(getDrawable(R.drawable.white_12dp_bg));
                    binding.followerTabView.setBackground(null);
                    binding.firstTabView.setBackground(null);
                    break;
            }
        }
    }

    private void onBackClick2(View view) {
        closePage();
    }

    private void onFollowerTabClick(View view) {
        selectFollowerTab();
    }

    private void onFirstTabClick(View view) {
        selectFirstTab();
    }

    private void onFansTabClick(View view) {
        selectFansTab();
    }

}
