package com.mj.page.frag;

import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.yuxin.jinyun.R;

/**
 * The MJ main page's home tab, the one shown first.
 */
public class HomeFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.mj_fragment_home;
    }

    @Override
    public void initView() {
    }
}
