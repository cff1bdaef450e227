/*
 * Wraps an input field in an alert dialog with a close button that dismisses it; setInputType
 * changes what the field accepts.
 */
package com.torteren.secondmoveliveproject.dialog

import android.text.InputType
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.NumberInputDialogBinding

class NumberInputDialog(val context: AppCompatActivity) {
    val binding = NumberInputDialogBinding.inflate(context.layoutInflater)
    val dialog = DialogUtils.createAlertDialog(this.context, binding.root, 20, false);

    init {
        this.binding.btnClose.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        this.dialog.dismiss();
    }

    fun setInputType(inputType: Int) {
        binding.etInput.setInputType(inputType)
    }

    /**
     * TYPE_CLASS_NUMBER alone replaces any earlier input type and, without signed or decimal
     * flags, allows plain digits only.
     */
    fun setNumberInputMode() {
        this.setInputType(InputType.TYPE_CLASS_NUMBER)
    }


}
