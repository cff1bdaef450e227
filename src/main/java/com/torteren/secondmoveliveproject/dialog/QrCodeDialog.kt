/*
 * Holds an alert dialog whose content is a QR image; showQrCode renders the given string as a
 * black-on-white bitmap into it, and the caller shows the dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import androidx.fragment.app.FragmentActivity
import app.binding.QrCodeBinding
import com.yuxin.jinyun.R
import qrcode.QrCodeGenerator

/**
 * 二维码
 */
class QrCodeDialog constructor(private val activity: FragmentActivity) {
    private val binding = QrCodeBinding.inflate(activity.layoutInflater)
    val dialog = DialogUtils.createAlertDialog(activity, binding.root, true)

    /**
     * Each call generates a new bitmap and replaces the previous image; the colours come from the
     * theme-less getColor(int).
     */
    fun showQrCode(qrCodeUrl: String) {
        // 设置二维码图片
        val qrBitmap = QrCodeGenerator.createQrBitmap(
                qrCodeUrl,
                activity.resources.getColor(R.color.black),
                activity.resources.getColor(R.color.white))
        binding.ivQrCode.setImageBitmap(qrBitmap)
    }
}
