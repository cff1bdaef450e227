/*
 * Dialog shown on construction that puts the given diamond string into its text view; it wires no
 * buttons, so closing is left to the dialog itself or to callers through the public dialog.
 */
package app.circle.dialog

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.binding.DialogSignInSuccessBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class SignInSuccessDialog(context: AppCompatActivity, diamond: String) {

    val binding = DialogSignInSuccessBinding.inflate(context.layoutInflater)

    val dialog: AlertDialog = DialogUtils.showMarginAlert(context, binding.root, 20, false)

    init {
           binding.diamondText.setText(diamond)
    }

}
