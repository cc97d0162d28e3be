/*
 * Holds integer ids as public static int fields of a class that cannot be instantiated, so callers
 * read them as LayoutIds.name rather than through the generated R class. Every field except
 * main_edit_email_dialog_layout gets a fixed literal when the class is first initialized; that one
 * field copies its value from R.layout at the same moment. No field is final, so none is a
 * compile-time constant. Reads happen at run time, the values cannot be used as switch case
 * labels, and an assignment from any class changes what every later reader sees. Nothing here
 * checks or orders the values.
 */
package app.resources12;

import com.galviza.jalrevo.R;

public final class LayoutIds {
  /**
   * This private constructor is the only one, so no instance can be created outside the class.
   * Every member is static and is reached through the class name.
   */
  private LayoutIds() {
  }

  /**
   * Each literal field is assigned in declaration order during static initialization, which runs
   * on the first access to any member of LayoutIds. Reading just this field therefore also runs
   * the R.layout read at the end of the class.
   */
  public static int main_activity_about = 2131559459;

  /**
   * The literal values rise with declaration order, usually by one. Here 2131559459 is followed by
   * 2131559460 and then 2131559461.
   */
  public static int main_activity_account_number = 2131559460;

  public static int main_activity_all_function_v2 = 2131559461;

  public static int main_activity_auto_deduct_home = 2131559462;

  public static int main_activity_auto_deduct_order_detail = 2131559463;

  public static int main_activity_bandwidth_test = 2131559464;

  public static int main_activity_bank_card_detail = 2131559465;

  public static int main_activity_bill_payment_edit = 2131559466;

  public static int main_activity_buy_early_refund_bill_detail = 2131559467;

  public static int main_activity_buy_early_refund_result = 2131559468;

  public static int main_activity_coin_rain = 2131559469;

  public static int main_activity_commission_detail = 2131559470;

  public static int main_activity_coupon_package_result = 2131559471;

  public static int main_activity_dark_mode_setting = 2131559472;

  public static int main_activity_dialog_config_editor = 2131559473;

  public static int main_activity_disbursement_order_detail = 2131559474;

  public static int main_activity_echat = 2131559475;

  public static int main_activity_get_coin = 2131559476;

  /**
   * Because the field is public and not final, the value a caller gets is whatever was last
   * assigned, not necessarily this literal. Only the initializer shown here sets it inside this
   * class.
   */
  public static int main_activity_home_new = 2131559477;

  public static int main_activity_icon_font_test = 2131559478;

  public static int main_activity_inter_bank_cash_in = 2131559479;

  public static int main_activity_internal_test = 2131559480;

  public static int main_activity_life_bills = 2131559481;

  public static int main_activity_merchant_order_detail = 2131559482;

  public static int main_activity_merchant_payment_list = 2131559483;

  public static int main_activity_merchant_payment_preview = 2131559484;

  public static int main_activity_minor_account_detail = 2131559485;

  public static int main_activity_minor_account_list = 2131559486;

  public static int main_activity_minor_guardian_manager = 2131559487;

  public static int main_activity_minor_result = 2131559488;

  public static int main_activity_my_assets = 2131559489;

  public static int main_activity_network_trace = 2131559490;

  public static int main_activity_notification_list_v2 = 2131559491;

  public static int main_activity_notifications = 2131559492;

  public static int main_activity_offline_qr_paymentl_detail = 2131559493;

  public static int main_activity_palm_safe_detail = 2131559494;

  public static int main_activity_palm_safe_scan_face_v2 = 2131559495;

  public static int main_activity_jalrevo_balance_account = 2131559496;

  public static int main_activity_jalrevo_balance_statement = 2131559497;

  public static int main_activity_jalrevo_statement = 2131559498;

  public static int main_activity_pay_code_order_detail = 2131559499;

  public static int main_activity_pay_code_transaction_result = 2131559500;

  public static int main_activity_pay_money_to_jalrevo_business_preview = 2131559501;

  public static int main_activity_pay_money_to_jalrevo_business_result = 2131559502;

  public static int main_activity_payment_method = 2131559503;

  public static int main_activity_paymerchant_result = 2131559504;

  public static int main_activity_pending_voucher_list = 2131559505;

  public static int main_activity_phone_information = 2131559506;

  public static int main_activity_point_bill_detail = 2131559507;

  public static int main_activity_pp_log_test = 2131559508;

  public static int main_activity_push_diagnostics = 2131559509;

  public static int main_activity_qr_code = 2131559510;

  public static int main_activity_qrcode_pay_money_order_detail = 2131559511;

  public static int main_activity_redirect_order_detail = 2131559512;

  public static int main_activity_refund_bill_detail = 2131559513;

  public static int main_activity_scan_qrcode_pay_money_preview = 2131559514;

  public static int main_activity_scan_test = 2131559515;

  public static int main_activity_set_default_repayment_card = 2131559516;

  public static int main_activity_settings = 2131559517;

  /**
   * The next field's value is 2131559520, not 2131559519. A field's value therefore cannot be
   * worked out by adding one to its neighbour's, and each must be read as written.
   */
  public static int main_activity_sub_settings = 2131559518;

  public static int main_activity_test_dynamic_module = 2131559520;

  public static int main_activity_transaction_download = 2131559521;

  public static int main_activity_transaction_download_filter = 2131559522;

  public static int main_activity_transaction_download_filter_type = 2131559523;

  public static int main_activity_transaction_history = 2131559524;

  public static int main_activity_unavailble_coupon_list = 2131559525;

  /**
   * The step after this field is two again: 2131559526 here, then 2131559528 for
   * main_activity_welcome_back. A new entry cannot be numbered from its position in the list.
   */
  public static int main_activity_update = 2131559526;

  public static int main_activity_welcome_back = 2131559528;

  public static int main_activity_welcome_new_user = 2131559529;

  public static int main_add_card_complete_activity = 2131559530;

  public static int main_bank_card_account_empty_layout = 2131559531;

  public static int main_bank_card_account_item_layout = 2131559532;

  public static int main_bank_card_and_account_activity = 2131559533;

  public static int main_bank_card_and_account_fragment = 2131559534;

  public static int main_bill_like_menu_item = 2131559535;

  public static int main_choose_item_pop_window = 2131559536;

  public static int main_choose_list_item_pop_window = 2131559537;

  public static int main_choose_multi_item_pop_window = 2131559538;

  public static int main_choose_multi_item_pop_window_v2 = 2131559539;

  public static int main_content_home = 2131559540;

  public static int main_dialog_accept_turn_on_save = 2131559541;

  public static int main_dialog_coupon_rewards = 2131559542;

  public static int main_dialog_monthly_limit = 2131559543;

  public static int main_dialog_palmzone_chain_progress = 2131559544;

  public static int main_dialog_palmzone_rewards = 2131559545;

  public static int main_dialog_pre_install_build_privacy = 2131559546;

  public static int main_dialog_send_money_handler_home = 2131559547;

  public static int main_edit_bill_like_menu_item = 2131559548;

  public static int main_edit_name_dialog_layout = 2131559549;

  public static int main_fragment_bank_card = 2131559550;

  public static int main_fragment_home_bottom = 2131559551;

  public static int main_fragment_home_finance = 2131559552;

  public static int main_fragment_home_invest = 2131559553;

  public static int main_fragment_home_me_tab = 2131559554;

  public static int main_fragment_home_palm_zone_real_layout = 2131559555;

  /**
   * Since this is not a constant expression, code such as switch (id) { case
   * LayoutIds.main_fragment_home_v2: } does not compile. Callers compare these ids with if or
   * equals-style checks instead.
   */
  public static int main_fragment_home_v2 = 2131559556;

  public static int main_fragment_login_settings = 2131559557;

  public static int main_fragment_me_balance_statement = 2131559558;

  public static int main_fragment_message_list = 2131559559;

  public static int main_fragment_jalrevo_zone_reward = 2131559560;

  public static int main_fragment_payment_settings = 2131559561;

  public static int main_fragment_rate_app = 2131559562;

  public static int main_fragment_settings = 2131559563;

  public static int main_fragment_transaction_history = 2131559564;

  public static int main_home_guest_top_ad = 2131559565;

  public static int main_home_me_menu_item_adview = 2131559566;

  public static int main_home_page_account_bar_ng = 2131559567;

  public static int main_home_page_account_bottom = 2131559568;

  public static int main_home_page_exclusive_new_user = 2131559569;

  public static int main_home_page_reward_tasks = 2131559570;

  public static int main_home_page_rewards_center = 2131559571;

  public static int main_home_page_rewards_center_item = 2131559572;

  public static int main_home_page_rewards_common_item = 2131559573;

  public static int main_home_page_rewards_coupon_combo_claim_item = 2131559574;

  public static int main_home_page_rewards_coupon_combo_used_item = 2131559575;

  public static int main_home_page_rewards_coupon_combo_used_item_child = 2131559576;

  public static int main_home_page_rewards_marketing_coupon_item = 2131559577;

  public static int main_home_page_rewards_single_coupon_item = 2131559578;

  public static int main_home_page_rewards_task_center_item = 2131559579;

  public static int main_home_page_tasks_center = 2131559580;

  public static int main_home_page_top_bar = 2131559581;

  public static int main_home_page_transaction_history_bar = 2131559582;

  public static int main_home_page_wealth = 2131559583;

  public static int main_home_page_wealth_product_item = 2131559584;

  public static int main_home_page_welcome_back_user = 2131559585;

  public static int main_home_rewards_tab = 2131559586;

  public static int main_home_rewards_tab_banner_stub = 2131559587;

  public static int main_home_rewards_tab_middle_ad_stub = 2131559588;

  public static int main_home_rewards_tab_palmprize_stub = 2131559589;

  public static int main_home_rewards_tab_premium_benefits_stub = 2131559590;

  public static int main_home_savings_v2_fragment = 2131559591;

  public static int main_invest_guide_fg_layout = 2131559592;

  public static int main_invest_guide_item_new = 2131559593;

  public static int main_invitee_header_item_layout = 2131559594;

  public static int main_invitee_list_activity = 2131559595;

  public static int main_invitee_list_item_layout = 2131559596;

  public static int main_item_bank_card = 2131559597;

  public static int main_item_bar_graph = 2131559598;

  public static int main_item_bill_home_group = 2131559599;

  public static int main_item_bill_saving_item2 = 2131559600;

  public static int main_item_edit_bill_home_group = 2131559601;

  public static int main_item_history_month = 2131559602;

  public static int main_item_home_me_menu_2 = 2131559603;

  public static int main_item_home_page_horizontal_menu = 2131559604;

  public static int main_item_home_page_horizontal_menu_v2 = 2131559605;

  /**
   * Assigning a new value here from another class affects only lookups made through LayoutIds. The
   * R class and its layout ids are not touched by such a change.
   */
  public static int main_item_list_module = 2131559606;

  public static int main_item_minor_account = 2131559607;

  public static int main_item_minor_transaction = 2131559608;

  public static int main_item_payment_type_filter_module = 2131559609;

  public static int main_item_premium_benefits_item = 2131559610;

  public static int main_item_reward_palmprize = 2131559611;

  public static int main_item_rewards_prize_item_cash = 2131559612;

  public static int main_item_saving_comment = 2131559613;

  public static int main_item_saving_fund = 2131559614;

  public static int main_item_saving_fund_operation = 2131559615;

  public static int main_item_saving_insurance = 2131559616;

  public static int main_item_saving_page_horizontal_menu = 2131559617;

  public static int main_item_saving_recommend_fund = 2131559618;

  public static int main_item_saving_stock = 2131559619;

  public static int main_item_saving_target = 2131559620;

  public static int main_item_saving_target_h = 2131559621;

  public static int main_item_saving_top_tag = 2131559622;

  public static int main_item_signup_login_suspension_button = 2131559623;

  public static int main_item_top_filter_module = 2131559624;

  public static int main_item_welcome_back_rewards = 2131559625;

  public static int main_layout_account_flow_item = 2131559626;

  public static int main_layout_activity_reward_premium_indication = 2131559627;

  public static int main_layout_bank_card_deail_menu_item = 2131559628;

  public static int main_layout_common_message_list_item = 2131559629;

  public static int main_layout_coupon_package_result_header = 2131559630;

  public static int main_layout_custom_giveway_tab = 2131559631;

  public static int main_layout_edit_bills_item = 2131559632;

  public static int main_layout_home_account_bar = 2131559633;

  public static int main_layout_home_account_no_bar = 2131559634;

  public static int main_layout_home_banner_ad = 2131559635;

  public static int main_layout_home_coupon_rewards_item = 2131559636;

  public static int main_layout_home_giveaway_more = 2131559637;

  public static int main_layout_home_me_assets_user_level = 2131559638;

  public static int main_layout_home_me_menu = 2131559639;

  public static int main_layout_home_me_page_assets = 2131559640;

  public static int main_layout_home_me_page_user_info = 2131559641;

  public static int main_layout_home_me_tab_drag_view = 2131559642;

  public static int main_layout_home_menus = 2131559643;

  public static int main_layout_home_message_holder = 2131559644;

  public static int main_layout_home_message_item = 2131559645;

  public static int main_layout_home_middle_banner_ad = 2131559646;

  public static int main_layout_home_reward_guest = 2131559647;

  public static int main_layout_home_tab_bottom_view = 2131559648;

  public static int main_layout_home_tab_drag_view = 2131559649;

  public static int main_layout_home_top_text_ad = 2131559650;

  public static int main_layout_item_icon_font = 2131559651;

  public static int main_layout_life_bills_item = 2131559652;

  public static int main_layout_loading_view = 2131559653;

  public static int main_layout_me_logout_button = 2131559654;

  public static int main_layout_me_page_kyc_notice = 2131559655;

  public static int main_layout_me_page_security_info = 2131559656;

  public static int main_layout_menu_model = 2131559657;

  public static int main_layout_merchant_item = 2131559658;

  public static int main_layout_money_transfer = 2131559659;

  public static int main_layout_more_function = 2131559660;

  public static int main_layout_my_asset_balance_item = 2131559661;

  public static int main_layout_my_asset_balance_sub_item = 2131559662;

  public static int main_layout_my_asset_balance_views = 2131559663;

  public static int main_layout_my_assets_top_bar = 2131559664;

  public static int main_layout_network_trace_item = 2131559665;

  public static int main_layout_news_message_list_item = 2131559666;

  public static int main_layout_not_network_home_page = 2131559667;

  public static int main_layout_notification_list_header_item = 2131559668;

  public static int main_layout_palmzone_refer_earn_card = 2131559669;

  public static int main_layout_palmzone_refer_earn_milestone_item = 2131559670;

  public static int main_layout_palmzone_reward_item = 2131559671;

  public static int main_layout_palmzone_reward_item_v2 = 2131559672;

  public static int main_layout_palmzone_tasks = 2131559673;

  public static int main_layout_payment_message_list_item = 2131559674;

  public static int main_layout_personal_kyc_level_row = 2131559675;

  public static int main_layout_personal_user_info = 2131559676;

  public static int main_layout_preload_views = 2131559677;

  public static int main_layout_re_request_money_dialog = 2131559678;

  public static int main_layout_reward_palmprize_banner = 2131559679;

  public static int main_layout_reward_premium_benefits = 2131559680;

  /**
   * No two literals in this class are equal. Each value from 2131559459 to 2131559751 appears at
   * most once and in increasing order, so a caller can tell any two literal fields apart by value.
   */
  public static int main_layout_reward_tasks_progress = 2131559681;

  public static int main_layout_reward_tasks_progress_item = 2131559682;

  public static int main_layout_rewards_points_and_coupon = 2131559683;

  public static int main_layout_search_item = 2131559684;

  public static int main_layout_setting_item = 2131559685;

  public static int main_layout_single_ad = 2131559686;

  public static int main_layout_total_asset_item_2 = 2131559687;

  public static int main_layout_trans_history_item = 2131559688;

  public static int main_layout_unverify_user = 2131559689;

  public static int main_layout_voucher_dialog = 2131559690;

  public static int main_layout_widget_bundle = 2131559691;

  public static int main_layout_widget_pay_bills = 2131559692;

  public static int main_layout_widget_send_money = 2131559693;

  public static int main_layout_widget_top_up_airtime = 2131559694;

  public static int main_me_page_my_business_item = 2131559695;

  public static int main_me_page_my_business_store = 2131559696;

  public static int main_me_page_quick_access = 2131559697;

  public static int main_me_page_transaction_history_item_v2 = 2131559698;

  public static int main_merchant_authorization_dialog = 2131559699;

  public static int main_merchant_payment_result_activity = 2131559700;

  public static int main_merchant_preview_confirm_activity = 2131559701;

  public static int main_model_banner_item_jalrevo_no_balance_v2 = 2131559702;

  public static int main_new_user_coupon_item_layout = 2131559703;

  public static int main_palm_zone_rewards_activity = 2131559704;

  public static int main_palm_zone_task_item_v2 = 2131559705;

  public static int main_palm_zone_task_list_dialog = 2131559706;

  public static int main_payment_method_item = 2131559707;

  public static int main_personal_activity_v2 = 2131559708;

  public static int main_personal_info_item = 2131559709;

  public static int main_personal_info_item1 = 2131559710;

  public static int main_personal_info_item2 = 2131559711;

  public static int main_popup_bank_card_setting = 2131559712;

  public static int main_pref_layout_12_line = 2131559713;

  public static int main_pref_layout_double_text_left_right_common = 2131559714;

  public static int main_pref_layout_double_text_top_bottom = 2131559715;

  public static int main_pref_layout_single_line = 2131559716;

  public static int main_pref_layout_single_line_content = 2131559717;

  public static int main_pref_layout_single_line_text_switch_with_icon = 2131559718;

  public static int main_pref_layout_single_line_with_new_version = 2131559719;

  public static int main_pref_layout_tips = 2131559720;

  public static int main_qr_code_pay_money_activity = 2131559721;

  public static int main_qrcode_pay_money_success_activity = 2131559722;

  public static int main_qrcode_share_activity = 2131559723;

  public static int main_quick_info_item = 2131559724;

  public static int main_receive_money_activity = 2131559725;

  public static int main_receive_money_fragment = 2131559726;

  public static int main_rewards_points_history_activity = 2131559727;

  public static int main_saving_account_list_layout = 2131559728;

  public static int main_saving_account_top_layout = 2131559729;

  public static int main_saving_basic_item = 2131559730;

  public static int main_saving_cashbox_layout = 2131559731;

  public static int main_saving_comment_list_layout = 2131559732;

  public static int main_saving_fixed_item_exclusive = 2131559733;

  public static int main_saving_fixed_item_product = 2131559734;

  public static int main_saving_fixed_saving_layout = 2131559735;

  public static int main_saving_insurance_layout = 2131559736;

  public static int main_saving_module_top_layout = 2131559737;

  public static int main_saving_mutual_fund_layout = 2131559738;

  public static int main_saving_recommend_layout = 2131559739;

  public static int main_saving_smarter_layout = 2131559740;

  public static int main_saving_spend_save_layout = 2131559741;

  public static int main_saving_stocks_layout = 2131559742;

  public static int main_saving_tag_layout = 2131559743;

  public static int main_saving_task_layout = 2131559744;

  public static int main_third_party_merchant_item_layout = 2131559745;

  public static int main_third_party_merchant_list_activity = 2131559746;

  public static int main_third_party_merchant_order_detail_activity = 2131559747;

  public static int main_three_party_merchant_activity = 2131559748;

  public static int main_trans_histroy_filter = 2131559749;

  /**
   * The last literal field holds 2131559751, the largest literal in the class. The only field
   * declared after it takes its value from R instead.
   */
  public static int main_welcome_back_coupon_item_layout = 2131559750;

  public static int main_welcome_back_coupon_item_layout_v2 = 2131559751;
    /**
     * This is the only field whose initializer reads the generated R class instead of using a
     * literal. The value is copied once, when LayoutIds is initialized, and like the others it can
     * be reassigned later. Its number is not visible here, so the ascending and no-repeat rules
     * above cannot be checked for it.
     */
    public static int main_edit_email_dialog_layout = R.layout.main_edit_email_dialog_layout;
}
