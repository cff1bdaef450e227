/*
 * Shows the youth-mode screen and hands off to the password check that turns the mode off. Tapping
 * the open/close control starts YouthModeVerifyPasswordActivity and finishes this screen, so it is
 * not kept on the back stack.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.yuxin.jinyun.R;

import binding.YouthModeBinding;

public class YouthModeActivity extends BaseActivity {
    public YouthModeBinding binding;
    /**
     * Holds the "youngMode" intent extra read in initView; it is null when the extra is absent.
     */
    public String mode;

    @Override
    public void initData() {
        // Binds the generated binding to the first child of the window's content frame.
        binding = YouthModeBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_mode;
    }

    @Override
    public void initView() {
        mode = getIntent().getStringExtra("youngMode");
        findViewById(R.id.rl_back).setOnClickListener(this::onClick);
        binding.tvOpenOrClose.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tvOpenOrClose) {
            startActivity(new Intent(this, YouthModeVerifyPasswordActivity.class));
            // Finished right after the start, so backing out of the password check does not return
            // here.
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key bypasses the superclass handler and is reported as unhandled; all other
        // keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
