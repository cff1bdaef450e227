/*
 * Lets the user pick a start date and an end date, then requests invite records for that range.
 * Each date row opens a TimePickerDialog tied to that row's TextView, and confirm reads both
 * TextViews and calls InviteViewModel.loadInviteRecord. On inviteRecordResult, code 0 closes this
 * dialog and the msg of every result is toasted.
 */
package com.torteren.secondmoveliveproject.dialog.invite

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.binding.TimeRangeDialogBinding
import app.matchui.DateUtils
import app.matchui.ToastUtils
import viewmodel.InviteViewModel
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.dialog.TimePickerDialog

class TimeRangeDialog(context: AppCompatActivity) {
    lateinit var activity: AppCompatActivity
    lateinit var binding: TimeRangeDialogBinding
    lateinit var dialog: Dialog
    lateinit var viewModel: InviteViewModel

    init {
        activity = context
        binding = TimeRangeDialogBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.createDialog(binding.root)

        // The observer is attached inside also, so the view model is assigned only once it is
        // already listening.
        viewModel = InviteViewModel().also {
            it.inviteRecordResult.observeForever(TimeRangeObserver<WrapperBean<Any>>{ res->
                if (res.code == 0) {
                    dialog.dismiss()
                }
                ToastUtils.showToast(res.msg)
            })
        }

        // listener
        binding.btnClose.setOnClickListener { onCloseClick(it) }
        binding.llStartTime.setOnClickListener { onStartTimeClick(it) }
        binding.llEndTime.setOnClickListener { onEndTimeClick(it) }
        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    /**
     * The start and end handlers are identical apart from the target TextView. Both seed the
     * picker with today's date parts.
     */
    private fun onStartTimeClick(view: View) {
        val date = DateUtils.getCurrentDate()
        val dateParts: List<Int> = DateUtils.parseDateParts(date)
        showTimePicker(dateParts, binding.tvStartTime)
    }
    private fun onEndTimeClick(view: View) {
        val date = DateUtils.getCurrentDate()
        val dateParts: List<Int> = DateUtils.parseDateParts(date)
        showTimePicker(dateParts, binding.tvEndTime)
    }

    /**
     * Expects dateParts to hold the year, month and day at indexes 0 to 2. The picker's start is
     * set to the current year, month and day, and TimeSelectListener is handed the TextView passed
     * in.
     */
    fun showTimePicker(dateParts:List<Int>, view: TextView){
        val builder = TimePickerDialog.TimePickerBuilder(activity)
        builder.setListener(view.let { TimeSelectListener(it) }).setSelectedYear(dateParts[0] - 1).setSelectedMonth(dateParts[1] - 1)
            .setSelectedDay(dateParts[2] - 1)
        builder.setStartYear(DateUtils.getCurrentYear())
        builder.setStartMonth(DateUtils.parseDateParts(DateUtils.getCurrentDate())[1])
        builder.setStartDay(DateUtils.parseDateParts(DateUtils.getCurrentDate())[2])

        builder.create().show()
    }

    private fun onConfirmClick(view: View) {
        // Both times must be non-blank after trimming, and the start is checked first, so an empty
        // start toasts and returns before the end is read. The texts then go to the view model
        // exactly as displayed.
        val startTime = binding.tvStartTime.text.toString().trim()
        if(startTime.isBlank()){
            ToastUtils.showToast("请选择开始时间")
            return
        }
        val endTime = binding.tvEndTime.text.toString().trim()
        if(endTime.isBlank()){
            ToastUtils.showToast("请选择结束时间")
            return
        }
        viewModel.loadInviteRecord(startTime, endTime)

    }
}
