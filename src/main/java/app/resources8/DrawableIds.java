/*
 * Holds drawable resource ids as public static int fields. Most are literal integers that rise by
 * one in declaration order, and two are copied from R.drawable. The fields are not final, so an
 * assignment anywhere changes the value every later reader sees. Because they are not constant
 * expressions, none of them may be used as a switch case label.
 */
package app.resources8;

import com.galviza.jalrevo.R;

public final class DrawableIds {
    /**
     * The first literal run climbs by one per field from here through
     * sm_ic_request_step_completed. Nothing here derives a value, so a new field needs its number
     * chosen by hand.
     */
    public static int sm_add_contact = 2131233400;
    public static int sm_add_shortcut = 2131233401;
    public static int sm_bank_transfer_guide_1 = 2131233402;
    public static int sm_bank_transfer_guide_2 = 2131233403;
    public static int sm_bank_transfer_guide_3 = 2131233404;
    public static int sm_bank_transfer_guide_4 = 2131233405;
    public static int sm_bg_bubble_bank_customer_service = 2131233406;
    public static int sm_bg_fast_transfer_safeguard = 2131233407;
    public static int sm_bg_matched_bank = 2131233408;
    public static int sm_bg_schedule_transfer_for_bank_unstable = 2131233409;
    public static int sm_bg_to_bank_home_empty = 2131233410;
    public static int sm_bg_transfer_to_jalrevo_home_recently_item_favorit_set_up = 2131233411;
    public static int sm_checkbox_checked = 2131233412;
    public static int sm_checkbox_normal = 2131233413;
    public static int sm_checkbox_selected = 2131233414;
    public static int sm_checkbox_selector = 2131233415;
    public static int sm_checkbox_selector_bg = 2131233416;
    public static int sm_checkbox_unselect = 2131233417;
    public static int sm_common_relationship_bg = 2131233418;
    public static int sm_contact_search_bg = 2131233419;
    public static int sm_content_view_bg = 2131233420;
    public static int sm_ic_access_bank_currently_unstable = 2131233421;
    public static int sm_ic_bg_match_list_bottom = 2131233422;
    public static int sm_ic_bg_pay_me_account = 2131233423;
    public static int sm_ic_bg_pay_me_account_info = 2131233424;
    public static int sm_ic_bg_pay_me_empty = 2131233425;
    public static int sm_ic_cancel_schedule_order = 2131233426;
    public static int sm_ic_confirm_transfer_info_bg = 2131233427;
    public static int sm_ic_confirm_transfer_info_top = 2131233428;
    public static int sm_ic_early_refund = 2131233429;
    public static int sm_ic_early_refund_effect = 2131233430;
    public static int sm_ic_email = 2131233431;
    public static int sm_ic_layout_schedule_transfer_detail_top_twice = 2131233432;
    public static int sm_ic_list_agent = 2131233433;
    public static int sm_ic_list_facebook = 2131233434;
    public static int sm_ic_list_qrcard = 2131233435;
    public static int sm_ic_my_own = 2131233436;
    public static int sm_ic_none_verified = 2131233437;
    public static int sm_ic_notification_email = 2131233438;
    public static int sm_ic_receipt_check = 2131233439;
    public static int sm_ic_receipt_default = 2131233440;
    public static int sm_ic_receipts_note_edit = 2131233441;
    public static int sm_ic_recurring_transfer_home_guide_1 = 2131233442;
    public static int sm_ic_recurring_transfer_home_guide_2 = 2131233443;
    public static int sm_ic_recurring_transfer_home_guide_3 = 2131233444;
    public static int sm_ic_recurring_transfer_home_guide_4 = 2131233445;
    public static int sm_ic_request_step_1 = 2131233446;
    public static int sm_ic_request_step_2 = 2131233447;
    public static int sm_ic_request_step_3 = 2131233448;
    public static int sm_ic_request_step_completed = 2131233449;
    /**
     * The sequence resumes four above the previous field, 2131233449 to 2131233453, so the three
     * values in between are assigned to no field in this class.
     */
    public static int sm_ic_schedule_transfer_for_bank_unstable = 2131233453;
    public static int sm_ic_schedule_transfer_for_bank_unstable_bottom_tip = 2131233454;
    public static int sm_ic_search_tag_new = 2131233455;
    public static int sm_ic_to_bank_home_bottom = 2131233456;
    public static int sm_ic_transfer_via_ussd = 2131233457;
    public static int sm_ic_triangle_progress = 2131233458;
    public static int sm_icon_query_recipient_bank_fail = 2131233459;
    public static int sm_icon_query_recipient_bank_succ = 2131233460;
    public static int sm_icon_query_recipient_bank_warning = 2131233461;
    public static int sm_icon_warn = 2131233462;
    /**
     * Taken from R.drawable instead of a literal. The next field continues the literal run
     * directly after sm_icon_warn, so this entry sits outside that numbering. If the R field is a
     * compile-time constant, the compiler copies its value here; otherwise it is read when
     * DrawableIds is initialized.
     */
    public static int sm_invite_contact_icon = R.drawable.sm_invite_contact_icon;
    public static int sm_keke_splash_1 = 2131233463;
    public static int sm_keke_splash_2 = 2131233464;
    public static int sm_keke_splash_3 = 2131233465;
    public static int sm_keke_splash_4 = 2131233466;
    public static int sm_kk_bg_onboarding_header = 2131233467;
    public static int sm_kk_bg_promotion_banner = 2131233468;
    public static int sm_kk_bg_qr_loading_circle = 2131233469;
    public static int sm_kk_ic_onboarding_cashless = 2131233470;
    public static int sm_kk_ic_onboarding_fast_ride = 2131233471;
    public static int sm_kk_ic_onboarding_secure = 2131233472;
    public static int sm_kk_ic_onboarding_zero_fee = 2131233473;
    public static int sm_kk_ic_promotion = 2131233474;
    public static int sm_kk_ic_qr_refresh = 2131233475;
    public static int sm_kk_shape_onboarding_feature_cell = 2131233476;
    public static int sm_list_item_bg = 2131233477;
    public static int sm_lock_icon = 2131233478;
    /**
     * Also copied from R.drawable; the literal run continues unbroken across it, from sm_lock_icon
     * at 2131233478 to sm_pay_me_merchant_service at 2131233479.
     */
    public static int sm_no_send_record_icon = R.drawable.sm_no_send_record_icon;
    public static int sm_pay_me_merchant_service = 2131233479;
    public static int sm_personal_page_account = 2131233480;
    public static int sm_real_name_homepage = 2131233481;
    public static int sm_receipt_dash_line_1 = 2131233482;
    public static int sm_refund_ia_dialog = 2131233483;
    public static int sm_shape_relationship_divider = 2131233484;
    public static int sm_to_bank_top_ad_left = 2131233485;
    public static int sm_top_left_right_corner_bg = 2131233486;
    public static int sm_transfer_error_logo = 2131233487;
    public static int sm_widget_send_money = 2131233488;

    /**
     * Private, so DrawableIds is never instantiated and is used only through its static fields.
     */
    private DrawableIds() {
    }
}
