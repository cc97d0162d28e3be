/*
 * Holds the integer ids of string resources as public static fields, one per text. The fields are
 * not final, so any of them can be reassigned at runtime, and readers get whatever value is
 * current. No value is checked here against the app's resource table.
 */
package app.res.ids2;

public final class StringResIds {
    /**
     * Fields are declared in ASCII order of name, with uppercase sorting before lowercase, which
     * is why cs_cl_Pay_now_activate_installment_service comes before
     * cs_cl_amount_increase_dialog_check. The ids rise in that same order.
     */
    public static int cl_unfrozen_flexi_dialog_desc = 2132017885;
    public static int cs_agreement = 2132018828;
    public static int cs_bind_bank_card_account_for_automatic_repayment = 2132018870;
    public static int cs_borrow_all = 2132018872;
    public static int cs_check_guide = 2132018890;
    public static int cs_check_your_repayment_plan_now = 2132018891;
    public static int cs_cl_Pay_now_activate_installment_service = 2132018892;
    public static int cs_cl_amount_increase_dialog_check = 2132018901;
    public static int cs_cl_amount_increase_dialog_i_know = 2132018902;
    public static int cs_cl_amount_to_be_repaid = 2132018903;
    public static int cs_cl_borrow = 2132018919;
    public static int cs_cl_borrow_again = 2132018921;
    public static int cs_cl_borrow_take_out_all = 2132018932;
    public static int cs_cl_buy_data_airtime = 2132018935;
    public static int cs_cl_calc_return_send_coupon_max_amount = 2132018937;
    public static int cs_cl_calc_return_send_coupon_valid_days = 2132018938;
    public static int cs_cl_credit_amount = 2132018954;
    public static int cs_cl_credit_failed_and_success_tips = 2132018957;
    public static int cs_cl_direct_debit_hint = 2132018967;
    public static int cs_cl_direct_debit_hint_content = 2132018968;
    public static int cs_cl_due_date = 2132018972;
    public static int cs_cl_flexi_amount_title = 2132018993;
    public static int cs_cl_high_quality_congratulation = 2132019007;
    public static int cs_cl_high_quality_exclusive_elite = 2132019008;
    public static int cs_cl_high_quality_your_loanable_amount = 2132019009;
    public static int cs_cl_increase_limit = 2132019017;
    public static int cs_cl_installment_user_migrate_content_join_debit = 2132019036;
    public static int cs_cl_installment_user_migrate_content_no_join_debit = 2132019037;
    public static int cs_cl_interest_rate = 2132019042;
    public static int cs_cl_interest_reduce_to = 2132019043;
    public static int cs_cl_loan_amount_title = 2132019048;
    public static int cs_cl_loan_interest_rate = 2132019052;
    public static int cs_cl_loan_records = 2132019056;
    /**
     * Numbered variants such as the _0, _1 and _2 descriptions have consecutive ids, so each
     * differs from its neighbour by one.
     */
    public static int cs_cl_migrate_coupon_desc_0 = 2132019066;
    public static int cs_cl_migrate_coupon_desc_1 = 2132019067;
    public static int cs_cl_migrate_coupon_desc_2 = 2132019068;
    public static int cs_cl_migrate_coupon_sub_desc_0 = 2132019069;
    public static int cs_cl_migrate_coupon_sub_desc_1 = 2132019070;
    public static int cs_cl_repay_coupon_amount_voucher = 2132019142;
    public static int cs_cl_repay_loan_increase = 2132019149;
    public static int cs_cl_repayment_records = 2132019161;
    public static int cs_cl_service_fee = 2132019171;
    public static int cs_cl_service_fee_rate = 2132019173;
    public static int cs_cl_skip_credit_and_success_tips = 2132019177;
    public static int cs_cl_stamp_duty_dialog_title = 2132019179;
    public static int cs_cl_stamp_duty_title = 2132019180;
    public static int cs_cl_text_expired_days = 2132019188;
    public static int cs_cl_view_loans = 2132019225;
    public static int cs_click_here_to_borrow_total = 2132019237;
    public static int cs_click_to_see_loan_agreement = 2132019238;
    public static int cs_days_only = 2132019268;
    public static int cs_due_to_your_high_credit_evaluation = 2132019287;
    public static int cs_ex_clusive_to_new_users = 2132019299;
    public static int cs_fee_has_reduced = 2132019312;
    public static int cs_homepage = 2132019365;
    public static int cs_interest_has_reduced = 2132019390;
    public static int cs_interest_reduced_to_s = 2132019394;
    public static int cs_loan_agreement = 2132019408;
    public static int cs_loan_period = 2132019427;
    public static int cs_oc_add_bank_account = 2132019510;
    public static int cs_oc_add_bank_card = 2132019511;
    public static int cs_oc_flexi_cash = 2132019623;
    public static int cs_pay_with_flexi = 2132019838;
    public static int cs_pay_with_flexi_now = 2132019839;
    public static int cs_repay_now = 2132019882;
    /**
     * The repayment guide texts take the seven consecutive ids from 2132019887 to 2132019893.
     */
    public static int cs_repayment_guide_first_repayment_date = 2132019887;
    public static int cs_repayment_guide_first_term_outstanding = 2132019888;
    public static int cs_repayment_guide_last = 2132019889;
    public static int cs_repayment_guide_next = 2132019890;
    public static int cs_repayment_guide_subtitle_2 = 2132019891;
    public static int cs_repayment_guide_subtitle_3 = 2132019892;
    public static int cs_repayment_guide_subtitle_4 = 2132019893;
    public static int cs_service_fee_reduced_to_s = 2132019912;
    public static int cs_time_limited_loan_discount = 2132019973;
    public static int cs_today_s_remaining_times = 2132019974;
    public static int cs_total_increase_from_s_to_s = 2132019978;
    public static int cs_use_flexi_now = 2132020003;
    public static int cs_view_flexi_limit_manual = 2132020013;
    public static int cs_you_get_flexi_loan_amount = 2132020034;
    public static int cs_you_have_flexi_limit_of = 2132020036;
    public static int cs_your_loan_amount_has_increased = 2132020041;

    /**
     * A private constructor keeps the class from being instantiated, so access goes only through
     * the static fields.
     */
    private StringResIds() {
    }
}
