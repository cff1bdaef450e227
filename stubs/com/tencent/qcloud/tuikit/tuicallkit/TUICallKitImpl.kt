// Stand-in for the app's fork of Tencent TUICallKit: the call kit's one call at a time, without
// a media service. A placed call is answered at once; an incoming one (ring, as the service
// would deliver it) rings until accepted or hung up. The fork's hooks hear the call: the app's
// call listener (app.store.CurrentHolder) that a call was placed or rings, the time listener
// each second once the call is connected (from second 0), the hang-up listener the seconds it
// lasted with the end code "4" and true (the call has ended, voice or video).
package com.tencent.qcloud.tuikit.tuicallkit

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.store.CurrentHolder
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallStore

class TUICallKitImpl {
    fun interface OnHangupListener {
        fun onHangup(second: Int, otherId: String, callId: String, ended: Boolean)
    }

    interface OnTimeListener {
        fun timeChange(second: Long, callInfo: CallInfo, otherId: String)
    }

    companion object {
        var hangupListener: OnHangupListener? = null
            private set
        var timeListener: OnTimeListener? = null
            private set

        private val handler = Handler(Looper.getMainLooper())
        private var otherId = ""
        private var second = -1L
        private var inCall = false

        fun setOnHangupListener(listener: OnHangupListener) {
            hangupListener = listener
        }

        fun setOnTimeListener(listener: OnTimeListener) {
            timeListener = listener
        }

        /** The user (selfId) calls userId: the call screen opens and the call connects. */
        fun place(context: Context, selfId: String, userId: String, mediaType: CallMediaType) {
            start(context, CallInfo(selfId, listOf(userId), mediaType), userId)
            CurrentHolder.getCurrent()?.call()
            connect()
        }

        /** What the call service does when inviterId calls the user (selfId): the call rings. */
        fun ring(context: Context, inviterId: String, selfId: String, mediaType: CallMediaType) {
            start(context, CallInfo(inviterId, listOf(selfId), mediaType), inviterId)
            CurrentHolder.getCurrent()?.onIncoming()
        }

        private fun start(context: Context, info: CallInfo, other: String) {
            otherId = other
            second = -1
            inCall = true
            CallStore.shared.setActiveCall(info)
            context.startActivity(Intent(context, CallMainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /** The ringing call is taken: it connects and its time starts. */
        fun connect(): Boolean {
            if (!inCall || second >= 0) return false
            second = 0
            handler.post(tick)
            return true
        }

        private val tick: Runnable = object : Runnable {
            override fun run() {
                timeListener?.timeChange(second, CallStore.shared.observerState.activeCall.value, otherId)
                second++
                handler.postDelayed(this, 1000)
            }
        }

        /** Ends the call, if there is one: the hang-up listener hears how long it was connected. */
        fun hangup() {
            if (!inCall) return
            handler.removeCallbacks(tick)
            val seconds = if (second > 0) second - 1 else 0
            second = -1
            inCall = false
            CallStore.shared.setActiveCall(CallInfo())
            CallMainActivity.close()
            hangupListener?.onHangup(seconds.toInt(), otherId, "4", true)
        }
    }
}
