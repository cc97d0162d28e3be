// Stand-in for the sy007 calendar (com.sy007.calendar): makes and fills a view for a month, under
// the package its callers import.
package calendarcore;

import android.view.View;
import android.view.ViewGroup;

import calendarmodel.CalendarDay;

public abstract class ViewBinder<V extends View> {

    public abstract V create(ViewGroup parent);

    /** firstDay is the first day of the month the view shows. */
    public abstract void onBind(V view, CalendarDay firstDay);
}
