/*
 * Shows one message as rendered HTML. The "MessageType" extra picks the title: "Terrace" and
 * "System" each set one, and any other value leaves the title unset. The body comes from the
 * "messageContent" extra.
 */
package com.torteren.secondmoveliveproject.activity.message;

import android.view.View;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.yuxin.jinyun.R;
import com.zzhoujay.richtext.RichText;

import binding.SystemMessageDetailsBinding;

public class SystemMessageDetailsActivity extends BaseActivity {

    public String messageType;
    public SystemMessageDetailsBinding binding;
    public String messageContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message_details;
    }

    @Override
    public void initData() {
        // Binds through the all_linyout view found by id.
        View root = findViewById(R.id.all_linyout);
        binding = SystemMessageDetailsBinding.bind(root);
        messageType = getIntent().getStringExtra("MessageType");
        if (messageType.equals("Terrace")) {
            setupTitleBarSimple("\u6d3b\u52a8\u8be6\u60c5", "", true);
        } else if (messageType.equals("System")) {
            setupTitleBarSimple("\u6d88\u606f\u8be6\u60c5", "", true);
        }
        messageContent = getIntent().getStringExtra("messageContent");
    }

    @Override
    public void initView() {
        // If the extra is absent, + "" makes the view render the text "null".
        RichText.fromHtml(messageContent + "").into(binding.tvContent);
    }
}
