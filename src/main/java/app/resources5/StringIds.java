/*
 * Maps string names to int values held in static fields. The private constructor leaves the class
 * name as the only way to reach them. Values rise strictly down the file, so no two names share a
 * value.
 */
package app.resources5;

/**
 * The fields are static but not final, so any code can reassign one at runtime, and every later
 * read of that field sees the new value.
 */
public final class StringIds {
  /**
   * Because they are not final, these are not compile-time constants. They cannot serve as switch
   * case labels, and each caller reads the current field rather than an inlined copy. The
   * ad_payment_ entries span 2132017588 to 2132017604.
   */
  public static int ad_payment_gift_card_banner_slot_id = 2132017588;

  public static int ad_payment_jamb_top_text_slot_id = 2132017591;

  public static int ad_payment_popu_gift_card_result_slot_id = 2132017595;

  public static int ad_payment_popu_trip_result_slot_id = 2132017596;

  public static int ad_payment_schedule_new_user_top_banner_slot_id = 2132017597;

  public static int ad_payment_schedule_old_user_top_banner_slot_id = 2132017598;

  public static int ad_payment_schedule_top_text_slot_id = 2132017599;

  public static int ad_payment_trip_result_slot_id = 2132017602;

  public static int ad_payment_waec_top_text_slot_id = 2132017604;

  /**
   * The qt_ entries start here at 2132021610 and climb to 2132021880. Nothing in this class relies
   * on the values being contiguous.
   */
  public static int qt_account_name = 2132021610;

  public static int qt_account_number = 2132021611;

  public static int qt_ad_tv_pocker_banner_slot_id = 2132021612;

  public static int qt_airtime_bill_provider = 2132021618;

  public static int qt_airtime_bill_type = 2132021619;

  public static int qt_airtime_customer_phone = 2132021623;

  public static int qt_airtime_fee_vat = 2132021634;

  public static int qt_airtime_payer_name = 2132021640;

  public static int qt_airtime_payment_method = 2132021641;

  public static int qt_airtime_recipient_phone = 2132021644;

  public static int qt_airtime_transaction_coupon_used = 2132021664;

  public static int qt_airtime_transaction_id = 2132021665;

  public static int qt_airtime_transaction_point = 2132021666;

  public static int qt_airtime_transaction_time = 2132021667;

  public static int qt_associations_and_societies_home_page_banner = 2132021672;

  public static int qt_betting = 2132021683;

  public static int qt_betting_deposit = 2132021689;

  public static int qt_betting_withdraw = 2132021697;

  public static int qt_bill_provider = 2132021698;

  public static int qt_biller = 2132021699;

  public static int qt_billers = 2132021702;

  public static int qt_bouquet = 2132021703;

  public static int qt_bundle_bills = 2132021705;

  public static int qt_bundle_details = 2132021707;

  public static int qt_cable_tv = 2132021712;

  public static int qt_commerce_retail_trade_home_page_banner = 2132021721;

  public static int qt_confirm_delete_beneficiary = 2132021723;
  public static int qt_credit_and_loans_home_page_banner = 2132021729;

  public static int qt_dues_and_service_charge_home_page_banner = 2132021743;

  public static int qt_education = 2132021745;

  public static int qt_electricity = 2132021746;

  public static int qt_electricity_customer_id = 2132021747;

  public static int qt_enter_account_number = 2132021749;

  public static int qt_enter_tv_customer_id = 2132021751;

  public static int qt_event_ticket_home_page_banner = 2132021752;

  public static int qt_exam_item = 2132021753;

  public static int qt_favorite = 2132021754;

  public static int qt_featured_games = 2132021755;

  public static int qt_geniex_id = 2132021759;

  public static int qt_gift_card = 2132021760;

  public static int qt_history = 2132021767;

  public static int qt_history_biller = 2132021768;

  public static int qt_insurance = 2132021771;

  public static int qt_internet = 2132021772;

  public static int qt_internet_customer_id = 2132021773;

  public static int qt_item = 2132021774;

  public static int qt_item_amount = 2132021775;

  public static int qt_jamb = 2132021776;

  public static int qt_meter_name = 2132021781;

  public static int qt_meter_number = 2132021782;

  public static int qt_name_and_phone_number = 2132021799;

  public static int qt_online_shopping_home_page_banner = 2132021807;

  public static int qt_payment_item = 2132021810;

  public static int qt_prepaid_card = 2132021817;

  public static int qt_profile_code = 2132021818;

  public static int qt_relay_page_title = 2132021825;

  public static int qt_religious = 2132021826;

  public static int qt_select_biller = 2132021848;

  public static int qt_select_payment_item = 2132021852;

  public static int qt_sports_codes = 2132021860;

  public static int qt_total = 2132021868;

  public static int qt_transport = 2132021869;

  public static int qt_trip = 2132021870;

  public static int qt_tv_customer_id = 2132021874;

  public static int qt_user_id = 2132021875;

  public static int qt_water = 2132021879;

  /**
   * The compiler does not reject a repeated value, so a new entry keeps both uniqueness and the
   * ascending order only if it is placed with care.
   */
  public static int qt_water_customer_id = 2132021880;

  /**
   * Blocks instantiation, so a field is read through the class name; StringIds.qt_total, for
   * example, yields 2132021868 unless reassigned.
   */
  private StringIds() {
  }
}
