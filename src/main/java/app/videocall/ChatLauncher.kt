package app.videocall

import android.content.Context
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType

/**
 * Starts a one-to-one video or voice call with a user (their id and IM code) through the call
 * kit, which opens its call screen.
 */
object ChatLauncher {

    @JvmStatic
    fun startVideoCall(context: Context, userId: String?, imId: String?) = start(context, imId, CallMediaType.Video)

    @JvmStatic
    fun startAudioCall(context: Context, userId: String?, imId: String?) = start(context, imId, CallMediaType.Audio)

    private fun start(context: Context, imId: String?, mediaType: CallMediaType) {
        TUICallKit.createInstance(context).call(imId ?: "", mediaType)
    }
}
