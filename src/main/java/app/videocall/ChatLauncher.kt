package app.videocall

import android.content.Context
import android.content.Intent
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity

/**
 * Starts a one-to-one video or voice call with a user (their id and IM code) on the call kit's
 * call screen.
 */
object ChatLauncher {
    const val EXTRA_USER_ID = "call_user_id"
    const val EXTRA_IM_ID = "call_im_id"
    const val EXTRA_VIDEO = "call_video"

    @JvmStatic
    fun startVideoCall(context: Context, userId: String?, imId: String?) = start(context, userId, imId, true)

    @JvmStatic
    fun startAudioCall(context: Context, userId: String?, imId: String?) = start(context, userId, imId, false)

    private fun start(context: Context, userId: String?, imId: String?, video: Boolean) {
        val intent = Intent(context, CallMainActivity::class.java)
            .putExtra(EXTRA_USER_ID, userId)
            .putExtra(EXTRA_IM_ID, imId)
            .putExtra(EXTRA_VIDEO, video)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
