/*
 * Shows the rewards of a sign-in result, hiding each reward row whose value is absent or zero and
 * filling visible rows with the amount.
 */
package com.torteren.secondmoveliveproject.dialog

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.bean.SignInResultBean
import app.binding.SignInResultDialogBinding

class SignInRewardDialog(val context: FragmentActivity, bean: SignInResultBean) {
    val binding = SignInResultDialogBinding.inflate(context.layoutInflater)
    val dialog = DialogUtils.createAlertDialog(this.context, binding.root, 20, false)

    init {
        this.binding.closeIcon.setOnClickListener { onCloseClick(it) }
        // Diamond is a string, so null, empty and "0" all hide the row; "5" shows "5钻石".
        if (!bean.diamond.isNullOrEmpty() && !TextUtils.equals(bean.diamond, "0")) {
            binding.diamondLayout.setVisibility(View.VISIBLE);
            binding.diamondText.setText(bean.diamond + "钻石");
        } else {
            binding.diamondLayout.setVisibility(View.GONE);
        }

        // Zero free time hides the video row; 3 shows "视频券*3".
        if (bean.freetime == 0) {
            binding.videoLayout.setVisibility(View.GONE)
        } else {
            binding.videoLayout.setVisibility(View.VISIBLE)
            binding.videoText.setText("视频券*" + bean.freetime)
        }

        // Chat coupons follow the same rule, e.g. 2 gives "聊天券*2".
        if (bean.chatCoupons == 0) {
            binding.chatLayout.setVisibility(View.GONE)
        } else {
            binding.chatLayout.setVisibility(View.VISIBLE)
            binding.chatText.setText("聊天券*" + bean.chatCoupons)
        }
    }

    private fun onCloseClick(view: View) {
        this.dialog.dismiss();
    }
}
