/*
 * Keeps the shared CalendarSettings delegate in step with date picks from the week and month views
 * of a VerticalCalendarView. Each callback first records the picked date as the current one and
 * decides whether it also becomes the selected date. It then passes the change on to the week
 * pager and the month list.
 */
package com.jalrevo.lib.ui.calendar;

/**
 * listener of vertical calendar view
 */
public final class CalendarDateSelectListener implements CalendarView.OnInnerDateSelectedListener {
    public final VerticalCalendarView view;

    public CalendarDateSelectListener(VerticalCalendarView view) {
        this.view = view;
    }

    @Override
    public void onWeekDateSelected(CalendarDate calendar, boolean isClick) {
        CalendarSettings s = view.delegate;
        s.currentCalendar = calendar;
        // The date becomes selected when selectMode is 0, when the user clicked, or when it
        // already equals the selected date; otherwise only currentCalendar moves.
        if (s.selectMode == 0 || isClick || calendar.equals(s.selectedCalendar)) {
            view.delegate.selectedCalendar = calendar;
        }
        int week = calendar.week;
        CalendarSettings mDelegate = view.delegate;
        final int y = mDelegate.minYear;
        final int m = mDelegate.currentCalendar.month;
        final int d = mDelegate.minYearMonth;
        // Both refreshes come after the delegate fields above are written.
        view.weekPager.updateSelected();
        view.monthList.refreshSelected();

        if (view.weekBar != null) {
            if (view.delegate.selectMode == 0 || isClick || view.delegate.currentCalendar.equals(view.delegate.selectedCalendar)) {
                int weekStart = view.delegate.weekStart;
            }
        }
    }

    @Override
    public void onMonthDateSelected(CalendarDate calendar, boolean isClick) {
        CalendarSettings s = view.delegate;
        s.currentCalendar = calendar;
        // Unlike the week path, a month pick becomes selected only when selectMode is 0 or the
        // user clicked; being equal to the old selection is not enough.
        if (s.selectMode == 0 || isClick) {
            s.selectedCalendar = calendar;
        }
        // The week pager is handed the picked date before the month list refreshes.
        view.weekPager.selectDate(calendar);
        view.monthList.refreshSelected();
        if (view.weekBar != null) {
            int selectMode = view.delegate.selectMode;
        }
    }
}
