package app.wheel;

/**
 * A wheel's colours and text sizes; colours are argb ints and -1 (or a negative size) means unset.
 */
public final class ColorSpec {
    /** The wheel's background colour. */
    public int backgroundColor = -1;
    /** The rows' text colour. */
    public int textColor = -1;
    /** The selected (centre) row's text colour. */
    public int selectedTextColor = -1;
    /** The rows' text size in sp. */
    public int textSize = -1;
    /** How much larger the selected row's text is drawn. */
    public float selectedTextScale = -1f;
}
