/*
 * Holds 318 public static int fields, one value each, in a class that cannot be instantiated. The
 * fields are not final, so they are not compile-time constants: readers fetch them at run time,
 * they cannot serve as switch case labels, and any code may reassign one, which changes it for
 * every later reader. Apart from the first field, values rise by one per declaration, with two
 * numbers skipped, so no two fields share a value.
 */
package app.resources8;

public final class StringResources {
    /**
     * Stands apart from the run that follows: it is 2007 below sm_100_percent, since 2132021949 -
     * 2132019942 = 2007.
     */
    public static int cs_str_invalid_account = 2132019942;
    /**
     * Starts a strictly increasing run. Up to sm_every_month, each value is 2132021949 plus the
     * field's declared offset from here; for example, sm_block, 59 declarations on, gets
     * 2132022008.
     */
    public static int sm_100_percent = 2132021949;
    public static int sm_2_hours_assurance = 2132021950;
    public static int sm_2_hours_assurance_service_fee = 2132021951;
    public static int sm_account_number = 2132021952;
    public static int sm_account_unavailable = 2132021953;
    public static int sm_account_unavailable_tip = 2132021954;
    public static int sm_action_okay = 2132021955;
    public static int sm_action_send_money_by_qr_code = 2132021956;
    public static int sm_active_bookings = 2132021957;
    public static int sm_add_a_note = 2132021958;
    public static int sm_add_beneficiaries = 2132021959;
    public static int sm_add_contact_successful = 2132021960;
    public static int sm_add_favorite = 2132021961;
    public static int sm_add_from_contacts = 2132021962;
    public static int sm_add_mobile_contact = 2132021963;
    public static int sm_add_now = 2132021964;
    public static int sm_add_shortcut = 2132021965;
    public static int sm_add_shortcut_remark = 2132021966;
    public static int sm_add_shortcut_title = 2132021967;
    public static int sm_add_tag_for_favorites = 2132021968;
    public static int sm_add_to_favorite = 2132021969;
    public static int sm_add_transfer_to_shortcut = 2132021970;
    /**
     * Names such as this one, which end in an underscore, are Java identifiers like any other, so
     * any reference must spell them exactly as declared.
     */
    public static int sm_amount_less_desc = 2132021971;
    public static int sm_amount_must_be_above_ = 2132021972;
    public static int sm_amount_must_be_below_ = 2132021973;
    public static int sm_another_transfer_text = 2132021974;
    public static int sm_any_questions_about_this_transaction = 2132021975;
    public static int sm_auto_transfer_history = 2132021976;
    public static int sm_automate_group_savings = 2132021977;
    public static int sm_available_balance = 2132021978;
    public static int sm_available_balance_one_format = 2132021979;
    public static int sm_balance_s = 2132021980;
    public static int sm_bank = 2132021981;
    public static int sm_bank_account = 2132021982;
    public static int sm_bank_card_payment_method = 2132021983;
    public static int sm_based_on_cbn_s_cybercrimes_act = 2132021984;
    public static int sm_beneficiary = 2132021985;
    public static int sm_beneficiary_bank_unstable = 2132021986;
    public static int sm_beneficiary_bank_unstable_content = 2132021987;
    public static int sm_beneficiary_not_registered = 2132021988;
    public static int sm_bill_bill_collect_balance = 2132021989;
    public static int sm_bill_detail_account = 2132021990;
    public static int sm_bill_detail_book_transfer_to_s_short = 2132021991;
    public static int sm_bill_detail_cancel_action = 2132021992;
    public static int sm_bill_detail_collect_action = 2132021993;
    public static int sm_bill_detail_collect_method = 2132021994;
    public static int sm_bill_detail_coupon = 2132021995;
    public static int sm_bill_detail_cybersecurity_fee = 2132021996;
    public static int sm_bill_detail_earned_points = 2132021997;
    public static int sm_bill_detail_fee = 2132021998;
    public static int sm_bill_detail_name_and_phone = 2132021999;
    public static int sm_bill_detail_refund = 2132022000;
    public static int sm_bill_detail_request_from_s = 2132022001;
    public static int sm_bill_detail_request_to_s = 2132022002;
    public static int sm_bill_detail_revoke = 2132022003;
    public static int sm_bill_detail_sender_info = 2132022004;
    public static int sm_bill_detail_transfer_from_s_short = 2132022005;
    public static int sm_bill_detail_transfer_to_s_short = 2132022006;
    public static int sm_bill_detail_used_points = 2132022007;
    public static int sm_block = 2132022008;
    public static int sm_block_desc = 2132022009;
    public static int sm_book_new_transfer = 2132022010;
    public static int sm_book_transfer = 2132022011;
    public static int sm_book_transfer_timely_money_delivery = 2132022012;
    public static int sm_booking_history = 2132022013;
    public static int sm_complete_text = 2132022014;
    public static int sm_completed_bookings = 2132022015;
    public static int sm_confirm_amount = 2132022016;
    public static int sm_confirm_balance = 2132022017;
    public static int sm_confirm_details = 2132022018;
    /**
     * Values are plain ints, so a caller that holds one has only this number; nothing in this
     * class links it to any text.
     */
    public static int sm_confirm_duplicate_transfer = 2132022019;
    public static int sm_confirm_remark = 2132022020;
    public static int sm_contributions = 2132022021;
    public static int sm_copy_account_no = 2132022022;
    public static int sm_correct_mobile_number = 2132022023;
    public static int sm_create_transfer_order_fail = 2132022024;
    public static int sm_credited_in_60s_guarantee = 2132022025;
    public static int sm_currently_no_network = 2132022026;
    public static int sm_denied_permission_open_camera = 2132022027;
    public static int sm_denied_permission_save_poster = 2132022028;
    public static int sm_dispute_id = 2132022029;
    public static int sm_don_t_lost_your_money = 2132022030;
    public static int sm_don_t_miss_any_important_moments = 2132022031;
    public static int sm_empty_send = 2132022032;
    public static int sm_end_time = 2132022033;
    public static int sm_enter_10_digit_account_number = 2132022034;
    public static int sm_enter_bank_account_number_or_mobile = 2132022035;
    public static int sm_enter_mobile_number = 2132022036;
    public static int sm_enter_recipient_mobile_number_opt = 2132022037;
    public static int sm_enter_transfer_details_automatically = 2132022038;
    public static int sm_every_day = 2132022039;
    /**
     * The run breaks after this field: 2132022041 is skipped, and no field in this class holds it.
     */
    public static int sm_every_month = 2132022040;
    /**
     * From here each value is 2132021949 plus the declared offset from sm_100_percent plus one.
     * For example, sm_send, 255 declarations after it, gets 2132021949 + 255 + 1 = 2132022205.
     */
    public static int sm_faster_send_to_jalrevo_account = 2132022042;
    public static int sm_find_nearby = 2132022043;
    public static int sm_frequency = 2132022044;
    public static int sm_frequently_used_bank = 2132022045;
    public static int sm_genterate_a_payme_number = 2132022046;
    public static int sm_get_notification_via_email = 2132022047;
    public static int sm_get_notified_via_email_for = 2132022048;
    public static int sm_holiday_gift = 2132022049;
    public static int sm_how_much = 2132022050;
    public static int sm_information_confirmed = 2132022051;
    public static int sm_information_confirmed_to_sb = 2132022052;
    public static int sm_input_mobile_num_hint = 2132022053;
    public static int sm_input_mobile_num_ng_hint = 2132022054;
    public static int sm_invalid_card = 2132022055;
    public static int sm_keep_transferring = 2132022056;
    /**
     * The sm_kk_ fields, from here through sm_kk_verify_token_missing, take one unbroken block of
     * 47 values, 2132022057 through 2132022103, with no other field between them.
     */
    public static int sm_kk_ad_quick_actions_bottom_slot_id = 2132022057;
    public static int sm_kk_ad_quick_actions_top_slot_id = 2132022058;
    public static int sm_kk_auth_agreement_label = 2132022059;
    public static int sm_kk_auth_agreement_link = 2132022060;
    public static int sm_kk_auth_agreement_prefix = 2132022061;
    public static int sm_kk_auth_btn = 2132022062;
    public static int sm_kk_auth_consent_required = 2132022063;
    public static int sm_kk_auth_slogan = 2132022064;
    public static int sm_kk_auth_title = 2132022065;
    public static int sm_kk_auth_why_cashless = 2132022066;
    public static int sm_kk_auth_why_fast = 2132022067;
    public static int sm_kk_auth_why_secure = 2132022068;
    public static int sm_kk_auth_why_title = 2132022069;
    public static int sm_kk_auth_why_zero = 2132022070;
    public static int sm_kk_badge_safe = 2132022071;
    public static int sm_kk_badge_zero_fees = 2132022072;
    public static int sm_kk_brand_title = 2132022073;
    public static int sm_kk_onboarding_hero_desc = 2132022074;
    public static int sm_kk_onboarding_promotion = 2132022075;
    public static int sm_kk_onboarding_ride_with = 2132022076;
    public static int sm_kk_passenger_title = 2132022077;
    public static int sm_kk_paused_enable = 2132022078;
    public static int sm_kk_paused_tips = 2132022079;
    public static int sm_kk_paused_title = 2132022080;
    public static int sm_kk_qr_expired_tap_regenerate = 2132022081;
    public static int sm_kk_qr_expired_title = 2132022082;
    public static int sm_kk_qr_offline = 2132022083;
    public static int sm_kk_qr_result_add_money = 2132022084;
    public static int sm_kk_qr_result_closed_title = 2132022085;
    public static int sm_kk_qr_result_discount_amount = 2132022086;
    public static int sm_kk_qr_result_failed_balance = 2132022087;
    public static int sm_kk_qr_result_failed_title = 2132022088;
    public static int sm_kk_qr_result_ok = 2132022089;
    public static int sm_kk_qr_result_payment_amount = 2132022090;
    public static int sm_kk_qr_result_pending_tips = 2132022091;
    public static int sm_kk_qr_result_pending_title = 2132022092;
    public static int sm_kk_qr_result_quit = 2132022093;
    public static int sm_kk_qr_result_success_free = 2132022094;
    public static int sm_kk_qr_result_success_title = 2132022095;
    public static int sm_kk_qr_subtitle = 2132022096;
    public static int sm_kk_qr_tap_to_refresh = 2132022097;
    public static int sm_kk_qr_title = 2132022098;
    public static int sm_kk_quick_action_history = 2132022099;
    public static int sm_kk_settings_title = 2132022100;
    public static int sm_kk_switch_to_rider = 2132022101;
    public static int sm_kk_switch_to_rider_toast = 2132022102;
    public static int sm_kk_verify_token_missing = 2132022103;
    /**
     * After the sm_kk_ block the run carries on without a break at 2132022104.
     */
    public static int sm_last_transfer = 2132022104;
    public static int sm_less_than_60s = 2132022105;
    public static int sm_living_expenses = 2132022106;
    public static int sm_looking_for_this_user_name = 2132022107;
    public static int sm_make_sure_bluetooth_turn_on = 2132022108;
    public static int sm_matched_bank = 2132022109;
    public static int sm_member_tip = 2132022110;
    public static int sm_merchant_account_id_s = 2132022111;
    public static int sm_merchant_id = 2132022112;
    public static int sm_merchant_service = 2132022113;
    public static int sm_mobile_contacts = 2132022114;
    public static int sm_mobile_wallet = 2132022115;
    public static int sm_mobile_wallet_payment_method = 2132022116;
    public static int sm_money_to_pay_header = 2132022117;
    public static int sm_money_transfer_bank_account = 2132022118;
    public static int sm_money_transfer_cash_out = 2132022119;
    public static int sm_money_transfer_label = 2132022120;
    public static int sm_money_transfer_mmo = 2132022121;
    /**
     * Declaration order follows the values, not the names. This field comes after
     * sm_money_transfer_mmo, one value above it, even though sorting by name would place it
     * earlier, so reordering the lines alphabetically would leave the values out of sequence.
     */
    public static int sm_money_transfer_jalrevo = 2132022122;
    public static int sm_money_transfer_record_label = 2132022123;
    public static int sm_money_transfer_to_merchant = 2132022124;
    public static int sm_money_will_be_only_deducted_at_actual_transfer_time = 2132022125;
    public static int sm_monthly = 2132022126;
    public static int sm_no_available_payment_method = 2132022127;
    public static int sm_no_collect_record_text = 2132022128;
    public static int sm_no_detect_qrcode = 2132022129;
    public static int sm_no_found_number = 2132022130;
    public static int sm_no_i_will_wait = 2132022131;
    public static int sm_no_more_text = 2132022132;
    public static int sm_not_asking_next_time = 2132022133;
    public static int sm_not_registered = 2132022134;
    public static int sm_note_check_info = 2132022135;
    public static int sm_note_length = 2132022136;
    public static int sm_notify_payer = 2132022137;
    public static int sm_only_once = 2132022138;
    public static int sm_oops = 2132022139;
    public static int sm_open_camera_error = 2132022140;
    public static int sm_order_id = 2132022141;
    /**
     * The same value-over-name order holds here: sm_jalrevo_contacts, at 2132022142, directly
     * follows sm_order_id at 2132022141.
     */
    public static int sm_jalrevo_contacts = 2132022142;
    public static int sm_jalrevo_text = 2132022143;
    public static int sm_jalrevo_user = 2132022144;
    public static int sm_pay_me = 2132022145;
    public static int sm_pay_rent = 2132022146;
    public static int sm_pay_your_rent_on_time = 2132022147;
    public static int sm_payer_account_no = 2132022148;
    public static int sm_payer_name = 2132022149;
    public static int sm_payme_number = 2132022150;
    public static int sm_payment_amount = 2132022151;
    public static int sm_payment_code = 2132022152;
    public static int sm_please_ensure_that_you = 2132022153;
    public static int sm_please_enter_mobile_number = 2132022154;
    public static int sm_process_time = 2132022155;
    public static int sm_qr_card_lost = 2132022156;
    public static int sm_qr_card_no = 2132022157;
    public static int sm_qr_card_not_found = 2132022158;
    public static int sm_qr_card_number = 2132022159;
    public static int sm_qr_card_number_s = 2132022160;
    public static int sm_qr_card_un_activated = 2132022161;
    public static int sm_qrcode_san_label = 2132022162;
    public static int sm_qrcode_scan_info_title = 2132022163;
    public static int sm_receive_amount_text = 2132022164;
    public static int sm_receive_message_text = 2132022165;
    public static int sm_receive_method = 2132022166;
    public static int sm_receive_money_via_transfer = 2132022167;
    public static int sm_receive_sender_text = 2132022168;
    public static int sm_receive_shop_name = 2132022169;
    public static int sm_receiving_ing = 2132022170;
    public static int sm_recent = 2132022171;
    public static int sm_recipient = 2132022172;
    public static int sm_recipient_1 = 2132022173;
    /**
     * Java identifiers are case-sensitive, so references must keep the capital A in this name; a
     * lowercase spelling names no field here.
     */
    public static int sm_recipient_Account = 2132022174;
    public static int sm_recipient_mobile_number_opt = 2132022175;
    public static int sm_recipients = 2132022176;
    public static int sm_record_list_receive = 2132022177;
    public static int sm_record_list_send = 2132022178;
    public static int sm_recurring_transfer = 2132022179;
    public static int sm_relationship = 2132022180;
    public static int sm_save = 2132022181;
    public static int sm_save_as_pdf = 2132022182;
    public static int sm_save_contact = 2132022183;
    public static int sm_save_contact_desc = 2132022184;
    public static int sm_save_successfully = 2132022185;
    public static int sm_schedule = 2132022186;
    public static int sm_schedule_a_payment = 2132022187;
    public static int sm_schedule_a_payment_title = 2132022188;
    public static int sm_schedule_detail = 2132022189;
    public static int sm_schedule_monthly_payment_for_family = 2132022190;
    public static int sm_schedule_the_transaction = 2132022191;
    public static int sm_schedule_this_payment = 2132022192;
    public static int sm_schedule_transfers_anytime = 2132022193;
    public static int sm_search = 2132022194;
    public static int sm_search_hint_text_new_3 = 2132022195;
    public static int sm_search_mobile_number_name = 2132022196;
    public static int sm_search_recipient = 2132022197;
    public static int sm_search_recipient_by = 2132022198;
    public static int sm_search_recipient_name = 2132022199;
    public static int sm_searching = 2132022200;
    public static int sm_select_bank = 2132022201;
    public static int sm_select_day = 2132022202;
    public static int sm_select_link_faves = 2132022203;
    public static int sm_select_your_bank = 2132022204;
    public static int sm_send = 2132022205;
    public static int sm_send_money_confirm = 2132022206;
    public static int sm_send_money_next = 2132022207;
    public static int sm_send_multiple_transfers_to_the_same_beneficiary = 2132022208;
    public static int sm_send_to = 2132022209;
    public static int sm_send_to_mobile_desc = 2132022210;
    /**
     * This value, 2132022211, continues the one-step rise from sm_send_to_mobile_desc at
     * 2132022210.
     */
    public static int sm_send_to_jalrevo_account = 2132022211;
    public static int sm_send_via_bank_transfers_anyway = 2132022212;
    public static int sm_sender_1 = 2132022213;
    public static int sm_session_id = 2132022214;
    public static int sm_set_amount_text = 2132022215;
    public static int sm_set_money_label = 2132022216;
    public static int sm_set_up = 2132022217;
    public static int sm_share_as_image = 2132022218;
    public static int sm_shop_name = 2132022219;
    public static int sm_shortcut_already_exists = 2132022220;
    public static int sm_start_date = 2132022221;
    public static int sm_successful_transaction = 2132022222;
    public static int sm_successfully_add = 2132022223;
    public static int sm_successfully_booked_transfer = 2132022224;
    public static int sm_successfully_scheduled = 2132022225;
    public static int sm_tf_money_success = 2132022226;
    public static int sm_transaction_application = 2132022227;
    public static int sm_transaction_info_1 = 2132022228;
    public static int sm_transaction_is_completed = 2132022229;
    public static int sm_transaction_is_pending = 2132022230;
    public static int sm_transaction_receipt_bottom_tip = 2132022231;
    public static int sm_transactions_above = 2132022232;
    public static int sm_transfer = 2132022233;
    public static int sm_transfer_amount = 2132022234;
    public static int sm_transfer_amount_limited = 2132022235;
    public static int sm_transfer_date = 2132022236;
    public static int sm_transfer_day = 2132022237;
    public static int sm_transfer_history = 2132022238;
    public static int sm_transfer_submitted = 2132022239;
    public static int sm_transfer_ticket = 2132022240;
    public static int sm_transfer_time = 2132022241;
    public static int sm_transfer_to_bank = 2132022242;
    /**
     * Like every other field, this is a bare int; the class does nothing with it beyond storing
     * it.
     */
    public static int sm_transfer_to_bank_home_dialog_slot_id = 2132022243;
    public static int sm_transfer_to_bank_jalrevo_contact_slot_id = 2132022244;
    public static int sm_transfer_to_jalrevo = 2132022245;
    public static int sm_transfer_via_ussd = 2132022246;
    public static int sm_turn_off_schedule_plan = 2132022247;
    public static int sm_upcoming_transfer = 2132022248;
    /**
     * The run breaks after this field as well: 2132022250 is skipped, and no field in this class
     * holds it.
     */
    public static int sm_upgrade_account_text = 2132022249;
    /**
     * From here the offset from sm_100_percent grows to two. For example, sm_view_all, 301
     * declarations after it, gets 2132021949 + 301 + 2 = 2132022252.
     */
    public static int sm_verified_name = 2132022251;
    public static int sm_view_all = 2132022252;
    public static int sm_view_receipt = 2132022253;
    public static int sm_view_scheduled_transfer = 2132022254;
    public static int sm_view_transfer_details = 2132022255;
    public static int sm_voice_notify = 2132022256;
    public static int sm_voucher_header = 2132022257;
    public static int sm_waiting_for_service_restore = 2132022258;
    public static int sm_waiting_for_success = 2132022259;
    public static int sm_weekly = 2132022260;
    public static int sm_when_the_default_payment_method = 2132022261;
    public static int sm_which_day = 2132022262;
    public static int sm_withdraw_via_jalrevo_agent = 2132022263;
    public static int sm_withdraw_with_bank_account = 2132022264;
    public static int sm_would_you_like_to_get_the_notification_through_this_email_address = 2132022265;
    public static int sm_you_have_a_scheduled = 2132022266;
    /**
     * Holds the highest value in the class. The 317 sm_ fields span the 319 numbers from
     * 2132021949 to 2132022267, and the two skipped numbers account for the difference. A new
     * field must take a value not already held here, such as one of the two skipped numbers or one
     * above this field, to keep every value distinct.
     */
    public static int sm_your_free_transfer_for_today = 2132022267;

    /**
     * Being private, this constructor stops code outside the class from creating an instance, so
     * every field is reached only as a static member.
     */
    private StringResources() {
    }
}
