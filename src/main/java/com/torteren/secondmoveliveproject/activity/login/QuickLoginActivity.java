package com.torteren.secondmoveliveproject.activity.login;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.yuxin.jinyun.R;

import navigation.RouteNavigator;

/**
 * Where a logout lands (BaseActivity.performLogout, an expired token on the main page): the stored
 * user is gone by then, so it hands over to the login page, as Splash does for a user with no
 * stored row, and closes.
 */
public class QuickLoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        RouteNavigator.openDefaultLogin(this);
        finish();
    }
}
