// Stand-in for the sy007 calendar (com.sy007.calendar): date helpers, under the package its callers
// import.
package calendarcore;

import java.text.SimpleDateFormat;
import java.util.Locale;

import calendarmodel.CalendarDay;

public final class CalendarUtils {

    /** The config of the calendar set up last; its disabled days answer isDisabled. */
    static CalendarConfig activeConfig;

    private CalendarUtils() {
    }

    public static String format(CalendarDay day, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(day.toCalendar().getTime());
    }

    public static boolean isToday(CalendarDay day) {
        return day.getYear() == day.getCurYear() && day.getMonth() == day.getCurMonth() && day.getDay() == day.getCurDay();
    }

    public static boolean isDisabled(CalendarDay day) {
        CalendarConfig config = activeConfig;
        return config != null && config.disabledDays.contains(day);
    }

    /** Called by the calendar view when it is set up with config. */
    public static void setActiveConfig(CalendarConfig config) {
        activeConfig = config;
    }
}
