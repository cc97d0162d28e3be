/*
 * Fixed integer color resource ids. They are literals, so they must match the resource table the
 * app is built with.
 */
package app.resource.ids;

public final class ColorRes2 {
    public static int half_transparent = 2131100028;

    public static int scan_line_1 = 2131101088;

    public static int scan_line_2 = 2131101089;

    public static int scan_line_3 = 2131101090;

    public static int theme_color = 2131101122;

    public static int transparent = 2131101125;

    public static int width = 2131101165;

    private ColorRes2() {
    }
}
