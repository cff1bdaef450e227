// Stand-in for Tencent TUIKit (TUIChat, the app's fork): the chat input bar, reduced to a record
// button, a text field, a send button and the fork's custom "more" button, with a panel under them
// where a page shows its own views (showCustomMorePanel), the fork's bottom row (ll_bottom_more) and
// its free-video mark (tvFreeVideoFlag, hidden). The record button's first tap starts recording
// the microphone (MediaRecorder), the next one stops it and hands the file to onRecordListener.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class InputView extends LinearLayout {
    public Button mSendTextButton;
    public ImageView more_btn_custom;
    public OnRecordListener onRecordListener;
    public LinearLayout ll_bottom_more;
    public TextView tvFreeVideoFlag;
    private final EditText inputText;
    private final FrameLayout morePanel;
    private MediaRecorder recorder;
    private File recording;
    private RandomAccessFile recordingOut;
    private long recordStart;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        ImageView recordButton = new ImageView(context);
        recordButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        recordButton.setOnClickListener(v -> record());
        bar.addView(recordButton);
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

    private void record() {
        if (recorder == null) {
            recording = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a");
            recorder = new MediaRecorder();
            try {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recordingOut = new RandomAccessFile(recording, "rw");
                recorder.setOutputFile(recordingOut.getFD());
                recorder.prepare();
                recorder.start();
                recordStart = SystemClock.elapsedRealtime();
            } catch (IOException | RuntimeException e) {
                recorder.release();
                recorder = null;
            }
            return;
        }
        boolean recorded;
        try {
            recorder.stop();
            recorded = true;
        } catch (RuntimeException e) {
            // Stopped before any sound was taken.
            recorded = false;
        }
        recorder.release();
        recorder = null;
        try {
            recordingOut.close();
        } catch (IOException e) {
            recorded = false;
        }
        if (recorded && onRecordListener != null) {
            onRecordListener.recordSuccess(true, recording.getPath(), (int) (SystemClock.elapsedRealtime() - recordStart));
        }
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
        /** duration in milliseconds. */
        void recordSuccess(boolean isOk, String path, int duration);
    }
}
