package app.matchui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.activity.mine.AutonymApproveActivity
import com.torteren.secondmoveliveproject.bean.AlipayDataBean
import com.torteren.secondmoveliveproject.bean.JewelListDataBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.dialog.InfoDialog
import com.torteren.secondmoveliveproject.dialog.LoadingDialog
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import bus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import app.binding.RechargeBinding2

/**
 * Registers on the EventBus when constructed and unregisters only on dismiss, so every instance
 * should be dismissed once it is finished with.
 */
class RechargeDialog(val activity: Activity) {

    val binding = RechargeBinding2.inflate(activity.layoutInflater)

    val dialog = DialogUtils.createDialog(binding.root)

    lateinit var amountAdapter: JewelAdapter

    lateinit var payMethodAdapter: PayMethodAdapter

    var loadingDialog: LoadingDialog? = null

    var wxPayHelper : WechatPayManager? = null

    var payCallback: PayCallback? = null

    @SuppressLint("HandlerLeak")
    val payHandler: Handler

    init {
        EventBusHelper.getDefault().register(this)
        dialog.setOnDismissListener { di -> onDialogDismiss(di) }

        init()

        wxPayHelper = WechatPayManager(activity)

        val jewels = ArrayList<JewelListDataBean.DataBean.ListBean>()
        /** 加载数据 */
        loadAmountList()

        amountAdapter = JewelAdapter(activity, ArrayList())

        binding.layoutRecharge.rvAmount.layoutManager =
            GridLayoutManager(activity, 3)


        binding.layoutRecharge.rvAmount.adapter = amountAdapter
        if (jewels.size > 0) {
            amountAdapter.list.addAll(jewels)
        }
        payMethodAdapter = PayMethodAdapter()

        binding.layoutRecharge.rvPayMethod.layoutManager =

            LinearLayoutManager(activity)


        binding.layoutRecharge.rvPayMethod.adapter = payMethodAdapter
         // Filled once at construction, so the list reflects the pay flags only as they were at
         // that moment.
         payMethodAdapter.list.addAll(PayMethodHelper.getPayMethodList())
        payMethodAdapter.notifyDataSetChanged()

        amountAdapter.setOnItemClickListener(object : JewelAdapter.OnItemClickListener {
            override fun onItemClick(dataBean: JewelListDataBean.DataBean.ListBean) {
                // Tapping an amount starts payment at once, so a method must already be chosen. A
                // selectedPosition of -1 means none is chosen.
                if (payMethodAdapter.selectedPosition == -1 || payMethodAdapter.list.size == 0) {
                    ToastUtils.showToastOnAnyThread("请选择支付方式")
                    return
                }
                val item = payMethodAdapter.list.get(payMethodAdapter.selectedPosition)
                val typeId = item.typeId
                // typeId "1" means Alipay and "2" means WeChat. toInt throws if the id is not
                // numeric.
                startPay(typeId.toInt(), dataBean)
            }
        })

        binding.ivClose.setOnClickListener { onCloseClick(it) }

        // Handler() binds to the Looper of the constructing thread, so the Alipay result posted
        // from the background thread is handled there.
        payHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    // 支付宝支付结果
                    10001 -> {
                        // AlipayPayTask puts the map returned by payV2 into obj.
                        val payResult = PayResult(msg.obj as Map<String?, String?>)
                        payResult.parse()

                        val resultStatus = payResult.resultStatus

                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Log.e("===支付成功===", "==")
                            // With no callback set, the dialog stays open after a successful
                            // payment.
                            if (payCallback != null) {
                                payCallback!!.onPaySuccess()
                                dialog.dismiss()
                            }
                        } else {
                            // Every status other than 9000 shows the failure toast.
                            Log.e("===支付失败===", "==$payResult")
                            ToastUtil.toastLongMessage("支付失败")
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    fun init() {
    }

    private fun onDialogDismiss(di: DialogInterface) {
        // Pairs with the register call in init. A dismissed instance no longer receives
        // WxPayEvent.
        EventBusHelper.getDefault().unregister(this)
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    /**
     * Delivered on the main thread. Only a result that is both not cancelled and successful counts
     * as paid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(e: WxPayEvent){
        val cancel = e.isCancel
        val result = e.isResult
        if (!cancel && result) {
            if (payCallback != null) {
                payCallback!!.onPaySuccess()
                dialog.dismiss()
            }
        }
    }

    /**
     * 支付宝或微信
     */
    private fun startPay(type: Int, bean: JewelListDataBean.DataBean.ListBean) {
        requestRecharge(type, bean)
    }

    /**
     * 微信支付宝充值
     */
    fun requestRecharge(payType: Int, bean: JewelListDataBean.DataBean.ListBean) {
        val requestUrl: String?

        val payParams = HttpParams()
        // payType 2 uses the WeChat endpoint and 1 uses the Alipay endpoint.
        when (payType) {
            2 -> requestUrl = BaseNetWorkAllApi.APP_diamondRecharge

            1 -> requestUrl = BaseNetWorkAllApi.APP_alipay_diamondRecharge

            else -> requestUrl = null
        }
        payParams.put("id", bean.id.toString())
        payParams.put("money", bean.money.toString())

        // Hidden again in both onSuccess and onError.
        showLoading()
        EasyHttp.post(requestUrl)
            .params(payParams)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                /**
                 * 成功回调
                 *
                 * @param t
                 */
                override fun onSuccess(t: String?) {
                    dismissLoading()

                    var jsonObject: JSONObject? = null
                    try {
                        jsonObject = JSONObject(t)
                        val code = jsonObject.getInt("code")
                        // Code 0 means success, 1011 requires real-name verification, and any
                        // other code toasts the server's msg.
                        if (code == 0) {
                            val gson = Gson()
                            if (payType == 2) {
                                val msg2 = jsonObject.optString("msg")

                                // The same response body is parsed as WXPayBean.
                                val wxPayBean = gson.fromJson(t, WXPayBean::class.java)

                                // A msg of "weixin" selects in-app SDK payment. Any other msg
                                // opens data.mwebUrl in whichever app handles the URL.
                                if (TextUtils.equals(msg2, "weixin")) {
                                    wxPayHelper?.pay(
                                        activity, "" + wxPayBean.data.partnerid,
                                        "" + wxPayBean.data.prepayid,
                                        "" + wxPayBean.data.packageX,
                                        "" + wxPayBean.data.noncestr,
                                        "" + wxPayBean.data.timestamp,
                                        "" + wxPayBean.data.sign
                                    )
                                } else {
                                    val intent = Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse(wxPayBean.data.mwebUrl)
                                    )
                                    activity.startActivity(intent)
                                }
                            } else if (payType == 1) {
                                val alipayDataBean = gson.fromJson(
                                    t,
                                    AlipayDataBean::class.java
                                )
                                val payRunnable =
                                    AlipayPayTask(this@RechargeDialog,alipayDataBean)
                                // The result comes back through payHandler with what set to 10001.
                                Thread(payRunnable).start()
                            }
                        } else if (code == 1011) { // 需要跳转到实名认证页面
                            var msg = jsonObject.optString("msg")
                            // Default text used when the server sends no msg.
                            msg =
                                if (msg.isNullOrEmpty()) "您的充值达到一定额度，为保证您理性消费，不被欺骗，须先实名认证之后再继续充值" else msg
                            val dialogNormalNew = InfoDialog(activity as FragmentActivity)
                            dialogNormalNew.setTitleAndMessage("温馨提示", msg)
                            dialogNormalNew.binding.tvConfirm.text = "实名认证"
                            dialogNormalNew.binding.tvConfirm.setOnClickListener { view ->
                                onRealNameClick(
                                    dialogNormalNew,
                                    view
                                )
                            }
                            dialogNormalNew.dialog.show()
                        } else {
                            ToastUtils.showToastOnAnyThread("" + jsonObject.getString("msg"))
                        }
                    } catch (e: Exception) {
                        // Any parse or field error is only logged, and loading has already been
                        // hidden.
                        e.printStackTrace()
                    }
                }

                /**
                 * 失败回调
                 *
                 * @param e
                 */
                override fun onError(e: ApiException?) {
                    dismissLoading()
                }
            })
    }

    private fun onRealNameClick(dialogNormalNew: InfoDialog, view: View) {
        activity.startActivity(
            Intent(activity, AutonymApproveActivity::class.java)
        )
        // Opens the real-name page first, then closes the prompt.
        dialogNormalNew.dialog.dismiss()
    }

    /**
     * 获取充值金额列表
     */
    fun loadAmountList() {
        val request = EasyHttp.post(BaseNetWorkAllApi.APP_getRechargeAmountList)
        request.accessToken(true)

        request.timeStamp(true)
        request
            .execute(object : SimpleCallBack<String>() {
                /**
                 * 成功回调
                 *
                 * @param t
                 */
                override fun onSuccess(t: String?) {
                    dismissLoading()
                    try {
                        val jsonObject = JSONObject(t)
                        val code = jsonObject.getInt("code")
                        if (code == 0) {
                            val gson = Gson()

                            val jewelListDataBean =
                                gson.fromJson(t, JewelListDataBean::class.java)
                            // clear empties the previously cached list object before
                            // JewelCache.jewels is replaced.
                            JewelCache.jewels?.clear()
                            JewelCache.jewels = jewelListDataBean.data.list as ArrayList<JewelListDataBean.DataBean.ListBean>?
                            amountAdapter.list.addAll(jewelListDataBean.data.list)
                            binding.tvBalance.text = jewelListDataBean.data.yue
                            amountAdapter.notifyDataSetChanged()
                        } else {
                            ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                /**
                 * 失败回调
                 *
                 * @param e
                 */
                override fun onError(e: ApiException) {
                    dismissLoading()
                    e.printStackTrace()
                }
            })
    }

    fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    fun showLoading() {
        // One LoadingDialog is created once and reused for every request.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        loadingDialog!!.setMessage("加载中~")
        loadingDialog!!.show()
    }

    interface PayCallback {
        fun onPaySuccess()
    }
}
