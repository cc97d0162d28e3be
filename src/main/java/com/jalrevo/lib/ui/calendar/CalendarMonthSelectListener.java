/*
 * Turns a month chosen in the year grid into a month page index and asks the VerticalCalendarView
 * to show that page.
 */
package com.jalrevo.lib.ui.calendar;

/**
 * listener of vertical calendar view
 */
public final class CalendarMonthSelectListener implements YearRecyclerView.OnMonthSelectedListener {
    public final VerticalCalendarView view;

    public CalendarMonthSelectListener(VerticalCalendarView view) {
        this.view = view;
    }

    @Override
    public void onMonthSelected(int year, int month) {
        CalendarSettings mCalendarBaseDelegate = view.delegate;
        // Counts months from the minimum year and month; minYear Y, minYearMonth 1, year Y+1,
        // month 3 gives 12 + 3 - 1 = 14.
        int position = (year - mCalendarBaseDelegate.minYear) * 12 + month - mCalendarBaseDelegate.minYearMonth;
        view.showMonth(position);
    }
}
