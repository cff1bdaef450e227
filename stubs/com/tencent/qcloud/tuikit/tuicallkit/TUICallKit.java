// Stand-in for Tencent TUICallKit: the call kit's settings, and placing a call, which the call
// kit stand-in (TUICallKitImpl) connects at once, as there is no call service.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;

import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;

public class TUICallKit {
    private static final TUICallKit INSTANCE = new TUICallKit();
    private Context context;
    private boolean muteMode;
    private boolean aiTranscriber;

    public static TUICallKit createInstance(Context context) {
        INSTANCE.context = context;
        return INSTANCE;
    }

    /** Calls the user (IM id) with video or voice; the call screen opens. */
    public void call(String userId, CallMediaType mediaType) {
        String self = V2TIMManager.getInstance().getLoginUser();
        TUICallKitImpl.Companion.place(context, self == null ? "" : self, userId, mediaType);
    }

    /** Incoming calls ring silently when on. */
    public void enableMuteMode(boolean enable) {
        muteMode = enable;
    }

    public void enableAITranscriber(boolean enable) {
        aiTranscriber = enable;
    }
}
