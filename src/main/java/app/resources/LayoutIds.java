/*
 * Holds named integer identifiers as public static int fields on a final class that cannot be
 * instantiated, so callers read them as LayoutIds.name with no object. The fields are not final,
 * so each read happens at run time instead of being copied into callers as a compile-time
 * constant, and they cannot serve as case labels in a switch, which needs constant expressions.
 * Any code with access may also reassign one; none of the shown code does. Most entries carry an
 * mm_ prefix and form one consecutive block of values, while the two tv_ entries at the end fall
 * far outside it.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed; with only static members and a private constructor,
 * it exists purely as a holder of static values.
 */
public final class LayoutIds
{
    /**
     * The mm_ block starts here at 2131559766 and ends at 2131559847 on
     * mm_withdraw_sure_dialog_fragment, rising by one per line. That gives 82 entries, since
     * 2131559847 minus 2131559766 is 81. Inserting a new name inside the block without renumbering
     * everything after it would either repeat a value already held or break the one-step sequence.
     */
    public static int mm_auto_renewal_item  = 2131559766;
	public static int mm_cash_box_auto_save_activity  = 2131559767;
    public static int mm_cash_box_auto_save_fragment  = 2131559768;
	public static int mm_cash_box_campaign_main_activity  = 2131559769;
	public static int mm_cash_box_deposit_fragment  = 2131559770;
	public static int mm_cash_box_deposit_withdraw_activity  = 2131559771;
	public static int mm_cash_box_estimated_interest_view  = 2131559772;
	public static int mm_cash_box_introduction_fragment  = 2131559773;
	public static int mm_cash_box_lose_lottery_dialog_fragment  = 2131559774;
	/**
	 * Position fixes the value: this is the tenth entry of the block, so it holds 2131559766 + 9 =
	 * 2131559775.
	 */
	public static int mm_cash_box_main_activity  = 2131559775;
	public static int mm_cash_box_main_fragment  = 2131559776;
	public static int mm_cash_box_newuser_use_coupon_dialog_fragment  = 2131559777;
	public static int mm_cash_box_order_result_activity  = 2131559778;
	public static int mm_cash_box_transaction_detail_activity  = 2131559779;
	public static int mm_cash_box_transaction_history_activity = 2131559780;
	public static int mm_cash_box_transaction_history_fragment = 2131559781;
	public static int mm_cash_box_turn_on_auto_save_dialog_fragment  = 2131559782;
	public static int mm_cash_box_turn_on_auto_save_success_dialog_fragment  = 2131559783;
    public static int mm_cash_box_use_coupon_result_dialog_fragment  = 2131559784;
	public static int mm_cash_box_withdraw_fragment  = 2131559785;
	public static int mm_cash_coupon_fail_dialog_fragnment  = 2131559786;
	public static int mm_cash_coupon_success_dialog_fragnment = 2131559787;
    /**
     * The mm_cashbox_ names come after all the mm_cash_box_ names and continue the same count, so
     * this entry is 2131559788, one above the preceding 2131559787.
     */
    public static int mm_cashbox_auto_save_dialog_fragment = 2131559788;
    public static int mm_cashbox_terms_conditions_dialog_fragment = 2131559789;
	public static int mm_collapse_order_info = 2131559790;
	public static int mm_congratulations_dialog_fragnment = 2131559791;
	public static int mm_create_auto_renewal_item = 2131559792;
	public static int mm_create_plan_activity = 2131559793;
	public static int mm_detail_info_item = 2131559794;
	public static int mm_estimated_interest_dialog_fragnment = 2131559795;
	public static int mm_fixed_auto_saving_dialog_fragment = 2131559796;
	public static int mm_fixed_saving_item_tab_custom = 2131559797;
	public static int mm_fixed_saving_order_for_break_result_activity = 2131559798;
	public static int mm_fixed_savings_more_function_dialog_fragment = 2131559799;
	public static int mm_insurance_take_photo_layout = 2131559800;
	public static int mm_investment_empty_view = 2131559801;
    /**
     * The mm_item_ entries run from 2131559802 to 2131559813, twelve adjacent values in listed
     * order.
     */
    public static int mm_item_cash_box_estimated_interest  = 2131559802;
    public static int mm_item_cash_box_fixed_savings_product  = 2131559803;
    public static int mm_item_cash_box_transaction  = 2131559804;
	public static int mm_item_fixed_saving_plan  = 2131559805;
	public static int mm_item_fund_transaction  = 2131559806;
	public static int mm_item_history_month = 2131559807;
	public static int mm_item_new_user_fixed_saving_bottom_banner  = 2131559808;
	public static int mm_item_payout_options  = 2131559809;
	public static int mm_item_product = 2131559810;
	public static int mm_item_product_bottom = 2131559811;
	public static int mm_item_product_top = 2131559812;
	public static int mm_item_transaction_history = 2131559813;
	public static int mm_loading_page_item = 2131559814;
	public static int mm_more_function_dialog_fragment = 2131559815;
	public static int mm_new_user_fixed_saving_fragment = 2131559816;
	public static int mm_new_user_introduction_activity  = 2131559817;
	public static int mm_newer_tip_dialog_fragment = 2131559818;
	public static int mm_old_user_fixed_saving_fragment = 2131559819;
	public static int mm_order_detail_fragment = 2131559820;
	public static int mm_other_terms_conditions_dialog_fragment = 2131559821;
	public static int mm_pay_back_detail_activity = 2131559822;
	public static int mm_pick_date_dialog_fragment = 2131559823;
    public static int mm_pick_state_dialog_fragment = 2131559824;
    public static int mm_plan_break_pre_detail_activity = 2131559825;
    public static int mm_plan_detail_activity = 2131559826;
    public static int mm_plan_info_click_item = 2131559827;
    public static int mm_plan_info_click_payment_item = 2131559828;
    public static int mm_plan_info_item = 2131559829;
    public static int mm_preview_plan_fragment  = 2131559830;
    public static int mm_saving_advance_intercept_dialog_fragment = 2131559831;
    public static int mm_select_payout_options_dialog_fragment = 2131559832;
    public static int mm_select_state_activity = 2131559833;
    public static int mm_spend_save_preview_activity  = 2131559834;
    public static int mm_state_pick_item = 2131559835;
    public static int mm_target_savings_transaction_history_fragment = 2131559836;
    public static int mm_transaction_detail_activity = 2131559837;
    public static int mm_transaction_detail_fragment  = 2131559838;
    public static int mm_transaction_history_activity  = 2131559839;
    public static int mm_turn_on_auto_save_successfully_dialog  = 2131559840;
    public static int mm_use_fixed_saving_fragment = 2131559841;
	public static int mm_user_fixed_saving_activity  = 2131559842;
	public static int mm_user_fixed_saving_tab_fragment  = 2131559843;
	public static int mm_wealth_more_dialog_fragment  = 2131559844;
	public static int mm_why_turn_off_save_dialog_fragment  = 2131559845;
	public static int mm_withdraw_intercept_dialog_fragment  = 2131559846;
	public static int mm_withdraw_sure_dialog_fragment  = 2131559847;
	/**
	 * The tv_ values break from the mm_ block. Both 2131368598 and 2131368824 lie far below
	 * 2131559766 and are 226 apart, so neither can be worked out from its place in the list.
	 */
	public static int tv_date = 2131368598;
	public static int tv_status = 2131368824;

    /**
     * Private and empty, so no instance can be created from outside the class; since every member
     * is static, an instance would add nothing.
     */
    private LayoutIds()
    {
    }
}
