/*
 * Shows one circle post in detail: the post passed in the launching intent is drawn at once, then
 * refreshed from the server through CircleViewModel, whose LiveData observers redraw the screen
 * after each reply. Likes, paged comments, view counting and paid unlocking (Alipay or WeChat) all
 * go out as view-model calls and come back through those observers, which change `dynamic` or the
 * comment list in place. Images page through a snapping horizontal list with a dot indicator,
 * video plays in an ExoPlayer and voice plays through MediaPlayerManager. onCreate must run
 * observeViewModel before initView and initData, because the view model is created there and
 * binding needs the adapters that initView builds. Much of the code uses `dynamic!!`, so it
 * expects the intent to carry the post.
 */
package com.torteren.secondmoveliveproject.activity.circle

import dialogs.CommentInputDialog
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.adapter.IndicatorAdapter
import app.adapter2.CircleCommentAdapter
import app.adapter2.UnlockImageAdapter
import bindings.ActivityCircleDynamicDetailBinding
import app.matchui.ImageLoader
import app.matchui.MediaPlayerManager
import app.matchui.PayMethodHelper
import app.matchui.PayResult
import app.matchui.ToastUtils
import app.matchui.WechatPayManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleCommentBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicChangeEvent
import com.torteren.secondmoveliveproject.dialog.InviteShareDialog
import com.torteren.secondmoveliveproject.dialog.StringListDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.utils.DoubleUtils
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import com.yuxin.jinyun.R
import media.DataSourceFactoryProvider
import room.gift.ChatActionDialog
import config.AppConfig
import bus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.CircleViewModel

class CircleDynamicDetailActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleDynamicDetailBinding

    /**
     * Created in observeViewModel rather than injected. Every network request and every result
     * observer in this screen goes through this one instance.
     */
    private lateinit var vm: CircleViewModel
    /**
     * Null until initData reads the intent extra, and replaced outright when dynamicLiveData
     * delivers the server copy. Like and view-count observers change this object in place and then
     * rebind.
     */
    private var dynamic: CircleDynamicBean? = null
    /**
     * Index of this post in the caller's list, or -1 if the extra is missing. It is sent back in
     * every CircleDynamicChangeEvent so the caller can update that row.
     */
    private var dynamicPosition: Int = -1

    private lateinit var imgAdapter: UnlockImageAdapter
    private lateinit var indicatorAdapter: IndicatorAdapter
    /**
     * -1 when the viewer may see all content; otherwise the post's isMoneyimageNum.
     * bindDynamicData passes it to the image adapter through setUnlockCount.
     */
    private var imageLimit = -1

    private lateinit var commentAdapter: CircleCommentAdapter
    /**
     * One-based comment page. Refresh and a successful comment set it to 1 and load-more
     * increments it. The comments observer reads it to choose between replacing and appending.
     */
    private var pageIndex = 1
    /**
     * Set only when WeChat H5 payment opens a browser, then cleared by onResume, so the post is
     * fetched again once when the user comes back.
     */
    private var pendingPayRefresh = false


    /**
     * Set from the chosen payment method. The pay-result observer reads it to pick the Alipay or
     * WeChat path, so it must be set before payForDynamic is called.
     */
    private var useAlipay = true
    /**
     * Adapter position of the comment whose like was last toggled. The like and unlike observers
     * use it to find the row to update.
     */
    private var commentPosition = -1

    private var wxPayHelper: WechatPayManager? = null

    private var player: ExoPlayer? = null
    /**
     * True once setupVideoPlayer has run. onStop and onDestroy touch the player only when it is
     * set.
     */
    private var playerInitialized = false
    private var defaultPosition = 0
    private val voicePosition = 4
    private var voicePlayer: MediaPlayerManager? = null
    /**
     * Becomes voicePosition (4) while a voice clip plays and goes back to defaultPosition (0) when
     * the player's listener fires.
     */
    private var currentPosition = defaultPosition
    private val autoPlay = true

    /**
     * Fills a StringListDialog with the payment method names. On a pick it records whether "支付宝"
     * was chosen and sends payForDynamic with method code 1 for it and 2 for any other name. The
     * result comes back through wxPayLiveData.
     */
    private fun showPaymentDialog() {
        val stringList = StringListDialog(this)
        val items = PayMethodHelper.getPayMethodNames()
        stringList.setItems(items)
        stringList.binding.tvTitle.text = "支付方式"
        stringList.listener = (object : StringListDialog.OnItemSelectListener {
            override fun onItemSelected(bean: String) {
                useAlipay = bean == "支付宝"
                val dynamicBean = dynamic!!
                vm.payForDynamic(
                    dynamicBean.id.toString(),
                    UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(),
                    if (bean == "支付宝") 1 else 2
                )
            }
        })
    }

    /**
     * Releases any earlier voice player first, so a second tap starts the clip again instead of
     * playing two at once.
     */
    private fun playVoice() {
        voicePlayer?.release()
        voicePlayer = MediaPlayerManager()
        voicePlayer?.play(dynamic!!.voice)
        currentPosition = voicePosition
        voicePlayer?.setListener({ currentPosition = defaultPosition })
    }

    /**
     * Sends userId, groupId and trendsId to fetch the latest post. dynamicLiveData then replaces
     * `dynamic` and rebinds. Every payment-success path calls this so that a new isBuy value
     * unlocks the content.
     */
    private fun requestDynamicInfo() {
        val map = HashMap<String, Any?>()
        map["userId"] = UserInfoHelper.getUserInfo(this).data.id
        map["groupId"] = dynamic!!.groupId
        map["trendsId"] = dynamic!!.id
        vm.fetchDynamicDetail(map)

    }

    /**
     * Redraws the whole header from `dynamic` and does nothing when it is null. It runs for the
     * intent copy, the server copy and after each like or view-count change, so each step must be
     * safe to repeat.
     */
    private fun bindDynamicData() {
        dynamic?.let { current ->
            commentAdapter.mode = current.role
            // 1. 角色和标签显示
            if (current.role == 1) {
                binding.ivRoleTag.visibility = View.GONE
            } else {
                binding.ivRoleTag.visibility = View.VISIBLE
            }

            // 2. 底部按钮
            if (current.sex == userInfo.sex) {
                binding.btnChat.visibility = View.GONE
            } else {
                binding.btnChat.visibility = View.VISIBLE
            }

            // 3. 基础信息
            ImageLoader.loadAvatar(current.headImage, binding.ivAvatar)
            binding.tvBrowseCount.text = "${current.browseCount}浏览"
            binding.tvNick.text = current.nick.toString()

            // 4. 性别图标
            val sexRes = if (current.sex == 2) R.drawable.ic_article_woman else R.drawable.ic_article_man
            binding.ivSex.setImageResource(sexRes)

            // 5. 标题
            binding.tvTitle.visibility = if (!current.title.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.tvTitle.text = current.title ?: ""
            // 6. 内容
            binding.tvContent.visibility = if (!current.content.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.tvContent.text = current.content ?: ""

            // 6. 媒体内容
            // 图片
            imageLimit = if (canViewContent(current)) {
                -1
            } else {
                current.isMoneyimageNum
            }

            if (!current.image.isNullOrBlank()) {
                imgAdapter.setUnlockCount(imageLimit)
                // Blank pieces are dropped, so "a.jpg,,b.jpg" gives two URLs.
                val urls = current.image!!.split(",").filter { it.isNotBlank() }
                imgAdapter.images = ArrayList(urls)
                imgAdapter.notifyDataSetChanged()
                // 初始化指示器
                indicatorAdapter.getItems().clear()
                indicatorAdapter.getItems().addAll(imgAdapter.images)
                indicatorAdapter.notifyDataSetChanged()
            } else {
                binding.imageLayout.visibility = View.GONE
            }

            // 视频
            if (!current.video.isNullOrBlank()) {
                binding.videoLayout.visibility = View.VISIBLE
                if (canViewContent(current)) {
                    ImageLoader.loadScaledImage(current.video, binding.ivVideoCover, "")
                    binding.ivLock.visibility = View.GONE
                    binding.tvPayHint.visibility = View.GONE
                    // 隐藏封面和播放按钮
                    binding.ivVideoCover.visibility = View.GONE
                    binding.ivPlayButton.visibility = View.GONE
                    setupVideoPlayer()
                } else {
                    // 显示缩略图 + 锁
                    ImageLoader.loadThumbnail(current.video, binding.ivVideoCover, 0, 25)
                    binding.ivLock.visibility = View.VISIBLE
                    binding.tvPayHint.visibility = View.VISIBLE
                    binding.tvPayHint.text = "付费查看视频"
                }
            } else {
                binding.videoLayout.visibility = View.GONE
            }

            // 语音
            if (!current.voice.isNullOrBlank()) {
                binding.voiceLayout.visibility = View.VISIBLE
                binding.tvVoiceTime.text = "${current.voiceTime}s"
            } else {
                binding.voiceLayout.visibility = View.GONE
            }

            // 7. 底部：点赞
            binding.tvLikeCount.text = current.laudCount.toString()
            // action 1 shows the liked icon and 0 shows the unliked one. Any other value leaves
            // the current icon as it is.
            if (current.action == 1) {  // 已点赞
                binding.ivLike.setImageResource(R.drawable.ic_circle_like)
            } else if (current.action == 0) {
                binding.ivLike.setImageResource(R.drawable.ic_circle_no_like)
            }

            // 8. 时间
            binding.tvCreateTime.text = current.createTime

        }
    }

    /**
     * Built with the no-argument Handler constructor, which binds to the looper of the thread that
     * creates the activity, so handleMessage runs on the main thread. A message with what 10001
     * carries a result map. Only resultStatus "9000" triggers a refetch; any other status is
     * logged and shown as a toast.
     */
    val payHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                10001 -> {
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    payResult.parse()
                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                        dynamic?.let { requestDynamicInfo() }
                    } else {
                        Log.e("===支付失败===", "==$payResult")
                        ToastUtil.toastLongMessage("支付失败")
                    }
                }
            }
        }
    }

    /**
     * EventBus delivers this on the main thread while the activity is registered (from onCreate to
     * onDestroy). A result flag of true refetches the post to pick up the purchase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {
        if (event.isResult) {
            dynamic?.let { requestDynamicInfo() }
        }
    }

    /**
     * The order matters: observers and the view model first, then click handlers, then adapters,
     * then data loading that uses both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleDynamicDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.toolbar)
        EventBusHelper.getDefault().register(this)

        observeViewModel()
        bindClickListeners()
        initView()
        initData()

    }

    /**
     * The serialized bean is drawn at once so the page is not empty. A server refresh, the first
     * comment page and a view record follow. Without the "dynamic_data" extra nothing loads and
     * `dynamic` stays null.
     */
    private fun initData() {
        intent.getIntExtra("dynamic_id", -1)
        dynamicPosition = intent.getIntExtra("dynamic_position", -1)

        val dynamicObj = intent.getSerializableExtra("dynamic_data")
        if (dynamicObj != null) {
            val current = dynamicObj as CircleDynamicBean
            dynamic = current
            bindDynamicData()
            requestDynamicInfo()
            requestComments()
            // 记录浏览
            vm.recordView(current.id)
        }

        // The share button appears only when the launching intent sets "dynamic_share" to true.
        if (intent.getBooleanExtra("dynamic_share", false)) {
            binding.shareLayout.visibility = View.VISIBLE
        } else {
            binding.shareLayout.visibility = View.GONE
        }
    }


    /**
     * Builds a new ExoPlayer on the shared data-source factory and loads the post's video without
     * playing it. The cover and play button stay visible until the player reaches STATE_READY.
     */
    @OptIn(markerClass = [UnstableApi::class])
    private fun setupVideoPlayer() {
        playerInitialized = true
        // Releases the previous instance, because bindDynamicData can call this more than once.
        player?.release()
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(DataSourceFactoryProvider.getDataSourceFactory(this)))
            .build()

        binding.playerView.player = player

        // 加载封面图
        val coverUrl = dynamic!!.videoCover
        // With no videoCover, a snapshot query is added to the video URL so the image loader gets
        // a frame image.
        if (coverUrl.isNullOrBlank()) {
            // 使用视频第一帧作为封面
            ImageLoader.loadScaledImage(dynamic!!.video + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast", binding.ivVideoCover, "")
        } else {
            ImageLoader.loadImage(dynamic!!.videoCover.toString(),binding.ivVideoCover)
        }

        binding.ivVideoCover.visibility = View.VISIBLE
        binding.ivPlayButton.visibility = View.VISIBLE

        // 点击封面或播放按钮开始播放
        val startPlay = View.OnClickListener {
            player?.play()
        }
        binding.ivVideoCover.setOnClickListener(startPlay)
        binding.ivPlayButton.setOnClickListener(startPlay)

        // STATE_READY comes once enough media is buffered, whether or not playWhenReady is set.
        // The overlay can therefore disappear after prepare without a tap.
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    binding.ivVideoCover.visibility = View.GONE
                    binding.ivPlayButton.visibility = View.GONE
                }
            }
        })

        // Playback starts only when the cover or play button is tapped and calls play().
        player?.playWhenReady = false

        val mediaItem = MediaItem.fromUri(dynamic!!.video)
        player?.setMediaItem(mediaItem)
        player?.prepare()
    }


    /**
     * True if any of these holds: the viewer is the author, the post is free (isMoney 0), it was
     * bought (isBuy 1), or role is 2. Example: isMoney 1, isBuy 0, role 1 and another author gives
     * false, so the content stays locked.
     */
    private fun canViewContent(current: CircleDynamicBean): Boolean {
        return current.userId == UserInfoHelper.getUserInfo(this).data.id
                || current.isMoney == 0
                || current.isBuy == 1
                || current.role == 2
    }

    private fun initView() {

        // The banner is hidden only in check mode when the channel is not allowed; every other
        // case shows it.
        if (AppConfig.isChannelAllowed) {
            binding.adBanner.visibility = View.VISIBLE
        } else if (AppConfig.isCheckMode && !AppConfig.isChannelAllowed) {
            binding.adBanner.visibility = View.GONE
        } else {
            binding.adBanner.visibility = View.VISIBLE
        }


        binding.imageLayout.visibility = View.VISIBLE
        // 图片适配器
        imgAdapter = UnlockImageAdapter(imageLimit)

        // Every image click routed here opens the payment dialog. The adapter decides which taps
        // reach this listener.
        imgAdapter.setOnItemClickListener(object : UnlockImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                showPaymentDialog()
            }
        })


        binding.imageList.adapter = imgAdapter
        binding.imageList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // PagerSnapHelper moves one image per swipe, and its snap view marks the current page for
        // the indicator.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.imageList)

        // 指示器适配器
        indicatorAdapter = IndicatorAdapter()
        indicatorAdapter.setSelectedPosition(0)
        binding.indicatorList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.indicatorList.adapter = indicatorAdapter

        // 监听滚动更新指示器
        binding.imageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The indicator updates only when scrolling stops, using the snapped view's
                // adapter position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
                    snapView?.let {
                        val position = recyclerView.layoutManager!!.getPosition(it)
                        indicatorAdapter.setSelectedPosition(position)
                        indicatorAdapter.notifyDataSetChanged()
                    }
                }
            }
        })

        // 初始化评论适配器
        commentAdapter = CircleCommentAdapter(this, UserInfoHelper.getUserInfo(this).data.id.toString())
        binding.commentList.setAdapter(commentAdapter)
        binding.commentList.setLayoutManager(LinearLayoutManager(this))
        commentAdapter.listener = (object : CircleCommentAdapter.CommentActionListener {
            // Reply dialog: replyType 0 puts the text in the first text argument and any other
            // type puts it in the second. The comment's id goes in both id arguments.
            override fun onReply(position: Int, comment: CircleCommentBean) {
                val inputDialog = CommentInputDialog(this@CircleDynamicDetailActivity)
                inputDialog.setListener(object : CommentInputDialog.OnSubmitListener {
                    override fun onSubmit(content: String, replyType: Int) {
                        showLoading()
                        if (replyType == 0) {
                            val dynamicBean = dynamic!!
                            vm.replyToComment(
                                dynamicBean.id.toString(),
                                UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(),
                                content, "", comment.id, comment.id
                            )
                        } else {
                            val dynamicBean = dynamic!!
                            vm.replyToComment(
                                dynamicBean.id.toString(),
                                UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(),
                                "", content, comment.id, comment.id
                            )
                        }
                        inputDialog.dialog.dismiss()
                    }
                })
                inputDialog.dialog.show()
            }

            // The position is stored before the request so the like or unlike observer can update
            // this row. action 0 sends a like and any other value cancels it.
            override fun onLike(position: Int, comment: CircleCommentBean) {
                showLoading()
                commentPosition = position
                if (comment.action == 0) {
                    vm.likeComment(
                        comment.id.toString(),
                        UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(),
                        1
                    )
                } else {
                    vm.cancelCommentLike(
                        comment.id.toString(),
                        UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(),
                        1
                    )
                }
            }
        })
    }

    /**
     * Requests the page in pageIndex. The result goes to commentsLiveData, which replaces or
     * appends based on that same value.
     */
    private fun requestComments() {
        vm.loadComments(
            dynamic!!.id.toString(),
            UserInfoHelper.getUserInfo(this).data.id.toString(),
            pageIndex
        )
    }


    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener { finish() }
        // Plays the voice clip when the content is viewable; otherwise opens the payment dialog.
        binding.voiceLayout.setOnClickListener {
            val current = dynamic!!
            if (canViewContent(current)) {
                // 播放语音
                playVoice()
            } else {
                // 付费
                showPaymentDialog()
            }
        }

        binding.ivLock.setOnClickListener {
            showPaymentDialog()
        }

        // 下拉刷新，上拉加载更多
        binding.refreshLayout.setOnRefreshListener { _ ->
            pageIndex = 1
            // Refresh resets to page 1. Load-more increments before the request, so the first
            // load-more asks for page 2.
            requestComments()
        }

        binding.refreshLayout.setOnLoadMoreListener { _ ->
            pageIndex++
            requestComments()
        }

        // 评论点击
        binding.btnComment.setOnClickListener {
            val inputDialog = CommentInputDialog(this)
            inputDialog.setListener(object : CommentInputDialog.OnSubmitListener {
                override fun onSubmit(content: String, replyType: Int) {
                    showLoading()
                    if (replyType == 1) {
                        val dynamicBean = dynamic!!
                        vm.sendComment(
                            dynamicBean.id.toString(),
                            UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(),
                            "", content
                        )
                    } else {
                        val dynamicBean = dynamic!!
                        vm.sendComment(
                            dynamicBean.id.toString(),
                            UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(),
                            content, ""
                        )
                    }
                    inputDialog.dialog.dismiss()
                }
            })
            inputDialog.dialog.show()
        }

        // 点赞
        binding.likeLayout.setOnClickListener {
            // The current action value chooses cancel or like. The observers change laudCount
            // locally instead of refetching.
            val current = dynamic!!
            if (current.action == 1) {  // 已点赞
                vm.cancelDynamicLike(
                    current.id.toString(),
                    UserInfoHelper.getUserInfo(this).data.id.toString(),
                    1
                )
            } else {
                vm.likeDynamic(
                    current.id.toString(),
                    UserInfoHelper.getUserInfo(this).data.id.toString(),
                    1
                )
            }
        }

        // Opens the poster's profile and passes "self" when the poster is the current user,
        // "other" otherwise.
        binding.ivAvatar.setOnClickListener {
            startActivity(
                Intent(this, PersonalDetailsActivity::class.java).putExtra(
                    "userid",
                    dynamic!!.userId.toString()
                ).putExtra(
                    "isSelfOrOther",
                    if (dynamic!!.userId == userInfo.id) "self" else "other"
                )
            )
        }
        // The title is the poster's nick with fixed text. The description is the post content, or
        // a fixed fallback when the content is blank.
        binding.shareLayout.setOnClickListener {
            val inviteDialog = InviteShareDialog(this)
            inviteDialog.setTitle(dynamic!!.nick + "邀请你加入圈子")
            dynamic?.let {
                if (!it.content.isNullOrBlank()) {
                    inviteDialog.setDescription(dynamic!!.content.toString())
                } else {
                    inviteDialog.setDescription("圈主太心急，忘了介绍圈子~")
                }
            } ?: run { inviteDialog.setDescription("圈主太心急，忘了介绍圈子~") }
            inviteDialog.getDialog().show()
        }
        binding.btnChat.setOnClickListener {
            // isFastDoubleClick drops rapid repeat taps, so only one chat dialog opens.
            if (!DoubleUtils.isFastDoubleClick()) {
                val chatDialog = ChatActionDialog()
                chatDialog.setUserid(
                    dynamic!!.userId.toString(),
                    dynamic!!.tengxuncode,
                    "Chat"
                )
                chatDialog.show(supportFragmentManager, "chat")
            }
        }
    }

    /**
     * Unregisters from EventBus and releases both media players.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getDefault().unregister(this)
        voicePlayer?.release()
        if (playerInitialized) {
            player?.release()
            player = null
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before refetching, so one browser round trip causes only one
        // refresh.
        if (pendingPayRefresh) {
            pendingPayRefresh = false
            dynamic?.let { requestDynamicInfo() }
        }
    }

    override fun onStop() {
        super.onStop()
        if (playerInitialized) {
            player?.pause()
        }
    }

    /**
     * Creates the payment helper and the view model before anything else uses them, then attaches
     * one observer per result stream, each tied to this activity's lifecycle.
     */
    private fun observeViewModel() {

        wxPayHelper = WechatPayManager(this)
        vm = CircleViewModel()

        // 付费结果
        vm.wxPayLiveData.observe(this) { it ->
            if (it.code == 0) {
                val gson = Gson()
                try {
                    if (!useAlipay) {
                        if (userInfo.wxPayState == 2) {
                            pendingPayRefresh = true
                            // Round-tripping through JSON turns the untyped response data into the
                            // typed bean.
                            val bean: H5WXPayBean = gson.fromJson(
                                gson.toJson(it.data),
                                H5WXPayBean::class.java
                            )
                            val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(bean.mwebUrl))
                            startActivity(intent)
                        } else {
                            val dataBean: WXPayBean.DataBean = gson.fromJson(
                                gson.toJson(it.data),
                                WXPayBean.DataBean::class.java
                            )
                            // Each field is joined to "" to make it a String, so a null field
                            // becomes the text "null".
                            wxPayHelper?.pay(
                                this,
                                "" + dataBean.partnerid,
                                "" + dataBean.prepayid,
                                "" + dataBean.packageX,
                                "" + dataBean.noncestr,
                                "" + dataBean.timestamp,
                                "" + dataBean.sign
                            )
                        }
                    } else {
                        if (!useAlipay) return@observe
                        // Runs on a separate thread, away from the main thread.
                        val payRunnable = PayStatusRunnable(this, it)
                        val payThread = Thread(payRunnable)
                        payThread.start()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }

        // 评论发送
        vm.commentSentLiveData.observe(this) {
            dismissLoading()
            if (it.code == 0) {
                // After a comment succeeds, the list reloads from page 1 so the new comment shows.
                pageIndex = 1
                requestComments()
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }

        // 评论列表
        vm.commentsLiveData.observe(this) {
            // Both refresh and load-more spinners are stopped whatever the outcome.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == 0) {
                if (pageIndex == 1) {
                    commentAdapter.list = it.data
                } else {
                    commentAdapter.list.addAll(it.data)
                }

                commentAdapter.notifyDataSetChanged()

                // A page of fewer than 10 items ends load-more. For example, 7 items disables it,
                // and exactly 10 keeps it on even if the next page is empty. An error response
                // also disables it.
                if (it.data.size < 10) {
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }

        // 评论点赞
        vm.commentLikedLiveData.observe(this) { it ->
            dismissLoading()
            if (it.code == 0) {
                // Updates the stored row in place instead of refetching comments. This assumes the
                // list has not changed since the tap.
                val comment = commentAdapter.list[commentPosition] as CircleCommentBean
                comment.action = 1
                commentAdapter.notifyItemChanged(commentPosition)
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }

        // 取消评论点赞
        vm.commentUnlikedLiveData.observe(this) { it ->
            dismissLoading()
            if (it.code == 0) {
                val comment = commentAdapter.list[commentPosition] as CircleCommentBean
                comment.action = 0
                commentAdapter.notifyItemChanged(commentPosition)
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }

        // 朋友圈点赞
        vm.dynamicLikedLiveData.observe(this) {
            if (it.code == 0) {
                // Adjusts the local copy (for example laudCount 5 becomes 6), rebinds, and posts
                // the change so the caller's list matches without a reload.
                dynamic?.let { current ->
                    current.action = 1
                    current.laudCount += 1
                }
                bindDynamicData()

                EventBusHelper.getDefault()
                    .post(CircleDynamicChangeEvent(dynamicPosition, dynamic!!))
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }

        // 取消朋友圈点赞
        vm.dynamicUnlikedLiveData.observe(this) {
            if (it.code == 0) {
                dynamic?.let { current ->
                    current.action = 0
                    current.laudCount -= 1
                }
                bindDynamicData()

                EventBusHelper.getDefault()
                    .post(CircleDynamicChangeEvent(dynamicPosition, dynamic!!))
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }

        // 浏览量更新
        vm.viewCountLiveData.observe(this) { it ->
            if (it.code == 0) {
                // recordView success only increases the local browse count by one; the server copy
                // is not fetched again.
                dynamic?.let { current ->
                    current.browseCount += 1
                }
                bindDynamicData()

                EventBusHelper.getDefault()
                    .post(CircleDynamicChangeEvent(dynamicPosition, dynamic!!))
            }

        }

        vm.dynamicLiveData.observe(this) {
            if (it.code == 0) {
                // Replaces the intent copy with the server's copy. After a purchase a changed
                // isBuy makes canViewContent true, and the rebind unlocks images, video and voice.
                dynamic = it.data
                bindDynamicData()
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }

    }

    companion object
}
