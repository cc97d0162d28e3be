/*
 * Shared ARGB color ints, each parsed once from a hex string when the class is loaded. The
 * abstract class only holds static constants.
 */
package app.common.res;

import android.graphics.Color;

public abstract class ColorPalette {

    public static final int colorAccent    = Color.parseColor("#83cde6");
    /**
     * Color.parseColor reads eight hex digits as alpha followed by RGB, unlike the six-digit
     * entries.
     */
    public static final int colorSurface   = Color.parseColor("#f0cfcfcf");
    public static final int colorDisabled  = Color.parseColor("#b5b5b5");
    public static final int colorDivider   = Color.parseColor("#dddddd");

    public static final int colorTextSecondary = Color.parseColor("#666666");

}
