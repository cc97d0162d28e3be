/*
 * Holds integer layout IDs as public static fields, read from other code as LayoutIds.name. Names
 * appear in sorted order and values rise strictly with them, from 2131558400 to 2131560360, so no
 * two names share a value.
 */
package app.resources3;

/**
 * None of the fields is final, so they are not compile-time constants. Java will not accept them
 * as switch case labels or annotation values, and each read fetches the field's current value
 * rather than one fixed when the caller was compiled.
 */
public final class LayoutIds {
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * Values are not contiguous across groups: abc_tooltip is 2131558427 and the next value is
     * 2131558581, so an ID cannot be found by counting entries from the first one.
     */
    public static int brvah_quick_view_load_more = 2131558581;
    public static int custom_dialog = 2131559246;
    public static int notification_action = 2131559907;
    public static int notification_action_tombstone = 2131559908;
    public static int notification_template_custom_big = 2131559909;
    public static int notification_template_icon_group = 2131559910;
    public static int notification_template_part_chronometer = 2131559911;
    public static int notification_template_part_time = 2131559912;
    public static int select_dialog_item_material = 2131560169;
    public static int select_dialog_multichoice_material = 2131560170;
    public static int select_dialog_singlechoice_material = 2131560171;
    public static int support_simple_spinner_dropdown_item = 2131560360;

    /**
     * Private and empty, so the class cannot be instantiated and serves only as a namespace for
     * its static fields.
     */
    private LayoutIds() {
    }
}
