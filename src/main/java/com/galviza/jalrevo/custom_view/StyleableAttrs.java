/*
 * Pairs Android attribute-ID arrays with integer positions into them, so that a view reading its
 * XML attributes can look each one up by index. Every public int[] lists attribute resource IDs
 * from R.attr, plus four from android.R.attr in DrawableTextView. Each int field named
 * <Array>_<attr> holds the position of that attribute in the array with the same prefix. The two
 * sides are linked only by value: an index is correct only while its number equals the slot its
 * attribute occupies. Adding, removing or reordering an array entry therefore requires renumbering
 * every index after it. Nothing here assigns any member after class initialization.
 */
package com.galviza.jalrevo.custom_view;

/**
 * Holder of static tables only, and final so it cannot be subclassed. The order of declarations in
 * the source carries no meaning; only each index's value and each array's element order matter.
 * The int fields are not final, so they are not compile-time constants and cannot serve as case
 * labels in a switch.
 */
public final class StyleableAttrs {

    /**
     * The private constructor keeps the holder from being instantiated, so every member is reached
     * statically as StyleableAttrs.X.
     */
    private StyleableAttrs() {
    }

    /**
     * An index field without an initializer takes Java's default of 0, so this one names the first
     * slot of CV_SideBarView, R.attr.cv_normal_bg_color. The remaining CV_SideBarView indices run
     * from 1 to 7 in the same order as that array's eight entries.
     */
    public static int CV_SideBarView_cv_normal_bg_color;
    public static int CV_SideBarView_cv_padding = 1;
    public static int CV_SideBarView_cv_press_bg_color = 2;
    public static int CV_SideBarView_cv_selectTextColor = 3;
    public static int CV_SideBarView_cv_selectTextSize = 4;
    public static int CV_SideBarView_cv_textColor = 5;
    public static int CV_SideBarView_cv_textSize = 6;
    /**
     * 7 is the last valid index for CV_SideBarView, whose array holds eight IDs; a higher value
     * would name no attribute of that array.
     */
    public static int CV_SideBarView_cv_with_favourite = 7;
    /**
     * SmartTabLayout indices start at 1 here because slot 0 belongs to stl_clickable, which is
     * declared further down without an initializer. Example: stl_SmartTabLayout_stl_indicatorColor
     * = 15 selects the sixteenth array entry, R.attr.stl_indicatorColor.
     */
    public static int stl_SmartTabLayout_stl_customTabTextLayoutId = 1;
    public static int stl_SmartTabLayout_stl_customTabTextViewId = 2;
    public static int stl_SmartTabLayout_stl_defaultTabBackground = 3;
    public static int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 4;
    public static int stl_SmartTabLayout_stl_defaultTabTextColor = 5;
    public static int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 6;
    public static int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 7;
    public static int stl_SmartTabLayout_stl_defaultTabTextSize = 8;
    public static int stl_SmartTabLayout_stl_distributeEvenly = 9;
    public static int stl_SmartTabLayout_stl_dividerColor = 10;
    /**
     * stl_dividerColors (11) and stl_dividerColor (10) are separate attributes in adjacent slots,
     * as are indicatorColors (16) and indicatorColor (15). Using one index for the other reads the
     * neighbouring value without any error, since both are plain ints.
     */
    public static int stl_SmartTabLayout_stl_dividerColors = 11;
    public static int stl_SmartTabLayout_stl_dividerThickness = 12;
    public static int stl_SmartTabLayout_stl_drawDecorationAfterTab = 13;
    public static int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 14;
    public static int stl_SmartTabLayout_stl_indicatorColor = 15;
    public static int stl_SmartTabLayout_stl_indicatorColors = 16;
    public static int stl_SmartTabLayout_stl_indicatorCornerRadius = 17;
    public static int stl_SmartTabLayout_stl_indicatorGravity = 18;
    public static int stl_SmartTabLayout_stl_indicatorInFront = 19;
    public static int stl_SmartTabLayout_stl_indicatorInterpolation = 20;
    public static int stl_SmartTabLayout_stl_indicatorThickness = 21;
    public static int stl_SmartTabLayout_stl_indicatorWidth = 22;
    public static int stl_SmartTabLayout_stl_indicatorWithoutPadding = 23;
    public static int stl_SmartTabLayout_stl_overlineColor = 24;
    public static int stl_SmartTabLayout_stl_overlineThickness = 25;
    public static int stl_SmartTabLayout_stl_titleOffset = 26;
    public static int stl_SmartTabLayout_stl_underlineColor = 27;
    public static int stl_SmartTabLayout_stl_underlineThickness = 28;
    /**
     * Declared last among the SmartTabLayout indices yet equal to 0, matching stl_clickable as the
     * first element of stl_SmartTabLayout; the value, not the declaration position, is what links
     * the two.
     */
    public static int stl_SmartTabLayout_stl_clickable;
    /**
     * CvTitleEditView indices begin at 1 because cv_max_length, declared at the end of this run
     * with the default 0, takes the first slot of the CvTitleEditView array.
     */
    public static int CvTitleEditView_cv_set_same_text_size = 1;
    public static int CvTitleEditView_cv_te_always_show_title_color = 2;
    public static int CvTitleEditView_cv_te_collapse = 3;
    public static int CvTitleEditView_cv_te_default_text = 4;
    public static int CvTitleEditView_cv_te_drawable_right = 5;
    public static int CvTitleEditView_cv_te_enable = 6;
    public static int CvTitleEditView_cv_te_error_text = 7;
    public static int CvTitleEditView_cv_te_hint = 8;
    public static int CvTitleEditView_cv_te_hint_color = 9;
    public static int CvTitleEditView_cv_te_inputType = 10;
    public static int CvTitleEditView_cv_te_no_focus_title_color = 11;
    public static int CvTitleEditView_cv_te_required = 12;
    public static int CvTitleEditView_cv_te_show_clear_button = 13;
    public static int CvTitleEditView_cv_te_show_divider = 14;
    public static int CvTitleEditView_cv_te_show_title = 15;
    public static int CvTitleEditView_cv_te_text_color = 16;
    public static int CvTitleEditView_cv_te_text_size = 17;
    public static int CvTitleEditView_cv_te_title = 18;
    public static int CvTitleEditView_cv_te_title_color = 19;
    /**
     * 20 is the final slot: the CvTitleEditView array holds 21 IDs, from cv_max_length at 0 to
     * cv_te_title_text_size at 20.
     */
    public static int CvTitleEditView_cv_te_title_text_size = 20;
    public static int CvTitleEditView_cv_max_length;
    /**
     * AsyncViewStub_layout defaults to 0 and pairs with R.attr.layout; AsyncViewStub_mode = 1
     * pairs with R.attr.mode in the two-entry AsyncViewStub array declared further down.
     */
    public static int AsyncViewStub_layout;
    public static int AsyncViewStub_mode = 1;
    /**
     * MarqueeViewStyle indices run from 0 through 10 over eleven attributes. slot_id at 10 lacks
     * the mv prefix but sits in the same array, so it is read from the same lookup as the mv
     * values.
     */
    public static int MarqueeViewStyle_mvAnimDuration;
    public static int MarqueeViewStyle_mvDirection = 1;
    public static int MarqueeViewStyle_mvFont = 2;
    public static int MarqueeViewStyle_mvGravity = 3;
    public static int MarqueeViewStyle_mvInterval = 4;
    public static int MarqueeViewStyle_mvShowIconImg = 5;
    public static int MarqueeViewStyle_mvShowNotice = 6;
    public static int MarqueeViewStyle_mvSingleLine = 7;
    public static int MarqueeViewStyle_mvTextColor = 8;
    public static int MarqueeViewStyle_mvTextSize = 9;
    public static int MarqueeViewStyle_slot_id = 10;

    /**
     * Twenty-nine SmartTabLayout attribute IDs. R here resolves to the R class of this same
     * package, since nothing is imported, while platform IDs elsewhere are written as android.R.
     * Positions 0 to 28 are named by the stl_SmartTabLayout_* fields. Inserting an entry shifts
     * every later attribute, so each index after the insertion point must be raised by one, or it
     * silently reads its neighbour's value.
     */
    public static int[] stl_SmartTabLayout = {
            R.attr.stl_clickable,
            R.attr.stl_customTabTextLayoutId,
            R.attr.stl_customTabTextViewId,
            R.attr.stl_defaultTabBackground,
            R.attr.stl_defaultTabTextAllCaps,
            R.attr.stl_defaultTabTextColor,
            R.attr.stl_defaultTabTextHorizontalPadding,
            R.attr.stl_defaultTabTextMinWidth,
            R.attr.stl_defaultTabTextSize,
            R.attr.stl_distributeEvenly,
            R.attr.stl_dividerColor,
            R.attr.stl_dividerColors,
            R.attr.stl_dividerThickness,
            R.attr.stl_drawDecorationAfterTab,
            R.attr.stl_indicatorAlwaysInCenter,
            R.attr.stl_indicatorColor,
            R.attr.stl_indicatorColors,
            R.attr.stl_indicatorCornerRadius,
            R.attr.stl_indicatorGravity,
            R.attr.stl_indicatorInFront,
            R.attr.stl_indicatorInterpolation,
            R.attr.stl_indicatorThickness,
            R.attr.stl_indicatorWidth,
            R.attr.stl_indicatorWithoutPadding,
            R.attr.stl_overlineColor,
            R.attr.stl_overlineThickness,
            R.attr.stl_titleOffset,
            R.attr.stl_underlineColor,
            R.attr.stl_underlineThickness
    };
    /**
     * Five corner-radius indices for CvRoundImageView; cvBottomLeftRadius takes the default 0.
     * Example: CvRoundImageView_cvRadius = 2 selects the third entry of the array below,
     * R.attr.cvRadius, so the all-corner radius and each per-corner radius occupy distinct slots
     * of one lookup.
     */
    public static int CvRoundImageView_cvBottomLeftRadius;
    public static int CvRoundImageView_cvBottomRightRadius = 1;
    public static int CvRoundImageView_cvRadius = 2;
    public static int CvRoundImageView_cvTopLeftRadius = 3;
    public static int CvRoundImageView_cvTopRightRadius = 4;

    public static int[] CvRoundImageView = {
            R.attr.cvBottomLeftRadius,
            R.attr.cvBottomRightRadius,
            R.attr.cvRadius,
            R.attr.cvTopLeftRadius,
            R.attr.cvTopRightRadius
    };

    /**
     * MarqueeViewStyle's eleven IDs, in the order fixed by the MarqueeViewStyle_* indices above:
     * mvAnimDuration at 0 through slot_id at 10.
     */
    public static int[] MarqueeViewStyle = {
            R.attr.mvAnimDuration,
            R.attr.mvDirection,
            R.attr.mvFont,
            R.attr.mvGravity,
            R.attr.mvInterval,
            R.attr.mvShowIconImg,
            R.attr.mvShowNotice,
            R.attr.mvSingleLine,
            R.attr.mvTextColor,
            R.attr.mvTextSize,
            R.attr.slot_id
    };
    /**
     * The sole index for CustomTextInputLayout, left at the default 0 to match that array's only
     * element, R.attr.editHintTextSize.
     */
    public static int CustomTextInputLayout_editHintTextSize;
    /**
     * Two-entry array for AsyncViewStub; its indices, 0 for layout and 1 for mode, are declared
     * near the top of the class.
     */
    public static int[] AsyncViewStub = {
            R.attr.layout,
            R.attr.mode
    };

    /**
     * CircleProgressView indices 0 to 4, with circleColor taking the default 0.
     */
    public static int CircleProgressView_circleColor;
    public static int CircleProgressView_currentProgress = 1;
    public static int CircleProgressView_maxProgress = 2;
    public static int CircleProgressView_progressColor = 3;
    public static int CircleProgressView_progressStrokeWidth = 4;

    /**
     * The order here must stay circleColor, currentProgress, maxProgress, progressColor,
     * progressStrokeWidth, so that the CircleProgressView_* indices 0 to 4 keep pointing at the
     * right IDs.
     */
    public static int[] CircleProgressView = {
            R.attr.circleColor,
            R.attr.currentProgress,
            R.attr.maxProgress,
            R.attr.progressColor,
            R.attr.progressStrokeWidth
    };
    /**
     * SwipeLayout indices 0 to 6, with bottomEdgeSwipeOffset defaulting to 0. The four edge
     * offsets sit at slots 0, 3, 4 and 6, interleaved with clickToClose (1), drag_edge (2) and
     * show_mode (5), so they do not form one contiguous range.
     */
    public static int SwipeLayout_bottomEdgeSwipeOffset;
    public static int SwipeLayout_clickToClose = 1;
    public static int SwipeLayout_drag_edge = 2;
    public static int SwipeLayout_leftEdgeSwipeOffset = 3;
    public static int SwipeLayout_rightEdgeSwipeOffset = 4;
    public static int SwipeLayout_show_mode = 5;
    public static int SwipeLayout_topEdgeSwipeOffset = 6;

    public static int[] SwipeLayout = {
            R.attr.bottomEdgeSwipeOffset,
            R.attr.clickToClose,
            R.attr.drag_edge,
            R.attr.leftEdgeSwipeOffset,
            R.attr.rightEdgeSwipeOffset,
            R.attr.show_mode,
            R.attr.topEdgeSwipeOffset
    };

    /**
     * CountDownView indices 0 to 7 follow the eight cd_* entries of the array below;
     * cd_colon_color defaults to 0.
     */
    public static int CountDownView_cd_colon_color;
    public static int CountDownView_cd_colon_size = 1;
    public static int CountDownView_cd_mode = 2;
    public static int CountDownView_cd_square_bg = 3;
    public static int CountDownView_cd_square_size = 4;
    public static int CountDownView_cd_text_color = 5;
    public static int CountDownView_cd_text_padding = 6;
    public static int CountDownView_cd_text_size = 7;

    public static int[] CountDownView = {
            R.attr.cd_colon_color,
            R.attr.cd_colon_size,
            R.attr.cd_mode,
            R.attr.cd_square_bg,
            R.attr.cd_square_size,
            R.attr.cd_text_color,
            R.attr.cd_text_padding,
            R.attr.cd_text_size
    };
    /**
     * CvBaseModel's seven IDs. The matching CvBaseModel_* indices, 0 to 6, are declared much
     * further down, after the title-bar and date-pick indices.
     */
    public static int[] CvBaseModel = {
            R.attr.cv_bm_amount_sign,
            R.attr.cv_bm_default_text,
            R.attr.cv_bm_show_amount_sign,
            R.attr.cv_bm_show_tips,
            R.attr.cv_bm_text_color,
            R.attr.cv_bm_tips_text,
            R.attr.cv_bm_title
    };

    /**
     * Two IDs for cv_time_line_item, content at 0 and title at 1, matching the cv_time_line_item_*
     * fields declared further down.
     */
    public static int[] cv_time_line_item = {
            R.attr.cv_time_line_content,
            R.attr.cv_time_line_title
    };

    /**
     * The end year comes before the start year here, so CvModelDatePick_cv_end_year is 0 and
     * CvModelDatePick_cv_start_year is 1. Swapping these entries without swapping the indices
     * would exchange the two years.
     */
    public static int[] CvModelDatePick = {
            R.attr.cv_end_year,
            R.attr.cv_start_year
    };

    /**
     * CV_SideBarView's eight IDs, indexed by the CV_SideBarView_* fields at the top of the class.
     */
    public static int[] CV_SideBarView = {
            R.attr.cv_normal_bg_color,
            R.attr.cv_padding,
            R.attr.cv_press_bg_color,
            R.attr.cv_selectTextColor,
            R.attr.cv_selectTextSize,
            R.attr.cv_textColor,
            R.attr.cv_textSize,
            R.attr.cv_with_favourite
    };

    public static int[] CustomTextInputLayout = {
            R.attr.editHintTextSize
    };
    /**
     * PinEntryView indices 0 to 19 for twenty attributes, with accentRequiresFocus defaulting to
     * 0. Example: PinEntryView_numDigits = 16 selects R.attr.numDigits, the seventeenth entry of
     * the PinEntryView array.
     */
    public static int PinEntryView_accentRequiresFocus;
    public static int PinEntryView_accentType = 1;
    public static int PinEntryView_accentWidth = 2;
    public static int PinEntryView_digitBackground = 3;
    public static int PinEntryView_digitElevation = 4;
    public static int PinEntryView_digitHeight = 5;
    public static int PinEntryView_digitRadius = 6;
    public static int PinEntryView_digitSelectStrokeColor = 7;
    public static int PinEntryView_digitSpacing = 8;
    public static int PinEntryView_digitStrokeColor = 9;
    public static int PinEntryView_digitStrokeWidth = 10;
    public static int PinEntryView_digitTextColor = 11;
    public static int PinEntryView_digitTextSize = 12;
    public static int PinEntryView_digitWidth = 13;
    public static int PinEntryView_leftMargin = 14;
    public static int PinEntryView_mask = 15;
    public static int PinEntryView_numDigits = 16;
    public static int PinEntryView_pinAccentColor = 17;
    public static int PinEntryView_pinInputType = 18;
    public static int PinEntryView_showHideButton = 19;

    /**
     * Twenty PinEntryView IDs. leftMargin and mask are taken from this package's R.attr, not
     * android.R.attr, so they are the app's own attributes whatever platform names they resemble.
     */
    public static int[] PinEntryView = {
            R.attr.accentRequiresFocus,
            R.attr.accentType,
            R.attr.accentWidth,
            R.attr.digitBackground,
            R.attr.digitElevation,
            R.attr.digitHeight,
            R.attr.digitRadius,
            R.attr.digitSelectStrokeColor,
            R.attr.digitSpacing,
            R.attr.digitStrokeColor,
            R.attr.digitStrokeWidth,
            R.attr.digitTextColor,
            R.attr.digitTextSize,
            R.attr.digitWidth,
            R.attr.leftMargin,
            R.attr.mask,
            R.attr.numDigits,
            R.attr.pinAccentColor,
            R.attr.pinInputType,
            R.attr.showHideButton
    };
    /**
     * StateListTextView indices 0 to 13, with sl_corners defaulting to 0. Each background state
     * has two separate slots, a plain one and a Color one: disable at 1 and 2, normal at 3 and 4,
     * pressed at 6 and 7, and selected at 10 and 11.
     */
    public static int StateListTextView_sl_corners;
    public static int StateListTextView_sl_disableBackground = 1;
    public static int StateListTextView_sl_disableBackgroundColor = 2;
    public static int StateListTextView_sl_normalBackground = 3;
    public static int StateListTextView_sl_normalBackgroundColor = 4;
    public static int StateListTextView_sl_paintStyle = 5;
    public static int StateListTextView_sl_pressedBackground = 6;
    public static int StateListTextView_sl_pressedBackgroundColor = 7;
    public static int StateListTextView_sl_rippleColor = 8;
    public static int StateListTextView_sl_rippleRadius = 9;
    public static int StateListTextView_sl_selectedBackground = 10;
    public static int StateListTextView_sl_selectedBackgroundColor = 11;
    public static int StateListTextView_sl_strokeColor = 12;
    public static int StateListTextView_sl_strokeWidth = 13;
    /**
     * The IndexFastScrollRecyclerView indices are declared out of order, so their values, not
     * their layout in the source, decide the pairing. Sorted by value they run setIndexBarColor 0,
     * ColorRes 1, CornerRadius 2, HighlightTextColor 3 and so on to setPreviewTransparentValue 17,
     * which is the array's element order.
     */
    public static int IndexFastScrollRecyclerView_setIndexbarWidth = 12;
    public static int IndexFastScrollRecyclerView_setIndexbarMargin = 11;
    public static int IndexFastScrollRecyclerView_setIndexBarHighlightTextColor = 3;
    public static int IndexFastScrollRecyclerView_setIndexBarHighlightTextColorRes = 4;
    public static int IndexFastScrollRecyclerView_setIndexBarTransparentValue = 9;
    /**
     * No initializer, so 0: the first entry of IndexFastScrollRecyclerView,
     * R.attr.setIndexBarColor.
     */
    public static int IndexFastScrollRecyclerView_setIndexBarColor;
    public static int IndexFastScrollRecyclerView_setIndexBarColorRes = 1;
    public static int IndexFastScrollRecyclerView_setIndexTextSize = 10;
    public static int IndexFastScrollRecyclerView_setIndexBarCornerRadius = 2;
    public static int IndexFastScrollRecyclerView_setIndexBarTextColor = 7;
    public static int IndexFastScrollRecyclerView_setIndexBarTextColorRes = 8;
    public static int IndexFastScrollRecyclerView_setIndexBarStrokeWidth = 6;
    public static int IndexFastScrollRecyclerView_setIndexBarStrokeColor = 5;
    public static int IndexFastScrollRecyclerView_setPreviewPadding = 14;
    public static int IndexFastScrollRecyclerView_setPreviewTextSize = 16;
    public static int IndexFastScrollRecyclerView_setPreviewColor = 13;
    public static int IndexFastScrollRecyclerView_setPreviewTextColor = 15;
    public static int IndexFastScrollRecyclerView_setPreviewTransparentValue = 17;

    /**
     * Eighteen IDs ordered by name character by character. Upper-case letters sort first, which
     * puts setIndexTextSize (10) before setIndexbarMargin (11) and setIndexbarWidth (12). A new
     * entry placed by plain alphabetical reading could land in the wrong slot.
     */
    public static int[] IndexFastScrollRecyclerView = {
            R.attr.setIndexBarColor,
            R.attr.setIndexBarColorRes,
            R.attr.setIndexBarCornerRadius,
            R.attr.setIndexBarHighlightTextColor,
            R.attr.setIndexBarHighlightTextColorRes,
            R.attr.setIndexBarStrokeColor,
            R.attr.setIndexBarStrokeWidth,
            R.attr.setIndexBarTextColor,
            R.attr.setIndexBarTextColorRes,
            R.attr.setIndexBarTransparentValue,
            R.attr.setIndexTextSize,
            R.attr.setIndexbarMargin,
            R.attr.setIndexbarWidth,
            R.attr.setPreviewColor,
            R.attr.setPreviewPadding,
            R.attr.setPreviewTextColor,
            R.attr.setPreviewTextSize,
            R.attr.setPreviewTransparentValue
    };

    /**
     * StateListTextView's fourteen IDs, in the order of its indices: sl_corners at 0 to
     * sl_strokeWidth at 13.
     */
    public static int[] StateListTextView = {
            R.attr.sl_corners,
            R.attr.sl_disableBackground,
            R.attr.sl_disableBackgroundColor,
            R.attr.sl_normalBackground,
            R.attr.sl_normalBackgroundColor,
            R.attr.sl_paintStyle,
            R.attr.sl_pressedBackground,
            R.attr.sl_pressedBackgroundColor,
            R.attr.sl_rippleColor,
            R.attr.sl_rippleRadius,
            R.attr.sl_selectedBackground,
            R.attr.sl_selectedBackgroundColor,
            R.attr.sl_strokeColor,
            R.attr.sl_strokeWidth
    };

    /**
     * Mixes four platform attributes from android.R.attr, placed first at slots 0 to 3, with eight
     * of the app's own size attributes at 4 to 11. The platform slots are named by the
     * DrawableTextView_android_* fields at the end of the class. The size slots are named by
     * DrawableTextView_* fields declared among the DashedLineView indices. Both sets must be
     * renumbered if entries move.
     */
    public static int[] DrawableTextView = {
            android.R.attr.drawableTop,
            android.R.attr.drawableBottom,
            android.R.attr.drawableLeft,
            android.R.attr.drawableRight,
            R.attr.bottomDrawableHeight,
            R.attr.bottomDrawableWidth,
            R.attr.leftDrawableHeight,
            R.attr.leftDrawableWidth,
            R.attr.rightDrawableHeight,
            R.attr.rightDrawableWidth,
            R.attr.topDrawableHeight,
            R.attr.topDrawableWidth
    };


    /**
     * Twelve CVModelItemSelection IDs; the CVModelItemSelection_* indices 0 to 11 are declared
     * further down, with end_icon at 0.
     */
    public static int[] CVModelItemSelection = {
            R.attr.cv_item_selection_end_icon,
            R.attr.cv_item_selection_end_icon_visible,
            R.attr.cv_item_selection_hint,
            R.attr.cv_item_selection_start_icon,
            R.attr.cv_item_selection_start_icon_visible,
            R.attr.cv_item_selection_style,
            R.attr.cv_item_selection_title,
            R.attr.cv_item_selection_title_text_size,
            R.attr.cv_item_selection_title_visible,
            R.attr.cv_item_selection_value,
            R.attr.cv_item_selection_value_max_line,
            R.attr.cv_item_selection_value_text_size
    };


    /**
     * Ten CVModelNumberInput IDs, indexed 0 to 9 by the CVModelNumberInput_* fields.
     * cv_mni_max_length at 5 is a different attribute from cv_max_length in CvTitleEditView.
     */
    public static int[] CVModelNumberInput = {
            R.attr.cv_arrow_icon_visible,
            R.attr.cv_contacts_icon,
            R.attr.cv_contacts_icon_visible,
            R.attr.cv_hint,
            R.attr.cv_list_item_full_screen,
            R.attr.cv_mni_max_length,
            R.attr.cv_operator_icon_visible,
            R.attr.cv_show_error_text,
            R.attr.cv_title,
            R.attr.cv_title_visible
    };

    /**
     * Nine CVModelPaymentInfoItem IDs. The comma after the last element is allowed in a Java array
     * initializer and adds no element, so the length stays 9 and matches indices 0 to 8.
     */
    public static int[] CVModelPaymentInfoItem = {
            R.attr.cv_item_key,
            R.attr.cv_item_key_icon,
            R.attr.cv_item_key_icon_visible,
            R.attr.cv_item_style,
            R.attr.cv_item_tag_icon,
            R.attr.cv_item_tag_icon_visible,
            R.attr.cv_item_value,
            R.attr.cv_item_value_icon,
            R.attr.cv_item_value_icon_visible,
    };
    /**
     * CvTitleEditView's 21 IDs. cv_max_length comes first, ahead of every cv_te_* entry, so its
     * index is the default 0. cv_set_same_text_size takes slot 1, and the cv_te_* indices start at
     * 2.
     */
    public static int[] CvTitleEditView = {
            R.attr.cv_max_length,
            R.attr.cv_set_same_text_size,
            R.attr.cv_te_always_show_title_color,
            R.attr.cv_te_collapse,
            R.attr.cv_te_default_text,
            R.attr.cv_te_drawable_right,
            R.attr.cv_te_enable,
            R.attr.cv_te_error_text,
            R.attr.cv_te_hint,
            R.attr.cv_te_hint_color,
            R.attr.cv_te_inputType,
            R.attr.cv_te_no_focus_title_color,
            R.attr.cv_te_required,
            R.attr.cv_te_show_clear_button,
            R.attr.cv_te_show_divider,
            R.attr.cv_te_show_title,
            R.attr.cv_te_text_color,
            R.attr.cv_te_text_size,
            R.attr.cv_te_title,
            R.attr.cv_te_title_color,
            R.attr.cv_te_title_text_size
    };

    /**
     * Two IDs for CvEmptyView, icon at 0 and text at 1; its indices are declared further down,
     * just before DragView's. CvNewEmptyView is a separate array with its own attributes.
     */
    public static int[] CvEmptyView = {
            R.attr.cv_empty_icon,
            R.attr.cv_empty_text
    };

    /**
     * CvTitleContentImg IDs: content at 0, show_img at 1, title at 2, matching the
     * CvTitleContentImg_* fields below.
     */
    public static int[] CvTitleContentImg = {
            R.attr.ctai_content,
            R.attr.ctai_show_img,
            R.attr.ctai_title
    };

    /**
     * Nine title-bar IDs, indexed 0 to 8 by the cv_title_bar_* fields below; cv_back_icon takes
     * the default 0.
     */
    public static int[] cv_title_bar = {
            R.attr.cv_back_icon,
            R.attr.cv_background_color,
            R.attr.cv_show_arrow_down,
            R.attr.cv_show_divider,
            R.attr.cv_show_right_iv,
            R.attr.cv_show_right_tv,
            R.attr.cv_title_bar_right_text,
            R.attr.cv_title_bar_style,
            R.attr.cv_title_bar_title
    };

    /**
     * Five IDs for cv_title_area. Its index fields below are declared out of order, with
     * cta_show_bottom_line = 3 first, but their values follow this array: back_iv 0,
     * back_iv_iconfont 1, content_text 2, show_bottom_line 3, title 4.
     */
    public static int[] cv_title_area = {
            R.attr.cta_back_iv,
            R.attr.cta_back_iv_iconfont,
            R.attr.cta_content_text,
            R.attr.cta_show_bottom_line,
            R.attr.cta_title
    };

    /**
     * Three IDs for cv_error_divider: error color at 0, normal color at 1, message at 2, matching
     * the three fields that follow.
     */
    public static int[] cv_error_divider = {
            R.attr.cv_divider_error_color,
            R.attr.cv_divider_normal_color,
            R.attr.cv_error_message
    };
    public static int cv_error_divider_cv_divider_error_color;
    public static int cv_error_divider_cv_divider_normal_color = 1;
    public static int cv_error_divider_cv_error_message = 2;
    public static int cv_title_bar_cv_back_icon;
    public static int cv_title_bar_cv_background_color = 1;
    public static int cv_title_bar_cv_show_arrow_down = 2;
    public static int cv_title_bar_cv_show_divider = 3;
    public static int cv_title_bar_cv_show_right_iv = 4;
    public static int cv_title_bar_cv_show_right_tv = 5;
    public static int cv_title_bar_cv_title_bar_right_text = 6;
    public static int cv_title_bar_cv_title_bar_style = 7;
    public static int cv_title_bar_cv_title_bar_title = 8;
    public static int cv_title_area_cta_show_bottom_line = 3;
    public static int cv_title_area_cta_back_iv;
    public static int cv_title_area_cta_back_iv_iconfont = 1;
    public static int cv_title_area_cta_content_text = 2;
    public static int cv_title_area_cta_title = 4;
    public static int CvTitleContentImg_ctai_content;
    public static int CvTitleContentImg_ctai_show_img = 1;
    public static int CvTitleContentImg_ctai_title = 2;
    /**
     * Index 0 into the one-element cv_AmountEditText array, whose only entry is
     * R.attr.cv_decimalNumber.
     */
    public static int cv_AmountEditText_cv_decimalNumber;

    public static int[] cv_AmountEditText = {
            R.attr.cv_decimalNumber};

    /**
     * start_year is 1, and end_year, declared next with no initializer, is 0. This mirrors the
     * CvModelDatePick array, where cv_end_year comes first.
     */
    public static int CvModelDatePick_cv_start_year = 1;
    public static int CvModelDatePick_cv_end_year;

    public static int cv_time_line_item_cv_time_line_content;
    public static int cv_time_line_item_cv_time_line_title = 1;

    /**
     * CvBaseModel indices 0 to 6 for the seven-entry CvBaseModel array declared much earlier;
     * cv_bm_amount_sign defaults to 0.
     */
    public static int CvBaseModel_cv_bm_amount_sign;
    public static int CvBaseModel_cv_bm_default_text = 1;
    public static int CvBaseModel_cv_bm_show_amount_sign = 2;
    public static int CvBaseModel_cv_bm_show_tips = 3;
    public static int CvBaseModel_cv_bm_text_color = 4;
    public static int CvBaseModel_cv_bm_tips_text = 5;
    public static int CvBaseModel_cv_bm_title = 6;

    /**
     * CVModelItemSelection indices 0 to 11. The end and start icons each have a paired visibility
     * slot, end at 0 and 1 and start at 3 and 4. The title and value text sizes sit at 7 and 11.
     */
    public static int CVModelItemSelection_cv_item_selection_end_icon;
    public static int CVModelItemSelection_cv_item_selection_end_icon_visible = 1;
    public static int CVModelItemSelection_cv_item_selection_hint = 2;
    public static int CVModelItemSelection_cv_item_selection_start_icon = 3;
    public static int CVModelItemSelection_cv_item_selection_start_icon_visible = 4;
    public static int CVModelItemSelection_cv_item_selection_style = 5;
    public static int CVModelItemSelection_cv_item_selection_title = 6;
    public static int CVModelItemSelection_cv_item_selection_title_text_size = 7;
    public static int CVModelItemSelection_cv_item_selection_title_visible = 8;
    public static int CVModelItemSelection_cv_item_selection_value = 9;
    public static int CVModelItemSelection_cv_item_selection_value_max_line = 10;
    public static int CVModelItemSelection_cv_item_selection_value_text_size = 11;

    /**
     * CVModelPaymentInfoItem indices 0 to 8. The key, tag and value icons each have an icon slot
     * followed directly by its _visible slot.
     */
    public static int CVModelPaymentInfoItem_cv_item_key;
    public static int CVModelPaymentInfoItem_cv_item_key_icon = 1;
    public static int CVModelPaymentInfoItem_cv_item_key_icon_visible = 2;
    public static int CVModelPaymentInfoItem_cv_item_style = 3;
    public static int CVModelPaymentInfoItem_cv_item_tag_icon = 4;
    public static int CVModelPaymentInfoItem_cv_item_tag_icon_visible = 5;
    public static int CVModelPaymentInfoItem_cv_item_value = 6;
    public static int CVModelPaymentInfoItem_cv_item_value_icon = 7;
    public static int CVModelPaymentInfoItem_cv_item_value_icon_visible = 8;
    /**
     * Indices for the two-entry CvNewEmptyView array: icon resource at 0, tips at 1.
     */
    public static int CvNewEmptyView_cv_ev_icon_res;
    public static int CvNewEmptyView_cv_ev_tips = 1;

    /**
     * As with CVModelPaymentInfoItem, the trailing comma adds no element, so the length is 2.
     */
    public static int[] CvNewEmptyView = {
            R.attr.cv_ev_icon_res,
            R.attr.cv_ev_tips,
    };

    /**
     * CVModelNumberInput indices 0 to 9, with cv_arrow_icon_visible defaulting to 0; they pair
     * with the ten-entry CVModelNumberInput array declared earlier.
     */
    public static int CVModelNumberInput_cv_arrow_icon_visible;
    public static int CVModelNumberInput_cv_contacts_icon = 1;
    public static int CVModelNumberInput_cv_contacts_icon_visible = 2;
    public static int CVModelNumberInput_cv_hint = 3;
    public static int CVModelNumberInput_cv_list_item_full_screen = 4;
    public static int CVModelNumberInput_cv_mni_max_length = 5;
    public static int CVModelNumberInput_cv_operator_icon_visible = 6;
    public static int CVModelNumberInput_cv_show_error_text = 7;
    public static int CVModelNumberInput_cv_title = 8;
    public static int CVModelNumberInput_cv_title_visible = 9;

    /**
     * CvReboundScrollView indices for the array that follows: animation time 0, pull-down 1,
     * pull-up 2.
     */
    public static int CvReboundScrollView_cv_rs_animation_time;
    public static int CvReboundScrollView_cv_rs_can_pull_down = 1;
    public static int CvReboundScrollView_cv_rs_can_pull_up = 2;
    public static int[] CvReboundScrollView = {
            R.attr.cv_rs_animation_time,
            R.attr.cv_rs_can_pull_down,
            R.attr.cv_rs_can_pull_up
    };

    /**
     * DividerView's five IDs, indexed by the DividerView_* fields declared just after: dash gap 0,
     * dash length 1, thickness 2, line color 3, orientation 4.
     */
    public static int[] DividerView = {
            R.attr.dvDashGap,
            R.attr.dvDashLength,
            R.attr.dvDashThickness,
            R.attr.dvLineColor,
            R.attr.dvOrientation
    };
    public static int DividerView_dvDashGap;
    public static int DividerView_dvDashLength = 1;
    public static int DividerView_dvDashThickness = 2;
    public static int DividerView_dvLineColor = 3;
    public static int DividerView_dvOrientation = 4;

    /**
     * CvEmptyView indices for the two-entry array declared earlier: icon 0, text 1.
     */
    public static int CvEmptyView_cv_empty_icon;
    public static int CvEmptyView_cv_empty_text = 1;

    /**
     * DragView indices 0 to 4. alignDistance defaults to 0, and the four align attributes follow
     * in the order bottom, left, right, top.
     */
    public static int DragView_alignDistance;
    public static int DragView_bottomAlign = 1;
    public static int DragView_leftAlign = 2;
    public static int DragView_rightAlign = 3;
    public static int DragView_topAlign = 4;

    public static int[] DragView = {
            R.attr.alignDistance,
            R.attr.bottomAlign,
            R.attr.leftAlign,
            R.attr.rightAlign,
            R.attr.topAlign
    };

    /**
     * Eleven TransactionCountdownView IDs. colorPrimary and colorSecondary are taken from this
     * package's R.attr, so slots 5 and 6 refer to the app's own attributes of those names.
     */
    public static int[] TransactionCountdownView = {
            R.attr.circleRadius1,
            R.attr.circleRadius2,
            R.attr.circleRadius3,
            R.attr.circleRadius4,
            R.attr.circleStrokeWidth,
            R.attr.colorPrimary,
            R.attr.colorSecondary,
            R.attr.countDownTextSize,
            R.attr.lineStrokeWidth,
            R.attr.maxCountdown,
            R.attr.pointStrokeWidth
    };

    /**
     * TransactionCountdownView indices 0 to 10. circleRadius1 takes the default 0, so
     * circleRadiusN sits at N minus 1; for example, circleRadius4 is at 3.
     */
    public static int TransactionCountdownView_circleRadius1;
    public static int TransactionCountdownView_circleRadius2 = 1;
    public static int TransactionCountdownView_circleRadius3 = 2;
    public static int TransactionCountdownView_circleRadius4 = 3;
    public static int TransactionCountdownView_circleStrokeWidth = 4;
    public static int TransactionCountdownView_colorPrimary = 5;
    public static int TransactionCountdownView_colorSecondary = 6;
    public static int TransactionCountdownView_countDownTextSize = 7;
    public static int TransactionCountdownView_lineStrokeWidth = 8;
    public static int TransactionCountdownView_maxCountdown = 9;
    public static int TransactionCountdownView_pointStrokeWidth = 10;

    /**
     * DashedLineView indices 0 to 4. dashColor defaults to 0, and orientation_line = 4 comes after
     * the DrawableTextView run that interrupts this group.
     */
    public static int DashedLineView_dashColor;
    public static int DashedLineView_dashLength = 1;
    public static int DashedLineView_dashWidth = 2;
    public static int DashedLineView_gapLength = 3;
    /**
     * The DrawableTextView size indices start at 4 because slots 0 to 3 hold the platform
     * drawableTop, drawableBottom, drawableLeft and drawableRight entries. Example:
     * DrawableTextView_leftDrawableWidth = 7 selects R.attr.leftDrawableWidth, the eighth element
     * of the DrawableTextView array.
     */
    public static int DrawableTextView_bottomDrawableHeight = 4;
    public static int DrawableTextView_bottomDrawableWidth = 5;
    public static int DrawableTextView_leftDrawableHeight = 6;
    public static int DrawableTextView_leftDrawableWidth = 7;
    public static int DrawableTextView_rightDrawableHeight = 8;
    public static int DrawableTextView_rightDrawableWidth = 9;
    public static int DrawableTextView_topDrawableHeight = 10;
    public static int DrawableTextView_topDrawableWidth = 11;
    public static int DashedLineView_orientation_line = 4;

    public static int[] DashedLineView = {
            R.attr.dashColor,
            R.attr.dashLength,
            R.attr.dashWidth,
            R.attr.gapLength,
            R.attr.orientation_line
    };

    /**
     * ModelCopyableText indices 0 to 5. The three message attributes at 0 to 2 come before the
     * three title attributes at 3 to 5, the same order as the array below.
     */
    public static int ModelCopyableText_mctMessage;
    public static int ModelCopyableText_mctMessageColor = 1;
    public static int ModelCopyableText_mctMessageTextSize = 2;
    public static int ModelCopyableText_mctTitle = 3;
    public static int ModelCopyableText_mctTitleColor = 4;
    public static int ModelCopyableText_mctTitleTextSize = 5;

    public static int[] ModelCopyableText = {
            R.attr.mctMessage,
            R.attr.mctMessageColor,
            R.attr.mctMessageTextSize,
            R.attr.mctTitle,
            R.attr.mctTitleColor,
            R.attr.mctTitleTextSize
    };
    /**
     * CVModelBillerNotice indices: category id at 0, slot id at 1.
     */
    public static int CVModelBillerNotice_cv_notice_category_id;
    public static int CVModelBillerNotice_cv_notice_slot_id = 1;

    public static int[] CVModelBillerNotice = {
            R.attr.cv_notice_category_id,
            R.attr.cv_notice_slot_id
    };

    /**
     * Eight CvTitleTextView IDs, the first written on the opening line; the CvTitleTextView_*
     * indices that follow number them 0 to 7.
     */
    public static int[] CvTitleTextView = {R.attr.cv_tt_bg_color,
            R.attr.cv_tt_content_color,
            R.attr.cv_tt_short_height,
            R.attr.cv_tt_show_bottom_line,
            R.attr.cv_tt_show_copy,
            R.attr.cv_tt_text_size,
            R.attr.cv_tt_title,
            R.attr.cv_tt_title_color
    };
    public static int CvTitleTextView_cv_tt_bg_color;
    public static int CvTitleTextView_cv_tt_content_color = 1;
    public static int CvTitleTextView_cv_tt_short_height = 2;
    public static int CvTitleTextView_cv_tt_show_bottom_line = 3;
    public static int CvTitleTextView_cv_tt_show_copy = 4;
    public static int CvTitleTextView_cv_tt_text_size = 5;
    public static int CvTitleTextView_cv_tt_title = 6;
    public static int CvTitleTextView_cv_tt_title_color = 7;

    /**
     * RoundedTextView indices 0 to 3 for background color, border color, border width and corner
     * radius, in array order.
     */
    public static int RoundedTextView_rtv_background_color;
    public static int RoundedTextView_rtv_border_color = 1;
    public static int RoundedTextView_rtv_border_width = 2;
    public static int RoundedTextView_rtv_corner_radius = 3;

    public static int[] RoundedTextView = {
            R.attr.rtv_background_color,
            R.attr.rtv_border_color,
            R.attr.rtv_border_width,
            R.attr.rtv_corner_radius
    };

    /**
     * The platform-attribute slots of DrawableTextView, given explicit values 0 to 3 that match
     * the first four entries of that array in the order drawableTop, drawableBottom, drawableLeft,
     * drawableRight. The explicit = 0 gives the same value as leaving the initializer out.
     */
    public static int DrawableTextView_android_drawableTop = 0;
    public static int DrawableTextView_android_drawableBottom = 1;
    public static int DrawableTextView_android_drawableLeft = 2;
    public static int DrawableTextView_android_drawableRight = 3;

}
