// Stand-in for the app's fork of Tencent TUICallKit: the hang-up and call-timer hooks; no call
// service runs here, so they are only kept.
package com.tencent.qcloud.tuikit.tuicallkit

import io.trtc.tuikit.atomicxcore.api.call.CallInfo

class TUICallKitImpl {
    fun interface OnHangupListener {
        fun onHangup(second: Int, otherId: String, callId: String, isVideo: Boolean)
    }

    interface OnTimeListener {
        fun timeChange(second: Long, callInfo: CallInfo, otherId: String)
    }

    companion object {
        var hangupListener: OnHangupListener? = null
            private set
        var timeListener: OnTimeListener? = null
            private set

        fun setOnHangupListener(listener: OnHangupListener) {
            hangupListener = listener
        }

        fun setOnTimeListener(listener: OnTimeListener) {
            timeListener = listener
        }
    }
}
