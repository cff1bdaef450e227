/*
 * Entry screen for switching youth mode on: the open/close control starts
 * YouthModeSetPasswordActivity and closes this screen, while the back control only closes it. Both
 * click listeners are attached in initData right after binding, so initView has nothing to do.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.yuxin.jinyun.R;

import binding.YouthModeOpenBinding;

public class YouthModeOpenActivity extends BaseActivity {
    public YouthModeOpenBinding binding;

    @Override
    public void initData() {
        binding = YouthModeOpenBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        findViewById(R.id.rl_back).setOnClickListener(this::onClick);
        binding.tvOpenOrClose.setOnClickListener(this::onClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_mode_open;
    }

    @Override
    public void initView() {
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tvOpenOrClose) {
            startActivity(new Intent(YouthModeOpenActivity.this, YouthModeSetPasswordActivity.class));
            // Finishing here keeps this screen off the back stack while the password is being set.
            finish();
        }
    }
}
