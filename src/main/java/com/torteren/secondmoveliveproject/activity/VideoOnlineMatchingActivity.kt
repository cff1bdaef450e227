/*
 * Drives a voice or video matching screen that shows a running mm:ss timer while matching and
 * polls a server balance check. The check either asks the view model to start matching, shows a
 * recharge dialog, or leaves the matching state with a message. Two main-thread handlers carry the
 * work: one ticks the timer every second, the other polls every 30 seconds, and isMatching makes
 * starting and stopping them idempotent. The screen can shrink into a floating window that keeps
 * the elapsed seconds, and selecting that window relaunches this activity with those seconds so
 * counting continues. The back key, the close button and cancel all route through an exit
 * confirmation that appears only while matching.
 */
package com.torteren.secondmoveliveproject.activity

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import app.binding.VideoOnlineMatchingBinding
import app.matchui.FloatMatchWindow
import app.matchui.RechargeDialog
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.dialog.InfoDialog2
import com.torteren.secondmoveliveproject.utils.helper.AppStateHelper
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import com.yuxin.jinyun.R
import config.AppConfig
import org.json.JSONException
import org.json.JSONObject
import viewmodel.MatchViewModel

class VideoOnlineMatchingActivity : BaseActivity() {

    companion object {
    }

    private lateinit var binding: VideoOnlineMatchingBinding
    private lateinit var vm: MatchViewModel

    /**
     * Set in initView from the "type" extra; it picks the labels and icons and the code sent to
     * startMatch, and is handed to the float window.
     */
    private var isVideoMatch: Boolean = false

    /**
     * Starts as the "type" extra but is replaced by the float window's type when that window is
     * already showing; sent as the "type" request parameter and carried into the float window and
     * the restore intent.
     */
    private var matchType: String? = null
    private var insufficientDialog: RechargeDialog? = null        //余额不足弹窗
    private var freeTime :Int =0



    /**
     * Elapsed matching seconds, rendered as minutes and seconds, e.g. 125 shows "02:05"; zeroed by
     * beginMatchTimer and restored in initData.
     */
    private var matchSeconds = 0
    /**
     * True from beginMatchTimer or resumeMatchUi until resetMatchUi; gates the float window and
     * whether exiting asks for confirmation.
     */
    private var isMatching = false

    /**
     * Message 0 triggers one balance poll; beginMatchTimer sends it at once, resumeMatchUi only
     * after 30 s. onDestroy nulls the field so later safe calls do nothing.
     */
    private var timeoutHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            requestMatchStatus()
            // Re-arms after every poll whatever the response, so polling continues every 30 s
            // until removeMessages(0) is called by resetMatchUi, showFloatWindow or onDestroy.
            sendEmptyMessageDelayed(0, 30000)
        }
    }

    private var timerHandler: Handler? = Handler(Looper.getMainLooper())



    /**
     * The binding must be inflated here because initView reads its views; the seconds restored
     * below are what resumeMatchUi shows.
     */
    override fun initData() {
        binding = VideoOnlineMatchingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        TXAppLication.addDestoryActivity(this, "VideoOnline")
        initStatusBar()
        matchType = intent.getStringExtra("type")
        initViewModel()
        // 从悬浮窗恢复 → 续接上次计时
        if (intent.getBooleanExtra("restoreFromFloat", false)) {
            // An explicit restore extra takes precedence over a live float window; a missing extra
            // gives 0.
            matchSeconds = intent.getIntExtra("matchSeconds", 0)
        } else if (FloatMatchWindow.getInstance().isShowing)
        {
            // Takes the count and type from the floating singleton so the timer resumes where the
            // window left off.
            val float = FloatMatchWindow.getInstance()
            matchSeconds = float.matchSecondsValue
            matchType = float.matchType
        }

    }

    override fun initView() {
        freeTime=UserInfoHelper.getUserInfo(this).data.freetime

        // Only the value "2" selects the video styling; any other value, or no extra, gives the
        // voice styling.
        val isVideo = intent.getStringExtra("type") == "2"
        if (isVideo){
            isVideoMatch = true
            binding.tvTitle.text = "视频搭子"
            binding.tvBtnTitle.text = "视频匹配"
            binding.llStart.setBackgroundResource(R.drawable.ic_match_video_btn_bg)
            binding.ivTypeIcon.setImageResource(R.drawable.ic_match_video_btn_icon)
        }else {
            isVideoMatch = false
            binding.tvTitle.text = "语音搭子"
            binding.tvBtnTitle.text = "语音匹配"
            binding.llStart.setBackgroundResource(R.drawable.ic_match_voice_btn_bg)
            binding.ivTypeIcon.setImageResource(R.drawable.ic_match_voice_btn_icon)
        }

        binding.rlClose.setOnClickListener {
            showExitConfirm()
        }
        binding.tvCancel.setOnClickListener {
            onExitRequested()
        }


        binding.llStart.setOnClickListener {
            beginMatchTimer()
        }

        binding.ivZoom.setOnClickListener { showFloatWindow() }


        // 恢复页面时显示匹配中状态
        val isRestore = intent.getBooleanExtra("restoreFromFloat", false)
        val floatShowing = FloatMatchWindow.getInstance().isShowing
        // Both restore paths keep matchSeconds; a fresh open starts matching immediately, so the
        // start button is seen only after resetMatchUi.
        if (isRestore || floatShowing) {
            resumeMatchUi()
        } else {
            beginMatchTimer()
        }


        // 处理弹窗请求
        if (intent.getBooleanExtra("showCloseDialog", false)) {
            showExitConfirm()
        }

    }

    private fun requestMatchStatus() {
        EasyHttp.post(BaseNetWorkAllApi.APP_DIAMONDENOUGH)
            .params("tengxuncode", "" + TengxunCode.getCode())
            .params("type", matchType)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String) {
                    try {
                        val jsonObject = JSONObject(s)
                        val freetime = UserInfoHelper.getUserInfo(this@VideoOnlineMatchingActivity).data.freetime
                        val code = jsonObject.getInt("code")

                        // 正常匹配
                        if (code == 0 || freetime > 0 || AppConfig.isVip) {
                            // Video maps to "1" and voice to "2" here.
                            vm.startMatch(if (isVideoMatch) "1" else "2")
                        }
                        else if (code == 1002) {
                            resetMatchUi()

                            // 避免重复弹窗
                            if(insufficientDialog!=null){
                                if (insufficientDialog!!.getDialog().isShowing()){
                                    return
                                }
                            }

                            insufficientDialog = RechargeDialog(this@VideoOnlineMatchingActivity)
                            insufficientDialog!!.setPayCallback(object : RechargeDialog.PayCallback {
                                override fun onPaySuccess() {
                                }
                            })
                            insufficientDialog!!.getDialog().show()

                        }
                        // 其他错误
                        else {
                            resetMatchUi()
                            ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Network errors are ignored; the next poll still fires because handleMessage
                // re-arms itself.
                override fun onError(e: ApiException) {
                }
            })

    }



    // ─── 悬浮窗 ───

    /** 进入悬浮窗模式：缩小 Activity → 展示悬浮"匹配中"窗口 */
    private fun showFloatWindow() {
        if (!isMatching){
            ToastUtil.toastShortMessage("请先开始匹配")
            return
        }

        val float = FloatMatchWindow.getInstance()

        val tmpCode = TengxunCode.getCode()
        // Without overlay permission it requests it and returns; onActivityResult calls this
        // method again.
        if (!float.canDrawOverlay()) {
            float.requestOverlayPermission(this)
            return
        }

        float.setOnDismissListener {
        }
        // The window reports its own seconds count, which becomes the matchSeconds extra of the
        // relaunched activity.
        float.setOnSelectedListener { seconds ->
            launchRestoreIntent(seconds)
        }
        // Both handlers stop before finishing because the float window continues counting from
        // matchSeconds.
        timerHandler?.removeCallbacks(timerRunnable)
        timeoutHandler?.removeMessages(0)
        float.show(matchSeconds, isVideoMatch, matchType, tmpCode.toString())

        finish()

    }

    /**
     * Increments and then renders, so 59 becomes "01:00"; it reschedules itself each second until
     * timerHandler is nulled or the callback removed.
     */
    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            matchSeconds++
            binding.tvVideoText.setText(String.format("%02d:%02d", matchSeconds / 60, matchSeconds % 60))
            if (timerHandler != null) {
                timerHandler!!.postDelayed(this, 1000)
            }
        }
    }



    /**
     * The model is created directly and its result observer does nothing, so starting a match has
     * no visible effect on this screen.
     */
    private fun initViewModel(){
        vm = MatchViewModel()

        vm.getMatchResult().observe(this) { _ ->
        }
    }


    /** 处理悬浮窗权限返回 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Calls showFloatWindow again, so isMatching must still be true for the float window to
        // appear.
        if (requestCode == 1001) {
            if (FloatMatchWindow.getInstance().canDrawOverlay()) {
                showFloatWindow()
            } else {
                ToastUtil.toastShortMessage("悬浮窗权限未开启")
            }
        }
    }

    /**
     * Clearing both handlers stops the timer and the polling so neither keeps touching the
     * finished activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timeoutHandler?.hasMessages(0) == true) {
            timeoutHandler?.removeMessages(0)
        }
        timeoutHandler = null


        timerHandler?.removeCallbacks(timerRunnable)
        timerHandler = null
    }


    /**
     * The back key is consumed so leaving always goes through showExitConfirm.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirm()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /** 构造恢复页面的 Intent */
    private fun launchRestoreIntent(seconds: Int) {
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK; the extras carry the
        // type and count that initData reads back.
        val intent = Intent(BaseAppLication.getContext(), VideoOnlineMatchingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("type", matchType)
        intent.putExtra("restoreFromFloat", true)
        intent.putExtra("matchSeconds", seconds)
        BaseAppLication.getContext().startActivity(intent)
    }

    /** 恢复页面：显示"匹配中" UI（计时+取消），从 matchSeconds 续接 */
    private fun resumeMatchUi() {
        val float = FloatMatchWindow.getInstance()
        if (float.isShowing) {
            float.dismiss()
        }
        isMatching = true
        binding.tvCancel.setVisibility(View.VISIBLE)
        binding.llStart.setVisibility(View.GONE)
        val sec = matchSeconds
        val text = String.format("%02d:%02d", sec / 60, sec % 60)
        binding.tvVideoText.setText(text)
        binding.tvVideoText.setTextColor(getColor(R.color.black25))
        // Removing before posting keeps a single tick chain, so the clock never advances twice per
        // second.
        timerHandler?.removeCallbacks(timerRunnable)
        timerHandler?.postDelayed(timerRunnable, 1000)
        timeoutHandler?.sendEmptyMessageDelayed(0, 30000)
    }

    /**
     * While matching, only the dialog's confirm button dismisses the float window and finishes;
     * otherwise the activity finishes directly.
     */
    private fun showExitConfirm() {
        if (isMatching) {
            val dialog = InfoDialog2(this)
            dialog.dialog.show()
            dialog.binding.btnConfirm.setOnClickListener {
                FloatMatchWindow.getInstance().dismiss()
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Returns early when already matching; otherwise it zeroes the count and sendEmptyMessage(0)
     * polls immediately.
     */
    private fun beginMatchTimer() {
        if (isMatching) return
        isMatching = true
        binding.tvCancel.setVisibility(View.VISIBLE)
        binding.llStart.setVisibility(View.GONE)
        matchSeconds = 0
        binding.tvVideoText.setText("00:00")
        binding.tvVideoText.setTextColor(getColor(R.color.black25))

        timerHandler?.removeCallbacks(timerRunnable)
        timerHandler?.postDelayed(timerRunnable, 1000)

        timeoutHandler?.sendEmptyMessage(0)
    }

    /**
     * Stops both handlers and restores the start button; tvFree shows only for a free trial with
     * type "2".
     */
    private fun resetMatchUi() {
        if (!isMatching) return
        isMatching = false
        timerHandler?.removeCallbacks(timerRunnable)
        timeoutHandler?.removeMessages(0)
        binding.tvCancel.setVisibility(View.GONE)
        binding.llStart.setVisibility(View.VISIBLE)
        binding.tvFree.visibility = if (AppStateHelper.isFreeTrial() && intent.getStringExtra("type") == "2") View.VISIBLE else View.GONE
        binding.tvVideoText.setText("点击开始匹配")
        binding.tvVideoText.setTextColor(Color.parseColor("#7859FF"))
    }

    /**
     * The cancel button follows the same exit path as the close button and the back key.
     */
    private fun onExitRequested() {
        showExitConfirm()
    }

    override fun getLayoutId(): Int = R.layout.activity_video_online_matching

}
