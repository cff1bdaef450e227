package com.mj.page.frag;

import android.content.Intent;

import com.torteren.secondmoveliveproject.activity.RankActivity;
import com.torteren.secondmoveliveproject.activity.home.HomeSearchActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.yuxin.jinyun.R;

/**
 * The MJ main page's home tab, the one shown first: it hosts the nearby people list
 * (NearbyPeopleFragment), the mj home list nothing else hosts, and the ways to the rank boards
 * (RankActivity) and the search (HomeSearchActivity).
 */
public class HomeFragment extends BaseFragment {
    public NearbyPeopleFragment nearbyFragment;

    @Override
    public int getLayoutId() {
        return R.layout.mj_fragment_home;
    }

    @Override
    public void initView() {
        nearbyFragment = new NearbyPeopleFragment();
        getChildFragmentManager().beginTransaction().add(R.id.home_list, nearbyFragment).commitAllowingStateLoss();
        getView().findViewById(R.id.home_rank).setOnClickListener(v -> startActivity(new Intent(getActivity(), RankActivity.class)));
        getView().findViewById(R.id.home_search).setOnClickListener(v -> startActivity(new Intent(getActivity(), HomeSearchActivity.class)));
    }
}
