/*
 * Sets up a tab strip over a ViewPager of conversation pages. "全部" and "未回复" are always added. A
 * third tab, "一键搭讪", is added only when the user's sex field equals 2. The titles list and the
 * fragments list are filled in parallel, so each tab index maps to the page at the same index. The
 * inner adapter reads pages from the outer fragments field and titles from the outer titles list.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.FragmentMessageConversationBinding;
import com.androidkun.xtablayout.XTabLayout;
import com.by.im.ui.AccostConversationFragment;
import com.by.im.ui.UnrepliedConversationsFragment;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

public class MessageConversationFragment extends BaseFragment {
    public ArrayList<String> titles;


    public ViewPager homeViewPager;
    public List<Fragment> fragments;

    public AllConversationsFragment allFragment;

    public FragmentMessageConversationBinding binding;
    public XTabLayout tabLayout;

    @Override
    public void bindViews(View parentView) {
        binding = FragmentMessageConversationBinding.bind(parentView);
        tabLayout = binding.tabLayout;
        homeViewPager = binding.viewPager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_conversation;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        //添加页卡标题
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("未回复");

        // Fragments must be added in the same order as titles, because the adapter pairs them by
        // position.
        fragments = new ArrayList<>();
        allFragment = new AllConversationsFragment();
        fragments.add(allFragment);
        fragments.add(new UnrepliedConversationsFragment());

        if (UserInfoHelper.getUserInfo(requireContext()).getData().getSex() == 2) {
            titles.add("一键搭讪");
            fragments.add(new AccostConversationFragment());
        }

        homeViewPager.setAdapter(new ConversationPagerAdapter(getChildFragmentManager(), titles));
        // The limit equals the tab count (2 or 3), so every page stays alive when switching tabs.
        homeViewPager.setOffscreenPageLimit(fragments.size());

        homeViewPager.setCurrentItem(0);
        // Tabs are built from the adapter's getCount and getPageTitle, so this runs after
        // setAdapter.
        tabLayout.setupWithViewPager(homeViewPager);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The page count comes from the titles passed in, which here are the same list as the outer
     * titles, so the count matches the fragments list.
     */
    public class ConversationPagerAdapter extends FragmentPagerAdapter {
        public List<String> titles;

        public ConversationPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer field rather than this adapter's own titles; both refer to the same
            // list in initView.
            return MessageConversationFragment.this.titles.get(position);
        }
    }
}
