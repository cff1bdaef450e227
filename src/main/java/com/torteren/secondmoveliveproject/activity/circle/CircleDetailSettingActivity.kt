/*
 * Shows a circle's details, lets the current user open the circle's sub-screens, and quits or
 * disbands the circle. onCreate registers with EventBus, wires the observers and click handlers,
 * builds the statistics grid, and then reads the intent extra "data" into circleBean. Every
 * handler reads that field, and each sub-screen is started with it. For role 2 a statistics
 * request is sent, and its reply fills the adapter. A successful quit posts CircleQuitEvent and
 * closes the screen, while a CircleInfoChangeEvent replaces circleBean and rebinds the views.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.GroupStatisticsAdapter
import app.binding.CircleDetailSettingBinding
import app.matchui.ImageLoader
import app.matchui.ToastUtils
import app.circle.dialog.InviteCodeDialog
import app.circle.dialog.QuitDialog
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleStatisticsBean
import com.torteren.secondmoveliveproject.dialog.InviteShareDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.Circle2ViewModel
import viewmodel.CircleViewModel

/**
 * 圈子详情设置页。
 */
class CircleDetailSettingActivity : BaseActivityNew() {

    /**
     * Inflated first in onCreate; every other method reaches the views through it, so nothing may
     * run before that assignment.
     */
    lateinit var binding: CircleDetailSettingBinding

    /** 圈子信息 (initData 填充). */
    private var circleBean: CircleBean? = null

    /**
     * Sends the quit or disband request; its result is observed in observeViewModel.
     */
    lateinit var vm: CircleViewModel
    /**
     * Loads the statistics that are requested only for role 2.
     */
    lateinit var circle2VM: Circle2ViewModel
    /**
     * Holds the statistics items for the three-column grid; created in initView and refilled by
     * the statistics observer.
     */
    lateinit var adapter: GroupStatisticsAdapter

    /**
     * Order matters: the view models are created in observeViewModel before initData may call
     * circle2VM.loadStatistics, and the adapter exists before any statistics reply can write to
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleDetailSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.topBar)
        EventBus.getDefault().register(this)
        observeViewModel()
        bindClickListeners()
        initView()
        initData()
    }

    // ─────────────────────────── MVVM 监听 ───────────────────────────

    private fun observeViewModel() {
        // Both view models are created here, so this method must run before initData and before
        // any click handler that calls vm.
        circle2VM = Circle2ViewModel()
        vm = CircleViewModel()

        // 1) 解散/退出圈子: code==0 发 CircleQuitEvent 并 finish.
        vm.getQuitCircleResult().observe(this) { response: WrapperBean<Any> ->
            if (response.code == 0) {
                // The circle id is posted before this screen closes; owner is true when the owner
                // disbanded it, false when a member quit.
                EventBus.getDefault().post(CircleQuitEvent(circleBean!!.id, circleBean!!.userId == UserInfoHelper.getUserInfo(this).getData().getId()))
                // The event is posted before the screen closes, so listeners receive the circle id
                // while this activity still exists.
                finish()
            } else {
                ToastUtils.showToastOnAnyThread(response.msg.toString())
            }
        }

        // 2) 统计数据: 填充 adapter.
        circle2VM.getStatistics().observe(this) { response: WrapperBean<CircleStatisticsBean> ->
            if (response.code == 0) {
                val data = response.data as CircleStatisticsBean
                // The list is cleared first, so a repeated reply replaces the ten items instead of
                // appending them; every null field is shown as "0".
                adapter.list.clear()
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("全部付费用户", data.allPayUser ?: "0"))
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("累计总收入", data.allMoney ?: "0"))
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("累计守护收入", data.allGuardMoney ?: "0"))
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("累计付费相册收入", data.allTrendsMoney ?: "0"))
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("累计解锁微信收入", data.allWechatMoney ?: "0"))
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("累计会员提成", data.allVipMoney ?: "0"))
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("累计钻石提成", data.allDiaMoney ?: "0"))
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("累计进他人圈提成", data.allJoinOtherMoney ?: "0"))
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("昨日收入", data.yesterdayMoney ?: "0"))
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("过去七日收入", data.sevenDayMoney ?: "0"))
                // Redraws the whole grid, because the entire list was rebuilt.
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showToastOnAnyThread(response.msg.toString())
            }
        }
    }

    // ─────────────────────────── 初始化 ───────────────────────────

    private fun initData() {
        // With no extra, circleBean stays null, no statistics are loaded, and bindCircleInfo
        // returns at once, leaving the layout's defaults.
        val bean = intent.getSerializableExtra("data")
        if (bean != null) {
            circleBean = bean as CircleBean
            // role==2 时拉取统计数据
            if (circleBean!!.role == 2) {
                // The request carries the current user's id as userId and the circle id as
                // groupId.
                val params = HashMap<String, Any>().apply {
                    put("userId", userInfo.id)
                    put("groupId", circleBean!!.id)
                }
                circle2VM.loadStatistics(params)
            }
        }
        bindCircleInfo()
    }

    private fun initView() {
        adapter = GroupStatisticsAdapter()
        binding.rvStatistics.adapter = adapter
        // Three columns, so the ten statistics items fill three full rows plus one item on a
        // fourth row.
        binding.rvStatistics.layoutManager = GridLayoutManager(this, 3)
    }

    // ─────────────────────────── 数据绑定 ───────────────────────────

    private fun bindCircleInfo() {
        // Also called again from messageEvent, so each branch below overwrites the text it owns.
        val bean = circleBean ?: return

        // 圈子头像 / 名称 / id
        ImageLoader.loadAvatar(bean.groupHeads, binding.ivCover)
        binding.tvGroupName.text = bean.minGroupName
        binding.tvId.text = "ID: ${bean.shortId}"

        // 按角色控制可见性
        applyRoleVisibility(bean)

        // 加入/创建时间文案
        if (bean.userId == UserInfoHelper.getUserInfo(this).getData().getId()) {
            // Only the part before the first space is kept. For "a b" the result is "a"; a value
            // with no space is kept whole.
            binding.tvJoinType.text = bean.createTime.split(" ")[0] + "创建此圈子"
        } else if (bean.isMoney == 1) {
            binding.tvJoinType.text = "免费加入圈子"
        } else {
            binding.tvJoinType.text = "付费加入圈子"
            // cycleNum 1 and 2 pick the first two labels; any other value, including 0, picks the
            // last one.
            binding.tvJoinTime.text = bean.joinTime.split(" ")[0] + "-" + when (bean.cycleNum) {
                1 -> "一个月"
                2 -> "一年"
                else -> "永久"
            }
        }

        // 当前用户信息
        ImageLoader.loadAvatar(UserInfoHelper.getUserInfo(this).getData().getPic(), binding.ivAvatar)
        binding.tvNick.text = UserInfoHelper.getUserInfo(this).getData().getNick()

        // 成员数 / 微信显示
        binding.tvUserNum.text = bean.userNum.toString() + ""
        // Only isLookWechat == 1 selects the first label; every other value selects the second.
        binding.tvLookWechat.text = if (bean.isLookWechat == 1) "显示" else "不显示"

        // 邀请按钮
        if (bean.isShare == 1) binding.layoutInvite.visibility = View.VISIBLE else binding.layoutInvite.visibility = View.GONE
    }

    /** 按角色控制各入口的可见性. */
    private fun applyRoleVisibility(bean: CircleBean) {
        // Roles other than 1 to 4 leave the layout's defaults. No branch switches a view back, so
        // a view hidden by an earlier bind stays hidden when messageEvent rebinds.
        val role = bean.role
        when {
            role == 1 -> {
                binding.layoutMembers.visibility = View.GONE
                binding.membersLine.visibility = View.GONE
                binding.layoutManage.visibility = View.GONE
                binding.manageLine.visibility = View.GONE
                binding.wechatSetLine.visibility = View.GONE
                binding.layoutWechatSet.visibility = View.GONE
                binding.nonMemberLine.visibility = View.GONE
                binding.nonMemberLayout.visibility = View.GONE
                binding.layoutEditProfile.visibility = View.GONE
            }
            role == 2 -> {
                binding.layoutOrder.visibility = View.VISIBLE
                binding.orderLine.visibility = View.VISIBLE
                binding.layoutSignInSetting.visibility = View.VISIBLE
                binding.signInSettingLine.visibility = View.VISIBLE
            }
            role == 3 -> {
                binding.wechatSetLine.visibility = View.GONE
                binding.layoutWechatSet.visibility = View.GONE
            }
            role == 4 -> {
                binding.wechatSetLine.visibility = View.GONE
                binding.layoutWechatSet.visibility = View.GONE
                binding.layoutOrder.visibility = View.VISIBLE
                binding.orderLine.visibility = View.VISIBLE
            }
        }
        // 性别不为 2 时隐藏微信设置入口
        if (userInfo.sex != 2) {
            binding.wechatSetLine.visibility = View.GONE
            binding.layoutWechatSet.visibility = View.GONE
        }
    }

    // ─────────────────────────── 点击事件 ───────────────────────────

    private fun bindClickListeners() {
        // Each handler takes the clicked View, so it can be passed as a method reference.
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.layoutEditProfile.setOnClickListener(this::openModifyProfile)
        binding.layoutOrder.setOnClickListener(this::openOrder)
        binding.ivMore.setOnClickListener(this::onMoreClick)
        binding.layoutMembers.setOnClickListener(this::openMembers)
        binding.layoutWechatSet.setOnClickListener(this::openWChatSet)
        binding.layoutManage.setOnClickListener(this::openManage)
        binding.layoutInvite.setOnClickListener(this::onInviteClick)
        binding.layoutSignInSetting.setOnClickListener(this::openSignInSetting)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /** 更多: 解散/退出圈子弹窗. */
    private fun onMoreClick(view: View) {
        val cancellationDialog = QuitDialog(this)
        // The label is chosen by comparing the circle owner's id with the current user's id.
        // onQuitDialogClick later branches on this same text.
        cancellationDialog.binding.tvAction.text = if (circleBean!!.userId == UserInfoHelper.getUserInfo(this).getData().getId()) "解散该圈子" else "退出该圈子"
        cancellationDialog.binding.tvAction.setOnClickListener(fun(view: View) { onQuitDialogClick(cancellationDialog, view); })
        cancellationDialog.dialog.show()
    }

    /** 解散/退出圈子二次确认. */
    private fun onQuitDialogClick(cancellationDialog: QuitDialog, view: View) {
        // The branch depends on the label text, so these two strings must match the ones set in
        // onMoreClick exactly. Disbanding asks for a code first, while quitting calls quitCircle
        // at once with the circle id and user id as strings.
        if (cancellationDialog.binding.tvAction.text.toString().trim() == "解散该圈子") showVerifyDialog()
        if (cancellationDialog.binding.tvAction.text.toString().trim() == "退出该圈子") vm.quitCircle(circleBean?.id.toString(), UserInfoHelper.getUserInfo(this).getData().getId().toString())
    }

    private fun showVerifyDialog() {
        val inviteCodeDialog = InviteCodeDialog(this)
        val dialogBinding = inviteCodeDialog.binding
        dialogBinding.tvConfirm.setOnClickListener(fun(v: View) {
            // Blank input shows a toast and keeps the dialog open. Otherwise the code is sent as
            // the third argument, and the result arrives in the quit observer.
            val content = dialogBinding.etCode.text.toString().trim()
            if (content.isBlank()) {
                ToastUtils.showToastOnAnyThread("请输入验证码")
                return
            }
            vm.quitCircle(circleBean?.id.toString(), UserInfoHelper.getUserInfo(this).getData().getId().toString(), content)
            inviteCodeDialog.dialog.dismiss()
        })
        inviteCodeDialog.dialog.show()
    }

    private fun openOrder(view: View) {
        // Each sub-screen is started with the same circleBean under the key "data", the same key
        // that initData reads here.
        startActivity(Intent(this, CircleOrderActivity::class.java).putExtra("data", circleBean))
    }

    private fun openModifyProfile(view: View) {
        startActivity(Intent(this, CircleModifyProfileNewActivity::class.java).putExtra("data", circleBean))
    }

    private fun openMembers(view: View) {
        startActivity(Intent(this, CircleMemberActivity::class.java).putExtra("data", circleBean))
    }

    private fun openWChatSet(view: View) {
        startActivity(Intent(this, CircleWChatSetActivity::class.java).putExtra("data", circleBean))
    }

    private fun openManage(view: View) {
        startActivity(Intent(this, CircleManageActivity::class.java).putExtra("data", circleBean))
    }

    private fun openSignInSetting(view: View) {
        startActivity(Intent(this, CircleSignInSettingActivity::class.java).putExtra("data", circleBean))
    }

    private fun onInviteClick(view: View) {
        val inviteShareDialog = InviteShareDialog(this)
        // The title uses the owner's nick. The description falls back to a fixed text when content
        // is null or blank.
        inviteShareDialog.setCircle(circleBean)
        inviteShareDialog.showImageButton()
        inviteShareDialog.setTitle("${circleBean!!.userNick}邀请你加入圈子")
        inviteShareDialog.setDescription(
            if (circleBean?.content.isNullOrBlank()) "圈主太心急，忘了介绍圈子~" else circleBean!!.content.toString()
        )
        inviteShareDialog.getDialog().show()
    }

    // ─────────────────────────── Event ───────────────────────────

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
        // Delivered on the main thread because bindCircleInfo changes views. This rebinds the
        // circle info but does not reload the statistics.
        circleBean = event.bean
        bindCircleInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here balances the registration in onCreate, so no later event reaches this
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
