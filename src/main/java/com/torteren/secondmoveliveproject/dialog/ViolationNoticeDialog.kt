/*
 * Fixed notice listing three violation rules, each ending in a red note rendered from an HTML
 * string; the close button dismisses it, and getDialog exposes the AlertDialog so the caller can
 * show it.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.text.Html
import android.view.View
import app.binding.ViolationNoticeBinding
import com.torteren.secondmoveliveproject.base.BaseActivity

/**
 * 违规通知
 */
class ViolationNoticeDialog constructor(val activity: BaseActivity) {
    private val binding = ViolationNoticeBinding.inflate(activity.layoutInflater)
    private val dialog = DialogUtils.createAlertDialog(activity, binding.root, false)

    init {
        binding.btnClose.setOnClickListener(::onCloseClick)
        // Html.fromHtml turns the font tag into a colour span so the bracketed suffix appears in
        // red; the one-argument form is deprecated from API 24 on.
        binding.tvRule1.text = Html.fromHtml("<html>1、发布淫秽色情信息<font color='#ff0000'> (封号处理)</font></html>")
        binding.tvRule2.text = Html.fromHtml("<html>2、发布裸露色情照片<font color='#ff0000'> (封号处理)</font></html>")
        binding.tvRule3.text = Html.fromHtml("<html>3、不正当交友信息等国家明令禁止的内容<font color='#ff0000'> (封号处理)</font></html>")
    }

    private fun onCloseClick(v: View) {
        dialog.dismiss()
    }

    fun getDialog(): AlertDialog = dialog
}
