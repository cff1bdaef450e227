/*
 * A modal progress dialog that shows one message line and cannot be closed by the back key or an
 * outside touch. Callers set layoutRes and message first, then call showSafely or dismissSafely
 * from any thread. Off the main thread, the call is re-posted to the main looper. onCreate
 * inflates the layout and applies the message on the first show.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.yuxin.jinyun.R;

public class LoadingDialog extends Dialog {
    public TextView loadingText;

    /**
     * Zero selects the default loading_dialog layout. A nonzero layout must contain
     * tv_loading_text, because onCreate sets its text without checking. It is read only in
     * onCreate, so set it before the first show.
     */
    public int layoutRes;//布局文件

    public String message = "";

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Only stores the text; onCreate copies it into loadingText, so calling this after the dialog
     * was first created does not change the shown text.
     */
    public void setMessage(String msg) {
        this.message = msg;
    }

    public void showSafely() {
        // Show and dismiss must run on the main thread. From any other thread the call is posted
        // and returns at once, and the posted showOnUi re-enters this method on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {

            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(this::showOnUi);
            return;
        }

        // The isShowing check makes repeated calls harmless.
        if (!isShowing()) {
            show();
        }
    }

    public void dismissSafely() {
        if (Looper.myLooper() != Looper.getMainLooper()) {

            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(this::dismissOnUi);
            return;
        }

        if (isShowing()) {
            dismiss();
        }
    }

    private void showOnUi() {
        showSafely();
    }
    private void dismissOnUi() {
        dismissSafely();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.layoutRes != 0) {
            setContentView(this.layoutRes);
        } else {
            setContentView(R.layout.loading_dialog);
        }
        loadingText = findViewById(R.id.tv_loading_text);
        loadingText.setText(message);

        setCanceledOnTouchOutside(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key, together with setCanceledOnTouchOutside(false), leaves
                // dismissSafely or dismiss as the only ways to close the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;//拦截返回键
                }
                return false;
            }
        });

    }
}
