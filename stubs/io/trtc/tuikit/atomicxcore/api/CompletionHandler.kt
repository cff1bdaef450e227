// Stand-in for AtomicXCore (io.trtc.tuikit.atomicxcore.api.CompletionHandler).
package io.trtc.tuikit.atomicxcore.api

interface CompletionHandler {
    fun onSuccess()

    fun onFailure(code: Int, desc: String)
}
