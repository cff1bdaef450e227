/*
 * A two-page guard screen with two header tabs kept in step with a view pager. initView fills the
 * pager with two fragments, started with "1" and "2", and listens for page changes. Tapping a tab
 * selects its page; swiping calls onPageSelected. Both paths apply the same styling: the active
 * tab gets the red background and white text, the other tab is cleared, and the background image
 * switches between i_guard and guard_me.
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

import app.syvinex.GuardFragment;
import app.syvinex.GuardMeFragment;

import app.adapter.FollowersPagerAdapter;

import app.binding.GuardTabBinding;

public class MineGuardActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public GuardTabBinding binding;
    /**
     * Page 0 is the GuardFragment and page 1 is the GuardMeFragment; the tab handling below
     * hard-codes this order.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FollowersPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mineguard;
    }

    @Override
    public void initData() {
        // Child 0 of the content frame is the root inflated from getLayoutId.
        binding = GuardTabBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public void initView() {
        // Set before the pager is built so the header draws under the status bar.
        setImmersiveStatusBar();

        // 添加 Fragment 到 ViewPager
        new GuardFragment();
        // Each fragment is built through newInstance with its own first argument: "1" for this
        // page and "2" for the next.
        fragments.add(GuardFragment.newInstance("1", ""));
        new GuardMeFragment();
        fragments.add(GuardMeFragment.newInstance("2", ""));

        // The adapter gets the list already filled with both fragments.
        pagerAdapter = new FollowersPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        // 设置 ViewPager 缓存页面数量
        binding.viewPager.setOffscreenPageLimit(2);
        // The activity itself handles page changes, so swipes update the tab styling.
        binding.viewPager.addOnPageChangeListener(this);

        // 设置点击事件
        binding.tiltLeftImg.setOnClickListener(this::onClick);
        binding.tvTitleLeftPinmi.setOnClickListener(this::onClick);
        binding.tvTitleRight.setOnClickListener(this::onClick);
    }

    /**
     * A tab tap sets the styling, selects the page and swaps the background. Changing the page
     * also fires onPageSelected, which applies the same styling again.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tilt_left_img:
                finish();
                break;

            // The left tab shows page 0 with the i_guard background.
            case R.id.tv_title_left_pinmi:
                binding.tvTitleLeftPinmi.setBackground(getDrawable(R.drawable.shape_red_12));
                binding.tvTitleRight.setBackground(null);
                binding.viewPager.setCurrentItem(0);
                binding.tvTitleLeftPinmi.setTextColor(getResources().getColor(R.color.white));
                binding.tvTitleRight.setTextColor(getResources().getColor(R.color.main_text3));
                binding.ivGuardBg.setImageResource(R.drawable.i_guard);
                break;

            // The right tab shows page 1 with the guard_me background.
            case R.id.tv_title_right:
                binding.tvTitleRight.setBackground(getDrawable(R.drawable.shape_red_12));
                binding.tvTitleLeftPinmi.setBackground(null);
                binding.viewPager.setCurrentItem(1);
                binding.tvTitleLeftPinmi.setTextColor(getResources().getColor(R.color.main_text3));
                binding.tvTitleRight.setTextColor(getResources().getColor(R.color.white));
                binding.ivGuardBg.setImageResource(R.drawable.guard_me);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // No operation, required by ViewPager.OnPageChangeListener
    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 are ignored. The styling here repeats onClick's, so any
        // change to one must be made in both.
        switch (position) {
            case 0:
                binding.viewPager.setCurrentItem(0);
                binding.tvTitleLeftPinmi.setBackground(getDrawable(R.drawable.shape_red_12));
                binding.tvTitleRight.setBackground(null);
                binding.tvTitleLeftPinmi.setTextColor(getResources().getColor(R.color.white));
                binding.tvTitleRight.setTextColor(getResources().getColor(R.color.main_text3));
                binding.ivGuardBg.setImageResource(R.drawable.i_guard);
                break;

            case 1:
                // The page is already 1 when this runs; the call only repeats the current
                // selection before the header is restyled.
                binding.viewPager.setCurrentItem(1);
                binding.tvTitleRight.setBackground(getDrawable(R.drawable.shape_red_12));
                binding.tvTitleLeftPinmi.setBackground(null);
                binding.tvTitleLeftPinmi.setTextColor(getResources().getColor(R.color.main_text3));
                binding.tvTitleRight.setTextColor(getResources().getColor(R.color.white));
                binding.ivGuardBg.setImageResource(R.drawable.guard_me);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // No operation, required by ViewPager.OnPageChangeListener
    }
}
