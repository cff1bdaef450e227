/*
 * Inflates the wechat-unlock layout, hands its root to DialogUtils.showMarginAlert during
 * construction, and keeps the returned AlertDialog so its close button can dismiss it; callers
 * reach the views through binding.
 */
package app.circle.dialog

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.WechatUnlockBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class WechatUnlockDialog(private val activity: AppCompatActivity) {
    val binding: WechatUnlockBinding = WechatUnlockBinding.inflate(activity.layoutInflater)
    val dialog: AlertDialog = DialogUtils.showMarginAlert(activity, binding.root, 20, false)

    init {
        binding.btnClose.setOnClickListener(this::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }
}
