/*
 * The small "匹配中" window that floats over other apps while a speed match runs with its page
 * closed: it keeps counting the match's seconds, and a tap on it hands the count back (the page
 * reopens from it) and closes it. Drawing over other apps needs the overlay permission.
 */
package app.matchui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.yuxin.jinyun.R

class FloatMatchWindow private constructor() {

    companion object {
        private val INSTANCE = FloatMatchWindow()

        @JvmStatic
        fun getInstance(): FloatMatchWindow = INSTANCE
    }

    var isShowing = false
        private set
    /** The seconds the match has run, counted on while the window shows. */
    var matchSecondsValue = 0
        private set
    /** The match's type extra ("1" voice, "2" video). */
    var matchType: String? = null
        private set
    var isVideoMatch = false
        private set
    /** The IM code of the user the match runs for. */
    var tengxuncode: String? = null
        private set

    private var view: TextView? = null
    private var onDismiss: (() -> Unit)? = null
    private var onSelected: ((Int) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            matchSecondsValue++
            showTime()
            handler.postDelayed(this, 1000)
        }
    }

    fun canDrawOverlay(): Boolean = Settings.canDrawOverlays(BaseAppLication.getContext())

    /** Opens the system page for the overlay permission; the answer comes to onActivityResult as 1001. */
    fun requestOverlayPermission(activity: Activity) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        activity.startActivityForResult(intent, 1001)
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    fun setOnSelectedListener(listener: (Int) -> Unit) {
        onSelected = listener
    }

    fun show(seconds: Int, isVideo: Boolean, type: String?, code: String) {
        dismiss()
        matchSecondsValue = seconds
        isVideoMatch = isVideo
        matchType = type
        tengxuncode = code
        val context = BaseAppLication.getContext()
        val label = TextView(context)
        label.setBackgroundResource(R.drawable.shape_round_white8)
        label.setTextColor(context.getColor(R.color.black25))
        label.setPadding(24, 16, 24, 16)
        label.setOnClickListener {
            val count = matchSecondsValue
            dismiss()
            onSelected?.invoke(count)
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        view = label
        showTime()
        windowManager().addView(label, params)
        isShowing = true
        handler.postDelayed(tick, 1000)
    }

    private fun windowManager(): WindowManager =
        BaseAppLication.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private fun showTime() {
        view?.text = String.format("匹配中 %02d:%02d", matchSecondsValue / 60, matchSecondsValue % 60)
    }

    fun dismiss() {
        handler.removeCallbacks(tick)
        if (!isShowing) return
        isShowing = false
        windowManager().removeView(view)
        view = null
        onDismiss?.invoke()
    }
}
