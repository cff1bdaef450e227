/*
 * Shows a red-packet popup built from a RedPackInfoBean and lets the user open it, view its
 * details or close it. Construction inflates the layout, shows the dialog at once, registers two
 * LiveData observers and then binds the views. Opening runs as a chain: onReceiveClick asks the
 * view model to open the packet, the openRedPackResult observer writes a state into the current
 * chat message and requests fresh packet info, and the redPackInfoRefresh observer replaces bean,
 * starts the detail screen and dismisses. currentMessage must be set before an open succeeds,
 * because that observer modifies its message.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.DialogRedPackBinding
import app.matchui.ImageLoader
import app.matchui.ToastUtils
import com.by.im.message.ImRedPackMessage
import com.by.im.ui.RedPackDetailActivity
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.bean.OpenRedPackBean
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import toast.ToastUtil2
import viewmodel.RedPackViewModel

class RedPackDialog(
    val mContext: AppCompatActivity,
    var bean: RedPackInfoBean
) {
    private val binding: DialogRedPackBinding = DialogRedPackBinding.inflate(mContext.layoutInflater)
    /**
     * The dialog is created and shown while the property initializes, before init binds any view.
     */
    val dialog: AlertDialog = DialogUtils.showMarginAlert(mContext, binding.root, 10, false)
    val viewModel: RedPackViewModel = RedPackViewModel()

    var groupRedPackMessage: ImRedPackMessage? = null
    /**
     * Chat message whose custom data is rewritten after a successful open.
     */
    var currentMessage: TUIMessageBean? = null

    /**
     * loadData runs before bindViews, so both observers exist before any click can start a
     * request.
     */
    init {
        loadData()
        bindViews()
    }

    private fun bindViews() {
        with(binding) {
            ivClose.setOnClickListener { view: View -> onCloseClick(view) }
            ImageLoader.loadAvatar(bean.userheads, ivAvatar)
            tvName.text = "${bean.nick}发出的红包"
            tvContent.text = bean.content.toString()

            // Only isGet 2 shows the detail link, which is also the value onReceiveClick answers
            // with a toast instead of a request.
            if (bean.isGet() == 2) {
                tvDetail.visibility = View.VISIBLE
            } else {
                tvDetail.visibility = View.GONE
            }

            ivOpen.setOnClickListener { view -> onReceiveClick(view) }
            tvDetail.setOnClickListener { view -> onDetailClick(view) }
        }
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    private fun onReceiveClick(view: View) {
        // Only isGet 1 sends an open request, with the current user's id and the packet id; 2 and
        // 3 only show a toast, and any other value does nothing.
        when (bean.isGet()) {
            1 -> {
                viewModel.openRedPack(
                    "${UserInfoHelper.getUserInfo(mContext).data.id}",
                    bean.id
                )
            }

            2 -> {
                ToastUtils.showToast("已领取")
            }

            3 -> {
                ToastUtils.showToast("等待确认中")
            }
        }
    }

    /**
     * Opens details from bean as it is now, with no refresh first.
     */
    private fun onDetailClick(view: View) {
        openDetail()
        dialog.dismiss()
    }

    private fun loadData() {
        // Observing with the activity as lifecycle owner ties both observers to mContext, so
        // results stop arriving once it is destroyed.
        viewModel.getOpenRedPackResult().observe(mContext) { responseBean: WrapperBean<OpenRedPackBean> ->
            if (responseBean.code == 0) {
                // packetsType 2 stores {"state":2} in the message's cloudCustomData; every other
                // type stores {"state":3} in its localCustomData. Both branches show the same
                // diamond toast.
                if (bean.packetsType == 2) {
                    val text =
                        String.format("获取%s钻石", responseBean.data.price)
                    ToastUtils.showToast(text)

                    val state = 2
                    val customData = HashMap<String, Any>()
                    customData["state"] = state
                    val customDataString = Gson().toJson(customData)

                    currentMessage?.v2TIMMessage?.cloudCustomData = customDataString
                    // The outcome of modifyMessage is only printed; a failure does not stop the
                    // refresh below.
                    V2TIMManager.getMessageManager().modifyMessage(
                        currentMessage?.v2TIMMessage!!,
                        { code, desc, v2TIMMessage ->
                            logCustomDataModified(
                                code,
                                desc,
                                v2TIMMessage
                            )
                        })
                } else {
                    val text =
                        String.format("获取%s钻石", responseBean.data.price)
                    ToastUtils.showToast(text)

                    val state = 3
                    val customData = HashMap<String, Any>()
                    customData["state"] = state
                    val customDataString = Gson().toJson(customData)

                    currentMessage?.v2TIMMessage?.localCustomData = customDataString
                    V2TIMManager.getMessageManager().modifyMessage(
                        currentMessage?.v2TIMMessage!!,
                        { code, desc, v2TIMMessage ->
                            logLocalDataModified(
                                code,
                                desc,
                                v2TIMMessage
                            )
                        })
                }

                // After any successful open the packet is fetched again, so the detail screen gets
                // updated data.
                val map = HashMap<String, Any>()
                map["userId"] = UserInfoHelper.getUserInfo(mContext).data.id
                map["packetsId"] = bean.id

                viewModel.refreshRedPackInfo(map)
            } else {
                ToastUtils.showToast(responseBean.msg)
            }
        }

        // On status 0 the refreshed data replaces bean before openDetail reads it; a non-zero
        // status with an empty msg shows nothing.
        viewModel.getRedPackInfoRefresh().observe(mContext) { infoBean ->
            if (infoBean.status == 0) {
                bean = infoBean.data
                openDetail()
                dialog.dismiss()
            } else if (!TextUtils.isEmpty(infoBean.msg)) {
                ToastUtil2.show(mContext, infoBean.msg)
            }
        }


    }

    private fun logCustomDataModified(code: Int, desc: String?, message: V2TIMMessage?) {
        println("------> $code $desc")
    }

    private fun logLocalDataModified(code: Int, desc: String?, message: V2TIMMessage?) {
        println("------> $code $desc")
    }


    /**
     * The detail activity gets whatever bean holds at call time, under the "data" extra key.
     */
    private fun openDetail() {
        mContext.startActivity(
            Intent(mContext, RedPackDetailActivity::class.java).putExtra(
                "data",
                bean
            )
        )
    }

}
