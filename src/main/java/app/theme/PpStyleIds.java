/*
 * Holds one int id per named style or theme as static fields that other code reads by name, with
 * no logic of its own. The 33 values rise by one per field in name order, from 2132084203 to
 * 2132084235.
 */
package app.theme;

/**
 * Style resource ids.
 */
public final class PpStyleIds {
    /**
     * Private and empty, so the class is never instantiated and its fields are reached only
     * statically.
     */
    private PpStyleIds() {
    }

    /**
     * The fields are static but not final, so an assignment anywhere changes the value that every
     * later reader sees.
     */
    public static int ppAmountEditBigStyle = 2132084203;
    public static int ppAmountEditStyle = 2132084204;
    public static int ppBaseDialogTheme = 2132084205;
    public static int ppButtonNegativeStyle = 2132084206;
    public static int ppButtonPositiveStyle = 2132084207;
    public static int ppButtonStyle = 2132084208;
    public static int ppDefaultDialogTheme = 2132084209;
    public static int ppDialogBottomInOutTheme = 2132084210;
    public static int ppFlexiCashDialogTheme = 2132084211;
    public static int ppFlexiDialogTheme = 2132084212;
    public static int ppRoundButtonStyle = 2132084213;
    public static int ppRoundFlexiCashButtonStyle = 2132084214;
    public static int ppRoundSecondaryButtonStyle = 2132084215;
    public static int ppRoundStrokeButtonStyle = 2132084216;
    public static int ppSecondaryButtonStyle = 2132084217;
    public static int ppSecondarySmallButtonNoPaddingStyle = 2132084218;
    public static int ppSecondarySmallButtonStyle = 2132084219;
    public static int ppSmallButtonNoPaddingStyle = 2132084220;
    public static int ppSmallButtonStyle = 2132084221;
    public static int ppSmallStrokeButtonNoPaddingStyle = 2132084222;
    public static int ppStrokeButtonNoPaddingStyle = 2132084223;
    public static int ppStrokeButtonStyle = 2132084224;
    public static int ppTextButtonDialogTheme = 2132084225;
    public static int ppTextStyleT1 = 2132084226;
    public static int ppTextStyleT2 = 2132084227;
    public static int ppTextStyleT3 = 2132084228;
    public static int ppTextStyleT4 = 2132084229;
    public static int ppTextStyleT5 = 2132084230;
    public static int ppTextStyleT6 = 2132084231;
    public static int ppTextStyleT7 = 2132084232;
    public static int ppTextStyleT8 = 2132084233;
    /**
     * The two snake_case names come last and take the final two ids, 2132084234 and 2132084235,
     * keeping the step of one.
     */
    public static int pp_date_picker_style = 2132084234;
    public static int pp_dialog_bottom_in_out = 2132084235;
}
