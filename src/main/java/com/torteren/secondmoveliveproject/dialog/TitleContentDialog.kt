/*
 * Alert dialog with a title and body set through setTitleAndContent, built the same way as
 * InfoDialog, with a close button that dismisses it and no button-row adjustments.
 */
package com.torteren.secondmoveliveproject.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.TitleContentBinding

/**
 * 标题内容 dialog
 */
class TitleContentDialog constructor(val context: AppCompatActivity) {
    val binding = TitleContentBinding.inflate(context.layoutInflater)
    val dialog = DialogUtils.createAlertDialog(context, binding.root, 20, false)

    init {
        binding.btnClose.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(v: View) {
        dialog.dismiss()
    }

    fun setTitleAndContent(title: String, content: String) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
    }

}
