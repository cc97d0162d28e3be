/*
 * Holds one shared static ItemClickAdapter, built with argument 1 when the class is first
 * initialized.
 */
package app.event;

import app.callback.ItemClickAdapter;

public abstract class TrackerHolder {
    public static final ItemClickAdapter dispatcher = new ItemClickAdapter(1);
}
