/*
 * Holds a text layout in an alert dialog whose close button dismisses it; binding and dialog are
 * public so callers can fill and show them.
 */
package com.torteren.secondmoveliveproject.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.DialogTextBinding

class TextDialog(
    var context: AppCompatActivity
) {

    var binding: DialogTextBinding = DialogTextBinding.inflate(context.layoutInflater)
    var dialog = DialogUtils.createAlertDialog(context, binding.root, 20, false)
    var text: String=""

    init {
        binding.btnClose.setOnClickListener{onCloseClick(it)}
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }



}
