/*
 * Shows one video from the wall in a full-screen player, with buttons to open that user's
 * short-video list, chat with them, or call them. onCreateView builds the binding and an ExoPlayer
 * with its PlayerView, then asks MatchViewModel for page 1 of videos. The first item of that page
 * becomes currentVideo, and its URL is played. Playback depends on three flags, resumed,
 * userVisible and parentResume, which updatePlayback combines so the player plays only while all
 * three are true. Each click handler reads currentVideo and does nothing until a video has loaded.
 */
package com.torteren.secondmoveliveproject.fragment.video

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

import androidx.annotation.OptIn
import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.activity.VideoListShortActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper

import media.DataSourceFactoryProvider
import player.PlayerViewHelper

import viewmodel.MatchViewModel

import app.matchui.AuthHelper
import app.matchui.ToastUtils

import app.binding.VideoFragmentBinding

class VideoFeedFragment : BaseFragment2() {

    lateinit var binding: VideoFragmentBinding
    lateinit var matchViewModel: MatchViewModel
    /**
     * The first item of the latest successful load. It stays null until then, which makes every
     * click handler return early.
     */
    private var currentVideo: VideoWallBean? = null
    /**
     * Both this flag and userVisible start false, so nothing plays until onResume and
     * setUserVisibleHint(true) have both run.
     */
    private var resumed = false
    private var userVisible = false
    /**
     * Lets the host pause this fragment. It starts true, and each assignment re-applies the
     * play/pause decision at once.
     */
    var parentResume = true
        set(value) {
            println("xy-----> ${" setParentResume ${value}"}")
            field = value
            updatePlayback()
        }
    private var playerView: PlayerView? = null
    private var player: ExoPlayer? = null

    override fun initView() {
        startPulseAnimation(binding.callButton)
    }

    override fun initListener() {
        // Ignores rapid repeat taps and taps made before a video has loaded, then passes the
        // video's id as a string extra named user_id.
        binding.videoContainer.setOnClickListener {
            if (AuthHelper.isFastClick()) {
                return@setOnClickListener
            }
            val video = currentVideo ?: return@setOnClickListener
            val intent = Intent(activity, VideoListShortActivity::class.java)
            startActivity(intent.putExtra("user_id", video.id.toString()))
        }
        binding.chatButton.setOnClickListener {
            if (AuthHelper.isFastClick()) {
                return@setOnClickListener
            }
            val video = currentVideo ?: return@setOnClickListener
            // canChatWith blocks chat and calls when the other user's sex matches the signed-in
            // user's, and shows a toast instead.
            if (canChatWith(video.sex)) {
                ChatActivity.openC2CChat(requireActivity(), video.usercode.toString(), video.nick)
            }
        }
        binding.callButton.setOnClickListener {
            if (AuthHelper.isFastClick()) {
                return@setOnClickListener
            }
            val video = currentVideo ?: return@setOnClickListener
            if (canChatWith(video.sex)) {
                matchViewModel.startCall(video.usercode.toString(), video.id.toString(), requireActivity())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        updatePlayback()
        println("xy-----> ${"onpause"}")
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        updatePlayback()
        println("xy-----> ${"onresume"}")
    }

    /**
     * This deprecated hint is the only thing that sets userVisible here, so a host that never
     * calls it leaves the player paused.
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        println("xy-----> ${"setUserVisibleHint :  ${isVisibleToUser}"}")
        userVisible = isVisibleToUser
        updatePlayback()
    }

    /**
     * Scales the view between 80% and 90% of its size around its centre, 500 ms each way,
     * reversing forever. fillAfter keeps the last frame between cycles, and a null view is
     * ignored.
     */
    private fun startPulseAnimation(view: View?) {
        val scaleAnimation = ScaleAnimation(
            0.8f, 0.9f, 0.8f, 0.9f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 500
            fillAfter = true
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        val animationSet = AnimationSet(true).apply {
            addAnimation(scaleAnimation)
        }
        view?.startAnimation(animationSet)
    }

    private fun loadVideos() {
        // A new MatchViewModel is constructed here rather than obtained from a provider, and the
        // call button later uses this same instance.
        matchViewModel = MatchViewModel()
        val result = matchViewModel.getVideos()
        val lifecycleOwner = viewLifecycleOwner
        // Only a result with code 0 and a non-empty list has any effect, and only index 0 is used.
        // Errors and empty pages leave the current video and the player unchanged.
        val videoWallObserver = Observer(fun (bean: WrapperBean<ArrayList<VideoWallBean>>): Unit {
            if (bean.code == 0) {
                if (bean.data.isNotEmpty()) {
                    currentVideo = bean.data[0]
                    playVideo(bean.data[0].video)
                }
            }
        })
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, which is
        // also when the player is released.
        result.observe(lifecycleOwner, videoWallObserver)
        // Requests page 1 with an empty keyword. The result arrives through the observer
        // registered above.
        matchViewModel.loadVideos("", 1)
    }

    @OptIn(UnstableApi::class)
    private fun initPlayer() {
        val builder = ExoPlayer.Builder(requireActivity())
        val cacheFactory = DataSourceFactoryProvider.getDataSourceFactory(requireActivity())
        player = builder.setMediaSourceFactory(DefaultMediaSourceFactory(cacheFactory)).build()
        // REPEAT_MODE_ONE loops the single item. The PlayerView has no controller and uses zoom
        // resizing to fill the container, cropping as needed.
        player?.repeatMode = Player.REPEAT_MODE_ONE

        playerView = PlayerView(requireActivity())
        playerView?.apply {
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            player = this@VideoFeedFragment.player
        }
    }

    private fun playVideo(url: String) {
        // The online badge shows only when onlinestatus equals 1.
        binding.onlineStatus.visibility = if (currentVideo != null && currentVideo?.onlinestatus == 1) View.VISIBLE else View.GONE
        // The one PlayerView is reused. A view can have only one parent, so detach is called
        // before it is added to videoContainer.
        PlayerViewHelper.detach(playerView)
        binding.videoContainer.addView(playerView)
        player?.setMediaItem(MediaItem.fromUri(url))
        player?.prepare()

        println("xy---> ${"changeItem  isResume  true"}")
        // prepare alone does not start playback. updatePlayback decides between play and pause
        // from the three flags.
        updatePlayback()
    }

    override fun initData() {

    }

    private fun canChatWith(sex: Int): Boolean {
        // Compares against the sex stored in the signed-in user's info. Equal values show a toast
        // and return false.
        if (sex == UserInfoHelper.getUserInfo(requireActivity()).data.sex) {
            ToastUtils.showToastOnAnyThread("同性之间,禁止交流")
            return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = VideoFragmentBinding.inflate(inflater, container, false)
        // initPlayer must run before loadVideos so that a result arriving later finds a player and
        // a PlayerView.
        initPlayer()
        loadVideos()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the reference turns later updatePlayback calls and the second release in
        // onDestroy into no-ops.
        player?.release()
        player = null
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    private fun updatePlayback() {
        player?.apply {
            // For example, after onResume while userVisible is still false, this pauses. The later
            // setUserVisibleHint(true) then starts playback.
            if (resumed && userVisible && parentResume) {
                play()
            } else {
                pause()
            }
        }
    }
}
