/*
 * Holds the account module's layout resource ids as public static int fields that callers read by
 * name wherever a layout is referenced. There are no methods. Each field gets its value once, at
 * class initialisation, and the 144 values rise by one from 2131558428 to 2131558571. Because the
 * fields are not final, they are not constant expressions. Java therefore does not inline them
 * into callers, they cannot be used as switch case labels, and every use reads the field's current
 * value.
 */
package app.account.res;

/**
 * Layout resource ids of the account module.
 */
public final class LayoutIds {
    /**
     * The private constructor keeps the class from being instantiated, so the ids are reached only
     * through static access such as LayoutIds.ac_activity_sign_up.
     */
    private LayoutIds() {}

    /**
     * This is the lowest id in the class, and each following field is exactly one higher, so
     * 2131558428 plus 143 gives the last value, 2131558571, and no two layout ids here are equal.
     * The fields are static and not final, so assigning one at run time changes it for every
     * reader in the process.
     */
    public static int ac_activity_add_user_extra_info_result = 2131558428;
    public static int ac_activity_ask_enable_touch_id = 2131558429;
    public static int ac_activity_authentication = 2131558430;
    public static int ac_activity_authentication_otp = 2131558431;
    public static int ac_activity_change_mobile = 2131558432;
    public static int ac_activity_common_fragment_container = 2131558433;
    public static int ac_activity_device_detail = 2131558434;
    public static int ac_activity_device_list = 2131558435;
    public static int ac_activity_edit_user_name = 2131558436;
    public static int ac_activity_enable_cashbox_autosave = 2131558437;
    public static int ac_activity_identity_verification = 2131558438;
    public static int ac_activity_kyc_upload_photo_guide = 2131558439;
    public static int ac_activity_palm_pay_level_v2 = 2131558440;
    public static int ac_activity_palm_pay_tier3_pending = 2131558441;
    /**
     * Ids follow declaration order, not alphabetical order: this field comes after
     * ac_activity_palm_pay_tier3_pending at 2131558441 and takes the next value, 2131558442. Each
     * value is written as a literal, so inserting a field does not renumber the others.
     */
    public static int ac_activity_jalrevo_level_up3 = 2131558442;
    public static int ac_activity_jalrevo_level_up_tier3_v2 = 2131558443;
    public static int ac_activity_jalrevo_tier3_application_detail = 2131558444;
    public static int ac_activity_privacy_account_no_settings = 2131558445;
    public static int ac_activity_reset_pin = 2131558446;
    public static int ac_activity_reset_pin_verification = 2131558447;
    public static int ac_activity_select_reset_pin_verify_type = 2131558448;
    public static int ac_activity_set_new_pin_v2 = 2131558449;
    public static int ac_activity_set_new_psw = 2131558450;
    public static int ac_activity_set_touch_id = 2131558451;
    public static int ac_activity_set_touch_id_v2 = 2131558452;
    public static int ac_activity_set_user_photo = 2131558453;
    public static int ac_activity_sign_up = 2131558454;
    public static int ac_activity_sign_up_success = 2131558455;
    public static int ac_activity_t3_quota_manage = 2131558456;
    public static int ac_activity_tier3_quota_apply_result = 2131558457;
    public static int ac_activity_update_nin_photo = 2131558458;
    public static int ac_activity_verify_account = 2131558459;
    public static int ac_activity_verify_account_history = 2131558460;
    public static int ac_activity_verify_face = 2131558461;
    public static int ac_activity_verify_real_name = 2131558462;
    public static int ac_activity_verify_real_name_result = 2131558463;
    /**
     * The ac_activity_ names end just above. This field breaks that prefix grouping but still
     * continues the run at 2131558464, one past ac_activity_verify_real_name_result.
     */
    public static int ac_auto_logout_fragment = 2131558464;
    /**
     * Fields whose names start with ac_dialog_ take 2131558465 through 2131558475, which is eleven
     * consecutive ids.
     */
    public static int ac_dialog_account_activate_success = 2131558465;
    public static int ac_dialog_auto_logout_options = 2131558466;
    public static int ac_dialog_confirm_address = 2131558467;
    public static int ac_dialog_confirm_dob = 2131558468;
    public static int ac_dialog_get_bvn_method = 2131558469;
    public static int ac_dialog_identify_verification_error = 2131558470;
    public static int ac_dialog_identify_verification_exit_confirm = 2131558471;
    public static int ac_dialog_kyc_details = 2131558472;
    public static int ac_dialog_sign_up_confirm_permission = 2131558473;
    public static int ac_dialog_sign_up_invite_succ = 2131558474;
    public static int ac_dialog_signup_reward_onback = 2131558475;
    /**
     * Fields whose names start with ac_fragment_ run from here, at 2131558476, to
     * ac_fragment_verify_finger_print at 2131558537, which is 62 ids.
     */
    public static int ac_fragment_account_activate_success = 2131558476;
    public static int ac_fragment_add_guardian_authorization_confirm = 2131558477;
    public static int ac_fragment_add_guardian_extra = 2131558478;
    public static int ac_fragment_add_guardian_extra_2 = 2131558479;
    public static int ac_fragment_add_guardian_info = 2131558480;
    public static int ac_fragment_add_guardian_relationship = 2131558481;
    public static int ac_fragment_add_guardian_resubmit = 2131558482;
    public static int ac_fragment_add_guardian_result = 2131558483;
    public static int ac_fragment_auth_pin = 2131558484;
    /**
     * A versioned name such as this _v2 entry has its own id, one above the unversioned
     * ac_fragment_auth_pin, so a caller selects a layout by choosing which field it passes, and
     * the two values never coincide.
     */
    public static int ac_fragment_auth_pin_v2 = 2131558485;
    public static int ac_fragment_auth_psw = 2131558486;
    public static int ac_fragment_auth_psw_v2 = 2131558487;
    public static int ac_fragment_auth_touch_id_v2 = 2131558488;
    public static int ac_fragment_change_mobile_step2 = 2131558489;
    public static int ac_fragment_change_mobile_step3 = 2131558490;
    public static int ac_fragment_guardian_approve_activation_success = 2131558491;
    public static int ac_fragment_guardian_approve_birth_certificate = 2131558492;
    public static int ac_fragment_guardian_approve_review_pending = 2131558493;
    public static int ac_fragment_identity_verification_step0 = 2131558494;
    public static int ac_fragment_identity_verification_step1 = 2131558495;
    public static int ac_fragment_identity_verification_step2 = 2131558496;
    public static int ac_fragment_identity_verification_step_address = 2131558497;
    public static int ac_fragment_identity_verification_step_confirm_bvn = 2131558498;
    public static int ac_fragment_identity_verification_step_face = 2131558499;
    public static int ac_fragment_identity_verification_step_get_bvn = 2131558500;
    public static int ac_fragment_identity_verification_step_user_profile = 2131558501;
    public static int ac_fragment_login_confirm_pin = 2131558502;
    public static int ac_fragment_login_input_mobile = 2131558503;
    public static int ac_fragment_login_select_verify_method = 2131558504;
    public static int ac_fragment_login_with_face = 2131558505;
    public static int ac_fragment_login_with_pin = 2131558506;
    public static int ac_fragment_login_with_psw = 2131558507;
    public static int ac_fragment_login_with_risk_control_sms = 2131558508;
    public static int ac_fragment_login_with_sms = 2131558509;
    public static int ac_fragment_login_with_touch_id = 2131558510;
    public static int ac_fragment_onboarding_page = 2131558511;
    public static int ac_fragment_jalrevo_level_up_tier3_step1 = 2131558512;
    public static int ac_fragment_jalrevo_level_up_tier3_step_address = 2131558513;
    public static int ac_fragment_jalrevo_level_up_tier3_step_bills = 2131558514;
    public static int ac_fragment_jalrevo_level_up_tier3_step_face = 2131558515;
    public static int ac_fragment_jalrevo_level_up_tier3_step_nin = 2131558516;
    /**
     * The five numbered reset-pin entries hold 2131558517 to 2131558521 in order, so the suffix
     * number and the id rise together.
     */
    public static int ac_fragment_resetpin_verification_1 = 2131558517;
    public static int ac_fragment_resetpin_verification_2 = 2131558518;
    public static int ac_fragment_resetpin_verification_3 = 2131558519;
    public static int ac_fragment_resetpin_verification_4 = 2131558520;
    public static int ac_fragment_resetpin_verification_5 = 2131558521;
    public static int ac_fragment_safe_pin = 2131558522;
    public static int ac_fragment_set_new_psw = 2131558523;
    public static int ac_fragment_signup_input_pin_v2 = 2131558524;
    public static int ac_fragment_signup_step1 = 2131558525;
    public static int ac_fragment_signup_step_otc = 2131558526;
    public static int ac_fragment_t3_quota_agreement = 2131558527;
    public static int ac_fragment_t3_quota_manage = 2131558528;
    public static int ac_fragment_verifiy_pattern = 2131558529;
    public static int ac_fragment_verify_account_face = 2131558530;
    public static int ac_fragment_verify_account_history = 2131558531;
    public static int ac_fragment_verify_account_id = 2131558532;
    public static int ac_fragment_verify_account_id_type = 2131558533;
    public static int ac_fragment_verify_account_otp = 2131558534;
    public static int ac_fragment_verify_account_pin = 2131558535;
    public static int ac_fragment_verify_account_psw = 2131558536;
    public static int ac_fragment_verify_finger_print = 2131558537;
    /**
     * The two ac_item_ fields take 2131558538 and 2131558539, directly after the fragment block.
     */
    public static int ac_item_earn_estimated_interest = 2131558538;
    public static int ac_item_guardian_auth_key_value = 2131558539;
    /**
     * Fields starting with ac_layout_ span 2131558540 to 2131558563, which is 24 ids.
     */
    public static int ac_layout_auto_logout_options = 2131558540;
    public static int ac_layout_bank_item = 2131558541;
    public static int ac_layout_common_single_ad_view = 2131558542;
    public static int ac_layout_device_detail_item = 2131558543;
    public static int ac_layout_device_item = 2131558544;
    public static int ac_layout_gender_view_v2 = 2131558545;
    public static int ac_layout_invitation_code = 2131558546;
    public static int ac_layout_login_header = 2131558547;
    public static int ac_layout_mobile_edit_view = 2131558548;
    public static int ac_layout_jalrevo_current_level = 2131558549;
    public static int ac_layout_jalrevo_level_benefit = 2131558550;
    public static int ac_layout_jalrevo_link_id = 2131558551;
    public static int ac_layout_reset_pin_verify_item = 2131558552;
    public static int ac_layout_security_verify_method_item = 2131558553;
    public static int ac_layout_set_pin_view = 2131558554;
    public static int ac_layout_sign_up_click_log_in = 2131558555;
    public static int ac_layout_signup_agreement = 2131558556;
    public static int ac_layout_signup_agreement_and_privacy = 2131558557;
    public static int ac_layout_signup_mobile_view = 2131558558;
    public static int ac_layout_signup_privacy = 2131558559;
    public static int ac_layout_t3_upgrade_processing = 2131558560;
    public static int ac_layout_verify_account_multi_select_item = 2131558561;
    public static int ac_layout_verify_account_single_select_item = 2131558562;
    public static int ac_layout_verify_fragment_header = 2131558563;
    /**
     * The remaining fields share no common prefix but still continue the sequence, from 2131558564
     * upward.
     */
    public static int ac_other_verify_methods_dialog = 2131558564;
    public static int ac_register_coupon_item_layout = 2131558565;
    public static int ac_register_coupon_item_small_layout = 2131558566;
    public static int ac_rewards_item_layout = 2131558567;
    public static int ac_set_auto_logout_activity = 2131558568;
    public static int ac_set_pattern_pin_activity = 2131558569;
    public static int ac_vertifcation_partten_pin_activity = 2131558570;
    /**
     * This is the highest id in the class. A field added after it keeps the sequence unbroken only
     * with 2131558572, and reusing a value from this range would make two names refer to the same
     * resource.
     */
    public static int ac_vertifcation_pin_safe_activity = 2131558571;
}
