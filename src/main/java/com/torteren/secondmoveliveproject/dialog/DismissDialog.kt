/*
 * Inflates a layout into a DialogUtils dialog whose confirm button only dismisses it, and the
 * caller must show dialog itself.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.Dialog
import app.binding.DialogDismissBinding

class DismissDialog(act:Activity) {
    var binding: DialogDismissBinding = DialogDismissBinding.inflate(act.getLayoutInflater())
    var dialog:Dialog = DialogUtils.createDialog(binding.getRoot())
    init {
        binding.btnConfirm.setOnClickListener {
            dialog.dismiss()
        }
    }
}
