/*
 * First step of turning youth mode on: once the password input reports a complete entry, the text
 * goes to YouthModeConfirmPasswordActivity as the "password" extra and this screen finishes.
 * Nothing is sent to the server here; hashing and the request happen on the confirm screen.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.yuxin.jinyun.R;

import binding.YouthModeSetPasswordBinding;

public class YouthModeSetPasswordActivity extends BaseActivity {

    public YouthModeSetPasswordBinding binding;

    @Override
    public void initData() {
        binding = YouthModeSetPasswordBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_mode_set_password;
    }

    @Override
    public void initView() {
        binding.passwordInput.setOnTextChangeListener((text, isComplete) -> {
            // Partial input does nothing; only a complete entry moves the flow on.
            if (isComplete) {
                startActivity(new Intent(YouthModeSetPasswordActivity.this, YouthModeConfirmPasswordActivity.class).putExtra("password", text));
                // Finished so that back from the confirm screen leaves the flow instead of
                // returning to this screen.
                finish();
            }
        });
        findViewById(R.id.rl_back).setOnClickListener(this::onBackClick);
    }

    public void onBackClick(View v) {
        finish();
    }
}
