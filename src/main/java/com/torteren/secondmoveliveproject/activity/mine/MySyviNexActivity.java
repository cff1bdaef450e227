/*
 * Shows the user's dress-up items in a two-page ViewPager, with a picture-frame list on page 0 and
 * a mount list on page 1, plus a preview area above it. Two tab headers are kept in step with the
 * pager. The frame fragment passes an item URL into showResource. An svga URL goes to playSvga,
 * which either downloads the file or plays the saved copy inside rlSvga; any other URL is loaded
 * as a still image into ivPreview. The shared flag BaseAppLication.canPlayGift gates each play: it
 * is set before a preview, cleared when a play starts and reset on destroy.
 */
package com.torteren.secondmoveliveproject.activity.mine;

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

import app.adapter.FollowersPagerAdapter;
import app.binding.MySyviNexBinding;
import app.syvinex.MyMountFragment;
import app.syvinex.MyPictureFrameFragment;
import app.matchui.FileUtils;
import app.matchui.ImageUtils;

/**
 * Implements FrameUrlCallback so the frame fragment can push the URL of a chosen item into
 * showResource.
 */
public class MySyviNexActivity extends BaseActivity implements MyPictureFrameFragment.FrameUrlCallback {

    public MySyviNexBinding binding;
    /**
     * The order matters: index 0 is the frame fragment and index 1 is the mount fragment, and the
     * tab handlers and onPageSelected rely on this.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FollowersPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_dress_up;
    }

    @Override
    public void initData() {
        // Binds to the first child of the content view, so the layout must already be inflated;
        // initView reads binding, so initData has to run first.
        binding = MySyviNexBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setImmersiveStatusBar();
        fragments.add(new MyPictureFrameFragment());
        fragments.add(new MyMountFragment());
    }

    @Override
    public void initView() {
        // Appending "" turns a null avatar URL into the text "null" rather than passing null to
        // the loader.
        ImageUtils.loadImageWithPlaceholder(MySyviNexActivity.this, userInfo.getAvatar() + "", binding.ivAvatar);
        binding.viewPager.addOnPageChangeListener(new PageChangeListener());
        pagerAdapter = new FollowersPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either fragment.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(0);
        binding.ivBack.setOnClickListener(this::onBackClicked);
        binding.layoutFirstTab.setOnClickListener(this::onFirstTabClicked);
        binding.layoutSecondTab.setOnClickListener(this::onSecondTabClicked);
    }

    private void onBackClicked(View v) {
        closePage();
    }

    private void onFirstTabClicked(View v) {
        selectFirstTab();
    }

    private void onSecondTabClicked(View v) {
        selectSecondTab();
    }


    /**
     * 以 svga 结尾的资源按动画播放，其余按图片显示
     */
    @Override
    public void onUrl(String url) {
        // The suffix check is case sensitive: "a.svga" is animated, while "a.SVGA" or "a.png" is
        // shown as a still image. A null url throws here.
        if (url.endsWith("svga")) {
            // Set to true so that an earlier play, which cleared the flag, does not block this new
            // preview.
            BaseAppLication.canPlayGift = true;
            binding.rlSvga.setVisibility(View.VISIBLE);
            binding.ivPreview.setVisibility(View.GONE);
            playSvga(url, binding.rlSvga,"true");
        } else {
            binding.rlSvga.setVisibility(View.GONE);
            binding.ivPreview.setVisibility(View.VISIBLE);
            ImageUtils.loadImageSimple(MySyviNexActivity.this, url, binding.ivPreview);
        }
    }

    // 文件未下载时先下载，已下载且当前空闲时才播放
    public final void playSvga(String url, RelativeLayout container, String loop) {
        String saveDir = BaseConstants.Save_gift_path;
        // The file name taken from the URL is joined to the gift save directory, and whether that
        // file exists decides between downloading and playing.
        boolean fileExists = FileUtils.fileExists(saveDir + FileUtils.getFileName(url));
        new StringBuilder().append("===").append(fileExists).append("==").append(url);
        new StringBuilder().append("===").append(saveDir);
        if (!fileExists) {
            // When the file is missing, only downloadGift is called and nothing plays on this
            // call.
            downloadGift(url + "");
        } else if (BaseAppLication.canPlayGift) {
            // Cleared before playing, so later calls will not restart playback until something
            // sets the flag again.
            BaseAppLication.canPlayGift = false;
            // Removing the view before adding it keeps the same view from being added to container
            // twice.
            container.removeView(getPresenter());
            container.addView(getPresenter());
            getPresenter().play(url, saveDir + FileUtils.getFileName(url), loop);

        }

    }

    /**
     * setCurrentItem fires onPageSelected when the page actually changes, and that applies the
     * same tab styling again.
     */
    public void selectFirstTab() {
        // 切换到第一个tab
        binding.viewPager.setCurrentItem(0);

        // 其他一些UI更新逻辑...
        binding.tvSecondTab.setTextColor(getResources().getColor(R.color.main_text9));
        binding.tvSecondTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.lineSecondTab.setVisibility(View.INVISIBLE);
        binding.tvFirstTab.setTextColor(getResources().getColor(R.color.black));
        binding.tvFirstTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.lineFirstTab.setVisibility(View.VISIBLE);
    }

    public void selectSecondTab() {
        // 切换到第二个tab
        binding.viewPager.setCurrentItem(1);

        // 其他一些UI更新逻辑...
        binding.tvSecondTab.setTextColor(getResources().getColor(R.color.black));
        binding.tvSecondTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.lineSecondTab.setVisibility(View.VISIBLE);
        binding.tvFirstTab.setTextColor(getResources().getColor(R.color.main_text9));
        binding.tvFirstTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.lineFirstTab.setVisibility(View.INVISIBLE);
    }

    public void closePage() {
        finish();
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int index) {

            // Only 0 and 1 exist because there are two fragments; any other index leaves the tabs
            // unchanged.
            switch (index) {
                case 0:
                    binding.viewPager.setCurrentItem(0);

                    binding.tvSecondTab.setTextColor(getResources().getColor(R.color.main_text9));
                    binding.tvSecondTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.lineSecondTab.setVisibility(View.INVISIBLE);

                    binding.tvFirstTab.setTextColor(getResources().getColor(R.color.black));
                    binding.tvFirstTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.lineFirstTab.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    binding.viewPager.setCurrentItem(1);
                    binding.tvSecondTab.setTextColor(getResources().getColor(R.color.black));
                    binding.tvSecondTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.lineSecondTab.setVisibility(View.VISIBLE);
                    binding.tvFirstTab.setTextColor(getResources().getColor(R.color.main_text9));
                    binding.tvFirstTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.lineFirstTab.setVisibility(View.INVISIBLE);
                    break;
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the shared flag so playback on other screens is not left blocked after this
        // screen closes.
        BaseAppLication.canPlayGift = true;


    }
}
