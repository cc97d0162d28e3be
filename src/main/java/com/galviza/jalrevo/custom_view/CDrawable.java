package com.galviza.jalrevo.custom_view;

import com.galviza.jalrevo.R;

public final class CDrawable {
    private CDrawable() {
    }

    public static final int cv_ok_card_icon = R.drawable.cv_ok_card_icon;
}
