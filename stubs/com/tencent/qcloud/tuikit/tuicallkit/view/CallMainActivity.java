// Stand-in for Tencent TUICallKit: the call screen. It shows the call's time and a hang-up
// button (TUICallEngine.hangup); the call kit stand-in closes it when the call ends.
package com.tencent.qcloud.tuikit.tuicallkit.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.cloud.tuikit.engine.call.TUICallEngine;

public class CallMainActivity extends Activity {
    private static CallMainActivity open;
    public Button hangupButton;

    /** Closes the call screen, if it is open. */
    public static void close() {
        if (open != null) open.finish();
        open = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open = this;
        LinearLayout layout = new LinearLayout(this);
        hangupButton = new Button(this);
        hangupButton.setText("挂断");
        hangupButton.setOnClickListener(v -> TUICallEngine.createInstance(this).hangup(null));
        layout.addView(hangupButton);
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        if (open == this) open = null;
        super.onDestroy();
    }
}
