/*
 * Gives color ids names through public static int fields, each set from an int literal, with no R
 * class read here. The fields are not final, so they are not compile-time constants: they cannot
 * be switch case labels, and any code may overwrite one for every later reader.
 */
package app.res.ids2;

public final class ColorResources {

    public static int cs_cl_borrow_all_top_text_color = 2131099755;

    public static int cs_cl_credit_limit_application_agreement_text_color = 2131099762;

    public static int cs_cl_high_quality_card_end = 2131099765;

    public static int cs_cl_high_quality_card_start = 2131099766;

    public static int cs_cl_high_quality_card_stroke = 2131099767;

    public static int cs_cl_high_quality_card_text = 2131099768;

    public static int cs_cl_high_quality_dialog_end = 2131099769;

    public static int cs_cl_high_quality_dialog_start = 2131099770;

    public static int cs_cl_high_quality_dialog_stroke = 2131099771;

    public static int cs_cl_high_quality_exclusive_badge_center = 2131099772;

    public static int cs_cl_high_quality_title_gold = 2131099773;

    public static int cs_main_color = 2131099842;

    public static int ppColorBackgroundLight = 2131100991;
    public static int ppColorDividerLine = 2131100996;
    public static int ppColorTextBase = 2131101016;
    public static int ppColorWarning = 2131101021;
    public static int qt_betting_auto_renew_gold = 2131101081;
    public static int text_color_black_immutable = 2131101116;

    /**
     * The class has no instances; only its static fields are used.
     */
    private ColorResources() {}
}
