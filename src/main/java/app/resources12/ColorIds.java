/*
 * Holds sixty-four mutable static int values, one per named color entry, listed in ascending name
 * order with each value one more than the field above it. Nothing in the class computes or checks
 * these numbers, and readers take them straight from the fields. Because none of the fields is
 * final, an assignment anywhere changes what every later reader sees.
 */
package app.resources12;

public final class ColorIds {
  /**
   * The private constructor and the final class mean no instance or subclass can exist, so the
   * fields are reached only through the class name.
   */
  private ColorIds() {}

  /**
   * These fields are not final, so they are not constant expressions. They cannot serve as switch
   * case labels, and their values are read at run time rather than copied into calling code.
   */
  public static int main_color_19aedd = 2131100648;

  public static int main_color_1e1e1e = 2131100649;

  public static int main_color_292929 = 2131100650;

  public static int main_color_64D051 = 2131100651;

  public static int main_color_829fba = 2131100652;

  public static int main_color_858a8f = 2131100653;

  public static int main_color_9076b6 = 2131100654;

  public static int main_color_bg_home_account_bar = 2131100655;

  public static int main_color_btn_bg_add_money = 2131100656;

  public static int main_color_btn_purple_border = 2131100657;

  public static int main_color_btn_text = 2131100658;

  public static int main_color_btn_withdraw_text = 2131100659;

  public static int main_color_ca7425 = 2131100660;

  public static int main_color_d05151 = 2131100661;

  public static int main_color_ececec = 2131100662;

  public static int main_color_fd960c = 2131100663;

  public static int main_color_home_text_label = 2131100664;

  public static int main_color_home_text_label_bg = 2131100665;

  public static int main_color_premium = 2131100666;

  public static int main_color_premium_secondary = 2131100667;

  /**
   * The reward background fields come in end, start and stroke triples for cash, coupon, points
   * and trialcash. Their values, 2131100668 to 2131100679, are twelve consecutive integers in that
   * same order.
   */
  public static int main_color_reward_bg_cash_end = 2131100668;

  public static int main_color_reward_bg_cash_start = 2131100669;

  public static int main_color_reward_bg_cash_stroke = 2131100670;

  public static int main_color_reward_bg_coupon_end = 2131100671;

  public static int main_color_reward_bg_coupon_start = 2131100672;

  public static int main_color_reward_bg_coupon_stroke = 2131100673;

  public static int main_color_reward_bg_points_end = 2131100674;

  public static int main_color_reward_bg_points_start = 2131100675;

  public static int main_color_reward_bg_points_stroke = 2131100676;

  public static int main_color_reward_bg_trialcash_end = 2131100677;

  public static int main_color_reward_bg_trialcash_start = 2131100678;

  public static int main_color_reward_bg_trialcash_stroke = 2131100679;

  public static int main_color_reward_btn_disable_text = 2131100680;

  public static int main_color_reward_check_in_tips_bg = 2131100681;

  public static int main_color_reward_coupon_bg = 2131100682;

  public static int main_color_reward_coupon_combo_bg = 2131100683;

  public static int main_color_reward_coupon_combo_bottom_bg = 2131100684;

  public static int main_color_reward_coupon_combo_title_bg = 2131100685;

  public static int main_color_reward_coupon_item_bg = 2131100686;

  public static int main_color_reward_coupon_local_end_bg = 2131100687;

  public static int main_color_reward_coupon_local_start_bg = 2131100688;

  public static int main_color_reward_progress_active = 2131100689;

  public static int main_color_reward_progress_active_start = 2131100690;

  public static int main_color_rewards_coupon_button_text = 2131100691;

  public static int main_color_rewards_coupon_desc_text = 2131100692;

  public static int main_color_sold_out_bg = 2131100693;

  public static int main_color_sold_out_text = 2131100694;

  public static int main_color_top_card_bg = 2131100695;

  /**
   * The three coupon text color fields run complete, failed, pending and take 2131100696,
   * 2131100697 and 2131100698.
   */
  public static int main_coupon_complete_txt_color = 2131100696;

  public static int main_coupon_failed_txt_color = 2131100697;

  public static int main_coupon_pending_txt_color = 2131100698;

  public static int main_divider_color = 2131100699;

  /**
   * Shares its simple name with DrawableIds.main_home_account_bar_bg but holds 2131100700 rather
   * than 2131232933, so callers must say which class they mean.
   */
  public static int main_home_account_bar_bg = 2131100700;

  public static int main_home_loan_refresh_text_color = 2131100701;

  public static int main_invitee_photo_text_color = 2131100702;

  public static int main_invitee_points_color = 2131100703;

  public static int main_invitee_points_gray_color = 2131100704;

  public static int main_point_text_color_1 = 2131100705;

  public static int main_pop_text_color = 2131100706;

  public static int main_rewards_points_coupon_text_color = 2131100707;

  public static int main_saving_fund_tab_text_selector = 2131100708;

  public static int main_savings_invest_bg = 2131100709;

  public static int main_select_white_black = 2131100710;

  /**
   * The last field, 2131100711, is 2131100648 plus 63 and the top of the run.
   */
  public static int main_tab_text_color_1 = 2131100711;
}
