// Stand-in for AtomicXCore's device store (io.trtc.tuikit.atomicxcore.api.device.DeviceStore):
// there is no camera here, so closing it only records that it is closed.
package io.trtc.tuikit.atomicxcore.api.device

class DeviceStore private constructor() {

    var cameraOpened = false
        private set

    fun closeLocalCamera() {
        cameraOpened = false
    }

    companion object {
        private val instance by lazy { DeviceStore() }

        fun shared(): DeviceStore = instance
    }
}
