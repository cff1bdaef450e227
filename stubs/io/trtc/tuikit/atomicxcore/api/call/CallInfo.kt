// Stand-in for AtomicXCore (io.trtc.tuikit.atomicxcore.api.call.CallInfo): who calls whom, and how.
package io.trtc.tuikit.atomicxcore.api.call

data class CallInfo(
    val inviterId: String = "",
    val inviteeIds: List<String> = emptyList(),
    val mediaType: CallMediaType? = null
)
