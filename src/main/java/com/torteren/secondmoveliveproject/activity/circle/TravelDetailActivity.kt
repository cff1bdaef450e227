/*
 * Shows one travel-guide listing, lets the viewer copy its user code, chat, edit their own
 * listing, or pay to unlock the owner's WeChat number. Data arrives through intent extras in
 * initData and is refreshed by CityTalentViewModel's detail LiveData. fillTalentInfo renders
 * whatever the talent field holds. Unlocking is a chain: createOrder asks for the contact status,
 * a 1002 reply opens the payment method dialog, and the unlock result starts Alipay or WeChat Pay.
 * Either payment's success calls createOrder again. onCreate must create vm and adapterImage
 * (observeViewModel, initView) before initData, which uses both.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean
import com.torteren.secondmoveliveproject.dialog.ClearVoiceDialog
import com.torteren.secondmoveliveproject.dialog.StringListDialog
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import com.yuxin.jinyun.R
import app.adapter2.ImagePreviewAdapter
import app.binding.ActivityTravelDetailBinding
import app.matchui.ImageLoader
import app.matchui.PayResult
import app.matchui.ToastUtils
import app.matchui.WechatPayManager
import bus.EventBusHelper
import toast.ToastUtil2
import viewmodel.CityTalentViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TravelDetailActivity : BaseActivityNew() {

    companion object {

    }

    private lateinit var binding: ActivityTravelDetailBinding

    private lateinit var vm: CityTalentViewModel
    private lateinit var adapterImage: ImagePreviewAdapter

    /**
     * Only its id is used, forwarded to the edit screen.
     */
    private var circle: CircleBean? = null
    /**
     * Listing being shown. It stays null until an intent extra or a successful detail load sets
     * it, so click handlers check it first.
     */
    private var talent: CityTalentBean? = null
    private var wxPayHelper:WechatPayManager?=null
    /**
     * Set by the payment dialog before the unlock request and read when the unlock result arrives,
     * to pick the payment channel.
     */
    private var isAlipay = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTravelDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.titleBar)
        // Registration lets WxPayEvent receive WeChat Pay results. It is undone in onDestroy.
        EventBusHelper.getDefault().register(this)
        observeViewModel()
        initView()
        bindClickListeners()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getDefault().unregister(this)
    }

    /**
     * Receives the Alipay result posted from the background payment thread with what = 10001. The
     * no-argument Handler binds to the looper of the thread constructing the activity.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // 支付宝支付结果
                10001 -> {
                    val payResult =
                        PayResult(msg.obj as Map<String?, String?>)
                    val  resultInfo = payResult.result
                    val resultStatus = payResult.getResultStatus()
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success re-queries the contact status instead of showing the number
                        // directly, so the server's reply decides what appears.
                        createOrder()
                    } else {
                        Log.e("===支付失败===", "==$payResult")
                        ToastUtil.toastLongMessage("支付失败")
                    }
                }
            }
        }
    }

    /**
     * Places no order itself: it sends otherId and userId to loadTalentWChatStatus, and the
     * getTalentWChatStatus observer handles the reply. talent!! throws if no listing is loaded.
     */
    private fun createOrder() {
        val map = HashMap<String?, Any?>()
        map.put("otherId",talent!!.userId)
        map.put("userId", getUserInfo().id)
        vm!!.loadTalentWChatStatus(map)
    }

    /**
     * Only a successful result is acted on. A failed WeChat payment produces no message here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  // ui线程回调
    fun WxPayEvent(e: WxPayEvent) {
        if (e.isResult) {
            createOrder()
        }
    }

    private fun bindClickListeners() {
        // Copies the listing's usercode, not the text shown, which adds "ID: " and a suffix.
        binding.tvUserId.setOnClickListener {
            if (talent == null) return@setOnClickListener
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cm.setText(talent!!.usercode.toString())
            ToastUtils.showToastOnAnyThread("复制成功")
        }

        binding.ivBack.setOnClickListener { finish() }

        binding.tvEdit.setOnClickListener {

            // Passes the current listing back under the same "data_Travel" key this screen reads.
            // finish() then closes this screen.
            val intent = Intent(this, CircleReleaseTravelActivity::class.java)
                .putExtra("data_Travel", talent)
            if (circle != null) {
                intent.putExtra("data_circle_id", circle!!.id)
            }
            startActivity(intent)
            finish()
        }

        binding.tvGetWechat.setOnClickListener {
            if (talent == null) return@setOnClickListener
            createOrder()
        }

        binding.tvChat.setOnClickListener {

            // Chat opens only when the viewer's sex differs from the listing's. A null talent also
            // falls through to the same-sex toast.
            if (talent != null) {
                if (getUserInfo().sex != talent!!.sex) {
                    val uId = talent!!.tengxuncode.toString()
                    ChatActivity.openC2CChat(this@TravelDetailActivity, uId, talent!!.nick)
                    return@setOnClickListener
                }
            }
            ToastUtils.showToastOnAnyThread("同性之间,禁止交流")
        }
    }

    // 观察ViewModel
    private fun observeViewModel() {
        wxPayHelper=WechatPayManager(this)

        vm = CityTalentViewModel()

        // Only code 0 replaces talent and re-renders. Other codes are ignored, keeping any copy
        // from the intent.
        vm!!.getCityTalentDetail().observe(this) {
            if (it!!.code == 0) {
                talent = it.data
                fillTalentInfo()
            }
        }

        // 1002 means payment is required and opens the method dialog. Code 0 means unlocked and
        // shows the number with a copy button. Any other code shows nothing.
        vm!!.getTalentWChatStatus().observe(this) {
            if (it!!.code == 1002) {
                showPayMethodDialog()
            } else if (it.code == 0) {
                val dialog = ClearVoiceDialog(this@TravelDetailActivity)
                dialog.binding.tvContent.text = String.format("微信：%s", it.data!!.wechatNum)
                dialog.binding.btnConfirm.setText("复制")
                dialog.binding.btnCancel.setText("确定")
                dialog.dialog.show()
                // The click parameter is ignored so that `it` still refers to the status response
                // holding the number.
                dialog.binding.btnConfirm.setOnClickListener { _ ->
                    val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.text = it.data!!.wechatNum
                    ToastUtil2.show(this@TravelDetailActivity, "已复制")
                    dialog.dialog.dismiss()
                }
            }
        }

        // On code 0, data carries the payment parameters for the chosen channel. Any exception
        // while parsing or launching is printed and swallowed, so the user sees no message.
        vm!!.getTalentWChatUnlockResult().observe(this) {
            if (it!!.code == 0) {
                try {
                    val gson = Gson()
                    if (!isAlipay) {
                        // 调取微信支付
                        val wechatInfo =
                            gson.fromJson(Gson().toJson(it.data), WXPayBean.DataBean::class.java)
                        wxPayHelper?.pay(this,
                            "" + wechatInfo.partnerid, "" + wechatInfo.prepayid, "" + wechatInfo.packageX,
                            "" + wechatInfo.noncestr, "" + wechatInfo.timestamp, "" + wechatInfo.sign
                        )

                    } else if (isAlipay) {

                        // 调取支付宝支付，结果经 handler 回到主线程
                        val runnable = Runnable {
                            // payV2 blocks until the Alipay flow ends, which is why it runs on a
                            // new thread and hands its result map to the handler.
                            val result = PayTask(this@TravelDetailActivity).payV2(it.data.toString(), true)
                            val msg = Message()
                            msg.what = 10001
                            msg.obj = result
                            handler.sendMessage(msg)
                        }
                        Thread(runnable).start()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                // A non-zero unlock code shows the server's message.
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }
    }

    private fun fillTalentInfo() {
        val t = talent ?: return

        // Ownership compares userId with the viewer's id converted to a string. Owners get the
        // edit button and a disabled chat button.
        val owner = t.userId ==(getUserInfo().id.toString())
        if(owner){
            binding.tvEdit.visibility=View.VISIBLE
            binding.tvChat.isEnabled=false
        }

        binding.tvNick.text = t.nick
        binding.tvCity.text = t.city
        binding.tvGuideType.text = t.guideType

        binding.tvIdleTime.text = t.idleTime
        binding.tvVehicle.text = t.vehicle
        binding.tvHobby.text = t.hobby
        binding.tvPrice.text=t.guidePrice
        binding.tvContent.text = t.content

        println("---->" + t.usercode)
        binding.tvUserId.text = "ID: " + t.usercode + " 复制"
        binding.tvAge.text = t.age.toString()

        // Sex 2 selects the woman background; every other value selects the man one.
        if (t.sex == 2) {
            binding.llSex.setBackgroundResource(R.drawable.home_shape_woman_bg)
            binding.ivSex.setImageResource(R.drawable.ic_home_woman)
        } else {
            binding.llSex.setBackgroundResource(R.drawable.home_shape_man_bg)
            binding.ivSex.setImageResource(R.drawable.ic_home_man)
        }

        ImageLoader.loadAvatar(t.headImage,binding.ivAvatar)
        // Replaces the icon set just above. Sex 1 gives the man icon and any other value the woman
        // icon.
        binding.ivSex.setImageResource(
            if (t.sex == 1)
                R.drawable.ic_article_man
            else
                R.drawable.ic_article_woman
        )

        // 填充图片
        adapterImage.items.clear()
        // image is a comma-separated list, and blank entries are skipped: "a.jpg,,b.jpg" gives two
        // items. The list is cleared first because this method runs once for the intent copy and
        // again after the detail load.
        t.image.split(",").forEach {
            if(it.isNotBlank()){
                adapterImage.items.add(it)
            }
        }
        adapterImage.notifyDataSetChanged()

    }

    private fun showPayMethodDialog() {
        val dialog = StringListDialog(this)
        dialog.setItems(arrayListOf("支付宝", "微信"))
        dialog.binding.tvTitle.text = "支付方式"
        dialog.listener = object : StringListDialog.OnItemSelectListener { override fun onItemSelected(it: String) {
            // isAlipay is set before the request so the unlock observer picks the matching
            // channel. The request sends type 1 for Alipay and 2 for WeChat.
            isAlipay = (it == "支付宝")
            vm!!.unlockTalentWChat(
                talent!!.userId.toString(), getUserInfo().id.toString(),
                if (it == "支付宝") 1 else 2
            )
        } }
    }

    private fun initData() {
        intent.getSerializableExtra("data_circle")?.let {
            circle = it as CircleBean
        }

        // A passed listing is rendered immediately and then reloaded by its id to get full
        // details.
        intent.getSerializableExtra("data_Travel")?.let {
            val cityTalentBean = it as CityTalentBean
            talent = cityTalentBean
            fillTalentInfo()
            vm!!.loadCityTalentDetail(getUserInfo().id, cityTalentBean.id)
        }

        // -1 marks the extra as absent. If both this and data_Travel are given, two detail loads
        // are made.
        val travelId = intent.getIntExtra("travel_id", -1)
        if (travelId != -1) {
            vm!!.loadCityTalentDetail(getUserInfo().id, travelId)
        }
    }

    private fun initView() {
        adapterImage = ImagePreviewAdapter()
        binding.rvImages.adapter = adapterImage
        // Images scroll horizontally in a single row.
        binding.rvImages.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }
}
