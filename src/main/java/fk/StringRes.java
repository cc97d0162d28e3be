package fk;

import com.galviza.jalrevo.R;

public final class StringRes {
    private StringRes() {
    }

    public static final int cv_processing = 2132020267;
    public static final int cv_view_overtime_rewards = 2132020285;
    public static final int qt_agent_apply_user_update_t2 = R.string.qt_agent_apply_user_update_t2;
    public static final int qt_agent_terms_conditions = R.string.qt_agent_terms_conditions;
    public static final int qt_airtime_pay_x = 2132021639;
    public static final int qt_airtime_sold_out = R.string.qt_airtime_sold_out;
    public static final int qt_airtime_stock_x = R.string.qt_airtime_stock_x;
    public static final int qt_apply_agent_succ_desc = R.string.qt_apply_agent_succ_desc;
    public static final int qt_new_lowercase = 2132021803;
    public static final int qt_s_account_withdraw = 2132021836;
    public static final int qt_s_deposit = R.string.qt_s_deposit;
    public static final int qt_sorry = R.string.qt_sorry;
    public static final int qt_state_fail = 2132021861;
    public static final int qt_state_pending = 2132021862;
    public static final int sm_amount_must_be_above_ = 2132021972;
    public static final int sm_amount_must_be_below_ = 2132021973;
    public static final int sm_denied_permission_get_location = R.string.sm_denied_permission_get_location;
    public static final int sm_nearby_transfer = R.string.sm_nearby_transfer;
    public static final int sm_qr_card_number_s = 2132022160;
    public static final int sm_withdraw_via_jalrevo_agent = 2132022263;
}
