// Stand-in for the sy007 calendar (com.sy007.calendar): one day of the calendar, under the package
// its callers import.
package calendarmodel;

import java.io.Serializable;
import java.util.Calendar;

/**
 * month is zero-based as in java.util.Calendar. The cur* fields are today's date when the day was
 * made. Equality and order use year, month and day only.
 */
public final class CalendarDay implements Serializable, Comparable<CalendarDay> {

    private final int year;
    private final int month;
    private final int day;
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private transient Calendar tempCalendar;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        Calendar today = Calendar.getInstance();
        curYear = today.get(Calendar.YEAR);
        curMonth = today.get(Calendar.MONTH);
        curDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public static CalendarDay from(Calendar calendar) {
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** A scratch Calendar for date arithmetic on this day; its fields are the caller's to set. */
    public Calendar getTempCalendar() {
        if (tempCalendar == null) {
            tempCalendar = Calendar.getInstance();
        }
        return tempCalendar;
    }

    /** A new Calendar at the start of this day. */
    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    @Override
    public int compareTo(CalendarDay other) {
        if (year != other.year) {
            return Integer.compare(year, other.year);
        }
        if (month != other.month) {
            return Integer.compare(month, other.month);
        }
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 31 + month) * 31 + day;
    }

    @Override
    public String toString() {
        return "CalendarDay{year=" + year + ", month=" + month + ", day=" + day + '}';
    }
}
