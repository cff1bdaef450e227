/*
 * Shows the activity_hongniang layout through BaseActivity; initView and initData are empty, so
 * the screen does nothing else.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.yuxin.jinyun.R;

public class HongniangActivity extends BaseActivity {
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hongniang;
    }
}
