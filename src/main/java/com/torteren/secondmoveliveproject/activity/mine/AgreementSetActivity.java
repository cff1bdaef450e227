/*
 * Shows the agreements page with a version label and two links, each of which opens
 * AgreementYSActivity. The "title" extra sent with each link is either the user agreement or the
 * privacy agreement string. AgreementYSActivity reads that extra to choose which endpoint and
 * which text it loads, so the strings must match there exactly.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.view.View;

import databinding.ActivityAgreementSetBinding;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.yuxin.jinyun.R;

public class AgreementSetActivity extends BaseActivity {
    public ActivityAgreementSetBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_set;
    }

    @Override
    public void initData() {
        binding = ActivityAgreementSetBinding.bind(findViewById(R.id.vip_pay));
        setupTitleBarSimple("协议", "", true);
    }

    @Override
    public void initView() {
        // The version text is a fixed literal with a "V" prefix; nothing here reads it from the
        // package.
        binding.tvVersion.setText("V" + "40.2.0");
        binding.tvUserAgreement.setOnClickListener(this::onUserAgreementClick);
        binding.tvPrivacyAgreement.setOnClickListener(this::onPrivacyAgreementClick);
    }

    private void onUserAgreementClick(View view) {
        openUserAgreement();
    }

    private void onPrivacyAgreementClick(View view) {
        openPrivacyAgreement();
    }

    public void openPrivacyAgreement() {
        startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "隐私协议"));
    }

    public void openUserAgreement() {
        startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "用户协议"));
    }

}
