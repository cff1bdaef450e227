// Stand-in for Tencent TUIKit (TUIChat, the app's fork): the chat input bar, reduced to a text
// field, a send button and the fork's custom "more" button, with a panel under them where a page
// shows its own views (showCustomMorePanel), the fork's bottom row (ll_bottom_more) and its
// free-video mark (tvFreeVideoFlag, hidden). No recording here: onRecordListener is kept for a
// recorder to tell.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputView extends LinearLayout {
    public Button mSendTextButton;
    public ImageView more_btn_custom;
    public OnRecordListener onRecordListener;
    public LinearLayout ll_bottom_more;
    public TextView tvFreeVideoFlag;
    private final EditText inputText;
    private final FrameLayout morePanel;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        inputText = new EditText(context);
        bar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        more_btn_custom = new ImageView(context);
        more_btn_custom.setVisibility(View.GONE);
        bar.addView(more_btn_custom);
        mSendTextButton = new Button(context);
        mSendTextButton.setText(android.R.string.ok);
        bar.addView(mSendTextButton);
        tvFreeVideoFlag = new TextView(context);
        tvFreeVideoFlag.setVisibility(View.GONE);
        bar.addView(tvFreeVideoFlag);
        addView(bar);
        ll_bottom_more = new LinearLayout(context);
        addView(ll_bottom_more);
        morePanel = new FrameLayout(context);
        morePanel.setVisibility(View.GONE);
        addView(morePanel);
    }

    public EditText getInputText() {
        return inputText;
    }

    /** The kit's own "more" panel; this stand-in has none, so there is nothing to turn off. */
    public void disableMoreInput(boolean disable) {
    }

    /** Shows the page's panel under the bar; showing the one already shown hides it. */
    public void showCustomMorePanel(View panel) {
        boolean shown = morePanel.getVisibility() == View.VISIBLE && morePanel.getChildAt(0) == panel;
        morePanel.removeAllViews();
        if (!shown) {
            morePanel.addView(panel);
        }
        morePanel.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    public interface OnRecordListener {
        void recordSuccess(boolean isOk, String path, int duration);
    }
}
