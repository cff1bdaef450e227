/*
 * Shows an invite bean in a two-tab dialog and shares the link for whichever tab is selected. Tab
 * clicks swap the backgrounds and content panes and record the choice in isFirstTab. The share
 * button then opens a QR code dialog for the matching URL.
 */
package com.torteren.secondmoveliveproject.dialog.invite

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.InviteDialogBinding
import com.torteren.secondmoveliveproject.bean.InviteBean
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.dialog.QrCodeDialog
import com.yuxin.jinyun.R

class InviteDialog(context: AppCompatActivity, bean: InviteBean) {
    lateinit var dialog: Dialog
    lateinit var activity: AppCompatActivity
    lateinit var binding: InviteDialogBinding
    lateinit var invite : InviteBean
    /**
     * True means the left tab is selected. It is reset to true in init and read only by
     * onShareClick.
     */
    var isFirstTab = true

    init {
        activity = context
        invite = bean
        binding = InviteDialogBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.createDialog(binding.root)
        isFirstTab = true

        // listener
        binding.leftTab.setOnClickListener { onFirstTabClick(it) }
        binding.rightTab.setOnClickListener { onSecondTabClick(it) }
        binding.btnShare.setOnClickListener { onShareClick(it) }
    }

    private fun onFirstTabClick(view: View){
        // Each tab handler clears the other tab's background before setting its own, and shows one
        // content pane while hiding the other, so only one tab looks selected.
        binding.rightTab.setBackgroundDrawable(null)
        binding.leftTab.setBackgroundResource(R.drawable.shape_invite_topleft_tab)
        binding.leftContent.visibility = View.VISIBLE
        binding.rightContent.visibility = View.GONE
        isFirstTab = true
    }
    private fun onSecondTabClick(view: View){
        binding.leftTab.setBackgroundDrawable(null)
        binding.rightTab.setBackgroundResource(R.drawable.shape_invite_topright_tab)
        binding.rightContent.visibility = View.VISIBLE
        binding.leftContent.visibility = View.GONE
        isFirstTab = false
    }
    private fun onShareClick(view: View){
        // A new QR dialog is built on every click. The left tab shares inviteUrlNv and the right
        // tab shares inviteUrlNan.
        val qrCodeDialog = QrCodeDialog(activity)
        if (isFirstTab) {
            qrCodeDialog.showQrCode(invite.inviteUrlNv)
        } else {
            qrCodeDialog.showQrCode(invite.inviteUrlNan)
        }
        qrCodeDialog.dialog.show()
    }
}
