package app.wheel;

/**
 * Colours and text sizes of a wheel's rows. Colours are argb ints and sizes are in sp; -1 leaves a
 * value unset. selectedTextScale scales the centred row's text.
 */
public final class ColorSpec {
    public int backgroundColor = -1;
    public int textColor = -1;
    public int selectedTextColor = -1;
    public int textSize = -1;
    public float selectedTextScale = -1f;
}
