package com.mj.page.frag;

import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.yuxin.jinyun.R;

/**
 * The MJ main page's home tab, the one shown first: it hosts the nearby people list
 * (NearbyPeopleFragment), the mj home list nothing else hosts.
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
    }
}
