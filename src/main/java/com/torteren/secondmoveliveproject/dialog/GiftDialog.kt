/*
 * Builds a gift prompt from one gift list entry: construction inflates the layout, creates the
 * dialog and fills price, text and picture, leaving showing the dialog to the caller.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import app.binding.DialogGiftBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean

class GiftDialog(
    act: Activity,
    giftBean: IMGifsListDataBean.DataBean.GiftListBean
) {
    val binding: DialogGiftBinding = DialogGiftBinding.inflate(act.layoutInflater)
    val dialog = DialogUtils.createAlertDialog(
        act,
        binding.root, true)

    init {
        // The price reads as goldmoney followed by 钻石.
        binding.tvPrice.text=giftBean.goldmoney.toString()+"钻石"
        binding.tvContent.text="送"+giftBean.giftname+"，成为TA的陪伴对象"
        ImageLoader.loadImage(giftBean.picture,binding.ivLogo)
    }
}
