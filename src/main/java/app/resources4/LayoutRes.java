/*
 * Exposes a flat table of integer ids as public static fields of a final class that has no
 * instances, read by name from other code. Every value is a literal, so it stays as written
 * whatever any generated R class declares. No field is final, so any code can reassign an id at
 * runtime. The literals run consecutively, one higher per field in declaration order, from
 * 2131558582 to 2131558623 over 42 fields, so every id here is distinct.
 */
package app.resources4;

public final class LayoutRes {
	/**
	 * Because these fields are not final, they are not constant expressions and cannot serve as
	 * switch case labels; compare them with if/else instead.
	 */
	public static int cash_in_activity_recharge = 2131558582;

	public static int cash_in_activity_result = 2131558583;

	public static int cash_in_activity_withdraw_home = 2131558584;

	public static int cash_in_activity_withdraw_query_account = 2131558585;

	public static int cash_in_activity_withdraw_tab = 2131558586;

	public static int cash_in_item_recently = 2131558587;

	public static int cash_in_item_withdraw_menu = 2131558588;

	/**
	 * cash_in_recharge_amount_item (2131558589) and ci_recharge_amount_item (2131558621) carry
	 * different values, so swapping the two names selects a different id.
	 */
	public static int cash_in_recharge_amount_item = 2131558589;

	public static int cash_in_withdraw_activity_result = 2131558590;

	public static int cash_layout_cashbox_trial_cash = 2131558591;

	public static int ci_activity_add_money_home = 2131558592;

	public static int ci_activity_bind_bank_card_result = 2131558593;

	public static int ci_activity_input_amount = 2131558594;

	public static int ci_activity_inter_bank_cash_in_instruction = 2131558595;

	public static int ci_activity_inter_bank_cash_in_instruction_detail = 2131558596;

	public static int ci_activity_record = 2131558597;

	public static int ci_activity_record_detail = 2131558598;

	public static int ci_activity_ussd_add_money_result = 2131558599;

	public static int ci_activity_withdraw_agent_payment_result = 2131558600;

	public static int ci_activity_withdraw_confirm_and_pay = 2131558601;

	public static int ci_dialog_fund_ussd_complete_last_order = 2131558602;

	public static int ci_fragment_bind_bank_card_detail = 2131558603;

	public static int ci_fragment_fund_detail = 2131558604;

	public static int ci_fragment_withdraw_record_detail = 2131558605;

	public static int ci_in_fragment_withdraw_v2 = 2131558606;

	public static int ci_item_amount_option = 2131558607;

	public static int ci_item_bind_bank_card_progress = 2131558608;

	public static int ci_layout_add_bank_account = 2131558609;

	public static int ci_layout_add_money_item = 2131558610;

	public static int ci_layout_add_money_item_v = 2131558611;

	public static int ci_layout_cash_in_tax_detail_dialog = 2131558612;

	public static int ci_layout_cash_in_tax_detail_item = 2131558613;

	public static int ci_layout_inter_bank_cash_in_instruction_item = 2131558614;

	public static int ci_layout_transfer_progress = 2131558615;

	public static int ci_layout_ussd_info = 2131558616;

	public static int ci_model_payment_result_fail = 2131558617;

	public static int ci_model_payment_result_pending = 2131558618;

	public static int ci_model_payment_result_progress = 2131558619;

	public static int ci_model_payment_result_success = 2131558620;

	public static int ci_recharge_amount_item = 2131558621;

	public static int ci_trade_record_detail_activity = 2131558622;

	public static int ci_trans_receipt_activity = 2131558623;

	/**
	 * The private constructor blocks instantiation, so all access goes through the static fields.
	 */
	private LayoutRes() {
	}
}
