/*
 * Shows the user's function settings screen: it builds the view binding, shows or hides menu rows
 * by the cached user's sex, and opens a different activity for each row. The do-not-disturb switch
 * is driven by one shared field, disturbMode, which is first seeded from the cached user info and
 * later overwritten by every value the UserViewModel's disturbLiveData emits. onCreate must create
 * the view model before the click listeners exist, so the switch never reaches an uninitialized
 * userInfoVM. The activity registers with EventBusHelper in onCreate and unregisters in onDestroy.
 */
package com.torteren.secondmoveliveproject.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.activity.circle.CircleActivity
import com.torteren.secondmoveliveproject.activity.mine.AgreementSetActivity
import com.torteren.secondmoveliveproject.activity.mine.ChargeSettingsActivity
import com.torteren.secondmoveliveproject.activity.mine.InviteFriendsNewActivity
import com.torteren.secondmoveliveproject.activity.mine.NewInviteActivity
import com.torteren.secondmoveliveproject.activity.mine.PrivateSettingActivity
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.tencent.RxRetrofitHttp.utils.DoubleUtils
import com.yuxin.jinyun.R
import app.binding.FunctionSetBinding
import bus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.UserViewModel

class FunctionSetActivity : BaseActivityNew() {

    private lateinit var userInfoVM: UserViewModel
    private lateinit var binding: FunctionSetBinding

    /**
     * The order matters: the binding must exist before any view is touched, and
     * observeDisturbSetting must create userInfoVM before setClickListeners wires the switch that
     * calls it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FunctionSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.topBar)
        EventBusHelper.getDefault().register(this)
        observeDisturbSetting()
        setClickListeners()
        initView()
        initData()
    }

    //免打扰状态，2为开启，0表示尚未获取
    private var disturbMode = 0

    private fun onBackClick(view: View) {
        finish()
    }

    private fun openChargeSettings(view: View) {
        startActivity(Intent(this@FunctionSetActivity, ChargeSettingsActivity::class.java))
    }

    private fun openAuthentication(view: View) {
        startActivity(Intent(this@FunctionSetActivity, MyAuthenticationActivity::class.java))
    }

    private fun openMobileShowConfig(view: View) {
        startActivity(Intent(this@FunctionSetActivity, MobileShowConfigActivity::class.java))
    }

    private fun openAgreement(view: View) {
        startActivity(Intent(this@FunctionSetActivity, AgreementSetActivity::class.java))
    }

    /**
     * Sends the opposite of the current state, e.g. disturbMode 2 sends "1" and 1 sends "2"; any
     * other non-zero value also sends "1". While the mode is still 0, the click is ignored. The
     * switch image only changes after disturbLiveData emits a new value.
     */
    private fun toggleDisturb(view: View) {
        if (disturbMode != 0) {
            userInfoVM.updateDisturb(if (disturbMode == 1) "2" else "1")
        }
    }

    private fun openPrivateSetting(view: View) {
        startActivity(Intent(this@FunctionSetActivity, PrivateSettingActivity::class.java))
    }

    private fun openCircle(view: View) {
        startActivity(Intent(this@FunctionSetActivity, CircleActivity::class.java))
    }

    private fun openSayHi(view: View) {
        startActivity(Intent(this@FunctionSetActivity, SetSayHiActivity::class.java))

    }

    private fun openGreeting(view: View) {
        startActivity(Intent(this@FunctionSetActivity, GreetingActivity::class.java))

    }

    private fun onDoNothingClick(view: View) {
        doNothing()
    }

    private fun openNewInvite(view: View) {
        startActivity(Intent(this@FunctionSetActivity, NewInviteActivity::class.java))
    }

    private fun openInviteFriends(view: View) {
        startActivity(Intent(this@FunctionSetActivity, InviteFriendsNewActivity::class.java))
    }

    private fun openSettings(view: View) {
        startActivity(Intent(this@FunctionSetActivity, SettingActivity::class.java))
    }

    /**
     * Binds every row to its handler through function references, so each handler keeps the View
     * parameter that setOnClickListener requires even when it does not use it.
     */
    fun setClickListeners() {
        binding.backButton.setOnClickListener(::onBackClick)
        binding.chargeSettingsItem.setOnClickListener(::openChargeSettings)
        binding.privateSettingItem.setOnClickListener(::openPrivateSetting)
        binding.circleItem.setOnClickListener(::openCircle)
        binding.sayHiItem.setOnClickListener(::openSayHi)
        binding.greetingItem.setOnClickListener(::openGreeting)
        // This row is wired to a handler that does nothing.
        binding.reservedItem.setOnClickListener(::onDoNothingClick)
        binding.newInviteItem.setOnClickListener(::openNewInvite)
        binding.inviteFriendsItem.setOnClickListener(::openInviteFriends)
        binding.settingItem.setOnClickListener(::openSettings)
        binding.authenticationItem.setOnClickListener(::openAuthentication)
        binding.mobileShowConfigItem.setOnClickListener(::openMobileShowConfig)
        binding.agreementItem.setOnClickListener(::openAgreement)
        binding.disturbSwitch.setOnClickListener(::toggleDisturb)
    }

    /**
     * Loads only cached user data, so the switch and verification label show stored values until
     * disturbLiveData emits.
     */
    fun initData() {
        refreshPersonalInfo()
    }

    /**
     * Runs on the main thread whenever a WxPayEvent is posted while the activity is registered;
     * the body does nothing with the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {
    }

    /**
     * For sex 1 it hides every listed row, including extraItem. For sex 2 it shows the private,
     * charge and mobile-display rows. For any other value it hides five rows but leaves extraItem
     * at its layout default.
     */
    fun initView() {
        val userInfo = getUserInfo()
        if (userInfo.sex == 1) {
            binding.sayHiItem.visibility=View.GONE
            binding.greetingItem.visibility=View.GONE
            binding.privateSettingItem.visibility=View.GONE
            binding.chargeSettingsItem.visibility=View.GONE
            binding.mobileShowConfigItem.visibility=View.GONE
            binding.extraItem.visibility=View.GONE
        } else if (getUserInfo().sex == 2) {
            binding.sayHiItem.visibility=View.GONE
            binding.greetingItem.visibility=View.GONE
            binding.privateSettingItem.visibility=View.VISIBLE
            binding.chargeSettingsItem.visibility=View.VISIBLE
            binding.mobileShowConfigItem.visibility=View.VISIBLE
            binding.extraItem.visibility=View.GONE
        } else {
            binding.sayHiItem.visibility=View.GONE
            binding.greetingItem.visibility=View.GONE
            binding.privateSettingItem.visibility=View.GONE
            binding.chargeSettingsItem.visibility=View.GONE
            binding.mobileShowConfigItem.visibility=View.GONE
        }
    }

    /**
     * Each emission maps the boolean to the disturbMode scale: true becomes 2 and shows the open
     * image, false becomes 1 and shows the closed image. The observer is bound to this activity's
     * lifecycle, so it stops delivering once the activity is destroyed.
     */
    fun observeDisturbSetting() {
        userInfoVM =UserViewModel()
        userInfoVM.disturbLiveData.observe(this@FunctionSetActivity) { bean->
            disturbMode = if (bean.data) 2 else 1
            if (bean.data) {
                binding.disturbSwitch.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.disturbSwitch.setImageResource(R.drawable.mine_switch_close)
            }
        }
    }
    fun doNothing() {
        //占位，暂无处理
    }

    /**
     * Balances the register call in onCreate, so the destroyed activity stops receiving events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getDefault().unregister(this)
    }

    /**
     * Only isdisturb == 2 shows the open image; every other value, including 0, shows the closed
     * image.
     */
    fun refreshPersonalInfo() {
        val userData = getUserInfo()
        if (userData.isdisturb == 2) {
            binding.disturbSwitch.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.disturbSwitch.setImageResource(R.drawable.mine_switch_close)
        }
        disturbMode = userData.isdisturb
        // isReal 0, 1 and 2 map to unverified, verifying and verified; any other value leaves the
        // label's text as it was.
        if (userData.isReal == 0) {
            binding.authStatusText.text = "未认证"
        } else if (userData.isReal == 1) {
            binding.authStatusText.text = "认证中"
        } else if (userData.isReal == 2) {
            binding.authStatusText.text = "已认证"
        }
    }

}
