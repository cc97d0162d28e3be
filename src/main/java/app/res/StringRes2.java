/*
 * Holds 113 named int values as public static fields, read by name from other code. The private
 * constructor means the class is never instantiated. The fields are not final, so they are not
 * compile-time constants. Callers read their current value at runtime instead of having it
 * inlined, and the fields cannot appear as switch case labels.
 */
package app.res;

public final class StringRes2 {
    private StringRes2() {
    }

    /**
     * The values rise by one with each field in name order, from 2132021178 here to 2132021290 at
     * the last field. A new field placed between two others cannot get a unique value without
     * shifting every value after it.
     */
    public static int mtn_str_6_digit_token = 2132021178;

    public static int mtn_str_8_digit_token = 2132021179;

    public static int mtn_str_agreement_st1 = 2132021180;

    public static int mtn_str_agreement_st2 = 2132021181;

    public static int mtn_str_agreement_st3 = 2132021182;

    public static int mtn_str_agreement_sub_title = 2132021183;

    public static int mtn_str_agreement_title = 2132021184;

    public static int mtn_str_alert = 2132021185;

    public static int mtn_str_are_you_sure_to_exit = 2132021186;

    public static int mtn_str_authentication_method = 2132021187;

    public static int mtn_str_bind_new_device_content_ = 2132021188;

    public static int mtn_str_bind_new_device_notice = 2132021189;

    public static int mtn_str_bind_success_ = 2132021190;

    public static int mtn_str_born_city = 2132021191;

    /**
     * Following the same step, this field is 14 places after the first, and 2132021178 + 14 gives
     * 2132021192.
     */
    public static int mtn_str_cancel = 2132021192;

    public static int mtn_str_card_details = 2132021193;

    public static int mtn_str_change_device = 2132021194;

    public static int mtn_str_choose_authentication_method = 2132021195;

    public static int mtn_str_choose_verify_method = 2132021196;

    public static int mtn_str_choose_your_bank = 2132021197;

    public static int mtn_str_close = 2132021198;

    public static int mtn_str_complete_a_change_device_ = 2132021199;

    public static int mtn_str_confirm = 2132021200;

    public static int mtn_str_continue = 2132021201;

    public static int mtn_str_continue_demo = 2132021202;

    public static int mtn_str_date_of_birth = 2132021203;

    public static int mtn_str_define = 2132021204;

    public static int mtn_str_device_info = 2132021205;

    public static int mtn_str_enter_authentication_information = 2132021206;

    public static int mtn_str_enter_last_6_digits_of_card = 2132021207;

    public static int mtn_str_enter_pin = 2132021208;

    public static int mtn_str_enter_the_token_ = 2132021209;

    public static int mtn_str_enter_token = 2132021210;

    public static int mtn_str_enter_your_card_pin = 2132021211;

    public static int mtn_str_get_started = 2132021212;

    /**
     * The hint-prefixed fields form one contiguous block, from 2132021213 to 2132021243, sorted by
     * name like the rest.
     */
    public static int mtn_str_hint_6_digit_token = 2132021213;

    public static int mtn_str_hint_8_digit_token = 2132021214;

    public static int mtn_str_hint_account_number = 2132021215;

    public static int mtn_str_hint_account_use_id = 2132021216;

    public static int mtn_str_hint_account_use_id2 = 2132021217;

    public static int mtn_str_hint_card_number = 2132021218;

    public static int mtn_str_hint_card_pin = 2132021219;

    public static int mtn_str_hint_confirm_transaction_pin = 2132021220;

    public static int mtn_str_hint_date_of_birth = 2132021221;

    public static int mtn_str_hint_enter_answer = 2132021222;

    public static int mtn_str_hint_enter_card_pin = 2132021223;

    public static int mtn_str_hint_enter_code_from_secure_pass = 2132021224;

    public static int mtn_str_hint_enter_transaction_pin = 2132021225;

    public static int mtn_str_hint_enter_your_token = 2132021226;

    public static int mtn_str_hint_first_6_digits = 2132021227;

    public static int mtn_str_hint_first_bank_m_pin = 2132021228;

    public static int mtn_str_hint_input_mobile = 2132021229;

    public static int mtn_str_hint_last_4_digits = 2132021230;

    public static int mtn_str_hint_last_6_digits_of_card_number = 2132021231;

    public static int mtn_str_hint_login_id = 2132021232;

    public static int mtn_str_hint_otp = 2132021233;

    public static int mtn_str_hint_password = 2132021234;

    public static int mtn_str_hint_phone_number = 2132021235;

    public static int mtn_str_hint_pin_token = 2132021236;

    public static int mtn_str_hint_please_enter_code = 2132021237;

    public static int mtn_str_hint_please_enter_the_otp = 2132021238;

    public static int mtn_str_hint_please_enter_the_pin = 2132021239;

    public static int mtn_str_hint_select_valid_thru_mm_yy = 2132021240;

    public static int mtn_str_hint_transaction_pin = 2132021241;

    public static int mtn_str_hint_user_name_email = 2132021242;

    public static int mtn_str_hint_username = 2132021243;

    /**
     * The two agree entries sit next to each other, at 2132021244 and 2132021245.
     */
    public static int mtn_str_i_agree = 2132021244;

    public static int mtn_str_i_agree_to = 2132021245;

    public static int mtn_str_limit_device_info_ = 2132021246;

    public static int mtn_str_log_in = 2132021247;

    public static int mtn_str_log_in_on_a_new_device = 2132021248;

    public static int mtn_str_login_successful = 2132021249;

    public static int mtn_str_login_switch_str = 2132021250;

    public static int mtn_str_login_tips_ = 2132021251;

    public static int mtn_str_login_with_internet_banking = 2132021252;

    public static int mtn_str_mobile_info = 2132021253;

    public static int mtn_str_mobile_number = 2132021254;

    public static int mtn_str_mobile_tips_ = 2132021255;

    /**
     * Names are ordered by character code, so new_device2_ ('2') sorts before new_device_ ('_').
     */
    public static int mtn_str_new_device = 2132021256;

    public static int mtn_str_new_device2_ = 2132021257;

    public static int mtn_str_new_device_ = 2132021258;

    public static int mtn_str_no_continue = 2132021259;

    public static int mtn_str_ok = 2132021260;

    public static int mtn_str_one_loop_t_c = 2132021261;

    public static int mtn_str_otp_info_ = 2132021262;

    public static int mtn_str_otp_will_send_ = 2132021263;

    public static int mtn_str_password = 2132021264;

    public static int mtn_str_personal = 2132021265;

    public static int mtn_str_pin = 2132021266;

    public static int mtn_str_pin_token = 2132021267;

    public static int mtn_str_pin_verify_title = 2132021268;

    public static int mtn_str_private = 2132021269;

    public static int mtn_str_private_content = 2132021270;

    public static int mtn_str_protected = 2132021271;

    public static int mtn_str_protected_content = 2132021272;

    public static int mtn_str_remove_device = 2132021273;

    public static int mtn_str_resend = 2132021274;

    public static int mtn_str_resend_with_time = 2132021275;

    public static int mtn_str_secure_pass = 2132021276;

    public static int mtn_str_secured = 2132021277;

    public static int mtn_str_secured_content = 2132021278;

    public static int mtn_str_sms_send_info = 2132021279;

    public static int mtn_str_submit = 2132021280;

    public static int mtn_str_switch_device = 2132021281;

    public static int mtn_str_terms_privacy_title = 2132021282;

    public static int mtn_str_to_be_continued = 2132021283;

    public static int mtn_str_token = 2132021284;

    public static int mtn_str_transaction_pin = 2132021285;

    public static int mtn_str_valid_thru = 2132021286;

    public static int mtn_str_verification_code = 2132021287;

    public static int mtn_str_what_is_secure_pass = 2132021288;

    public static int mtn_str_yes_exit = 2132021289;

    /**
     * This last value, 2132021290, ends the consecutive range.
     */
    public static int mtn_str_your_account_haven_ = 2132021290;
}
