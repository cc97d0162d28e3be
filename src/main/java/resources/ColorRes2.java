/*
 * Maps color names to int resource identifiers as one flat table of static fields, with no methods
 * or logic. Most fields hold a fixed hexadecimal literal, but the three p2p fields copy their
 * value from the app's generated R.color class. Every field is public, static and not final. Each
 * is set once when the class initializes, and any code can later overwrite it. Because they are
 * not final, none is a constant expression, so none can serve as a switch case label or an
 * annotation argument.
 */
package resources;

import com.galviza.jalrevo.R;

public final class ColorRes2 {
    /**
     * The constructor is private so no instances are made; callers read the static fields
     * directly.
     */
    private ColorRes2() {}

    /**
     * Fields are sorted by name, comparing character codes, and the literal values ascend along
     * that order: this field holds 0x7f060001 and the next holds 0x7f060002. No literal value
     * repeats, so each literal name picks out one distinct color.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f060001;
    public static int abc_background_cache_hint_selector_material_light = 0x7f060002;
    public static int abc_btn_colored_borderless_text_material = 0x7f060003;
    public static int abc_btn_colored_text_material = 0x7f060004;
    public static int abc_color_highlight_material = 0x7f060005;
    public static int abc_decor_view_status_guard = 0x7f060006;
    public static int abc_decor_view_status_guard_light = 0x7f060007;
    public static int abc_hint_foreground_material_dark = 0x7f060008;
    public static int abc_hint_foreground_material_light = 0x7f060009;
    public static int abc_primary_text_disable_only_material_dark = 0x7f06000a;
    public static int abc_primary_text_disable_only_material_light = 0x7f06000b;
    public static int abc_primary_text_material_dark = 0x7f06000c;
    public static int abc_primary_text_material_light = 0x7f06000d;
    public static int abc_search_url_text = 0x7f06000e;
    public static int abc_search_url_text_normal = 0x7f06000f;
    public static int abc_search_url_text_pressed = 0x7f060010;
    public static int abc_search_url_text_selected = 0x7f060011;
    public static int abc_secondary_text_material_dark = 0x7f060012;
    public static int abc_secondary_text_material_light = 0x7f060013;
    public static int abc_tint_btn_checkable = 0x7f060014;
    public static int abc_tint_default = 0x7f060015;
    public static int abc_tint_edittext = 0x7f060016;
    public static int abc_tint_seek_thumb = 0x7f060017;
    public static int abc_tint_spinner = 0x7f060018;
    /**
     * The values are not contiguous. abc_tint_switch_track is 0x7f060019, but the next field,
     * accent_material_dark, jumps to 0x7f060026. Adding 1 to one field's value therefore does not
     * in general give the next field's value.
     */
    public static int abc_tint_switch_track = 0x7f060019;
    public static int accent_material_dark = 0x7f060026;
    public static int accent_material_light = 0x7f060027;
    public static int androidx_core_ripple_material_light = 0x7f060028;
    public static int androidx_core_secondary_text_default_material_light = 0x7f060029;
    public static int background_floating_material_dark = 0x7f06002d;
    public static int background_floating_material_light = 0x7f06002e;
    public static int background_material_dark = 0x7f06002f;
    public static int background_material_light = 0x7f060030;
    public static int bright_foreground_disabled_material_dark = 0x7f060036;
    public static int bright_foreground_disabled_material_light = 0x7f060037;
    public static int bright_foreground_inverse_material_dark = 0x7f060038;
    public static int bright_foreground_inverse_material_light = 0x7f060039;
    public static int bright_foreground_material_dark = 0x7f06003a;
    public static int bright_foreground_material_light = 0x7f06003b;
    public static int button_material_dark = 0x7f06003c;
    public static int button_material_light = 0x7f06003d;
    public static int dim_foreground_disabled_material_dark = 0x7f060166;
    public static int dim_foreground_disabled_material_light = 0x7f060167;
    public static int dim_foreground_material_dark = 0x7f060168;
    public static int dim_foreground_material_light = 0x7f060169;
    public static int error_color_material_dark = 0x7f06016a;
    public static int error_color_material_light = 0x7f06016b;
    public static int foreground_material_dark = 0x7f060176;
    public static int foreground_material_light = 0x7f060177;
    public static int growing_tracker_blue = 0x7f06017a;
    public static int growing_tracker_orange = 0x7f06017b;
    public static int highlighted_text_material_dark = 0x7f06017d;
    public static int highlighted_text_material_light = 0x7f06017e;
    public static int jp_invite_divider_line = 0x7f060182;
    public static int jp_refer_earn_bg = 0x7f060184;
    public static int material_blue_grey_800 = 0x7f060428;
    public static int material_blue_grey_900 = 0x7f060429;
    public static int material_blue_grey_950 = 0x7f06042a;
    public static int material_deep_teal_200 = 0x7f06042c;
    public static int material_deep_teal_500 = 0x7f06042d;
    /**
     * Names compare as text, not numbers. So material_grey_50 sits after material_grey_300, yet
     * still holds the higher value: 0x7f06047a against 0x7f060479.
     */
    public static int material_grey_100 = 0x7f060478;
    public static int material_grey_300 = 0x7f060479;
    public static int material_grey_50 = 0x7f06047a;
    public static int material_grey_600 = 0x7f06047b;
    public static int material_grey_800 = 0x7f06047c;
    public static int material_grey_850 = 0x7f06047d;
    public static int material_grey_900 = 0x7f06047e;
    public static int mm_color_6306b2 = 0x7f0604d9;
    public static int notification_action_color_filter = 0x7f06052d;
    public static int notification_icon_bg_color = 0x7f06052e;
    /**
     * These three take their value from R.color when ColorRes2 is initialized rather than from a
     * literal. They therefore follow whatever the generated R class holds, while every literal in
     * this table stays fixed until it is edited by hand.
     */
    public static int p2p_theme_color = R.color.p2p_theme_color;
    public static int p2p_theme_disable_color = R.color.p2p_theme_disable_color;
    public static int p2p_theme_light_color = R.color.p2p_theme_light_color;
    public static int primary_dark_material_dark = 0x7f060563;
    public static int primary_dark_material_light = 0x7f060564;
    public static int primary_material_dark = 0x7f060565;
    public static int primary_material_light = 0x7f060566;
    public static int primary_text_default_material_dark = 0x7f060567;
    public static int primary_text_default_material_light = 0x7f060568;
    public static int primary_text_disabled_material_dark = 0x7f060569;
    public static int primary_text_disabled_material_light = 0x7f06056a;
    public static int ripple_material_dark = 0x7f06059e;
    public static int ripple_material_light = 0x7f06059f;
    public static int secondary_text_default_material_dark = 0x7f0605a3;
    public static int secondary_text_default_material_light = 0x7f0605a4;
    public static int secondary_text_disabled_material_dark = 0x7f0605a5;
    public static int secondary_text_disabled_material_light = 0x7f0605a6;
    public static int switch_thumb_disabled_material_dark = 0x7f0605b4;
    public static int switch_thumb_disabled_material_light = 0x7f0605b5;
    public static int switch_thumb_material_dark = 0x7f0605b6;
    public static int switch_thumb_material_light = 0x7f0605b7;
    public static int switch_thumb_normal_material_dark = 0x7f0605b8;
    public static int switch_thumb_normal_material_light = 0x7f0605b9;
    public static int tooltip_background_dark = 0x7f0605c3;
    /**
     * The last entry. Every _dark/_light pair in this table puts dark first, with light exactly
     * one higher; here the pair is 0x7f0605c3 and 0x7f0605c4.
     */
    public static int tooltip_background_light = 0x7f0605c4;
}
