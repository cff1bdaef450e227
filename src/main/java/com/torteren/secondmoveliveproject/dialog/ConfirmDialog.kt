/*
 * Inflates a confirm layout into a dialog from DialogUtils; setTitle and setContent fill its two
 * text views and return the same instance, so calls chain.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import app.binding.ConfirmDialogBinding

class ConfirmDialog(act: Activity) {
    val activity: Activity = act
    val binding = ConfirmDialogBinding.inflate(act.layoutInflater)

    val dialog = DialogUtils.createDialog(this.binding.root, true)

    fun setTitle(title: String): ConfirmDialog {
        this.binding.tvTitle.setText(title)
        return this
    }

    fun setContent(content: String): ConfirmDialog {
        this.binding.tvContent.setText(content)
        return this
    }
}
