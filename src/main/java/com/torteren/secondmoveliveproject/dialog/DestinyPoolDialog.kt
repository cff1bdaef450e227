/*
 * Shows one DestinyPoolBean in an alert dialog: the avatar, nickname, thumbnail and stored message
 * are filled in once during construction, and taps go to private handlers. Tapping the avatar
 * checks the current user's VIP flag and opens either the VIP page or the other user's details
 * page. Tapping the image only shows a toast, and the close button dismisses the dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.binding.DestinyPoolBinding
import app.matchui.ImageLoader
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper

/**
 * 命运池
 */
class DestinyPoolDialog constructor(
        val activity: BaseActivity, val bean: DestinyPoolBean) {
    val binding = DestinyPoolBinding.inflate(activity.layoutInflater)
    /**
     * The dialog wraps binding.root, so binding must be initialised first; these two properties
     * depend on their declaration order.
     */
    val dialog = DialogUtils.createAlertDialog(activity, binding.root, 60, false)

    init {
        binding.btnClose.setOnClickListener(::onCloseClick)
        binding.ivAvatar.setOnClickListener(::onUserClick)
        binding.ivImage.setOnClickListener(::onViewHintClick)
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The counter counts trimmed characters and only updates when the result is non-empty,
            // so clearing the field or typing only whitespace leaves the previous count on screen;
            // for example, "  ab " shows 2/200.
            override fun afterTextChanged(s: Editable) {
                val trimmed = s.toString().trim { it <= ' ' }
                if (trimmed.isNotEmpty()) {
                    binding.tvCount.text = trimmed.length.toString() + "/200"
                }
            }
        })
        ImageLoader.loadAvatar(bean.pic, binding.ivAvatar)
        ImageLoader.loadThumbnail(bean.image, binding.ivImage, 15)
        binding.tvNick.text = bean.nick
        // The text is set after the watcher is attached, so the counter already reflects the
        // preset message when the dialog opens.
        binding.etMessage.setText(bean.message)
    }

    private fun onCloseClick(v: View) {
        dialog.dismiss()
    }

    private fun onUserClick(v: View) {
        //判断VIP
        if (!TextUtils.equals(UserInfoHelper.getUserInfo(activity).data.vipMap.isVip, "1")) {
            activity.startActivity(Intent(activity, VipNewActivity::class.java))
            return
        }
        // 进入个人详情
        activity.startActivity(Intent(activity, PersonalDetailsActivity::class.java)
                .putExtra("userid", bean.userid.toString())
                .putExtra("isSelfOrOther", "other"))
    }

    private fun onViewHintClick(v: View) {
        ToastUtils.showToastOnAnyThread("需要回复才能查看")
    }
}
