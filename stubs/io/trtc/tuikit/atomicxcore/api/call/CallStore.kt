// Stand-in for AtomicXCore's call store (io.trtc.tuikit.atomicxcore.api.call.CallStore), the
// state of a call service. There is no call service here: the active call stays empty and
// accepting fails, as there is nothing to accept.
package io.trtc.tuikit.atomicxcore.api.call

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CallStore private constructor() {

    class CallState {
        val activeCall: StateFlow<CallInfo> = MutableStateFlow(CallInfo())
    }

    val observerState = CallState()

    fun accept(completion: CompletionHandler?) {
        completion?.onFailure(-1, "no incoming call")
    }

    companion object {
        val shared: CallStore by lazy { CallStore() }
    }
}
