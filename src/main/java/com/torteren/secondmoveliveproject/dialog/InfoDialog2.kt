/*
 * Inflates the info layout, wraps it in an alert dialog from DialogUtils, and wires the close
 * button to dismiss it. The constructor never calls show, so callers show it through the public
 * dialog field.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.InfoDialogBinding

class InfoDialog2(context: FragmentActivity) {
    lateinit var activity : FragmentActivity
    lateinit var dialog: AlertDialog
    lateinit var binding: InfoDialogBinding
    init {
        activity = context
        binding = InfoDialogBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.createAlertDialog(activity, binding.root, 20, false)
        binding.btnClose.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View){
        dialog.dismiss()
    }
}
