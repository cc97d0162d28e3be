/*
 * Holds one int id per layout as static fields for other code to read by name, with no logic. The
 * 41 values rise by one per field in name order, from 2131559402 to 2131559442.
 */
package app.theme;

/**
 * Layout resource ids.
 */
public final class UiLayoutIds {
    /**
     * Private and empty so that no instance is ever created; every field is static.
     */
    private UiLayoutIds() {
    }

    /**
     * Each id is one more than the field above. An id can be checked by counting from this one:
     * lib_ui_layout_button, the twelfth field, is 2131559413.
     */
    public static int lib_ui_dialog_date_picker = 2131559402;
    public static int lib_ui_dialog_dynamic_contents = 2131559403;
    public static int lib_ui_dialog_picker_button = 2131559404;
    public static int lib_ui_dialog_picker_button_solid = 2131559405;
    public static int lib_ui_dialog_picker_container = 2131559406;
    public static int lib_ui_dialog_top_header_bg = 2131559407;
    public static int lib_ui_dialog_top_header_icon = 2131559408;
    public static int lib_ui_dialog_week_day = 2131559409;
    public static int lib_ui_item_dialog_kv_row = 2131559410;
    public static int lib_ui_item_pick_time = 2131559411;
    public static int lib_ui_layout_amount_edit_text = 2131559412;
    public static int lib_ui_layout_button = 2131559413;
    public static int lib_ui_layout_button_loading = 2131559414;
    public static int lib_ui_layout_calendar_vertical_month_view = 2131559415;
    public static int lib_ui_layout_calendar_vertical_view = 2131559416;
    public static int lib_ui_layout_calendar_view = 2131559417;
    public static int lib_ui_layout_calendar_week_bar = 2131559418;
    public static int lib_ui_layout_date_picker = 2131559419;
    public static int lib_ui_layout_date_picker_range = 2131559420;
    public static int lib_ui_layout_dialog_big_icon = 2131559421;
    public static int lib_ui_layout_dialog_horizontal_buttons = 2131559422;
    public static int lib_ui_layout_dialog_second_header = 2131559423;
    public static int lib_ui_layout_dialog_type_at_bottom = 2131559424;
    public static int lib_ui_layout_dialog_type_at_center = 2131559425;
    public static int lib_ui_layout_dialog_vertical_buttons = 2131559426;
    public static int lib_ui_layout_form_horizontal = 2131559427;
    public static int lib_ui_layout_form_phone_edit = 2131559428;
    public static int lib_ui_layout_form_vertical = 2131559429;
    public static int lib_ui_layout_picker = 2131559430;
    public static int lib_ui_layout_picker_cascade = 2131559431;
    public static int lib_ui_layout_picker_date = 2131559432;
    public static int lib_ui_layout_picker_options = 2131559433;
    public static int lib_ui_layout_picker_time = 2131559434;
    public static int lib_ui_layout_select_date_month = 2131559435;
    public static int lib_ui_layout_select_date_weekdays = 2131559436;
    public static int lib_ui_layout_title = 2131559437;
    public static int lib_ui_layout_title_bar = 2131559438;
    public static int lib_ui_lottie_loading = 2131559439;
    /**
     * The three toast ids, 2131559440 to 2131559442, take the highest values and close the run.
     */
    public static int lib_ui_toast_fail = 2131559440;
    public static int lib_ui_toast_loading = 2131559441;
    public static int lib_ui_toast_success = 2131559442;
}
