package com.galviza.jalrevo.custom_view;

import com.galviza.jalrevo.R;

public final class Id {
    private Id() {
    }

    public static final int iv_cv_icon = R.id.iv_cv_icon;
    public static final int mask_view = 2131365629;
    public static final int photo_folder_rv = 2131366565;
    public static final int tv_cd_hour = R.id.tv_cd_hour;
    public static final int tv_cd_minute = R.id.tv_cd_minute;
    public static final int tv_cd_second = R.id.tv_cd_second;
    public static final int tv_colon_hour = R.id.tv_colon_hour;
    public static final int tv_colon_minute = R.id.tv_colon_minute;
    public static final int tv_cv_tips = R.id.tv_cv_tips;
}
