package com.galviza.jalrevo.custom_view;

import com.galviza.jalrevo.R;

public final class CustomDrawableIds {
    private CustomDrawableIds() {
    }

    public static final int cv_arrow_down_black = R.drawable.cv_arrow_down_black;
}
