package com.galviza.jalrevo.custom_view;

import com.galviza.jalrevo.R;

public final class CustomViewIdRes {
    private CustomViewIdRes() {
    }

    public static final int apw_rcv = R.id.apw_rcv;
    public static final int ciar_amount_title_tv = R.id.ciar_amount_title_tv;
    public static final int ciar_fee_tv = R.id.ciar_fee_tv;
    public static final int cv_copy_successful = 2132020204;
    public static final int iv_extra_info = R.id.iv_extra_info;
    public static final int iv_operator_icon = R.id.iv_operator_icon;
    public static final int tv_operator_name = R.id.tv_operator_name;
}
