/*
 * Maps view identifiers by name to int values in one flat table of static fields, with no methods
 * or logic. Values appear in three forms: hexadecimal literals, decimal literals, and references
 * to the app's generated R.id class. All are plain ints, and the two literal forms differ only in
 * how they are written. Every field is public, static and non-final, so each is assigned at class
 * initialization and can be reassigned by any code, and none can be a switch case label. Fields
 * are sorted by name by character code, so uppercase letters and digits sort ahead of an
 * underscore.
 */
package resources;

import com.galviza.jalrevo.R;

public final class IdRes {
    /**
     * The constructor is private so the table is never instantiated; all access goes through the
     * static fields.
     */
    private IdRes() {}

    /**
     * This value is written in decimal, as are several later fields such as airtime_provider_logo,
     * availCoupons and text1. A decimal literal is an int like any hexadecimal one, but it cannot
     * be placed among its hexadecimal neighbours at a glance.
     */
    public static int abl_month_tv = 2131361848;
    /**
     * The hexadecimal literals ascend along the sorted names, from 0x7f0a0055 here to 0x7f0a1d00
     * at wrap_content, with gaps between many neighbours.
     */
    public static int accessibility_action_clickable_span = 0x7f0a0055;
    /**
     * The 32 numbered actions, 0 through 31, occupy the consecutive values 0x7f0a0059 to
     * 0x7f0a0078, assigned in text order of their names.
     */
    public static int accessibility_custom_action_0 = 0x7f0a0059;
    public static int accessibility_custom_action_1 = 0x7f0a005a;
    /**
     * Because names sort as text, the numbered actions are not in numeric order. For example,
     * accessibility_custom_action_1 is 0x7f0a005a, _10 is 0x7f0a005b and _2 is 0x7f0a0065.
     * Deriving action n by adding n to action 0 would land on the wrong field, so each one has to
     * be read by its name.
     */
    public static int accessibility_custom_action_10 = 0x7f0a005b;
    public static int accessibility_custom_action_11 = 0x7f0a005c;
    public static int accessibility_custom_action_12 = 0x7f0a005d;
    public static int accessibility_custom_action_13 = 0x7f0a005e;
    public static int accessibility_custom_action_14 = 0x7f0a005f;
    public static int accessibility_custom_action_15 = 0x7f0a0060;
    public static int accessibility_custom_action_16 = 0x7f0a0061;
    public static int accessibility_custom_action_17 = 0x7f0a0062;
    public static int accessibility_custom_action_18 = 0x7f0a0063;
    public static int accessibility_custom_action_19 = 0x7f0a0064;
    public static int accessibility_custom_action_2 = 0x7f0a0065;
    public static int accessibility_custom_action_20 = 0x7f0a0066;
    public static int accessibility_custom_action_21 = 0x7f0a0067;
    public static int accessibility_custom_action_22 = 0x7f0a0068;
    public static int accessibility_custom_action_23 = 0x7f0a0069;
    public static int accessibility_custom_action_24 = 0x7f0a006a;
    public static int accessibility_custom_action_25 = 0x7f0a006b;
    public static int accessibility_custom_action_26 = 0x7f0a006c;
    public static int accessibility_custom_action_27 = 0x7f0a006d;
    public static int accessibility_custom_action_28 = 0x7f0a006e;
    public static int accessibility_custom_action_29 = 0x7f0a006f;
    public static int accessibility_custom_action_3 = 0x7f0a0070;
    public static int accessibility_custom_action_30 = 0x7f0a0071;
    public static int accessibility_custom_action_31 = 0x7f0a0072;
    public static int accessibility_custom_action_4 = 0x7f0a0073;
    public static int accessibility_custom_action_5 = 0x7f0a0074;
    public static int accessibility_custom_action_6 = 0x7f0a0075;
    public static int accessibility_custom_action_7 = 0x7f0a0076;
    public static int accessibility_custom_action_8 = 0x7f0a0077;
    public static int accessibility_custom_action_9 = 0x7f0a0078;
    /**
     * action_bar through action_text run without gaps from 0x7f0a0095 to 0x7f0a00a5. actions
     * follows at 0x7f0a00a6, and activity_chooser_view_content then skips ahead to 0x7f0a00a8.
     */
    public static int action_bar = 0x7f0a0095;
    public static int action_bar_activity_content = 0x7f0a0096;
    public static int action_bar_container = 0x7f0a0097;
    public static int action_bar_root = 0x7f0a0098;
    public static int action_bar_spinner = 0x7f0a0099;
    public static int action_bar_subtitle = 0x7f0a009a;
    public static int action_bar_title = 0x7f0a009b;
    public static int action_container = 0x7f0a009c;
    public static int action_context_bar = 0x7f0a009d;
    public static int action_divider = 0x7f0a009e;
    public static int action_image = 0x7f0a009f;
    public static int action_menu_divider = 0x7f0a00a0;
    public static int action_menu_presenter = 0x7f0a00a1;
    public static int action_mode_bar = 0x7f0a00a2;
    public static int action_mode_bar_stub = 0x7f0a00a3;
    public static int action_mode_close_button = 0x7f0a00a4;
    public static int action_text = 0x7f0a00a5;
    public static int actions = 0x7f0a00a6;
    public static int activity_chooser_view_content = 0x7f0a00a8;
    public static int add = 0x7f0a00d8;
    /**
     * From here, some fields copy R.id values instead of holding literals. Those are read from the
     * generated class when IdRes initializes, so they follow R.id rather than a number fixed in
     * this file.
     */
    public static int agent_commission_analysis_chart = R.id.agent_commission_analysis_chart;
    public static int airtime_btn_left = R.id.airtime_btn_left;
    public static int airtime_btn_left_text = R.id.airtime_btn_left_text;
    public static int airtime_btn_right = R.id.airtime_btn_right;
    public static int airtime_btn_right_text = R.id.airtime_btn_right_text;
    public static int airtime_btn_try_again = R.id.airtime_btn_try_again;
    public static int airtime_close = R.id.airtime_close;
    public static int airtime_confirm = R.id.airtime_confirm;
    public static int airtime_content = R.id.airtime_content;
    public static int airtime_error_info = R.id.airtime_error_info;
    public static int airtime_eye = R.id.airtime_eye;
    public static int airtime_has_set_share_pin = R.id.airtime_has_set_share_pin;
    public static int airtime_phone = R.id.airtime_phone;
    public static int airtime_pin_edit = R.id.airtime_pin_edit;
    /**
     * The airtime group mixes forms: airtime_title and most of its neighbours refer to R.id, while
     * airtime_provider_logo and airtime_tips are decimal literals.
     */
    public static int airtime_provider_logo = 2131362038;
    public static int airtime_tips = 2131362043;
    public static int airtime_title = R.id.airtime_title;
    public static int alertTitle = 0x7f0a00fe;
    public static int amount_area = R.id.amount_area;
    public static int async = 0x7f0a0176;
    public static int availCoupons = 2131362227;
    public static int bettingHistoryTabview = R.id.bettingHistoryTabview;
    public static int betting_history_frame = R.id.betting_history_frame;
    public static int blocking = 0x7f0a022e;
    public static int bottom = 0x7f0a023c;
    public static int btn = 2131362401;
    public static int bundle_home_operator_msg = R.id.bundle_home_operator_msg;
    public static int bundle_phone_num_input = 2131362527;
    public static int buttonPanel = 0x7f0a02e7;
    public static int categroy_tabs = 2131362597;
    public static int cdipn_confirm = R.id.cdipn_confirm;
    public static int cdipn_enter_phone_num = R.id.cdipn_enter_phone_num;
    public static int cdipn_iv = R.id.cdipn_iv;
    public static int checkbox = 0x7f0a03b6;
    /**
     * checked and unchecked are separate identifiers, 0x7f0a03b8 and 0x7f0a1bcd, placed far apart
     * by name order.
     */
    public static int checked = 0x7f0a03b8;
    public static int chronometer = 0x7f0a03ba;
    public static int cl_body = 2131362854;
    public static int content = 0x7f0a0540;
    public static int contentPanel = 0x7f0a0544;
    public static int custom = 0x7f0a06e1;
    public static int customPanel = 0x7f0a06e2;
    public static int decor_content_parent = 0x7f0a070f;
    public static int default_activity_button = 0x7f0a0711;
    public static int dialog_button = 0x7f0a0727;
    public static int dsbt_rcv = 2131363708;
    public static int editIv = R.id.editIv;
    public static int edit_query = 0x7f0a0798;
    public static int end = 0x7f0a07b0;
    public static int expand_activities_button = 0x7f0a07e7;
    public static int expanded_menu = 0x7f0a07ea;
    public static int fl_seviece_unavailable = R.id.fl_seviece_unavailable;
    public static int forever = 0x7f0a08a3;
    public static int fragment_container_view_tag = 0x7f0a08bd;
    public static int group_divider = 0x7f0a093a;
    public static int growing_tracker_monitoring_view_tree_enabled = 0x7f0a0944;
    public static int home = 0x7f0a0962;
    public static int icon = 0x7f0a097d;
    public static int icon_group = 0x7f0a0985;
    public static int image = 0x7f0a09a3;
    public static int info = 0x7f0a09dd;
    public static int italic = 0x7f0a0a45;
    public static int item_touch_helper_previous_elevation = 0x7f0a0a9b;
    public static int ivBack = 2131364551;
    public static int iv_check = 2131364878;
    public static int left = 0x7f0a0db3;
    public static int line1 = 0x7f0a0dc9;
    public static int line3 = 0x7f0a0dcb;
    public static int listMode = 0x7f0a0dd1;
    public static int list_item = 0x7f0a0dd2;
    public static int ll_info = 2131365481;
    public static int message = 0x7f0a0f79;
    public static int modelBannerWithCoupon = 2131365798;
    public static int multiply = 0x7f0a1095;
    public static int nextIv = R.id.nextIv;
    public static int none = 0x7f0a10c2;
    public static int normal = 0x7f0a10c3;
    public static int notification_background = 0x7f0a10cc;
    public static int notification_main_column = 0x7f0a10ce;
    public static int notification_main_column_container = 0x7f0a10cf;
    public static int off = 0x7f0a1143;
    public static int on = 0x7f0a1146;
    public static int parentPanel = 0x7f0a124f;
    public static int progress_circular = 0x7f0a12e4;
    public static int progress_horizontal = 0x7f0a12e6;
    /**
     * Every qapoa field, from qapoa_apply_again through qapoa_total_daily_commission_value, is an
     * R.id reference, with no literal among them.
     */
    public static int qapoa_apply_again = R.id.qapoa_apply_again;
    public static int qapoa_apply_again_layout = R.id.qapoa_apply_again_layout;
    public static int qapoa_chart_empty_view = R.id.qapoa_chart_empty_view;
    public static int qapoa_chart_root_view = R.id.qapoa_chart_root_view;
    public static int qapoa_commission_daily = R.id.qapoa_commission_daily;
    public static int qapoa_commission_daily_indic = R.id.qapoa_commission_daily_indic;
    public static int qapoa_commission_daily_layout = R.id.qapoa_commission_daily_layout;
    public static int qapoa_commission_date = R.id.qapoa_commission_date;
    public static int qapoa_commission_history = R.id.qapoa_commission_history;
    public static int qapoa_commission_line = R.id.qapoa_commission_line;
    public static int qapoa_commission_monthly = R.id.qapoa_commission_monthly;
    public static int qapoa_commission_monthly_indic = R.id.qapoa_commission_monthly_indic;
    public static int qapoa_commission_monthly_layout = R.id.qapoa_commission_monthly_layout;
    public static int qapoa_commission_qt_recyclerview = R.id.qapoa_commission_qt_recyclerview;
    public static int qapoa_customer_service = R.id.qapoa_customer_service;
    public static int qapoa_customer_service2 = R.id.qapoa_customer_service2;
    public static int qapoa_fail_commission = R.id.qapoa_fail_commission;
    public static int qapoa_fail_commission_tips = R.id.qapoa_fail_commission_tips;
    public static int qapoa_faq_all = R.id.qapoa_faq_all;
    public static int qapoa_faq_recyclerview = R.id.qapoa_faq_recyclerview;
    public static int qapoa_feedback = R.id.qapoa_feedback;
    public static int qapoa_rootview = R.id.qapoa_rootview;
    public static int qapoa_rootview2 = R.id.qapoa_rootview2;
    public static int qapoa_scrollview = R.id.qapoa_scrollview;
    public static int qapoa_service_layout = R.id.qapoa_service_layout;
    public static int qapoa_title = R.id.qapoa_title;
    public static int qapoa_today_commission = R.id.qapoa_today_commission;
    public static int qapoa_today_commission_tips = R.id.qapoa_today_commission_tips;
    public static int qapoa_today_commission_value = R.id.qapoa_today_commission_value;
    public static int qapoa_total_agent_level = R.id.qapoa_total_agent_level;
    public static int qapoa_total_agent_level_arrow = R.id.qapoa_total_agent_level_arrow;
    public static int qapoa_total_agent_level_icon = R.id.qapoa_total_agent_level_icon;
    public static int qapoa_total_commission = R.id.qapoa_total_commission;
    public static int qapoa_total_commission_value = R.id.qapoa_total_commission_value;
    public static int qapoa_total_daily_commission = R.id.qapoa_total_daily_commission;
    public static int qapoa_total_daily_commission_value = R.id.qapoa_total_daily_commission_value;
    public static int radio = 0x7f0a1351;
    public static int right = 0x7f0a13e0;
    public static int right_icon = 0x7f0a13e8;
    public static int right_side = 0x7f0a13eb;
    public static int rv_sim_card = R.id.rv_sim_card;
    public static int screen = 0x7f0a14ca;
    public static int scrollIndicatorDown = 0x7f0a14cd;
    public static int scrollIndicatorUp = 0x7f0a14ce;
    public static int scrollView = 0x7f0a14d1;
    public static int search_badge = 0x7f0a14d4;
    public static int search_bar = 0x7f0a14d5;
    public static int search_button = 0x7f0a14d7;
    public static int search_close_btn = 0x7f0a14d8;
    public static int search_edit_frame = 0x7f0a14d9;
    public static int search_go_btn = 0x7f0a14db;
    public static int search_mag_icon = 0x7f0a14dd;
    public static int search_plate = 0x7f0a14de;
    public static int search_src_text = 0x7f0a14df;
    public static int search_voice_btn = 0x7f0a14e1;
    public static int select_dialog_listview = 0x7f0a150c;
    public static int shortcut = 0x7f0a1540;
    public static int spacer = 0x7f0a157e;
    public static int special_effects_controller_view_tag = 0x7f0a157f;
    public static int split_action_bar = 0x7f0a1585;
    public static int src_atop = 0x7f0a1598;
    public static int src_in = 0x7f0a1599;
    public static int src_over = 0x7f0a159a;
    public static int start = 0x7f0a15a4;
    public static int submenuarrow = 0x7f0a15c6;
    public static int submit_area = 0x7f0a15c8;
    public static int tabMode = 0x7f0a15eb;
    /**
     * The thirteen tag_ entries hold the consecutive values 0x7f0a15f2 through 0x7f0a15fe.
     */
    public static int tag_accessibility_actions = 0x7f0a15f2;
    public static int tag_accessibility_clickable_spans = 0x7f0a15f3;
    public static int tag_accessibility_heading = 0x7f0a15f4;
    public static int tag_accessibility_pane_title = 0x7f0a15f5;
    public static int tag_on_apply_window_listener = 0x7f0a15f6;
    public static int tag_on_receive_content_listener = 0x7f0a15f7;
    public static int tag_on_receive_content_mime_types = 0x7f0a15f8;
    public static int tag_screen_reader_focusable = 0x7f0a15f9;
    public static int tag_state_description = 0x7f0a15fa;
    public static int tag_transition_group = 0x7f0a15fb;
    public static int tag_unhandled_key_event_manager = 0x7f0a15fc;
    public static int tag_unhandled_key_listeners = 0x7f0a15fd;
    public static int tag_window_insets_animation_callback = 0x7f0a15fe;
    public static int text = 0x7f0a160e;
    /**
     * text1, text3 and text4 are decimal literals, while text and text2 are hexadecimal, so the
     * five text fields are written in two different forms.
     */
    public static int text1 = 2131367439;
    public static int text2 = 0x7f0a1611;
    public static int text3 = 2131367443;
    public static int text4 = 2131367444;
    public static int textSpacerNoButtons = 0x7f0a1618;
    public static int textSpacerNoTitle = 0x7f0a1619;
    public static int time = 0x7f0a166e;
    public static int title = 0x7f0a1675;
    public static int titleDividerNoCustom = 0x7f0a167a;
    public static int title_template = 0x7f0a1682;
    public static int top = 0x7f0a168d;
    public static int topPanel = 0x7f0a1699;
    /**
     * tvAmount and tv_amount are two separate fields with different values, 2131367696 and
     * 2131368522. Their names differ only in style, so using one in place of the other still
     * compiles.
     */
    public static int tvAmount = 2131367696;
    public static int tvBonus = 2131367754;
    public static int tvDiscount = 2131367891;
    public static int tv_amount = 2131368522;
    /**
     * tv_empty_tips through tv_turn_on are all R.id references.
     */
    public static int tv_empty_tips = R.id.tv_empty_tips;
    public static int tv_operator = R.id.tv_operator;
    public static int tv_sell = R.id.tv_sell;
    public static int tv_sell_amount = R.id.tv_sell_amount;
    public static int tv_sell_num = R.id.tv_sell_num;
    public static int tv_sim_position = R.id.tv_sim_position;
    public static int tv_turn_on = R.id.tv_turn_on;
    public static int unchecked = 0x7f0a1bcd;
    public static int uniform = 0x7f0a1bce;
    public static int up = 0x7f0a1bda;
    public static int view_tree_lifecycle_owner = 0x7f0a1cbb;
    public static int view_tree_saved_state_registry_owner = 0x7f0a1cbd;
    public static int view_tree_view_model_store_owner = 0x7f0a1cbe;
    public static int visible_removing_fragment_view_tag = 0x7f0a1cc2;
    public static int wrap_content = 0x7f0a1d00;
    /**
     * The last field is an R.id reference; its position comes from name order, not from its value.
     */
    public static int wv_state = R.id.wv_state;
}
