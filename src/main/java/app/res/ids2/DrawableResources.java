/*
 * Maps drawable names to int ids through public static fields. Most of them hold int literals, and
 * a few hold values read from the imported R.drawable class. Every field is assigned once when the
 * class first initializes, which happens on the first access to any of them. None is final, so any
 * code may later overwrite a value and every later reader gets that new value. Because the fields
 * are not constants, they cannot serve as switch case labels. The private constructor leaves the
 * static fields as the class's only use.
 */
package app.res.ids2;

import com.galviza.jalrevo.R;

public final class DrawableResources {

    /**
     * Literal ids like this one are written into the compiled class as they are; changing the
     * imported R class leaves them unchanged, unlike the few fields below that read R.drawable.
     */
    public static int cs_action_bg = 2131231587;

    public static int cs_apply_installment_account = 2131231589;

    public static int cs_borrow_dialog_bg = 2131231598;

    /**
     * This holds a different value from cs_borrow_dialog_bg, so the two are separate entries
     * rather than one alias.
     */
    public static int cs_borrow_dialog_bg2 = 2131231599;

    public static int cs_borrow_extended_dialog_top = 2131231600;

    public static int cs_cash_succ_interest = 2131231607;

    public static int cs_cl_amount_increase_arrow_up = 2131231609;

    public static int cs_cl_amount_increase_arrow_up_big = 2131231610;

    public static int cs_cl_amount_increase_arrow_up_v2 = 2131231611;

    public static int cs_cl_amount_increase_tips_bg = 2131231612;

    public static int cs_cl_automatic_debit_dialog_close = 2131231617;

    public static int cs_cl_automatic_debit_dialog_icon = 2131231618;

    public static int cs_cl_bg_calc_return_send_coupon_bg = 2131231621;

    public static int cs_cl_bg_increase_amount_dialog_desc_bg = 2131231622;

    public static int cs_cl_borrow_discount_bg = 2131231627;

    public static int cs_cl_borrow_txt_bg = 2131231632;

    public static int cs_cl_borrowing_multiple_services_online = 2131231633;

    public static int cs_cl_buy_data_airtime_bg = 2131231635;

    public static int cs_cl_bw_coupon_dialog_bg = 2131231638;

    public static int cs_cl_calc_return_send_coupon_content_bg = 2131231644;

    public static int cs_cl_calc_return_send_coupon_top_bg = 2131231645;

    public static int cs_cl_calendar_red_icon = 2131231646;

    public static int cs_cl_calendar_yellow_icon = 2131231647;

    public static int cs_cl_cash_loan_top_decoration_bg = 2131231653;

    public static int cs_cl_closed_white_icon = 2131231656;

    public static int cs_cl_dialog_top_bj = 2131231666;

    public static int cs_cl_double_open_success = 2131231667;

    public static int cs_cl_exclusive_super_elite_customer = 2131231671;

    public static int cs_cl_f0ecfc_12_bg = 2131231673;

    public static int cs_cl_high_quality_exclusive_badge_bg = 2131231680;

    public static int cs_cl_ic_collect_fill = 2131231682;

    public static int cs_cl_ic_installment_check_plan = 2131231683;

    public static int cs_cl_icon_triangle = 2131231685;

    public static int cs_cl_increase_credit_limit_high_quality_amount_dialog_bg = 2131231688;

    public static int cs_cl_increase_credit_limit_high_quality_btn_dialog_bg = 2131231689;

    public static int cs_cl_increase_credit_limit_high_quality_dialog_bg = 2131231690;

    public static int cs_cl_increase_icon = 2131231692;

    public static int cs_cl_increase_reduce_bg = 2131231693;

    public static int cs_cl_info_icon = 2131231694;

    public static int cs_cl_install_upgrade_succ_dollar_icon = 2131231698;

    public static int cs_cl_installment_loan_icon = 2131231707;

    public static int cs_cl_limited_time_benefits_bg = 2131231714;

    public static int cs_cl_limited_time_benefits_icon = 2131231715;

    public static int cs_cl_line_green = 2131231716;

    public static int cs_cl_loan_agreement_icon = 2131231717;

    public static int cs_cl_migrate_interest_coupon = 2131231724;

    public static int cs_cl_migrate_interest_coupon_download_bg = 2131231725;

    public static int cs_cl_pal_loan_migrate_coupon = 2131231745;

    public static int cs_cl_pal_loan_migrate_logo = 2131231746;

    public static int cs_cl_pal_loan_migrate_top = 2131231747;

    public static int cs_cl_received_multiple_loan_services = 2131231760;

    public static int cs_cl_repay_txt_bg = 2131231776;

    public static int cs_cl_shape_borrow_all_top = 2131231780;

    public static int cs_cl_use_flexi_txt_bg = 2131231797;

    public static int cs_coupon_icon = 2131231826;

    public static int cs_daily_interest = 2131231827;

    public static int cs_dash_line_906948 = 2131231828;

    public static int cs_dash_line_cash = 2131231829;

    public static int cs_dialog_benefits = 2131231832;

    public static int cs_dialog_benefits_title_bg = 2131231835;

    public static int cs_dialog_borrow_btn = 2131231836;

    public static int cs_double_cash_retain_bg = 2131231838;

    public static int cs_fee_reduced = 2131231844;

    public static int cs_hand = 2131231849;

    public static int cs_ic_check_plan_bind_card_recommend = 2131231852;

    public static int cs_ic_check_plan_dialog_info_bg = 2131231853;

    public static int cs_ic_check_plan_dialog_verify = 2131231854;

    public static int cs_icon_triangle = 2131231865;

    public static int cs_install_borrow_top = 2131231870;

    /**
     * The three star-icon fields hold distinct consecutive values, so each name selects its own
     * entry.
     */
    public static int cs_installment_star_icon = 2131231874;

    public static int cs_installment_star_icon2 = 2131231875;

    public static int cs_installment_star_icon3 = 2131231876;

    public static int cs_installment_succ_interest = 2131231878;

    public static int cs_installment_user_migrate_icon = 2131231879;

    public static int cs_interest_reduced = 2131231881;

    public static int cs_loan_amount_increase_dialog_top = 2131231883;

    public static int cs_loan_amount_increase_dialog_top_bg = 2131231884;

    public static int cs_loan_interest_dialog_top = 2131231890;

    public static int cs_loan_interest_fee_bg = 2131231891;

    public static int cs_loan_records_icon = 2131231892;

    public static int cs_next_btn_cash_selector_corner_12dp_bg = 2131231900;

    public static int cs_open_loan_congratulations_icon = 2131232138;

    public static int cs_preferred_language = 2131232146;

    public static int cs_repay_coupon = 2131232171;

    public static int cs_repay_remind_dialog_top = 2131232172;

    public static int cs_repayment_guide_dot_selected = 2131232174;

    public static int cs_repayment_guide_dot_unselected = 2131232175;

    public static int cs_repayment_records_icon = 2131232176;

    public static int cs_selected_language = 2131232179;

    public static int cs_shape_bg_expired_days = 2131232181;

    public static int cs_shape_bg_expired_days2 = 2131232182;

    public static int cs_shape_more_function_divider = 2131232189;

    public static int cs_single_repay_loan_icon = 2131232193;

    public static int cs_timenum_bg = 2131232204;

    public static int cs_unselected_language = 2131232207;

    public static int cs_upto_repayin = 2131232208;

    public static int cs_zero_interest_coupon = 2131232210;

    public static int cs_zero_interest_top = 2131232212;

    /**
     * From here to cv_shape_rect_corner_8_bg_disable, the values come from R.drawable. Each is
     * read from R when this class initializes, or copied in at compile time if that R field is a
     * constant, so these fields track the R class the module is built against.
     */
    public static int cv_default_bank_logo = R.drawable.cv_default_bank_logo;
    public static int cv_result_fail = R.drawable.cv_result_fail;
    public static int cv_result_pending = R.drawable.cv_result_pending;
    public static int cv_result_success = R.drawable.cv_result_success;
    public static int cv_shape_rect_corner_8_bg_disable = R.drawable.cv_shape_rect_corner_8_bg_disable;
    /**
     * Literal values resume here. Across all literal fields in this class, the values are distinct
     * and rise in the same order as the fields are written.
     */
    public static int icon_confirm_repayment_bj = 2131232756;

    public static int interest_loan_coupon_dialog = 2131232758;

    public static int interest_loan_coupon_dialog_title = 2131232759;
    public static int main_point = 2131232985;

    /**
     * This is private and empty, so no instance can be made. Its place among the fields has no
     * effect, because static fields initialize in textual order with no constructor involved.
     */
    private DrawableResources() {}
    /**
     * This is declared after the constructor but is still a static field, so it is set in the same
     * class-initialization pass, after every field written above it.
     */
    public static int mtn_mtn_logo_my_mtn = R.drawable.mtn_mtn_logo_my_mtn;
}
