/*
 * Builds an alert dialog around a message layout whose title and content are set by chainable
 * setters; its close button dismisses the dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.view.View
import app.binding.MessageDialogBinding

class MessageDialog(act: Activity) {
    val activity: Activity = act
    val binding = MessageDialogBinding.inflate(act.layoutInflater)
    val dialog = DialogUtils.createAlertDialog(this.activity, binding.root, 10, false)

    init {
        // Wired at construction, so the close button always acts on the dialog built above.
        this.binding.btnClose.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        this.dialog.dismiss()
    }

    fun setTitle(title: String): MessageDialog {
        this.binding.tvTitle.text = title
        return this
    }

    fun setContent(content: String): MessageDialog {
        this.binding.tvContent.text = content
        return this
    }
}
