/*
 * Edits one greeting line with a live character counter. It returns the trimmed text to the caller
 * as "content" with RESULT_OK. Blank input shows a toast and the page stays open.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torteren.secondmoveliveproject.base.BaseActivityNew;
import com.yuxin.jinyun.R;

import app.matchui.ToastUtils;

/**
 * Writes one text greeting. Save returns it as the "content" extra with RESULT_OK; back returns
 * nothing.
 */
public class OneKeyTextEditActivity extends BaseActivityNew {
    /**
     * Shown only as the counter's limit; the counter itself counts characters as they are typed.
     */
    private static final int MAX_LENGTH = 50;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_text_edit);
        applyStatusBarPadding((ViewGroup) findViewById(R.id.ll_root));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.et_content);
        TextView length = findViewById(R.id.tv_count);
        length.setText("0/" + MAX_LENGTH);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text: "  hi " shows 5/50, yet only "hi" is returned.
                length.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // Trimming first means input made only of spaces counts as empty and is refused.
            String text = content.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showToastOnAnyThread("请输入搭讪语");
                return;
            }
            // tv_back and the back key finish without setting a result, so the caller gets
            // RESULT_CANCELED and no text.
            setResult(RESULT_OK, new Intent().putExtra("content", text));
            finish();
        });
    }
}
