/*
 * Holds a single TimeCounterManager in a static field; it is created when the class is first
 * loaded and shared by every caller.
 */
package app.timing;

import com.jalrevo.lib.apm.launchcounter.TimeCounterManager;

public abstract class TimeCounterHolder {
    public static final TimeCounterManager timeCounter =
        new TimeCounterManager();
}
