// Stand-in for Tencent TUICallKit: the call screen. No call service runs here, so the app only
// checks whether it is the current activity; the stand-in closes at once if started.
package com.tencent.qcloud.tuikit.tuicallkit.view;

import android.app.Activity;
import android.os.Bundle;

public class CallMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
