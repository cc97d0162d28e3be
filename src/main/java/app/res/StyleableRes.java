/*
 * Pairs int arrays with index fields. Each index field's name starts with the name of the array it
 * points into, and its value is a position in that array. The index fields and arrays are all
 * public static and non-final.
 */
package app.res;

public final class StyleableRes {
    private StyleableRes() {
    }

    /**
     * A field without an initializer defaults to 0 in Java, so this is the first position of
     * AVLoadingIndicatorView. Its six index fields cover positions 0 to 5, matching the six
     * entries of that array.
     */
    public static int AVLoadingIndicatorView_indicatorColor;

    public static int AVLoadingIndicatorView_indicatorName = 1;

    public static int AVLoadingIndicatorView_maxHeight = 2;

    public static int AVLoadingIndicatorView_maxWidth = 3;

    public static int AVLoadingIndicatorView_minHeight = 4;

    public static int AVLoadingIndicatorView_minWidth = 5;

    /**
     * This field is index 0 too, as are MTNButton_mtn_button_enable_color,
     * PrivacyItemView_privacy_item_view_bar_title and TitleBar_title_bar_back_img.
     */
    public static int InputView_mtn_input_view_date_picker_btn_color;

    public static int InputView_mtn_input_view_date_picker_mode = 1;

    public static int InputView_mtn_input_view_date_picker_title = 2;

    public static int InputView_mtn_input_view_hint = 3;

    public static int InputView_mtn_input_view_input_type = 4;

    public static int InputView_mtn_input_view_number_digits = 5;

    public static int MTNButton_mtn_button_enable_color;

    public static int MTNButton_mtn_button_size = 1;

    public static int MTNButton_mtn_button_status = 2;

    public static int MTNButton_mtn_button_text = 3;

    public static int PrivacyItemView_privacy_item_view_bar_title;

    public static int PrivacyItemView_privacy_item_view_content = 1;

    public static int PrivacyItemView_privacy_item_view_img = 2;

    public static int PrivacyItemView_privacy_item_view_is_show_divider = 3;

    public static int TitleBar_title_bar_back_img;

    public static int TitleBar_title_bar_bg_color = 1;

    /**
     * Worked example: this index of 2 selects TitleBar[2], which is 2130971016.
     */
    public static int TitleBar_title_bar_title = 2;

    /**
     * The entries of each array are in ascending order. Changing their order or length would
     * require updating the matching index fields, because those fields hold positions rather than
     * values.
     */
    public static int[] AVLoadingIndicatorView = {2130969852, 2130969856, 2130970177, 2130970186, 2130970206,
            2130970211};

    public static int[] InputView = {2130970285, 2130970286, 2130970287, 2130970288, 2130970289, 2130970290};

    public static int[] MTNButton = {2130970281, 2130970282, 2130970283, 2130970284};

    public static int[] PrivacyItemView = {2130970449, 2130970450, 2130970451, 2130970452};

    /**
     * TitleBar has three entries, so its index fields run from 0 to 2.
     */
    public static int[] TitleBar = {2130971000, 2130971002, 2130971016};
}
