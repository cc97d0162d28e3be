// Stand-in for the sy007 calendar (com.sy007.calendar): a selected range of days, under the package
// its callers import.
package calendarmodel;

import java.io.Serializable;

/** first alone is a range being picked; first and last together a picked range. */
public final class CalendarSelection implements Serializable {

    private CalendarDay first;
    private CalendarDay last;

    public CalendarDay getFirst() {
        return first;
    }

    public void setFirst(CalendarDay first) {
        this.first = first;
    }

    public CalendarDay getLast() {
        return last;
    }

    public void setLast(CalendarDay last) {
        this.last = last;
    }
}
