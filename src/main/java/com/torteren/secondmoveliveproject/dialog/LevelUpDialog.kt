/*
 * Builds a level-up alert from an IM level-up message. It fills in the current level and text, and
 * also the next level's rows when a next-level text exists. Both buttons only dismiss, and the
 * caller shows the public dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import app.binding.LevelUpDialogBinding
import com.by.im.message.ImLevelUpMessage

class LevelUpDialog(act : Activity, levelUpMessage: ImLevelUpMessage) {
    lateinit var binding : LevelUpDialogBinding
    lateinit var dialog : AlertDialog
    init {
        binding = LevelUpDialogBinding.inflate(act.layoutInflater)
        dialog = DialogUtils.createAlertDialog(act, binding.root, false)

        // listener
        binding.btnClose.setOnClickListener { onCloseClick(it) }
        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }

        // data
        binding.tvCurrentLevel.text = "lv${levelUpMessage.currentLevel}"
        binding.tvCurrentText.text = levelUpMessage.currentText.toString()
        val nextText = levelUpMessage.nextText
        // A null or blank next text hides both next-level rows. Otherwise the next level is shown
        // as the current level plus one, so currentLevel 3 gives lv3 and lv4.
        if (nextText.isNullOrBlank()) {
            binding.layoutNextLevel.visibility = View.GONE
            binding.layoutNextText.visibility = View.GONE
        } else {
            binding.tvNextLevel.text = "lv${levelUpMessage.currentLevel+1}"
            binding.tvNextText.text = levelUpMessage.nextText.toString()
            binding.layoutNextLevel.visibility = View.VISIBLE
            binding.layoutNextText.visibility = View.VISIBLE
        }
    }

    private fun onCloseClick(view: View){
        dialog.dismiss()
    }

    private fun onConfirmClick(view: View){
        dialog.dismiss()
    }
}
