/*
 * Shows the pay-type layout only; both setup hooks are empty, so it loads no data and handles no
 * clicks.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.yuxin.jinyun.R;

public class PayTypeActivity extends BaseActivity {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_type;
    }
}
