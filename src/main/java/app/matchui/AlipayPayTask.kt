/*
 * Runs the Alipay SDK payment with the order string from bean.msg on the calling thread and posts
 * the result map to the dialog's payHandler as message 10001.
 */
package app.matchui

import android.os.Message
import com.alipay.sdk.app.PayTask
import com.torteren.secondmoveliveproject.bean.AlipayDataBean

class AlipayPayTask(private val recharge: RechargeDialog, private val bean: AlipayDataBean) : Runnable{

    override fun run() {
        // 构造PayTask 对象
        val alipay = PayTask(recharge.activity)
        // 调用支付接口，获取支付结果
        val result = alipay.payV2("" + bean.msg, true)
        val msg = Message()
        msg.what = 10001
        msg.obj = result
        recharge.payHandler.sendMessage(msg)
    }
}
