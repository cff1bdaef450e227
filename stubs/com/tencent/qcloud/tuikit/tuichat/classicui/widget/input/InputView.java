// Stand-in for Tencent TUIKit (TUIChat, the app's fork): the chat input bar, reduced to a text
// field and a send button.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputView extends LinearLayout {
    public Button mSendTextButton;
    private final EditText inputText;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inputText = new EditText(context);
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSendTextButton = new Button(context);
        mSendTextButton.setText(android.R.string.ok);
        addView(mSendTextButton);
    }

    public EditText getInputText() {
        return inputText;
    }
}
