/*
 * Hosts a two-page shop screen: a ViewPager holding a MallFragment and a MyDressFragment, switched
 * by two tab headers, plus an avatar header and a preview area. Tab clicks call selectFirstTab or
 * selectSecondTab, which move the pager and restyle both headers, and swipes reach the same
 * styling through PageChangeListener. Through MallFragment.MallTabListener, playSvga previews an
 * item: URLs ending in svga play from a locally saved file in svgaContainer, and anything else
 * loads as an image. hasSvga and BaseAppLication.canPlayGift track playback, so onDestroy can stop
 * it and reopen the gate.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import app.syvinex.MallFragment;
import app.syvinex.MyDressFragment;

import app.adapter.FollowersPagerAdapter;
import app.matchui.FileUtils;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

import app.binding.SyviNexMallBinding;

public class SyviNexMallActivity extends BaseActivity implements MallFragment.MallTabListener{

    private SyviNexMallBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    private FollowersPagerAdapter pagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dress_up_mall;
    }

    @Override
    public void initData() {
        binding = SyviNexMallBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // This runs before any fragment is added or any adapter is set, so it mainly styles the
        // headers. initView selects page 0 explicitly afterwards.
        selectFirstTab();
        // 创建Fragment
        fragments.add(new MallFragment());
        fragments.add(new MyDressFragment());
    }

    @Override
    public void initView() {

        // 设置头像和数据
        ImageUtils.loadImageWithPlaceholder(this, "" + userInfo.getAvatar(), binding.headerImage);

        binding.viewPager.addOnPageChangeListener(new PageChangeListener());

        pagerAdapter = new FollowersPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so neither fragment is torn down when switching
        // tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(0);

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.myDressButton.setOnClickListener(this::onMyDressClick);
        binding.firstTab.setOnClickListener(this::onFirstTabClick);
        binding.secondTab.setOnClickListener(this::onSecondTabClick);
    }

    public void onBackClick(View view) {
        closeActivity();
    }

    private void onMyDressClick(View view) {
        openMySyviNex();
    }

    private void onFirstTabClick(View view) {
        selectFirstTab();
    }

    private void onSecondTabClick(View view) {
        selectSecondTab();
    }

    // ViewPager页面变化监听器
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            // Each case repeats the header styling of selectFirstTab or selectSecondTab for the
            // selected page, so a swipe and a tab click leave the headers looking the same.
            switch (position) {
                case 0:
                    binding.viewPager.setCurrentItem(0);
                    binding.firstTabText.setTextColor(getResources().getColor(R.color.main_text9));
                    binding.firstTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.firstTabIndicator.setVisibility(View.INVISIBLE);
                    binding.secondTabText.setTextColor(getResources().getColor(R.color.black));
                    binding.secondTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.secondTabIndicator.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    binding.viewPager.setCurrentItem(1);
                    binding.firstTabText.setTextColor(getResources().getColor(R.color.black));
                    binding.firstTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.firstTabIndicator.setVisibility(View.VISIBLE);

                    binding.secondTabText.setTextColor(getResources().getColor(R.color.main_text9));
                    binding.secondTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.secondTabIndicator.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    }

    /**
     * The styling here must stay the same as case 0 of onPageSelected, which repeats it for
     * swipes.
     */
    public void selectFirstTab() {
        binding.viewPager.setCurrentItem(0);
        binding.firstTabText.setTextColor(getResources().getColor(R.color.main_text9));
        binding.firstTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.firstTabIndicator.setVisibility(View.INVISIBLE);
        binding.secondTabText.setTextColor(getResources().getColor(R.color.black));
        binding.secondTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.secondTabIndicator.setVisibility(View.VISIBLE);

    }

    /**
     * The styling here must stay the same as case 1 of onPageSelected, which repeats it for
     * swipes.
     */
    public void selectSecondTab() {
        binding.viewPager.setCurrentItem(1);
        binding.secondTabText.setTextColor(getResources().getColor(R.color.main_text9));
        binding.secondTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.secondTabIndicator.setVisibility(View.INVISIBLE);

        binding.firstTabText.setTextColor(getResources().getColor(R.color.black));
        binding.firstTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.firstTabIndicator.setVisibility(View.VISIBLE);
    }

    public void closeActivity() {
        finish();
    }

    public void openMySyviNex() {
        Intent intent = new Intent(this, MySyviNexActivity.class);
        startActivity(intent);
    }

    /**
     * Set once an svga preview has started, so onDestroy knows the presenter may need stopping.
     */
    private boolean hasSvga;


    @Override
    public void playSvga(String svgaUrl) {
        // Only the suffix decides the path. For example, ".../a.svga" plays as an animation, while
        // ".../a.png" loads into previewImage.
        if (svgaUrl.endsWith("svga")) {
            hasSvga = true;
            // Reopening the gate before showSvga lets each new svga preview from this screen start
            // playback, even if an earlier one closed it.
            BaseAppLication.canPlayGift = true;
            showSvga(svgaUrl, binding.svgaContainer, "true");
            binding.svgaContainer.setVisibility(View.VISIBLE);
            binding.previewImage.setVisibility(View.GONE);
        } else {
            binding.svgaContainer.setVisibility(View.GONE);
            binding.previewImage.setVisibility(View.VISIBLE);
            ImageUtils.loadImageSimple(this, svgaUrl, binding.previewImage);
        }
    }

    private void showSvga(String url, RelativeLayout svgaContainer, String repeatCountString) {
        String saveGiftPath = BaseConstants.Save_gift_path;
        // Playback uses only a file already saved under Save_gift_path with the URL's file name;
        // nothing here downloads it.
        boolean fileSaved = FileUtils.fileExists(saveGiftPath + FileUtils.getFileName(url));
        new StringBuilder().append("===").append(fileSaved).append("==").append(url);
        new StringBuilder().append("===").append(saveGiftPath);
        if (!fileSaved) {
            // With no saved file, the URL itself is toasted and nothing plays.
            ToastUtils.showToast("" + url);
        } else {
            // BaseAppLication.canPlayGift is a global gate. Playback starts only while it is true,
            // and it is cleared at once, so a later call plays nothing until something sets it
            // again.
            if (BaseAppLication.canPlayGift) {
                BaseAppLication.canPlayGift = false;
                // Removing the presenter before adding it keeps the same view from being added to
                // this container twice when previews repeat.
                svgaContainer.removeView(getPresenter());
                svgaContainer.addView(getPresenter());
                getPresenter().play(url, saveGiftPath + FileUtils.getFileName(url), repeatCountString);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the global gate so other screens can play after this one closes. The presenter is
        // stopped only if an svga preview started here.
        BaseAppLication.canPlayGift = true;
        if (hasSvga) getPresenter().stop();
    }
}
