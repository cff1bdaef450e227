/*
 * Shows a level summary in an AlertDialog. It sets two level badges through LevelBadgeHelper and
 * lists the bean's function entries vertically through LevelFunctionAdapter. Close and confirm
 * only dismiss the dialog, while the detail link dismisses it and then opens LevelDetailActivity.
 * Everything is wired in init, so the caller only needs to show dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LevelFunctionAdapter
import app.binding.DialogLevelDetailBinding
import badge.LevelBadgeHelper
import com.torteren.secondmoveliveproject.activity.LevelDetailActivity
import com.torteren.secondmoveliveproject.bean.LevelDetailBean

class LevelDetailDialog(act: Activity, bean: LevelDetailBean) {
    private val binding: DialogLevelDetailBinding = DialogLevelDetailBinding.inflate(act.layoutInflater)
    val dialog: AlertDialog = DialogUtils.createAlertDialog(act, binding.root, 32, false)
    private val functionAdapter: LevelFunctionAdapter

    init {
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener { dialog.dismiss() }
        binding.tvDetail.setOnClickListener {
            // The dialog is dismissed before the activity starts, so it is not left open behind
            // the detail screen.
            dialog.dismiss()
            act.startActivity(Intent(act, LevelDetailActivity::class.java))
        }

        LevelBadgeHelper.setLevelImageByName(binding.ivLevelToday,bean.todayGoddessLevel)
        // ivLevelNow is filled from yesterdayGoddessLevel, while ivLevelToday is filled from
        // todayGoddessLevel.
        LevelBadgeHelper.setLevelImageByName(binding.ivLevelNow,bean.yesterdayGoddessLevel)

        functionAdapter = LevelFunctionAdapter(bean.functionInfos)
        binding.rvFunction.layoutManager = LinearLayoutManager(act)
        binding.rvFunction.adapter = functionAdapter
    }
}
