/*
 * Holds the single static ViewTreeMonitor, and creating it registers that monitor for activity
 * lifecycle callbacks.
 */
package app.event;

public abstract class ViewEventHub {

    public static final ViewTreeMonitor monitor = new ViewTreeMonitor();
}
