/*
 * Collects an email and a four-character phone suffix and sends them through
 * InviteViewModel.bindUser. When bindUserResult arrives, code 0 notifies the optional listener and
 * closes the dialog, and the msg of every result is toasted.
 */
package com.torteren.secondmoveliveproject.dialog.invite

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.ContactInviteDialogBinding
import app.matchui.ToastUtils
import viewmodel.InviteViewModel
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class ContactInviteDialog(context: AppCompatActivity) {
    lateinit var dialog: Dialog
    lateinit var activity: AppCompatActivity
    lateinit var binding: ContactInviteDialogBinding
    lateinit var viewModel: InviteViewModel
    /**
     * Optional callback that fires only on a successful bind; if it is left null, success still
     * dismisses the dialog.
     */
    var listener : OnInviteListener? = null

    init {
        activity = context
        binding = ContactInviteDialogBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.createDialog(binding.root)
        viewModel = InviteViewModel()

        // observeForever needs no lifecycle owner, so results arrive whether or not the dialog is
        // showing. The toast runs for every result, whether it succeeds or fails.
        viewModel.bindUserResult.observeForever(ContactInviteObserver<WrapperBean<Any>> {
            if (it.code == 0) {
                listener?.onInvited()
                dialog.dismiss()
            }
            ToastUtils.showToast(it.msg)
        })
        // listener
        binding.btnClose.setOnClickListener { onCloseClick(it) }
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
        binding.btnSubmit.setOnClickListener { onSubmitClick(it) }
    }

    interface OnInviteListener{
        fun onInvited()
    }
    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    private fun onSubmitClick(view: View) {
        val email = binding.etEmail.text.toString().trim()
        val phone = binding.etPhone.text.toString().trim()
        // Rejects input unless the email is non-empty and the trimmed phone is exactly 4
        // characters. For example, 1234 passes, while 123 or 12345 shows a toast and stops.
        if (email.isEmpty() || phone.isEmpty() || phone.length != 4) {
            ToastUtils.showToast("请输入邮箱和手机号后4位")
            return
        }
        viewModel.bindUser(email, phone)
    }
}
