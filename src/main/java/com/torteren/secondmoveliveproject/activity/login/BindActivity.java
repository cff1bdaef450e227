/*
 * Collects a phone number for linking an account identified by the loginType and thirdToken
 * extras. The phone field's watcher only restyles the code button, while onClick decides what
 * happens. An empty number toasts; otherwise GetCodeActivity opens in "bind" mode carrying the
 * phone and both extras, and this screen closes.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import app.binding.BindBinding;

/**
 * Class: BindActivity<br>
 * Description: 手机号绑定页面<br>
 */
public class BindActivity extends BaseActivity {

    private BindBinding binding;

    /**
     * Both values are copied from the launching intent in initView and are only forwarded to
     * GetCodeActivity. Either may be null if the extra was absent.
     */
    private String loginType;
    private String thirdToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    public void initData() {

        binding = BindBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public void initView() {

        loginType = getIntent().getStringExtra("loginType");
        thirdToken = getIntent().getStringExtra("thirdToken");

        binding.phoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String number = binding.phoneEdit.getText().toString();
                // Eleven or more characters switch to the selected background. For example,
                // "1380013800" (10 characters) stays unselected, and one more digit selects it.
                // This is visual only, since onClick checks just for emptiness.
                if (!TextUtils.isEmpty(number) && number.length() >= 11) {

                    binding.getCodeButton.setBackgroundResource(R.drawable.login_bt_select_shape);
                } else {

                    binding.getCodeButton.setBackgroundResource(R.drawable.login_bt_unselect_shape);
                }
            }
        });

        findViewById(R.id.rl_back).setOnClickListener(this::onClick);
        binding.getCodeButton.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {

        final int viewId = view.getId();
        if (viewId == R.id.rl_back) {

            finish();
        } else if (viewId == R.id.tvGetCode) {

            if (TextUtils.isEmpty(binding.phoneEdit.getText().toString())) {

                ToastUtil.toastShortMessage("请输入手机号码");
            } else {

                // ticket and randstr are fixed literal strings here. Finishing afterwards removes
                // this screen from the back stack, so going back from the code screen skips it.
                startActivity(new Intent(this, GetCodeActivity.class)
                        .putExtra("ticket", "ticket")
                        .putExtra("randstr", "randstr")
                        .putExtra("phone", binding.phoneEdit.getText().toString())
                        .putExtra("type", "bind")
                        .putExtra("loginType", loginType)
                        .putExtra("thirdToken", thirdToken));
                finish();
            }
        }
    }
}
