/*
 * Presents a match as an incoming call that the user can hang up, chat with, refresh or accept by
 * voice or video. bindMatch, called directly or by the init observer of MatchViewModel results,
 * stores currentMatch, plays its video or rings, fills the labels and arms a 20-second
 * auto-dismiss. Voice and video buttons send the match to the blacklist endpoint, and
 * BlacklistCallback then opens recharge or starts the call. Dismissal is the one teardown point
 * for both players, pending timeouts and the LiveData observer.
 */
package com.torteren.secondmoveliveproject.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.annotation.OptIn
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.by.im.message.ImAutoMatchMessage
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.activity.MainActivity
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.utils.helper.AppStateHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import com.yuxin.jinyun.R
import app.binding.DialogIncomingCallBinding
import app.matchui.ActionGuard
import app.matchui.ImageLoader
import app.matchui.RechargeDialog
import app.matchui.SettingsChecker
import app.matchui.ToastUtils
import viewmodel.MatchViewModel
import app.videocall.ChatLauncher
import media.DataSourceFactoryProvider
import org.json.JSONException
import org.json.JSONObject

class IncomingCallDialog(
    var activity: FragmentActivity
) {

    val binding: DialogIncomingCallBinding = DialogIncomingCallBinding.inflate(activity.layoutInflater)
    val dialog = DialogUtils.createAlertDialog(
        activity,
        binding.root,
        false
    )
    /**
     * Its result LiveData is observed forever, so the observer must be detached on dismiss.
     */
    private val viewModel = MatchViewModel()
    private var currentMatch: ImAutoMatchMessage? = null
    private var videoPlayer: ExoPlayer? = null
    private var removeMatchObserver: (() -> Unit)? = null
    /**
     * Released on dismiss, after which this instance cannot ring again.
     */
    private val ringtonePlayer: MediaPlayer = MediaPlayer.create(activity, R.raw.phone_ringing)

    // Dismisses the dialog once the delayed timeout message arrives
    private val timeoutHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                // Skips dismissal when the dialog is already hidden or the activity is finishing
                // or destroyed; anything thrown is only printed.
                if (dialog != null && dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    init {
        // Each result re-enables refresh; code 0 binds the new match, and any other code only
        // toasts msg.
        observeUntilDismiss(viewModel.getMatchResult(), FunctionObserver { result ->
            binding.btnRefresh.isEnabled = true
            if (result.code == 0) {
                bindMatch(result.data)
            } else {
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        })
        binding.btnHangUp.setOnClickListener { onHangUpClick(it) }
        binding.btnVoice.setOnClickListener { onRejectVoiceClick(it) }
        binding.btnVideo.setOnClickListener { onAcceptVideoClick(it) }
        binding.btnChat.setOnClickListener { onChatClick(it) }
        binding.btnRefresh.setOnClickListener { onRefreshClick(it) }
        dialog.setOnDismissListener { onDialogDismiss(it) }
    }

    private fun onHangUpClick(view: View) {
        dialog.dismiss()
    }

    /**
     * Here the flag is just stored; which call BlacklistCallback starts follows message.type, not
     * this choice.
     */
    private fun onRejectVoiceClick(view: View) {
        MainActivity.acceptWithVideo = false
        checkBlacklist()
    }

    private fun onAcceptVideoClick(view: View) {
        MainActivity.acceptWithVideo = true
        checkBlacklist()
    }

    private fun onChatClick(view: View) {
        // A true result from checkProfileComplete, or no bound match yet, ends the click without
        // closing the dialog.
        if (ActionGuard.checkProfileComplete(activity)) return
        val match = currentMatch ?: return
        ChatActivity.openC2CChat(activity, match.chatID, match.name)
        dialog.dismiss()
    }

    private fun onRefreshClick(view: View) {
        binding.btnRefresh.isEnabled = false
        // Clears any earlier timeout so a fresh 20 000 ms countdown covers the new request.
        timeoutHandler.removeMessages(0)
        if (!activity.isFinishing) {
            timeoutHandler.sendEmptyMessageDelayed(0, 20000)
        }
        viewModel.requestMatch()
    }

    /**
     * Removing all handler messages keeps a late timeout from acting on the dismissed dialog, and
     * the stored closure detaches the forever-observer, which would otherwise keep this dialog
     * reachable from the LiveData.
     */
    private fun onDialogDismiss(dialog: DialogInterface?) {
        ringtonePlayer.stop()
        ringtonePlayer.release()
        if (videoPlayer != null) {
            videoPlayer?.release()
            videoPlayer = null
        }
        timeoutHandler.removeCallbacksAndMessages(null)
        removeMatchObserver?.invoke()
        removeMatchObserver = null
    }

    /**
     * observeForever has no lifecycle owner, so its removal is kept as a closure; only the latest
     * one is stored.
     */
    private fun <T> observeUntilDismiss(data: LiveData<T>, observer: Observer<T>) {
        data.observeForever(observer)
        removeMatchObserver = { data.removeObserver(observer) }
    }

    /**
     * Each call builds a new ExoPlayer that loops the single item; volume 0 mutes it when sound is
     * not allowed, and playback starts once prepared.
     */
    @OptIn(UnstableApi::class)
    private fun playVideo(videoUrl: String, withSound: Boolean) {
        val player = ExoPlayer.Builder(activity)
            .setMediaSourceFactory(DefaultMediaSourceFactory(DataSourceFactoryProvider.getDataSourceFactory(activity)))
            .build()
        videoPlayer = player
        binding.playerView.setPlayer(player)
        val mediaItem = MediaItem.fromUri(videoUrl)
        player.setRepeatMode(Player.REPEAT_MODE_ONE)
        player.setPlayWhenReady(true)
        player.setVolume(if (withSound) 1f else 0f)
        player.setMediaItem(mediaItem)
        player.prepare()
    }

    /**
     * Does nothing until a match is bound; the reply goes to BlacklistCallback, which holds this
     * dialog so it can dismiss it.
     */
    private fun checkBlacklist() {
        val match = currentMatch
        if (match != null) {
            EasyHttp.post(BaseNetWorkAllApi.APP_ISBLACK)
                .params("tengxuncode", match.chatID)
                .execute(BlacklistCallback(match, this))
        }
    }

    private fun showRechargeDialog() {
        // Opens on BaseAppLication's current activity, with a callback that ignores payment
        // success.
        val rechargeDialog = RechargeDialog(BaseAppLication.getCurrentActivity())
        rechargeDialog.setPayCallback(NoOpListener())
        rechargeDialog.getDialog().show()
    }

    class NoOpListener : RechargeDialog.PayCallback {
        override fun onPaySuccess() {

        }
    }

    /**
     * The old player is released first so only one exists. Without a video URL the ringtone plays;
     * otherwise it is stopped and re-prepared, since a stopped MediaPlayer needs prepare before
     * start, and the video plays with sound only if the msg_notify preference (default true) and
     * SettingsChecker allow it.
     */
    @SuppressLint("SetTextI18n")
    fun bindMatch(bean: ImAutoMatchMessage) {
        if (videoPlayer != null) {
            videoPlayer?.release()
            videoPlayer = null
        }

        currentMatch = bean

        val msgNotifyEnabled = SharedPreferencesUtils.getBoolean(activity, "msg_notify", true)
        if (bean.video.isNullOrEmpty()) {
            binding.playerView.visibility = View.GONE
            if (msgNotifyEnabled && SettingsChecker.canPlaySound()) {
                ringtonePlayer.start()
            }
            ImageLoader.loadImage(bean.icon, binding.ivAvatar)
        } else {
            try {
                ringtonePlayer.stop()
                ringtonePlayer.prepare()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.playerView.visibility = View.VISIBLE
            playVideo(
                bean.video,
                msgNotifyEnabled && SettingsChecker.canPlaySound()
            )
        }

        binding.tvName.text = bean.name
        binding.tvAge.text = bean.age.toString()
        if (AppStateHelper.isFreeTrial()) {
            binding.tvPrice.text = "免费"
        } else {
            // For example, videoPrice 30 shows as 30/分钟; a free trial shows 免费 instead.
            binding.tvPrice.text = bean.videoPrice.toString() + "/分钟"
        }

        // Status 0 or 1 shows the online dot; any other value hides it.
        if (bean.onlinestatus == 1 || bean.onlinestatus == 0) {
            binding.viewOnline.visibility = View.VISIBLE
        } else {
            binding.viewOnline.visibility = View.GONE
        }

        if (!activity.isFinishing) {
            timeoutHandler.sendEmptyMessageDelayed(0, 20000)
        }
    }

    private class FunctionObserver<T>(private val t: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            t(value)
        }
    }

    /**
     * Chooses recharge or a call from the reply: a video match (type 1) with videoPrice 50,
     * diamonds 30 and freetime 0 opens recharge, but with freetime 5 it starts the video call;
     * type 2 compares only voicePrice with diamonds, and any type other than 1 starts an audio
     * call.
     */
    class BlacklistCallback(
        private val message: ImAutoMatchMessage,
        private val owner: IncomingCallDialog
    ) : SimpleCallBack<String?>() {
        override fun onSuccess(t: String?) {
            // Set before parsing, so it is true even when code is non-zero or parsing fails.
            MainActivity.matchCallRequested = true
            try {
                val jsonObject = JSONObject(t)
                if (jsonObject.optInt("code") == 0) {
                    val dataObject = jsonObject.optJSONObject("data")
                    val diamonds = dataObject.optInt("diamonds")
                    val videoPrice = dataObject.optString("videoPrice")
                    val voicePrice = dataObject.optString("voicePrice")
                    val freetime = dataObject.optInt("freetime")
                    val otherId = dataObject.optString("otherId")

                    if (message.type == 1 && (videoPrice.toInt() > diamonds && freetime <= 0)) {
                        owner.showRechargeDialog()
                    } else if (message.type == 2 && (voicePrice.toInt() > diamonds)) {
                        owner.showRechargeDialog()
                    } else if (message.type == 1) {
                        ChatLauncher.startVideoCall(owner.activity, otherId, message.chatID)
                    } else {
                        ChatLauncher.startAudioCall(owner.activity, otherId, message.chatID)
                    }


                } else {
                    ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                }
                // Any parsed reply closes the dialog; a JSONException skips this and leaves it
                // open.
                owner.dialog.dismiss()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Errors are shown as a toast; the dialog stays open.
         */
        override fun onError(e: ApiException?) {
            ToastUtil.toastShortMessage(e?.message)
        }
    }

}
