/*
 * Dialog for editing and sending a greeting. Text passed to setContent is shown in an editable
 * field, and Send posts a GreetingBean with the trimmed text and the stored position on the event
 * bus before closing.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.torteren.secondmoveliveproject.bean.GreetingBean;
import com.yuxin.jinyun.R;

import app.binding.GreetingBinding;
import bus.EventBusHelper;

public class GreetingDialog extends Dialog {
    public int position;
    public GreetingBinding binding;

    public GreetingDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        // The context must be an Activity because its layout inflater is used. Inflating here lets
        // setContent run before the dialog is shown.
        binding = GreetingBinding.inflate(((Activity) context).getLayoutInflater());
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSendClick(View view) {
        String content = binding.content.getText().toString().trim();
        // The posted bean carries the trimmed text, an index from setPosition (0 if never set) and
        // sayType 1.
        GreetingBean greetingBean = new GreetingBean(1, content);
        greetingBean.index = position;
        greetingBean.sayType = 1;
        EventBusHelper.getDefault().post(greetingBean);
        dismiss();
    }

    public void setContent(GreetingBean greetingBean) {
        binding.content.setText(greetingBean.content);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        binding.cancel.setOnClickListener(this::onCancelClick);
        binding.send.setOnClickListener(this::onSendClick);
    }
}
