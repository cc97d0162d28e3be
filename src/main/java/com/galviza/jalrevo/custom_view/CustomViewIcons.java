package com.galviza.jalrevo.custom_view;

import com.galviza.jalrevo.R;

public final class CustomViewIcons {
    private CustomViewIcons() {
    }

    public static final int cv_icon_eye_closed = R.drawable.cv_icon_eye_closed;
    public static final int cv_icon_eye_opened = R.drawable.cv_icon_eye_opened;
}
