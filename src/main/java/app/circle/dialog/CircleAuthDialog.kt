/*
 * Inflates the circle-auth layout, hands its root to DialogUtils.showMarginAlert during
 * construction, and keeps the returned AlertDialog so the close button can dismiss it.
 */
package app.circle.dialog

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.CircleAuthBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class CircleAuthDialog(private val activity: FragmentActivity) {
    val binding: CircleAuthBinding = CircleAuthBinding.inflate(activity.layoutInflater)
    /**
     * Declared after binding because property initializers run in order and binding.root must
     * already exist.
     */
    val dialog: AlertDialog = DialogUtils.showMarginAlert(activity, binding.root, 20, false)

    init {
        binding.btnClose.setOnClickListener(this::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }
}
