/*
 * Bottom dialog shown on construction whose only wired action, the dismiss button, closes it; the
 * binding is public so callers can reach its other views.
 */
package app.circle.dialog

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.DialogQuitBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class QuitDialog(context: AppCompatActivity) {

    val binding = DialogQuitBinding.inflate(context.layoutInflater)

    val dialog: Dialog = DialogUtils.showBottomDialog(binding.root)

    init {
        binding.dismissButton.setOnClickListener { onDismissClick(it) }
    }

    private fun onDismissClick(view: View) {
        dialog.dismiss()
    }
}
