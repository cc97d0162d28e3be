// Stand-in for the sy007 calendar (com.sy007.calendar): the first shown month changed.
package com.sy007.calendar;

import calendarmodel.CalendarDay;

public interface OnMonthScrollListener {

    /** firstDay is the first day of the month now at the top. */
    void onScroll(CalendarDay firstDay);
}
