package core

import android.widget.FrameLayout
import com.torteren.secondmoveliveproject.base.BaseAppLication
import state.AppState

/**
 * Holds the view of the other user's call video that outlives the call screen (the float window
 * shows it).
 */
class RtcHolder private constructor() {

    private var remoteView: FrameLayout? = null

    fun getRemoteTXCloudVideoView(): FrameLayout {
        if (remoteView == null) {
            remoteView = FrameLayout(BaseAppLication.getInstance())
        }
        return remoteView!!
    }

    /** Shows the other user's video again in the view the engine last drew it in. */
    fun startRemoteView() {
        val engine = AppState.getInstance().rtcEngine
        val userId = engine.remoteUserId
        val view = engine.remoteView
        if (userId != null && view != null) {
            AppState.getInstance().addRemoteVideo(userId, view)
        }
    }

    companion object {
        private val instance = RtcHolder()

        fun getInstance(): RtcHolder = instance
    }
}
