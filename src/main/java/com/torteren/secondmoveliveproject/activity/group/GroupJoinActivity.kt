/*
 * Shows a group's join screen and lets the user join for free or pay to join, quit, or go straight
 * to the group chat if already a member. Startup reads intent extras and requests group info; the
 * groupInfo observer stores the bean, and refreshGroupDetails then either opens the chat or
 * requests preview data and fills the page. Paid joins return data for one of two payment paths:
 * an SDK call through WechatPayManager, or a PayRunnable thread answered through the handler. Both
 * success paths reload group info and post a CircleRefreshListEvent. The activity registers with
 * the event bus in onCreate and unregisters in onDestroy.
 */
package com.torteren.secondmoveliveproject.activity.group

import adapter.GroupSignAdapter
import adapter.GroupUserAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import bus.EventBusHelper
import com.by.im.event.QuitGroupEvent
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import app.binding.GroupJoinBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.matchui.ImageLoader
import app.matchui.PayResult
import app.matchui.ToastUtils
import app.matchui.WechatPayManager
import viewmodel.CircleViewModel
import viewmodel.CrowdHomeViewModel

class GroupJoinActivity : BaseActivityNew() {
    companion object

    private lateinit var circleVM: CircleViewModel
    private lateinit var groupVM: CrowdHomeViewModel
    /**
     * Stays null until the first successful groupInfo response, so the join and quit clicks do
     * nothing before then.
     */
    private var groupInfo: GroupInfoBean? = null
    private lateinit var userAdapter: GroupUserAdapter
    private lateinit var signAdapter: GroupSignAdapter
    /**
     * Never changed here: it is sent with every preview request, and while it is 1 each preview
     * response replaces the sign list instead of adding to it.
     */
    private var role = 1
    private var wxPayHelper: WechatPayManager? = null
    private lateinit var binding: GroupJoinBinding

    /**
     * Set by refreshGroupDetails; the join button uses it to choose between a free and a paid
     * join.
     */
    private var hideMoney = false
    private var fromCircle = false
    private var circleRole = 0

    /**
     * observeViewModel must run before initData, because initData calls the lateinit groupVM that
     * observeViewModel creates. initView creates the adapters that the preview observer uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupJoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.titleBar)
        EventBusHelper.getDefault().register(this)
        // The first payment option starts selected, so a paid join has a payment type unless both
        // options are cleared.
        binding.ivAlipay.isSelected = true
        observeViewModel()
        bindClickListeners()
        initView()
        initData()
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvJoin.setOnClickListener {
            val info = groupInfo ?: return@setOnClickListener
            if (hideMoney) {
                groupVM.applyFreeJoin(info.shortId.toString())
            } else {
                if (!binding.ivAlipay.isSelected && !binding.ivWechat.isSelected) {
                    ToastUtils.showToastOnAnyThread("请选择支付方式")
                    return@setOnClickListener
                }
                // pay type: 1 when the first option is selected, otherwise 2
                groupVM.applyPayJoin(info.shortId.toString(), if (binding.ivAlipay.isSelected) 1 else 2)
            }
        }
        // The two rows act as a radio pair: tapping one always clears the other.
        binding.llAlipay.setOnClickListener {
            binding.ivAlipay.isSelected = true
            binding.ivWechat.isSelected = false
        }
        binding.llWechat.setOnClickListener {
            binding.ivAlipay.isSelected = false
            binding.ivWechat.isSelected = true
        }
        binding.tvQuit.setOnClickListener {
            groupInfo?.let {
                groupVM.quitGroup(it.id.toString())
            }
        }
    }

    /**
     * A successful WeChat result reloads group info. If isJoin is now 2, that reload moves the
     * user into the chat. It also tells circle lists to refresh this group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {
        if (event.isResult) {
            groupInfo?.let {
                groupVM.loadGroupInfo(it.shortId)
                EventBusHelper.getDefault().post(CircleRefreshListEvent(it.id.toString()))
            }
        }
    }

    private fun observeViewModel() {
        wxPayHelper = WechatPayManager(this)
        circleVM = CircleViewModel()
        groupVM = CrowdHomeViewModel()
        // Users with onlinestatus 1 replace the entries already in the adapter; the user list is
        // cleared before each fill.
        groupVM.preview.observe(this) { beans ->
            if (beans.code == 0) {
                val list = userAdapter.list
                list.clear()
                list.addAll(beans.data.allGroupUser.filter { it.onlinestatus == 1 })
                userAdapter.notifyDataSetChanged()

                //初始化彩池总金额数据
                showJackpot(beans.data.rongMinGroupJackpot)

                if (role == 1) {
                    signAdapter.list.clear()
                }
                if (beans.data.signInList != null) {
                    signAdapter.list.addAll(beans.data.signInList)
                    signAdapter.notifyDataSetChanged()
                }
            } else {
                ToastUtils.showToastOnAnyThread(beans.msg)
            }
        }
        groupVM.groupInfo.observe(this) { beans ->
            if (beans.code == 0) {
                groupInfo = beans.data
                refreshGroupDetails()
            } else {
                ToastUtils.showToastOnAnyThread(beans.msg)
            }
        }
        // The payment path is chosen from the option selected when the response arrives. If the
        // first option is not selected, the data is sent through Gson to JSON and back into
        // WXPayBean.DataBean, and each field is turned into a String for the pay call.
        groupVM.payJoin.observe(this) { beans ->
            if (beans.code == 0) {
                try {
                    val gson = Gson()
                    if (!binding.ivAlipay.isSelected) {
                        val bean = gson.fromJson(Gson().toJson(beans.data), WXPayBean.DataBean::class.java)
                        wxPayHelper?.pay(
                            this@GroupJoinActivity, "" + bean.partnerid, "" + bean.prepayid,
                            "" + bean.packageX, "" + bean.noncestr,
                            "" + bean.timestamp, "" + bean.sign
                        )
                    } else {
                        if (binding.ivAlipay.isSelected) {
                            val payRunnable = PayRunnable(this@GroupJoinActivity, beans)
                            // The pay work runs off the main thread; the handler below takes
                            // messages with what 10001.
                            Thread(payRunnable).start()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                ToastUtils.showToastOnAnyThread(beans.msg)
            }
        }
        groupVM.freeJoin.observe(this) { beans ->
            if (beans.code == 0) {
                // Reloads info, shows a toast and closes at once, so the reload's observer may run
                // after the screen has closed.
                groupInfo?.let { groupVM.loadGroupInfo(it.shortId) }
                ToastUtils.showToastOnAnyThread("已申请加入店铺")
                finish()
            } else {
                ToastUtils.showToastOnAnyThread(beans.msg)
            }
        }
        // The server message is always shown; only code 0 closes the screen and posts
        // QuitGroupEvent.
        groupVM.quit.observe(this) { beans ->
            ToastUtils.showToastOnAnyThread(beans.msg)
            if (beans.code == 0) {
                finish()
                EventBusHelper.getDefault().post(QuitGroupEvent())
            }
        }
    }

    /**
     * Three cases. From a circle with circleRole 2: quit and bottom bar are hidden. From a circle
     * with isJoin 2: quit is shown and the bottom bar hidden. Both then go on to load the preview.
     * Not from a circle with isJoin 2: the society short id is stored if the user has none, the
     * screen closes with RESULT_OK and the group chat opens. Nothing below this runs in that case.
     */
    private fun refreshGroupDetails() {
        val info = groupInfo ?: return
        if (fromCircle) {
            if (circleRole == 2) {
                binding.tvQuit.visibility = View.GONE
                binding.llBottom.visibility = View.GONE
            } else if (info.isJoin == 2) {
                binding.tvQuit.visibility = View.VISIBLE
                binding.llBottom.visibility = View.GONE
            }
        } else if (info.isJoin == 2) {
            //已加入
            if (UserInfoHelper.getUserInfo(this).data.societyShortId.isNullOrBlank()) {
                val bean = UserInfoHelper.getUserInfo(this)
                bean.data.societyShortId = info.shortId
                UserInfoHelper.saveUserInfo(this, bean)
            }
            setResult(RESULT_OK)
            finish()

            val bundle = Bundle()
            bundle.putInt("chatType", 2)
            bundle.putString("chatId", info.id.toString())
            bundle.putString("chatName", info.minGroupName)
            bundle.putString("faceUrl", info.groupHeads)
            TUICore.startActivity("GroupChatActivity", bundle)
            return
        }

        //预览数据
        groupVM.loadGroupPreview(UserInfoHelper.getUserInfo(this).data.id.toString(), info.id.toString(), role)
        ImageLoader.loadAvatar(info.groupHeads, binding.ivCover)
        binding.tvContent.setText(info.content)
        binding.tvName.text = info.minGroupName
        binding.tvId.text = "ID: "+info.shortId
        // Examples: isMoney 1 gives true. isMoney 0, sex 1, nanMoney "0.0" gives true. nanMoney
        // "9.9" gives false and shows the price. A sex other than 1 or 2 always gives true. Only
        // the exact strings "0" and "0.0" count as zero, so "0.00" still shows a price.
        hideMoney = if (info.isMoney != 1) {
            if (userInfo.sex == 1) {
                info.nanMoney.isNullOrBlank() || info.nanMoney == "0" || info.nanMoney == "0.0"
            } else if (userInfo.sex == 2) {
                info.nvMoney.isNullOrBlank() || info.nvMoney == "0" || info.nvMoney == "0.0"
            } else {
                true
            }
        } else {
            true
        }
        if (hideMoney) {
            binding.tvMoney.visibility = View.GONE
            binding.llPayType.visibility = View.GONE
        } else {
            binding.tvMoney.visibility = View.VISIBLE
            binding.llPayType.visibility = View.VISIBLE
            if (userInfo.sex == 1) {
                binding.tvMoney.text = info.nanMoney
            } else {
                binding.tvMoney.text = info.nvMoney
            }
        }
    }

    //彩池数据
    fun showJackpot(dto: GroupPreviewBean.RongMinGroupJackpotDTO?) {
        dto?.run {
            binding.tvTaskType.setText(
                when (taskType) {
                    1 -> "发布图文帖子"
                    2 -> "发布视频帖子"
                    3 -> "发布语音帖子"
                    else -> "发布视频帖子"
                }
            )
            binding.tvVisitNum.setText(visitNum.toString())
            binding.tvSignNum.setText(signinNum.toString())
            binding.tvOnlineNum.setText(onlineNum.toString())
            binding.tvSurplusDia.setText(surplusDia.toString())
            // Only sex 2 sees woManDia; every other value sees manDia.
            if (UserInfoHelper.getUserInfo(this@GroupJoinActivity).data.sex == 2) {
                binding.tvDia.setText(woManDia.toString())
            } else {
                binding.tvDia.setText(manDia.toString())
            }

            // Example: surplusDia 30 and receiveDia 70 give max 100 and progress 30, so the bar
            // shows the share still left.
            binding.progressBar.max = surplusDia + receiveDia
            binding.progressBar.progress = surplusDia
        }
    }

    private fun initView() {
        userAdapter = GroupUserAdapter()
        binding.rvUser.adapter = userAdapter
        // The online-user grid has five columns.
        binding.rvUser.layoutManager = GridLayoutManager(this@GroupJoinActivity, 5)
        signAdapter = GroupSignAdapter(this)
        binding.rvSign.adapter = signAdapter
        binding.rvSign.layoutManager = LinearLayoutManager(this@GroupJoinActivity)
    }

    @SuppressLint("HandlerLeak")
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 10001) {
                val result = msg.obj as Map<String?, String?>
                val payResult = PayResult(result)
                payResult.parse()
                // Only a resultStatus equal to the string "9000" takes the refresh path. Any other
                // status is logged and shown as a payment failure.
                if (TextUtils.equals(payResult.resultStatus, "9000")) {
                    groupInfo?.let {
                        groupVM.loadGroupInfo(it.shortId)
                        EventBusHelper.getDefault().post(CircleRefreshListEvent(it.id.toString()))
                    }
                } else {
                    Log.e("===支付失败===", "==$payResult")
                    ToastUtil.toastLongMessage("支付失败")
                }
            }
        }
    }

    private fun initData() {
        // Without circle_from and circle_role, the screen takes the non-circle path in
        // refreshGroupDetails.
        fromCircle = intent.getBooleanExtra("circle_from", false)
        circleRole = intent.getIntExtra("circle_role", 0)
        // If circle_id is missing, nothing is loaded and groupInfo stays null, so every button but
        // back does nothing.
        intent.getStringExtra("circle_id")?.let {
            groupVM.loadGroupInfo(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so the WxPayEvent subscriber stops getting events
        // after destroy.
        EventBusHelper.getDefault().unregister(this)
    }
}
