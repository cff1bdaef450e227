/*
 * Runs a one-to-one video call screen on top of the shared call state in AppState, CallController
 * and RtcHolder. onCreate and onNewIntent install a CallEventListener. It closes the screen when
 * the call ends or onCallReady reports false, and it shows each tick as an hh:mm:ss timer. Camera
 * and microphone permissions gate the rest of the setup. Once both are granted, the RTC login
 * runs, local and remote video are bound, and a 5-second check is armed that releases RTC and
 * closes the screen if no peer user ID is set. The buttons flip the camera, mic and audio-route
 * flags and pass each change to the engine.
 */
package com.by.im.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.liteav.device.TXDeviceManager
import config.RuntimeFlags
import config.AppConfig
import state.AppState
import core.CallController
import core.RtcHolder
import app.binding.ActivitySingleRoomBinding
import permission.PermissionHelper
import app.matchui.ToastUtils
import java.util.Locale

class SingleRoomActivity : BaseActivityNew() {
    lateinit var binding: ActivitySingleRoomBinding
    var frontCamera = true               // 前后置摄像头状态
    var micEnabled = true               // 麦克风开关状态
    var speakerEnabled = true           // 扬声器开关状态
    /**
     * Last value delivered by onTimerTick. updateTimerText formats it.
     */
    private var elapsedSeconds = 0
    /**
     * Only message 0 is ever posted to it, after permissions are granted. onDestroy removes it.
     */
    val releaseHandler = ReleaseHandler()
    /**
     * Matched in onRequestPermissionsResult to recognise this screen's request.
     */
    private val permissionRequestCode = 11

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        clearPendingState()
        // Marks the shared state as not chatting each time the screen is created.
        AppState.getInstance().isChating = false
        bindCallListener()
        // Remote video is bound now only if a peer ID already exists. Otherwise onCallReady can
        // bind it later.
        if (!TextUtils.isEmpty(AppState.getInstance().userId)) {
            AppState.getInstance().addRemoteVideo(AppState.getInstance().userId, binding.videoRemote);
        }
        requestMediaPermissions()
        // The price row and the minimize button appear only when the config switch is "1" and the
        // runtime flag does not hide prices. Only then is the price fetched.
        if (TextUtils.equals(AppConfig.getPriceSwitch(), "1") && !RuntimeFlags.hidePrice) {
            binding.llMinimize.setVisibility(View.VISIBLE)
            binding.llMinimize.setOnClickListener { minimizeCall(it) }
            fetchVideoPrice()
        } else {
            binding.llMinimize.setVisibility(View.GONE)
        }
    }

    override fun onStart() {
        super.onStart()
        println("xl----> onStart")
    }

    override fun onResume() {
        super.onResume()
        println("xl----> onResume")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending release check so that ReleaseHandler cannot release RTC or call finish
        // on a destroyed activity.
        if (releaseHandler.hasMessages(0)) {
            releaseHandler.removeMessages(0)
        }
        // Clears the listener so CallController stops calling into this activity's views.
        CallController.getInstance().callEventListener = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reused instance: reinstalls the listener, rebinds the remote view and then restarts
        // remote rendering.
        clearPendingState()
        bindCallListener()
        if (!TextUtils.isEmpty(AppState.getInstance().userId)) {
            AppState.getInstance().addRemoteVideo(AppState.getInstance().userId, binding.videoRemote);
        }
        RtcHolder.Companion.getInstance().startRemoteView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁用返回键
            false
        } else super.onKeyDown(keyCode, event)
    }

    private fun bindLocalVideoView() {
        AppState.getInstance().addLocalVideo(binding.videoLocal)
    }

    /**
     * Runs after the permission grant and reads the engine's actual camera facing. This way
     * toggleCamera flips the real state instead of the default of true.
     */
    fun initData() {
        binding.ivSpeak.setActivated(true)
        val deviceManager = AppState.getInstance().rtcEngine.getDeviceManager()
        frontCamera = deviceManager.isFrontCamera()
    }

    private fun clearPendingState() {
    }

    private fun bindCallListener() {
        // Assigning replaces any listener CallController held before, so only the latest screen
        // receives call events.
        CallController.getInstance().callEventListener = object : CallController.CallEventListener {
            override fun onCallReady(userId: String?, startRecordCall: Boolean) {
                if (startRecordCall) {
                    println("woolin---->initListener SingleRoomActivity")
                    AppState.getInstance().addRemoteVideo(userId, binding.videoRemote);
                } else {
                    finish()
                }
            }

            override fun onCallEnded() {
                finish()
            }

            override fun onTimerTick(seconds: Int) {
                elapsedSeconds = seconds
                println("xl-----callId: seconds:" + elapsedSeconds+"  it:"+seconds)
                updateTimerText()
                // The local-video switch icon is hidden once the call timer starts ticking.
                if (binding.ivLocalVideoSwitch.getVisibility() == View.VISIBLE) {
                    binding.ivLocalVideoSwitch.setVisibility(View.GONE)
                }
            }
        }
        binding.ivSwitch.setOnClickListener { toggleCamera(it) }
        binding.llMic.setOnClickListener { toggleMic(it) }
        binding.llSpeak.setOnClickListener { toggleSpeaker(it) }
        binding.ivHangUp.setOnClickListener { hangUp(it) }
        binding.ivFloatWin.setOnClickListener { openFloatWindow(it) }
    }

    private fun requestMediaPermissions() {
        PermissionHelper.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), permissionRequestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            var granted = true
            // Every requested permission must be granted. A single denial fails the whole request.
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false
                    break
                }
            }
            if (granted) {
                // Checks again after 5000 ms. ReleaseHandler then releases RTC and closes the
                // screen only if no peer user ID has been set by that time.
                releaseHandler.sendEmptyMessageDelayed(0,5000);
                // The "" prefix turns the user's code into a String, whatever type it has, before
                // the login uses it with the shared room ID and sig.
                AppState.getInstance().generateTengxunCodeAndLogin(""+UserInfoHelper.getUserInfo(this).getData().getTengxuncode(), AppState.getInstance().roomId, AppState.getInstance().sig)
                bindLocalVideoView()
                // Remote video is bound here only when the user's sex value is 1. In other cases
                // it depends on onCallReady.
                if (UserInfoHelper.getUserInfo(this).getData().getSex() == 1) {
                    AppState.getInstance().addRemoteVideo(AppState.getInstance().userId, binding.videoRemote);
                }
                initData()
            } else {
                ToastUtils.showToastOnAnyThread("获取权限失败！")
            }
        }
    }

    private fun toggleCamera(view: View) {
        // The flag is flipped first, and the new value is then applied to the engine.
        frontCamera = !frontCamera
        AppState.getInstance().switchCamera(frontCamera)
    }

    private fun toggleMic(view: View) {
        micEnabled = !micEnabled
        // ivMic is activated while the mic is off. This is the reverse of ivSpeak, which is
        // activated while the speaker is on.
        if (micEnabled) {
            AppState.getInstance().rtcEngine.startLocalAudio(1)
            binding.ivMic.setActivated(false)
        } else {
            AppState.getInstance().rtcEngine.stopLocalAudio()
            binding.ivMic.setActivated(true)
        }
    }

    private fun toggleSpeaker(view: View) {
        speakerEnabled = !speakerEnabled
        // Switches audio between the loudspeaker and the earpiece.
        if (speakerEnabled) {
            AppState.getInstance().rtcEngine.getDeviceManager().setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone)
            binding.ivSpeak.setActivated(true)
        } else {
            AppState.getInstance().rtcEngine.getDeviceManager().setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteEarpiece)
            binding.ivSpeak.setActivated(false)
        }
    }

    private fun hangUp(view: View) {
        // Tells the controller to hang up before the screen closes.
        CallController.getInstance().hangUp()
        finish()
    }

    private fun openFloatWindow(view: View) {
        // Does nothing without a peer ID. Without the overlay permission it opens the system
        // settings page and stays open. With the permission it moves the remote stream onto
        // RtcHolder's shared view and then finishes.
        if (!TextUtils.isEmpty(AppState.getInstance().userId)) {
            if (!Settings.canDrawOverlays(this)) {
                requestOverlayPermission(this, 123)
            } else {
                val remoteView = RtcHolder.Companion.getInstance().getRemoteTXCloudVideoView()
                AppState.getInstance().addRemoteVideo(AppState.getInstance().userId, remoteView)
                finish()
            }
        }
    }

    private fun requestOverlayPermission(activity: Activity, requestCode: Int) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        // The package URI scopes the settings page to this app.
        intent.setData(Uri.parse("package:" + activity.getPackageName()))
        activity.startActivityForResult(intent, requestCode)
    }

    private fun minimizeCall(view: View) {
        CallController.getInstance().minimize()
    }

    /**
     * Posts the peer's userid. Only a reply with code 0 and non-null data updates the price text,
     * so errors and other codes leave it unchanged.
     */
    private fun fetchVideoPrice() {
        val params = HttpParams()
        params.put("userid", AppState.getInstance().userId)
        EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_BASE_INFO)
            .params(params)
            .execute(object : SimpleCallBack<String>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(s: String) {
                    // Gson is given the type from OtherUserDataTypeToken, which names the DataBean
                    // payload, so data can be cast to DataBean below.
                    val wrapperBean = Gson().fromJson<Any>(
                        s,
                        OtherUserDataTypeToken().getType()
                    ) as WrapperBean<*>
                    if (wrapperBean.code == 0) {
                        val userData =
                            wrapperBean.data as GetOtherUserDataBean.DataBean?
                        if (userData != null) {
                            binding.tvPricePerMinute.setText(userData.getVideoPrice().toString() + "/分钟")
                        }
                    }
                }

                override fun onError(e: ApiException) {
                }
            })
    }

    private fun updateTimerText() {
        // Example: 3725 seconds gives 1 hour, 125 / 60 = 2 minutes and 5 seconds, shown as
        // 01:02:05. Hours are not capped, so 90000 shows 25:00:00.
        val hours = elapsedSeconds / 3600
        val minutes = (elapsedSeconds % 3600) / 60
        val seconds = elapsedSeconds % 60
        val timerText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        binding.tvCallTimer.setText(timerText)
    }

    /**
     * An inner class, so it can call finish on the activity. It is built with no Looper argument,
     * so it uses the looper of the thread that creates the activity field. Every message is
     * handled the same way, whatever its value.
     */
    inner class ReleaseHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val talkId = AppState.getInstance().userId
            // When the peer ID is still blank after the delay, remote rendering is restarted, RTC
            // is released and the screen closes. When an ID is present, the message does nothing.
            if (talkId.isNullOrBlank()) {
                RtcHolder.Companion.getInstance().startRemoteView()
                println("woolin---->release1111111")
                AppState.getInstance().releaseRtc()
                finish()
            }
        }
    }
}
