/*
 * Shows a cover image and a play button over a SurfaceView, and plays videoUri with a looping
 * MediaPlayer when tapped. The first tap creates the player and hides the cover; later taps pause
 * or resume it, as tracked by isStarted and isPlaying. The player is prepared once the surface
 * exists, and the SurfaceView is then resized to the video's aspect ratio. Taps and long presses
 * are also passed to the nearest ElneTiaPreviewPagerView ancestor. On failure, releasePlayer and
 * resetLayout bring back the cover; on surface loss or detachment, only releasePlayer runs.
 */
package video.preview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import io.trtc.tuikit.albumpickercore.R
import io.trtc.tuikit.albumpickercore.api.ElneTiaPreviewPagerView

/**
 * 视频预览视图
 *
 * - 预览时：显示视频封面 + 播放按钮
 * - 点击封面：创建 MediaPlayer 开始播放
 * - 再次点击：暂停/继续播放
 * - 播放器准备完成后：按视频宽高比调整 SurfaceView 尺寸
 *
 * 点击事件通过 View.performClick() / performLongClick() 冒泡，
 * 与底层 ElneTiaPreviewPagerView 的手势系统兼容。
 */
@SuppressLint("ViewConstructor")
class VideoPreviewView(context: Context) : FrameLayout(context) {

    /**
     * Non-null only from startPlayback until releasePlayer, and each start creates a new instance.
     */
    private var player: MediaPlayer? = null

    // 点击播放时使用的视频地址
    var videoUri: Uri? = null
    /**
     * isPlaying is set before preparation finishes; isStarted stays true until release or reset,
     * which makes a later tap resume playback instead of creating a new player.
     */
    private var isPlaying = false
    private var isStarted = false

    private val surfaceView: SurfaceView
    val coverView: ImageView
    private val playButton: ImageView

    init {
        setBackgroundColor(Color.BLACK)

        // SurfaceView（位于封面下方，播放时封面隐藏后可见）
        surfaceView = SurfaceView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        addView(surfaceView)

        // 封面 ImageView（预览时显示）
        coverView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setBackgroundColor(Color.BLACK)
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        addView(coverView)

        // 播放按钮
        val btnSize = (80 * context.resources.displayMetrics.density).toInt()
        playButton = ImageView(context).apply {
            setImageResource(R.drawable.album_picker_ic_play)
            layoutParams = LayoutParams(btnSize, btnSize).apply {
                gravity = android.view.Gravity.CENTER
            }
        }
        addView(playButton)

        // 点击事件通过 performClick() / performLongClick() 向上冒泡
        setOnClickListener {
            // Forwards the tap to the nearest ElneTiaPreviewPagerView ancestor so the pager
            // still sees it, then toggles playback here.
            var parent = this.parent
            while (parent != null) {
                if (parent is ElneTiaPreviewPagerView) {
                    parent.performClick()
                    break
                }
                parent = parent.parent
            }

            // isPlaying is checked first because both flags are true during playback; only when
            // neither is set is a new MediaPlayer created.
            if (isPlaying) {
                pausePlayback()
            } else if (isStarted) {
                resumePlayback()
            } else {
                startPlayback()
            }
        }

        // Returning true consumes the long press, so no click follows it.
        setOnLongClickListener {
            var parent = this.parent
            while (parent != null) {
                if (parent is ElneTiaPreviewPagerView) {
                    (parent as ElneTiaPreviewPagerView).performLongClick()
                    break
                }
                parent = parent.parent
            }
            true
        }
    }

    /**
     * 点击：开始播放（创建 MediaPlayer）
     */
    private fun startPlayback() {
        // With no videoUri, the tap does nothing and the cover stays visible.
        val uri = videoUri ?: return

        coverView.visibility = View.GONE
        playButton.visibility = View.GONE
        isPlaying = true
        isStarted = true

        val mp = MediaPlayer()
        player = mp

        // Handles a surface created later; on destruction the callback unregisters itself and
        // releases the player, which restores the cover.
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                preparePlayer(mp, uri, holder)
            }

            override fun surfaceChanged(
                holder: SurfaceHolder, format: Int, width: Int, height: Int
            ) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                holder.removeCallback(this)
                releasePlayer()
            }
        })

        // A surface that already exists gets no surfaceCreated call, so preparation starts here
        // directly.
        if (surfaceView.holder.surface.isValid) {
            preparePlayer(mp, uri, surfaceView.holder)
        }
    }

    /**
     * 点击：暂停播放
     */
    private fun pausePlayback() {
        // Does nothing without a player; any exception releases the player and restores the cover
        // and the full-size surface.
        player?.let {
            try {
                it.pause()
                isPlaying = false
                playButton.visibility = View.VISIBLE
            } catch (e: Throwable) {
                Log.e(TAG, "pausePlayback failed: ${e.message}")
                releasePlayer()
                resetLayout()
            }
        }
    }

    /**
     * 点击：继续播放
     */
    private fun resumePlayback() {
        player?.let {
            try {
                it.start()
                isPlaying = true
                playButton.visibility = View.GONE
            } catch (e: Throwable) {
                Log.e(TAG, "resumePlayback failed: ${e.message}")
                releasePlayer()
                resetLayout()
            }
        }
    }

    /**
     * The data source and display must be set before prepareAsync; the listener starts playback
     * once preparation completes. Errors thrown during setup release the player and reset the
     * layout.
     */
    private fun preparePlayer(mp: MediaPlayer, uri: Uri, holder: SurfaceHolder) {
        try {
            mp.setDataSource(context, uri)
            mp.setDisplay(holder)
            mp.setLooping(true)
            mp.setOnPreparedListener { preparedPlayer ->
                preparedPlayer.start()

                val videoWidth = preparedPlayer.videoWidth
                val videoHeight = preparedPlayer.videoHeight
                // A zero size, from the video or from a view not yet laid out, keeps the
                // SurfaceView full size and avoids dividing by zero.
                if (videoWidth == 0 || videoHeight == 0) return@setOnPreparedListener

                val containerWidth = width
                val containerHeight = height
                if (containerWidth == 0 || containerHeight == 0) return@setOnPreparedListener

                val videoRatio = videoWidth.toFloat() / videoHeight.toFloat()
                val containerRatio = containerWidth.toFloat() / containerHeight.toFloat()

                // A relatively wider video fills the width, and any other fills the height.
                // Example: 1920x1080 (ratio about 1.78) in 1080x1920 (0.5625) gives 1080x607;
                // 720x1280 (0.5625) in 1080x1800 (0.6) gives 1012x1800.
                val (targetWidth, targetHeight) = if (videoRatio > containerRatio) {
                    containerWidth to (containerWidth / videoRatio).toInt()
                } else {
                    (containerHeight * videoRatio).toInt() to containerHeight
                }

                // CENTER keeps the smaller surface centred, with the black background around it.
                surfaceView.layoutParams = LayoutParams(
                    targetWidth, targetHeight
                ).apply {
                    gravity = android.view.Gravity.CENTER
                }
            }
            mp.prepareAsync()
        } catch (e: Throwable) {
            Log.e(TAG, "preparePlayer failed: ${e.message}")
            releasePlayer()
            resetLayout()
        }
    }

    /**
     * Release errors are only logged; the state is reset regardless, so the next tap creates a new
     * player. The SurfaceView size is left unchanged here.
     */
    private fun releasePlayer() {
        player?.let {
            try {
                it.release()
            } catch (e: Throwable) {
                Log.e(TAG, "MediaPlayer release failed: ${e.message}")
            }
        }
        player = null
        isPlaying = false
        isStarted = false
        coverView.visibility = View.VISIBLE
        playButton.visibility = View.VISIBLE
    }

    /**
     * Restoring MATCH_PARENT undoes the aspect-fit size set in the prepared listener.
     */
    private fun resetLayout() {
        isPlaying = false
        isStarted = false
        coverView.visibility = View.VISIBLE
        playButton.visibility = View.VISIBLE
        // 恢复 SurfaceView 为全尺寸
        surfaceView.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Frees the player whenever the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePlayer()
    }

    private companion object {
        const val TAG = "VideoPreviewView"

    }
}
