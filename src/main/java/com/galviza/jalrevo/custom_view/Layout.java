package com.galviza.jalrevo.custom_view;

/**
 * Layout ids; each field keeps the number that {@link Layout2} gives the same name.
 */
public final class Layout {
    public static int cv_dialog_fragment_common_tips = 2131559248;
    public static int cv_empty_list_view = 2131559249;
    public static int cv_layout_countdown = 2131559253;
    public static int cv_layout_payment_flexi_layout = 2131559281;
    public static int cv_layout_payment_flexi_tag = 2131559282;
    public static int cv_layout_payment_info_item = 2131559283;
    public static int cv_layout_payment_promotion_item = 2131559284;
}
