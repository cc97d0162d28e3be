/*
 * Maps names to Android string resource ids. Nearly every field holds a literal int, and only the
 * last two take their values from the imported R.string class. Every literal, from the first ad
 * field through qt_your_betting_withdraw_tips, rises strictly as the names sort by character code.
 * All fields are public, static and not final. Any code can therefore reassign one and every later
 * reader sees the new value, and none of them can be a case label in a switch, since Java requires
 * a constant there.
 */
package app.resources2;

import com.galviza.jalrevo.R;

/**
 * A static holder only: the private constructor blocks instantiation, and the class keeps no
 * instance state.
 */
public final class StringResources {
  private StringResources() {}

  /**
   * The five ad slot ids run consecutively from 2132017609 to 2132017613, one per field in name
   * order, so no unused value lies between them.
   */
  public static int ad_r2c_home_banner_slot_id = 2132017609;

  public static int ad_r2c_home_pop_slot_id = 2132017610;

  public static int ad_r2c_home_top_text_slot_id = 2132017611;

  public static int ad_r2c_result_success_banner_slot_id = 2132017612;

  public static int ad_r2c_result_success_pop_slot_id = 2132017613;

  /**
   * At 2132017756 this id sits apart from both the ad run before it and the qt run after it, so an
   * id cannot be inferred from a field's position in the file.
   */
  public static int ci_bank_transfer_content = 2132017756;
  /**
   * The qt block starts here at 2132021613 and climbs in character-code order of the names, and a
   * new literal field keeps that pattern only if its value falls between its sorted neighbors.
   */
  public static int qt_add_beneficiaries = 2132021613;

  public static int qt_add_beneticary_tips = 2132021614;

  public static int qt_add_numbers = 2132021615;

  /**
   * Uppercase H sorts before lowercase b by character code, so this field at 2132021616 comes just
   * before qt_airtime_back_to_activity at 2132021617.
   */
  public static int qt_airtime_History = 2132021616;

  public static int qt_airtime_back_to_activity = 2132021617;

  /**
   * The sequence skips here, going from 2132021617 to 2132021620, so adding one to a neighbor's id
   * is not a reliable way to derive a value.
   */
  public static int qt_airtime_book_airtime_top_up = 2132021620;

  public static int qt_airtime_buy_again = 2132021621;

  public static int qt_airtime_confirm_mobile = 2132021622;

  /**
   * Another skip, from 2132021622 to 2132021624.
   */
  public static int qt_airtime_down_time_book_transaction = 2132021624;

  public static int qt_airtime_down_time_detail_cancel_books_tips = 2132021625;

  public static int qt_airtime_down_time_detail_cancel_books_title = 2132021626;

  public static int qt_airtime_down_time_detail_success_tips = 2132021627;

  public static int qt_airtime_down_time_number_tips_msg = 2132021628;

  public static int qt_airtime_down_time_number_tips_title = 2132021629;

  public static int qt_airtime_down_time_operator_msg_tips = 2132021630;

  public static int qt_airtime_down_time_operator_tips = 2132021631;

  public static int qt_airtime_down_time_order_success_tips = 2132021632;

  public static int qt_airtime_edit_tag = 2132021633;

  public static int qt_airtime_just_sold_out = 2132021635;

  public static int qt_airtime_mobile_number = 2132021636;

  public static int qt_airtime_msg_be_patient = 2132021637;

  public static int qt_airtime_other_amount_ng = 2132021638;

  public static int qt_airtime_pay_x = 2132021639;

  public static int qt_airtime_please_select_amount_item = 2132021642;

  public static int qt_airtime_provider = 2132021643;

  public static int qt_airtime_service = 2132021645;

  public static int qt_airtime_special_top_up = 2132021646;

  /**
   * The three agree fields take adjacent values 2132021647, 2132021648 and 2132021649, in the same
   * order as the suffixes 1, 2 and 3 in their names.
   */
  public static int qt_airtime_str_book_agree1 = 2132021647;

  public static int qt_airtime_str_book_agree2 = 2132021648;

  public static int qt_airtime_str_book_agree3 = 2132021649;

  public static int qt_airtime_str_hint_enter_verification_code = 2132021650;

  public static int qt_airtime_str_log_in = 2132021651;

  public static int qt_airtime_str_recharge2cash = 2132021652;

  public static int qt_airtime_str_recharge2cash_agree1 = 2132021653;

  public static int qt_airtime_str_recharge2cash_agree2 = 2132021654;

  public static int qt_airtime_str_recharge2cash_agree3 = 2132021655;

  public static int qt_airtime_str_recharge2cash_history = 2132021656;

  public static int qt_airtime_str_resend_code = 2132021657;

  public static int qt_airtime_str_send_successfully = 2132021658;

  public static int qt_airtime_str_sms_tips = 2132021659;

  public static int qt_airtime_str_sms_tips_2 = 2132021660;

  public static int qt_airtime_this_amount_item_is_suspend = 2132021661;

  public static int qt_airtime_this_biller_id_is_not_match = 2132021662;

  public static int qt_airtime_topup_again = 2132021663;

  /**
   * The run jumps from 2132021663 to 2132021668 here, five apart.
   */
  public static int qt_amount = 2132021668;

  public static int qt_amount_with_colon = 2132021669;

  public static int qt_applicable_country = 2132021670;

  public static int qt_apply_refund = 2132021671;

  public static int qt_auto_renew = 2132021673;

  public static int qt_auto_top_up = 2132021674;

  public static int qt_auto_top_up_airtime = 2132021675;

  public static int qt_auto_top_up_date = 2132021676;

  public static int qt_auto_topup_more_setting = 2132021677;

  /**
   * These five fields share one prefix and take consecutive ids 2132021678 through 2132021682.
   */
  public static int qt_beneficifaries = 2132021678;

  public static int qt_beneficifaries_biller_unavailable = 2132021679;

  public static int qt_beneficifaries_fail = 2132021680;

  public static int qt_beneficifaries_payment_item_unavailable = 2132021681;

  public static int qt_beneficifaries_success = 2132021682;

  /**
   * The betting ids from 2132021684 to 2132021696 skip only 2132021689, between
   * qt_betting_auto_topup_plan and qt_betting_dont_remind_again.
   */
  public static int qt_betting_auto_renew_agreement_link = 2132021684;

  public static int qt_betting_auto_renew_agreement_prefix = 2132021685;

  public static int qt_betting_auto_renew_offer_suffix = 2132021686;

  public static int qt_betting_auto_renew_title = 2132021687;

  public static int qt_betting_auto_topup_plan = 2132021688;

  public static int qt_betting_dont_remind_again = 2132021690;

  public static int qt_betting_first_topup_special = 2132021691;

  public static int qt_betting_history = 2132021692;

  public static int qt_betting_please_agree_auto_renew = 2132021693;

  public static int qt_betting_sites = 2132021694;

  public static int qt_betting_turn_on = 2132021695;

  public static int qt_betting_user_update_t2 = 2132021696;

  /**
   * Ids resume at 2132021700 after the betting block ends at 2132021696.
   */
  public static int qt_biller_name = 2132021700;

  public static int qt_biller_name_with_colon = 2132021701;

  public static int qt_bouquet_details = 2132021704;

  public static int qt_bundle_check_phone_tip = 2132021706;

  public static int qt_buy = 2132021708;

  public static int qt_buy_again = 2132021709;

  public static int qt_buy_data_via_ussd = 2132021710;

  public static int qt_buy_the_new_bouquet_desc = 2132021711;

  public static int qt_cant_get_contact_permission = 2132021713;

  public static int qt_change_frequency = 2132021714;

  public static int qt_change_plan = 2132021715;

  public static int qt_claim = 2132021716;

  public static int qt_claim_successful = 2132021717;

  /**
   * qt_code is a prefix of qt_code_or_pin, so it sorts first and takes 2132021718 against
   * 2132021719.
   */
  public static int qt_code = 2132021718;

  public static int qt_code_or_pin = 2132021719;

  public static int qt_code_pin_error = 2132021720;

  public static int qt_confirm_code = 2132021722;

  public static int qt_confirm_delete_beneficiary = 2132021723;

  public static int qt_confirm_meter_details = 2132021724;

  public static int qt_confirm_mobile_information = 2132021725;

  public static int qt_confirm_top_up_amount = 2132021726;

  public static int qt_confirm_user_id = 2132021727;

  public static int qt_confirmation_code_is_invalid = 2132021728;

  public static int qt_current_arrears = 2132021730;

  public static int qt_current_bouquet_detail = 2132021731;

  public static int qt_dad = 2132021732;

  public static int qt_data_bundle_list_loading_tip = 2132021733;

  public static int qt_data_bundle_opened_successfully = 2132021734;

  public static int qt_data_bundle_opened_updated = 2132021735;

  public static int qt_data_bundle_wallet_foot = 2132021736;

  public static int qt_depend_on_the_payment_tips = 2132021737;

  public static int qt_deposit = 2132021738;

  public static int qt_deposit_again = 2132021739;

  public static int qt_dial861 = 2132021740;

  public static int qt_discount_description = 2132021741;

  public static int qt_due_date = 2132021742;

  public static int qt_edit_beneficiaries = 2132021744;

  public static int qt_enable_push_notifications = 2132021748;

  public static int qt_enter_the_tag_for_number = 2132021750;

  public static int qt_fill_amount = 2132021756;

  public static int qt_first_name_and_surname = 2132021757;

  public static int qt_frequency = 2132021758;

  public static int qt_giftcard_name = 2132021761;

  public static int qt_giftcard_value = 2132021762;

  public static int qt_girlfriend = 2132021763;

  public static int qt_group_price = 2132021764;

  public static int qt_group_price_item_name = 2132021765;

  public static int qt_group_purchase_sale = 2132021766;

  public static int qt_infomation_confirmation = 2132021769;

  public static int qt_instructios = 2132021770;

  public static int qt_kindly_be_patient_with_us_while_we_add_them_to_our_list = 2132021777;

  public static int qt_manage_renewal_items = 2132021778;

  public static int qt_max_letters_format = 2132021779;

  public static int qt_me = 2132021780;

  public static int qt_mobile_net_work = 2132021783;

  public static int qt_mobile_network_unavailable = 2132021784;

  public static int qt_modify_settings = 2132021785;

  public static int qt_mom = 2132021786;

  public static int qt_more_service = 2132021787;

  /**
   * After the shared prefix, 'b' sorts before 'd', so qt_msg_amount_above_below_desc (2132021788)
   * precedes qt_msg_amount_above_desc (2132021789).
   */
  public static int qt_msg_amount_above_below_desc = 2132021788;

  public static int qt_msg_amount_above_desc = 2132021789;

  public static int qt_msg_amount_below_desc = 2132021790;

  public static int qt_msg_amount_range_desc = 2132021791;

  public static int qt_msg_customer_id_invalid = 2132021792;

  public static int qt_msg_customer_id_unverified = 2132021793;

  public static int qt_msg_enter_amount_tip = 2132021794;

  public static int qt_msg_fail_and_check_payment_method = 2132021795;

  public static int qt_msg_recommend_similar_plan = 2132021796;

  public static int qt_msg_select_biller_first = 2132021797;

  public static int qt_msg_you_have_to_pay_minimum_amount = 2132021798;

  public static int qt_network_connection_tips = 2132021800;

  public static int qt_network_error = 2132021801;

  public static int qt_new_bouquet = 2132021802;

  public static int qt_new_lowercase = 2132021803;

  public static int qt_no_data = 2132021804;

  public static int qt_no_history = 2132021805;

  public static int qt_no_more = 2132021806;

  public static int qt_original_price = 2132021808;

  public static int qt_pay_again = 2132021809;

  public static int qt_phone_number = 2132021811;

  public static int qt_pin = 2132021812;

  public static int qt_plan_with_colon = 2132021813;

  public static int qt_please_agree_agreement = 2132021814;

  public static int qt_please_agree_auto_renew_agreement = 2132021815;

  public static int qt_please_enter_user_id = 2132021816;

  /**
   * A gap of three, from 2132021816 to 2132021819.
   */
  public static int qt_recipient = 2132021819;

  public static int qt_recipient_mobile_number = 2132021820;

  public static int qt_recipient_number = 2132021821;

  public static int qt_recommend_billers = 2132021822;

  public static int qt_recommend_phone_number = 2132021823;

  public static int qt_recommendation = 2132021824;

  public static int qt_renew_benefits = 2132021827;

  public static int qt_renew_current_bouquet_pay = 2132021828;

  public static int qt_renew_current_bouquet_pay_desc = 2132021829;

  public static int qt_renew_item = 2132021830;

  public static int qt_renew_period = 2132021831;

  public static int qt_renew_price = 2132021832;

  public static int qt_renewal = 2132021833;

  public static int qt_renewal_frequency = 2132021834;

  public static int qt_reported = 2132021835;

  public static int qt_s_account_withdraw = 2132021836;

  public static int qt_s_is_minimum = 2132021837;

  public static int qt_save_to_beneficiaries_tip = 2132021838;

  public static int qt_schedule_top_up = 2132021839;

  public static int qt_schedule_top_up_airtime = 2132021840;

  public static int qt_schedule_top_up_amount = 2132021841;

  public static int qt_search = 2132021842;

  public static int qt_search_betting_sites = 2132021843;

  public static int qt_search_for_a_biller = 2132021844;

  public static int qt_search_for_a_payment_item = 2132021845;

  public static int qt_search_history = 2132021846;

  public static int qt_select_amount = 2132021847;

  public static int qt_select_biller_first = 2132021849;

  public static int qt_select_biller_to_pay = 2132021850;

  public static int qt_select_mobile_network = 2132021851;

  public static int qt_sell_again = 2132021853;

  public static int qt_sell_amount = 2132021854;

  /**
   * The three temporarily_unavailable variants take 2132021855, 2132021856 and 2132021857, and the
   * unsuffixed name sorts first.
   */
  public static int qt_service_temporarily_unavailable = 2132021855;

  public static int qt_service_temporarily_unavailable_2 = 2132021856;

  public static int qt_service_temporarily_unavailable_3 = 2132021857;

  public static int qt_sorry_this_biller_s_is_currently = 2132021858;

  public static int qt_space_history = 2132021859;

  /**
   * A gap from 2132021859 to 2132021861 between qt_space_history and qt_state_fail.
   */
  public static int qt_state_fail = 2132021861;

  public static int qt_state_pending = 2132021862;

  public static int qt_the_service_is_opened_successfully = 2132021863;

  public static int qt_top_up_airtime_via_ussd = 2132021864;

  public static int qt_top_up_amount = 2132021865;

  public static int qt_top_up_for_my_own_number = 2132021866;

  public static int qt_top_up_for_other_number = 2132021867;

  /**
   * A jump from 2132021867 to 2132021871.
   */
  public static int qt_turn_off_service = 2132021871;

  public static int qt_turn_off_service_tip = 2132021872;

  public static int qt_turn_off_successfully = 2132021873;

  /**
   * A jump from 2132021873 to 2132021876.
   */
  public static int qt_user_id_is_invalid = 2132021876;

  public static int qt_verifying_account_loading = 2132021877;

  public static int qt_verifying_success = 2132021878;

  public static int qt_withdraw_again = 2132021881;

  public static int qt_withdraw_amount = 2132021882;

  public static int qt_x_renew = 2132021883;

  /**
   * At 2132021884 this is the highest literal in the class, and the two fields below do not
   * continue the literal sequence.
   */
  public static int qt_your_betting_withdraw_tips = 2132021884;
    /**
     * Unlike every field above, this one takes its value from R.string rather than a literal. Its
     * name would sort between qt_betting_history (2132021692) and
     * qt_betting_please_agree_auto_renew (2132021693), which already hold adjacent values.
     */
    public static int qt_betting_history_type_deposit = R.string.qt_betting_history_type_deposit;
    /**
     * This uses the same source as the deposit field above. These two lines are the only ones in
     * the class that depend on the imported R class.
     */
    public static int qt_betting_history_type_withdraw = R.string.qt_betting_history_type_withdraw;
}
