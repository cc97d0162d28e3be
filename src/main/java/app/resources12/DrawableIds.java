/*
 * Holds mutable static int values for named drawable entries such as backgrounds, icons, gradients
 * and skeleton backgrounds. Values rise by one per field from 2131232904 through 2131233027, then
 * resume at 2131233032 and rise by one again up to 2131233049. A field's value therefore follows
 * from its position only within one of those two runs. The field names are not in strict
 * alphabetical order, and because no field is final, an assignment anywhere changes the value for
 * all later readers.
 */
package app.resources12;

public final class DrawableIds {
  /**
   * The private constructor on a final class allows no instances or subclasses, so access is only
   * through static references such as DrawableIds.main_about_logo.
   */
  private DrawableIds() {}

  /**
   * This is the first field, and its value 2131232904 is the base of the first run. A field n
   * places below it holds 2131232904 plus n, up to main_stock_up.
   */
  public static int main_about_logo = 2131232904;

  public static int main_bank_card_expired = 2131232905;

  public static int main_bg_home_account_bar_fund_button = 2131232906;

  public static int main_bg_me_total_assets = 2131232907;

  public static int main_bg_message_number = 2131232908;

  public static int main_bg_palmzone_coupon = 2131232909;

  public static int main_bg_palmzone_coupon_package = 2131232910;

  public static int main_bg_reward_coupon_combo_title = 2131232911;

  public static int main_bg_saving_cashbox = 2131232912;

  public static int main_bg_saving_exclusive = 2131232913;

  public static int main_bg_select_tag = 2131232914;

  public static int main_bg_task_init_process = 2131232915;

  public static int main_bg_task_item_corner = 2131232916;

  public static int main_bg_task_node = 2131232917;

  public static int main_bg_unverify_user = 2131232918;

  public static int main_bg_white_eye = 2131232919;

  public static int main_btn_bg_rewards_coupon_use = 2131232920;

  public static int main_btn_card_state_2 = 2131232921;

  public static int main_cash_box_shadow = 2131232922;

  public static int main_coin_rain_finger_icon = 2131232923;

  public static int main_exclusive_title = 2131232924;

  /**
   * The closed and opened white eye icons sit next to each other at 2131232925 and 2131232926,
   * with closed first.
   */
  public static int main_eye_closed_icon_white = 2131232925;

  public static int main_eye_opened_icon_white = 2131232926;

  public static int main_finger1 = 2131232927;

  public static int main_gradient_blue_btn_bg = 2131232928;

  public static int main_gradient_fund_top_bg = 2131232929;

  public static int main_gradient_purple_btn_bg = 2131232930;

  public static int main_guest_second_title = 2131232931;

  public static int main_head_picture = 2131232932;

  /**
   * Has the same simple name as ColorIds.main_home_account_bar_bg but a different value,
   * 2131232933 here against 2131100700 there. Importing both statically and using the bare name is
   * ambiguous and fails to compile.
   */
  public static int main_home_account_bar_bg = 2131232933;

  public static int main_home_me_level_bg = 2131232934;

  public static int main_home_me_premium_account_bar_bg = 2131232935;

  public static int main_home_me_tab_asset_bg = 2131232936;

  public static int main_home_message_center_holder = 2131232937;

  public static int main_home_palmzone_tasks_btn_bg = 2131232938;

  public static int main_home_premium_account_bar_bg = 2131232939;

  public static int main_home_premium_account_bar_bg_2 = 2131232940;

  public static int main_ic_refer_earn_cash_milestone = 2131232941;

  public static int main_ic_reward_progress_arrow_inactive = 2131232942;

  public static int main_icon_cbn = 2131232943;

  public static int main_icon_comment_face = 2131232944;

  public static int main_icon_finger = 2131232945;

  public static int main_icon_hot_product = 2131232946;

  /**
   * Holds 2131232947, one below main_icon_jalrevo_black at 2131232948, because values follow
   * listing order rather than name order.
   */
  public static int main_icon_mine_balance_jalrevo = 2131232947;

  public static int main_icon_jalrevo_black = 2131232948;

  public static int main_icon_premium = 2131232949;

  public static int main_icon_rewards_3 = 2131232950;

  public static int main_icon_rewards_corner = 2131232951;

  public static int main_icon_saving_lion = 2131232952;

  public static int main_icon_share_primary_18dp = 2131232953;

  public static int main_icon_spend_save_arrow = 2131232954;

  public static int main_icon_star = 2131232955;

  public static int main_indicator_dot_1 = 2131232956;

  public static int main_invitation_code_bg = 2131232957;

  public static int main_item_bg_welcome_back_gift = 2131232958;

  /**
   * The billpayment edit icon, its unable variant and the minus icon take 2131232959, 2131232960
   * and 2131232961 in that order.
   */
  public static int main_item_edit_billpayment_icon = 2131232959;

  public static int main_item_edit_billpayment_icon_unable = 2131232960;

  public static int main_item_icon_billpayment_minus = 2131232961;

  public static int main_life_default_banner = 2131232962;

  public static int main_me_guide_top = 2131232963;

  public static int main_me_icon_store_copy = 2131232964;

  public static int main_me_icon_store_top = 2131232965;

  /**
   * The four merchant photo and qrcode fields alternate a plain and a gray form from 2131232966 to
   * 2131232969, and the selector entry follows at 2131232970.
   */
  public static int main_merchant_photo = 2131232966;

  public static int main_merchant_photo_gray = 2131232967;

  public static int main_merchant_qrcode = 2131232968;

  public static int main_merchant_qrcode_gray = 2131232969;

  public static int main_merchant_qrcode_selector = 2131232970;

  public static int main_merchant_save = 2131232971;

  public static int main_message_common = 2131232972;

  public static int main_message_payments = 2131232973;

  /**
   * main_money_in and main_money_out hold the adjacent values 2131232974 and 2131232975.
   */
  public static int main_money_in = 2131232974;

  public static int main_money_out = 2131232975;

  public static int main_more_rewards_title = 2131232976;

  public static int main_my_business = 2131232977;

  public static int main_new_msg = 2131232978;

  public static int main_new_version = 2131232979;

  public static int main_no_bank_account_icon = 2131232980;

  public static int main_no_bank_card_icon = 2131232981;

  public static int main_offline_qr_code_bg = 2131232982;

  public static int main_one_million_shield = 2131232983;

  public static int main_palm_safe_logo = 2131232984;

  public static int main_point = 2131232985;

  public static int main_pop_bg = 2131232986;

  public static int main_pop_bg_2 = 2131232987;

  public static int main_progress_bar_drawable = 2131232988;

  public static int main_qrcode_share_bg = 2131232989;

  public static int main_qrcode_share_white_bg = 2131232990;

  public static int main_rain_reward = 2131232991;

  public static int main_rect_bg_7b43fa_corner_12 = 2131232992;

  public static int main_rect_bg_7b43fa_corner_tl_tr_12 = 2131232993;

  public static int main_rect_bg_secondary_corner_bl_br_12 = 2131232994;

  public static int main_rect_bg_secondary_corner_bl_br_4 = 2131232995;

  public static int main_rect_bg_warning_corner_tr_tl_br_4 = 2131232996;

  public static int main_rect_bg_zone_task_tl_tr_24 = 2131232997;

  public static int main_refer_earn_progress_track = 2131232998;

  /**
   * The skeleton background fields appear at 2131232999, 2131233010, 2131233011, 2131233013,
   * 2131233017 and 2131233019. They are interleaved with other entries, so they do not form one
   * contiguous block.
   */
  public static int main_reward_ad_skeleton_bg = 2131232999;

  /**
   * The four reward background fields follow the same cash, coupon, points, trialcash order as the
   * ColorIds reward triples and take 2131233000 to 2131233003.
   */
  public static int main_reward_bg_cash = 2131233000;

  public static int main_reward_bg_coupon = 2131233001;

  public static int main_reward_bg_points = 2131233002;

  public static int main_reward_bg_trialcash = 2131233003;

  public static int main_reward_coupon_combo_bg = 2131233004;

  public static int main_reward_coupon_combo_claim_image = 2131233005;

  public static int main_reward_coupon_item_bg = 2131233006;

  public static int main_reward_coupon_item_bg_big = 2131233007;

  public static int main_reward_coupon_single_item_bg_1 = 2131233008;

  public static int main_reward_coupon_single_item_bg_2 = 2131233009;

  public static int main_reward_header_skeleton_bg = 2131233010;

  public static int main_reward_lucky_wish_skeleton_bg = 2131233011;

  public static int main_reward_premium_benefits_bg = 2131233012;

  public static int main_reward_premium_benefits_skeleton_bg = 2131233013;

  public static int main_reward_premium_trial_bg = 2131233014;

  public static int main_rewards_hot = 2131233015;

  public static int main_rewards_hot_2 = 2131233016;

  public static int main_rewards_hub_skeleton_bg = 2131233017;

  public static int main_rewards_item_bg = 2131233018;

  public static int main_rewards_task_skeleton_bg = 2131233019;

  public static int main_rewards_top_bg = 2131233020;

  public static int main_rm_qrcode_img_bg = 2131233021;

  public static int main_saving_task_bg = 2131233022;

  /**
   * The active and inactive progress node shapes take 2131233023 and 2131233024, with active
   * first.
   */
  public static int main_shape_reward_progress_node_active = 2131233023;

  public static int main_shape_reward_progress_node_inactive = 2131233024;

  public static int main_smarter_corner = 2131233025;

  public static int main_stock_down = 2131233026;

  /**
   * This is the last field of the first run: main_stock_up at 2131233027 is 2131232904 plus 123.
   */
  public static int main_stock_up = 2131233027;

  /**
   * The value jumps here from 2131233027 to 2131233032, so offsets from 2131232904 stop being
   * valid. Fields from this one on count from 2131233032 instead.
   */
  public static int main_top_bg_rewards = 2131233032;

  public static int main_turn_on_save = 2131233033;

  public static int main_update_dialog_header = 2131233034;

  public static int main_update_mark_bg_2 = 2131233035;

  public static int main_upgrade_kyc = 2131233036;

  public static int main_wealth_bg_tip = 2131233037;

  /**
   * The seven welcome back fields run from 2131233038 to 2131233044, one per field in listing
   * order.
   */
  public static int main_welcome_back_card_bg = 2131233038;

  public static int main_welcome_back_card_bg_1 = 2131233039;

  public static int main_welcome_back_coupon_bg = 2131233040;

  public static int main_welcome_back_coupon_list_bg = 2131233041;

  public static int main_welcome_back_head_bg = 2131233042;

  public static int main_welcome_back_page_bg = 2131233043;

  public static int main_welcome_back_title = 2131233044;

  /**
   * The four widget fields take 2131233045 to 2131233048.
   */
  public static int main_widget_bundle = 2131233045;

  public static int main_widget_pay_bills = 2131233046;

  public static int main_widget_send_money = 2131233047;

  public static int main_widget_topup_airtime = 2131233048;

  /**
   * The final field, 2131233049, is 2131233032 plus 17 and the highest value in the class.
   */
  public static int main_zone_top_bg = 2131233049;
}
