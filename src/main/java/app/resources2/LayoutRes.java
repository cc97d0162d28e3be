package app.resources2;

/**
 * Holds layout IDs as static int fields, one per layout, with no behavior of its own.
 */
public final class LayoutRes {

    /**
     * Private so other classes use only the static fields and never create an instance.
     */
    private LayoutRes(){}

    /**
     * Entries are sorted by name, and each value is one above the previous, starting here at
     * 2131559992. The fields are not final, so they are not compile-time constants: they cannot be
     * switch case labels, and every read sees the field's current value.
     */
    public static int qt_activity_agent_order_detail = 2131559992;
    public static int qt_activity_airtime_schedule_top_up_home = 2131559993;
    public static int qt_activity_airtime_ussd_top_up = 2131559994;
    public static int qt_activity_auto_renew_task_status = 2131559995;
    public static int qt_activity_auto_topup_overlay = 2131559996;
    public static int qt_activity_beneficiaries = 2131559997;
    public static int qt_activity_betting_auto_renew_overlay = 2131559998;
    public static int qt_activity_betting_history = 2131559999;
    /**
     * This is the eighth entry, so its value is 2131559992 + 7 = 2131560000.
     */
    public static int qt_activity_betting_quick_bet_create = 2131560000;
    public static int qt_activity_betting_quick_bet_web = 2131560001;
    public static int qt_activity_betting_withdraw_confirm_payment_order = 2131560002;
    public static int qt_activity_betting_withdraw_home = 2131560003;
    public static int qt_activity_bill_payment_home = 2131560004;
    public static int qt_activity_bill_payment_home_ng = 2131560005;
    public static int qt_activity_bill_payment_order_detail = 2131560006;
    public static int qt_activity_bill_transaction_result = 2131560007;
    public static int qt_activity_buy_bundle_home = 2131560008;
    public static int qt_activity_databundle_auto_topup_overlay = 2131560009;
    public static int qt_activity_edit_beneficiary = 2131560010;
    public static int qt_activity_home_betting = 2131560011;
    public static int qt_activity_jamb_home = 2131560012;
    public static int qt_activity_qucikbet_transcation = 2131560013;
    public static int qt_activity_quick_teller_history = 2131560014;
    public static int qt_activity_r2c_login = 2131560015;
    public static int qt_activity_recharge_2_cash_result = 2131560016;
    public static int qt_activity_recharge_to_cash = 2131560017;
    public static int qt_activity_relay_page = 2131560018;
    public static int qt_activity_schedule_top_up_task_manager = 2131560019;
    public static int qt_activity_schedule_top_up_task_status = 2131560020;
    public static int qt_activity_search_biller = 2131560021;
    public static int qt_activity_tv_pre_check = 2131560022;
    public static int qt_activity_waec_home = 2131560023;
    public static int qt_airtime_activity_confirm_downtime_order = 2131560024;
    public static int qt_airtime_activity_down_time_order_detail = 2131560025;
    public static int qt_airtime_activity_group_purchase_result = 2131560026;
    public static int qt_airtime_activity_top_up_airtime = 2131560027;
    public static int qt_airtime_activity_top_up_airtime_content_ng = 2131560028;
    public static int qt_airtime_activity_top_up_bill_detail = 2131560029;
    public static int qt_airtime_activity_top_up_record = 2131560030;
    public static int qt_airtime_activity_top_up_result_v2 = 2131560031;
    public static int qt_airtime_edit_name_layout_dialog = 2131560032;
    public static int qt_airtime_home_amount_layout = 2131560033;
    public static int qt_airtime_home_downtime_layout = 2131560034;
    public static int qt_airtime_item_auto_renew = 2131560035;
    public static int qt_airtime_item_custom_amount = 2131560036;
    public static int qt_airtime_item_custom_jump = 2131560037;
    public static int qt_airtime_item_r2c_amount = 2131560038;
    public static int qt_airtime_item_rechagre_amount_ng = 2131560039;
    public static int qt_airtime_item_ussd_rechagre_amount = 2131560040;
    public static int qt_airtime_layout_daily_flash_sales = 2131560041;
    public static int qt_airtime_menu_item = 2131560042;
    public static int qt_airtime_r2c_amount_layout = 2131560043;
    public static int qt_airtime_schedule_faq_header = 2131560044;
    public static int qt_airtime_schedule_faq_item_layout = 2131560045;
    public static int qt_airtime_schedule_manager_list_item = 2131560046;
    public static int qt_airtime_share_detail_layout = 2131560047;
    public static int qt_airtime_share_record = 2131560048;
    public static int qt_betting_beneficiaries_empty_view = 2131560049;
    public static int qt_betting_beneficiaries_item = 2131560050;
    public static int qt_betting_race_schedule_item_layout = 2131560051;
    public static int qt_bill_order_info_confirm_dialog = 2131560052;
    public static int qt_biller_renewal_item_dialog = 2131560053;
    public static int qt_data_bundle_flash_sale_layout = 2131560054;
    public static int qt_data_bundle_item_auto_renew = 2131560055;
    public static int qt_data_bundle_item_custom_jump = 2131560056;
    public static int qt_data_bundle_item_custom_package = 2131560057;
    public static int qt_dialog_betting_discount_info = 2131560058;
    public static int qt_dialog_biller_coupon_list = 2131560059;
    public static int qt_dialog_coupon_claim_result = 2131560060;
    public static int qt_dialog_coupon_claim_result_item = 2131560061;
    public static int qt_dialog_input_flash_sale_number = 2131560062;
    public static int qt_dialog_not_enough_assets_for_top_up = 2131560063;
    public static int qt_dialog_recommend_payment_item = 2131560064;
    public static int qt_dialog_select_time = 2131560065;
    public static int qt_edit_beneficiaries_popu = 2131560066;
    public static int qt_fragment_airtime_schedule_guide = 2131560067;
    public static int qt_fragment_airtime_schedule_manager = 2131560068;
    public static int qt_fragment_airtime_schedule_task_add = 2131560069;
    public static int qt_fragment_airtime_schedule_task_edit = 2131560070;
    public static int qt_fragment_base_biller_history = 2131560071;
    public static int qt_fragment_betting_history_v2 = 2131560072;
    public static int qt_fragment_bill_payment_home_electricity = 2131560073;
    public static int qt_fragment_bill_payment_home_tv = 2131560074;
    public static int qt_fragment_buy_bundle_home_page_ng_content = 2131560075;
    public static int qt_fragment_data_bundle_wallet = 2131560076;
    public static int qt_fragment_data_bundle_wallet_empty = 2131560077;
    public static int qt_fragment_home_deposit_betting = 2131560078;
    public static int qt_fragment_home_withdraw_betting = 2131560079;
    public static int qt_fragment_tv_payment_list = 2131560080;
    public static int qt_input_payment_amount_item = 2131560081;
    public static int qt_input_payment_item_amount_dialog_layout = 2131560082;
    public static int qt_item_betting_coupon = 2131560083;
    public static int qt_item_betting_history_biller = 2131560084;
    public static int qt_item_betting_race_schedule = 2131560085;
    public static int qt_item_betting_recent_bill = 2131560086;
    public static int qt_item_biller_selection = 2131560087;
    public static int qt_item_biller_service_banner = 2131560088;
    public static int qt_item_coupon_in_list = 2131560089;
    public static int qt_item_data_bundle_wallet_foot = 2131560090;
    public static int qt_item_data_bundle_wallet_item_child = 2131560091;
    public static int qt_item_more_selection = 2131560092;
    public static int qt_item_payment_amount = 2131560093;
    public static int qt_item_pick_day = 2131560094;
    public static int qt_item_quick_bet_game = 2131560095;
    public static int qt_item_quick_betting_game = 2131560096;
    public static int qt_item_quick_betting_sports = 2131560097;
    public static int qt_item_rechagre_amount4 = 2131560098;
    public static int qt_item_schedule_recommend_list = 2131560099;
    public static int qt_item_schedule_recommend_match_list = 2131560100;
    public static int qt_item_select_new_work = 2131560101;
    public static int qt_item_tab_layout = 2131560102;
    public static int qt_item_tv_foot = 2131560103;
    public static int qt_item_tv_payment_item_child = 2131560104;
    public static int qt_layout_activity_banner_with_coupon = 2131560105;
    public static int qt_layout_activity_banner_with_coupon_indication = 2131560106;
    public static int qt_layout_airtime_bottom_banner_ads = 2131560107;
    public static int qt_layout_airtime_bottom_menu_item = 2131560108;
    public static int qt_layout_airtime_top_view = 2131560109;
    public static int qt_layout_auto_topup_icon = 2131560110;
    public static int qt_layout_auto_topup_overlay_bottom = 2131560111;
    public static int qt_layout_available_coupon_point_item = 2131560112;
    public static int qt_layout_banner_coupon_item = 2131560113;
    public static int qt_layout_banner_quick_bet = 2131560114;
    public static int qt_layout_banner_with_coupon_item = 2131560115;
    public static int qt_layout_banner_with_couponp_package = 2131560116;
    public static int qt_layout_betting_biller_list_item = 2131560117;
    public static int qt_layout_betting_coupon_item = 2131560118;
    public static int qt_layout_betting_disclaimer_stub = 2131560119;
    public static int qt_layout_betting_race_schedule = 2131560120;
    public static int qt_layout_betting_race_schedule_stub = 2131560121;
    public static int qt_layout_betting_root = 2131560122;
    public static int qt_layout_betting_root_view = 2131560123;
    public static int qt_layout_betting_section_header = 2131560124;
    public static int qt_layout_betting_tab_view_desposit = 2131560125;
    public static int qt_layout_betting_tab_view_withdraw = 2131560126;
    public static int qt_layout_biller_coupon_item = 2131560127;
    public static int qt_layout_biller_more_service = 2131560128;
    public static int qt_layout_biller_ussd_item = 2131560129;
    public static int qt_layout_claim_point_item = 2131560130;
    public static int qt_layout_data_plan_quick_buy_item = 2131560131;
    public static int qt_layout_dialog_payment_item = 2131560132;
    public static int qt_layout_dialog_pick_biller_list_item = 2131560133;
    public static int qt_layout_favorite_payment_item = 2131560134;
    public static int qt_layout_group_purchase_item = 2131560135;
    public static int qt_layout_item_betting_preset_amount = 2131560136;
    public static int qt_layout_item_info_2 = 2131560137;
    public static int qt_layout_life_bills_item = 2131560138;
    public static int qt_layout_more_service_stub = 2131560139;
    public static int qt_layout_new_history_item = 2131560140;
    public static int qt_layout_new_history_item_header = 2131560141;
    public static int qt_layout_pick_biller_list_item = 2131560142;
    public static int qt_layout_purchase_sale_view = 2131560143;
    public static int qt_layout_quick_access_item = 2131560144;
    public static int qt_layout_quick_betting_view = 2131560145;
    public static int qt_layout_search_history_item = 2131560146;
    public static int qt_layout_search_item = 2131560147;
    public static int qt_layout_search_item_empty = 2131560148;
    public static int qt_phone_network_not_connect_view = 2131560149;
    public static int qt_pick_betting_biller_dialog = 2131560150;
    public static int qt_pick_betting_list_header = 2131560151;
    public static int qt_pick_biller_dialog = 2131560152;
    public static int qt_pick_biller_new_dialog = 2131560153;
    public static int qt_pick_mobile_network_dialog = 2131560154;
    public static int qt_pick_payment_item_dialog = 2131560155;
    public static int qt_stub_gift_card_info = 2131560156;
    public static int qt_stub_order_detail_reward = 2131560157;
    public static int qt_view_layout_biller_tips_info = 2131560158;
    public static int qt_view_layout_gift_card_item = 2131560159;
    public static int qt_view_layout_tv_renew_item = 2131560160;
    /**
     * Last of 170 entries: 2131560161 - 2131559992 = 169, which fits 170 consecutive values with
     * no gap or repeat.
     */
    public static int qt_view_model_biller_selection = 2131560161;

}
