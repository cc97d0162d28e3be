/*
 * Names the wheel's skin as Common, Holo or None.
 */
package wheelview.state;

public enum WheelTheme {
    Common,
    Holo,
    None;

    WheelTheme() { }
}
