/*
 * Shows a dialog with a message and an hour-and-minute countdown to a target time, and lets the
 * user view and copy a QQ or WeChat contact. showContact must be called after construction. It
 * parses the contact, computes the remaining time and starts the shared PeriodicTimer. Each tick
 * of that timer redraws the digits and steps the time down by one minute. The timer is cancelled
 * when the countdown reaches zero or the dialog is dismissed.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.torteren.secondmoveliveproject.base.BaseActivity
import com.tencent.RxRetrofitHttp.utils.DoubleUtils

import databinding.DialogContactCountdownBinding
import app.matchui.PeriodicTimer
import app.matchui.ToastUtils

/**
 * 联系方式倒计时
 */
class ContactCountdownDialog(context: FragmentActivity) {
    private val activity: FragmentActivity
    val dialog: AlertDialog
    private val binding: DialogContactCountdownBinding

    init {
        activity = context
        binding = DialogContactCountdownBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.createAlertDialog(activity, binding.root, 20,false)
        binding.tvCancel.setOnClickListener { onCancelClick(it)}
        binding.tvContact.setOnClickListener { onContactClick(it) }
        dialog.setOnDismissListener { onDismissed(it) }
    }

    /**
     * Dismissing here also runs onDismissed, so the countdown timer stops whenever the user
     * cancels.
     */
    private fun onCancelClick(v: View) {
        BaseActivity.navigateFrom(activity)
        dialog.dismiss()
    }

    private fun onContactClick(v: View) {
        // If neither number was parsed, for example when the contact lacked a '0-' or '1-' prefix,
        // the button does nothing.
        if (qqNumber.isEmpty() && wechatNumber.isEmpty()) {
            return
        }
        val infoDialog = InfoDialog(activity)
        // QQ takes priority: when both numbers are set only the QQ number is shown, and the copy
        // action below picks by the same rule.
        if (qqNumber.isNotEmpty()) {
            infoDialog.setTitleAndMessage("qq", qqNumber)
        } else {
            infoDialog.setTitleAndMessage("微信", wechatNumber)
        }
        infoDialog.binding.tvConfirm.setText("复制")
        infoDialog.binding.tvConfirm.setOnClickListener{
            // Repeated fast taps are ignored, so the copy and toast run once per tap burst.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val clipboard: ClipboardManager =
                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            clipboard.setText(if (qqNumber.isEmpty()) wechatNumber else qqNumber)
            ToastUtils.showToastOnAnyThread("复制成功")
        }
        infoDialog.dialog.show()
    }

    var remainingMillis = 0L
    private val minuteMillis = 60000L
    private val hourMillis = 3600000L
    private var qqNumber =""
    private var wechatNumber = ""
    fun showContact(time:Long,content:String,contact:String){
        binding.tvContent.setText(content)
        // The time is an absolute epoch value in milliseconds. A past time gives a negative
        // remainder, which the first tick clamps to zero.
        remainingMillis = time - System.currentTimeMillis()
        if(contact.isNotEmpty()){
            // Example: '1-12345' stores QQ number '12345'. Any other prefix leaves both numbers
            // unchanged.
            if (contact.startsWith("0-")) {//0=微信 1=qq
                wechatNumber = contact.substring(2)
            }else if(contact.startsWith("1-")){
                qqNumber = contact.substring(2)
            }
        }
        PeriodicTimer.start(object:PeriodicTimer.TickListener{
            override fun onTick() {
                // The value is drawn before it is decremented. The first tick therefore shows the
                // full remaining time, and the last tick shows 00:00 before cancelling.
                if (remainingMillis < 0) {
                    remainingMillis = 0
                }
                updateCountdown()
                if (remainingMillis <= 0) {
                    PeriodicTimer.cancel()
                    return
                }
                remainingMillis -= minuteMillis
            }

        })
    }

    private fun updateCountdown(){
        // Example: 5,400,000 ms gives 1 hour and 30 minutes, drawn as digits 0,1 and 3,0. Hours
        // above 99 are shown as 99 so they fit the two hour digits.
        var countdownHour = remainingMillis / hourMillis
        val countdownMinute = remainingMillis % hourMillis / minuteMillis
        if (countdownHour > 99) {
            countdownHour = 99
        }
        if (countdownHour>=10){
            binding.tvHourTens.text = countdownHour.toString().substring(0,1)
            binding.tvHourOnes.text = countdownHour.toString().substring(1,2)
        }else{
            binding.tvHourTens.text = "0"
            binding.tvHourOnes.text = countdownHour.toString()
        }

        if (countdownMinute >=10){
            binding.tvMinuteTens.text = countdownMinute.toString().substring(0,1)
            binding.tvMinuteOnes.text = countdownMinute.toString().substring(1,2)
        }else{
            binding.tvMinuteTens.text = "0"
            binding.tvMinuteOnes.text = countdownMinute.toString()
        }
    }
    private fun onDismissed(dialog: DialogInterface) {
       PeriodicTimer.cancel()
    }

}
