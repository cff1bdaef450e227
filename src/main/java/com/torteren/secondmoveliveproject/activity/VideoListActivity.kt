/*
 * Shows a vertically paged wall of videos for the "user_id" extra, fetched page by page through
 * MatchViewModel with pull-to-refresh and load-more. Selecting a page looks up its item view by
 * tag, preloads that video and up to two after it, and hands the item's PlayerView and URL to the
 * shared VideoPlayerManager. currentPosition blocks replaying the page already selected. isResumed
 * keeps a paused screen from starting a video, while onPause and onResume pause and resume the
 * shared player. A video tap starts a call and a hi tap opens a chat, both only when the video's
 * sex differs from the current user's.
 */
package com.torteren.secondmoveliveproject.activity

import app.adapter.VideoWallAdapter3
import android.os.Bundle
import android.view.View
import androidx.media3.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import databinding.ActivityVideoListBinding
import player.VideoPreloader
import app.matchui.AuthHelper
import app.matchui.ToastUtils
import app.matchui.VideoPlayerManager
import viewmodel.MatchViewModel
import kotlin.math.min

class VideoListActivity : BaseActivityNew() {

    lateinit var binding: ActivityVideoListBinding
    lateinit var matchViewModel: MatchViewModel

    /**
     * 当前播放素材
     * */
    private var currentPosition = -1

    lateinit var adapter: VideoWallAdapter3

    /**
     * Starts as true. While it is false, playVideoAt still records the position but does not hand
     * any video to VideoPlayerManager.
     */
    private var isResumed: Boolean = true
    private var userId: String = ""
    /**
     * Page number sent to loadVideoWall; 1 means a fresh list. It is raised before a load-more
     * request and stepped back in the observer if that request fails.
     */
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userId = intent.getStringExtra("user_id") ?: ""
        observeVideos()
        initView()
    }

    /**
     * 开始播放视频
     * */
    private fun playVideoAt(position: Int) {
        // Selecting the same page again does nothing. currentPosition is updated only once the view
        // lookup below succeeds.
        if (currentPosition == position) return // 避免重复播放同一个视频

        // 获取当前ViewPager的View
        val view = binding.viewPager.findViewWithTag<View>(position) ?: return
        currentPosition = position


        val videoView = view.findViewById<PlayerView>(R.id.video_view)

        if (isResumed) {

            println("llll-----> ${adapter.getVideoAt(position).video}")
            // 预加载逻辑
            val urls = mutableListOf<String>()
            val preloadCount = 2 // 预加载后2条
            val maxIndex = adapter.itemCount - 1
            // Example: position 5 with 7 items gives maxIndex 6 and preloadEnd min(7, 6) = 6, so
            // indexes 5 and 6 are preloaded. The current video is part of the list.
            val preloadEnd = min(position + preloadCount, maxIndex)

            for (i in position..preloadEnd) {
                // Items with a null video are skipped, so the list may hold fewer than three URLs.
                adapter.getVideoAt(i).video?.apply { urls.add(this) }
            }
            VideoPreloader.preload(this, urls)

            // 播放当前视频
            VideoPlayerManager.getInstance(this).playerView = videoView
            VideoPlayerManager.getInstance(this).url =
                adapter.getVideoAt(position).video
            VideoPlayerManager.getInstance(this).initPlayer()
        }
    }

    // 性别检查
    private fun checkSexAllowed(sex: Int): Boolean {
        // Compares the video's sex with the logged-in user's sex from UserInfoHelper. Equal values
        // show a toast and block the action; any other value allows it.
        if (sex == UserInfoHelper.getUserInfo(this).data.sex) {
            ToastUtils.showToast("同性之间,禁止交流")
            return false
        } else {
            return true
        }
    }

    private fun observeVideos() {
        binding.refreshLayout.setEnableRefresh(true)
        //设置是否开启刷新加载
        matchViewModel = MatchViewModel()
        val liveData = matchViewModel.getVideos()
        // Each response is read against the current page value, so page must still hold the number
        // that was requested when the data arrives.
        liveData.observe(this) { bean: WrapperBean<ArrayList<VideoWallBean>> ->
            //设置加载完成
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (bean.code == 0) {
                if (page == 1) {// 第一页，刷新表示可以加载更多
                    binding.refreshLayout.setEnableLoadMore(true)
                    // Clears the selection so the current page is played again with the new data.
                    currentPosition = -1

                    adapter.setVideos(bean.data)
                    // Posted so the pager lays out the new items before playVideoAt looks one up
                    // by tag. Without the post, the lookup could return null and nothing would
                    // play.
                    binding.viewPager.post { playVideoAt(binding.viewPager.currentItem) }
                } else {// 之后的页 无数据表示不能加载更多
                    if (bean.data.isEmpty()) {
                        // An empty later page turns load-more off until the next page-1 response
                        // turns it back on.
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                    adapter.addVideos(bean.data)
                }
            } else if (page > 1) {
                // A failed load-more steps page back, so the next attempt asks for the same page
                // again. A failed page 1 keeps its value.
                page--
            }
        }
        matchViewModel.loadVideoWall(userId, page)
    }

    fun initView() {
        adapter = VideoWallAdapter3(this)
        adapter.listener = object : VideoWallAdapter3.VideoActionListener {
            // Both actions pass the same two checks in order: the fast-click guard, then
            // checkSexAllowed, which shows a toast when it refuses.
            override fun onVideoClick(video: VideoWallBean) {
                //拦截无效点击
                if (AuthHelper.isFastClick()) return
                //不能同性社交
                if (checkSexAllowed(video.sex)) {
                    matchViewModel.startCall(
                        video.tengxuncode.toString(),
                        video.usercode.toString(),
                        this@VideoListActivity
                    )
                }
            }

            override fun onHiClick(video: VideoWallBean) {
                //拦截无效点击
                if (AuthHelper.isFastClick()) return
                //不能同性社交
                if (checkSexAllowed(video.sex)) {
                    ChatActivity.openC2CChat(this@VideoListActivity, video.usercode, video.nick)
                }
            }

        }
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        binding.viewPager.setAdapter(adapter)

        // 监听滑动,准备播放
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            // Each selection goes to playVideoAt, which ignores a repeat of currentPosition and
            // any page whose view is not yet found by tag.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                playVideoAt(position) // 播放当前视频
            }
        })
        //刷新加载更多
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            page++
            matchViewModel.loadVideoWall(userId, page)
        }
        // Resetting page to 1 makes the observer replace the list and turn load-more back on.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            page = 1
            matchViewModel.loadVideoWall(userId, page)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoPlayerManager.getInstance(this).release()
        VideoPreloader.release()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        // Clearing isResumed here means pages selected while the screen is hidden are recorded but
        // not played.
        VideoPlayerManager.getInstance(this).pause()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        VideoPlayerManager.getInstance(this).play()
    }
}
