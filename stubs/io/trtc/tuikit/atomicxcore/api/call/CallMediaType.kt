// Stand-in for AtomicXCore (io.trtc.tuikit.atomicxcore.api.call.CallMediaType).
package io.trtc.tuikit.atomicxcore.api.call

enum class CallMediaType {
    Audio,
    Video
}
