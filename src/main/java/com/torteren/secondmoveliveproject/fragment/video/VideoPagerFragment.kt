/*
 * Shows wall videos in a vertically swiping ViewPager2 with pull-to-refresh and load-more, and
 * plays the selected page with one shared ExoPlayer. MatchViewModel loads pages by keyword and
 * page number. On page 1 the observer replaces videoList and the adapter's items, on later pages
 * it appends, and it rolls page back when a later page fails. Each page selection moves the single
 * PlayerView into that item's fl_video container, loads its URL, and preloads the next two URLs
 * through VideoPreloader. Playback follows resumed, userVisible and parentResume via
 * updatePlayback, and a RefreshInfoEvent from the event bus tells the adapter to refresh its free
 * state.
 */
package com.torteren.secondmoveliveproject.fragment.video

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.OptIn
import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2

import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.event.RefreshInfoEvent
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R

import java.util.ArrayList

import kotlin.math.min

import com.scwang.smartrefresh.layout.api.RefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.adapter.VideoWallAdapter2

import viewmodel.MatchViewModel

import app.matchui.AuthHelper
import app.matchui.ToastUtils

import bus.EventBusHelper

import media.DataSourceFactoryProvider
import player.PlayerViewHelper
import player.VideoPreloader

import app.binding.VideoPagerBinding

class VideoPagerFragment : BaseFragment2() {

    lateinit var binding: VideoPagerBinding
    lateinit var adapter: VideoWallAdapter2
    private var userVisible = false
    lateinit var matchViewModel: MatchViewModel
    private var playerView: PlayerView? = null
    private var player: ExoPlayer? = null
    /**
     * Index of the page now playing. It is -1 until the first selection, and playVideoAt compares
     * against it to skip repeats.
     */
    private var currentPosition = -1
    /**
     * Starts true, so before the first onResume only userVisible and parentResume can hold
     * playback back.
     */
    private var resumed = true
    var parentResume = true
        set(value) {
            println("xy-----> ${" setParentResume ${value}"}")
            field = value
            updatePlayback()
        }
    /**
     * Always empty in this class, and sent with every request.
     */
    private var keyword = ""
    /**
     * The 1-based page last requested. Load-more increments it, refresh resets it to 1, and the
     * observer uses it to choose between replace and append.
     */
    var page = 1
    var videoList = arrayListOf<VideoWallBean>()

    companion object {
    }

    override fun initView() {
        adapter = VideoWallAdapter2(requireActivity())
        // Both callbacks ignore rapid repeat taps and run checkSexAllowed before opening a chat or
        // starting a call with that item's user.
        adapter.listener=(object : VideoWallAdapter2.VideoWallListener {
            override fun onChatClick(video: VideoWallBean) {
                if (AuthHelper.isFastClick()) {
                    return
                }
                if (checkSexAllowed(video.sex)) {
                    ChatActivity.openC2CChat(requireActivity(), video.usercode, video.nick)
                }
            }

            override fun onVideoCallClick(video: VideoWallBean) {
                if (AuthHelper.isFastClick()) {
                    return
                }
                if (checkSexAllowed(video.sex)) {
                    matchViewModel.startCall(video.usercode.toString(), video.id.toString(), requireActivity())
                }
            }

        })
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager.adapter = adapter
        // onPageSelected drives playback: each page change moves the player to that position.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                playVideoAt(position)
            }
        })

        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }

        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
    }

    /**
     * Resets to page 1, and the shared observer replaces the list when that result arrives.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        matchViewModel.loadVideos(keyword,page)

    }

    /**
     * Increments before requesting. If the result has a non-zero code, the observer decrements
     * page again, so a retry asks for the same page.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        matchViewModel.loadVideos(keyword,page)
    }

    override fun initListener() {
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

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        println("xy-----> ${"setUserVisibleHint :  ${isVisibleToUser}"}")
        userVisible = isVisibleToUser
        updatePlayback()
    }

    override fun initData() {

    }

    private fun loadVideos() {
        binding.refreshLayout.setEnableLoadMore(true)
        matchViewModel = MatchViewModel()
        val result = matchViewModel.getVideos()
        // The observer is bound to the activity's lifecycle, not to the fragment view's.
        val lifecycleOwner = requireActivity()
        val videoWallObserver = Observer(fun (bean: WrapperBean<ArrayList<VideoWallBean>>): Unit {
            // Both finish calls run on every result, errors included, so the refresh header or
            // load-more footer is dismissed whichever one started the load.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (bean.code == 0) {

                if (page == 1) {
                    // 刷新

                    videoList.clear()
                    videoList.addAll(bean.data)
                    binding.refreshLayout.setEnableRefresh(true)
                    // Once something has played, a refresh moves back to index 0 and replays it.
                    // Before the first selection the index stays -1.
                    if (currentPosition != -1) {
                        currentPosition = 0
                    }
                    adapter.setVideos(bean.data)
                    playVideoAt(currentPosition)

                } else {
                    if (bean.data.isEmpty()) {
                        adapter.addVideos(videoList)
                    } else {
                        videoList.addAll(bean.data)
                    }
                    adapter.addVideos(bean.data)

                }
            } else if (page > 1) {
                // A failed later page undoes the increment from onLoadMore. A failed first page
                // leaves page at 1.
                page--
            }
        })
        result.observe(lifecycleOwner, videoWallObserver)
        matchViewModel.loadVideos(keyword,page)
    }

    @OptIn(UnstableApi::class)
    private fun initPlayer() {
        // Releases any earlier player before building a new one, so repeated calls do not leave an
        // old player alive.
        player?.release()
        val builder = ExoPlayer.Builder(requireActivity())
        val cacheFactory = DataSourceFactoryProvider.getDataSourceFactory(requireActivity())
        player = builder.setMediaSourceFactory(DefaultMediaSourceFactory(cacheFactory)).build()
        player?.repeatMode = Player.REPEAT_MODE_ONE

        playerView = PlayerView(requireActivity())
        playerView?.apply {
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            player = this@VideoPagerFragment.player
        }
    }

    private fun playVideoAt(position: Int) {
        // Skips reselecting the current page, except position 0. Position 0 is reloaded so that a
        // refresh which resets to 0 plays the new first item.
        if (currentPosition == position && position != 0) return
        currentPosition = position

        // Pages are found by a view tag equal to their position. If that view is not laid out yet,
        // or its URL is empty, only currentPosition changes.
        val itemView = binding.viewPager.findViewWithTag<View>(position) ?: return
        if (TextUtils.isEmpty(adapter.getVideos()[position].video)) return
        // Preload the next two videos after the current one
        val preloadUrls = ArrayList<String>()
        // Preloads up to two following URLs, clamped to the last index. At position 3 of 10 items,
        // end = min(5, 9) = 5, giving items 4 and 5. At position 9, end is 9 and the range 10..9
        // is empty.
        val end = min(position + 2, adapter.itemCount - 1)
        for (i in position + 1..end) {
            adapter.getVideos().getOrNull(i)?.video?.let { preloadUrls.add(it) }
        }
        VideoPreloader.preload(requireActivity(), preloadUrls)
        // Detaches the shared PlayerView from the previous page and inserts it at index 0 of
        // fl_video, so it sits beneath that page's other children.
        PlayerViewHelper.detach(playerView)
        player?.setMediaItem(MediaItem.fromUri(adapter.getVideos()[position].video))
        player?.prepare()
        itemView.findViewById<FrameLayout>(R.id.fl_video)?.addView(playerView, 0)

        // While paused, the new item is prepared but left paused. The next onResume calls
        // updatePlayback.
        if (resumed) {
            println("xy---> ${"changeItem  isResume  true"}")
            updatePlayback()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = VideoPagerBinding.inflate(inflater, container, false)
        // The guard keeps a recreated view from registering twice. onDestroyView unregisters with
        // the same guard.
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this)
        }
        initPlayer()
        loadVideos()
        return binding.root
    }

    /**
     * The player is released only here, not in onDestroyView, so it outlives the view.
     * VideoPreloader is released at the same time.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
        VideoPreloader.release()
    }

    override fun onDestroyView() {
        if (EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * Returns false and shows a toast when the other user's sex equals the signed-in user's,
     * otherwise true.
     */
    private fun checkSexAllowed(sex: Int): Boolean {
        if (sex == UserInfoHelper.getUserInfo(requireContext()).data.sex) {
            ToastUtils.showToastOnAnyThread("同性之间,禁止交流")
            return false
        }
        return true
    }

    /**
     * Plays only when resumed, userVisible and parentResume are all true. Any one of them being
     * false pauses.
     */
    private fun updatePlayback() {
        player?.apply {
            if (resumed && userVisible && parentResume) {
                play()
            } else {
                pause()
            }
        }
    }

    /**
     * MAIN delivery runs the handler on the main thread, where adapter updates belong.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshInfoEvent) {
        // Registration happens in onCreateView, so an event can arrive before initView assigns the
        // adapter. The isInitialized check covers that case.
        if (::adapter.isInitialized) {
            adapter.refreshFreeState()
        }
    }

}
