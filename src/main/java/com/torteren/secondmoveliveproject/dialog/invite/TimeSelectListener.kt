package com.torteren.secondmoveliveproject.dialog.invite

import android.widget.TextView
import com.torteren.secondmoveliveproject.dialog.TimePickerDialog

/**
 * Writes the picked date into the given field as "yyyy-MM-dd" (month and day padded to two
 * digits); TimeRangeDialog submits that text as the range bound. Cancel leaves the field as it is.
 */
class TimeSelectListener(private val view: TextView) : TimePickerDialog.DateSelectListener {
    override fun onDatesSelected(dates: IntArray) {
        view.text = String.format("%d-%02d-%02d", dates[0], dates[1], dates[2])
    }

    override fun onCancel() {
    }
}
