/*
 * Holds layout resource ids as public static int fields. The first block, through
 * sm_transfer_to_jalrevo_home_activity, holds literal integers rising by one in declaration order.
 * The later block mixes values copied from R.layout with a few more literals, and four further
 * R.layout copies follow the private constructor. The fields are not final, so an assignment
 * elsewhere changes what later readers get, and none may appear as a switch case label. Java runs
 * these static initializers in textual order when the class is first used; none depends on
 * another, so that order does not affect the values.
 */
package app.resources8;

import com.galviza.jalrevo.R;

public final class LayoutIds {
    /**
     * Start of the rising literal block; each field is one more than the one before, except at the
     * three jumps noted below. Worked example: this field is 2131560174, so
     * sm_activity_transfer_result, twenty fields later, is 2131560194.
     */
    public static int sm_activity_create_shortcut = 2131560174;
    public static int sm_activity_money_transfer_record_listt = 2131560175;
    public static int sm_activity_multi_trans_receipt = 2131560176;
    public static int sm_activity_pay_me = 2131560177;
    public static int sm_activity_pay_me_merchant = 2131560178;
    public static int sm_activity_receive_money_result = 2131560179;
    public static int sm_activity_request_money_result = 2131560180;
    public static int sm_activity_request_permission_details = 2131560181;
    public static int sm_activity_schedule_transfer_create = 2131560182;
    public static int sm_activity_schedule_transfer_create_result = 2131560183;
    public static int sm_activity_schedule_transfer_create_v2 = 2131560184;
    public static int sm_activity_schedule_transfer_for_bank_unstable_detail = 2131560185;
    public static int sm_activity_schedule_transfer_for_bank_unstable_result = 2131560186;
    public static int sm_activity_schedule_transfer_for_bank_untable = 2131560187;
    public static int sm_activity_schedule_transfer_for_bank_untable_beneficiaries_list = 2131560188;
    public static int sm_activity_schedule_transfer_for_bank_untable_list = 2131560189;
    public static int sm_activity_schedule_transfer_home = 2131560190;
    public static int sm_activity_schedule_transfer_order_detail = 2131560191;
    public static int sm_activity_schedule_transfer_payment = 2131560192;
    public static int sm_activity_select_bank = 2131560193;
    public static int sm_activity_transfer_result = 2131560194;
    public static int sm_activity_transfer_to_bank_input_amount = 2131560195;
    public static int sm_activity_transfer_to_jalrevo_contact = 2131560196;
    public static int sm_activity_transfer_to_jalrevo_input_amount = 2131560197;
    public static int sm_activity_transfer_via_ussd = 2131560198;
    public static int sm_add_bank_account_fragment = 2131560199;
    public static int sm_add_bank_account_fragment_new = 2131560200;
    public static int sm_add_beneficiary_activity = 2131560201;
    public static int sm_add_beneficiary_fragment = 2131560202;
    public static int sm_add_mobile_contact_fragment = 2131560203;
    public static int sm_add_jalrevo_account_fragment_new = 2131560204;
    public static int sm_add_shortcut_dialog = 2131560205;
    public static int sm_bank_account_beneficiary_activity = 2131560206;
    public static int sm_collect_money_result_activity = 2131560207;
    public static int sm_collect_record_list_activity = 2131560208;
    public static int sm_compensation_activity = 2131560209;
    public static int sm_dialog_account_unavailable = 2131560210;
    public static int sm_dialog_add_from_contacts = 2131560211;
    public static int sm_dialog_bank_customer_phone = 2131560212;
    public static int sm_dialog_beneficiary_bank_unstable = 2131560213;
    public static int sm_dialog_comfirm_duplicate_transfer = 2131560214;
    public static int sm_dialog_comfirm_duplicate_transfer_v2 = 2131560215;
    public static int sm_dialog_confirm_bank_info = 2131560216;
    public static int sm_dialog_confirm_payment_info = 2131560217;
    public static int sm_dialog_confirm_recipient_info = 2131560218;
    public static int sm_dialog_confirm_schedule_transfer = 2131560219;
    public static int sm_dialog_confirm_transfer_info = 2131560220;
    /**
     * The run jumps by two here: sm_dialog_confirm_transfer_info holds 2131560220 and this field
     * holds 2131560222, and 2131560221 is given to no field in this class. From here to the next
     * jump, a field's value is 2131560222 plus its distance from this field.
     */
    public static int sm_dialog_faster_send_to_jalrevo_account = 2131560222;
    public static int sm_dialog_finance_guidance = 2131560223;
    public static int sm_dialog_frequency_picker = 2131560224;
    public static int sm_dialog_month_day_picker = 2131560225;
    public static int sm_dialog_notification_email = 2131560226;
    public static int sm_dialog_select_bank_for_transfer_via_ussd = 2131560227;
    public static int sm_dialog_transfer_fee_detail = 2131560228;
    public static int sm_dialog_transfer_progress = 2131560229;
    public static int sm_dialog_transfer_to_bank_cybersecurity_vevy = 2131560230;
    public static int sm_dialog_week_day_picker = 2131560231;
    public static int sm_fragment_add_account = 2131560232;
    public static int sm_fragment_add_bank_account = 2131560233;
    public static int sm_fragment_add_jalrevo_account = 2131560234;
    public static int sm_fragment_bank_account_beneficiary = 2131560235;
    public static int sm_fragment_money_transfer_history = 2131560236;
    public static int sm_fragment_jalrevo_home_search = 2131560237;
    public static int sm_fragment_schedule_transfer_home = 2131560238;
    public static int sm_fragment_schedule_transfer_to_bank = 2131560239;
    public static int sm_fragment_schedule_transfer_to_jalrevo = 2131560240;
    public static int sm_fragment_transfer_to_bank_home = 2131560241;
    public static int sm_fragment_transfer_to_bank_home_beneficiary = 2131560242;
    public static int sm_fragment_transfer_to_bank_home_empty = 2131560243;
    public static int sm_fragment_transfer_to_bank_home_empty_card = 2131560244;
    public static int sm_fragment_transfer_to_jalrevo_contact_all = 2131560245;
    public static int sm_fragment_transfer_to_jalrevo_contact_favorite = 2131560246;
    public static int sm_fragment_transfer_to_jalrevo_home_favorite = 2131560247;
    public static int sm_fragment_transfer_to_jalrevo_home_recently = 2131560248;
    public static int sm_fragment_transfer_to_plampay_home = 2131560249;
    public static int sm_input_mobile_activity = 2131560250;
    /**
     * Worked example of that offset: this field is 29 places after
     * sm_dialog_faster_send_to_jalrevo_account, so 2131560222 + 29 = 2131560251.
     */
    public static int sm_item_amount_option = 2131560251;
    public static int sm_item_bank_phone_call = 2131560252;
    public static int sm_item_dialog_beneficiaries = 2131560253;
    public static int sm_item_fee_detail = 2131560254;
    public static int sm_item_foot_beneficiaries = 2131560255;
    public static int sm_item_foot_empty = 2131560256;
    public static int sm_item_foot_view_all = 2131560257;
    public static int sm_item_guide_detail = 2131560258;
    public static int sm_item_history_month = 2131560259;
    public static int sm_item_month_day_picker = 2131560260;
    public static int sm_item_pay_me_account = 2131560261;
    public static int sm_item_pay_me_empty = 2131560262;
    public static int sm_item_recipients_match = 2131560263;
    public static int sm_item_schedule_transfer_create_payment = 2131560264;
    public static int sm_item_schedule_transfer_for_bank_unstable = 2131560265;
    public static int sm_item_schedule_transfer_for_bank_unstable_beneficiary = 2131560266;
    public static int sm_item_schedule_transfer_home = 2131560267;
    public static int sm_item_schedule_transfer_payment = 2131560268;
    public static int sm_item_schedule_transfer_sub_order = 2131560269;
    public static int sm_item_transfer_detail_question = 2131560270;
    public static int sm_item_transfer_fast_refund_progress = 2131560271;
    public static int sm_item_transfer_header_progress = 2131560272;
    public static int sm_item_transfer_home_popup = 2131560273;
    public static int sm_item_transfer_matched_bank = 2131560274;
    public static int sm_item_transfer_receipt_type = 2131560275;
    public static int sm_item_transfer_status_progress = 2131560276;
    public static int sm_item_transfer_to_jalrevo_contact_all = 2131560277;
    public static int sm_item_transfer_to_jalrevo_contact_favorite = 2131560278;
    public static int sm_item_transfer_to_jalrevo_home_favorite = 2131560279;
    public static int sm_item_transfer_to_jalrevo_home_recently = 2131560280;
    public static int sm_item_transfer_to_jalrevo_progress = 2131560281;
    /**
     * The sm_kk_ entries keep the same spacing: this field is 60 places after
     * sm_dialog_faster_send_to_jalrevo_account, giving 2131560222 + 60 = 2131560282.
     */
    public static int sm_kk_activity_host = 2131560282;
    public static int sm_kk_dialog_pay_result = 2131560283;
    public static int sm_kk_fragment_onboarding = 2131560284;
    public static int sm_kk_fragment_passenger = 2131560285;
    public static int sm_kk_item_qr_badge = 2131560286;
    public static int sm_kk_view_frozen_card = 2131560287;
    public static int sm_kk_view_qr = 2131560288;
    public static int sm_layout_cashbox_trial_cash = 2131560289;
    public static int sm_layout_confirm_schedule_transfer_detail_item = 2131560290;
    public static int sm_layout_confirm_transfer_info_item = 2131560291;
    /**
     * A second jump of two: sm_layout_confirm_transfer_info_item holds 2131560291 and this field
     * holds 2131560293, while 2131560292 appears nowhere in this class.
     */
    public static int sm_layout_fast_transfer_safeguard_progress = 2131560293;
    public static int sm_layout_pay_me_poster = 2131560294;
    public static int sm_layout_schedule_transfer_daily = 2131560295;
    public static int sm_layout_schedule_transfer_detail_top_single = 2131560296;
    public static int sm_layout_schedule_transfer_detail_top_twice = 2131560297;
    public static int sm_layout_schedule_transfer_for_bank_unstable_header = 2131560298;
    public static int sm_layout_schedule_transfer_home_empty = 2131560299;
    public static int sm_layout_schedule_transfer_home_header = 2131560300;
    public static int sm_layout_schedule_transfer_monthly = 2131560301;
    public static int sm_layout_schedule_transfer_next_order = 2131560302;
    public static int sm_layout_schedule_transfer_once = 2131560303;
    public static int sm_layout_schedule_transfer_order_detail_header = 2131560304;
    public static int sm_layout_schedule_transfer_weekly = 2131560305;
    public static int sm_layout_seach_recipient_account_to_bank = 2131560306;
    public static int sm_layout_seach_recipient_account_to_jalrevo = 2131560307;
    public static int sm_layout_select_bank_for_to_bank_header = 2131560308;
    public static int sm_layout_to_bank_home_advanced_refund = 2131560309;
    public static int sm_layout_to_bank_home_view_flipper = 2131560310;
    public static int sm_layout_to_jalrevo_empty_view = 2131560311;
    public static int sm_layout_to_jalrevo_empty_view_2 = 2131560312;
    public static int sm_layout_to_jalrevo_empty_view_3 = 2131560313;
    public static int sm_layout_to_jalrevo_input_amount = 2131560314;
    public static int sm_layout_trans_history_item = 2131560315;
    public static int sm_layout_transfer_common_receipt = 2131560316;
    public static int sm_layout_transfer_default_receipt = 2131560317;
    public static int sm_layout_transfer_detail_bottom = 2131560318;
    public static int sm_layout_transfer_detail_question = 2131560319;
    public static int sm_layout_transfer_input_last_order = 2131560320;
    /**
     * After the second jump, values count from 2131560293: this field is 28 places on, so it holds
     * 2131560321.
     */
    public static int sm_layout_transfer_progress = 2131560321;
    public static int sm_layout_transfer_result_ads = 2131560322;
    public static int sm_layout_transfer_result_header = 2131560323;
    public static int sm_layout_transfer_to_bank_fast_refund_safeguard_viewstub = 2131560324;
    public static int sm_layout_transfer_to_bank_progress_viewstub = 2131560325;
    public static int sm_layout_transfer_to_jalrevo_home_search_viewstub = 2131560326;
    public static int sm_layout_transfer_to_jalrevo_progress = 2131560327;
    public static int sm_layout_transfer_to_jalrevo_progress_viewstub = 2131560328;
    public static int sm_layout_transfer_via_ussd = 2131560329;
    /**
     * A third jump, from 2131560329 to 2131560331. The skipped 2131560330 is the value given later
     * to sm_model_total_early_refund_item, outside this block.
     */
    public static int sm_personal_home_page_activity = 2131560331;
    public static int sm_popup_beneficiaries_operation = 2131560332;
    public static int sm_popup_recipients_setting = 2131560333;
    public static int sm_popup_to_transfer_home = 2131560334;
    public static int sm_qrcode_scan_activity = 2131560335;
    public static int sm_qrcode_scan_fragment = 2131560336;
    public static int sm_record_header_item_layout = 2131560337;
    public static int sm_record_list_item_layout = 2131560338;
    public static int sm_refund_in_advance_dialog_layout = 2131560339;
    public static int sm_search_result_info_layout = 2131560340;
    public static int sm_select_bank_list_item_layout = 2131560341;
    public static int sm_select_bank_list_item_layout_v2 = 2131560342;
    public static int sm_select_bank_list_item_layout_v3 = 2131560343;
    public static int sm_select_bank_list_title_layout = 2131560344;
    public static int sm_select_day_dialog = 2131560345;
    public static int sm_select_day_item_layout = 2131560346;
    public static int sm_set_amount_activity = 2131560347;
    public static int sm_set_amount_activity1 = 2131560348;
    /**
     * Counted from the third jump: 18 places after sm_personal_home_page_activity gives 2131560331
     * + 18 = 2131560349.
     */
    public static int sm_trade_record_detail_activity = 2131560349;
    public static int sm_trade_record_detail_header = 2131560350;
    public static int sm_trade_record_detail_question = 2131560351;
    public static int sm_trade_record_detail_to_bank_progress = 2131560352;
    public static int sm_trade_record_detail_to_jalrevo_progress = 2131560353;
    public static int sm_transfer_bank_account_activity = 2131560354;
    public static int sm_transfer_error_dialog_layout = 2131560355;
    public static int sm_transfer_recently_item = 2131560356;
    public static int sm_transfer_to_base_activity = 2131560357;
    /**
     * Last field of the rising literal block; the fields after it are not in numeric order.
     */
    public static int sm_transfer_to_jalrevo_home_activity = 2131560358;
    /**
     * From here most values are copied from R.layout. If an R field is a compile-time constant,
     * the compiler writes its value into this class; otherwise it is read when LayoutIds is
     * initialized. In either case the value tracks the generated table, not a number fixed in
     * source.
     */
    public static int core_layout_mobile_number_input = R.layout.core_layout_mobile_number_input;
    public static int core_mobile_wallet_grid_item = R.layout.core_mobile_wallet_grid_item;
    /**
     * A literal among the R.layout copies, and far below the first block: 2131560174 − 2131558815
     * = 1359. The layout ids in this class therefore do not form one contiguous range.
     */
    public static int core_model_bank_card_item = 2131558815;
    /**
     * Copied from R.layout like its neighbours, while core_model_bank_card_item just above is a
     * fixed literal.
     */
    public static int core_model_bank_card_item2 = R.layout.core_model_bank_card_item2;
    public static int sm_activity_request_money = R.layout.sm_activity_request_money;
    public static int sm_activity_request_money_confirm = R.layout.sm_activity_request_money_confirm;
    public static int sm_activity_request_money_input = R.layout.sm_activity_request_money_input;
    public static int sm_activity_voucher_and_lucky_money_list = R.layout.sm_activity_voucher_and_lucky_money_list;
    public static int sm_add_beneficiary_result_activity = R.layout.sm_add_beneficiary_result_activity;
    public static int sm_add_mobile_wallet_fragment = R.layout.sm_add_mobile_wallet_fragment;
    public static int sm_beneficiary_activity = R.layout.sm_beneficiary_activity;
    public static int sm_beneficiary_empty_view_layout = R.layout.sm_beneficiary_empty_view_layout;
    public static int sm_beneficiary_fragment = R.layout.sm_beneficiary_fragment;
    public static int sm_common_note_item_layout = R.layout.sm_common_note_item_layout;
    public static int sm_dialog_range_date_picker = R.layout.sm_dialog_range_date_picker;
    public static int sm_empty_view_layout = R.layout.sm_empty_view_layout;
    public static int sm_fragment_aabill_guide = R.layout.sm_fragment_aabill_guide;
    public static int sm_fragment_aabill_guide_page = R.layout.sm_fragment_aabill_guide_page;
    public static int sm_fragment_aabill_guide_step = R.layout.sm_fragment_aabill_guide_step;
    public static int sm_item_aabill_create_result_member = R.layout.sm_item_aabill_create_result_member;
    public static int sm_item_aabill_detail_member = R.layout.sm_item_aabill_detail_member;
    public static int sm_item_aabill_group = R.layout.sm_item_aabill_group;
    public static int sm_item_schedule_transfer_payment_amount = R.layout.sm_item_schedule_transfer_payment_amount;
    public static int sm_item_transfer_to_jalrevo_contact_local_contacts = R.layout.sm_item_transfer_to_jalrevo_contact_local_contacts;
    public static int sm_item_transfer_to_jalrevo_home_local_contacts = R.layout.sm_item_transfer_to_jalrevo_home_local_contacts;
    public static int sm_layout_calendar_month_title = R.layout.sm_layout_calendar_month_title;
    public static int sm_local_contacts_list_activity = R.layout.sm_local_contacts_list_activity;
    /**
     * Another literal in the R.layout block. Its value, 2131560330, lies inside the first block's
     * range and fills the step skipped between sm_layout_transfer_via_ussd and
     * sm_personal_home_page_activity.
     */
    public static int sm_model_total_early_refund_item = 2131560330;
    public static int sm_personal_transfer_left_item_layout = R.layout.sm_personal_transfer_left_item_layout;
    public static int sm_personal_transfer_right_item_layout = R.layout.sm_personal_transfer_right_item_layout;
    public static int sm_qr_card_result_dialog_fragment = R.layout.sm_qr_card_result_dialog_fragment;
    public static int sm_recent_contact_list_fragment = R.layout.sm_recent_contact_list_fragment;
    public static int sm_recent_trader_list_item_layout = R.layout.sm_recent_trader_list_item_layout;
    public static int sm_select_mobile_wallet_activity = R.layout.sm_select_mobile_wallet_activity;
    public static int sm_transfer_confirm_activity = R.layout.sm_transfer_confirm_activity;
    public static int sm_transfer_money_activity = R.layout.sm_transfer_money_activity;
    public static int sm_transfer_to_bank_activity = R.layout.sm_transfer_to_bank_activity;
    public static int sm_transfer_to_mobile_wallet_activity = R.layout.sm_transfer_to_mobile_wallet_activity;
    public static int sm_voucher_and_luckymoney_list_item_layout = R.layout.sm_voucher_and_luckymoney_list_item_layout;
    public static int sm_voucher_list_activity = R.layout.sm_voucher_list_activity;
    public static int sm_voucher_list_item_layout = R.layout.sm_voucher_list_item_layout;

    /**
     * Private, so LayoutIds is never instantiated and serves only as a holder of static fields.
     */
    private LayoutIds() {
    }
    /**
     * These four fields come after the constructor but are still static initializers. They run in
     * textual order with all the others when the class is initialized, so where they are placed
     * does not change their values or when they are set.
     */
    public static int sm_layout_transfer_to_bank_recipient_all_recycler_view = R.layout.sm_layout_transfer_to_bank_recipient_all_recycler_view;
    public static int sm_layout_transfer_to_jalrevo_contact_all_recycler_view = R.layout.sm_layout_transfer_to_jalrevo_contact_all_recycler_view;
    public static int sm_layout_transfer_to_pp_search_bar = R.layout.sm_layout_transfer_to_pp_search_bar;
    public static int sm_layout_transfer_to_pp_side_bar = R.layout.sm_layout_transfer_to_pp_side_bar;
}
