// Stand-in for the TUICallEngine SDK (com.tencent.cloud.tuikit.engine.call.TUICallEngine), a
// call service. There is no call service here, so no call is ever active: hanging up succeeds
// at once.
package com.tencent.cloud.tuikit.engine.call;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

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
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
