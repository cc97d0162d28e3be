/*
 * Shared colour constants, each parsed once into an ARGB int when the class initialises; the
 * abstract class only holds them.
 */
package app.ui.colors;

import android.graphics.Color;

public abstract class ColorPalette {
    public static final int dividerColor = Color.parseColor("#dddddd");
    public static final int accentColor = Color.parseColor("#83cde6");
    public static final int shadowColor = Color.parseColor("#f0cfcfcf");
    public static final int borderColor = Color.parseColor("#b5b5b5");
    public static final int textColor = Color.parseColor("#666666");
}
