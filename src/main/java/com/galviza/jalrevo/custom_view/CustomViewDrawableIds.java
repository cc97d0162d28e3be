package com.galviza.jalrevo.custom_view;

import com.galviza.jalrevo.R;

public final class CustomViewDrawableIds {
    private CustomViewDrawableIds() {
    }

    public static final int cv_avatar_default = R.drawable.cv_avatar_default;
    public static final int cv_rect_bg_white_corner_bl_br_12 = R.drawable.cv_rect_bg_white_corner_bl_br_12;
    public static final int cv_shape_rect_corner_4_bg_dark = R.drawable.cv_shape_rect_corner_4_bg_dark;
}
