/*
 * First step of binding a phone number. It collects a number and enables Next only once the field
 * holds at least 11 characters. Next then hands the number to GetCodeBindingActivity under the
 * "phone" extra.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import databinding.BindingMobileBinding;

public class BindingMobileActivity extends AppCompatActivity {

    private BindingMobileBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingMobileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.tvTitle.setText("绑定手机号");

        binding.titleBar.rlBack.setOnClickListener(this::onBackClick);
        // Starts disabled because the watcher below fires only on edits, so without this an
        // untouched empty field would leave Next clickable.
        binding.btnNext.setEnabled(false);
        binding.btnNext.setOnClickListener(this::onNextClick);
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = binding.etPhone.getText().toString();
                if (TextUtils.isEmpty(input) ||
                        input.length() < 11) {
                    binding.btnNext.setEnabled(false);
                    binding.btnNext.setBackgroundResource(R.drawable.login_bt_unselect_shape);
                } else {
                    binding.btnNext.setEnabled(true);
                    binding.btnNext.setBackgroundResource(R.drawable.login_bt_select_shape);
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The empty check repeats the watcher's rule as a guard. Finishing after launching the code
     * screen removes this step from the back stack, so pressing back there does not return here.
     */
    private void onNextClick(View view) {
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            ToastUtil.toastShortMessage("请输入手机号码");
            return;
        }
        startActivity(new Intent(this, GetCodeBindingActivity.class).putExtra("phone", binding.etPhone.getText().toString()));
        this.finish();
    }
}
