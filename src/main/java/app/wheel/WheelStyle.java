package app.wheel;

/**
 * Three named wheel styles: Common, Holo and None.
 */
public enum WheelStyle {
    Common,
    Holo,
    None
}
