/*
 * Title-and-message alert dialog whose close button dismisses it; callers fill in the text with
 * setTitleAndMessage and may call one compact method to leave a single fixed-width button in the
 * row.
 */
package com.torteren.secondmoveliveproject.dialog

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.binding.InfoDialogBinding2
import com.yuxin.jinyun.R

/**
 * 提示 dialog
 */
class InfoDialog constructor(val context: FragmentActivity) {
    val binding = InfoDialogBinding2.inflate(context.layoutInflater)
    val dialog = DialogUtils.createAlertDialog(context, binding.root, 20, false)

    init {
        binding.btnClose.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(v: View) {
        dialog.dismiss()
    }

    fun setTitleAndMessage(title: String, message: String?) {
        binding.tvTitle.text = title
        // A null message clears the text view instead of showing the text "null".
        binding.tvMessage.text = message ?: ""
    }

    /**
     * Hides cancel and close, then sets confirm's weight to 0 so that the dp_130 width applies
     * instead of a weighted share of the row; the cast requires the button's parent to be a
     * LinearLayout.
     */
    fun compactPrimaryLayout() {
        binding.tvCancel.visibility = View.GONE
        binding.btnClose.visibility = View.GONE
        binding.tvConfirm.apply {
            (layoutParams as LinearLayout.LayoutParams).weight = 0f
            layoutParams.width = context.resources.getDimension(R.dimen.dp_130).toInt()
        }
    }

    /**
     * Mirrors compactPrimaryLayout but keeps the close button as the only visible one.
     */
    fun compactSecondaryLayout() {
        binding.tvCancel.visibility = View.GONE
        binding.tvConfirm.visibility = View.GONE
        binding.btnClose.apply {
            (layoutParams as LinearLayout.LayoutParams).weight = 0f
            layoutParams.width = context.resources.getDimension(R.dimen.dp_130).toInt()
        }
    }
}
