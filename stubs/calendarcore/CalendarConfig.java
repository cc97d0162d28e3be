// Stand-in for the sy007 calendar (com.sy007.calendar): the range and rules of a calendar view,
// under the package its callers import.
package calendarcore;

import com.sy007.calendar.ContinuityMode;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Set;

import calendarmodel.CalendarDay;

/** The calendar shows the months from minDate's to maxDate's; days outside them are out of range. */
public final class CalendarConfig {

    private final CalendarDay minDate;
    private final CalendarDay maxDate;
    private ContinuityMode continuity = ContinuityMode.DISCONTINUITIES;
    /** Days shown but not selectable. */
    public final Set<CalendarDay> disabledDays = new LinkedHashSet<>();

    public CalendarConfig(Calendar minDate, Calendar maxDate) {
        CalendarDay min = CalendarDay.from(minDate);
        CalendarDay max = CalendarDay.from(maxDate);
        if (min.compareTo(max) > 0) {
            throw new IllegalArgumentException("minDate is after maxDate");
        }
        this.minDate = min;
        this.maxDate = max;
    }

    public CalendarDay getMinDate() {
        return minDate;
    }

    public CalendarDay getMaxDate() {
        return maxDate;
    }

    public ContinuityMode getContinuity() {
        return continuity;
    }

    public void setContinuity(ContinuityMode continuity) {
        this.continuity = continuity;
    }

    public boolean isOutOfRange(CalendarDay day) {
        return day.compareTo(minDate) < 0 || day.compareTo(maxDate) > 0;
    }
}
