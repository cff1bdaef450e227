/*
 * Builds a coupon dialog from an inflated layout when constructed and wires its close button to
 * dismiss it. Each showCoupons call reads the current user info, writes the chat and video coupon
 * counts into the labels, and then shows the same dialog instance.
 */
package app.adapter

import android.annotation.SuppressLint
import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.binding.DialogCouponBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper

@SuppressLint("SetTextI18n")
class CouponDialog(act: FragmentActivity) {
    var activity: FragmentActivity = act
    /**
     * Inflated once per instance, so every showCoupons call refills and reshows the same views.
     */
    val binding = DialogCouponBinding.inflate(act.layoutInflater)
    lateinit var dialog: AlertDialog

    init {
        dialog = DialogUtils.createAlertDialog(
            activity, binding.root,false
        )
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
    }



    fun showCoupons() {
        // The user info is read again on every call, so the counts reflect the data at the moment
        // the dialog is shown.
        var freetime = UserInfoHelper.getUserInfo(activity).data.freetime
        var chatCoupons = UserInfoHelper.getUserInfo(activity).data.chatCoupons
        binding.tvChatCoupon.text = "聊天券*" + chatCoupons
        binding.tvVideoCoupon.text = "视频券*" + freetime
        dialog.show()
    }
}
