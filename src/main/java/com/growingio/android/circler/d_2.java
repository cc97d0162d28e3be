/*
 * Holds string resource ids, one public static int per named string. The fields are not final, so
 * their values can be replaced at run time. The private constructor keeps the class from being
 * instantiated.
 */
package com.growingio.android.circler;

public final class d_2 {
    /**
     * The abc_ ids are consecutive in name order, from 2132017156 through 2132017182.
     */
    public static int abc_action_bar_home_description = 2132017156;
    public static int abc_action_bar_up_description = 2132017157;
    public static int abc_action_menu_overflow_description = 2132017158;
    public static int abc_action_mode_done = 2132017159;
    public static int abc_activity_chooser_view_see_all = 2132017160;
    public static int abc_activitychooserview_choose_application = 2132017161;
    public static int abc_capital_off = 2132017162;
    public static int abc_capital_on = 2132017163;
    public static int abc_menu_alt_shortcut_label = 2132017164;
    public static int abc_menu_ctrl_shortcut_label = 2132017165;
    public static int abc_menu_delete_shortcut_label = 2132017166;
    public static int abc_menu_enter_shortcut_label = 2132017167;
    public static int abc_menu_function_shortcut_label = 2132017168;
    public static int abc_menu_meta_shortcut_label = 2132017169;
    public static int abc_menu_shift_shortcut_label = 2132017170;
    public static int abc_menu_space_shortcut_label = 2132017171;
    public static int abc_menu_sym_shortcut_label = 2132017172;
    public static int abc_prepend_shortcut_label = 2132017173;
    public static int abc_search_hint = 2132017174;
    public static int abc_searchview_description_clear = 2132017175;
    public static int abc_searchview_description_query = 2132017176;
    public static int abc_searchview_description_search = 2132017177;
    public static int abc_searchview_description_submit = 2132017178;
    public static int abc_searchview_description_voice = 2132017179;
    public static int abc_shareactionprovider_share_with = 2132017180;
    public static int abc_shareactionprovider_share_with_application = 2132017181;
    public static int abc_toolbar_collapse_description = 2132017182;
    /**
     * The growing_circler ids form a second consecutive run, from 2132020341 through 2132020349,
     * one apart in name order.
     */
    public static int growing_circler_app_version = 2132020341;
    public static int growing_circler_connected_to_web_failed = 2132020342;
    public static int growing_circler_connecting_to_web = 2132020343;
    public static int growing_circler_continue = 2132020344;
    public static int growing_circler_device_unconnected = 2132020345;
    public static int growing_circler_exit = 2132020346;
    public static int growing_circler_progress = 2132020347;
    public static int growing_circler_sdk_version = 2132020348;
    public static int growing_circler_unconnected = 2132020349;
    /**
     * These last two ids sit apart from both runs and from each other.
     */
    public static int search_menu_title = 2132021909;
    public static int status_bar_notification_info_overflow = 2132022327;

    private d_2() {
    }
}
