package com.galviza.jalrevo.custom_view;

import com.galviza.jalrevo.R;

public final class CustomViewDrawables {
    private CustomViewDrawables() {
    }

    public static final int cv_bill_group_buy = R.drawable.cv_bill_group_buy;
    public static final int cv_button_bg_yellow_corner_2 = R.drawable.cv_button_bg_yellow_corner_2;
    public static final int cv_check_purple = R.drawable.cv_check_purple;
    public static final int cv_coupon_icon = R.drawable.cv_coupon_icon;
    public static final int cv_coupon_icon_gray = R.drawable.cv_coupon_icon_gray;
    public static final int cv_empty_no_transaction_history = R.drawable.cv_empty_no_transaction_history;
    public static final int cv_gray_unchecked = R.drawable.cv_gray_unchecked;
    public static final int cv_jalrevo_logo_f0ecfc = R.drawable.cv_jalrevo_logo_f0ecfc;
    public static final int cv_jalrevo_logo_small = R.drawable.cv_jalrevo_logo_small;
    public static final int cv_ok_card_icon = R.drawable.cv_ok_card_icon;
    public static final int cv_operator_icon = R.drawable.cv_operator_icon;
    public static final int cv_shape_rect_corner_12_bg_dark = R.drawable.cv_shape_rect_corner_12_bg_dark;
    public static final int cv_shape_rect_corner_12_bg_secondary = R.drawable.cv_shape_rect_corner_12_bg_secondary;
}
