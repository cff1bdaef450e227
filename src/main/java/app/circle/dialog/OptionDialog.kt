/*
 * Bottom dialog with three choice buttons and a cancel button: each choice reports its number, 1,
 * 2 or 3, to the optional listener and then dismisses, while cancel only dismisses.
 */
package app.circle.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import app.binding.DialogOptionBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class OptionDialog(private val act: Activity) {

    companion object

    private val binding = DialogOptionBinding.inflate(act.layoutInflater)

    val dialog: Dialog = DialogUtils.showBottomDialog(binding.root)

    interface OnOptionSelectedListener {
        fun onOptionSelected(option: Int)
    }

    /**
     * Null until setListener is called, and setListener may reset it to null; the choice handlers
     * use safe calls, so a click with no listener still closes the dialog.
     */
    private var listener: OnOptionSelectedListener? = null

    init {
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.firstOptionButton.setOnClickListener { onFirstOptionClick(it) }
        binding.secondOptionButton.setOnClickListener { onSecondOptionClick(it) }
        binding.thirdOptionButton.setOnClickListener { onThirdOptionClick(it) }
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    private fun onFirstOptionClick(view: View) {
        listener?.onOptionSelected(1)
        dialog.dismiss()
    }

    private fun onSecondOptionClick(view: View) {
        listener?.onOptionSelected(2)
        dialog.dismiss()
    }

    private fun onThirdOptionClick(view: View) {
        listener?.onOptionSelected(3)
        dialog.dismiss()
    }

    fun setListener(listener: OnOptionSelectedListener?) {
        this.listener = listener
    }

}
