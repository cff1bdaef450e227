/*
 * Collects a message, a diamond amount and a packet count for either a single-receiver packet
 * (type 2) or a group packet (any other type, 3 by default). It sends them through
 * RedPackViewModel and returns the created packet's id to the caller. onCreate reads the launch
 * extras, shapes the form in initView, registers the result observer and only then wires the click
 * listeners. onSendClick fills the shared params map and shows a loading state. The observer
 * dismisses that state and, on success, finishWithResult reads the same map to return the content
 * that was sent.
 */
package com.by.im.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.binding.ActivityRedPackBinding
import app.matchui.RechargeDialog
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import toast.ToastUtil2
import viewmodel.RedPackViewModel

class RedPackActivity : BaseActivityNew() {

    private lateinit var binding: ActivityRedPackBinding
    private lateinit var redPackVM: RedPackViewModel

    /**
     * Set from the "red_type" extra in onCreate. A value of 2 selects the single-receiver form and
     * request; every other value selects the group form.
     */
    private var packetsType: Int = 3
    private var receiverId = ""
    private var receiverChatId = ""
    private var receiverNickname = ""
    private var groupId = ""
    /**
     * Rebuilt on every send and kept afterwards, so finishWithResult can report the content of the
     * request that succeeded.
     */
    private val params = HashMap<String, Any>()

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSendClick(view: View) {
        val msg = binding.etContent.text.toString().trim()
        val price = binding.etPrice.text.toString().trim()
        val num = binding.etNum.text.toString().trim()

        if (price.isNullOrEmpty() || price == "0") {
            ToastUtils.showToastOnAnyThread("请设置钻石数")
            return
        }

        // Clearing makes each attempt carry only the keys set below.
        params.clear()
        // An empty message falls back to a default greeting, and finishWithResult also returns
        // that greeting as the content.
        params["content"] = if (msg.isNullOrEmpty()) "恭喜发财" else msg
        params["userId"] = UserInfoHelper.getUserInfo(this).data.id
        params["groupId"] = groupId

        // Type 2 goes to a single receiver, so the count is fixed to one
        if (packetsType == 2) {
            params["otherId"] = receiverId
            params["num"] = 1
        } else {
            // The group count is checked after params is partly filled. Returning here leaves the
            // map incomplete, but the next send clears it again.
            if (num.isNullOrEmpty() || num == "0") {
                ToastUtils.showToastOnAnyThread("请设置红包数")
                return
            }
            params["num"] = num
        }

        params["price"] = price
        params["packetsType"] = packetsType

        // Loading stays visible until the observer in observeSendResult receives a result.
        showLoading()
        redPackVM.createRedPackRetry(params)
    }

    /**
     * redId is the created packet id taken from the response data. Together with selectType and
     * content, it lets the launching screen show the packet.
     */
    private fun finishWithResult(redId: String) {
        val result = Intent().apply {
            putExtra("redId", redId)
            putExtra("selectType", packetsType)
            putExtra("content", params["content"].toString())
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvSend.setOnClickListener { onSendClick(it) }
    }

    private fun observeSendResult() {
        // The view model is created here, so bindListeners must run after this method. Otherwise a
        // send click would touch the uninitialized lateinit view model.
        redPackVM = RedPackViewModel()
        redPackVM.getRetryCreateRedPackResult().observe(this, Observer { bean: BaseObjectBean<String> ->
            dismissLoading()
            // Status 0 closes the screen with the result, and 1002 opens a recharge dialog while
            // keeping the form open. Any other status shows the server message only when one is
            // present.
            if (bean.status == 0) {
                finishWithResult(bean.data.toString())
            } else if (bean.status == 1002) {
                val dialog = RechargeDialog(this)
                dialog.setPayCallback(object : RechargeDialog.PayCallback {
                    override fun onPaySuccess() {}
                })
                dialog.dialog.show()
            } else if (!bean.msg.isNullOrEmpty()) {
                ToastUtil2.show(this, bean.msg)
            }
        })
    }

    private fun initView() {
        if (packetsType == 2) {
            binding.llReceiver.visibility = android.view.View.VISIBLE
            binding.llNum.visibility = android.view.View.GONE
            binding.tvTitle.text = "专属红包"
            binding.tvReceiverName.text = receiverNickname
        } else {
            binding.llReceiver.visibility = android.view.View.GONE
            binding.llNum.visibility = android.view.View.VISIBLE
            binding.tvTitle.text = "群拼手气红包"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedPackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.titleBar)

        // A missing extra leaves the group form (type 3). Receiver extras are read only for type
        // 2, so group packets never send otherId.
        packetsType = intent.getIntExtra("red_type", 3)
        intent.getStringExtra("group_id")?.let { groupId = it }
        if (packetsType == 2) {
            intent.getStringExtra("receiver_id")?.let { receiverId = it }
            intent.getStringExtra("receiver_chat_id")?.let { receiverChatId = it }
            intent.getStringExtra("receiver_nickname")?.let { receiverNickname = it }
        }

        initView()
        observeSendResult()
        bindListeners()
    }

    companion object
}
