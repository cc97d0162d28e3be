/*
 * Maps names to int ids as public static fields of a final class that cannot be instantiated. Most
 * fields hold literal ints. A group near the end instead copies members of R.string from the
 * generated com.galviza.jalrevo.R class when this class is initialized, so those follow whatever R
 * declares while the literals stay as written. No field is final, so any code can overwrite an id,
 * and none can be used as a switch case label.
 */
package app.resources4;

import com.galviza.jalrevo.R;

public final class StringRes2 {
	/**
	 * aw_verify_bank_name (2132017654) is not adjacent to the run that follows: it sits 85 below
	 * the first ci_ literal, so it does not continue that numbering.
	 */
	public static int aw_verify_bank_name = 2132017654;

	/**
	 * From here through ci_you_havet_add_bank_or_account the literals rise by exactly one per
	 * field, from 2132017739 up to 2132017853 over 115 fields. Every value in that range is
	 * already taken, so any new literal placed inside it would duplicate an existing id.
	 */
	public static int ci_above_amount = 2132017739;

	public static int ci_account_no_copied = 2132017740;

	public static int ci_account_number_s = 2132017741;

	public static int ci_account_number_with_colon = 2132017742;

	public static int ci_add_bank_account_to_fund = 2132017743;

	public static int ci_add_bank_card = 2132017744;

	public static int ci_add_bank_card_or_account_to_fund = 2132017745;

	public static int ci_add_bank_card_to_fund = 2132017746;

	public static int ci_add_fund_to_jalrevo = 2132017747;

	public static int ci_add_money_via_ussd = 2132017748;

	/**
	 * The trailing underscore is part of the name. ci_amount_must_be_above_ (2132017749) and
	 * ci_above_amount (2132017739) are different ids, and so are ci_amount_must_be_below_ and
	 * ci_below_amount.
	 */
	public static int ci_amount_must_be_above_ = 2132017749;

	public static int ci_amount_must_be_below_ = 2132017750;

	public static int ci_another_transfer_text = 2132017751;

	public static int ci_app_not_installed = 2132017752;

	public static int ci_balance_s = 2132017753;

	public static int ci_bank_card_account = 2132017754;

	public static int ci_bank_name_with_colon = 2132017755;

	public static int ci_bank_transfer_content = 2132017756;

	public static int ci_bank_transfer_tips = 2132017757;

	public static int ci_below_amount = 2132017758;

	public static int ci_bill_detail_coupon = 2132017759;

	public static int ci_bill_detail_earned_points = 2132017760;

	public static int ci_bill_detail_fee = 2132017761;

	public static int ci_bill_detail_request_to_s = 2132017762;

	public static int ci_bill_detail_transfer_from_s_short = 2132017763;

	public static int ci_bill_detail_transfer_to_s_short = 2132017764;

	public static int ci_bill_detail_used_points = 2132017765;

	public static int ci_card_number_with_colon = 2132017766;

	public static int ci_change = 2132017767;

	public static int ci_choose_bank = 2132017768;

	public static int ci_choose_recipient = 2132017769;

	public static int ci_complete_text = 2132017770;

	public static int ci_copy_the_jalrevo_account_number_above = 2132017771;

	public static int ci_dial_ussd = 2132017772;

	public static int ci_digit_enter_number = 2132017773;

	public static int ci_digit_number = 2132017774;

	public static int ci_enter_account_no = 2132017775;

	public static int ci_enter_agent_account_no = 2132017776;

	public static int ci_error_occurred = 2132017777;

	public static int ci_find_more_nearby = 2132017778;

	public static int ci_fund = 2132017779;

	public static int ci_fund_amount = 2132017780;

	public static int ci_fund_fail_msg = 2132017781;

	public static int ci_fund_instructions = 2132017782;

	public static int ci_fund_method = 2132017783;

	/**
	 * ci_fund_method_with_colon is its own id, one above ci_fund_method, so choosing between them
	 * yields a different int rather than the same id.
	 */
	public static int ci_fund_method_with_colon = 2132017784;

	public static int ci_fund_pending_tips = 2132017785;

	public static int ci_fund_success_hint_text = 2132017786;

	public static int ci_fund_with_bank = 2132017787;

	public static int ci_have_you_complete_the_ussd_funding = 2132017788;

	public static int ci_have_you_complete_the_ussd_funding_desc = 2132017789;

	public static int ci_hint_enter_fund = 2132017790;

	public static int ci_merchant_id_s = 2132017791;

	public static int ci_msg_fund_with_bank = 2132017792;

	public static int ci_msg_receive_money_from_bank = 2132017793;

	public static int ci_nearest = 2132017794;

	public static int ci_no_location_detected = 2132017795;

	public static int ci_not_jalrevo_accout = 2132017796;

	public static int ci_open_the_bank_app_you_want_to_transfer_from = 2132017797;

	public static int ci_out_of_balance = 2132017798;

	public static int ci_jalrevo_account = 2132017799;

	public static int ci_jalrevo_text = 2132017800;

	public static int ci_payer_account_no = 2132017801;

	public static int ci_payer_bank = 2132017802;

	public static int ci_payer_name = 2132017803;

	public static int ci_payment_amount = 2132017804;

	public static int ci_payment_method = 2132017805;

	public static int ci_please_enter_the_amount = 2132017806;

	public static int ci_please_select_bank = 2132017807;

	public static int ci_privacy_account_no = 2132017808;

	public static int ci_query_result = 2132017809;

	public static int ci_receipt_with_colon = 2132017810;

	public static int ci_receive_money_from_bank = 2132017811;

	public static int ci_recently = 2132017812;

	public static int ci_recipient = 2132017813;

	public static int ci_record_list_auto_withdraw = 2132017814;

	public static int ci_record_list_recharge = 2132017815;

	public static int ci_record_list_withdraw = 2132017816;

	public static int ci_record_status_closed = 2132017817;

	public static int ci_record_status_failed = 2132017818;

	public static int ci_record_status_pending = 2132017819;

	public static int ci_select_a_withdrawl_account = 2132017820;

	public static int ci_select_amount = 2132017821;

	public static int ci_select_bank_to_transfer_account_instruction = 2132017822;

	public static int ci_select_bank_to_view_instruction = 2132017823;

	public static int ci_select_the_jalrevo_and_transfer = 2132017824;

	public static int ci_select_withdrawl_account = 2132017825;

	public static int ci_sender_mobile = 2132017826;

	public static int ci_sender_name = 2132017827;

	public static int ci_sender_with_colon = 2132017828;

	public static int ci_share_account = 2132017829;

	public static int ci_share_account_information = 2132017830;

	public static int ci_shop_name = 2132017831;

	public static int ci_str_or = 2132017832;

	public static int ci_support = 2132017833;

	public static int ci_to_get_cash = 2132017834;

	public static int ci_transaction_info = 2132017835;

	public static int ci_transaction_receipt_bottom_tip = 2132017836;

	public static int ci_transfer_amount = 2132017837;

	public static int ci_transfer_transaction_receipt_bottom_tip = 2132017838;

	public static int ci_turn_on_to_access = 2132017839;

	public static int ci_ussd_code_expire_in = 2132017840;

	/**
	 * ci_ussd_code_expired (2132017841) and ci_ussd_code_expire_in (2132017840) differ by one and
	 * are distinct ids despite the shared prefix.
	 */
	public static int ci_ussd_code_expired = 2132017841;

	public static int ci_ussd_funding = 2132017842;

	public static int ci_ussd_result_content = 2132017843;

	public static int ci_view_detail = 2132017844;

	public static int ci_withdraw = 2132017845;

	public static int ci_withdraw_again = 2132017846;

	public static int ci_withdraw_agent_label = 2132017847;

	public static int ci_withdraw_amount = 2132017848;

	public static int ci_withdraw_input_amount_hint = 2132017849;

	public static int ci_withdraw_jalrevo_agent = 2132017850;

	public static int ci_you_havet_add_bank_account = 2132017851;

	public static int ci_you_havet_add_bank_card = 2132017852;

	public static int ci_you_havet_add_bank_or_account = 2132017853;

	/**
	 * core_balance_x and core_other_methods leave the consecutive run: their literals jump to
	 * 2132017977 and 2132018436, so adding one to the previous field would not reproduce them.
	 */
	public static int core_balance_x = 2132017977;

	public static int core_other_methods = 2132018436;

	/**
	 * no_more (2132021364) and qt_no_more (2132021806) are different ids despite their similar
	 * names, so a lookup with one will not return the other's value.
	 */
	public static int no_more = 2132021364;
	/**
	 * From here the block mixes two sources. Fields assigned from R.string take R's value during
	 * class initialization, in source order. The others keep their literals, which still increase
	 * in declaration order (2132021784 up to 2132021883), but nothing shown relates them to the
	 * R-backed values interleaved among them.
	 */
	public static int qt_agent_apply_user_update_t2 = R.string.qt_agent_apply_user_update_t2;
	public static int qt_airtime_do_you_have_mtn_airtime_pin = R.string.qt_airtime_do_you_have_mtn_airtime_pin;
	public static int qt_airtime_input_share_pin = R.string.qt_airtime_input_share_pin;
	public static int qt_airtime_str_input_share_tips = R.string.qt_airtime_str_input_share_tips;
	public static int qt_apply_agent_succ_desc = R.string.qt_apply_agent_succ_desc;
	public static int qt_claim_coupon_desc = R.string.qt_claim_coupon_desc;
	public static int qt_close_agent = R.string.qt_close_agent;
	public static int qt_geniex_data = R.string.qt_geniex_data;
	/**
	 * qt_mobile_network_unavailable is a literal even though its neighbours read from R, so its
	 * value stays as written and does not follow R.
	 */
	public static int qt_mobile_network_unavailable = 2132021784;
	public static int qt_msg_service_unavailable = R.string.qt_msg_service_unavailable;
	public static int qt_msg_you_have_to_pay_minimum_amount = 2132021798;
	public static int qt_no_history = 2132021805;
	public static int qt_no_more = 2132021806;
	public static int qt_pay_new_bouquet_with = R.string.qt_pay_new_bouquet_with;
	/**
	 * qt_renew_current_bouquet_pay is a literal, while qt_pay_new_bouquet_with just above reads
	 * from R, so only the latter follows R.
	 */
	public static int qt_renew_current_bouquet_pay = 2132021828;
	public static int qt_reported = 2132021835;
	public static int qt_search_betting_sites = 2132021843;
	public static int qt_sim_card_empty = R.string.qt_sim_card_empty;
	public static int qt_sorry = R.string.qt_sorry;
	public static int qt_start_to_end = R.string.qt_start_to_end;
	public static int qt_total_daily_commission = R.string.qt_total_daily_commission;
	public static int qt_total_monthly_commission = R.string.qt_total_monthly_commission;
	public static int qt_whats_geniex_tip = R.string.qt_whats_geniex_tip;
	public static int qt_x_renew = 2132021883;

	/**
	 * The private constructor prevents instantiation; the class serves only as a holder for its
	 * static fields.
	 */
	private StringRes2() {
	}
}
