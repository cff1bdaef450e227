/*
 * Hosts two visitor lists in a ViewPager, one fragment created with "1" and one with "2", and
 * keeps the two header tabs in step with the current page. Tapping a tab moves the pager; swiping
 * fires onPageSelected, which restyles the tabs the same way. The back button finishes the
 * activity.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FollowersPagerAdapter;
import app.binding.VisitorBinding;
import app.syvinex.VisitorFragment;
import app.syvinex.VisitorWhoFragment;

public class VisitorActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public VisitorBinding binding;
    public FollowersPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_visitor;
    }

    @Override
    public void initData() {
        binding = VisitorBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public void initView() {
        // List order sets page order: index 0 is the left tab's page and index 1 is the right
        // tab's page.
        fragments.add(VisitorFragment.newInstance("1", ""));
        fragments.add(VisitorWhoFragment.newInstance("2", ""));

        pagerAdapter = new FollowersPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive while the other is shown, so switching tabs does not
        // recreate either fragment.
        binding.viewPager.setOffscreenPageLimit(2);
        // Registering this activity makes swipes reach onPageSelected, so the tab highlight
        // follows the page.
        binding.viewPager.addOnPageChangeListener(this);

        binding.backButton.setOnClickListener(this::onClick);
        binding.leftTab.setOnClickListener(this::onClick);
        binding.rightTab.setOnClickListener(this::onClick);
    }

    /**
     * Dispatches on the clicked view's id. The chosen tab gets the white rounded background and
     * the other tab's background is removed.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tilt_left_img:
                finish();
                break;
            case R.id.tv_title_left_pinmi:
                binding.leftTab.setBackground(getDrawable(R.drawable.white_12dp_bg));
                binding.rightTab.setBackground(null);
                binding.viewPager.setCurrentItem(0);
                break;
            case R.id.tv_title_right:
                binding.rightTab.setBackground(getDrawable(R.drawable.white_12dp_bg));
                binding.leftTab.setBackground(null);
                binding.viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Applies the same tab styling as the matching click case, so a swipe leaves the header
        // looking as a tap would.
        switch (position) {
            case 0:
                binding.viewPager.setCurrentItem(0);
                binding.leftTab.setBackground(getDrawable(R.drawable.white_12dp_bg));
                binding.rightTab.setBackground(null);
                break;
            case 1:
                binding.viewPager.setCurrentItem(1);
                binding.rightTab.setBackground(getDrawable(R.drawable.white_12dp_bg));
                binding.leftTab.setBackground(null);
                break;
        }
    }
}
