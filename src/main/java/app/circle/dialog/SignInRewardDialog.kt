/*
 * Dialog that shows on construction and, when its start button is tapped, opens
 * CircleSignInActivity carrying the given sign-in info bean, then closes itself.
 */
package app.circle.dialog

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.DialogSignInRewardBinding
import com.torteren.secondmoveliveproject.activity.circle.CircleSignInActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class SignInRewardDialog(
    private val context: AppCompatActivity,
    private val bean : CircleSignInInfoBean
) {


    private val binding = DialogSignInRewardBinding.inflate(context.layoutInflater)

    val dialog: AlertDialog = DialogUtils.showMarginAlert(context, binding.root, 20, true)

    init {
        binding.startButton.setOnClickListener { onStartSignInClick(it) }
    }

    private fun onStartSignInClick(view: View) {
        // The bean travels under the "signInData" extra, so the receiving activity must read that
        // same key.
        context.startActivity(Intent(context, CircleSignInActivity::class.java)
            .putExtra("signInData", bean))
        dialog.dismiss()
    }


}
