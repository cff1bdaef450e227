/*
 * Shows scrollable text in an alert dialog. Callers set the text with setContent and show the
 * public dialog, and the close button dismisses it.
 */
package com.torteren.secondmoveliveproject.dialog.invite

import android.app.AlertDialog
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.TextDialogBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class TextDialog(context: AppCompatActivity) {
    lateinit var dialog: AlertDialog
    lateinit var activity: AppCompatActivity
    lateinit var binding: TextDialogBinding

    init {
        activity = context
        binding = TextDialogBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.createAlertDialog(activity, binding.root, 16,false)

        // listener
        binding.btnClose.setOnClickListener { onCloseClick(it) }

        // config
        binding.tvContent.setMovementMethod(ScrollingMovementMethod())
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    /**
     * Only replaces the bound TextView's text, so it can be called before or after showing. The
     * ScrollingMovementMethod set in init lets long text scroll inside the view.
     */
    fun setContent(content: String) {
        binding.tvContent.text = content
    }
}
