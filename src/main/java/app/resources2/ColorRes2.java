/*
 * Groups five named integer constants in a class that cannot be instantiated. Their values rise by
 * one in declaration order.
 */
package app.resources2;

public final class ColorRes2 {

    private ColorRes2(){}

    public static int qt_betting_auto_renew_gold = 2131101081;
    public static int qt_bundle_data_type_color = 2131101082;
    public static int qt_databundle_auto_renew_gold = 2131101083;
    public static int qt_tab_text_color_2 = 2131101084;
    public static int qt_tab_text_color_purple_black = 2131101085;

}
