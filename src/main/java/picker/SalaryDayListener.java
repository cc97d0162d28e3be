/*
 * Calendar listener that turns a selected day into the salary-day sentence on the month-day picker
 * layout. Each selection replaces the text of tvSalaryDay with a fixed prefix followed by
 * DrawableUtils.formatDay of the chosen day. Out-of-range picks are ignored.
 */
package picker;

import com.jalrevo.lib.ui.calendar.CalendarDate;
import com.jalrevo.lib.ui.calendar.CalendarView;
import com.jalrevo.lib.ui.databinding.LibUiLayoutSelectDateMonthBinding;

import timeutils.DrawableUtils;

public final class SalaryDayListener implements CalendarView.OnCalendarSelectListener {
    public final LibUiLayoutSelectDateMonthBinding binding;

    public SalaryDayListener(LibUiLayoutSelectDateMonthBinding libUiLayoutSelectDateMonthBinding) {
        this.binding = libUiLayoutSelectDateMonthBinding;
    }

    @Override
    public final void onCalendarOutOfRange(CalendarDate calendarDate) {
    }

    @Override
    public final void onCalendarSelect(CalendarDate calendarDate, boolean isClick) {
        LibUiLayoutSelectDateMonthBinding libUiLayoutSelectDateMonthBinding = binding;
        // A null date falls back to day 1, so the text is still set.
        libUiLayoutSelectDateMonthBinding.tvSalaryDay.setText("You receive your salary on every " + DrawableUtils.formatDay(calendarDate != null ? calendarDate.day : 1));
    }
}
