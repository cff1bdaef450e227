// Stand-in for AtomicXCore's call store (io.trtc.tuikit.atomicxcore.api.call.CallStore), the
// state of the call service: the active call (empty when there is none), which the call kit
// stand-in (TUICallKitImpl) sets. Accepting connects a ringing call; with none, it fails.
package io.trtc.tuikit.atomicxcore.api.call

import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CallStore private constructor() {

    class CallState {
        internal val active = MutableStateFlow(CallInfo())
        val activeCall: StateFlow<CallInfo> = active
    }

    val observerState = CallState()

    internal fun setActiveCall(info: CallInfo) {
        observerState.active.value = info
    }

    fun accept(completion: CompletionHandler?) {
        if (TUICallKitImpl.connect()) {
            completion?.onSuccess()
        } else {
            completion?.onFailure(-1, "no incoming call")
        }
    }

    companion object {
        val shared: CallStore by lazy { CallStore() }
    }
}
