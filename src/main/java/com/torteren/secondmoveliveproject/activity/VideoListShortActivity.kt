/*
 * Pages vertically through a video wall and handles playback itself: one ExoPlayer and one
 * PlayerView are moved into the selected item's fl_video container on each page change. initPlayer
 * runs first in onCreate because playVideoAt and the lifecycle callbacks use exoPlayer and
 * playerView. Selecting an item with an empty video stops and detaches the player. Otherwise it
 * preloads up to two following URLs, swaps the media item, re-attaches the view and plays only
 * while resumed. Data comes from MatchViewModel page by page with refresh and load-more, and a sex
 * check guards each call and chat.
 */
package com.torteren.secondmoveliveproject.activity

import app.adapter.VideoWallAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import databinding.ActivityVideoListBinding
import media.DataSourceFactoryProvider
import player.PlayerViewHelper
import player.VideoPreloader
import app.matchui.AuthHelper
import app.matchui.ToastUtils
import viewmodel.MatchViewModel
import kotlin.math.min

class VideoListShortActivity : BaseActivityNew() {

    lateinit var binding: ActivityVideoListBinding
    lateinit var matchViewModel: MatchViewModel



    lateinit var adapter: VideoWallAdapter

    /**
     * 这是复用的 组件
     */
    private var playerView: PlayerView? = null

    /**
     * 播放器
     */
    private var exoPlayer: ExoPlayer? = null

    /**
     * 当前选择的对象
     */
    private var currentPosition = -1


    private var isResumed: Boolean = true
    private var userId: String = ""
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userId = intent.getStringExtra("user_id") ?: ""
        initPlayer()
        observeVideos()
        initView()
    }

    /**
     * 开始播放视频
     * */
    private fun playVideoAt(position: Int) {

        // A repeat of the current position leaves the player alone, so repeated callbacks do not
        // restart the video.
        if (currentPosition == position) {
            return
        }


        // 获取当前ViewPager的View
        val view = binding.viewPager.findViewWithTag<View>(position) ?: return

        // Recorded before the empty-URL check, so an item without a video still counts as
        // selected.
        currentPosition = position

        //如果 播放视频 为空， 则 不播放
        if(TextUtils.isEmpty(adapter.getItems()[position].video)) {
            exoPlayer?.stop()
            PlayerViewHelper.detach(playerView)
            return
        }

        // 预加载逻辑
        val urls = mutableListOf<String>()
        val preloadCount = 2 // 预加载后2条
        val maxIndex = adapter.itemCount - 1
        // Example: position 3 with 4 items gives preloadEnd min(5, 3) = 3, so only the current URL
        // is preloaded.
        val preloadEnd = min(position + preloadCount, maxIndex)

        for (i in position..preloadEnd) {
            // getOrNull and the null-safe read skip missing indexes and items without a URL.
            adapter.getItems().getOrNull(i)?.video?.let { urls += it }
        }
        VideoPreloader.preload(this, urls)
        //************   移除原来的父布局
        PlayerViewHelper.detach(playerView)

        // Replacing the media item drops the previous one, and prepare starts loading the new URL.
        exoPlayer?.setMediaItem(MediaItem.fromUri(adapter.getItems()[position].video))
        exoPlayer?.prepare()


        // 加入当前条目的视频容器
        val contain = view.findViewById<FrameLayout>(R.id.fl_video)
        // Index 0 puts the player beneath the container's other children. If the item has no
        // fl_video, contain is null and the view stays detached.
        contain?.addView(playerView, 0)

        //如果出于 活动的 resume的 界面中， 则播放
        if (isResumed) {
            System.out.println("xy---> changeItem  isResume  true")
            exoPlayer?.play()
        }else {
            exoPlayer?.pause()
        }


    }

    // 性别检查
    private fun checkSexAllowed(sex: Int): Boolean {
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
        liveData.observe(this@VideoListShortActivity) { bean: WrapperBean<ArrayList<VideoWallBean>> ->
            //设置加载完成
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (bean.code == 0) {
                if (page == 1) {// 第一页，刷新表示可以加载更多
                    binding.refreshLayout.setEnableLoadMore(true)
                    // On the first load, target is -1, which equals the reset currentPosition, so
                    // playVideoAt returns at once and plays nothing from here. After a refresh
                    // that had a selection, target is 0, the first item.
                    val target = if (currentPosition != -1) 0 else -1
                    currentPosition = -1

                    adapter.setItems(bean.data)
                    // Posted so the lookup runs after the new list is laid out.
                    binding.viewPager.post { playVideoAt(target) } //加载后播放当前位置的视频
                } else {// 之后的页 无数据表示不能加载更多
                    if (bean.data.isEmpty()) {
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                    adapter.appendVideos(bean.data)
                }
            } else if (page > 1) {
                // A failed load-more steps page back so it can be requested again. A failed page 1
                // keeps its value.
                page--
            }
        }
        matchViewModel.loadVideoWall(userId, page)
    }

    @OptIn(UnstableApi::class)
    private fun initPlayer() {
        exoPlayer = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(DataSourceFactoryProvider.getDataSourceFactory(this)))
            .build()

        // REPEAT_MODE_ONE loops the current item until playVideoAt swaps in another one.
        exoPlayer?.setRepeatMode(Player.REPEAT_MODE_ONE)


        // No controller, zoom resize and the shared player are set once here, because this same
        // view is reused for every item.
        val videoView = PlayerView(this).apply {
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            player = exoPlayer
        }
        this.playerView = videoView
    }

    fun initView() {
        adapter = VideoWallAdapter(this)
        adapter.setListener(object : VideoWallAdapter.OnVideoActionListener {
            // Calls receive usercode and id here, while VideoListActivity passes tengxuncode and
            // usercode. The fast-click guard and the sex check run first.
            override fun onVideoSelected(video: VideoWallBean) {
                //拦截无效点击
                if (AuthHelper.isFastClick()) return
                //不能同性社交
                if (checkSexAllowed(video.sex)) {
                    matchViewModel.startCall(
                        video.usercode.toString(),
                        video.id.toString(),
                        this@VideoListShortActivity
                    )
                }
            }

            override fun onVideoLiked(video: VideoWallBean) {
                //拦截无效点击
                if (AuthHelper.isFastClick()) return
                //不能同性社交
                if (checkSexAllowed(video.sex)) {
                    ChatActivity.openC2CChat(this@VideoListShortActivity, video.usercode, video.nick)
                }
            }

        })
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        binding.viewPager.setAdapter(adapter)

        // 监听滑动,准备播放
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                // Forwards each selection; playVideoAt drops repeats and positions whose view is
                // not yet found by tag.
                super.onPageSelected(position)
                playVideoAt(position) // 播放当前视频
            }
        })
        //刷新加载更多
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            page++
            matchViewModel.loadVideoWall(userId, page)
        }
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            page = 1
            matchViewModel.loadVideoWall(userId, page)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released and nulled so the ?. calls in any later callback do nothing.
        exoPlayer?.release()
        exoPlayer = null
        VideoPreloader.release()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        // Pause and play act on whatever item is currently loaded, and isResumed tells playVideoAt
        // whether a new selection should start playing.
        exoPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        exoPlayer?.play()
    }
}
