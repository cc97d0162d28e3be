package picker;

import com.jalrevo.lib.ui.calendar.CalendarDate;
import com.jalrevo.lib.ui.calendar.CalendarView;
import com.jalrevo.lib.ui.databinding.LibUiLayoutSelectDateMonthBinding;

/**
 * Shows the chosen day of the month as the salary day.
 */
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
        // A null date falls back to day 1. For example, day 15 gives "You receive your salary on
        // every 15th".
        int day = calendarDate != null ? calendarDate.day : 1;
        libUiLayoutSelectDateMonthBinding.tvSalaryDay.setText("You receive your salary on every " + day + ordinalSuffix(day));
    }

    private static String ordinalSuffix(int day) {
        if (day % 100 >= 11 && day % 100 <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1: return "st";
            case 2: return "nd";
            case 3: return "rd";
            default: return "th";
        }
    }
}
