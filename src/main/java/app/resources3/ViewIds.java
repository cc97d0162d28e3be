/*
 * Holds integer IDs as public static fields, read from other code as ViewIds.name. Fields appear
 * in sorted name order, with uppercase before lowercase, and their values rise strictly with that
 * order from 2131361795 to 2131369216, so every value is distinct. The gaps between values mean a
 * field's position in the list gives no way to compute its ID.
 */
package app.resources3;

/**
 * As in the layout ID holder, no field here is final, so none can serve as a switch case label.
 * Code matching a view against several of these IDs has to compare them with if statements, and
 * any assignment to a field changes what every later reader sees.
 */
public final class ViewIds {
    /**
     * The four BaseQuickAdapter names sort first because uppercase letters precede lowercase ones,
     * and they take the consecutive values 2131361795 through 2131361798.
     */
    public static int BaseQuickAdapter_databinding_support = 2131361795;
    public static int BaseQuickAdapter_dragging_support = 2131361796;
    public static int BaseQuickAdapter_swiping_support = 2131361797;
    public static int BaseQuickAdapter_viewholder_support = 2131361798;
    public static int accessibility_action_clickable_span = 2131361877;
    /**
     * The custom action IDs follow string order, not numeric order: action_0 is 2131361881,
     * action_1 is 2131361882, action_10 is 2131361883, and action_2 comes eleven places later at
     * 2131361893. Adding n to action_0 to find the ID for action n therefore gives the wrong
     * field, e.g. 2131361883 (action_10) for n = 2.
     */
    public static int accessibility_custom_action_0 = 2131361881;
    public static int accessibility_custom_action_1 = 2131361882;
    public static int accessibility_custom_action_10 = 2131361883;
    public static int accessibility_custom_action_11 = 2131361884;
    public static int accessibility_custom_action_12 = 2131361885;
    public static int accessibility_custom_action_13 = 2131361886;
    public static int accessibility_custom_action_14 = 2131361887;
    public static int accessibility_custom_action_15 = 2131361888;
    public static int accessibility_custom_action_16 = 2131361889;
    public static int accessibility_custom_action_17 = 2131361890;
    public static int accessibility_custom_action_18 = 2131361891;
    public static int accessibility_custom_action_19 = 2131361892;
    public static int accessibility_custom_action_2 = 2131361893;
    public static int accessibility_custom_action_20 = 2131361894;
    public static int accessibility_custom_action_21 = 2131361895;
    public static int accessibility_custom_action_22 = 2131361896;
    public static int accessibility_custom_action_23 = 2131361897;
    public static int accessibility_custom_action_24 = 2131361898;
    public static int accessibility_custom_action_25 = 2131361899;
    public static int accessibility_custom_action_26 = 2131361900;
    public static int accessibility_custom_action_27 = 2131361901;
    public static int accessibility_custom_action_28 = 2131361902;
    public static int accessibility_custom_action_29 = 2131361903;
    public static int accessibility_custom_action_3 = 2131361904;
    public static int accessibility_custom_action_30 = 2131361905;
    public static int accessibility_custom_action_31 = 2131361906;
    public static int accessibility_custom_action_4 = 2131361907;
    public static int accessibility_custom_action_5 = 2131361908;
    public static int accessibility_custom_action_6 = 2131361909;
    public static int accessibility_custom_action_7 = 2131361910;
    public static int accessibility_custom_action_8 = 2131361911;
    public static int accessibility_custom_action_9 = 2131361912;
    /**
     * The action_ group runs consecutively from 2131361941 to 2131361957, and actions follows at
     * 2131361958 because the underscore sorts before the letter s.
     */
    public static int action_bar = 2131361941;
    public static int action_bar_activity_content = 2131361942;
    public static int action_bar_container = 2131361943;
    public static int action_bar_root = 2131361944;
    public static int action_bar_spinner = 2131361945;
    public static int action_bar_subtitle = 2131361946;
    public static int action_bar_title = 2131361947;
    public static int action_container = 2131361948;
    public static int action_context_bar = 2131361949;
    public static int action_divider = 2131361950;
    public static int action_image = 2131361951;
    public static int action_menu_divider = 2131361952;
    public static int action_menu_presenter = 2131361953;
    public static int action_mode_bar = 2131361954;
    public static int action_mode_bar_stub = 2131361955;
    public static int action_mode_close_button = 2131361956;
    public static int action_text = 2131361957;
    public static int actions = 2131361958;
    public static int activity_chooser_view_content = 2131361960;
    /**
     * add jumps to 2131362008 after 2131361960 on the line above, so neighbouring names need not
     * have neighbouring values.
     */
    public static int add = 2131362008;
    public static int alertTitle = 2131362046;
    public static int async = 2131362166;
    public static int blocking = 2131362350;
    public static int bottom = 2131362364;
    public static int buttonPanel = 2131362535;
    public static int checkbox = 2131362742;
    public static int chronometer = 2131362746;
    public static int content = 2131363136;
    public static int contentPanel = 2131363140;
    public static int custom = 2131363553;
    public static int customPanel = 2131363554;
    public static int dataBinding = 2131363579;
    public static int decor_content_parent = 2131363599;
    public static int default_activity_button = 2131363601;
    public static int dialog_button = 2131363623;
    public static int edit_query = 2131363736;
    public static int end = 2131363760;
    public static int expand_activities_button = 2131363815;
    public static int expanded_menu = 2131363818;
    public static int forever = 2131364003;
    public static int group_divider = 2131364154;
    public static int home = 2131364194;
    public static int icon = 2131364221;
    public static int icon_group = 2131364229;
    public static int image = 2131364259;
    public static int info = 2131364317;
    public static int italic = 2131364421;
    /**
     * Values in this stretch keep rising by uneven steps: item_touch_helper_previous_elevation at
     * 2131364507 is followed by left at 2131365299, a step of 792.
     */
    public static int item_touch_helper_previous_elevation = 2131364507;
    public static int left = 2131365299;
    public static int line1 = 2131365321;
    public static int line3 = 2131365323;
    public static int listMode = 2131365329;
    public static int list_item = 2131365330;
    /**
     * The four load_more IDs are consecutive, 2131365529 to 2131365532, and are ordered by name
     * (complete, end, fail, loading).
     */
    public static int load_more_load_complete_view = 2131365529;
    public static int load_more_load_end_view = 2131365530;
    public static int load_more_load_fail_view = 2131365531;
    public static int load_more_loading_view = 2131365532;
    public static int loading_progress = 2131365541;
    public static int loading_text = 2131365542;
    public static int message = 2131365753;
    public static int multiply = 2131366037;
    public static int none = 2131366082;
    public static int normal = 2131366083;
    public static int notification_background = 2131366092;
    public static int notification_main_column = 2131366094;
    public static int notification_main_column_container = 2131366095;
    public static int onAttachStateChangeListener = 2131366215;
    public static int onDateChanged = 2131366216;
    public static int parentPanel = 2131366479;
    public static int progress_circular = 2131366628;
    public static int progress_horizontal = 2131366630;
    public static int radio = 2131366737;
    public static int right = 2131366880;
    public static int right_icon = 2131366888;
    public static int right_side = 2131366891;
    public static int screen = 2131367114;
    public static int scrollIndicatorDown = 2131367117;
    public static int scrollIndicatorUp = 2131367118;
    public static int scrollView = 2131367121;
    /**
     * The search IDs lie between 2131367124 and 2131367137 but skip several values, e.g.
     * search_bar 2131367125 to search_button 2131367127, so they cannot be derived from
     * search_badge by an offset.
     */
    public static int search_badge = 2131367124;
    public static int search_bar = 2131367125;
    public static int search_button = 2131367127;
    public static int search_close_btn = 2131367128;
    public static int search_edit_frame = 2131367129;
    public static int search_go_btn = 2131367131;
    public static int search_mag_icon = 2131367133;
    public static int search_plate = 2131367134;
    public static int search_src_text = 2131367135;
    public static int search_voice_btn = 2131367137;
    public static int select_dialog_listview = 2131367180;
    public static int shortcut = 2131367232;
    public static int spacer = 2131367294;
    public static int split_action_bar = 2131367301;
    /**
     * src_atop, src_in and src_over take the consecutive values 2131367320 to 2131367322 in name
     * order.
     */
    public static int src_atop = 2131367320;
    public static int src_in = 2131367321;
    public static int src_over = 2131367322;
    public static int start = 2131367332;
    public static int submenuarrow = 2131367366;
    public static int submit_area = 2131367368;
    public static int tabMode = 2131367403;
    /**
     * The tag_ names are grouped by their shared prefix and rise from 2131367410 to 2131367421,
     * skipping values after 2131367413 and after 2131367417.
     */
    public static int tag_accessibility_actions = 2131367410;
    public static int tag_accessibility_clickable_spans = 2131367411;
    public static int tag_accessibility_heading = 2131367412;
    public static int tag_accessibility_pane_title = 2131367413;
    public static int tag_screen_reader_focusable = 2131367417;
    public static int tag_transition_group = 2131367419;
    public static int tag_unhandled_key_event_manager = 2131367420;
    public static int tag_unhandled_key_listeners = 2131367421;
    public static int text = 2131367438;
    public static int text2 = 2131367441;
    public static int textSpacerNoButtons = 2131367448;
    public static int textSpacerNoTitle = 2131367449;
    public static int textWatcher = 2131367511;
    public static int time = 2131367534;
    public static int title = 2131367541;
    public static int titleDividerNoCustom = 2131367546;
    public static int title_template = 2131367554;
    public static int top = 2131367565;
    public static int topPanel = 2131367577;
    /**
     * tv_prompt at 2131368774 follows topPanel at 2131367577, a step of 1197, the largest between
     * any two neighbouring fields here.
     */
    public static int tv_prompt = 2131368774;
    public static int uniform = 2131368910;
    public static int up = 2131368922;
    /**
     * wrap_content holds the highest value, 2131369216, and is last in sort order.
     */
    public static int wrap_content = 2131369216;

    /**
     * Private and empty, so the class cannot be instantiated and its fields are reached only
     * statically.
     */
    private ViewIds() {
    }
}
