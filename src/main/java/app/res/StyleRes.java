/*
 * Holds named int values as public static, non-final fields, in a class that cannot be
 * instantiated.
 */
package app.res;

public final class StyleRes {
    private StyleRes() {
    }

    public static int AVLoadingIndicatorView = 2132082688;

    public static int AVLoadingIndicatorView_Large = 2132082689;

    public static int AVLoadingIndicatorView_Small = 2132082690;

    /**
     * The values are ascending but not consecutive; this one jumps from 2132082690 to 2132083012.
     */
    public static int BaseDialogTheme = 2132083012;

    public static int BaseTheme_NoActionBar = 2132083018;

    public static int DialogActivityTheme = 2132083041;

    public static int dialog_bottom_in_out = 2132084198;
}
