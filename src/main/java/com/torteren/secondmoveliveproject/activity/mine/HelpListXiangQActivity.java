/*
 * Shows one help item: initData reads the title and content extras, and initView shows the title
 * as plain text and renders the content through RichText into contentText.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.yuxin.jinyun.R;
import com.zzhoujay.richtext.RichText;

import app.binding.HelpListXiangQBinding;

/**
 * 帮助列表 详情
 */
public class HelpListXiangQActivity extends BaseActivity {


    private String title;
    private String content;
    private HelpListXiangQBinding binding;

    @Override
    public void initData() {
        binding = HelpListXiangQBinding.bind(findViewById(R.id.all_linyout));
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
    }

    @Override
    public void initView() {
        binding.titleText.setText(title + "");
        // Without a content extra, the content view is left as the layout defines it; a null title
        // is shown as "null".
        if (content != null) {
            RichText.fromHtml(content).into(binding.contentText);
        }
        binding.backButton.setOnClickListener(this::onBackButtonClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_list_xiang_q;
    }

    //返回上一页面
    private void onBackButtonClick(View v) {
        finish();
    }
}
