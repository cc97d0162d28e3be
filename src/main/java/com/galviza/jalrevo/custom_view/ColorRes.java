package com.galviza.jalrevo.custom_view;

import com.galviza.jalrevo.R;

public final class ColorRes {
    private ColorRes() {
    }

    public static final int app_color_deep_green = 2131099690;
    public static final int app_color_green = 2131099691;
    public static final int app_color_green_23D184 = 2131099692;
    public static final int base_colorBackgroundDark = R.color.base_colorBackgroundDark;
    public static final int base_colorPrimary = R.color.base_colorPrimary;
    public static final int base_colorTextDisable = R.color.base_colorTextDisable;
    public static final int base_colorTextPrimary = R.color.base_colorTextPrimary;
    public static final int base_color_fail = R.color.base_color_fail;
    public static final int base_color_orange_ffb33c = R.color.base_color_orange_ffb33c;
    public static final int base_gray_1_color = R.color.base_gray_1_color;
    public static final int base_gray_3_color = R.color.base_gray_3_color;
    public static final int base_gray_5_color = R.color.base_gray_5_color;
    public static final int base_yellow_color = R.color.base_yellow_color;
    public static final int color_38D79F = R.color.color_38D79F;
    public static final int cv_color_202046 = R.color.cv_color_202046;
    public static final int cv_color_38d79f = R.color.cv_color_38d79f;
    public static final int cv_color_858a8f = 2131099934;
    public static final int cv_color_979797 = R.color.cv_color_979797;
    public static final int cv_color_bdbdb = R.color.cv_color_bdbdb;
    public static final int cv_color_ececec = R.color.cv_color_ececec;
    public static final int cv_color_f6f6fa = R.color.cv_color_f6f6fa;
    public static final int cv_color_fbb700 = 2131099950;
    public static final int cv_color_ffbf13 = 2131099953;
    public static final int cv_edit_underline_color = 2131099957;
    public static final int cv_preview_window_bg = 2131099961;
    public static final int divider_color_gray = R.color.divider_color_gray;
    public static final int divider_color_gray_f3f3f3 = R.color.divider_color_gray_f3f3f3;
    public static final int gray_bg_color_e2e8ed = R.color.gray_bg_color_e2e8ed;
    public static final int md_white_1000 = 2131100877;
    public static final int ppColorBackgroundDark = 2131100990;
    public static final int ppColorBackgroundLight = 2131100991;
    public static final int ppColorDividerLine = 2131100996;
    public static final int ppColorPrimary = 2131101011;
    public static final int ppColorTextAssist = 2131101015;
    public static final int ppColorTextPrimary = 2131101019;
    public static final int text_color_black1 = R.color.text_color_black1;
    public static final int text_color_gray14_646970 = 2131101119;
    public static final int text_color_gray2 = R.color.text_color_gray2;
    public static final int text_color_gray3 = R.color.text_color_gray3;
    public static final int text_color_gray4 = 2131101121;
    public static final int text_color_orange = R.color.text_color_orange;
    public static final int text_color_purple = R.color.text_color_purple;
    public static final int text_color_red = R.color.text_color_red;
    public static final int text_color_red1 = R.color.text_color_red1;
    public static final int transparent = 2131101125;
    public static final int transparent_80 = 2131101132;
}
