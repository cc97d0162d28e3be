package com.galviza.jalrevo.custom_view;

import com.galviza.jalrevo.R;

public final class ViewDrawables {
    private ViewDrawables() {
    }

    public static final int cv_avatar_default = R.drawable.cv_avatar_default;
}
