/*
 * Collects a phone number in an alert dialog, asks CircleViewModel to request a disband code for
 * it, and reports the outcome as a toast. The observer registered in init on getDisbandCode shows
 * a fixed confirmation when the returned WrapperBean has code 0 and the bean's msg otherwise. The
 * submit click and the toast are linked only through that LiveData.
 */
package app.circle.dialog

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.binding.InviteCodeBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import viewmodel.CircleViewModel

class InviteCodeDialog(private val activity: AppCompatActivity) {
    val binding: InviteCodeBinding = InviteCodeBinding.inflate(activity.layoutInflater)
    val dialog: AlertDialog = DialogUtils.showMarginAlert(activity, binding.root, 20, false)
    private val viewModel: CircleViewModel = CircleViewModel()

    init {
        binding.btnCancel.setOnClickListener(this::onCancelClick)
        binding.btnSubmit.setOnClickListener(this::onSubmitClick)

        viewModel.getDisbandCode().observeForever(Observer {
            val bean = it
            if (bean.code == 0) {
                ToastUtils.showToastOnAnyThread("验证码已发送")
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg)
            }
        })
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    private fun onSubmitClick(view: View) {
        val phone = binding.etPhone.text.toString().trim()
        // Only input of exactly 11 characters after trimming is sent; 10 or 12 characters stop
        // here with a toast.
        if (phone.length != 11) {
            ToastUtils.showToastOnAnyThread("请输入正确的手机号")
            return
        }
        viewModel.requestDisbandCode(phone)
    }
}
