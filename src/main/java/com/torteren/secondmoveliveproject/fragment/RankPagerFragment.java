/*
 * Hosts three ranking tabs, labelled day, week and month, in a ViewPager linked to a TabLayout.
 * param2 picks the page fragment type: "2" gives RankLoveFragment, "4" gives RankFamilyFragment,
 * and anything else gives RankFragment. Each page receives its tab position plus one as its first
 * argument and param2 as its second. Tabs get custom text views: the selected one is drawn in a
 * highlight color with a drawable background, and the others are white with no background.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import binding.FragmentRankDtaeBinding;

import com.google.android.material.tabs.TabLayout;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RankPagerFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * param2 is required. setupViewPager calls equals on it, so a null value throws
     * NullPointerException.
     */
    public String param1;
    public String param2;
    public TabLayout tab_layout;
    public View tabView;
    /**
     * Parallel to titles: index i holds the page for titles.get(i), and both lists always have
     * three entries.
     */
    public ArrayList<Fragment> fragments;

    public ArrayList<String> titles;
    public FragmentRankDtaeBinding binding;
    public ViewPager viewPager;

    public RankPagerFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RankPagerFragment.
     */
    public static RankPagerFragment newInstance(String param1, String param2) {
        RankPagerFragment fragment = new RankPagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_dtae, container, false);
        binding = FragmentRankDtaeBinding.bind(view);
        tab_layout = binding.tabLayout;
        viewPager = binding.viewPager;
        initView();
        return view;
    }

    public void initView() {

        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
        setupViewPager();

    }

    public final void setupTabViews() {
        // 为每个 Tab 添加自定义视图
        for (int i = 0; i < tab_layout.getTabCount(); i++) {

            // A fresh view is inflated for each tab. The tabView field ends up holding only the
            // last one.
            tabView = LayoutInflater.from(getActivity()).inflate(R.layout.item, null);
            TextView text = tabView.findViewById(R.id.tv);
            text.setText(titles.get(i)); // 设置标题文字
            TabLayout.Tab tabAt = tab_layout.getTabAt(i);
            tabAt.setCustomView(tabView);
        }
        // Tab 0 is styled here because the ViewPager starts on page 0 and the selection listener
        // is added only after this runs.
        TextView textView = tab_layout.getTabAt(0).getCustomView().findViewById(R.id.tv);
        textView.setTextColor(Color.parseColor("#FB5863"));
        textView.setBackgroundResource(R.drawable.tab_text_selector);
    }
    /**
     * Serves the pre-built fragments by index and takes titles from the list it is given.
     */
    public class RankPagerAdapter extends FragmentPagerAdapter {

        public List<String> titles;

        public RankPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance made in setupViewPager instead of creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Page count comes from titles, so it must match the size of fragments.
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            return titles.get(position);
        }


    }

    public final void setupViewPager() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("日榜");
        titles.add("周榜");
        titles.add("月榜");
        // For example, "4" builds three RankFamilyFragment pages with first arguments "1", "2" and
        // "3".
        if (param2.equals("2")) {
            for (int i = 0; i < titles.size(); i++) {

                fragments.add(RankLoveFragment.newInstance((i + 1) + "", param2));
            }
        } else if (param2.equals("4")) {
            for (int i = 0; i < titles.size(); i++) {

                fragments.add(RankFamilyFragment.newInstance((i + 1) + "", param2));
            }
        } else {
            for (int i = 0; i < titles.size(); i++) {
                fragments.add(RankFragment.newInstance((i + 1) + "", param2));
            }
        }


        // Uses the child fragment manager because the pages are nested inside this fragment.
        RankPagerAdapter adapter = new RankPagerAdapter(getChildFragmentManager(), titles);

//设置适配器
        viewPager.setAdapter(adapter);
        //最后与TabLayout绑定
        tab_layout.setupWithViewPager(viewPager);
        // Must follow setupWithViewPager, which creates the tabs from the adapter's page titles.
        // Before that call there are no tabs to customise.
        setupTabViews();
        // Both selecting a tab and reselecting it restyle all tabs. Unselecting needs no handling
        // because the next selection resets every tab.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                highlightTab(tab);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                highlightTab(tab);
            }
        });
        // A limit of three keeps the other two pages alive, so switching tabs does not destroy
        // their views.
        viewPager.setOffscreenPageLimit(titles.size());

    }

    public final void highlightTab(TabLayout.Tab tab) {
        // If tab_layout is null, the bound is zero and the loop does nothing.
        for (int i = 0; i < (tab_layout != null ? tab_layout.getTabCount() : 0); i++) {
            TabLayout.Tab currentTab = tab_layout.getTabAt(i);

            if (currentTab != null && currentTab.getCustomView() != null) {

                TextView textView = currentTab.getCustomView().findViewById(R.id.tv);
                // Only the tab at the selected position gets the highlight. Passing 0 to
                // setBackgroundResource removes the background from the others.
                if (i == tab.getPosition()) {
                    // Highlight the selected tab
                    textView.setTextColor(Color.parseColor("#FB5863"));
                    textView.setBackgroundResource(R.drawable.tab_text_selector);
                } else {
                    // Set the color to "white" for unselected tabs
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setBackgroundResource(0);
                }
            }
        }
    }
}
