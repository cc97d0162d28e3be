/*
 * Plain mutable holder of an enabled flag and two integers, with no logic.
 */
package app.clicks;

public final class PickerState {
    public boolean enabled;
    public int first;
    public int second;
}
