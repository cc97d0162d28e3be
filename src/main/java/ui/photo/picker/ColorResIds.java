/*
 * Color resource ids for the photo picker, set when the class loads. Four are fixed literals and
 * p2p_theme_color is copied from the generated R class. The fields are not final.
 */
package ui.photo.picker;

import com.galviza.jalrevo.R;

public final class ColorResIds {
    public static int photograph_colorAccent;
    public static int photograph_colorBackground;
    public static int photograph_colorPrimary;
    public static int photograph_colorPrimaryDark;
    public static int p2p_theme_color;

    private ColorResIds() {
    }

    static {
        photograph_colorAccent = 2131100982;
        photograph_colorBackground = 2131100983;
        photograph_colorPrimary = 2131100984;
        photograph_colorPrimaryDark = 2131100985;
        p2p_theme_color = R.color.p2p_theme_color;
    }
}
