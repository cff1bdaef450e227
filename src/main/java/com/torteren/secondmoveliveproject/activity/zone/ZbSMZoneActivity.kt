/*
 * Shows a zone screen for the current user and one partner, identified by targetId. It holds a
 * paged feed of that partner's dynamics, a clock-in progress panel, a reward button and a contact
 * section that unlocks by thresholds. onCreate wires views, view models and listeners, then
 * initData starts three loads. The view-model observers write the results into fields such as
 * otherUser, partnerUser, the integral thresholds and the dynamics list. The click handlers read
 * those fields later, so their behaviour depends on which responses have arrived.
 */
package com.torteren.secondmoveliveproject.activity.zone

import app.adapter.ZoneDynamicAdapter
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.by.wishpost.DynamicPublishDialog
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.bean.ZoneDynamicBean
import com.torteren.secondmoveliveproject.dialog.InfoDialog
import com.torteren.secondmoveliveproject.dialog.SimpleDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil
import com.yuxin.jinyun.R
import app.binding.ZoneActivityBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.matchui.AuthHelper as ClickUtils
import toast.ToastUtil2
import app.matchui.DateUtils
import app.matchui.ImageLoader
import app.matchui.StatusBarUtils2
import app.matchui.ToastUtils
import viewmodel.OtherUserViewModel
import viewmodel.ZoneViewModel

/**
 * Field state is filled in two stages: first from the launching intent, then from the observers.
 * The click handlers read whatever the latest response has left.
 */
class ZbSMZoneActivity : BaseActivityNew() {

    private lateinit var binding: ZoneActivityBinding
    private var otherUser: UserInfoBean.DataBean? = null
    private var partnerUser: UserInfoBean.DataBean? = null
    private lateinit var adapter: ZoneDynamicAdapter
    private lateinit var dynamicVM: ZoneViewModel
    private lateinit var vm: OtherUserViewModel
    /**
     * Set true in updatePartnerViewData only when the partner's intimacy is at least
     * requiredIntimacy; stays false until a lazy-info response arrives.
     */
    private var contactUnlocked = false
    private var requiredIntimacy = 0
    /**
     * myIntegral and requiredIntegral both come from the lazy-info response and make up the second
     * gate of the contact click.
     */
    private var myIntegral = 0
    private var requiredIntegral = 0
    private var mobileNum: String? = null
    private var wechatNum: String? = null
    /**
     * Kept as a field so onActivityResult can pass a picked image to the dialog that is currently
     * open.
     */
    private var imDialog: DynamicPublishDialog? = null
    private var targetId: String = ""
    /**
     * page 1 means the next feed response replaces the list; any higher page appends to it.
     */
    private var page = 1

    private var dynamics: ArrayList<ZoneDynamicBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZoneActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // targetId stays empty when the extra is absent, and every later request is sent with it.
        intent.getStringExtra("im_target_id")?.let { targetId = it }
        // The cast throws ClassCastException if the extra is serializable but of another type.
        intent.getSerializableExtra("other_info")?.let { otherUser = it as UserInfoBean.DataBean }

        window.decorView.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        StatusBarUtils2.setStatusBarColor(this, R.color.transparentColor)

        // Order matters: initListeners sets adapter.moreListener, so the adapter must exist first.
        // The view models must exist before initData issues requests.
        initRecyclerView()
        observeViewModels()
        initListeners()
        initData()
    }

    fun initListeners() {
        binding.tvRule.setOnClickListener {
            val infoDialog = InfoDialog(this)
            infoDialog.compactSecondaryLayout()
            val bean = UserInfoHelper.getUserInfo(this)
            infoDialog.setTitleAndMessage("打卡规则", bean.data.relationRule)
            infoDialog.binding.tvConfirm.text = "我明白了"
            infoDialog.dialog.show()
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the observer clear the list before adding the fresh first
                // page.
                page = 1
                fetchDynamics()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is incremented before the request, so the response is appended after
                // the items already shown.
                page++
                fetchDynamics()
            }
        })
        binding.ivPublish.setOnClickListener {
            imDialog = DynamicPublishDialog(this, targetId)
            imDialog!!.dialog.show()
        }
        // Tapping the adapter's more control closes this screen.
        adapter.moreListener = ZoneDynamicAdapter.MoreClickListener {
            finish()
        }
        binding.tvClockIn.setOnClickListener {
            // Repeated taps are dropped while ClickUtils.isFastClick() returns true.
            if (!ClickUtils.isFastClick()) {
                val clockIns = partnerUser?.clockInsByIntegral
                if (!clockIns.isNullOrEmpty()) {
                    // Only the last stage of clockInsByIntegral is claimed. If the list is null or
                    // empty, the tap does nothing.
                    val lastDay = clockIns.last()
                    // Type 1 claims by day number and any other type claims by integral amount.
                    if (lastDay.type == 1) {
                        dynamicVM.getAward(
                            targetId,
                            UserInfoHelper.getUserInfo(this).data.id,
                            lastDay.day
                        )
                    } else {
                        dynamicVM.getAwardIntegral(
                            targetId,
                            UserInfoHelper.getUserInfo(this).data.id,
                            lastDay.integral
                        )
                    }
                }
            }
        }
        binding.layoutContact.setOnClickListener {
            // Checks run in order: the intimacy gate first, then the integral gate, and only then
            // is the contact shown.
            if (!contactUnlocked) {
                ToastUtils.showToastOnAnyThread(String.format("需要亲密度达到%s可解锁", requiredIntimacy))
            } else if (myIntegral < requiredIntegral) {
                val s = String.format("需要陪伴值达到%s可解锁", requiredIntegral)
                ToastUtils.showToastOnAnyThread(s)
            } else {
                val simpleDialog = SimpleDialog(this)
                // Mobile is chosen when otherUser allows it and mobileNum is non-empty; in every
                // other case the WeChat value is used.
                val contact = if (otherUser?.userSetting?.isLookMobile == 1 && !TextUtils.isEmpty(mobileNum)) mobileNum else wechatNum
                simpleDialog.binding.tvContent.text = String.format(
                    "联系方式：%s",
                    contact
                )
                simpleDialog.binding.tvAction.text = "复制"
                simpleDialog.binding.tvConfirm.text = "确定"
                simpleDialog.dialog.show()
                // The listener is attached after show(); Copy writes the chosen contact to the
                // clipboard and closes the dialog.
                simpleDialog.binding.tvAction.setOnClickListener {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setText(contact)
                    ToastUtil2.show(this, "已复制")
                    simpleDialog.dialog.dismiss()
                }
            }
        }
    }

    private fun fetchDynamics() {
        val bean = UserInfoHelper.getUserInfo(this)
        dynamicVM.loadZoneDynamics(page, targetId, bean.data.id)
    }

    private fun observeViewModels() {
        dynamicVM = ZoneViewModel()
        vm = OtherUserViewModel()

        // The refresh and load-more indicators stop on every response, including failures, so the
        // list never stays in a loading state.
        dynamicVM.zoneDynamicList.observe(this, object : Observer<BaseObjectBean<ArrayList<ZoneDynamicBean>>> {
            override fun onChanged(bean: BaseObjectBean<ArrayList<ZoneDynamicBean>>) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if (bean.status == 200) {
                    bean.data?.let {
                        // Example: page 1 with 10 items clears and then shows 10; page 2 with 10
                        // more shows 20. An empty page 2 only triggers notify.
                        if (page == 1) {
                            dynamics.clear()
                        }
                        if (it.isNotEmpty()) {
                            dynamics.addAll(it)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
        // 领取奖励
        dynamicVM.awardResult.observe(this) {
            // After a successful claim, both partner requests are reissued so the progress,
            // integral and clock-in views show the new totals.
            if (it.status == 200) {
                ToastUtils.showToastOnAnyThread(it.msg)
                vm.loadOtherUserInfoWithIntimacy(targetId)
                vm.loadUserLazyInfo(targetId)
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }

        // 获取对方的信息 头像
        vm.userInfoResult.observe(this) {
            // The user-info responses signal success with code 0, while the feed and award
            // responses use status 200.
            if (it.code == 0) {
                otherUser = it.data
                updateOtherUserViewData()
            }
        }

        //获取对方的信息 亲密度、打卡信息
        vm.userLazyInfoResult.observe(this) {
            if (it.code == 0) {
                partnerUser = it.data
                updatePartnerViewData()
            }
        }
    }

    /**
     * The adapter is given the same dynamics field that the feed observer clears and refills
     * before calling notifyDataSetChanged.
     */
    private fun initRecyclerView() {
        adapter = ZoneDynamicAdapter(this)
        adapter.setDynamics(dynamics)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun initData() {
        // Renders the partner avatar and contacts from the intent data right away, before the
        // network copy replaces it.
        updateOtherUserViewData()
        val personalInfo = UserInfoHelper.getUserInfo(this)
        if (personalInfo != null) {
            ImageLoader.loadAvatar(personalInfo.data.pic, binding.ivAvatarLeft)
        }
        fetchDynamics()
        vm.loadOtherUserInfoWithIntimacy(targetId)
        vm.loadUserLazyInfo(targetId)
    }

    private fun updateOtherUserViewData() {
        otherUser?.let {
            ImageLoader.loadAvatar(it.pic, binding.ivAvatarRight)
            mobileNum = it.mobileNum
            wechatNum = it.wechatNum
        }
    }

    private fun updatePartnerViewData() {
        partnerUser?.let { user ->
            if (!user.peibanCreateTime.isNullOrEmpty()) {
                val date = DateUtils.parseDate(user.peibanCreateTime, "yyyy-MM-dd HH:mm:ss")
                // Whole days since peibanCreateTime plus one: 36 hours ago gives 1 + 1 = 2, today
                // gives 0 + 1 = 1. A future time gives zero or less, which the next line lifts to
                // 1.
                var days = (System.currentTimeMillis() - date.getTime()) / (1000 * 60 * 60 * 24) + 1
                if (days < 1) days = 1L
                binding.tvCompanionTime.text = "陪伴时间${days}天"
            }
            user.clockInsByIntegral?.let { clockIns ->
                if (clockIns.isNotEmpty()) {
                    // The bar's maximum is the last stage's integral, while the tip text and icon
                    // describe the first stage.
                    binding.progressBar.max = clockIns.last().integral
                    val firstClock = clockIns[0]
                    // Example: the first stage needs 100 and the user has 60, so 40 is shown; at
                    // 120 the shortfall is held at 0.
                    var needIntegral = firstClock.integral - user.integral
                    if (needIntegral <= 0) needIntegral = 0
                    binding.tvClockContent.text = firstClock.content
                    binding.tvClockTip.text = "双方陪伴打卡为签到成功还差${needIntegral}点陪伴值即可获得当前阶段陪伴打卡礼物"
                    ImageLoader.loadImage(firstClock.icon, binding.ivIcon)
                }
            }
            // Progress is capped at max. When the stage list is empty or null, max keeps its
            // previous value.
            binding.progressBar.progress = if (user.integral > binding.progressBar.max) binding.progressBar.max else user.integral
            binding.tvIntegral.text = "陪伴值: ${user.integral}"
            binding.tvClockInDays.text = "连续打卡天数：${user.clockInDay}天"
            myIntegral = user.integral
            requiredIntegral = user.integralLook

            // The contact section is decided only here, so it needs otherUser from the intent or
            // an earlier user-info response.
            otherUser?.let {
                // Only sex 2 shows the section. A visible mobile is preferred over WeChat, and
                // both cases use intimacyLook; e.g. intimacyLook 50 with intimacy 50 unlocks it.
                if (it.sex == 2 && it.userSetting.isLookMobile == 1 && !TextUtils.isEmpty(it.mobileNum)) {
                    requiredIntimacy = it.userSetting.intimacyLook
                    contactUnlocked = requiredIntimacy <= user.intimacy
                    updateContactVisibility(true)
                } else if (it.sex == 2 && it.userSetting.isLookWechat == 1 && !TextUtils.isEmpty(it.wechatNum)) {
                    requiredIntimacy = it.userSetting.intimacyLook
                    contactUnlocked = requiredIntimacy <= user.intimacy
                    updateContactVisibility(true)
                } else {
                    updateContactVisibility(false)
                }
            }
        }
    }

    /**
     * Swaps the divider image together with the section, so the line art matches whether the
     * contact row is present.
     */
    private fun updateContactVisibility(show: Boolean) {
        if (show) {
            binding.layoutContact.visibility = View.VISIBLE
            binding.ivLine.setImageResource(R.drawable.ic_zone_line_contact)
        } else {
            binding.layoutContact.visibility = View.GONE
            binding.ivLine.setImageResource(R.drawable.ic_zone_line)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 0x101 is handled. The picked image path is stored on
        // the open publish dialog and previewed in it; if no dialog is held, nothing happens.
        if (requestCode == 0x101 && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
                val path = FileUtil.getPathFromUri(uri)
                imDialog?.let {
                    it.setImagePath(path)
                    ImageLoader.loadImage(path, it.binding.ivImage)
                }
            }
        }
    }

}
