/*
 * Shows a first-recharge offer dialog that lists the bundled reward cards and lets the user pick
 * WeChat or Alipay before confirming. The constructor builds the dialog, wires the clicks, fills
 * the reward rows from cached user assets and picks a default payment method from the pay-method
 * list. payType is the shared state: the pay buttons set it, refreshPaymentSelection redraws from
 * it, and the recharge button passes it, with the agreement checkbox state, to the listener.
 * Callers chain setListener before show.
 */
package com.torteren.secondmoveliveproject.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.FirstRechargeDialogBinding
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.yuxin.jinyun.R
import model.UserAssetsResponse
import app.matchui.PayMethodHelper
import app.matchui.ToastUtils

class FirstRechargeDialog(var activity: FragmentActivity) {
    /**
     * Lazy, but the init block reads binding.root at once, so inflation happens during
     * construction.
     */
    val binding: FirstRechargeDialogBinding by lazy {
        FirstRechargeDialogBinding.inflate(activity.layoutInflater)
    }
    val dialog: AlertDialog
    /**
     * 1 selects WeChat and 2 selects Alipay; it starts on Alipay.
     */
    private var payType = 2
    private var listener: OnPayConfirmListener? = null

    init {
        dialog = DialogUtils.createAlertDialog(activity, binding.root, false)
        payType = 2
        binding.closeButton.setOnClickListener {
            dialog.dismiss()
        }
        // Opens the recharge agreement page in WebViewActivity, with its URL and title passed as
        // extras.
        binding.rechargeAgreement.setOnClickListener {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", BaseNetWorkAllApi.HTML_RECHAGER)
            intent.putExtra("title", "充值协议")
            activity.startActivity(intent)
        }
        binding.weChatPayButton.setOnClickListener {
            payType = 1
            refreshPaymentSelection()
        }
        binding.alipayPayButton.setOnClickListener {
            payType = 2
            refreshPaymentSelection()
        }
        binding.rechargeButton.setOnClickListener {
            // The !! throws if setListener was never called. This dialog is not dismissed here, so
            // closing it is up to the caller.
            listener!!.onPayConfirm(payType, binding.rechargeCheck.isChecked)
        }
        refreshAssetCounts()
        // The typeIds map the other way round from payType: typeId "1" reveals the Alipay button
        // and "2" the WeChat button. This loop only makes buttons visible and never hides them.
        PayMethodHelper.getPayMethodList()
            .let {
                for (i in it.indices) {
                    if (it[i].typeId == "1") {
                        binding.alipayPayButton.visibility = View.VISIBLE
                    } else if (it[i].typeId == "2") {
                        binding.weChatPayButton.visibility = View.VISIBLE
                    }
                }
            }
        // Alipay wins when both buttons are visible. For example, a list holding only typeId "2"
        // sets payType to 1, unless the layout already showed Alipay. If neither button is
        // visible, payType stays 2.
        if (binding.alipayPayButton.visibility == View.VISIBLE) {
            payType = 2
        } else if (binding.weChatPayButton.visibility == View.VISIBLE) {
            payType = 1
        }
        refreshPaymentSelection()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    @SuppressLint("SetTextI18n")
    fun refreshAssetCounts() {
        val asset: UserAssetsResponse? =
            UserInfoHelper.getUserAssets(activity)
        asset?.let {
            val data = it.data
            data?.let { data ->
                val counts = data.rewards
                counts?.let { counts ->
                    //视频卡
                    if (counts.videoCard > 0) {
                        binding.videoLayout.visibility = View.VISIBLE
                        binding.videoNumber.text = "视频卡*" + counts.videoCard
                    } else {
                        binding.videoLayout.visibility = View.GONE
                    }
                    //聊天卡
                    if (counts.chatCard > 0) {
                        binding.chatLayout.visibility = View.VISIBLE
                        binding.chatNumber.text = "聊天卡*" + counts.chatCard
                    } else {
                        binding.chatLayout.visibility = View.GONE
                    }
                    //钻石
                    if (counts.diamond > 0) {
                        binding.diamondLayout.visibility = View.VISIBLE
                        binding.diamondNumber.text = "钻石*" + counts.diamond
                    } else {
                        binding.diamondLayout.visibility = View.GONE
                    }
                    //vip
                    if (counts.vip > 0) {
                        binding.vipLayout.visibility = View.VISIBLE
                        binding.vipNumber.text = "VIP*" + counts.vip
                    } else {
                        binding.vipLayout.visibility = View.GONE
                    }
                    binding.rechargeButton.text = data.price.toString() + "元获取"
                } ?: run {
                    ToastUtils.showToastOnAnyThread("数据异常")
                }
            } ?: run {
                ToastUtils.showToastOnAnyThread("数据异常")

            }
        } ?: run {
            ToastUtils.showToastOnAnyThread("数据异常")
        }
    }

    /**
     * Any payType other than 1 draws Alipay as selected. The chosen button gets the selected
     * background and highlight color, and the other gets the unselected background and grey text.
     */
    fun refreshPaymentSelection() {
        if (payType == 1) {
            binding.weChatPayButton.setBackgroundResource(R.drawable.ic_first_recharge_dialog_selected_icon)
            binding.weChatName.setTextColor(activity.resources.getColor(R.color.release_dynamic_menu))
            binding.alipayPayButton.setBackgroundResource(R.drawable.ic_first_recharge_dialog_unselected_icon)
            binding.alipayName.setTextColor(activity.resources.getColor(R.color.black45))
        } else {
            binding.weChatPayButton.setBackgroundResource(R.drawable.ic_first_recharge_dialog_unselected_icon)
            binding.weChatName.setTextColor(activity.resources.getColor(R.color.black45))
            binding.alipayPayButton.setBackgroundResource(R.drawable.ic_first_recharge_dialog_selected_icon)
            binding.alipayName.setTextColor(activity.resources.getColor(R.color.release_dynamic_menu))
        }
    }

    /**
     * Returns this so the call can be chained with show().
     */
    fun setListener(listener: OnPayConfirmListener): FirstRechargeDialog {
        this.listener = listener
        return this
    }

    fun show() {
        dialog.show()
    }

    interface OnPayConfirmListener {
        fun onPayConfirm(payType: Int, isCheckPrivacy: Boolean)
    }


}
