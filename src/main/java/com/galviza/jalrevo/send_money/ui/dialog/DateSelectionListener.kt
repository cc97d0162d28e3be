package com.galviza.jalrevo.send_money.ui.dialog

import app.resources8.ViewIds
import calendarmodel.CalendarDay
import com.sy007.calendar.widget.CalendarView

/**
 * The tapped day becomes the dialog's selection; the calendar redraws so only that day shows
 * selected in every month.
 */
class DateSelectionListener(private val dialog: SingleDatePickerDialog) : SingleMonthViewSimple.OnSelectedListener {
    override fun onSelected(day: CalendarDay) {
        dialog.selectDate = day
        dialog.findViewById<CalendarView>(ViewIds.cv_schedule_date)?.refresh()
    }
}
