// Stand-in for Tencent TUICallKit: the call kit's settings. No call service runs here, so the
// settings are only kept.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;

public class TUICallKit {
    private static final TUICallKit INSTANCE = new TUICallKit();
    private boolean muteMode;
    private boolean aiTranscriber;

    public static TUICallKit createInstance(Context context) {
        return INSTANCE;
    }

    /** Incoming calls ring silently when on. */
    public void enableMuteMode(boolean enable) {
        muteMode = enable;
    }

    public void enableAITranscriber(boolean enable) {
        aiTranscriber = enable;
    }
}
