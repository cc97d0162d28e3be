/*
 * Holds a table of named integer constants for other code to use as lookup keys; the class doc
 * labels them as strings. Each one is a public static int field read through the class name.
 * Nothing is computed at run time beyond the static initializer assigning the literal values when
 * the class first loads. The main_ fields form one unbroken run of 459 values from 2132020497 to
 * 2132020955, rising by one per field in the order declared. Three cv_ fields sit below that run
 * with values of their own. Because every value is distinct, each key maps back to exactly one
 * field name within this class.
 */
package app.resources12;

/**
 * 字符串
 */
public final class StringResources {
    /**
     * Starts the main_ run at 2132020497. The fields are not final, so they are not compile-time
     * constants. Every reader gets whatever the field holds when it is read, an assignment
     * anywhere would change the value for all readers, and none of these fields can serve as a
     * case label in a switch statement. A main_ field's value follows from its position: the field
     * n places after this one holds 2132020497 plus n.
     */
    public static int main_about = 2132020497;

    public static int main_accepted = 2132020498;

    public static int main_activities = 2132020499;

    public static int main_activity_is_over = 2132020500;

    /**
     * Opens a block of 31 fields sharing the main_ad_ prefix, holding 2132020501 through
     * 2132020531. As a worked check, main_ad_home_pop_slot_id is the 19th field of the block, so
     * it holds 2132020501 plus 18, which is 2132020519, matching its literal.
     */
    public static int main_ad_assets_bottom_compliance_slot_id = 2132020501;

    public static int main_ad_assets_bottom_slot_id = 2132020502;

    public static int main_ad_early_refund_result_page = 2132020503;

    public static int main_ad_home_banner1 = 2132020504;

    public static int main_ad_home_banner2 = 2132020505;

    public static int main_ad_home_banner_slot_id = 2132020506;

    public static int main_ad_home_coupon_package = 2132020507;

    public static int main_ad_home_float_ad_slot_id = 2132020508;

    public static int main_ad_home_giveaway_snac_slot_id = 2132020509;

    public static int main_ad_home_giveaway_top_slot_id = 2132020510;

    public static int main_ad_home_guest_top = 2132020511;

    public static int main_ad_home_invest_pop_slot_id = 2132020512;

    public static int main_ad_home_me_float_ad_slot_id = 2132020513;

    public static int main_ad_home_me_kyc_slot_id = 2132020514;

    public static int main_ad_home_me_premium = 2132020515;

    public static int main_ad_home_middle_banner = 2132020516;

    public static int main_ad_home_not_log_in = 2132020517;

    public static int main_ad_home_pop_high_priority_slot_id = 2132020518;

    public static int main_ad_home_pop_slot_id = 2132020519;

    public static int main_ad_home_rate_new_slot_id = 2132020520;

    public static int main_ad_home_rate_slot_id = 2132020521;

    public static int main_ad_invest_middle_slot_id = 2132020522;

    public static int main_ad_invest_smart_l_slot_id = 2132020523;

    public static int main_ad_invest_smart_rt_slot_id = 2132020524;

    public static int main_ad_invest_top_rb_id = 2132020525;

    public static int main_ad_invest_top_slot_id = 2132020526;

    public static int main_ad_loan_dialog_slot_id = 2132020527;

    public static int main_ad_me_sign_corner_1 = 2132020528;

    public static int main_ad_splash_slot_id = 2132020529;

    public static int main_ad_transaction_history_slot_id = 2132020530;

    public static int main_ad_zone_pop_slot_id = 2132020531;

    /**
     * The main_add_ fields start right after the main_ad_ block at 2132020532, one past
     * main_ad_zone_pop_slot_id, so the run has no gap between the two blocks.
     */
    public static int main_add_bank_account_desc = 2132020532;

    public static int main_add_bank_account_text = 2132020533;

    public static int main_add_bank_account_title = 2132020534;

    public static int main_add_bank_card_desc = 2132020535;

    public static int main_add_bank_card_desc2 = 2132020536;

    public static int main_add_bank_card_text = 2132020537;

    public static int main_add_bank_card_title = 2132020538;

    public static int main_add_card_fail_desc = 2132020539;

    public static int main_add_card_pending_desc = 2132020540;

    public static int main_add_card_pending_title = 2132020541;

    public static int main_add_card_success_desc = 2132020542;

    public static int main_address_info_top = 2132020543;

    public static int main_all = 2132020544;

    public static int main_amount_to_get = 2132020545;

    public static int main_application_has_submitted = 2132020546;

    public static int main_approved = 2132020547;

    public static int main_at = 2132020548;

    public static int main_auto_deduct = 2132020549;

    public static int main_auto_deduct_active = 2132020550;

    public static int main_auto_deduct_agreement = 2132020551;

    public static int main_auto_deduct_details = 2132020552;

    public static int main_auto_deduct_expired = 2132020553;

    public static int main_auto_deduct_history = 2132020554;

    public static int main_automatic = 2132020555;

    public static int main_automatic_dark_mode = 2132020556;

    public static int main_automatic_payments = 2132020557;

    public static int main_available_balance = 2132020558;

    public static int main_balance = 2132020559;

    public static int main_balance_account = 2132020560;

    public static int main_balance_statement = 2132020561;

    public static int main_balance_statement_just = 2132020562;

    /**
     * main_bank_account and the main_bank_card fields further down are separate keys. The account
     * variants take 2132020563 through 2132020568 and the card variants take 2132020569 through
     * 2132020573, so a delete or set-as-default key for one kind never shares a value with the
     * other.
     */
    public static int main_bank_account = 2132020563;

    public static int main_bank_account_delete_success_text = 2132020564;

    public static int main_bank_account_delete_text = 2132020565;

    public static int main_bank_account_remove_success_text = 2132020566;

    public static int main_bank_account_remove_text = 2132020567;

    public static int main_bank_account_set_as_default_success_text = 2132020568;

    public static int main_bank_card = 2132020569;

    public static int main_bank_card_and_account = 2132020570;

    public static int main_bank_card_delete_success_text = 2132020571;

    public static int main_bank_card_delete_text = 2132020572;

    public static int main_bank_card_set_as_default_success_text = 2132020573;

    public static int main_bank_remove_fail_text = 2132020574;

    public static int main_bill_category_title = 2132020575;

    public static int main_bill_save_tips_text1 = 2132020576;

    public static int main_bill_save_tips_text2 = 2132020577;

    public static int main_bill_save_tips_text3 = 2132020578;

    public static int main_bill_saving_title_tips = 2132020579;

    public static int main_biometric_authentication = 2132020580;

    public static int main_booker = 2132020581;

    public static int main_bound = 2132020582;

    public static int main_buy_data = 2132020583;

    /**
     * main_cake_number_0 and main_cake_number_format are two distinct keys, 2132020584 and
     * 2132020585. Using one in place of the other looks up a different entry, not a variant of the
     * same one.
     */
    public static int main_cake_number_0 = 2132020584;

    public static int main_cake_number_format = 2132020585;

    public static int main_cancel = 2132020586;

    public static int main_cashbox_auto_save_turned_on = 2132020587;

    public static int main_chain_progress_reward_is_yours = 2132020588;

    public static int main_chain_progress_tomorrow_reward_label = 2132020589;

    public static int main_change_pattern = 2132020590;

    public static int main_change_pin = 2132020591;

    public static int main_change_psw = 2132020592;

    public static int main_check_in_task_tips = 2132020593;

    public static int main_clear_amount_text = 2132020594;

    public static int main_click_confirm_to_receive = 2132020595;

    public static int main_click_go_to_receive_or_open = 2132020596;

    public static int main_close_account = 2132020597;

    public static int main_closed = 2132020598;

    public static int main_commission_cash = 2132020599;

    public static int main_commission_points = 2132020600;

    public static int main_complete = 2132020601;

    public static int main_confirm = 2132020602;

    public static int main_confirm_your_email = 2132020603;

    public static int main_contact_us = 2132020604;

    public static int main_convert = 2132020605;

    public static int main_convert_points = 2132020606;

    public static int main_cumulative_savings = 2132020607;

    public static int main_current_balance = 2132020608;

    public static int main_customer_service = 2132020609;

    public static int main_customize = 2132020610;

    public static int main_daily_reminder = 2132020611;

    public static int main_dark_mode = 2132020612;

    public static int main_decline = 2132020613;

    public static int main_declined = 2132020614;

    public static int main_default_payment_bank_card = 2132020615;

    public static int main_default_text = 2132020616;

    public static int main_delete = 2132020617;

    public static int main_delete_ask = 2132020618;

    public static int main_delete_transaction = 2132020619;

    public static int main_denied_permission_open_camera = 2132020620;

    public static int main_denied_permission_save_qrcode = 2132020621;

    public static int main_details = 2132020622;

    public static int main_disable = 2132020623;

    public static int main_disbursement = 2132020624;

    public static int main_disclosure_of_user_data_collection = 2132020625;

    public static int main_discover_new_version = 2132020626;

    public static int main_down_load_remark = 2132020627;

    public static int main_download_statement = 2132020628;

    public static int main_duration = 2132020629;

    public static int main_duration_check = 2132020630;

    public static int main_earned_cash = 2132020631;

    public static int main_edit_full_name = 2132020632;

    public static int main_edit_name = 2132020633;

    public static int main_edit_nickname = 2132020634;

    public static int main_edit_tag_desc = 2132020635;

    public static int main_edit_your_jalrevo_tag = 2132020636;

    public static int main_email_alert_settings = 2132020637;

    public static int main_email_correct = 2132020638;

    public static int main_email_format_error = 2132020639;

    public static int main_end_date = 2132020640;

    public static int main_enter_your_email = 2132020641;

    public static int main_exchange = 2132020642;

    public static int main_exchange_again = 2132020643;

    public static int main_exchange_points_to_coins = 2132020644;

    public static int main_expiry_date_s = 2132020645;

    public static int main_extend_success = 2132020646;

    public static int main_fail_to_claim = 2132020647;

    public static int main_failed_please_try_again = 2132020648;

    public static int main_favourites_max_size_tips = 2132020649;

    public static int main_first_name = 2132020650;

    public static int main_forget_pattern = 2132020651;

    public static int main_friends = 2132020652;

    public static int main_from_merchant = 2132020653;

    /**
     * Values follow declaration order, not the alphabet. main_from_merchant holds 2132020653, and
     * main_from_jalrevo comes after it with 2132020654 even though it would sort earlier.
     */
    public static int main_from_jalrevo = 2132020654;

    public static int main_frozen_balance = 2132020655;

    public static int main_full_name = 2132020656;

    public static int main_get_coupons = 2132020657;

    public static int main_get_coupons_title = 2132020658;

    public static int main_go_back_to_merchant_desc = 2132020659;

    public static int main_go_settings = 2132020660;

    public static int main_go_to_exchange = 2132020661;

    public static int main_go_to_scan_face = 2132020662;

    public static int main_goods_name = 2132020663;

    public static int main_grab = 2132020664;

    public static int main_hava_not_enter_email = 2132020665;

    public static int main_help = 2132020666;

    public static int main_hi_palmpayer = 2132020667;

    public static int main_hi_xx = 2132020668;

    /**
     * The main_home_ fields from here to main_home_top_text_slot_id take the seven consecutive
     * values 2132020669 through 2132020675. They lie outside the main_ad_ block, so that block's
     * range of 2132020501 to 2132020531 does not include them.
     */
    public static int main_home_finance_tab_corner_icon = 2132020669;

    public static int main_home_invest_tab_corner_slot_id = 2132020670;

    public static int main_home_life_bill_slot_id = 2132020671;

    public static int main_home_palm_zone_top_slot_id = 2132020672;

    public static int main_home_rewards_tab_corner_ad_slot_id = 2132020673;

    public static int main_home_tab_snack_slot_id = 2132020674;

    public static int main_home_top_text_slot_id = 2132020675;

    public static int main_how_to_get_more_palmpoints_coupons = 2132020676;

    public static int main_i_want_to_feedback = 2132020677;

    public static int main_if_you_enjoy_using_jalrevo_xx = 2132020678;

    public static int main_ignore = 2132020679;

    public static int main_important_notice = 2132020680;

    public static int main_in = 2132020681;

    public static int main_in_use = 2132020682;

    public static int main_input_amount = 2132020683;

    public static int main_install = 2132020684;

    public static int main_interbank_transfer = 2132020685;

    public static int main_invite_now = 2132020686;

    public static int main_invitee_list_title = 2132020687;

    public static int main_kyc_level = 2132020688;

    public static int main_last_3_month = 2132020689;

    public static int main_last_login_time = 2132020690;

    public static int main_last_month = 2132020691;

    public static int main_last_name = 2132020692;

    public static int main_leave_bill_payment_edit_tips = 2132020693;

    public static int main_legal_first_name = 2132020694;

    public static int main_legal_last_name = 2132020695;

    public static int main_life_favourites = 2132020696;

    public static int main_list_end = 2132020697;

    public static int main_lock_pin_setting = 2132020698;

    public static int main_log_out = 2132020699;

    public static int main_login_author_management = 2132020700;

    public static int main_login_settings = 2132020701;

    public static int main_manage_device = 2132020702;

    public static int main_measure_layout_1 = 2132020703;

    public static int main_measure_layout_2 = 2132020704;

    public static int main_merchant_id_s = 2132020705;

    public static int main_merchant_name = 2132020706;

    public static int main_merchant_payment = 2132020707;

    public static int main_merchant_payment_fail_desc = 2132020708;

    public static int main_merchant_payment_pending_desc = 2132020709;

    public static int main_merchant_payment_success_desc = 2132020710;

    public static int main_messages = 2132020711;

    public static int main_micro_amount = 2132020712;

    public static int main_micro_trans_num = 2132020713;

    public static int main_middle_name = 2132020714;

    /**
     * The main_minor_ fields from here through main_minor_revoke_confirm take the nine values
     * 2132020715 to 2132020723 in declaration order.
     */
    public static int main_minor_account_management = 2132020715;

    public static int main_minor_authorization_history = 2132020716;

    public static int main_minor_big_revoke = 2132020717;

    public static int main_minor_extend = 2132020718;

    public static int main_minor_extend_authorization = 2132020719;

    public static int main_minor_extend_confirm = 2132020720;

    public static int main_minor_revoke = 2132020721;

    public static int main_minor_revoke_authorization = 2132020722;

    public static int main_minor_revoke_confirm = 2132020723;

    public static int main_mobile_number = 2132020724;

    public static int main_mobile_wallet = 2132020725;

    public static int main_money_in = 2132020726;

    public static int main_money_out = 2132020727;

    public static int main_money_transfer_2 = 2132020728;

    public static int main_more_rewards = 2132020729;

    public static int main_move_banner_to_bottom = 2132020730;

    public static int main_move_banner_to_middle = 2132020731;

    /**
     * The main_msg_ fields from here through main_msg_valid_characters_only form a block of 22
     * keys, 2132020732 to 2132020753. The numbered pairs, such as main_msg_enable_network_1 and
     * _2, are separate keys one value apart.
     */
    public static int main_msg_check_summary = 2132020732;

    public static int main_msg_contact_merchant_to_disable_auto_deduct = 2132020733;

    public static int main_msg_disable_auto_deduct = 2132020734;

    public static int main_msg_download_apk = 2132020735;

    public static int main_msg_download_fail = 2132020736;

    public static int main_msg_enable_install_apk = 2132020737;

    public static int main_msg_enable_network_1 = 2132020738;

    public static int main_msg_enable_network_2 = 2132020739;

    public static int main_msg_exchange_points_success = 2132020740;

    public static int main_msg_file_too_large = 2132020741;

    public static int main_msg_friend = 2132020742;

    public static int main_msg_grant_calendar_permission = 2132020743;

    public static int main_msg_log_out = 2132020744;

    public static int main_msg_merchant_payment_info = 2132020745;

    public static int main_msg_name_change_submitted = 2132020746;

    public static int main_msg_name_is_same = 2132020747;

    public static int main_msg_please_verify_pin = 2132020748;

    public static int main_msg_security_1 = 2132020749;

    public static int main_msg_security_2 = 2132020750;

    public static int main_msg_service_unavailable = 2132020751;

    public static int main_msg_unbind_merchant = 2132020752;

    public static int main_msg_valid_characters_only = 2132020753;

    public static int main_my_palmpoints_text = 2132020754;

    public static int main_my_points = 2132020755;

    public static int main_my_profile = 2132020756;

    public static int main_my_store = 2132020757;

    public static int main_my_store_empty_desc = 2132020758;

    public static int main_my_store_temp_code = 2132020759;

    public static int main_name_change_submitted = 2132020760;

    public static int main_new = 2132020761;

    public static int main_news = 2132020762;

    public static int main_ngn_symbol = 2132020763;

    public static int main_nick_name = 2132020764;

    public static int main_no_auto_deduct = 2132020765;

    public static int main_no_bill_record = 2132020766;

    public static int main_no_limited = 2132020767;

    public static int main_no_nofitications = 2132020768;

    public static int main_no_records = 2132020769;

    public static int main_no_touch_id_data = 2132020770;

    public static int main_no_transaction_record = 2132020771;

    public static int main_normal_mode = 2132020772;

    public static int main_not_network_amount_tips = 2132020773;

    public static int main_notification_settings = 2132020774;

    public static int main_notifications = 2132020775;

    public static int main_number_of_commission = 2132020776;

    public static int main_number_of_transaction = 2132020777;

    /**
     * main_ok, main_ok_i_know and main_okay are three separate keys, 2132020778, 2132020779 and
     * 2132020780. None is an alias of another, so swapping one name for another changes which
     * entry is looked up.
     */
    public static int main_ok = 2132020778;

    public static int main_ok_i_know = 2132020779;

    public static int main_okay = 2132020780;

    public static int main_onece_deleted = 2132020781;

    public static int main_open = 2132020782;

    public static int main_open_cashbox_tips = 2132020783;

    public static int main_order_id_desc = 2132020784;

    public static int main_orders_in_total_s = 2132020785;

    public static int main_other_title = 2132020786;

    public static int main_out = 2132020787;

    public static int main_p_earned = 2132020788;

    public static int main_p_expired = 2132020789;

    public static int main_palm_prize = 2132020790;

    public static int main_palmcoins = 2132020791;

    /**
     * The main_jalrevo_ fields sit among the main_p fields because position, not name, sets the
     * value. main_jalrevo_service takes 2132020792, right after main_palmcoins at 2132020791.
     */
    public static int main_jalrevo_service = 2132020792;

    public static int main_jalrevo_tag = 2132020793;

    public static int main_jalrevo_text = 2132020794;

    public static int main_palmpoints = 2132020795;

    /**
     * The capital U in main_pattern_Unlock is part of the identifier, and Java names are
     * case-sensitive, so references must use this exact spelling. Its value, 2132020796, follows
     * main_palmpoints at 2132020795.
     */
    public static int main_pattern_Unlock = 2132020796;

    public static int main_pattern_lock_hint = 2132020797;

    public static int main_pattern_setting_tips = 2132020798;

    public static int main_pattern_settings_title = 2132020799;

    public static int main_pattern_turned_off = 2132020800;

    public static int main_pay_again = 2132020801;

    public static int main_pay_bills = 2132020802;

    public static int main_pay_without_pin = 2132020803;

    public static int main_payment_limits = 2132020804;

    public static int main_payment_limits_item = 2132020805;

    public static int main_payment_method_notice = 2132020806;

    public static int main_payment_method_notice_top = 2132020807;

    public static int main_payment_setting = 2132020808;

    public static int main_payments = 2132020809;

    public static int main_personal_homepage = 2132020810;

    public static int main_pin = 2132020811;

    public static int main_ping = 2132020812;

    public static int main_platform = 2132020813;

    public static int main_please_complete = 2132020814;

    public static int main_point_expire_format = 2132020815;

    public static int main_points_amount_should_below = 2132020816;

    public static int main_points_x_coupon_x = 2132020817;

    public static int main_preferred_payment_method = 2132020818;

    public static int main_privacy_policy = 2132020819;

    public static int main_prize = 2132020820;

    public static int main_product = 2132020821;

    public static int main_qr_amount_details = 2132020822;

    public static int main_qr_commission = 2132020823;

    public static int main_qr_commission_title = 2132020824;

    public static int main_qr_payment_title = 2132020825;

    /**
     * The main_qrcode_ fields from here through main_qrcode_share_title take ten values,
     * 2132020826 to 2132020835. They come directly after the four main_qr_ fields, which end at
     * 2132020825.
     */
    public static int main_qrcode_collect_desc_text = 2132020826;

    public static int main_qrcode_save_in = 2132020827;

    public static int main_qrcode_share_desc_text = 2132020828;

    public static int main_qrcode_share_invite_code_text = 2132020829;

    public static int main_qrcode_share_invite_text = 2132020830;

    public static int main_qrcode_share_picture_saved_deny_text = 2132020831;

    public static int main_qrcode_share_picture_saved_text = 2132020832;

    public static int main_qrcode_share_save_picture_text = 2132020833;

    public static int main_qrcode_share_scan_text = 2132020834;

    public static int main_qrcode_share_title = 2132020835;

    public static int main_quick_filter_title = 2132020836;

    public static int main_quick_text = 2132020837;

    public static int main_rate_it_with_5_star = 2132020838;

    public static int main_rate_title = 2132020839;

    public static int main_rate_us = 2132020840;

    public static int main_receive_money_label = 2132020841;

    public static int main_received_merchant = 2132020842;

    public static int main_receiving_money = 2132020843;

    public static int main_receiving_qrcode_desc = 2132020844;

    public static int main_receiving_tool = 2132020845;

    public static int main_recently = 2132020846;

    public static int main_recently_used = 2132020847;

    public static int main_recipient_with_colon = 2132020848;

    public static int main_refer_earn = 2132020849;

    public static int main_refresh_completed = 2132020850;

    public static int main_refund_hint_text_nairabox = 2132020851;

    public static int main_rejected = 2132020852;

    public static int main_remove = 2132020853;

    public static int main_remove_text = 2132020854;

    public static int main_request = 2132020855;

    public static int main_request_failed = 2132020856;

    public static int main_reserved_balance = 2132020857;

    public static int main_reset_pin = 2132020858;

    public static int main_reset_psw = 2132020859;

    public static int main_revoke_success = 2132020860;

    /**
     * The six main_reward_progress_hint_ fields span 2132020861 to 2132020866. Each _1 variant, at
     * 2132020864 and 2132020866, sits directly after its unsuffixed field and is its own key.
     */
    public static int main_reward_progress_hint_all_done = 2132020861;

    public static int main_reward_progress_hint_claim_congrats = 2132020862;

    public static int main_reward_progress_hint_completed_claim = 2132020863;

    public static int main_reward_progress_hint_completed_claim_1 = 2132020864;

    public static int main_reward_progress_hint_completing = 2132020865;

    public static int main_reward_progress_hint_completing_1 = 2132020866;

    public static int main_reward_tasks = 2132020867;

    public static int main_rewards_coupon_subtitle = 2132020868;

    public static int main_rewards_coupons_combo = 2132020869;

    public static int main_rewards_history_title = 2132020870;

    public static int main_s_user = 2132020871;

    public static int main_s_users = 2132020872;

    public static int main_save_qrcode_text = 2132020873;

    public static int main_search_for_a_biller = 2132020874;

    public static int main_select_end_date = 2132020875;

    public static int main_select_manually = 2132020876;

    public static int main_select_start_date = 2132020877;

    public static int main_select_trading_range = 2132020878;

    public static int main_sender_with_colon = 2132020879;

    public static int main_service = 2132020880;

    public static int main_set_amount_text = 2132020881;

    public static int main_set_psw = 2132020882;

    /**
     * main_setting at 2132020883 and main_settings at 2132020884 differ only by the trailing s,
     * yet they are different keys, so the name chosen decides which entry a lookup returns.
     */
    public static int main_setting = 2132020883;

    public static int main_settings = 2132020884;

    public static int main_sign_up_and_claim = 2132020885;

    public static int main_sign_up_login = 2132020886;

    public static int main_signing_time = 2132020887;

    public static int main_speaker_on = 2132020888;

    public static int main_start_date = 2132020889;

    public static int main_status = 2132020890;

    public static int main_store_owner_s = 2132020891;

    /**
     * The eight main_str_ fields run from 2132020892 to 2132020899 without a break.
     */
    public static int main_str_create_plan = 2132020892;

    public static int main_str_no_balance_account = 2132020893;

    public static int main_str_no_slots_available = 2132020894;

    public static int main_str_security_guaranteed = 2132020895;

    public static int main_str_sold_out = 2132020896;

    public static int main_str_total_assets = 2132020897;

    public static int main_str_total_balance = 2132020898;

    public static int main_str_yesterday_earnings = 2132020899;

    public static int main_succeed = 2132020900;

    public static int main_support = 2132020901;

    public static int main_support_payments = 2132020902;

    public static int main_task_center_error_result = 2132020903;

    public static int main_temp_code_time_out = 2132020904;

    public static int main_terms_and_conditions = 2132020905;

    public static int main_to_jalrevo = 2132020906;

    public static int main_to_store = 2132020907;

    public static int main_today_received = 2132020908;

    /**
     * The main_touch_ fields take 2132020909 through 2132020914. The three main_touch_id_for_ keys
     * come first, and main_touch_turn_off and main_touch_turn_on end the group at 2132020913 and
     * 2132020914.
     */
    public static int main_touch_id_for_login = 2132020909;

    public static int main_touch_id_for_pay = 2132020910;

    public static int main_touch_id_for_unlock = 2132020911;

    public static int main_touch_id_unlock = 2132020912;

    public static int main_touch_turn_off = 2132020913;

    public static int main_touch_turn_on = 2132020914;

    public static int main_trans_id = 2132020915;

    public static int main_transaction_amount_title = 2132020916;

    /**
     * main_transaction_history at 2132020917 and main_transcation_history further down at
     * 2132020923 are spelled differently and hold different values, so each name must be used
     * exactly as written.
     */
    public static int main_transaction_history = 2132020917;

    public static int main_transaction_info = 2132020918;

    public static int main_transaction_location = 2132020919;

    public static int main_transaction_receipt = 2132020920;

    public static int main_transaction_receipt_bottom_tip = 2132020921;

    public static int main_transaction_type = 2132020922;

    public static int main_transcation_history = 2132020923;

    public static int main_transfer_to_bank = 2132020924;

    public static int main_trip_pay_success = 2132020925;

    public static int main_turn_on_auto_save_tips = 2132020926;

    public static int main_turn_on_system_notifications = 2132020927;

    public static int main_types_of_services = 2132020928;

    public static int main_udpate_time = 2132020929;

    public static int main_unbind_text = 2132020930;

    public static int main_unused_savings_coupons_points = 2132020931;

    public static int main_up_to_xx_rewards = 2132020932;

    public static int main_update = 2132020933;

    public static int main_update_now = 2132020934;

    public static int main_use_points_tips = 2132020935;

    public static int main_use_this_tag_to = 2132020936;

    public static int main_valid_date = 2132020937;

    public static int main_valid_until_remark = 2132020938;

    public static int main_verification_code_id = 2132020939;

    public static int main_verification_history = 2132020940;

    public static int main_verify = 2132020941;

    public static int main_version_s = 2132020942;

    public static int main_view = 2132020943;

    public static int main_view_all = 2132020944;

    public static int main_view_coupon = 2132020945;

    public static int main_view_more = 2132020946;

    public static int main_view_original_order = 2132020947;

    public static int main_waiting_to_open = 2132020948;

    public static int main_waiting_to_receive = 2132020949;

    public static int main_web_test = 2132020950;

    public static int main_welcome_to_jalrevo = 2132020951;

    public static int main_x_sent_you_x = 2132020952;

    public static int main_you_can_get_s = 2132020953;

    public static int main_you_can_modify_add = 2132020954;

    /**
     * Closes the main_ run at 2132020955, the 459th value counted from 2132020497. Every number in
     * that span is taken, so a new field given any value from 2132020497 to 2132020955 would
     * duplicate an existing key. No field here holds 2132020956.
     */
    public static int main_zone_reward_risk = 2132020955;
    /**
     * The three cv_ fields hold 2132020252, 2132020254 and 2132020289, all below the main_ run and
     * out of step with one another. They skip 2132020253 and the 34 values from 2132020255 to
     * 2132020288, none of which any field here holds, so their position gives no hint of their
     * value.
     */
    public static int cv_operation_fail = 2132020252;
    public static int cv_operation_success_all_caps = 2132020254;
    public static int cv_voucher_msg_dialog_no_msg = 2132020289;

    /**
     * Private and empty, so the class cannot be instantiated; together with the final class, the
     * fields are reachable only as static members through the class name.
     */
    private StringResources() {
    }
}
