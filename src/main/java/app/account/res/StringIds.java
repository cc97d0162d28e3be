package app.account.res;

/**
 * Holds one int id per string name. The fields are static but not final, so they are not
 * compile-time constants. Callers read the current value at run time instead of a copy inlined
 * when they were compiled. The fields cannot serve as case labels in a switch. An assignment
 * anywhere in the program changes the value for every later reader.
 */
public final class StringIds {

    /**
     * Private so the class cannot be instantiated from outside; every member is static and is
     * reached through the class name.
     */
    private StringIds() {
    }

    /**
     * Values run consecutively: each is exactly one more than the line above, starting at
     * 2132017183 here. So ac_account_details is 2132017184, and no two names share a value.
     */
    public static int ac_account_abnormal = 2132017183;
    public static int ac_account_details = 2132017184;
    public static int ac_ad_jalrevo_level_corner_slot_id = 2132017185;
    public static int ac_ad_sign_up_1_slot_id = 2132017186;
    public static int ac_ad_sign_up_2_slot_id = 2132017187;
    public static int ac_ad_sign_up_3_slot_id = 2132017188;
    public static int ac_ad_sign_up_4_slot_id = 2132017189;
    public static int ac_ad_sign_up_5_slot_id = 2132017190;
    public static int ac_ad_sign_up_6_slot_id = 2132017191;
    public static int ac_ad_sign_up_7_slot_id = 2132017192;
    public static int ac_ad_sign_up_8_slot_id = 2132017193;
    /**
     * Digits sort before letters, so the numbered sign-up slots 1 to 8 all come ahead of
     * ac_ad_sign_up_corner_1 and get lower values.
     */
    public static int ac_ad_sign_up_corner_1 = 2132017194;
    public static int ac_ad_sign_up_identity_verification_address_slot_id = 2132017195;
    public static int ac_ad_sign_up_identity_verification_confirm_bvn_slot_id = 2132017196;
    public static int ac_ad_sign_up_identity_verification_pep1_slot_id = 2132017197;
    public static int ac_ad_sign_up_identity_verification_pep2_slot_id = 2132017198;
    /**
     * After the shared prefix the suffixes compare as address, confirm, pep1, pep2, slot, which is
     * why the shortest name of this group sits last.
     */
    public static int ac_ad_sign_up_identity_verification_slot_id = 2132017199;
    /**
     * The underscore (95) sorts below lowercase letters (d is 100), so every ac_ad_ name precedes
     * ac_add_guardian_information.
     */
    public static int ac_add_guardian_information = 2132017200;
    public static int ac_agree_confirm = 2132017201;
    public static int ac_annual_income = 2132017202;
    public static int ac_area = 2132017203;
    public static int ac_authorization_limit = 2132017204;
    public static int ac_authorize = 2132017205;
    public static int ac_auto_logout_preference = 2132017206;
    public static int ac_balance_limit = 2132017207;
    public static int ac_bank_card_number = 2132017208;
    public static int ac_bill_receipt_address_note = 2132017209;
    public static int ac_bvn = 2132017210;
    public static int ac_bvn_code_s = 2132017211;
    public static int ac_cancel = 2132017212;
    public static int ac_change_guardian = 2132017213;
    public static int ac_change_mobile_confirm_pin = 2132017214;
    public static int ac_change_mobile_number = 2132017215;
    public static int ac_change_pattern = 2132017216;
    public static int ac_change_pin_2 = 2132017217;
    public static int ac_choose_following = 2132017218;
    public static int ac_city = 2132017219;
    public static int ac_click_here_to_sign_up = 2132017220;
    public static int ac_complete = 2132017221;
    public static int ac_complete_information = 2132017222;
    public static int ac_confirm = 2132017223;
    public static int ac_confirm_pin = 2132017224;
    public static int ac_confirm_psw = 2132017225;
    public static int ac_confirm_quit_otp = 2132017226;
    public static int ac_confirm_remove = 2132017227;
    public static int ac_confirm_touch_id = 2132017228;
    public static int ac_confirm_your_pin = 2132017229;
    public static int ac_connect_at_least_4_dots = 2132017230;
    public static int ac_contact_customer_care = 2132017231;
    public static int ac_contact_us = 2132017232;
    public static int ac_continue = 2132017233;
    public static int ac_copied = 2132017234;
    public static int ac_current_device = 2132017235;
    public static int ac_current_mobile_number = 2132017236;
    public static int ac_daily_transaction_limit = 2132017237;
    /**
     * A name that is a prefix of another sorts first, so ac_daily_transaction_limit gets
     * 2132017237 and its _2 variant the next value, 2132017238.
     */
    public static int ac_daily_transaction_limit_2 = 2132017238;
    public static int ac_date_of_birth = 2132017239;
    /**
     * Names are ordered by character code without folding case. The capital T in ac_device_Type
     * (84) sorts before the lowercase d of ac_device_detail (100), so this entry comes first and
     * takes the lower value.
     */
    public static int ac_device_Type = 2132017240;
    public static int ac_device_detail = 2132017241;
    public static int ac_device_name = 2132017242;
    public static int ac_device_remark = 2132017243;
    public static int ac_dial_get_bvn = 2132017244;
    public static int ac_dial_get_nin = 2132017245;
    public static int ac_disclosure_of_user_data_collection = 2132017246;
    public static int ac_don_t_have_an_account = 2132017247;
    public static int ac_edit = 2132017248;
    public static int ac_email_in_jalrevo = 2132017249;
    public static int ac_enable_touch_id = 2132017250;
    public static int ac_enter_an_invitation_code_optional = 2132017251;
    public static int ac_enter_id_number = 2132017252;
    public static int ac_enter_otp = 2132017253;
    public static int ac_enter_password_for_account = 2132017254;
    public static int ac_enter_password_to_unlock = 2132017255;
    public static int ac_enter_pin_for_account = 2132017256;
    public static int ac_enter_pin_to_unlock = 2132017257;
    public static int ac_enter_your_new_mobile_number = 2132017258;
    public static int ac_every_time = 2132017259;
    public static int ac_exclusive_for_new_users = 2132017260;
    public static int ac_face_instruction_11 = 2132017261;
    public static int ac_face_instruction_12 = 2132017262;
    public static int ac_face_instruction_21 = 2132017263;
    public static int ac_face_instruction_22 = 2132017264;
    public static int ac_face_instruction_31 = 2132017265;
    public static int ac_face_instruction_32 = 2132017266;
    public static int ac_face_photo = 2132017267;
    public static int ac_face_photo_not_available = 2132017268;
    public static int ac_face_recognition = 2132017269;
    public static int ac_feedback_t3_manual_review = 2132017270;
    public static int ac_female = 2132017271;
    public static int ac_finger_full_error = 2132017272;
    public static int ac_finger_full_show_tip = 2132017273;
    public static int ac_fingerprint_verifying_unavailable = 2132017274;
    public static int ac_first_name = 2132017275;
    public static int ac_forget_bvn_2 = 2132017276;
    public static int ac_forget_pin = 2132017277;
    public static int ac_forget_pin_2 = 2132017278;
    public static int ac_forget_psw = 2132017279;
    public static int ac_forgot_pattern = 2132017280;
    public static int ac_from_album = 2132017281;
    public static int ac_full_name = 2132017282;
    public static int ac_gender = 2132017283;
    public static int ac_go_banks_and_cards = 2132017284;
    public static int ac_guardian_activation_success_subtitle = 2132017285;
    public static int ac_guardian_activation_success_title = 2132017286;
    public static int ac_guardian_auth_agree_prefix = 2132017287;
    public static int ac_guardian_auth_confirm_desc = 2132017288;
    public static int ac_guardian_auth_confirm_title = 2132017289;
    public static int ac_guardian_birth_proof_desc = 2132017290;
    public static int ac_guardian_birth_proof_title = 2132017291;
    public static int ac_guardian_birth_proof_upload_hint = 2132017292;
    public static int ac_guardian_copy_nothing = 2132017293;
    public static int ac_guardian_copy_success = 2132017294;
    public static int ac_guardian_exit_dialog_message = 2132017295;
    public static int ac_guardian_exit_dialog_title = 2132017296;
    public static int ac_guardian_extra2_exit_message = 2132017297;
    public static int ac_guardian_extra2_exit_title = 2132017298;
    public static int ac_guardian_extra_exit_message = 2132017299;
    public static int ac_guardian_extra_exit_title = 2132017300;
    public static int ac_guardian_minor_account_management = 2132017301;
    public static int ac_guardian_minor_account_number_label = 2132017302;
    public static int ac_guardian_jalrevo_account_alert = 2132017303;
    public static int ac_guardian_please_agree_terms = 2132017304;
    public static int ac_guardian_reupload = 2132017305;
    public static int ac_guardian_review_pending_message = 2132017306;
    public static int ac_guardian_review_pending_title = 2132017307;
    public static int ac_guardian_row_dob = 2132017308;
    public static int ac_guardian_row_full_name = 2132017309;
    public static int ac_guardian_row_mobile = 2132017310;
    public static int ac_guardian_row_nin = 2132017311;
    public static int ac_guardian_start_jalrevo = 2132017312;
    public static int ac_guardian_transfer_to_minor = 2132017313;
    public static int ac_guardian_upload_proof = 2132017314;
    public static int ac_guardian_view_sample = 2132017315;
    public static int ac_guardian_you_may_choose = 2132017316;
    public static int ac_guardians_phone_number = 2132017317;
    public static int ac_half = 2132017318;
    public static int ac_hi_welcome_to_jalrevo = 2132017319;
    public static int ac_id_number = 2132017320;
    public static int ac_id_type = 2132017321;
    public static int ac_identity_verification = 2132017322;
    public static int ac_identity_verifying = 2132017323;
    public static int ac_incorrectly_times_reset_it = 2132017324;
    public static int ac_industry = 2132017325;
    public static int ac_input_psw = 2132017326;
    public static int ac_invalid_email = 2132017327;
    public static int ac_invitation_code = 2132017328;
    public static int ac_kyc_details_title = 2132017329;
    public static int ac_last_name = 2132017330;
    public static int ac_last_used_time = 2132017331;
    public static int ac_legal_first_name = 2132017332;
    public static int ac_legal_last_name = 2132017333;
    public static int ac_legal_middle_name_opt = 2132017334;
    public static int ac_legal_surname = 2132017335;
    public static int ac_let_s_start = 2132017336;
    public static int ac_level_benefit = 2132017337;
    public static int ac_lga = 2132017338;
    public static int ac_lga_area = 2132017339;
    public static int ac_lock_title = 2132017340;
    public static int ac_log_in = 2132017341;
    public static int ac_log_in_now = 2132017342;
    public static int ac_login_failed = 2132017343;
    public static int ac_login_jalrevo = 2132017344;
    public static int ac_login_succeed = 2132017345;
    public static int ac_login_touch_id_authenticate_fail = 2132017346;
    public static int ac_main_manage_device = 2132017347;
    public static int ac_male = 2132017348;
    public static int ac_manual_review = 2132017349;
    public static int ac_master = 2132017350;
    public static int ac_maximum_balance = 2132017351;
    public static int ac_maximum_balance_text = 2132017352;
    public static int ac_middle_name_opt = 2132017353;
    public static int ac_minor_date_of_birth = 2132017354;
    public static int ac_minor_full_name = 2132017355;
    public static int ac_minor_info_placeholder = 2132017356;
    public static int ac_minor_mobile_number = 2132017357;
    public static int ac_minor_nin_number = 2132017358;
    public static int ac_mobile_number = 2132017359;
    public static int ac_modify_login_phone_number = 2132017360;
    public static int ac_msg_account_abnormal = 2132017361;
    public static int ac_msg_account_locked = 2132017362;
    public static int ac_msg_activate_device = 2132017363;
    public static int ac_msg_agree_t3_quota_agreement = 2132017364;
    public static int ac_msg_allow_use_bvn_lib_info = 2132017365;
    public static int ac_msg_answer_verify_account_question = 2132017366;
    public static int ac_msg_apply_for_t3 = 2132017367;
    public static int ac_msg_authenticate_name = 2132017368;
    public static int ac_msg_authentication_fail = 2132017369;
    public static int ac_msg_bvn_code_hint = 2132017370;
    public static int ac_msg_change_temp_pin_success = 2132017371;
    public static int ac_msg_confirm_address = 2132017372;
    public static int ac_msg_confirm_your_pin_2 = 2132017373;
    public static int ac_msg_connect_4_dots = 2132017374;
    public static int ac_msg_create_account_no = 2132017375;
    public static int ac_msg_deactivate_device = 2132017376;
    public static int ac_msg_delete_device = 2132017377;
    public static int ac_msg_double_confirm_permission = 2132017378;
    public static int ac_msg_draw_pattern = 2132017379;
    public static int ac_msg_draw_your_pattern = 2132017380;
    public static int ac_msg_draw_your_pattern_again = 2132017381;
    public static int ac_msg_edit_your_name = 2132017382;
    public static int ac_msg_edit_your_name_for_id_verify = 2132017383;
    public static int ac_msg_enable_touch_id_ok = 2132017384;
    public static int ac_msg_enroll_finger_print = 2132017385;
    public static int ac_msg_error_touch_id = 2132017386;
    public static int ac_msg_face_capture_1 = 2132017387;
    public static int ac_msg_face_capture_2 = 2132017388;
    public static int ac_msg_face_capture_3 = 2132017389;
    public static int ac_msg_face_recognition = 2132017390;
    public static int ac_msg_go_login = 2132017391;
    public static int ac_msg_identity_verification = 2132017392;
    public static int ac_msg_input_pin = 2132017393;
    public static int ac_msg_input_psw = 2132017394;
    public static int ac_msg_invalid_age = 2132017395;
    public static int ac_msg_invalid_bvn = 2132017396;
    public static int ac_msg_invalid_psw = 2132017397;
    public static int ac_msg_login_risk_control_check_sms = 2132017398;
    public static int ac_msg_mobile_number_is_used = 2132017399;
    public static int ac_msg_name_can_not_same = 2132017400;
    public static int ac_msg_name_can_not_same_ng = 2132017401;
    public static int ac_msg_nin_code_hint = 2132017402;
    public static int ac_msg_password_not_same = 2132017403;
    public static int ac_msg_phone_hint = 2132017404;
    public static int ac_msg_pin_retry_times_left = 2132017405;
    public static int ac_msg_pin_retry_times_left_long = 2132017406;
    public static int ac_msg_please_take_alook = 2132017407;
    public static int ac_msg_proof_of_address = 2132017408;
    public static int ac_msg_proof_of_id = 2132017409;
    public static int ac_msg_quit_sign_up_1 = 2132017410;
    public static int ac_msg_real_name_auth_success_by_account = 2132017411;
    public static int ac_msg_real_name_auth_success_by_bvn = 2132017412;
    public static int ac_msg_real_name_auth_success_by_card = 2132017413;
    public static int ac_msg_real_name_auth_success_by_id = 2132017414;
    public static int ac_msg_reset_pin_verification_bank_account_info = 2132017415;
    public static int ac_msg_reset_pin_verification_bankinfo = 2132017416;
    public static int ac_msg_reset_pin_verification_bvn = 2132017417;
    public static int ac_msg_reset_pin_verification_email = 2132017418;
    public static int ac_msg_reset_pin_verification_valid_id = 2132017419;
    public static int ac_msg_same_number = 2132017420;
    public static int ac_msg_select_reset_pin_verify_type = 2132017421;
    public static int ac_msg_set_city_first = 2132017422;
    public static int ac_msg_set_state_first = 2132017423;
    public static int ac_msg_set_your_pin = 2132017424;
    public static int ac_msg_set_your_psw = 2132017425;
    public static int ac_msg_sign_up_first = 2132017426;
    public static int ac_msg_sign_up_header_8 = 2132017427;
    public static int ac_msg_sign_up_header_9 = 2132017428;
    public static int ac_msg_sms_sent_to = 2132017429;
    public static int ac_msg_sms_will_sent = 2132017430;
    public static int ac_msg_sms_will_sent_2 = 2132017431;
    /**
     * Comparison is character by character, not numeric: line1 precedes line21, which precedes
     * line23. A name ending in line3 would therefore land after line23, not between line1 and
     * line21.
     */
    public static int ac_msg_terms_line1 = 2132017432;
    public static int ac_msg_terms_line21 = 2132017433;
    public static int ac_msg_terms_line23 = 2132017434;
    public static int ac_msg_tier3_fail_info = 2132017435;
    public static int ac_msg_tier3_review_info = 2132017436;
    public static int ac_msg_try_again = 2132017437;
    public static int ac_msg_update_t3_quota = 2132017438;
    public static int ac_msg_upload_nin_photo = 2132017439;
    public static int ac_msg_verification_code_sent_to = 2132017440;
    public static int ac_msg_verification_code_sent_to_email = 2132017441;
    public static int ac_msg_verify_email_for_t3 = 2132017442;
    public static int ac_msg_your_bvn_info_base_phone = 2132017443;
    public static int ac_nationality = 2132017444;
    public static int ac_new_pin = 2132017445;
    public static int ac_next = 2132017446;
    public static int ac_next_lvl = 2132017447;
    public static int ac_nin = 2132017448;
    public static int ac_no_dial_application = 2132017449;
    public static int ac_not_aperate_yourself = 2132017450;
    public static int ac_occupation = 2132017451;
    public static int ac_ok = 2132017452;
    public static int ac_ok_i_know_it = 2132017453;
    public static int ac_operation_fail = 2132017454;
    public static int ac_other_verify_methods = 2132017455;
    public static int ac_otp_may_be_delayed = 2132017456;
    public static int ac_jalrevo_levels = 2132017457;
    public static int ac_password_strength_medium = 2132017458;
    public static int ac_password_strength_strong = 2132017459;
    public static int ac_password_strength_weak = 2132017460;
    public static int ac_pattern_lock_hint = 2132017461;
    public static int ac_pattern_not_match_try_again = 2132017462;
    public static int ac_pattern_reset_success = 2132017463;
    public static int ac_pattern_step1 = 2132017464;
    public static int ac_pattern_step2 = 2132017465;
    public static int ac_pattern_turned_on = 2132017466;
    public static int ac_pattern_verify = 2132017467;
    public static int ac_photo_capture = 2132017468;
    public static int ac_pin_requirement = 2132017469;
    public static int ac_pin_requirement_2 = 2132017470;
    public static int ac_pin_requirement_common = 2132017471;
    public static int ac_pin_verification = 2132017472;
    public static int ac_please_select = 2132017473;
    public static int ac_position_held = 2132017474;
    public static int ac_privacy = 2132017475;
    public static int ac_proof_of_address = 2132017476;
    public static int ac_proof_of_id = 2132017477;
    public static int ac_psw = 2132017478;
    public static int ac_psw_verification = 2132017479;
    public static int ac_quit = 2132017480;
    public static int ac_re_enter_id = 2132017481;
    public static int ac_re_enter_pin = 2132017482;
    public static int ac_reauthorize = 2132017483;
    public static int ac_relationship_with_guardian = 2132017484;
    public static int ac_remove = 2132017485;
    public static int ac_rescan_face = 2132017486;
    public static int ac_reset = 2132017487;
    public static int ac_reset_pin = 2132017488;
    public static int ac_resubmit = 2132017489;
    public static int ac_scan_face = 2132017490;
    public static int ac_select_id_type = 2132017491;
    public static int ac_select_your_birthday = 2132017492;
    public static int ac_select_your_gender = 2132017493;
    public static int ac_set_identity = 2132017494;
    public static int ac_set_new_pin_success = 2132017495;
    public static int ac_set_pattern = 2132017496;
    public static int ac_set_pin = 2132017497;
    public static int ac_set_psw = 2132017498;
    public static int ac_set_your_pin = 2132017499;
    public static int ac_set_your_pin_for_account_security = 2132017500;
    public static int ac_setting_success = 2132017501;
    public static int ac_sign_up = 2132017502;
    public static int ac_sign_up_now = 2132017503;
    public static int ac_signup_reward_dialog_back_title = 2132017504;
    public static int ac_skip = 2132017505;
    public static int ac_slave = 2132017506;
    public static int ac_source_of_funds = 2132017507;
    public static int ac_state = 2132017508;
    public static int ac_step_1_check_the_code_you_received = 2132017509;
    public static int ac_step_2_fill_in_the_box_below_with_the_code = 2132017510;
    public static int ac_street_address = 2132017511;
    public static int ac_street_address_note = 2132017512;
    public static int ac_surname = 2132017513;
    public static int ac_switch_login = 2132017514;
    public static int ac_t3_application_submission_successful = 2132017515;
    public static int ac_t3_review_progress = 2132017516;
    public static int ac_taking = 2132017517;
    public static int ac_terms_and_conditions = 2132017518;
    public static int ac_terms_conditions_amp = 2132017519;
    public static int ac_terms_conditions_and_privacy_policy = 2132017520;
    public static int ac_touch_id_verification = 2132017521;
    public static int ac_turn_on = 2132017522;
    public static int ac_unlimited_2 = 2132017523;
    public static int ac_unlimited_text = 2132017524;
    public static int ac_unlock_pattern_hint_text_by_touch_id = 2132017525;
    public static int ac_unusual_phone_number_alert = 2132017526;
    public static int ac_update_failed = 2132017527;
    public static int ac_update_information = 2132017528;
    public static int ac_upgrade_account = 2132017529;
    public static int ac_use_coupon = 2132017530;
    public static int ac_use_pattern = 2132017531;
    public static int ac_use_pin = 2132017532;
    public static int ac_use_touch_id = 2132017533;
    public static int ac_use_xx_to_check_code = 2132017534;
    public static int ac_use_xx_to_get_code = 2132017535;
    public static int ac_user_pin_to_touch_id = 2132017536;
    public static int ac_valid_id_card = 2132017537;
    public static int ac_verification_channel_upgrade = 2132017538;
    public static int ac_verified = 2132017539;
    public static int ac_verify = 2132017540;
    public static int ac_verify_bvn = 2132017541;
    public static int ac_verify_bvn_first_and_sync_info = 2132017542;
    public static int ac_verify_by_fingerprint = 2132017543;
    public static int ac_verify_by_pattern = 2132017544;
    public static int ac_verify_by_pin = 2132017545;
    public static int ac_verify_by_psw = 2132017546;
    public static int ac_verify_fingerprint = 2132017547;
    public static int ac_verify_nin = 2132017548;
    public static int ac_verify_nin_photo = 2132017549;
    public static int ac_verify_pattern = 2132017550;
    public static int ac_verify_pattern_pw_fail_hint = 2132017551;
    public static int ac_verify_pattern_pw_fail_hint1 = 2132017552;
    public static int ac_verify_pin = 2132017553;
    public static int ac_verify_your_pattern = 2132017554;
    public static int ac_verity_to_upgrade = 2132017555;
    public static int ac_wait_for_otp = 2132017556;
    public static int ac_warning = 2132017557;
    public static int ac_wrong_answer = 2132017558;
    /**
     * Last id: 2132017559 - 2132017183 + 1 = 377, matching the 377 names from ac_account_abnormal
     * down to this one.
     */
    public static int ac_wrong_number = 2132017559;
}
