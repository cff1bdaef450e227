/*
 * Wraps a title-and-message layout in an alert dialog whose confirm button dismisses it; callers
 * fill it with setContent and then call show.
 */
package com.torteren.secondmoveliveproject.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.DialogMessageBinding

class MessageDialog2(var context: FragmentActivity, private var content: String) {
    private val binding by lazy { DialogMessageBinding.inflate(context.layoutInflater) }
    /**
     * Reading binding here forces the lazy inflation during construction.
     */
    private val dialog = DialogUtils.createAlertDialog(context,binding.root,20,false)

    init {
        binding.confirmBtn.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    fun setContent(title:String,content: String){
        binding.title.text=title;binding.content.text=content
    }

    fun show(){
        dialog.show()
    }
}
