/*
 * Shows one rank rule's text, taken from the "content" intent extra that RankRuleActivity sets,
 * under a fixed title; the back button finishes the activity.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.yuxin.jinyun.R;

import databinding.ActivityRankRuleDetailBinding;

public class RankRuleDetailActivity extends BaseActivity {

    private ActivityRankRuleDetailBinding binding;

    @Override
    public void initData() {
        binding=ActivityRankRuleDetailBinding.bind(((ViewGroup)this.findViewById(android.R.id.content)).getChildAt(0));

    }

    private void closePage(View v) {
        finish();
    }

    @Override
    public void initView() {
        String content = getIntent().getStringExtra("content");
        binding.contentText.setText(content);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("规则详情");
        findViewById(R.id.rl_back).setOnClickListener(v -> closePage(v));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_rule_detail;
    }
}
