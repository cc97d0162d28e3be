/*
 * Pairs int arrays of attribute ids with int index fields that name a position inside each array.
 * Each group shares a prefix: the array Foo lists ids, and each Foo_bar field holds the position
 * of bar's id in Foo, so Foo[Foo_bar] gives that id. An index field with no initializer takes
 * Java's default of 0 and so marks the first entry. Positions follow array order, not name order.
 * Inserting or removing an array entry therefore shifts every later position, and each affected
 * index field must be renumbered to match.
 */
package app.theme;

/**
 * Styleable attribute arrays and their indices.
 */
public final class PpStyleableIds {
    /**
     * Private constructor: every member is static, so no instance is ever made.
     */
    private PpStyleableIds() {}

    /**
     * The ImageTextView indices run from 0 to 15 and match the 16 entries of the array below. For
     * example, fontFamily at 6 reads the seventh entry, 16843692.
     */
    public static int ImageTextView_android_fontFamily = 6;
    public static int ImageTextView_android_gravity = 2;
    public static int ImageTextView_android_lines = 5;
    public static int ImageTextView_android_maxLines = 4;
    public static int ImageTextView_android_text = 3;
    public static int ImageTextView_android_textColor = 1;
    /**
     * Defaults to 0 and so reads 16842901, the first entry. The same id sits at position 0 of
     * PpFormStyle but at position 1 of ppButton, so an index is valid only against its own group's
     * array.
     */
    public static int ImageTextView_android_textSize;
    public static int ImageTextView_itv_color = 7;
    public static int ImageTextView_itv_icon = 8;
    public static int ImageTextView_itv_img_bottom_margin = 9;
    public static int ImageTextView_itv_img_gravity = 10;
    public static int ImageTextView_itv_img_left_margin = 11;
    public static int ImageTextView_itv_img_res = 12;
    public static int ImageTextView_itv_img_right_margin = 13;
    public static int ImageTextView_itv_img_size = 14;
    public static int ImageTextView_itv_img_top_margin = 15;
    /**
     * Sixteen ids in ascending numeric order. The first seven lie in a lower range than the last
     * nine, and the itv_ indices 7 to 15 address that second run; itv_color at 7 reads 2130969904.
     */
    public static int[] ImageTextView = {16842901, 16842904, 16842927, 16843087, 16843091, 16843092, 16843692,
            2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912};

    /**
     * Defaults to 0, the first of the four PpCalendarLayout entries; the other three indices fill
     * positions 1 to 3.
     */
    public static int PpCalendarLayout_calendar_content_view_id;
    public static int PpCalendarLayout_calendar_show_mode = 1;
    public static int PpCalendarLayout_default_status = 2;
    public static int PpCalendarLayout_gesture_mode = 3;
    public static int[] PpCalendarLayout = {2130968834, 2130968840, 2130969294, 2130969560};

    /**
     * calendar_height takes the default 0. The indices continue without a gap up to
     * year_view_week_text_size at 71, so the array below must hold exactly 72 ids for the last
     * index to stay in bounds.
     */
    public static int PpCalendarView_calendar_height;
    public static int PpCalendarView_calendar_match_parent = 1;
    public static int PpCalendarView_calendar_padding = 2;
    public static int PpCalendarView_calendar_padding_left = 3;
    public static int PpCalendarView_calendar_padding_right = 4;
    public static int PpCalendarView_current_day_lunar_text_color = 5;
    public static int PpCalendarView_current_day_text_color = 6;
    public static int PpCalendarView_current_month_lunar_text_color = 7;
    public static int PpCalendarView_current_month_text_color = 8;
    public static int PpCalendarView_day_text_size = 9;
    public static int PpCalendarView_lunar_text_size = 10;
    public static int PpCalendarView_max_multi_select_size = 11;
    public static int PpCalendarView_max_select_range = 12;
    public static int PpCalendarView_max_year = 13;
    public static int PpCalendarView_max_year_day = 14;
    public static int PpCalendarView_max_year_month = 15;
    public static int PpCalendarView_min_select_range = 16;
    public static int PpCalendarView_min_year = 17;
    public static int PpCalendarView_min_year_day = 18;
    public static int PpCalendarView_min_year_month = 19;
    public static int PpCalendarView_month_priority_show_week_mode = 20;
    public static int PpCalendarView_month_string_id = 21;
    public static int PpCalendarView_month_view = 22;
    public static int PpCalendarView_month_view_auto_select_day = 23;
    public static int PpCalendarView_month_view_scrollable = 24;
    public static int PpCalendarView_month_view_show_mode = 25;
    public static int PpCalendarView_other_month_lunar_text_color = 26;
    public static int PpCalendarView_other_month_text_color = 27;
    public static int PpCalendarView_preview_calendar = 28;
    public static int PpCalendarView_scheme_lunar_text_color = 29;
    public static int PpCalendarView_scheme_month_text_color = 30;
    public static int PpCalendarView_scheme_text = 31;
    public static int PpCalendarView_scheme_text_color = 32;
    public static int PpCalendarView_scheme_theme_color = 33;
    public static int PpCalendarView_select_mode = 34;
    public static int PpCalendarView_selected_lunar_text_color = 35;
    public static int PpCalendarView_selected_text_color = 36;
    public static int PpCalendarView_selected_theme_color = 37;
    public static int PpCalendarView_week_background = 38;
    public static int PpCalendarView_week_bar_height = 39;
    public static int PpCalendarView_week_bar_view = 40;
    public static int PpCalendarView_week_line_background = 41;
    public static int PpCalendarView_week_line_margin = 42;
    public static int PpCalendarView_week_line_show = 43;
    public static int PpCalendarView_week_start_with = 44;
    public static int PpCalendarView_week_string_id = 45;
    public static int PpCalendarView_week_text_color = 46;
    public static int PpCalendarView_week_text_size = 47;
    public static int PpCalendarView_week_view = 48;
    public static int PpCalendarView_week_view_scrollable = 49;
    public static int PpCalendarView_year_view = 50;
    public static int PpCalendarView_year_view_background = 51;
    public static int PpCalendarView_year_view_current_day_text_color = 52;
    public static int PpCalendarView_year_view_day_text_color = 53;
    public static int PpCalendarView_year_view_day_text_size = 54;
    public static int PpCalendarView_year_view_month_height = 55;
    public static int PpCalendarView_year_view_month_padding_bottom = 56;
    public static int PpCalendarView_year_view_month_padding_left = 57;
    public static int PpCalendarView_year_view_month_padding_right = 58;
    public static int PpCalendarView_year_view_month_padding_top = 59;
    public static int PpCalendarView_year_view_month_text_color = 60;
    public static int PpCalendarView_year_view_month_text_size = 61;
    public static int PpCalendarView_year_view_padding = 62;
    public static int PpCalendarView_year_view_padding_left = 63;
    public static int PpCalendarView_year_view_padding_right = 64;
    public static int PpCalendarView_year_view_scheme_color = 65;
    public static int PpCalendarView_year_view_scrollable = 66;
    public static int PpCalendarView_year_view_select_text_color = 67;
    public static int PpCalendarView_year_view_show = 68;
    public static int PpCalendarView_year_view_week_height = 69;
    public static int PpCalendarView_year_view_week_text_color = 70;
    public static int PpCalendarView_year_view_week_text_size = 71;
    /**
     * 72 ids in ascending order. For example, index 34 (select_mode) reads 2130970554 and index 44
     * (week_start_with) reads 2130971152.
     */
    public static int[] PpCalendarView = {2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130969153,
            2130969154, 2130969155, 2130969156, 2130969286, 2130970103, 2130970187, 2130970188, 2130970189, 2130970190,
            2130970191, 2130970212, 2130970213, 2130970214, 2130970215, 2130970223, 2130970224, 2130970225, 2130970226,
            2130970227, 2130970228, 2130970338, 2130970339, 2130970447, 2130970535, 2130970536, 2130970537, 2130970538,
            2130970539, 2130970554, 2130970558, 2130970559, 2130970560, 2130971146, 2130971147, 2130971148, 2130971149,
            2130971150, 2130971151, 2130971152, 2130971153, 2130971154, 2130971155, 2130971156, 2130971157, 2130971182,
            2130971183, 2130971184, 2130971185, 2130971186, 2130971187, 2130971188, 2130971189, 2130971190, 2130971191,
            2130971192, 2130971193, 2130971194, 2130971195, 2130971196, 2130971197, 2130971198, 2130971199, 2130971200,
            2130971201, 2130971202, 2130971203};

    /**
     * pp_adjustHeightOffset defaults to 0, and the indices 0 to 4 match the five entries of
     * PpConsecutiveScrollerLayout.
     */
    public static int PpConsecutiveScrollerLayout_pp_adjustHeightOffset;
    public static int PpConsecutiveScrollerLayout_pp_autoAdjustHeightAtBottomView = 1;
    public static int PpConsecutiveScrollerLayout_pp_disableChildHorizontalScroll = 2;
    public static int PpConsecutiveScrollerLayout_pp_isPermanent = 3;
    public static int PpConsecutiveScrollerLayout_pp_stickyOffset = 4;
    public static int[] PpConsecutiveScrollerLayout = {2130970407, 2130970408, 2130970414, 2130970415, 2130970423};

    /**
     * This is a separate group from the one above. These seven indices, 0 to 6, address
     * PpConsecutiveScrollerLayout_Layout and not PpConsecutiveScrollerLayout, even though both
     * names start the same way.
     */
    public static int PpConsecutiveScrollerLayout_Layout_pp_layout_align;
    public static int PpConsecutiveScrollerLayout_Layout_pp_layout_isConsecutive = 1;
    public static int PpConsecutiveScrollerLayout_Layout_pp_layout_isNestedScroll = 2;
    public static int PpConsecutiveScrollerLayout_Layout_pp_layout_isSink = 3;
    public static int PpConsecutiveScrollerLayout_Layout_pp_layout_isSticky = 4;
    public static int PpConsecutiveScrollerLayout_Layout_pp_layout_isTriggerScroll = 5;
    public static int PpConsecutiveScrollerLayout_Layout_pp_layout_scrollChild = 6;
    /**
     * These ids, 2130970416 to 2130970422, fall between the last two ids of
     * PpConsecutiveScrollerLayout (2130970415 and 2130970423). The two arrays interleave in value
     * but remain separate lookups.
     */
    public static int[] PpConsecutiveScrollerLayout_Layout = {2130970416, 2130970417, 2130970418, 2130970419,
            2130970420, 2130970421, 2130970422};

    /**
     * The declaration order here is not the position order. background is declared first yet sits
     * at 2, textColor is 1, and textSize is 0. The form_ indices then follow from 3 to 17, giving
     * 18 positions for the 18 ids below.
     */
    public static int PpFormStyle_android_background = 2;
    public static int PpFormStyle_android_textColor = 1;
    /**
     * Defaults to 0 and so reads 16842901, the same id that ImageTextView_android_textSize reads
     * from its own array.
     */
    public static int PpFormStyle_android_textSize;
    public static int PpFormStyle_form_bottom_text = 3;
    public static int PpFormStyle_form_country_code_text = 4;
    public static int PpFormStyle_form_edit_enable = 5;
    public static int PpFormStyle_form_edit_focusable = 6;
    public static int PpFormStyle_form_edit_input_type = 7;
    public static int PpFormStyle_form_edit_max_length = 8;
    public static int PpFormStyle_form_hide_arrow_icon = 9;
    public static int PpFormStyle_form_hide_bottom_line = 10;
    public static int PpFormStyle_form_hide_text = 11;
    public static int PpFormStyle_form_icon_edit_left = 12;
    public static int PpFormStyle_form_icon_edit_right = 13;
    public static int PpFormStyle_form_icon_style = 14;
    public static int PpFormStyle_form_label_text = 15;
    public static int PpFormStyle_form_layout_background = 16;
    public static int PpFormStyle_form_style = 17;
    /**
     * Three low-range ids fill the android_ positions. They are followed by 15 consecutive ids,
     * 2130969539 to 2130969553, for form_bottom_text through form_style.
     */
    public static int[] PpFormStyle = {16842901, 16842904, 16842964, 2130969539, 2130969540, 2130969541, 2130969542,
            2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551,
            2130969552, 2130969553};

    /**
     * am_edit_btn_text defaults to 0. The indices 0 to 14 line up, in the same order, with the 15
     * consecutive ids 2130968660 to 2130968674 below.
     */
    public static int ppAmountEditText_am_edit_btn_text;
    public static int ppAmountEditText_am_edit_enable = 1;
    public static int ppAmountEditText_am_edit_hint = 2;
    public static int ppAmountEditText_am_edit_hint_text_size = 3;
    public static int ppAmountEditText_am_edit_show_amount_tip = 4;
    public static int ppAmountEditText_am_edit_show_button = 5;
    public static int ppAmountEditText_am_edit_show_currency = 6;
    public static int ppAmountEditText_am_edit_show_error_text = 7;
    public static int ppAmountEditText_am_edit_show_lock = 8;
    public static int ppAmountEditText_am_edit_show_title = 9;
    public static int ppAmountEditText_am_edit_text_size = 10;
    public static int ppAmountEditText_am_edit_title = 11;
    public static int ppAmountEditText_am_edit_title_focus_color = 12;
    public static int ppAmountEditText_am_edit_title_normal_color = 13;
    public static int ppAmountEditText_am_edit_vertical_margin = 14;
    public static int[] ppAmountEditText = {2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665,
            2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674};

    /**
     * The fields are declared alphabetically, but the positions follow the array. background is 3,
     * and drawableLeft at 7 comes after includeFontPadding at 6 but before drawableRight at 8.
     */
    public static int ppButton_android_background = 3;
    public static int ppButton_android_drawableLeft = 7;
    public static int ppButton_android_drawablePadding = 9;
    public static int ppButton_android_drawableRight = 8;
    /**
     * Has no initializer, so it holds 0 and reads 16842766, the smallest id in ppButton.
     */
    public static int ppButton_android_enabled;
    public static int ppButton_android_fontFamily = 10;
    public static int ppButton_android_includeFontPadding = 6;
    public static int ppButton_android_maxLines = 5;
    public static int ppButton_android_text = 4;
    public static int ppButton_android_textColor = 2;
    public static int ppButton_android_textSize = 1;
    public static int ppButton_autoSizeText = 11;
    public static int ppButton_loading_color = 12;
    public static int ppButton_loading_size = 13;
    /**
     * Eleven low-range ids cover android_ positions 0 to 10, then autoSizeText takes 11 and the
     * two loading_ entries take 12 and 13. textSize sits at 1 here, not at 0 as in ImageTextView
     * and PpFormStyle.
     */
    public static int[] ppButton = {16842766, 16842901, 16842904, 16842964, 16843087, 16843091, 16843103, 16843119,
            16843120, 16843121, 16843692, 2130968704, 2130970073, 2130970074};

    /**
     * Declared before its indices. Every static initializer here is a constant and none reads
     * another field, so the declaration order changes no value. It holds seven consecutive ids,
     * 2130969308 to 2130969314.
     */
    public static int[] ppDialogStyle = {2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
            2130969314};
    /**
     * The indices are listed out of position order. title_text_size is 6, the last entry, while
     * message_text_color takes the default 0; positive_button_bg at 4 reads 2130969312.
     */
    public static int ppDialogStyle_dialog_title_text_size = 6;
    public static int ppDialogStyle_dialog_message_text_color;
    public static int ppDialogStyle_dialog_message_text_size = 1;
    public static int ppDialogStyle_dialog_positive_button_bg = 4;
    public static int ppDialogStyle_dialog_negative_button_bg = 2;
    public static int ppDialogStyle_dialog_positive_button_text_color = 5;
    public static int ppDialogStyle_dialog_negative_button_text_color = 3;

    /**
     * text_color defaults to 0 and text_out_color is 1, so text_size at 2 reads the last id,
     * 2130968579.
     */
    public static int PpPickerView_PickerView_text_size = 2;
    public static int PpPickerView_PickerView_text_color;
    public static int PpPickerView_PickerView_text_out_color = 1;
    public static int[] PpPickerView = {2130968577, 2130968578, 2130968579};

    /**
     * start sits at 5, the last of six positions, and end takes the default 0. start therefore
     * reads 2130970750 and end reads 2130969383.
     */
    public static int PpTimePickerView_start = 5;
    public static int PpTimePickerView_end;
    public static int PpTimePickerView_selection = 4;
    public static int PpTimePickerView_hide_year = 3;
    public static int PpTimePickerView_hide_day = 1;
    public static int PpTimePickerView_hide_month = 2;
    public static int[] PpTimePickerView = {2130969383, 2130969578, 2130969579, 2130969580, 2130970561, 2130970750};

    /**
     * A single-entry group whose index defaults to 0, the only valid position in the one-element
     * array.
     */
    public static int PpVerticalCalendarView_vertical_month_item_layout_id;
    public static int[] PpVerticalCalendarView = {2130971117};

    /**
     * Pppickerview and PpPickerView above differ only in letter case; they are separate groups
     * with different arrays, and their indices are not interchangeable. textSize at 6 reads the
     * last id here, 2130970430.
     */
    public static int Pppickerview_pp_wheelview_gravity = 2;
    public static int Pppickerview_pp_wheelview_dividerColor;
    public static int Pppickerview_pp_wheelview_textSize = 6;
    public static int Pppickerview_pp_wheelview_lineSpacingMultiplier = 3;
    public static int Pppickerview_pp_wheelview_textColorCenter = 4;
    public static int Pppickerview_pp_wheelview_textColorOut = 5;
    public static int Pppickerview_pp_wheelview_dividerWidth = 1;
    public static int[] Pppickerview = {2130970424, 2130970425, 2130970426, 2130970427, 2130970428, 2130970429,
            2130970430};

    /**
     * cornerRadius defaults to 0. The indices 0 to 8 match the nine consecutive ids 2130970475 to
     * 2130970483, so rci_width at 8 reads 2130970483.
     */
    public static int RoundCornerIndicator_rci_cornerRadius;
    public static int RoundCornerIndicator_rci_gap = 1;
    public static int RoundCornerIndicator_rci_height = 2;
    public static int RoundCornerIndicator_rci_selectColor = 3;
    public static int RoundCornerIndicator_rci_snap = 4;
    public static int RoundCornerIndicator_rci_strokeColor = 5;
    public static int RoundCornerIndicator_rci_strokeWidth = 6;
    public static int RoundCornerIndicator_rci_unselectColor = 7;
    public static int RoundCornerIndicator_rci_width = 8;
    public static int[] RoundCornerIndicator = {2130970475, 2130970476, 2130970477, 2130970478, 2130970479, 2130970480,
            2130970481, 2130970482, 2130970483};

    /**
     * The values are not consecutive at the start, because 2130971000 and 2130971002 are absent. A
     * position therefore cannot be found by subtracting the first id; from 2130971003 on, the ids
     * run one apart up to 2130971017.
     */
    public static int[] ppTitleBarStyle = {2130970999, 2130971001, 2130971003, 2130971004, 2130971005, 2130971006,
            2130971007, 2130971008, 2130971009, 2130971010, 2130971011, 2130971012, 2130971013, 2130971014, 2130971015,
            2130971016, 2130971017};
    /**
     * back_icon defaults to 0 and reads 2130970999, while title_color at 16 is the last position
     * and reads 2130971017.
     */
    public static int ppTitleBarStyle_title_bar_back_icon;
    public static int ppTitleBarStyle_title_bar_background = 1;
    public static int ppTitleBarStyle_title_bar_left_icon = 2;
    public static int ppTitleBarStyle_title_bar_right_icon_1 = 3;
    public static int ppTitleBarStyle_title_bar_right_icon_2 = 4;
    public static int ppTitleBarStyle_title_bar_right_iconfont_1 = 5;
    public static int ppTitleBarStyle_title_bar_right_iconfont_2 = 6;
    public static int ppTitleBarStyle_title_bar_right_iconfont_color_1 = 7;
    public static int ppTitleBarStyle_title_bar_right_iconfont_color_2 = 8;
    public static int ppTitleBarStyle_title_bar_right_text = 9;
    public static int ppTitleBarStyle_title_bar_second_title = 10;
    public static int ppTitleBarStyle_title_bar_show_right_1_iv = 11;
    public static int ppTitleBarStyle_title_bar_show_right_2_iv = 12;
    public static int ppTitleBarStyle_title_bar_show_right_text_arrow_down = 13;
    public static int ppTitleBarStyle_title_bar_style = 14;
    public static int ppTitleBarStyle_title_bar_title = 15;
    public static int ppTitleBarStyle_title_bar_title_color = 16;
}
