/*
 * Alipay payment of a paid circle post, run off the main thread: PayTask.payV2 with the order
 * string the server put in the reply's data, and the result map handed to
 * CircleDynamicDetailActivity's payHandler as message 10001.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Message
import com.alipay.sdk.app.PayTask
import com.torteren.secondmoveliveproject.bean.WrapperBean

class PayStatusRunnable(private val activity: CircleDynamicDetailActivity, private val bean: WrapperBean<Any>) : Runnable {
    override fun run() {
        // payV2 blocks until the Alipay flow ends; true shows the SDK's loading UI.
        val msg = Message()
        msg.what = 10001
        msg.obj = PayTask(activity).payV2(bean.data.toString(), true)
        activity.payHandler.sendMessage(msg)
    }
}
