/*
 * Holds one int id per string as static fields read by name, with no logic. The values rise in the
 * same order as the names but, unlike the layout ids, are not consecutive overall.
 */
package app.theme;

/**
 * String resource ids.
 */
public final class UiStringIds {
    /**
     * Private so that no instance is made; every member is static.
     */
    private UiStringIds() {
    }

    public static int fri = 2132020327;
    /**
     * The 17 lib_ui_ ids form one unbroken run, 2132020447 to 2132020463, which lies between the
     * much more widely spaced values of fri and mon.
     */
    public static int lib_ui_amount = 2132020447;
    public static int lib_ui_currency_char_ng = 2132020448;
    public static int lib_ui_pay = 2132020449;
    public static int lib_ui_picker_date_dialog_title = 2132020450;
    public static int lib_ui_picker_range_dialog_title = 2132020451;
    public static int lib_ui_picker_range_negative_btn_text = 2132020452;
    public static int lib_ui_picker_range_positive_btn_text = 2132020453;
    public static int lib_ui_str_billions = 2132020454;
    public static int lib_ui_str_h_millions = 2132020455;
    public static int lib_ui_str_h_thousands = 2132020456;
    public static int lib_ui_str_hundreds = 2132020457;
    public static int lib_ui_str_label = 2132020458;
    public static int lib_ui_str_millions = 2132020459;
    public static int lib_ui_str_name = 2132020460;
    public static int lib_ui_str_t_millions = 2132020461;
    public static int lib_ui_str_t_thousands = 2132020462;
    public static int lib_ui_str_thousands = 2132020463;
    public static int mon = 2132021173;
    public static int pp_cv_app_name = 2132021526;
    public static int sat = 2132021891;
    public static int sun = 2132022330;
    public static int thu = 2132022334;
    public static int tue = 2132022340;
    public static int wed = 2132022379;
}
