/*
 * Wraps the simple layout in an AlertDialog whose confirm view only dismisses it. The caller shows
 * dialog and fills binding.
 */
package com.torteren.secondmoveliveproject.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.DialogSimpleBinding

class SimpleDialog (private val context: FragmentActivity) {
    val binding: DialogSimpleBinding = DialogSimpleBinding.inflate(context.layoutInflater)
    val dialog = DialogUtils.createAlertDialog(context, binding.root, 20, false)

    init {
        binding.tvConfirm.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Hides the confirm view and vLine. It does not hide the dialog itself.
     */
    fun hideViews() {
        binding.tvConfirm.visibility=View.GONE
        binding.vLine.visibility=View.GONE
    }
}
