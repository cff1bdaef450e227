/*
 * Shows the join screen for one circle and takes the user through joining it, paying first when
 * the circle requires it. The circle comes from the "data" extra, from a detail load by
 * "circle_id", or from both. showCircleDetails then either fills the screen or, once isJoin is 2,
 * hands off to CircleDetailActivity. Paid joins return order data that opens Alipay on a worker
 * thread, the WeChat app SDK or a WeChat H5 page in a browser. Each success path reloads the
 * detail, so the isJoin check does the redirect. A draggable floating window plays the circle's
 * video while the screen is open.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.torteren.secondmoveliveproject.view.RoundVideoTextureView
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import com.yuxin.jinyun.R
import media.DataSourceFactoryProvider
import app.binding.CircleJoinBinding
import app.matchui.ImageLoader
import app.matchui.PayMethodHelper
import app.matchui.PayResult
import app.matchui.ToastUtils
import app.matchui.WechatPayManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.CircleViewModel

/**
 * Registered with ARouter under this path, so other screens can open it by route as well as by
 * explicit intent.
 */
@Route(path = "/circle/join")
class CircleJoinActivity : BaseActivityNew() {
    private lateinit var binding: CircleJoinBinding
    private lateinit var viewModel: CircleViewModel
    /**
     * Stays null until the intent extra or a detail response arrives; the click handler returns
     * and the refresh paths skip while it is null.
     */
    private var circle: CircleBean? = null
    private var isMoneyCircle = false

    /**
     * Set to true only just before the WeChat H5 page opens in a browser, because that path has no
     * result callback; onResume consumes it once to reload the detail.
     */
    private var payPending = false

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // 10001 matches message.what set by the Alipay runnable in the payData observer.
                10001 -> {
                    val map: Map<String?, String?> = msg.obj as Map<String?, String?>
                    val payResult = PayResult(map)
                    payResult.parse()
                    val resultStatus = payResult.resultStatus
                    // Only a resultStatus of "9000" takes the success path; any other status,
                    // including null, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        circle?.let {
                            // Reloads the detail so showCircleDetails sees the new join state, and
                            // tells list screens to refresh this circle.
                            viewModel.loadCircleDetail(
                                UserInfoHelper.getUserInfo(this@CircleJoinActivity).data.id.toString(),
                                it.id.toString()
                            )
                            EventBus.getDefault().post(
                                CircleRefreshListEvent(it.id.toString())
                            )
                        }
                    } else {
                        Log.e("===支付失败===", "==" + payResult)
                        ToastUtil.toastLongMessage("支付失败")
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Created in observeViewModel and used only for the WeChat app SDK payment.
     */
    private var payHelper: WechatPayManager? = null

    var floatView: View? = null
    /**
     * Also serves as a guard: it is non-null only after the float window has been built, and
     * showCircleDetails checks it before building one.
     */
    private var windowManager: WindowManager? = null
    /**
     * Assigned only in initFloatWindow; the touch listener mutates it, and that listener is
     * attached only after initFloatWindow runs.
     */
    lateinit var layoutParams: WindowManager.LayoutParams
    private var textureView: RoundVideoTextureView? = null
    private var player: ExoPlayer? = null

    companion object {
    }

    /**
     * observeViewModel must run before initData, because it assigns the lateinit viewModel that
     * initData uses. EventBus registers here so a WeChat result can arrive at any point while the
     * screen is alive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleJoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.titleBar)

        EventBus.getDefault().register(this)

        observeViewModel()
        bindListeners()
        initView()
        initData()
    }

    /**
     * Both pay rows start hidden and appear per the configured methods: "1" shows Alipay and
     * preselects it, "2" shows WeChat without selecting it. With neither type, nothing is
     * selected, and a paid join stops at the toast in onJoinClick.
     */
    fun initView() {
        binding.alipayLayout.visibility = View.GONE
        binding.wechatLayout.visibility = View.GONE

        val payMethods = PayMethodHelper.getPayMethodList()
        for (k in 0 until payMethods.size) {
            if (payMethods[k].typeId == "1") {
                binding.alipayCheck.isSelected = true
                binding.alipayLayout.visibility = View.VISIBLE
            } else if (payMethods[k].typeId == "2") {
                binding.wechatLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * If both extras are present, the passed circle shows at once and is then replaced by the
     * loaded detail; if neither is present, the screen stays unfilled.
     */
    fun initData() {
        // 接收跳转传递来的 circle 对象
        val serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            circle = serializableExtra as CircleBean
            showCircleDetails()
        }
        val circleId = intent.getStringExtra("circle_id")
        if (circleId != null) {
            viewModel.loadCircleDetail(UserInfoHelper.getUserInfo(this).data.id.toString(), circleId)
        }
    }

    /**
     * Runs again after every detail reload, including those that follow a payment or a join.
     */
    private fun showCircleDetails() {
        val circle = circle ?: return
        // isJoin 2 means the user is already a member, so the caller gets RESULT_OK and the user
        // lands on the detail screen instead.
        if (circle.isJoin == 2) {
            setResult(RESULT_OK)
            finish()
            val intent = Intent(this, CircleDetailActivity::class.java)
                .putExtra("data", circle)
                .putExtra("circle_id", circle.id.toString())
            startActivity(intent)
            return
        }

        val groupHeads = circle.groupHeads
        ImageLoader.loadAvatar(groupHeads, binding.ivCover)
        val groupBackground = circle.groupBackground
        // groupBackground is treated as a comma-separated list and only its first entry is shown,
        // e.g. "a.jpg,b.jpg" shows a.jpg; otherwise the cover image is used, then the head image.
        if (!groupBackground.isNullOrBlank()) {
            val firstBackground = groupBackground.split(",")[0]
            ImageLoader.loadImage(firstBackground, binding.ivCoverBg)
        } else {
            val coverImage = circle.groupCoverImage
            if (!coverImage.isNullOrBlank()) {
                ImageLoader.loadImage(coverImage, binding.ivCoverBg)
            } else {
                ImageLoader.loadImage(groupHeads, binding.ivCoverBg)
            }
        }
        binding.tvContent.text = circle.content
        binding.tvName.text = circle.minGroupName
        binding.tvShortId.text = "ID: ${circle.shortId}"
        binding.tvPostCount.text = "${circle.trendsNum}条帖子"
        binding.tvActiveDays.text = "圈子创建${circle.createDay}天，刚刚活跃"
        // When isMoney is 1 the price, cycle and pay method UI are hidden; otherwise cycleNum 1
        // reads as monthly, 2 as yearly and any other value as permanent.
        isMoneyCircle = circle.isMoney == 1
        if (isMoneyCircle) {
            binding.tvPrice.visibility = View.GONE
            binding.tvCycle.visibility = View.GONE
            binding.payLayout.visibility = View.GONE
        } else {
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvCycle.visibility = View.VISIBLE
            binding.payLayout.visibility = View.VISIBLE
            binding.tvPrice.text = circle.moneyNum
            binding.tvCycle.text = if (circle.cycleNum == 1) "一个月会员"
            else if (circle.cycleNum == 2) "一年会员"
            else "永久会员"
        }

        // The guard keeps repeated detail reloads from adding a second window or player. With a
        // blank video, windowManager stays null, so a later reload that carries a video can still
        // create one.
        if (windowManager == null) {
            val groupVideo = circle.groupVideo
            if (!groupVideo.isNullOrBlank()) {
                initFloatWindow()
                // initFloatWindow assigns floatView just before this line.
                floatView!!.setOnTouchListener(FloatTouchListener())
                windowManager?.addView(floatView, layoutParams)
                initPlayer(groupVideo)
            }
        }
    }

    /**
     * Creates the pay helper and the view model, then wires the three result streams: circle
     * detail, pay order data and no-payment join.
     */
    fun observeViewModel() {
        payHelper = WechatPayManager(this)
        viewModel = CircleViewModel()

        viewModel.circleDetail.observe(this) { result ->
            if (result.code == 0) {
                circle = result.data
                showCircleDetails()
            } else {
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        }

        // The channel is chosen from the checkbox state when the response arrives, not when join
        // was tapped.
        viewModel.payData.observe(this) { result ->
            if (result.code == 0) {
                try {
                    val gson = Gson()
                    //支付宝还是微信
                    if (!binding.alipayCheck.isSelected) {
                        // A wxPayState of 2 sends the user to the returned mwebUrl in an external
                        // app; any other value pays through the WeChat app SDK.
                        if (getUserInfo().wxPayState == 2) {
                            // 开始跳转 H5 支付，等待回调
                            payPending = true
                            // The Gson round trip turns the loosely typed result.data into the
                            // typed bean.
                            val wxPayDataBean =
                                gson.fromJson(gson.toJson(result.data), H5WXPayBean::class.java)
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(wxPayDataBean.mwebUrl))
                            startActivity(intent)

                        } else {
                            val wxPayDataBean = gson.fromJson(
                                gson.toJson(result.data),
                                WXPayBean.DataBean::class.java
                            )
                            payHelper?.pay(
                                this@CircleJoinActivity,
                                wxPayDataBean.partnerid.toString() + "",
                                wxPayDataBean.prepayid.toString() + "",
                                wxPayDataBean.packageX.toString() + "",
                                wxPayDataBean.noncestr.toString() + "",
                                wxPayDataBean.timestamp.toString() + "",
                                wxPayDataBean.sign.toString() + ""
                            )
                        }
                    } else {
                        //阿里支付
                        if (binding.alipayCheck.isSelected) {
                            // 在子线程发起支付，结果交给 handler 处理
                            val payRunnable = Runnable {
                                // payV2 blocks until the Alipay flow ends, which is why it runs on
                                // its own thread; its result map is handed to handler.
                                val alipay = PayTask(this@CircleJoinActivity)
                                val payResult = alipay.payV2(result.data.toString(), true)
                                val message = Message()
                                message.what = 10001
                                message.obj = payResult
                                handler.sendMessage(message)
                            }
                            val alipayThread = Thread(payRunnable)
                            alipayThread.start()
                        }
                    }
                } catch (e: Exception) {
                    // Any failure here, such as a bad payload or no app to open the H5 URL, is
                    // only printed, and the user sees no message.
                    e.printStackTrace()
                }
            } else {
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        }

        // The no-payment join succeeds by reloading the detail, which then redirects through the
        // isJoin check.
        viewModel.getJoinData().observe(this) { result ->
            if (result.code == 0) {
                circle?.let { viewModel.loadCircleDetail(UserInfoHelper.getUserInfo(this).data.id.toString(), it.id.toString()) }
            } else {
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        }
    }

    fun bindListeners() {
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.joinButton.setOnClickListener { onJoinClick(it) }
        binding.alipayLayout.setOnClickListener { selectPayTypeOne(it) }
        binding.wechatLayout.setOnClickListener { selectPayTypeTwo(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun WxPayEvent(event: WxPayEvent) {
        if (event.isResult) {
            // 刷新圈子详情与列表
            circle?.let {
                viewModel.loadCircleDetail(UserInfoHelper.getUserInfo(this).data.id.toString(), it.id.toString())
                EventBus.getDefault().post(CircleRefreshListEvent(it.id.toString()))
            }
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onJoinClick(view: View) {
        val circle = circle ?: return
        // 无需支付的圈子直接提交加入
        if (circle.isMoney == 1) {
            viewModel.joinMoneyCircle(circle.id.toString(), UserInfoHelper.getUserInfo(this).data.id.toString())
            return
        }
        // Both checks can be unselected when no pay method was configured or only WeChat was
        // offered.
        if (!binding.alipayCheck.isSelected && !binding.wechatCheck.isSelected) {
            ToastUtils.showToastOnAnyThread("请选择支付方式")
            return
        }
        // The pay type codes match initView's typeIds: 1 for Alipay, 2 for WeChat.
        val payType = if (binding.alipayCheck.isSelected) 1 else 2
        viewModel.joinCircle(circle.id.toString(), UserInfoHelper.getUserInfo(this).data.id.toString(), payType)
    }

    private fun selectPayTypeOne(view: View) {
        binding.alipayCheck.isSelected = true
        binding.wechatCheck.isSelected = false
    }

    private fun selectPayTypeTwo(view: View) {
        binding.alipayCheck.isSelected = false
        binding.wechatCheck.isSelected = true
    }

    @OptIn(UnstableApi::class)
    fun initPlayer(url: String) {
        // Media is loaded through the data source factory from DataSourceFactoryProvider. onPause
        // and onResume pause and resume the player, and onDestroy releases it.
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(DataSourceFactoryProvider.getDataSourceFactory(this)))
            .build()

        // 绑定到视频视图
        textureView?.bindPlayer(player)
        player?.repeatMode = Player.REPEAT_MODE_OFF // 禁止循环
        player?.playWhenReady = true // 自动播放
        // 设置视频源
        val mediaItem = MediaItem.fromUri(url)

        player?.setMediaItem(mediaItem)
        // prepare starts loading; because playWhenReady is already true, playback starts once
        // enough is buffered, and it plays once.
        player?.prepare()
    }

    fun initFloatWindow() {
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        floatView = LayoutInflater.from(this).inflate(R.layout.float_layout, null)
        textureView = floatView?.findViewById(R.id.m_texture_iew)

        // The float window is a separate window added through the activity's window manager. Its
        // sizes wrap the inflated layout.
        layoutParams = WindowManager.LayoutParams()
        layoutParams.format = PixelFormat.RGBA_8888
        // NOT_FOCUSABLE keeps key input with the activity; NOT_TOUCH_MODAL lets touches outside
        // the float view reach the screen beneath.
        layoutParams.flags = (
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)

        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.screenOrientation =
            ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        layoutParams.gravity = Gravity.TOP or Gravity.START // 设置初始位置（右上角）
        // x is measured from the left edge, so on a 1080 px screen at density 3 the window starts
        // at 1080 − 405 = 675 px, and y at 40 dp is 120 px.
        layoutParams.x = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(135f) //距离右侧一个身位
        layoutParams.y = SizeUtils.dp2px(40f)//离顶部的距离
    }


    /**
     * Drags the float window by adding, on each move, the pointer's change since the previous
     * event to the window offsets.
     */
    inner class FloatTouchListener() : View.OnTouchListener {
        private var lastX = 0
        private var lastY = 0
        private var rawX = 0
        private var rawY = 0
        private var dx = 0
        private var dy = 0

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                    dx = 0
                    dy = 0
                }

                // Example: down at rawX 500, then a move to 530, gives dx 30, so layoutParams.x
                // grows by 30 and lastX becomes 530 for the next move.
                MotionEvent.ACTION_MOVE -> {
                    rawX = event.rawX.toInt()
                    rawY = event.rawY.toInt()
                    dx = rawX - lastX
                    dy = rawY - lastY
                    lastX = rawX
                    lastY = rawY
                    layoutParams.x += dx
                    layoutParams.y += dy
                    windowManager?.updateViewLayout(floatView, layoutParams)
                }

                MotionEvent.ACTION_UP -> {
                    // Re-applies the final position; the offsets already hold it from the last
                    // move.
                    windowManager?.updateViewLayout(floatView, layoutParams)
                }
            }
            // Returning false lets the view's own onTouchEvent also handle each event.
            return false
        }
    }

    /**
     * Unregisters from EventBus and releases the player; the attachment check skips removal when
     * the float view was never added.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        player?.release()
        player = null
        floatView?.let { if (it.isAttachedToWindow) windowManager?.removeViewImmediate(it) }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    /**
     * Resuming after the H5 browser payment is the only signal that flow gives, so a pending
     * payment triggers one detail reload here.
     */
    override fun onResume() {
        super.onResume()
        player?.play()
        if (payPending) {
            payPending = false
            circle?.let { viewModel.loadCircleDetail(UserInfoHelper.getUserInfo(this).data.id.toString(), it.id.toString()) }
        }
    }
}
