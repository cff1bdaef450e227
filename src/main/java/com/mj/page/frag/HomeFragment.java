package com.mj.page.frag;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.torteren.secondmoveliveproject.activity.RankActivity;
import com.torteren.secondmoveliveproject.activity.home.HomeSearchActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.yuxin.jinyun.R;

/**
 * The MJ main page's home tab, the one shown first: it hosts the nearby people list
 * (NearbyPeopleFragment), the mj home list nothing else hosts, and the ways to the rank boards
 * (RankActivity) and the search (HomeSearchActivity). Its "推荐" label swaps the list for the
 * recommend page (RecommendFragment: recommended users and the voice and video speed match),
 * "附近的人" swaps it back. The filter the search returns is handed to the nearby list.
 */
public class HomeFragment extends BaseFragment {
    public NearbyPeopleFragment nearbyFragment;
    public RecommendFragment recommendFragment;

    @Override
    public int getLayoutId() {
        return R.layout.mj_fragment_home;
    }

    @Override
    public void initView() {
        nearbyFragment = (NearbyPeopleFragment) getChildFragmentManager().findFragmentByTag("nearby");
        if (nearbyFragment == null) {
            nearbyFragment = new NearbyPeopleFragment();
            getChildFragmentManager().beginTransaction().add(R.id.home_list, nearbyFragment, "nearby").commitAllowingStateLoss();
        }
        recommendFragment = (RecommendFragment) getChildFragmentManager().findFragmentByTag("recommend");
        getView().findViewById(R.id.home_nearby).setOnClickListener(v -> showPage(nearbyFragment, recommendFragment));
        getView().findViewById(R.id.home_recommend).setOnClickListener(v -> {
            if (recommendFragment == null) {
                recommendFragment = new RecommendFragment();
                getChildFragmentManager().beginTransaction().add(R.id.home_list, recommendFragment, "recommend").commitAllowingStateLoss();
            }
            showPage(recommendFragment, nearbyFragment);
        });
        getView().findViewById(R.id.home_rank).setOnClickListener(v -> startActivity(new Intent(getActivity(), RankActivity.class)));
        getView().findViewById(R.id.home_search).setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), HomeSearchActivity.class), 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) nearbyFragment.search(data);
    }

    private void showPage(Fragment shown, Fragment hidden) {
        if (hidden == null) return;
        getChildFragmentManager().beginTransaction().hide(hidden).show(shown).commitAllowingStateLoss();
    }
}
