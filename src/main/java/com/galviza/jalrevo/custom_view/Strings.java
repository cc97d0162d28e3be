/*
 * Gives 125 names to int identifiers as public static fields, which callers read directly with no
 * lookup logic here. The values run from 2132020167 to 2132020291, one step per field, so each
 * field holds 2132020167 plus its position counted from zero. The fields are not final, so they
 * resolve by field access at run time, the class initializes on the first such read, and none can
 * appear in a switch case label or an annotation.
 */
package com.galviza.jalrevo.custom_view;

/**
 * Final, with a private constructor, so this holder of static state can be neither instantiated
 * nor extended.
 */
public final class Strings {
    /**
     * Position zero of the run. For example, cv_digit_0 further down is at position 47 and so
     * holds 2132020167 + 47 = 2132020214.
     */
    public static int cv_action_cancel=2132020167;
    public static int cv_action_confirm=2132020168;
    public static int cv_add_bank_card=2132020169;
    public static int cv_all_cap_amount=2132020170;
    public static int cv_all_cap_cash_back=2132020171;
    public static int cv_all_cap_coupon=2132020172;
    public static int cv_all_cap_data_bonus_earned=2132020173;
    public static int cv_all_cap_data_bonus_used=2132020174;
    public static int cv_all_cap_discount=2132020175;
    public static int cv_all_cap_earned=2132020176;
    public static int cv_all_cap_fee=2132020177;
    public static int cv_all_cap_pay_shop_coupon=2132020178;
    public static int cv_all_cap_points_used=2132020179;
    public static int cv_all_cap_total=2132020180;
    public static int cv_all_cap_vat=2132020181;
    public static int cv_all_data_bonus_earned=2132020182;
    public static int cv_all_data_bonus_used=2132020183;
    public static int cv_all_point_earned=2132020184;
    public static int cv_amount=2132020185;
    public static int cv_any_questions_about_this_transaction=2132020186;
    public static int cv_app_name=2132020187;
    public static int cv_balance_with_colon=2132020188;
    public static int cv_bank=2132020189;
    public static int cv_book=2132020190;
    public static int cv_cancel_the_transaction=2132020191;
    public static int cv_cash_receive=2132020192;
    public static int cv_check_status=2132020193;
    public static int cv_choose_month=2132020194;
    public static int cv_city=2132020195;
    public static int cv_claim=2132020196;
    public static int cv_close=2132020197;
    public static int cv_colon=2132020198;
    public static int cv_commission_cash=2132020199;
    public static int cv_commission_points=2132020200;
    public static int cv_commission_to_earn=2132020201;
    public static int cv_confirm=2132020202;
    public static int cv_contact_customer_service=2132020203;
    public static int cv_copy_successful=2132020204;
    public static int cv_coupon=2132020205;
    public static int cv_coupon_used=2132020206;
    /**
     * Each value here is a distinct int, so any of these fields can serve as a map key or be
     * matched with an if chain, though not with switch cases.
     */
    public static int cv_coupons=2132020207;
    public static int cv_currency_char_nig=2132020208;
    public static int cv_customer_service=2132020209;
    public static int cv_detail=2132020210;
    public static int cv_detailed_status=2132020211;
    public static int cv_details=2132020212;
    public static int cv_dial=2132020213;
    public static int cv_digit_0=2132020214;
    public static int cv_discount=2132020215;
    public static int cv_discount_used=2132020216;
    public static int cv_earn=2132020217;
    public static int cv_failure_analysis=2132020218;
    public static int cv_fee=2132020219;
    public static int cv_feedback_now=2132020220;
    public static int cv_fund_data_limite=2132020221;
    public static int cv_fund_entidate=2132020222;
    public static int cv_fund_montante=2132020223;
    public static int cv_fund_reference=2132020224;
    public static int cv_get_more=2132020225;
    public static int cv_get_now=2132020226;
    public static int cv_get_your_rewards=2132020227;
    public static int cv_got_it=2132020228;
    public static int cv_hint_enter_amount=2132020229;
    public static int cv_history=2132020230;
    public static int cv_invitee_example2=2132020231;
    public static int cv_load_complete=2132020232;
    public static int cv_load_end=2132020233;
    public static int cv_load_fail=2132020234;
    public static int cv_loading=2132020235;
    public static int cv_loan_amount=2132020236;
    public static int cv_login_regist_text_mmo=2132020237;
    public static int cv_login_regist_text_ndic=2132020238;
    public static int cv_management_fee=2132020239;
    public static int cv_message=2132020240;
    public static int cv_mobile_number=2132020241;
    public static int cv_more=2132020242;
    public static int cv_msg_add_new_card=2132020243;
    public static int cv_msg_contact_customer_service_1=2132020244;
    public static int cv_msg_contact_customer_service_2=2132020245;
    public static int cv_msg_enter_mobile_number=2132020246;
    public static int cv_msg_enter_recipient_mobile_number=2132020247;
    public static int cv_msg_enter_smartcard_number=2132020248;
    public static int cv_msg_use_cashback=2132020249;
    /**
     * Every value in this class lies above those of Layout2 and Raw (at most 2131951628) and below
     * those of Style (at least 2132082707), so a value from here never equals one from those
     * classes.
     */
    public static int cv_network_is_not_available=2132020250;
    public static int cv_no_auto_logout=2132020251;
    public static int cv_operation_fail=2132020252;
    public static int cv_operation_success=2132020253;
    public static int cv_operation_success_all_caps=2132020254;
    public static int cv_order_amount=2132020255;
    public static int cv_otc=2132020256;
    public static int cv_palm_points_used=2132020257;
    /**
     * Public and non-final like its neighbours. An assignment anywhere replaces the value for
     * every reader of the same loaded class, and nothing here keeps the values distinct after
     * that.
     */
    public static int cv_jalrevo_payment=2132020258;
    public static int cv_payment=2132020259;
    public static int cv_payment_amount=2132020260;
    public static int cv_payment_flexi_title=2132020261;
    public static int cv_payment_type=2132020262;
    public static int cv_points=2132020263;
    public static int cv_points_earned=2132020264;
    public static int cv_points_to_use=2132020265;
    public static int cv_points_used=2132020266;
    public static int cv_processing=2132020267;
    public static int cv_promotion_coupon_unavailable=2132020268;
    public static int cv_reject=2132020269;
    public static int cv_save_for_you=2132020270;
    public static int cv_select_bank=2132020271;
    public static int cv_select_state=2132020272;
    public static int cv_send_code=2132020273;
    public static int cv_skip=2132020274;
    public static int cv_this_month=2132020275;
    public static int cv_token=2132020276;
    public static int cv_total_commission_amount=2132020277;
    public static int cv_transaction_id=2132020278;
    public static int cv_transaction_type=2132020279;
    public static int cv_transfer_amount=2132020280;
    public static int cv_unsupported_now=2132020281;
    /**
     * Read through the field at run time like the rest, so a caller built earlier picks up a new
     * number here without being recompiled.
     */
    public static int cv_v1=2132020282;
    public static int cv_v2=2132020283;
    public static int cv_view_detail=2132020284;
    public static int cv_view_overtime_rewards=2132020285;
    public static int cv_view_progress_detail=2132020286;
    public static int cv_view_receipt=2132020287;
    public static int cv_voucher_msg_dialog_collect_button=2132020288;
    public static int cv_voucher_msg_dialog_no_msg=2132020289;
    public static int cv_voucher_msg_dialog_reject_button=2132020290;
    /**
     * Last field, at position 124, holding 2132020167 + 124 = 2132020291. That is 2147483647 -
     * 2132020291 = 15463356 below Integer.MAX_VALUE, so all values stay positive.
     */
    public static int cv_voucher_msg_dialog_title=2132020291;

    /**
     * Empty private constructor; its only effect is that new Strings() fails to compile outside
     * this class.
     */
    private Strings() {
    }
}
