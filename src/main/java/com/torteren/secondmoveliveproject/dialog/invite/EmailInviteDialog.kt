/*
 * Collects an email and submits it through InviteViewModel.bindEmail. When bindEmailResult
 * arrives, code 0 calls the optional listener and dismisses the dialog, and the msg of every
 * result is toasted.
 */
package com.torteren.secondmoveliveproject.dialog.invite

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.EmailInviteDialogBinding
import app.matchui.ToastUtils
import viewmodel.InviteViewModel
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class EmailInviteDialog(context: AppCompatActivity) {
    lateinit var activity : AppCompatActivity
    lateinit var dialog: Dialog
    lateinit var binding: EmailInviteDialogBinding
    lateinit var viewModel : InviteViewModel
    var listener : OnInviteListener? = null
    init {
        activity = context
        binding = EmailInviteDialogBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.createDialog(binding.root)
        viewModel = InviteViewModel()

        // The observer is registered with observeForever, so no lifecycle owner gates delivery.
        // The handler uses dialog, which is why it is registered only after dialog has been
        // assigned above.
        viewModel.bindEmailResult.observeForever(EmailInviteObserver<WrapperBean<Any>>{
            if (it.code == 0) {
                listener?.onInvited()
                dialog.dismiss()
            }
            ToastUtils.showToast(it.msg)
        })

        // listener
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.tvConfirm.setOnClickListener { onSubmitClick(it) }
    }

    interface OnInviteListener{
        fun onInvited()
    }

    private fun onCloseClick(view: View){
        dialog.dismiss()
    }
    private fun onSubmitClick(view: View){
        val email = binding.etEmail.text.toString().trim()
        // Only checks for a non-empty string that contains @. So a@ passes, while plain text like
        // abc is rejected with a toast.
        if (email.isEmpty()||!email.contains("@")) {
            ToastUtils.showToast("请输入邮箱")
            return
        }

        viewModel.bindEmail(email)
    }
}
