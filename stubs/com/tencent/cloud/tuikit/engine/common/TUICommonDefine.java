// Stand-in for the TUICallEngine SDK (com.tencent.cloud.tuikit.engine.common.TUICommonDefine).
package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {

    public interface Callback {
        void onSuccess();

        void onError(int errorCode, String errorMessage);
    }
}
