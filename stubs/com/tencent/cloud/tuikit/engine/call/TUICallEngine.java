// Stand-in for the TUICallEngine SDK (com.tencent.cloud.tuikit.engine.call.TUICallEngine), a
// call service: hanging up ends the call kit stand-in's call (TUICallKitImpl), if any, and
// succeeds at once.
package com.tencent.cloud.tuikit.engine.call;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;

public class TUICallEngine {

    private static TUICallEngine instance;

    private TUICallEngine() {
    }

    public static synchronized TUICallEngine createInstance(Context context) {
        if (instance == null) {
            instance = new TUICallEngine();
        }
        return instance;
    }

    public void hangup(TUICommonDefine.Callback callback) {
        TUICallKitImpl.Companion.hangup();
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
