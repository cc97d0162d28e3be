/*
 * Gathers color resource ids as static int fields. Most are set from literal numbers, and five are
 * copied from the R.color class of the app package. Callers read them by name, and the class has
 * no members beyond these fields and a private constructor that blocks instances. The fields are
 * not final, so they are not compile-time constants: each read happens at run time against the
 * current value. Any code may overwrite a field, and that change then reaches every later reader.
 */
package com.galviza.jalrevo.custom_view;

import com.galviza.jalrevo.R;

/** Color resource ids. */
public final class ColorIds {
    /**
     * Literal ids stay exactly as written here whatever R.color holds; only the five
     * R.color-backed fields take their value from R, at class initialization.
     */
    public static int app_color_deep_green = 2131099690;
    public static int app_color_green = 2131099691;
    public static int app_color_green_23D184 = 2131099692;
    public static int base_yellow_color4 = 2131099699;
    public static int black = 2131099701;
    public static int color_FFF7E8 = 2131099721;
    public static int color_foecfc = 2131099722;
    public static int cv_button_text_selector = 2131099908;
    public static int cv_button_white_text_selector = 2131099909;
    public static int cv_color_000000 = 2131099910;
    public static int cv_color_009188 = 2131099911;
    public static int cv_color_086306b2 = 2131099912;
    public static int cv_color_121212 = 2131099913;
    public static int cv_color_1e1e1e = 2131099914;
    public static int cv_color_1e1e1e_4 = 2131099915;
    public static int cv_color_232e2d = 2131099916;
    public static int cv_color_242424 = 2131099917;
    public static int cv_color_252b37 = 2131099918;
    public static int cv_color_26158e = 2131099919;
    public static int cv_color_263138 = 2131099920;
    public static int cv_color_292929 = 2131099921;
    public static int cv_color_323d3c = 2131099922;
    public static int cv_color_332de8dc = 2131099923;
    public static int cv_color_383531 = 2131099924;
    public static int cv_color_38d79f_8 = 2131099925;
    public static int cv_color_402fb3 = 2131099926;
    public static int cv_color_472eee = 2131099927;
    public static int cv_color_4b3100 = 2131099928;
    public static int cv_color_504e56 = 2131099929;
    public static int cv_color_6153e1 = 2131099930;
    public static int cv_color_6658ff = 2131099931;
    public static int cv_color_7667ff = 2131099932;
    public static int cv_color_7a512d = 2131099933;
    public static int cv_color_858a8f = 2131099934;
    public static int cv_color_906948 = 2131099935;
    public static int cv_color_b2202046 = 2131099938;
    public static int cv_color_b87900 = 2131099939;
    public static int cv_color_cff3f4 = 2131099940;
    public static int cv_color_d73838_8 = 2131099941;
    public static int cv_color_d7a700 = 2131099942;
    public static int cv_color_dcdde0 = 2131099943;
    public static int cv_color_e1d7ff = 2131099944;
    public static int cv_color_e2fffd = 2131099945;
    public static int cv_color_e7deff = 2131099946;
    public static int cv_color_f2c5a0 = 2131099947;
    public static int cv_color_f4f9fe = 2131099948;
    public static int cv_color_f9ead5 = 2131099949;
    public static int cv_color_fbb700 = 2131099950;
    public static int cv_color_ffaa0c = 2131099951;
    public static int cv_color_ffb800 = 2131099952;
    public static int cv_color_ffbf13 = 2131099953;
    public static int cv_color_ffd18c = 2131099954;
    public static int cv_color_ffefd9 = 2131099955;
    public static int cv_color_ffffff = 2131099956;
    public static int cv_edit_underline_color = 2131099957;
    public static int cv_flexi_cash_base_color = 2131099958;
    public static int cv_hint_color = 2131099959;
    public static int cv_pin_text_color = 2131099960;
    public static int cv_preview_window_bg = 2131099961;
    public static int cv_saving_premium_bg_end = 2131099962;
    public static int cv_saving_premium_bg_start = 2131099963;
    public static int cv_shadow = 2131099964;
    public static int cv_splash_color_1 = 2131099965;
    public static int cv_splash_color_2 = 2131099966;
    public static int cv_text_color_white = 2131099967;
    /**
     * The md_ fields share one flat namespace with the rest; the name alone does not show whether
     * an id is literal-backed or copied from R.
     */
    public static int md_black_1000 = 2131100876;
    public static int md_white_1000 = 2131100877;
    public static int md_white_20 = 2131100878;
    public static int md_white_60 = 2131100879;
    public static int md_white_75 = 2131100880;
    public static int text_color_gray11_8c8a9a = 2131101117;
    public static int text_color_gray12_787885 = 2131101118;
    public static int text_color_gray14_646970 = 2131101119;
    public static int text_color_gray16_5E5E5E = 2131101120;
    /**
     * Unlike its neighbors, this id is copied from R.color when ColorIds is initialized, so it
     * matches the generated resource class at that moment unless some code later reassigns it.
     */
    public static int text_color_gray3 = R.color.text_color_gray3;
    public static int text_color_gray4 = 2131101121;
    /**
     * Also copied from R.color at class initialization rather than written as a literal.
     */
    public static int text_color_purple = R.color.text_color_purple;
    /**
     * The fields from here to white continue the literal block; their order has no effect, since
     * each one is read by name.
     */
    public static int transparent = 2131101125;
    public static int transparent_30 = 2131101126;
    public static int transparent_38 = 2131101127;
    public static int transparent_46 = 2131101128;
    public static int transparent_54 = 2131101129;
    public static int transparent_60 = 2131101130;
    public static int transparent_70 = 2131101131;
    public static int transparent_80 = 2131101132;
    public static int transparent_white_20 = 2131101133;
    public static int transparent_white_30 = 2131101134;
    public static int transparent_white_70 = 2131101135;
    public static int white = 2131101164;

    /**
     * Private and empty, so ColorIds serves only as a holder of static fields and carries no
     * instance state.
     */
    private ColorIds() {
    }
    /**
     * These three trailing fields, like text_color_gray3 and text_color_purple, take their values
     * from R.color. Static initializers run in textual order, so they are set after every field
     * above, though none of them depends on another.
     */
    public static int base_colorBackgroundDark = R.color.base_colorBackgroundDark;
    public static int base_colorPrimary = R.color.base_colorPrimary;
    public static int color82BF95 = R.color.color82BF95;
}
