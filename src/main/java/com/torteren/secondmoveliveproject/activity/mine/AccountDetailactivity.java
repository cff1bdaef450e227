/*
 * Shows the account history screen as four tabs over a ViewPager of record fragments, with a
 * one-row RecyclerView acting as the tab strip. initData fills titles and fragments in the same
 * order, so index i names and shows the same tab. selectedIndex keeps both sides in step: tapping
 * a tab sets it and moves the pager, and swiping the pager sets it through PageChangeListener.
 * Either way the tab adapter is re-bound so that only the selected tab is highlighted.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import app.syvinex.GiftsRecordFragment;
import app.syvinex.ReactanceRecordFragment;
import app.syvinex.GiftRecordFragment;
import app.syvinex.WithdrawRecordFragment;

import app.adapter.FollowersPagerAdapter;
import databinding.AccountDetailBinding;

public class AccountDetailactivity extends BaseActivity {

   AccountDetailBinding binding;
  BaseRecyclerAdapter  adapter;
   FollowersPagerAdapter pagerAdapter;


    List<String> titles = new ArrayList<>();
    /**
     * Index of the highlighted tab, read by onBind; it starts at 0 to match the pager's first
     * page.
     */
    private int selectedIndex = 0;
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
        @Override
        public void onPageSelected(int position) {
            // Each case stores the new position and re-binds the tab strip so the highlight
            // follows a swipe.
            switch (position) {
                case 0:
                    selectedIndex = 0;
                    adapter.notifyDataSetChanged();
                    binding.viewPager.setCurrentItem(selectedIndex);
                    break;
                case 1:
                    selectedIndex = 1;
                    adapter.notifyDataSetChanged();
                    binding.viewPager.setCurrentItem(selectedIndex);
                    break;
                case 2:
                    selectedIndex = 2;
                    adapter.notifyDataSetChanged();
                    binding.viewPager.setCurrentItem(selectedIndex);
                    break;
                case 3:
                    selectedIndex = 3;
                    adapter.notifyDataSetChanged();
                    binding.viewPager.setCurrentItem(selectedIndex);
                    break;
                case 4:
                    selectedIndex = 4;
                    adapter.notifyDataSetChanged();
                    binding.viewPager.setCurrentItem(selectedIndex);
                    break;
                case 5:
                    selectedIndex = 5;
                    adapter.notifyDataSetChanged();
                    binding.viewPager.setCurrentItem(selectedIndex);
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_detailactivity;
    }

    @Override
    public void initData() {
        binding = AccountDetailBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("账户明细","",true);

        titles.add("充值");
        titles.add("提现");
        titles.add("收礼");
        titles.add("送礼");
        fragments.add(new ReactanceRecordFragment());
        fragments.add(new WithdrawRecordFragment());
        fragments.add(new GiftsRecordFragment());
        fragments.add(new GiftRecordFragment());
    }

    @Override
    public void initView() {
        // One column per title puts all the tabs in a single row; titles must already be filled by
        // initData, since GridLayoutManager rejects a span count below 1.
        binding.titleRecyclerView.setLayoutManager(new GridLayoutManager(this,titles.size()));
        adapter=new BaseRecyclerAdapter(this,titles) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_type_zd_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                TextView title = holder.getTextView(R.id.tv_title);
                title.setText(titles.get(position));
                View viewLine = holder.getView(R.id.view_line);



                // INVISIBLE rather than GONE keeps the line's space for unselected tabs, so every
                // title stays aligned with the selected one.
                if (selectedIndex==position){
                    title.setTextColor(getResources().getColor(R.color.black));
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    viewLine.setVisibility(View.VISIBLE);
                }else {
                    title.setTextColor(getResources().getColor(R.color.main_text9));
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    viewLine.setVisibility(View.INVISIBLE);
                }
                holder.getView(R.id.ll_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager to a different page also fires onPageSelected, which
                        // sets the same index and re-binds the tabs again.
                        selectedIndex=position;
                        binding.viewPager.setCurrentItem(selectedIndex);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        binding.titleRecyclerView.setAdapter(adapter);

        // The listener is attached before the adapter is set, so it is in place for every later
        // page change.
        binding.viewPager.addOnPageChangeListener(new PageChangeListener());
        pagerAdapter=new FollowersPagerAdapter(getSupportFragmentManager(),fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        // A limit of 5 is above the 3 neighbours any of the four pages can have, so all the
        // fragments stay alive and switching tabs never rebuilds one.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setCurrentItem(0);
    }
}
