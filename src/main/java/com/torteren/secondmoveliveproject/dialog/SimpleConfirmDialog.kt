/*
 * Wraps a confirmation dialog whose close button dismisses it and whose confirm button calls a
 * listener supplied when the dialog is shown.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.binding.DialogSimpleConfirmBinding

class SimpleConfirmDialog(var context: AppCompatActivity) {
    val binding: DialogSimpleConfirmBinding =
        DialogSimpleConfirmBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog = DialogUtils.createAlertDialog(context, binding.root, 20, true)

    init {
        binding.closeButton.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Each call replaces the earlier confirm handler. Confirming does not dismiss the dialog, so
     * the listener must do that if needed.
     */
    fun showWithListener(listener: OnConfirmListener) {
        binding.confirmButton.setOnClickListener {
            listener.onConfirm()
        }
        dialog.show()
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
