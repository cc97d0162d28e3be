/*
 * Holds 197 mutable public int values that other code reads by field name. Most come from hex
 * literals that rise with each declaration from 0x7f0d00ef to 0x7f0d01c5, so none of them repeats.
 * Four come from decimal literals, and the last two are copied from R when the class is first
 * initialized. The class is final and its constructor private, so the static fields are the only
 * way in; since none is final, any assignment to one is seen by every later reader.
 */
package app.resources9;

import com.galviza.jalrevo.R;

public final class LayoutIds {
  /**
   * This private constructor is the only one declared, so no code outside the class can create an
   * instance, and the class carries only static state.
   */
  private LayoutIds() {}

  /**
   * core_activity_cashier_preview and core_activity_cashier_preview_sub_1 are separate fields
   * holding 0x7f0d00ef and 0x7f0d00f0, so the sub_1 name yields its own value rather than a form
   * of the first.
   */
  public static int core_activity_cashier_preview = 0x7f0d00ef;
  public static int core_activity_cashier_preview_sub_1 = 0x7f0d00f0;
  /**
   * core_activity_common_result (0x7f0d00f2) and core_fragment_common_result further down
   * (0x7f0d0134) differ, so these two similarly named fields cannot be swapped for each other.
   */
  public static int core_activity_common_result = 0x7f0d00f2;
  public static int core_activity_common_transaction_result = 0x7f0d00f3;
  public static int core_activity_dynamic_feature_module_install = 0x7f0d00f5;
  public static int core_activity_flexi_pay_one_click_open = 0x7f0d00f7;
  public static int core_activity_leak_canary_test = 0x7f0d00f8;
  public static int core_activity_pay_verification = 0x7f0d00f9;
  public static int core_activity_pay_with_ussd = 0x7f0d00fa;
  public static int core_activity_payment_preview = 0x7f0d00fb;
  public static int core_activity_ussd_pay_result = 0x7f0d0101;
  public static int core_activity_withdrawal_preview = 0x7f0d0102;
  /**
   * The fields from core_check_bank_pin_fragment to core_choose_multi_item_pop_window take
   * consecutive values 0x7f0d0104 to 0x7f0d0109, one per line in declaration order.
   */
  public static int core_check_bank_pin_fragment = 0x7f0d0104;
  public static int core_check_cvv_fragment = 0x7f0d0105;
  public static int core_check_mobile_fragment = 0x7f0d0106;
  public static int core_check_voucher_code_fragment = 0x7f0d0107;
  public static int core_choose_item_pop_window = 0x7f0d0108;
  public static int core_choose_multi_item_pop_window = 0x7f0d0109;
  public static int core_contacts_permission_dialog_layout = 0x7f0d010b;
  public static int core_count_down_text_view = 0x7f0d010c;
  /**
   * There are two coupon-list names, core_dialog_cashier_coupon_list (0x7f0d010d) and
   * core_dialog_coupon_list (0x7f0d0113). A caller gets whatever value its chosen name holds, so
   * switching a reference from one to the other changes the result without any compile error.
   */
  public static int core_dialog_cashier_coupon_list = 0x7f0d010d;
  public static int core_dialog_cashier_pay_method_retry = 0x7f0d010e;
  public static int core_dialog_cashier_select_payment_method = 0x7f0d010f;
  public static int core_dialog_coin_reward_activity = 0x7f0d0110;
  public static int core_dialog_common_share = 0x7f0d0111;
  public static int core_dialog_confirm_transfer_bottom_info = 0x7f0d0112;
  public static int core_dialog_coupon_list = 0x7f0d0113;
  public static int core_dialog_fund_balance = 0x7f0d0114;
  public static int core_dialog_new_early_refund_protocol = 0x7f0d0115;
  public static int core_dialog_ng_select_bank_account = 0x7f0d0116;
  public static int core_dialog_otp_method_item = 0x7f0d0117;
  public static int core_dialog_otp_verify = 0x7f0d0118;
  public static int core_dialog_payment_fee_detail = 0x7f0d0119;
  public static int core_dialog_payment_reward = 0x7f0d011a;
  public static int core_dialog_remind_time = 0x7f0d011b;
  /**
   * core_dialog_select_bank_method and its _v2 form hold 0x7f0d011c and 0x7f0d011d. Both can be
   * read, and nothing in this class prefers one over the other, so each caller makes that choice.
   */
  public static int core_dialog_select_bank_method = 0x7f0d011c;
  public static int core_dialog_select_bank_method_v2 = 0x7f0d011d;
  public static int core_dialog_select_bill_type = 0x7f0d011e;
  public static int core_dialog_select_coupon_for_payment = 0x7f0d011f;
  public static int core_dialog_select_payment_method = 0x7f0d0120;
  /**
   * core_dialog_share (0x7f0d0121) and core_dialog_share_2 (0x7f0d0122) are distinct, and
   * core_dialog_common_share above is a third, separate value, 0x7f0d0111.
   */
  public static int core_dialog_share = 0x7f0d0121;
  public static int core_dialog_share_2 = 0x7f0d0122;
  public static int core_dialog_ussd_dialing = 0x7f0d0123;
  public static int core_digital_keyboard_view_layout = 0x7f0d0124;
  public static int core_empty_fragment = 0x7f0d0125;
  public static int core_float_view = 0x7f0d0126;
  /**
   * The core_fragment_ run starts at 0x7f0d012a and climbs by one per field through
   * core_fragment_query_transaction_result at 0x7f0d0136.
   */
  public static int core_fragment_add_link_card_web = 0x7f0d012a;
  public static int core_fragment_check_airtime_share_pin = 0x7f0d012b;
  public static int core_fragment_check_bank_account_otp = 0x7f0d012c;
  public static int core_fragment_check_bank_otp = 0x7f0d012d;
  public static int core_fragment_check_betting_withdraw_otp = 0x7f0d012e;
  public static int core_fragment_check_face_recognition = 0x7f0d012f;
  public static int core_fragment_check_palm_pay_otp = 0x7f0d0130;
  public static int core_fragment_check_palm_pay_pin = 0x7f0d0131;
  public static int core_fragment_check_jalrevo_pin_with_touch = 0x7f0d0132;
  public static int core_fragment_check_postpay_otp = 0x7f0d0133;
  public static int core_fragment_common_result = 0x7f0d0134;
  public static int core_fragment_confirm_birthday = 0x7f0d0135;
  public static int core_fragment_query_transaction_result = 0x7f0d0136;
  /**
   * core_fragment_upgrade_t2_reminder, at 0x7f0d0139, is still larger than the value before it, so
   * the rising order, and with it the absence of repeats, holds across this jump.
   */
  public static int core_fragment_upgrade_t2_reminder = 0x7f0d0139;
  public static int core_fraud_alert_fragment = 0x7f0d013a;
  public static int core_free_fee_item = 0x7f0d013b;
  /**
   * The core_item_ fields start at 0x7f0d013f. core_item_choose_pop_item and
   * core_item_choose_pop_multi_item (0x7f0d0146, 0x7f0d0147) mirror the pop-window pair above but
   * have their own values.
   */
  public static int core_item_bill_data_process1 = 0x7f0d013f;
  public static int core_item_bill_process = 0x7f0d0140;
  public static int core_item_cashier_apply_flexi = 0x7f0d0141;
  public static int core_item_cashier_preview_combination_payment_method = 0x7f0d0142;
  public static int core_item_cashier_preview_flexi_pay_guide = 0x7f0d0143;
  public static int core_item_cashier_preview_flexi_pay_guide_benefit = 0x7f0d0144;
  public static int core_item_cashier_preview_payment_method = 0x7f0d0145;
  public static int core_item_choose_pop_item = 0x7f0d0146;
  public static int core_item_choose_pop_multi_item = 0x7f0d0147;
  public static int core_item_contact_in_share_dialog = 0x7f0d0148;
  public static int core_item_coupon_in_list = 0x7f0d0149;
  public static int core_item_coupon_item2 = 0x7f0d014a;
  public static int core_item_fee_detail = 0x7f0d014c;
  public static int core_item_history_status_choose = 0x7f0d014d;
  public static int core_item_list_module = 0x7f0d0150;
  public static int core_item_payment_reward = 0x7f0d0151;
  public static int core_item_recent_aabill_avartar = 0x7f0d0152;
  public static int core_item_safety_assessment_result_group = 0x7f0d0153;
  public static int core_item_safety_assessment_result_item = 0x7f0d0154;
  public static int core_item_select_bill_type = 0x7f0d0155;
  public static int core_item_share_app = 0x7f0d0156;
  public static int core_item_transaction_filter = 0x7f0d0157;
  /**
   * core_layout_airtime_flash_sale_data_bundle_item (0x7f0d0158) is separate from the two
   * flash-sale fields further down at 0x7f0d0180 and 0x7f0d0181.
   */
  public static int core_layout_airtime_flash_sale_data_bundle_item = 0x7f0d0158;
  /**
   * The two viewstub fields differ only in their final digit and hold 0x7f0d0159 and 0x7f0d015a,
   * so that suffix decides which value a caller reads.
   */
  public static int core_layout_avaiable_coupon_viewstub1 = 0x7f0d0159;
  public static int core_layout_avaiable_coupon_viewstub2 = 0x7f0d015a;
  public static int core_layout_available_coupon_item = 0x7f0d015b;
  public static int core_layout_available_coupon_list = 0x7f0d015c;
  public static int core_layout_available_point_item = 0x7f0d015d;
  public static int core_layout_bill_detail_process_dialog = 0x7f0d015e;
  public static int core_layout_bill_qucik_access_model = 0x7f0d015f;
  public static int core_layout_biller_notice_view = 0x7f0d0160;
  public static int core_layout_biller_quick_access_item = 0x7f0d0161;
  public static int core_layout_biller_ussd_item = 0x7f0d0162;
  public static int core_layout_browse_countdown = 0x7f0d0163;
  public static int core_layout_cashbox_trial_cash_entry = 0x7f0d0164;
  /**
   * The core_layout_cashier_payment_method_ group runs from 0x7f0d0165 to 0x7f0d016d with one
   * value per field; flexi_item and flexi_pay_item are two different fields, 0x7f0d016b and
   * 0x7f0d016c.
   */
  public static int core_layout_cashier_payment_method_add_item = 0x7f0d0165;
  public static int core_layout_cashier_payment_method_balance_item = 0x7f0d0166;
  public static int core_layout_cashier_payment_method_bank_item = 0x7f0d0167;
  public static int core_layout_cashier_payment_method_cashbox_item = 0x7f0d0168;
  public static int core_layout_cashier_payment_method_combination_item = 0x7f0d0169;
  public static int core_layout_cashier_payment_method_empty_item = 0x7f0d016a;
  public static int core_layout_cashier_payment_method_flexi_item = 0x7f0d016b;
  public static int core_layout_cashier_payment_method_flexi_pay_item = 0x7f0d016c;
  public static int core_layout_cashier_payment_method_ussd_bank_item = 0x7f0d016d;
  public static int core_layout_cashier_preview_early_refund_item = 0x7f0d016e;
  public static int core_layout_cashier_preview_fee_item = 0x7f0d016f;
  public static int core_layout_cashier_preview_order_amount_item = 0x7f0d0170;
  public static int core_layout_cashier_preview_promotion = 0x7f0d0171;
  public static int core_layout_check_face_recognition_1 = 0x7f0d0172;
  public static int core_layout_check_face_recognition_2 = 0x7f0d0173;
  public static int core_layout_claimable_coupon_list = 0x7f0d0174;
  public static int core_layout_common_single_ad_view = 0x7f0d0175;
  public static int core_layout_confirm_payment_fee_dialog = 0x7f0d0176;
  /**
   * Each custom notification style has a plain field and a _small field with adjacent values:
   * style_1 is 0x7f0d0177 and style_1_small is 0x7f0d0178, and styles 2 and 5 follow the same
   * pattern.
   */
  public static int core_layout_custom_notification_style_1 = 0x7f0d0177;
  public static int core_layout_custom_notification_style_1_small = 0x7f0d0178;
  public static int core_layout_custom_notification_style_2 = 0x7f0d0179;
  public static int core_layout_custom_notification_style_2_small = 0x7f0d017a;
  public static int core_layout_custom_notification_style_5 = 0x7f0d017b;
  public static int core_layout_custom_notification_style_5_small = 0x7f0d017c;
  public static int core_layout_debug_info_view = 0x7f0d017d;
  public static int core_layout_fee_detail_item = 0x7f0d017e;
  public static int core_layout_fixed_savings = 0x7f0d017f;
  /**
   * core_layout_flash_sale_data_bundle_item and core_layout_flash_sale_databundle_item differ only
   * by an underscore yet hold 0x7f0d0180 and 0x7f0d0181. A reference typed with the other spelling
   * still compiles but reads a different value.
   */
  public static int core_layout_flash_sale_data_bundle_item = 0x7f0d0180;
  public static int core_layout_flash_sale_databundle_item = 0x7f0d0181;
  public static int core_layout_hint_text_in_detail_page = 0x7f0d0182;
  public static int core_layout_how_to_get_cvv = 0x7f0d0183;
  public static int core_layout_item_progress_list = 0x7f0d0184;
  public static int core_layout_mobile_number_input_v4 = 0x7f0d0185;
  public static int core_layout_model_apply_okcard = 0x7f0d0186;
  public static int core_layout_model_coupon_claim_item = 0x7f0d0187;
  public static int core_layout_okcard_tips_item = 0x7f0d0188;
  /**
   * The one-time code views come in four numbered forms and one unnumbered form: v2 through v5
   * take 0x7f0d0189 to 0x7f0d018c, and core_layout_one_time_code_view follows them at 0x7f0d018d.
   */
  public static int core_layout_one_time_code_v2_view = 0x7f0d0189;
  public static int core_layout_one_time_code_v3_view = 0x7f0d018a;
  public static int core_layout_one_time_code_v4_view = 0x7f0d018b;
  public static int core_layout_one_time_code_v5_view = 0x7f0d018c;
  public static int core_layout_one_time_code_view = 0x7f0d018d;
  public static int core_layout_order_result_reward = 0x7f0d018e;
  public static int core_layout_order_result_rewords_view_stub = 0x7f0d018f;
  public static int core_layout_pay_result_lottery_view = 0x7f0d0190;
  public static int core_layout_payment_fee_detail_dialog = 0x7f0d0191;
  public static int core_layout_payment_manual_get_layout = 0x7f0d0192;
  public static int core_layout_payment_manual_get_reward_item = 0x7f0d0193;
  public static int core_layout_payment_method_item = 0x7f0d0194;
  public static int core_layout_payment_tax_detail_dialog = 0x7f0d0195;
  public static int core_layout_preview_page_payment_method_header = 0x7f0d0196;
  public static int core_layout_progress_list_view = 0x7f0d0197;
  public static int core_layout_qucik_buy_databundle_item = 0x7f0d0198;
  public static int core_layout_scan_face_instruction = 0x7f0d0199;
  public static int core_layout_tax_detail_item = 0x7f0d019a;
  public static int core_layout_time_remind = 0x7f0d019b;
  public static int core_mobile_wallet_guide_dialog = 0x7f0d019e;
  /**
   * The three bank-card fields, plain, item1 and item_v3, hold 0x7f0d019f, 0x7f0d01a0 and
   * 0x7f0d01a1; the suffix alone tells them apart.
   */
  public static int core_model_bank_card_item = 0x7f0d019f;
  public static int core_model_bank_card_item1 = 0x7f0d01a0;
  public static int core_model_bank_card_item_v3 = 0x7f0d01a1;
  public static int core_model_bank_info_item = 0x7f0d01a2;
  public static int core_model_cashier_payment_item = 0x7f0d01a3;
  public static int core_model_coupon_item = 0x7f0d01a4;
  public static int core_model_day_pick = 0x7f0d01a5;
  public static int core_model_discount_item = 0x7f0d01a6;
  public static int core_model_fee_item = 0x7f0d01a7;
  public static int core_model_month_pick = 0x7f0d01a8;
  public static int core_model_new_early_refund_item = 0x7f0d01a9;
  public static int core_model_payment_method_item = 0x7f0d01aa;
  /**
   * Six payment-result fields run from 0x7f0d01ab to 0x7f0d01b0: the plain one, then fail,
   * pending, progress, progress_v2 and success, each one higher than the last.
   */
  public static int core_model_payment_result = 0x7f0d01ab;
  public static int core_model_payment_result_fail = 0x7f0d01ac;
  public static int core_model_payment_result_pending = 0x7f0d01ad;
  public static int core_model_payment_result_progress = 0x7f0d01ae;
  public static int core_model_payment_result_progress_v2 = 0x7f0d01af;
  public static int core_model_payment_result_success = 0x7f0d01b0;
  public static int core_model_preview_payment_method_item = 0x7f0d01b1;
  public static int core_model_use_points_with_switch = 0x7f0d01b2;
  public static int core_network_toast_dialog = 0x7f0d01b3;
  public static int core_number_keyboard_layout = 0x7f0d01b4;
  public static int core_oc_switch_arouter_dialog_layout = 0x7f0d01b5;
  public static int core_page_loading_fragment = 0x7f0d01b6;
  public static int core_pay_loading_fragment = 0x7f0d01b7;
  public static int core_payment_method_list_footer = 0x7f0d01b8;
  public static int core_pick_month_date_dialog_fragment = 0x7f0d01b9;
  public static int core_preview_title_view = 0x7f0d01ba;
  public static int core_report_transaction = 0x7f0d01bb;
  /**
   * The four safety-assessment QA fields take 0x7f0d01bc through 0x7f0d01bf. A field with a
   * matching stem, core_fragment_safety_assessment_nav_graph, lives in NavGraphIds with its own
   * value.
   */
  public static int core_safety_assessment_qa_dialog_fragment = 0x7f0d01bc;
  public static int core_safety_assessment_qa_fragment = 0x7f0d01bd;
  public static int core_safety_assessment_qa_question_fragment = 0x7f0d01be;
  public static int core_safety_assessment_qa_question_result_fragment = 0x7f0d01bf;
  public static int core_trans_history_filter = 0x7f0d01c1;
  public static int core_trans_type_item = 0x7f0d01c2;
  public static int core_view_custom_loader_more = 0x7f0d01c3;
  public static int core_wedgit_bill_process = 0x7f0d01c4;
  /**
   * core_withdraw_bank_account_item, at 0x7f0d01c5, closes the hex run; every hex value above it
   * is smaller.
   */
  public static int core_withdraw_bank_account_item = 0x7f0d01c5;
  /**
   * From here the literals are written in decimal. They are ordinary int values like the hex ones,
   * and they rise as 2131560201, 2131560209, 2131560222 and 2131560223 in declaration order.
   */
  public static int sm_add_beneficiary_activity = 2131560201;
  public static int sm_compensation_activity = 2131560209;
  public static int sm_dialog_faster_send_to_jalrevo_account = 2131560222;
  public static int sm_dialog_finance_guidance = 2131560223;
  /**
   * The last two fields take R.layout's field values when this class is initialized, which happens
   * on the first access to any of its static fields. Writing to either field afterwards leaves R
   * unchanged.
   */
  public static int sm_fragment_schedule_transfer_home_empty = R.layout.sm_fragment_schedule_transfer_home_empty;
  public static int sm_item_schedule_transfer_banner = R.layout.sm_item_schedule_transfer_banner;
}
