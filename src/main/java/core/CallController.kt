package core

import android.os.Handler
import android.os.Looper
import com.tencent.trtc.TRTCCloudListener
import state.AppState

/**
 * Runs the one-to-one call of the match room: hears the TRTC room (AppState's engine), tells the
 * call screen when the other user is in, counts the call's seconds and ends the call.
 */
class CallController private constructor() {

    /** The call screen; one at a time. */
    interface CallEventListener {
        /** The other user is in (startRecordCall true), or the room could not be entered (false). */
        fun onCallReady(userId: String?, startRecordCall: Boolean)

        fun onCallEnded()

        fun onTimerTick(seconds: Int)
    }

    var callEventListener: CallEventListener? = null

    private val handler = Handler(Looper.getMainLooper())
    private var seconds = 0

    private val tick = object : Runnable {
        override fun run() {
            seconds++
            callEventListener?.onTimerTick(seconds)
            handler.postDelayed(this, 1000)
        }
    }

    /** Set on the engine when the room is entered. */
    val roomListener: TRTCCloudListener = object : TRTCCloudListener() {
        override fun onEnterRoom(result: Long) {
            if (result < 0) {
                callEventListener?.onCallReady(null, false)
            }
        }

        override fun onRemoteUserEnterRoom(userId: String?) {
            AppState.getInstance().userId = userId
            AppState.getInstance().isChating = true
            seconds = 0
            handler.removeCallbacks(tick)
            handler.postDelayed(tick, 1000)
            callEventListener?.onCallReady(userId, true)
        }

        override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
            hangUp()
        }
    }

    /** Stops the timer, leaves the room and tells the screen the call is over. */
    fun hangUp() {
        handler.removeCallbacks(tick)
        AppState.getInstance().releaseRtc()
        AppState.getInstance().userId = null
        callEventListener?.onCallEnded()
    }

    /** Keeps the call going with the other user's video in the small window's view. */
    fun minimize() {
        val userId = AppState.getInstance().userId
        if (!userId.isNullOrEmpty()) {
            AppState.getInstance().addRemoteVideo(userId, RtcHolder.getInstance().getRemoteTXCloudVideoView())
        }
    }

    companion object {
        private val instance = CallController()

        @JvmStatic
        fun getInstance(): CallController = instance
    }
}
