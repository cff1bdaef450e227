/*
 * Plays one video whose URL comes from the "video_url" intent extra, with a back button that
 * closes the screen. onCreate inflates the layout, wires the back click and calls initData, which
 * builds an ExoPlayer only when that extra is present. A cover image sits over the player until
 * playback first reaches the ready state. The playerCreated flag guards the pause in onStop and
 * the release in onDestroy, so an activity opened without a URL never touches a player.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import databinding.ActivityVideoBinding
import media.DataSourceFactoryProvider
import app.matchui.ImageLoader

class VideoActivity : BaseActivityNew() {


    private lateinit var binding: ActivityVideoBinding
    private var player: ExoPlayer? = null
    /**
     * Set to true at the start of playVideo, before the player is built; onStop and onDestroy
     * check it before touching player.
     */
    private var playerCreated = false



    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View)  {
        finish()
    }



    @OptIn(UnstableApi::class)
    private fun playVideo(videoUrl: String, coverUrl: String?) {
        playerCreated = true
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(DataSourceFactoryProvider.getDataSourceFactory(this)))
            .build()
        binding.playerView.player = player

        // 没有封面时使用视频截帧作为封面
        if (coverUrl == null || coverUrl.isBlank()) {
            // A null or blank cover loads the cover from the video URL with a processing query
            // appended. initData passes "", so calls from there always take this branch.
            ImageLoader.loadImage("$videoUrl?x-oss-process=video/snapshot,t_1,f_jpg,m_fast", binding.ivVideoCover)
        } else {
            ImageLoader.loadImage(coverUrl, binding.ivVideoCover)
        }


        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    // Hides the cover once the player can render. Nothing shows it again, so later
                    // buffering leaves it hidden.
                    binding.ivVideoCover.visibility = View.GONE
                }
            }
        })

        // Play-when-ready is set before prepare, so playback starts as soon as the media is ready,
        // with no separate play() call.
        player?.setPlayWhenReady(true)
        player?.setMediaItem(MediaItem.fromUri(videoUrl))
        player?.prepare()
    }

    fun initData(){
        val url=intent.getStringExtra("video_url")
        url?.let {
            playVideo( it, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindClickListeners()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (playerCreated){
            player?.release()
            // Nulled after release so later ?. calls do nothing instead of reaching a released
            // player.
            player = null
        }
    }

    override fun onStop() {
        super.onStop()
        if (playerCreated){
            player?.pause()
        }
    }

}
