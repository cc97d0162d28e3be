package com.galviza.jalrevo.custom_view;

import com.galviza.jalrevo.R;

public final class CvDrawableIds {
    private CvDrawableIds() {
    }

    public static final int cv_jalrevo_logo_5 = R.drawable.cv_jalrevo_logo_5;
    public static final int cv_shape_rect_corner_16_bg_transparent_stroke_white = R.drawable.cv_shape_rect_corner_16_bg_transparent_stroke_white;
}
