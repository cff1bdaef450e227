/*
 * Shows a pay-to-enter screen with a struck-through original price and a front price taken from
 * the "pay_data" extra, then starts a payment through PayViewModel with the method the user picks.
 * The payLauncherResult observer branches on the stored payType: "4" opens a returned web URL, "2"
 * hands the order fields to WechatPayManager, and any other value runs an Alipay PayTask on a
 * worker thread whose result returns through messageHandler. An Alipay success or a WxPayEvent
 * from the EventBus calls fetchPayStatus, and a payStatus code of 0 opens the main page and
 * finishes this screen.
 */
package com.torteren.secondmoveliveproject.activity.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.AlipayDataBean
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.login.LauncherPayConfigBean
import com.torteren.secondmoveliveproject.dialog.InfoDialog
import com.torteren.secondmoveliveproject.dialog.PayTypeDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import app.binding.LauncherPayBinding
import bus.EventBusHelper
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean
import navigation.RouteNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import reflect.TypeReference
import app.matchui.PayResult
import app.matchui.ToastUtils
import app.matchui.WechatPayManager
import viewmodel.LauncherViewModel
import viewmodel.PayViewModel
import viewmodel.UserViewModel

class LauncherPayActivity : BaseActivityNew() {
    private val userViewModel: UserViewModel by lazy { UserViewModel() }
    private val payViewModel: PayViewModel by lazy { PayViewModel() }
    /**
     * Filled only when the personal-info response has code 0.
     */
    private var userData: MinePersonalBean.DataBean? = null
    /**
     * Stays null when the intent carries no "pay_data" extra; showDialog then passes an empty
     * price.
     */
    private var payConfig: LauncherPayConfigBean? = null
    /**
     * Holds the last chosen method ("1", "2" or "4") and is set before launchPay, because the
     * result observer reads it to pick a branch.
     */
    private var payType = ""
    /**
     * Set to true only in the web-URL branch.
     */
    private var paying = false
    private var wxPayHelper: WechatPayManager? = null
    /**
     * Assigned in observeViewModels, which must run before any WxPayEvent or Alipay result calls
     * fetchPayStatus on it.
     */
    lateinit var configVM: LauncherViewModel
    lateinit var binding: LauncherPayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LauncherPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration is needed for WxPayEvent delivery and is paired with unregister in
        // onDestroy.
        EventBusHelper.getDefault().register(this)
        observeViewModels()

        bindClickListeners()
        initView()
        initData()
    }

    private fun bindClickListeners() {
        // If this were left null, the "2" branch would silently do nothing through its safe call.
        wxPayHelper = WechatPayManager(this)
        binding.whyPayView.setOnClickListener {
            showWhyPayDialog()
        }

        binding.payTypeView.setOnClickListener {
            showDialog()
        }
    }

    private fun observeViewModels() {
        configVM = LauncherViewModel()
        // A code of 0 counts as paid and leaves for the main page; any other code only shows the
        // server message.
        configVM.payStatus.observe(this) { bean: WrapperBean<String> ->
            if (bean.code == 0) {
                RouteNavigator.openMainPage(this)
                finish()
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg)
            }
        }
        userViewModel.personalLiveData.observe(this) { user: MinePersonalBean ->
            if (user.code == 0) {
                userData = user.data
            }
        }
        // This local shadows the userData field; it is the stored login row (the base class's
        // userDataBean), and the token is passed on only when non-empty.
        val userData: UserDataBean? = userDataBean
        // Personal info is requested only when a stored login row with a non-empty token exists.
        if (null != userData && !TextUtils.isEmpty(userData.token)) {
            userViewModel.loadPersonalInfo(userData.token)
        }
        payViewModel.payLauncherResult.observe(this) { json: String? ->
            if (TextUtils.isEmpty(json)) {
                ToastUtils.showToastOnAnyThread("获取支付信息失败")
                return@observe
            } else {
                try {
                    val jsonObject = JSONObject(json)
                    // optInt returns 0 when "code" is absent, so a response without a code field
                    // takes the success path.
                    val code = jsonObject.optInt("code")
                    if (code == 0) {
                        if (TextUtils.equals(payType, "4")) {
                            paying = true
                            val gson = Gson()
                            val h5PayResult =
                                gson.fromJson<WrapperBean<H5WXPayBean>>(
                                    json,
                                    object :
                                        TypeReference<WrapperBean<H5WXPayBean>>() {}.type
                                )
                            // The URL is opened by whichever app handles ACTION_VIEW, so the
                            // result comes back later rather than through this observer.
                            val mwebUrl = h5PayResult.data.mwebUrl
                            val h5UrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mwebUrl))
                            startActivity(h5UrlIntent)
                        } else if ("2" == payType) {
                            val gson = Gson()
                            val wxPayResult =
                                gson.fromJson(json, WXPayBean::class.java)
                            // Each field is prefixed with "", which turns a null field into the
                            // text "null" instead of failing.
                            wxPayHelper?.pay(
                                this@LauncherPayActivity,
                                "" + wxPayResult.data.partnerid,
                                "" + wxPayResult.data.prepayid,
                                "" + wxPayResult.data.packageX,
                                "" + wxPayResult.data.noncestr,
                                "" + wxPayResult.data.timestamp,
                                "" + wxPayResult.data.sign
                            )
                        } else {
                            // Covers "1" and any other payType value, including an empty one.
                            val gson = Gson()
                            val alipayDataBean =
                                gson.fromJson(json, AlipayDataBean::class.java)
                            val payRunnable =
                                PayRunnable(
                                    this@LauncherPayActivity,
                                    alipayDataBean
                                )
                            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new
                            // thread instead of the main thread.
                            val thread = Thread(payRunnable)
                            thread.start()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(e: WxPayEvent) {
        // Payment completion is rechecked with the server rather than trusted from the event
        // itself.
        configVM.fetchPayStatus()
    }

    private fun showWhyPayDialog() {
        val callback: InfoDialog = InfoDialog(this)
        callback.setTitleAndMessage("为什么要付费?", """
            感谢您选择并信任我们的APP，为了向您提供更高质量、更安全、更愉快的社交体验，我们决定引入收费模式。以下是我们收费的原因和优势:
            
            全面真实的用户群体:我们致力于打造一个真实、纯粹的社交平台。通过收费，我们能够进行更严格的人工审核，以确保平台内的用户信息真实可信，提升整体社交环境的质量。
            
            杜绝人多端用户骚扰:为了保护您的隐私和社交空间，我们采用了收费模式来阻止未认证用户对其他用户的骚扰。这一措施有效降低了虚假账号和不良行为的发生，使您能够更专注地享受纯净的社交互动。
            
            提升社交效率，打造精英社群:通过付费认证，用户能够更容易地加入社群中的精英成员，这不仅提升了社交效率，也让用户更主动地积极参社交交友。这种高质量的社交互动将为您带来更有意义的社交体验。
            
            持续改进和升级服务:收费不仅有助于维持平台的正常运营，还能够支持我们不断改进和升级服务，以满足用户日益增长的期望。我们将持续投入资源，提供更多有价值的功能和更好的用户体验。
            
            优质内容和活动:通过收费，我们能够更好地支持和推动平台上的优质内容，为您提供更多有深度、有趣味的互动体验。
            
            我们深知用户的支持和信任是我们发展的动力，因此我们将不懈努力，确保您每一次在我们平台上的交友体验都是令人满意的。感谢您对我们的理解和支持!""".trimIndent())
        // Replaces the dialog's confirm button text before showing it.
        callback.binding.tvConfirm.text = "我明白了"
        callback.dialog.show()
    }

    private fun showDialog() {
        // Null config or null frontMoney falls back to an empty price string.
        val price: String? = payConfig?.frontMoney
        PayTypeDialog.showPayType(
            this,
            price ?: "",
            PayTypeSelectListener(this)
        )
    }

    private fun initData() {
        val serializableExtra = intent.getSerializableExtra("pay_data")
        if (serializableExtra != null) {
            // The cast assumes the extra is a LauncherPayConfigBean; other serializable types
            // would throw here.
            payConfig = serializableExtra as LauncherPayConfigBean
        }
        payConfig?.let { config ->
            binding.originalPriceView.text = "(" + config.originallyMoney + ")"
            binding.frontPriceView.text = "" + config.frontMoney
        }
    }

    private fun initView() {
        // Assignment replaces every existing paint flag with strike-through alone, which is why
        // anti-aliasing is set again on the next line.
        binding.originalPriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.originalPriceView.paint.isAntiAlias = true
    }

    private class PayTypeSelectListener(private val activity: LauncherPayActivity) :
        PayTypeDialog.PayTypeListener {
        override fun onWxPay() {
            // A wxPayState of 2 sends the WeChat choice down the web-URL route ("4"); any other
            // state uses the in-app route ("2").
            if (UserInfoHelper.getUserInfo(activity).data.wxPayState == 2) {
                activity.payType = "4"
                activity.payViewModel.launchPay("4")
            } else {
                activity.payType = "2"
                activity.payViewModel.launchPay("2")
            }
        }

        override fun onAlipay() {
            activity.payType = "1"
            activity.payViewModel.launchPay("1")
        }
    }

    /**
     * Runs on a worker thread and only forwards the raw Alipay result map to messageHandler, which
     * does the UI work.
     */
    private class PayRunnable(
        private val activity: LauncherPayActivity,
        private val bean: AlipayDataBean
    ) : Runnable {
        override fun run() {
            val alipay = PayTask(activity)
            val map = alipay.payV2(bean.data, true)
            val msg = Message()
            // 10001 is the only what-value messageHandler acts on; others are ignored.
            msg.what = 10001
            msg.obj = map
            activity.messageHandler.sendMessage(msg)
        }
    }

    @SuppressLint("HandlerLeak")
    private val messageHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                10001 -> {
                    // The map from payV2 is wrapped in PayResult, and parse() is called before
                    // resultStatus is read.
                    val map = msg.obj as Map<String?, String?>
                    val result = PayResult(map)
                    result.parse()
                    val resultStatus = result.resultStatus
                    // Only the status "9000" counts as success and triggers a server status check;
                    // every other status logs and shows a failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        Log.e("===支付成功===", "==")
                        configVM.fetchPayStatus()
                    } else {
                        Log.e("===支付失败===", "==$result")
                        ToastUtil.toastLongMessage("支付失败")
                    }
                }

                else -> {}
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the destroyed activity no longer gets WxPayEvent.
        EventBusHelper.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Returning false without calling the superclass keeps the back key from reaching the
            // default back handling.
            KeyEvent.KEYCODE_BACK -> return false // 拦截返回事件
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object
}
