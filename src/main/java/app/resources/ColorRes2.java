/*
 * Holds named integer color resource ids as static fields, read directly as ColorRes2.name with no
 * object or setup.
 */
package app.resources;

public final class ColorRes2 {
    /**
     * Private and empty, so code outside the class cannot create an instance and it acts only as a
     * namespace for the ids.
     */
    private ColorRes2(){}

    /**
     * The 32 mm_ ids run from 0x7f0604d1 to 0x7f0604f0 in the same alphabetical order as their
     * names, each one higher than the last, for example mm_bg_btn 0x7f0604d1 then
     * mm_bg_confirm_btn 0x7f0604d2.
     */
    public static int mm_bg_btn =  0x7f0604d1;

    public static int mm_bg_confirm_btn =  0x7f0604d2;

    public static int mm_bg_invest_btn =  0x7f0604d3;

    public static int mm_color_000000_10 =  0x7f0604d4;

    public static int mm_color_1e1e1e_4 =  0x7f0604d5;

    public static int mm_color_202046 =  0x7f0604d6;

    public static int mm_color_263138 =  0x7f0604d7;

    public static int mm_color_38d79f =  0x7f0604d8;

    public static int mm_color_6306b2 =  0x7f0604d9;

    public static int mm_color_858a8f =  0x7f0604da;

    public static int mm_color_95a1ab =  0x7f0604db;

    public static int mm_color_9ca2aa =  0x7f0604dc;

    public static int mm_color_auto_cash =  0x7f0604dd;

    public static int mm_color_balance_eye =  0x7f0604de;

    public static int mm_color_bbbbbb =  0x7f0604df;

    public static int mm_color_c0c3c8 =  0x7f0604e0;

    public static int mm_color_c1ccd5 =  0x7f0604e1;

    public static int mm_color_caaee4 =  0x7f0604e2;

    public static int mm_color_deposit_frame =  0x7f0604e3;

    public static int mm_color_e2e8eb =  0x7f0604e4;

    public static int mm_color_f0ecfc =  0x7f0604e5;

    public static int mm_color_f3f3f3 =  0x7f0604e6;

    public static int mm_color_f6f6fa =  0x7f0604e7;

    public static int mm_color_fe5455 =  0x7f0604e8;

    public static int mm_color_ff575c =  0x7f0604e9;

    public static int mm_color_ffaa0c =  0x7f0604ea;

    public static int mm_color_intro_start =  0x7f0604eb;

    public static int mm_color_saving_center =  0x7f0604ec;

    public static int mm_color_saving_start =  0x7f0604ed;

    public static int mm_other_line =  0x7f0604ee;

    public static int mm_saving_tab_bg =  0x7f0604ef;

    public static int mm_saving_tab_text_selector =  0x7f0604f0;

    /**
     * purple_200 to purple_700 hold 0x7f060596 to 0x7f060598, and teal_200 and teal_700 hold
     * 0x7f0605ba and 0x7f0605bb, apart from the mm_ run.
     */
    public static int purple_200 =  0x7f060596;

    public static int purple_500 =  0x7f060597;

    public static int purple_700 =  0x7f060598;

    public static int teal_200 =  0x7f0605ba;

    public static int teal_700 =  0x7f0605bb;

    public static int white =  0x7f0605ec;

    /**
     * black is listed last yet holds the lowest id here, 0x7f060035, so field order does not
     * follow id order.
     */
    public static int black =  0x7f060035;
}
