/*
 * Builds the weekday names and two parallel tables of time labels and hours once, when the class
 * is first used.
 */
package share;

import android.content.Context;

import app.resources9.ResourceIds;

import com.galviza.jalrevo.core.base.BaseApplication;

public abstract class ReminderConstants {

    public static final String[] WEEK_DAYS;

    public static final String[] TIME_LABELS;

    public static final Integer[] REMIND_HOURS;

    static {
        // The weekday strings come from the application context, so the class must not be touched
        // before BaseApplication.get() can return it.
        Context context = BaseApplication.get();
        WEEK_DAYS = new String[]{context.getString(ResourceIds.core_monday), context.getString(ResourceIds.core_tuesday), context.getString(ResourceIds.core_wednesday), context.getString(ResourceIds.core_thursday), context.getString(ResourceIds.core_friday), context.getString(ResourceIds.core_saturday), context.getString(ResourceIds.core_sunday)};
        // Each label matches the hour at the same index, for example "2:00pm" and 14, so the two
        // arrays must keep the same length and order.
        TIME_LABELS = new String[]{"6:00am", "10:00am", "2:00pm", "6:00pm", "10:00pm"};
        REMIND_HOURS = new Integer[]{6, 10, 14, 18, 22};
    }
}
