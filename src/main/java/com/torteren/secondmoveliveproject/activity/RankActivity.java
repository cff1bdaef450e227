/*
 * Shows six leaderboard tabs in a ViewPager, each tab a RankPagerFragment that gets its index as a
 * string. A CommonNavigator title strip follows the pager, and the background image changes with
 * the page being scrolled. initView fills titles before setupPager runs, because the navigator
 * count, the fragment loop and the offscreen limit all read that list. An intent extra "tag" equal
 * to "family" opens the fifth tab. The help view opens RankRuleActivity and the back view finishes
 * the activity.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.fragment.RankPagerFragment;
import com.torteren.secondmoveliveproject.view.ScaleTransitionPagerTitleView;
import com.yuxin.jinyun.R;

import java.util.ArrayList;

import utility.UIUtil;

import app.adapter.FragmentTabAdapter;
import databinding.ActivityRankBinding;
import app.indicator.NavigatorAdapter;
import app.indicator.PagerNavigator;
import app.indicator.PagerSelectionListener;
import navigator.CommonNavigator;
import pagerindicator.LinePagerIndicator;

//排行榜
public class RankActivity extends BaseActivity{

    /**
     * The list index is also the page index and the fragment's second argument, so order here must
     * match the background switch in onPageScrolled.
     */
    private ArrayList<String> titles;
    private ActivityRankBinding binding;
    private FragmentTabAdapter pagerAdapter;
    private CommonNavigator titleNavigator;
    @Override
    public void initData() {
        binding= ActivityRankBinding.bind(((ViewGroup)this.findViewById(android.R.id.content)).getChildAt(0));

        // Sets the immersive status bar; it does not otherwise affect how the tabs are built.
        setImmersiveStatusBar();

    }

    @Override
    public void initView() {
        titles=new ArrayList<>();
        titles.add("女神榜");
        titles.add("富豪榜");
        titles.add("恩爱榜");
        titles.add("男神榜");
        titles.add("家族榜");
        titles.add("圈值榜");

        // The tag is read here but used only after setupPager, because setCurrentItem needs the
        // adapter to be in place.
        String tag = getIntent().getStringExtra("tag");
        setupPager();
        if (tag != null) {
            if ("family".equals(tag)) {
                // Moves both the pager and the title strip to index 4, the family board.
                binding.viewPager.setCurrentItem(4);
                binding.magicIndicator.dispatchPageSelected(4);
            }
        }
        // Both views go to onClick, which switches on rl_back_help and rl_back_white, so those
        // must be the ids of the bound views.
        binding.helpLayout.setOnClickListener(this::onClick);
        binding.backLayout.setOnClickListener(this::onClick);
    }


    private void setupPager() {

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        titleNavigator = new CommonNavigator(this);
        titleNavigator.setAdjustMode(true);
        titleNavigator.setAdapter(new NavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public PagerNavigator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 4));
                // The start and end of the line use different interpolators, so while sliding
                // between titles the line stretches and then shrinks.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }

            @Override
            public PagerSelectionListener getTitleView(Context context, final int index) {


                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(17);
                titleView.setNormalColor(Color.parseColor("#FAD9E0"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps to its page without the smooth scroll animation.
                        binding.viewPager.setCurrentItem(index, false);
                    }
                });
                return titleView;
            }
        });
        binding.magicIndicator.setNavigator(titleNavigator);
        // All three pager events go to magicIndicator, so the title strip follows both drags and
        // settled pages.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                binding.magicIndicator.dispatchPageScrollStateChanged(state);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.magicIndicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
                // position is the left-hand page during a drag, so the background follows that
                // page. For example, halfway between tabs 2 and 3 it shows rank_back_enai.
                if(position==0) {
                    binding.backgroundImage.setImageResource(R.drawable.rank_back_goddess);
                }else if(position==1) {
                    binding.backgroundImage.setImageResource(R.drawable.rank_back_fuhao);
                }else if(position==2) {
                    binding.backgroundImage.setImageResource(R.drawable.rank_back_enai);
                }else if(position==3) {
                    binding.backgroundImage.setImageResource(R.drawable.rank_back_nanshen);
                }else if(position==4) {
                    binding.backgroundImage.setImageResource(R.drawable.rank_back_jiazu);
                }else if(position==5) {
                    binding.backgroundImage.setImageResource(R.drawable.rank_back_meili);
                }

            }

            @Override
            public void onPageSelected(int position) {
                binding.magicIndicator.dispatchPageSelected(position);
            }
        });

        // Adds one fragment per title; the second argument runs from "0" to "5".
        for (int i = 0; i < titles.size(); i++) {
            pagerAdapter.addFragment(RankPagerFragment.newInstance("",String.valueOf(i)));
        }
        pagerAdapter.notifyDataSetChanged();
        // A limit equal to the tab count keeps all six fragments alive, so switching tabs never
        // rebuilds them.
        binding.viewPager.setOffscreenPageLimit(titles.size());
        // The navigator is notified only after the titles and fragments exist, so it builds a
        // title view for every tab.
        titleNavigator.notifyDataSetChanged();


    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_help:
                startActivity(new Intent(RankActivity.this, RankRuleActivity.class));
                break;
            case R.id.rl_back_white:
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

}
