package com.galviza.jalrevo.custom_view;

import com.galviza.jalrevo.R;

public final class CVDrawableIds {
    private CVDrawableIds() {
    }

    public static final int cv_jalrevo_icon_circle_purple = R.drawable.cv_jalrevo_icon_circle_purple;
}
