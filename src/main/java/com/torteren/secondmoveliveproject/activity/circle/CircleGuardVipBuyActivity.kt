/*
 * Sells a circle guard VIP plan in one of three durations and takes payment through Alipay or
 * WeChat. A CircleBean passed in the "data" extra supplies the prices and the circle id. The buy
 * button opens a payment-method dialog; the choice sets isAlipay and asks
 * CircleViewModel.submitPay for an order. observePayData receives that order and either runs
 * Alipay on a worker thread, opens a WeChat H5 page or calls WechatPayManager. Alipay success
 * comes back through payHandler and WeChat success through a WxPayEvent on EventBus; both reopen
 * CircleDetailActivity with FLAG_ACTIVITY_CLEAR_TOP and finish this screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.dialog.StringListDialog
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import com.yuxin.jinyun.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.adapter2.EquityAdapter
import app.binding.ActivityCircleGuardVipBuyBinding
import app.matchui.ImageLoader
import app.matchui.PayMethodHelper
import app.matchui.PayResult
import app.matchui.ToastUtils
import app.matchui.WechatPayManager
import viewmodel.CircleViewModel

class CircleGuardVipBuyActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleGuardVipBuyBinding

    private lateinit var viewModel: CircleViewModel
    private lateinit var adapter: EquityAdapter

    private var vipBean: CircleBean? = null

    /**
     * Plan code set by selectPlan: 1 month, 2 year, 3 eternity; it is passed as the last argument
     * of submitPay.
     */
    private var selectedPlan: Int = 1

    private var payHelper: WechatPayManager? = null

    /**
     * Set when a payment method is picked, before submitPay, and read later when payData arrives,
     * so it decides how the order data is parsed.
     */
    private var isAlipay = true

    // 接收支付宝支付结果（what = 10001）
    @SuppressLint("HandlerLeak")
    private val payHandler: Handler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    10001 -> {
                        // PayResult wraps the map returned by payV2; parse() must run before
                        // resultStatus is read.
                        val result = PayResult(msg.obj as Map<String?, String?>).run {
                            this.parse();
                            this
                        }
                        // Only status "9000" takes the success path; every other status logs the
                        // result and shows a failure toast.
                        if (TextUtils.equals(result.resultStatus, "9000")) {
                            val intent = Intent(this@CircleGuardVipBuyActivity, CircleDetailActivity::class.java)
                            // If CircleDetailActivity is already in the back stack, CLEAR_TOP
                            // removes the activities above it, including this one.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(intent)
                            finish()
                        } else {
                            Log.e("===支付失败===", "==" + result)
                            ToastUtil.toastLongMessage("支付失败")
                        }
                    }
                }
            }
        }

    fun bindListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.llMonth.setOnClickListener { selectPlan(1) }
        binding.llYear.setOnClickListener { selectPlan(2) }
        binding.llEternity.setOnClickListener { selectPlan(3) }
        binding.tvBuy.setOnClickListener { showPayTypeDialog() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {
        // Only a true result acts; a false result leaves the screen open without any message.
        if (event.isResult) {

            val intent = Intent(this, CircleDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }

    fun observePayData() {
        // viewModel is created here, so this must run before the buy dialog can call submitPay.
        payHelper = WechatPayManager(this)
        viewModel = CircleViewModel()
        viewModel.payData.observe(this) { bean ->

            if (bean.code == 0) {
                try {
                    val gson = Gson()
                    // Uses the method chosen in the dialog, since the response itself does not say
                    // which one it is for.
                    if (!isAlipay) {
                        // A wxPayState of 2 selects the H5 flow, which opens mwebUrl in a browser
                        // through ACTION_VIEW; any other value uses the app payment through
                        // WechatPayManager.
                        if (userInfo.wxPayState == 2) {
                            // bean.data is serialized back to JSON and parsed again to turn it
                            // into the typed bean.
                            val bean = gson.fromJson<H5WXPayBean>(Gson().toJson(bean.data), H5WXPayBean::class.java)
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bean.mwebUrl))
                            startActivity(intent)
                        } else {
                            val bean = gson.fromJson<WXPayBean.DataBean>(Gson().toJson(bean.data), WXPayBean.DataBean::class.java)

                            // Each field is turned into a string by concatenation, so a null field
                            // is sent as "null".
                            payHelper?.pay(this, "" + bean.partnerid, "" + bean.prepayid, "" + bean.packageX, "" + bean.noncestr, "" + bean.timestamp, "" + bean.sign)
                        }
                    } else if (isAlipay) {
                        // 支付宝支付需在子线程调用，结果交给 payHandler 处理
                        val alipayRunnable = Runnable {
                            // payV2 blocks until the user finishes paying, which is why it runs on
                            // a new thread; the result reaches the main thread as message 10001.
                            val payResult = PayTask(this).payV2(bean.data.toString(), true)
                            val message = Message()
                            message.what = 10001
                            message.obj = payResult
                            payHandler.sendMessage(message)
                        }
                        val t = Thread(alipayRunnable)
                        t.start()
                    }
                } catch (e: java.lang.Exception) {
                    // Parse or launch errors are only printed; the user sees no message.
                    e.printStackTrace()
                }
            } else {
                // A non-zero code shows the server's msg instead of paying.
                ToastUtils.showToastOnAnyThread(bean.msg)
            }

        }
    }

    fun showPrices() {
        // Prices are filled and the month plan is preselected only when vipBean exists; the avatar
        // loads either way.
        vipBean?.let {
            binding.tvMonthPrice.text = "￥" + it.vipMonth
            binding.tvYearPrice.text = "￥" + it.vipYear
            binding.tvEternityPrice.text = "￥" + it.vipEternity
            selectPlan(1)
        }
        ImageLoader.loadAvatar(userInfo.pic, binding.ivAvatar)
    }

    /**
     * 显示支付方式选择对话框
     */
    fun showPayTypeDialog() {
        val dialog = StringListDialog(this)
        // 使用PayMethodHelper获取支付方式名称列表
        dialog.setItems(PayMethodHelper.getPayMethodNames())
        dialog.binding.tvTitle.text = "支付方式"
        dialog.listener = object : StringListDialog.OnItemSelectListener { override fun onItemSelected(bean: String) {
            // Only the exact item text "支付宝" selects Alipay (pay type 1); any other item sends
            // type 2. vipBean!! throws if the screen was opened without the data extra.
            isAlipay = bean == "支付宝" // 更新支付方式
            viewModel.submitPay(
                vipBean!!.id.toString(), userInfo.id.toString(), if (bean == "支付宝") 1 else 2, selectedPlan
            )
        } }
    }


    fun selectPlan(type: Int) {
        selectedPlan = type
        binding.llMonth.setBackgroundResource(R.drawable.circle_shape_vip_buy)
        binding.llYear.setBackgroundResource(R.drawable.circle_shape_vip_buy)
        binding.llEternity.setBackgroundResource(R.drawable.circle_shape_vip_buy)
        // Every background is reset first, then the chosen one is highlighted. Any type other than
        // 1 or 2 falls into the eternity branch. For example, selectPlan(2) highlights llYear and
        // titles the plan LV12.
        val level = when (type) {
            1 -> {
                binding.tvValidity.text = "开通后有效期延至一个月后"
                binding.llMonth.setBackgroundResource(R.drawable.circle_shape_vip_buy_select)
                "1"
            }

            2 -> {
                binding.tvValidity.text = "开通后有效期延至十二个月后"
                binding.llYear.setBackgroundResource(R.drawable.circle_shape_vip_buy_select)
                "12"
            }

            else -> {
                binding.tvValidity.text = "开通后有效期永久"
                binding.llEternity.setBackgroundResource(R.drawable.circle_shape_vip_buy_select)
                "1314"
            }
        }
        // Html.fromHtml colors only the level text inside the title.
        binding.tvGuardTitle.text = Html.fromHtml("<html>开通我的 <font color='#FA04D4'>LV$level</font> 守护</html>")
    }

    fun initData() {
        // This local name shadows Activity.intent and holds the extra, which is cast to
        // CircleBean.
        val intent = intent.getSerializableExtra("data")
        if (intent != null) {
            vipBean = intent as CircleBean
            showPrices()
        }
        // The five equity entries are appended on each call, so adapter must already exist through
        // initView.
        adapter.list.add(
            EquityAdapter.EquityItem("查看亲密度", R.drawable.equity_item_icon1)
        )

        adapter.list.add(
            EquityAdapter.EquityItem("付费贴免费看", R.drawable.equity_item_icon3)
        )

        adapter.list.add(
            EquityAdapter.EquityItem("专属守护榜", R.drawable.equity_item_icon4)
        )

        adapter.list.add(
            EquityAdapter.EquityItem("守护等级标识", R.drawable.equity_item_icon5)
        )

        adapter.list.add(
            EquityAdapter.EquityItem("催更", R.drawable.equity_item_icon6)
        )
        adapter.notifyDataSetChanged()
    }

    fun initView() {
        adapter = EquityAdapter(this)
        binding.rvEquity.adapter = adapter
        // Shows the equity items four per row.
        binding.rvEquity.layoutManager = GridLayoutManager(this, 4)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleGuardVipBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.titleBar)
        // The WeChat result arrives as a WxPayEvent; unregistered in onDestroy.
        EventBus.getDefault().register(this)
        // This order matters: observePayData creates viewModel and initView creates the adapter
        // that initData fills.
        observePayData()
        bindListeners()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
