/*
 * Lets a user view and change one circle's settings, starting from a CircleBean passed in the
 * launching Intent under "data". onCreate inflates the views, registers for bus events, creates
 * the view model and its observer, wires the clicks, and then fills the screen from the bean. Each
 * switch or menu choice edits the shared circleBean in place, shows loading and sends the whole
 * bean through CircleViewModel.updateCircle. A single observer on updateCircleResult then either
 * broadcasts a CircleInfoChangeEvent or undoes the change recorded in pendingToggle. Other rows
 * open sub-screens with the same bean, and their change events come back through messageEvent.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.CircleManageBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.yuxin.jinyun.R
import app.circle.dialog.BottomMenuDialog
import app.circle.dialog.PricePickerDialog
import bus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.CircleViewModel

/**
 * 圈子管理
 */
class CircleManageActivity : BaseActivityNew() {

    companion object

    private lateinit var binding: CircleManageBinding

    /**
     * The one copy of the circle being edited. It is assigned only in initData and messageEvent,
     * and every click handler dereferences it with !!, so the handlers depend on the launching
     * Intent having supplied it.
     */
    private var circleBean: CircleBean? = null

    private lateinit var viewModel: CircleViewModel

    // 记录最近一次切换的开关，用于接口失败时回滚。
    // 取值说明：1=isShare，2=isExplicit，3=isOnlineLook，4=isSignLook，5=displayCityChat，6=chatLugSend。
    private var pendingToggle = -1

    // 城市达人展示设置修改前的值和文案，用于接口失败时回滚。
    private var pendingCityChat = 0
    /**
     * Holds the displayed label rather than the number, so the failure branch can put back exactly
     * the text that was on screen before the pick.
     */
    private var pendingCityChatText: CharSequence = ""

    // 聊搭子展示设置修改前的值和文案，用于接口失败时回滚。
    private var pendingChatLug = 0
    private var pendingChatLugText: CharSequence = ""

    /**
     * The order matters: binding must exist before anything touches views, the view model must be
     * assigned before any click can call updateCircle, and initData runs last because it writes
     * into the inflated views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.titleBar)
        // Paired with the unregister in onDestroy. Registering here also means this activity
        // receives the events it posts itself.
        EventBusHelper.getDefault().register(this)
        observeViewModel()
        bindClickListeners()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getDefault().unregister(this)
    }

    /** 观察数据修改 */
    fun observeViewModel() {
        // Assigned here, so observeViewModel must run before any handler calls updateCircle.
        this.viewModel = CircleViewModel()
        val updateResultLiveData = this.viewModel.updateCircleResult()
        // The observer is tied to this activity's lifecycle. This one observer handles every
        // update result, whichever control started the request, so pendingToggle is the only
        // record of what to undo.
        updateResultLiveData.observe(this) {
            val bean = it
            dismissLoading()
            if (bean.code == 0) {
                // Posts the edited bean. Because this activity is also registered, its own
                // messageEvent receives the event and rewrites the join type label.
                EventBusHelper.getDefault().post(CircleInfoChangeEvent(this.circleBean))
                ToastUtils.showToast("修改成功")
            } else {
                // 修改失败，将开关状态回滚到请求前。
                when (pendingToggle) {
                    // Cases 1 to 4 apply the same flip a second time. For example, isShare goes
                    // from 2 to 1 on tap and from 1 back to 2 on failure. Cases 5 and 6 restore
                    // the saved number and label. A cityChatType change from the price dialog sets
                    // no case, so after a failure it keeps its new value.
                    1 -> circleBean!!.isShare = if (circleBean!!.isShare == 1) 2 else 1
                    2 -> circleBean!!.isExplicit = if (circleBean!!.isExplicit == 1) 2 else 1
                    3 -> circleBean!!.isOnlineLook = if (circleBean!!.isOnlineLook == 1) 0 else 1
                    4 -> circleBean!!.isSignLook = if (circleBean!!.isSignLook == 1) 0 else 1
                    5 -> {
                        circleBean!!.displayCityChat = pendingCityChat
                        binding.tvCityChat.text = pendingCityChatText
                    }
                    6 -> {
                        circleBean!!.chatLugSend = pendingChatLug
                        binding.tvChatLug.text = pendingChatLugText
                    }
                }
                ToastUtils.showToast(bean.msg)
            }
            // Cleared after every response, so a later result that no tap preceded undoes nothing.
            pendingToggle = -1
            // Redraws all four switch icons from the bean after either a success or an undo. The
            // tap handlers change only the bean, never the image, so the icon switches only once a
            // result arrives.
            if (circleBean!!.isShare == 1) {
                binding.ivShare.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivShare.setImageResource(R.drawable.mine_switch_close)
            }
            if (circleBean!!.isExplicit == 1) {
                binding.ivExplicit.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivExplicit.setImageResource(R.drawable.mine_switch_close)
            }
            if (circleBean!!.isOnlineLook == 1) {
                binding.ivOnlineLook.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivOnlineLook.setImageResource(R.drawable.mine_switch_close)
            }
            if (circleBean!!.isSignLook == 1) {
                binding.ivSignLook.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivSignLook.setImageResource(R.drawable.mine_switch_close)
            }
        }
    }

    // 点击事件
    @SuppressLint("SetTextI18n")
    fun bindClickListeners() {
        binding.ivBack.setOnClickListener { finish() }


        // Sub-screens receive the bean under the same "data" key. Edits made there come back as
        // CircleInfoChangeEvent.
        binding.llNotice.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CircleNoticeActivity::class.java
                ).putExtra("data", circleBean)
            )
        }

        // Flips isShare between 1 and 2 before the request, so the bean sent already holds the new
        // state. Any value other than 1 becomes 1.
        binding.ivShare.setOnClickListener {
            pendingToggle = 1
            circleBean!!.isShare = if (circleBean!!.isShare == 1) 2 else 1
            showLoading()
            viewModel.updateCircle(circleBean!!)
        }

        binding.ivExplicit.setOnClickListener {
            pendingToggle = 2
            circleBean!!.isExplicit = if (circleBean!!.isExplicit == 1) 2 else 1
            showLoading()
            viewModel.updateCircle(circleBean!!)
        }

        // isOnlineLook and isSignLook flip between 1 and 0, not between 1 and 2 as the first two
        // switches do.
        binding.ivOnlineLook.setOnClickListener {
            pendingToggle = 3
            circleBean!!.isOnlineLook = if (circleBean!!.isOnlineLook == 1) 0 else 1
            showLoading()
            viewModel.updateCircle(circleBean!!)
        }

        binding.ivSignLook.setOnClickListener {
            pendingToggle = 4
            circleBean!!.isSignLook = if (circleBean!!.isSignLook == 1) 0 else 1
            showLoading()
            viewModel.updateCircle(circleBean!!)
        }

        // 入圈模式。
        binding.llJoinMode.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CircleJoinModelActivity::class.java
                ).putExtra("data", circleBean)
            )
        }

        // 动态发布权限。
        binding.llReleasePermissions.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CircleReleasePermissionsActivity::class.java
                ).putExtra("data", circleBean)
            )
        }

        binding.llGuardModify.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CircleGuardModifyActivity::class.java
                ).putExtra("data", circleBean)
            )
        }

        // Both city rows open menus, and the menu listeners send the update themselves.
        binding.clCityChatPay.setOnClickListener { showCityChatPayDialog() }

        binding.clCityChat.setOnClickListener { showCityChatDialog() }

        // 聊搭子。
        binding.clChatLug.setOnClickListener { showChatLugDialog() }

        // 打招呼。
        binding.clGreeting.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CircleGreetingActivity::class.java
                ).putExtra("data", circleBean)
            )
        }

    }

    @SuppressLint("SetTextI18n")
    fun initData() {
        // If "data" is absent, none of the block below runs and circleBean stays null.
        val data = intent.getSerializableExtra("data")
        if (null != data) {
            circleBean = data as CircleBean
            // isMoney 2 shows the paid label. Any other value, 0 or 1 included, shows the free
            // label.
            binding.tvJoinType.text = if (circleBean!!.isMoney == 2) "付费加入" else "免费加入"
            if (circleBean!!.isShare == 1) {
                binding.ivShare.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivShare.setImageResource(R.drawable.mine_switch_close)
            }
            if (circleBean!!.isExplicit == 1) {
                binding.ivExplicit.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivExplicit.setImageResource(R.drawable.mine_switch_close)
            }
            if (circleBean!!.isOnlineLook == 1) {
                binding.ivOnlineLook.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivOnlineLook.setImageResource(R.drawable.mine_switch_close)
            }
            if (circleBean!!.isSignLook == 1) {
                binding.ivSignLook.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivSignLook.setImageResource(R.drawable.mine_switch_close)
            }

            // Both rows map 1 and 2 to their own text. The value 3, which the dialogs write for
            // their last option, and any other value fall into the else branch.
            when (circleBean!!.displayCityChat) {
                1 -> {
                binding.tvCityChat.text =
                    "自营达人"
                }
                2 -> {
                binding.tvCityChat.text = "自营达人和平台达人"
                }
                else -> {
                    binding.tvCityChat.text = "不展示"
                }
            }

            when (circleBean!!.chatLugSend ) {
                1 -> {
                     binding.tvChatLug.text =
                        "自营聊搭子"
                }
                2 -> {
                    binding.tvChatLug.text = "自营聊搭子和平台聊搭子"
                }
                else -> {
                    binding.tvChatLug.text = "不展示"
                }
            }


            // These blocks only ever set VISIBLE, so for other roles the views keep whatever
            // visibility the layout gives them. Any role but 3 shows the join rows, and role 2
            // additionally shows the owner section and the greeting, pay and chat rows.
            if (circleBean!!.role != 3) {
                binding.llJoinMode.visibility = View.VISIBLE
                binding.viewJoinLine.visibility = View.VISIBLE

                binding.tvJoinSection.visibility = View.VISIBLE
                binding.viewJoinSectionLine.visibility = View.VISIBLE

            }
            if (circleBean!!.role == 2) {

                binding.viewOwnerLine.visibility = View.VISIBLE
                binding.llOwnerSection.visibility = View.VISIBLE
                binding.viewOwnerSectionLine.visibility = View.VISIBLE
                binding.tvOwnerSection.visibility = View.VISIBLE

                binding.clGreeting.visibility = View.VISIBLE
                binding.clCityChatPay.visibility = View.VISIBLE
                binding.clChatLug.visibility = View.VISIBLE
            }


            // Runs after the VISIBLE blocks. For role 3 it hides the notice row and its section
            // header.
            applyRoleVisibility()
        }


    }

    /**
     * 角色为 3 时隐藏部分管理项。
     */
    fun applyRoleVisibility() {
        if (circleBean!!.role == 3) {
            binding.llNotice.visibility = View.GONE
            binding.viewNoticeLine.visibility = View.GONE

            binding.tvNoticeSection.visibility = View.GONE
            binding.viewNoticeSectionLine.visibility = View.GONE
        }
    }

    /**
     * MAIN thread mode lets the handler write to views whatever thread posted the event.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
        // Replaces the edited bean with the event's bean, which may be null. Only the join type
        // label is refreshed here; the switch icons keep their state until the next update result.
        circleBean = event.bean
        if (null != circleBean) {
            binding.tvJoinType.text = if (circleBean!!.isMoney == 2) "付费加入" else "免费加入"
        }
    }

    // ---------------------------弹窗---------------------
    // 城市达人展示设置（单选）
    fun showCityChatDialog() {

        val data: ArrayList<String> = ArrayList() //要显示的数据
        data.add("自营达人")
        data.add("自营达人和平台达人")
        data.add("不展示")
        val dialog = BottomMenuDialog(this)
        dialog.setInputText("城市达人")
        dialog.items = data
        dialog.listener = (object : BottomMenuDialog.MenuItemListener {
            @SuppressLint("SetTextI18n")
            override fun onSelected(bean: String) {
                pendingToggle = 5
                // Saves the previous number and label before overwriting them, so the failure
                // branch can restore both.
                pendingCityChat = circleBean!!.displayCityChat
                pendingCityChatText = binding.tvCityChat.text
                binding.tvCityChat.text = bean
                // Matching is by exact text: any picked text other than the first two stores 3.
                if (bean == "自营达人") {
                    circleBean!!.displayCityChat = 1
                } else if (bean == "自营达人和平台达人") {
                    circleBean!!.displayCityChat = 2
                } else {
                    circleBean!!.displayCityChat = 3
                }
                showLoading()
                viewModel.updateCircle(circleBean!!)

            }
        })
        dialog.dialog.show()
    }

    // 城市聊开启方式（免费、开通守护或付费）
    @SuppressLint("SetTextI18n")
    fun showCityChatPayDialog() {
        val priceDialog = PricePickerDialog(this)
        priceDialog.setInputText("")
        priceDialog.setListHeight()
        priceDialog.listener = (object : PricePickerDialog.OnPlanSelectedListener {
            override fun onSelected(
                bean: String,
                price: String
            ) {
                // Only the three listed texts act. Any other selection does nothing and shows no
                // loading. The price is copied into cityChatMoney only for the paid option,
                // exactly as the dialog returns it.
                when (bean) {
                    "免费开启" -> {
                        showLoading()
                        circleBean!!.cityChatType = 1
                        viewModel.updateCircle(circleBean!!)
                    }

                    "开通守护开启" -> {
                        showLoading()
                        circleBean!!.cityChatType = 2
                        viewModel.updateCircle(circleBean!!)
                    }

                    "付费开启" -> {
                        showLoading()
                        circleBean!!.cityChatType = 3
                        circleBean!!.cityChatMoney = price
                        viewModel.updateCircle(circleBean!!)
                    }
                }
            }
        })
        priceDialog.dialog.show()
    }

    // 聊搭子
    @SuppressLint("SetTextI18n")
    fun showChatLugDialog() {

        val data: ArrayList<String> = ArrayList() //要显示的数据
        data.add("自营聊搭子")
        data.add("自营聊搭子和平台聊搭子")
        data.add("不展示")
        val dialog = BottomMenuDialog(this)
        dialog.setInputText("聊搭子")
        dialog.items = data
        dialog.listener = (object : BottomMenuDialog.MenuItemListener {
            @SuppressLint("SetTextI18n")
            override fun onSelected(bean: String) {
                // Same save-then-overwrite pattern as the city menu, recorded under pendingToggle
                // 6.
                pendingToggle = 6
                pendingChatLug = circleBean!!.chatLugSend
                pendingChatLugText = binding.tvChatLug.text
                binding.tvChatLug.text = bean
                if (bean == "自营聊搭子") {
                    circleBean!!.chatLugSend = 1
                } else if (bean == "自营聊搭子和平台聊搭子") {
                    circleBean!!.chatLugSend = 2
                } else {
                    circleBean!!.chatLugSend = 3
                }
                showLoading()
                viewModel.updateCircle(circleBean!!)

            }
        })
        dialog.dialog.show()
    }

    fun initView() {
    }

}
