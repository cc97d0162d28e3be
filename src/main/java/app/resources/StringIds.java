/*
 * Holds named integer identifiers as public static int fields of a final class whose private
 * constructor prevents instances. There are three prefixes: the core_ and cv_ entries take
 * scattered values, while the mm_ entries form one consecutive block. Because the fields are not
 * final, they are read at run time rather than inlined into callers, and they cannot appear as
 * switch case labels, which must be constant expressions. Any code with access could also
 * overwrite one; nothing shown does.
 */
package app.resources;

public final class StringIds
{
	/**
	 * The three core_ values are not adjacent. 2132018023, 2132018067 and 2132018123 differ by 44
	 * and then 56, so the value for a new core_ name cannot be inferred from its neighbours.
	 */
	public static int core_cancel = 2132018023;
	public static int core_confirm = 2132018067;
	public static int core_delete = 2132018123;
	/**
	 * The cv_ values sit between the core_ values and the mm_ block: 2132020260, then 2132020278
	 * and 2132020280, gaps of 18 and 2.
	 */
	public static int cv_payment_amount = 2132020260;
	public static int cv_transaction_id = 2132020278;
	public static int cv_transfer_amount = 2132020280;
	/**
	 * The mm_ block starts here at 2132020982 and ends at 2132021172 on mm_yesterday_return,
	 * rising by one per line, which gives 191 entries since the span is 190. Each value equals
	 * 2132020982 plus the entry's zero-based position. For example, mm_action_okay is fourth in
	 * the block, so it holds 2132020982 + 3 = 2132020985.
	 */
	public static int mm_acount_name = 2132020982;
	public static int mm_action_exit = 2132020983;
	public static int mm_action_later = 2132020984;
	public static int mm_action_okay = 2132020985;
	public static int mm_action_save_now = 2132020986;
	public static int mm_action_upgrade = 2132020987;
	public static int mm_all_matured_tips  = 2132020988;
	public static int mm_all_product_sell_out_desc = 2132020989;
	public static int mm_amount = 2132020990;
	public static int mm_amount_currency_symbol = 2132020991;
	public static int mm_amount_in_renewal = 2132020992;
	public static int mm_annual_interest_rates = 2132020993;
	public static int mm_auto_enable = 2132020994;
	public static int mm_auto_note_payaccount = 2132020995;
	public static int mm_auto_renewal = 2132020996;
	public static int mm_auto_renewal_dialog_text = 2132020997;
	public static int mm_auto_save = 2132020998;
	public static int mm_auto_save_amount = 2132020999;
	public static int mm_auto_save_off_tips  = 2132021000;
	public static int mm_auto_save_on_tips = 2132021001;
	public static int mm_auto_save_terms = 2132021002;
	public static int mm_auto_save_to_cashbox = 2132021003;
	public static int mm_auto_save_turned_off_tips = 2132021004;
	public static int mm_auto_save_turned_on = 2132021005;
	public static int mm_auto_times_renewad = 2132021006;
	public static int mm_automatic_renewal = 2132021007;
	public static int mm_automatic_transfer_into_cashbox = 2132021008;
	public static int mm_available_savings_products = 2132021009;
	public static int mm_back_to_cashbox = 2132021010;
	public static int mm_break_date = 2132021011;
	public static int mm_break_interest_cycles = 2132021012;
	public static int mm_break_interest_cycles_forfeited = 2132021013;
	public static int mm_break_paid_to = 2132021014;
	public static int mm_break_remark = 2132021015;
	/**
	 * Position 34 counting from zero, so this holds 2132020982 + 34 = 2132021016. The mm_cash_box_
	 * run continues through mm_cash_box_withdraw_title at 2132021024.
	 */
	public static int mm_cash_box_add_money  = 2132021016;
	public static int mm_cash_box_deposit_tips = 2132021017;
	public static int mm_cash_box_lose_lottery  = 2132021018;
	public static int mm_cash_box_protocol  = 2132021019;
	public static int mm_cash_box_terms_and_conditions  = 2132021020;
	public static int mm_cash_box_transaction_history  = 2132021021;
	public static int mm_cash_box_withdraw_header_tips  = 2132021022;
	public static int mm_cash_box_withdraw_tips  = 2132021023;
	public static int mm_cash_box_withdraw_title  = 2132021024;
	public static int mm_cash_rewards  = 2132021025;
	/**
	 * The mm_cashbox_ entries take 2132021026 through 2132021039, fourteen adjacent values. They
	 * come after mm_cash_rewards in the list instead of sitting right beside the mm_cash_box_
	 * entries, and the numbering follows that order.
	 */
	public static int mm_cashbox_auto_save_agree = 2132021026;
	public static int mm_cashbox_auto_save_idle_funds_tips = 2132021027;
	public static int mm_cashbox_auto_save_make_transfer  = 2132021028;
	public static int mm_cashbox_auto_save_manually_tips = 2132021029;
	public static int mm_cashbox_auto_save_tips = 2132021030;
	public static int mm_cashbox_auto_save_title = 2132021031;
	public static int mm_cashbox_auto_save_transfer_agreement = 2132021032;
	public static int mm_cashbox_auto_withdraw_for_free = 2132021033;
	public static int mm_cashbox_balance = 2132021034;
	public static int mm_cashbox_deposit = 2132021035;
	public static int mm_cashbox_deposit_limit_amount_tips = 2132021036;
	public static int mm_cashbox_maximum_limit_tips = 2132021037;
	public static int mm_cashbox_t3_maximum_limit_tips = 2132021038;
	public static int mm_cashbox_withdraw  = 2132021039;
	public static int mm_completion_time = 2132021040;
	public static int mm_confirm_plan_protocol = 2132021041;
	public static int mm_contact_customer_service = 2132021042;
	public static int mm_coupon_paid_into_cashbox_account = 2132021043;
	public static int mm_create_cash_box_coupon_order_failed_title = 2132021044;
	public static int mm_create_cash_box_coupon_order_success_content  = 2132021045;
	public static int mm_create_cash_box_coupon_order_success_title = 2132021046;
	public static int mm_create_plan = 2132021047;
	public static int mm_create_plan_title = 2132021048;
	public static int mm_creating_plan_title = 2132021049;
	public static int mm_customer_service = 2132021050;
	public static int mm_daily_income = 2132021051;
	public static int mm_deposit_amount = 2132021052;
	public static int mm_details_of_your_plan = 2132021053;
	public static int mm_duration_days = 2132021054;
	public static int mm_earning_report = 2132021055;
	public static int mm_estimated_interest_loss = 2132021056;
	public static int mm_estimated_interest_return = 2132021057;
	public static int mm_expected_interest_currency_symbol = 2132021058;
	public static int mm_fb_open_code_title = 2132021059;
	public static int mm_fixed_saving_payout_tips = 2132021060;
	public static int mm_fixed_savings_investment  = 2132021061;
	public static int mm_fixed_savings_options = 2132021062;
	public static int mm_fixed_savings_payout = 2132021063;
	public static int mm_fixed_savings_title = 2132021064;
	public static int mm_get_started = 2132021065;
	public static int mm_history_balance = 2132021066;
	public static int mm_input_amount_limit  = 2132021067;
	public static int mm_input_goal_limit = 2132021068;
	public static int mm_interest_currency_symbol = 2132021069;
	public static int mm_interest_earned  = 2132021070;
	public static int mm_interest_earned_remark = 2132021071;
	public static int mm_interest_expected_value = 2132021072;
	public static int mm_interest_lost = 2132021073;
	public static int mm_interest_rate = 2132021074;
	public static int mm_interest_rate_by_tax_tips = 2132021075;
	public static int mm_interest_value = 2132021076;
	public static int mm_limit_exceeds = 2132021077;
	public static int mm_limit_exceeds_desc = 2132021078;
	/**
	 * The seven mm_loading_ entries hold 2132021079 through 2132021085. mm_loading_skip, at
	 * 2132021083, sits between the second-page and third-page entries, so each value follows the
	 * entry's place in the list rather than its page number.
	 */
	public static int mm_loading_first_page_desc = 2132021079;
	public static int mm_loading_first_page_title  = 2132021080;
	public static int mm_loading_second_page_desc = 2132021081;
	public static int mm_loading_second_page_title  = 2132021082;
	public static int mm_loading_skip = 2132021083;
	public static int mm_loading_third_page_desc = 2132021084;
	public static int mm_loading_third_page_title  = 2132021085;
	public static int mm_matures_into_your  = 2132021086;
	public static int mm_matures_into_your_tips  = 2132021087;
	public static int mm_maturity_date = 2132021088;
	public static int mm_maturity_date_auto_tips  = 2132021089;
	public static int mm_maturity_date_tips  = 2132021090;
	public static int mm_maturity_duration_day = 2132021091;
	public static int mm_money_in_amount = 2132021092;
	public static int mm_money_out_amount  = 2132021093;
	public static int mm_my_state  = 2132021094;
	public static int mm_no_product_for_sale = 2132021095;
	public static int mm_no_slots_available = 2132021096;
	public static int mm_no_transaction_record = 2132021097;
	/**
	 * Placed between mm_no_transaction_record and mm_payment_amount, this takes the next value in
	 * sequence, 2132021098. Values here follow list position, not name.
	 */
	public static int mm_jalrevo_balance = 2132021098;
	public static int mm_payment_amount = 2132021099;
	public static int mm_payment_mature = 2132021100;
	public static int mm_payout_options = 2132021101;
	public static int mm_payout_options_content = 2132021102;
	public static int mm_payout_options_terms_conditions = 2132021103;
	public static int mm_plan_cashbox_balance = 2132021104;
	public static int mm_plan_detail_hold_desc = 2132021105;
	public static int mm_plan_detail_hold_desc2 = 2132021106;
	public static int mm_plan_detail_hold_desc2_renewal = 2132021107;
	public static int mm_plan_detail_hold_l3_desc = 2132021108;
	public static int mm_plan_detail_title = 2132021109;
	public static int mm_plan_jalrevo_balance = 2132021110;
	/**
	 * The mm_plan_status_ entries occupy 2132021111 through 2132021117, seven adjacent values.
	 * Nothing in this class links them beyond that adjacency, so each must be referred to by its
	 * own field.
	 */
	public static int mm_plan_status_break = 2132021111;
	public static int mm_plan_status_break_op = 2132021112;
	public static int mm_plan_status_hold = 2132021113;
	public static int mm_plan_status_investing = 2132021114;
	public static int mm_plan_status_paid = 2132021115;
	public static int mm_plan_status_processing = 2132021116;
	public static int mm_plan_status_processing_desc  = 2132021117;
	public static int mm_preview_plan_title = 2132021118;
	public static int mm_principal_amount  = 2132021119;
	public static int mm_product_sell_out_desc = 2132021120;
	public static int mm_read_cconsent_agreement = 2132021121;
	public static int mm_receive_account = 2132021122;
	public static int mm_recent_transaction  = 2132021123;
	public static int mm_remaining_amount  = 2132021124;
	public static int mm_renewal_amount  = 2132021125;
	public static int mm_renewal_interest_rate = 2132021126;
	public static int mm_save_more = 2132021127;
	public static int mm_saved_successfully = 2132021128;
	public static int mm_saving_auto_renewal_close  = 2132021129;
	public static int mm_saving_auto_renewal_open_text  = 2132021130;
	public static int mm_saving_open_strict = 2132021131;
	public static int mm_saving_strict_warning  = 2132021132;
	public static int mm_savings_duration  = 2132021133;
	public static int mm_savings_plan_state_desc  = 2132021134;
	public static int mm_security_guaranteed = 2132021135;
	public static int mm_sign_in = 2132021136;
	public static int mm_sign_up = 2132021137;
	public static int mm_start_data = 2132021138;
	public static int mm_status = 2132021139;
	public static int mm_submitted_fail  = 2132021140;
	public static int mm_submitted_succ  = 2132021141;
	public static int mm_successfully = 2132021142;
	public static int mm_tab_matured = 2132021143;
	public static int mm_tab_saving = 2132021144;
	public static int mm_tax_amount_desc = 2132021145;
	public static int mm_tax_information_required  = 2132021146;
	public static int mm_terms_and_conditions = 2132021147;
	public static int mm_terms_and_conditions_text = 2132021148;
	public static int mm_total_interest = 2132021149;
	public static int mm_total_interest_with_amount = 2132021150;
	public static int mm_total_matured_nums = 2132021151;
	public static int mm_total_payable = 2132021152;
	public static int mm_total_payback = 2132021153;
	public static int mm_total_savings = 2132021154;
	public static int mm_total_value = 2132021155;
	public static int mm_transaction_completed = 2132021156;
	public static int mm_transaction_failed = 2132021157;
	public static int mm_transaction_matured = 2132021158;
	/**
	 * The mm_turn_ entries run from 2132021159 to 2132021164 without a gap, six values in listed
	 * order.
	 */
	public static int mm_turn_off = 2132021159;
	public static int mm_turn_off_auto_save = 2132021160;
	public static int mm_turn_off_auto_save_detainment_tips  = 2132021161;
	public static int mm_turn_on_auto_save = 2132021162;
	public static int mm_turn_on_now = 2132021163;
	public static int mm_turn_on_turned_on_successfully = 2132021164;
	/**
	 * The mm_withdraw_ entries here hold 2132021165 through 2132021170. They are separate from the
	 * mm_cash_box_withdraw_ entries earlier in the block, which have lower values.
	 */
	public static int mm_withdraw_amount = 2132021165;
	public static int mm_withdraw_earn_interest = 2132021166;
	public static int mm_withdraw_intercept_content = 2132021167;
	public static int mm_withdraw_intercept_title = 2132021168;
	public static int mm_withdraw_lost = 2132021169;
	public static int mm_withdraw_title = 2132021170;
	public static int mm_withholding_tax = 2132021171;
	/**
	 * This is the last entry of the mm_ block at 2132021172. A name appended after it would take
	 * 2132021173 to keep the one-step run unbroken.
	 */
	public static int mm_yesterday_return = 2132021172;

    /**
     * Private, so no instance can be created from outside the class; every member is static.
     */
    private StringIds()
    {
    }
}
