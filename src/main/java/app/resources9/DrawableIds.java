/*
 * Holds 113 mutable public int values that are read by field name. The first 104 come from hex
 * literals that step by exactly one, from 0x7f0802fb to 0x7f080362, in declaration order. Eight
 * more come from decimal literals, and the last copies R.drawable.sm_ic_schedule_faq during class
 * initialization. No field is final, so none is a compile-time constant: each read happens at run
 * time, sees the latest assignment, and cannot serve as a switch case label.
 */
package app.resources9;

import com.galviza.jalrevo.R;

public final class DrawableIds {
  /**
   * The only constructor is private and the class is final, so the type is never instantiated or
   * subclassed from outside; callers use the static fields directly.
   */
  private DrawableIds() {}

  /**
   * The back-arrow pair differs only in its last word: core_actionbar_back_black is 0x7f0802fb and
   * core_actionbar_back_white is 0x7f0802fc, so the suffix alone decides which value a caller
   * gets.
   */
  public static int core_actionbar_back_black = 0x7f0802fb;
  public static int core_actionbar_back_white = 0x7f0802fc;
  public static int core_active_pay_method_bg = 0x7f0802fd;
  public static int core_authorization_icon = 0x7f0802fe;
  public static int core_background_progress_style1 = 0x7f0802ff;
  public static int core_background_storke_9ca2aa_4 = 0x7f080300;
  public static int core_bad_network = 0x7f080301;
  public static int core_bank_account_icon = 0x7f080302;
  public static int core_bank_card_icon = 0x7f080303;
  public static int core_bank_loading_icon = 0x7f080304;
  public static int core_bank_loading_name_bg = 0x7f080305;
  public static int core_bg_browse = 0x7f080306;
  /**
   * core_bg_cb_checked and core_bg_cb_uncheck hold 0x7f080307 and 0x7f080308, apart from the three
   * core_checkbox_ fields further down at 0x7f08030f to 0x7f080311.
   */
  public static int core_bg_cb_checked = 0x7f080307;
  public static int core_bg_cb_uncheck = 0x7f080308;
  public static int core_bg_claim_coupon = 0x7f080309;
  public static int core_bg_coupon_mid = 0x7f08030a;
  public static int core_bg_vague = 0x7f08030b;
  public static int core_bill_history_default = 0x7f08030c;
  public static int core_bvn_icon = 0x7f08030d;
  public static int core_card_number_et_bg = 0x7f08030e;
  /**
   * Three checkbox fields sit together: selected at 0x7f08030f, selector_bg at 0x7f080310 and
   * unselected at 0x7f080311; the selector field has its own value and is not derived from the
   * other two.
   */
  public static int core_checkbox_selected = 0x7f08030f;
  public static int core_checkbox_selector_bg = 0x7f080310;
  public static int core_checkbox_unselected = 0x7f080311;
  public static int core_coin = 0x7f080312;
  public static int core_common_et_bg = 0x7f080313;
  /**
   * The numbered contact icons 1, 2 and 3 hold 0x7f080314, 0x7f080315 and 0x7f080316, so the digit
   * in each name follows the order of the values.
   */
  public static int core_contact_icon_1 = 0x7f080314;
  public static int core_contact_icon_2 = 0x7f080315;
  public static int core_contact_icon_3 = 0x7f080316;
  /**
   * The four country fields take 0x7f080317 to 0x7f08031a in the alphabetical order of their
   * suffixes: ao, gh, ng, tz.
   */
  public static int core_country_ao = 0x7f080317;
  public static int core_country_gh = 0x7f080318;
  public static int core_country_ng = 0x7f080319;
  public static int core_country_tz = 0x7f08031a;
  public static int core_coupon_amount_bg = 0x7f08031b;
  /**
   * Coupon check states are spread over several fields: core_coupon_checked is 0x7f08031c, while
   * core_coupon_uncheck and its _black and _disable forms come later at 0x7f080322 to 0x7f080324.
   */
  public static int core_coupon_checked = 0x7f08031c;
  public static int core_coupon_frame_left = 0x7f08031d;
  public static int core_coupon_frame_right = 0x7f08031e;
  public static int core_coupon_left_gray = 0x7f08031f;
  public static int core_coupon_middle = 0x7f080320;
  public static int core_coupon_right_gray = 0x7f080321;
  public static int core_coupon_uncheck = 0x7f080322;
  public static int core_coupon_uncheck_black = 0x7f080323;
  public static int core_coupon_uncheck_disable = 0x7f080324;
  public static int core_default_mobile_wallet_icon = 0x7f080325;
  public static int core_grab_empty_share_select = 0x7f080326;
  public static int core_ic_clock = 0x7f080327;
  public static int core_ic_credited_in_60s_guarantee = 0x7f080328;
  public static int core_ic_pay_bails = 0x7f080329;
  public static int core_ic_request_dash_line_1 = 0x7f08032a;
  public static int core_ic_selected = 0x7f08032b;
  public static int core_icon_warning_orange = 0x7f08032c;
  public static int core_june_activity_bg = 0x7f08032d;
  public static int core_list_item_bg = 0x7f08032e;
  public static int core_new_tag = 0x7f08032f;
  /**
   * The four next-button fields run from 0x7f080330 to 0x7f080333; the corner_12dp and
   * corner_12dp_gray forms are separate values, 0x7f080331 and 0x7f080332.
   */
  public static int core_next_btn_selector_bg = 0x7f080330;
  public static int core_next_btn_selector_corner_12dp_bg = 0x7f080331;
  public static int core_next_btn_selector_corner_12dp_gray_bg = 0x7f080332;
  public static int core_next_btn_stroke_selector_bg = 0x7f080333;
  public static int core_no_network = 0x7f080334;
  public static int core_notification = 0x7f080335;
  public static int core_oc_refer_earn_details_bg = 0x7f080336;
  public static int core_oc_router_selected_icon = 0x7f080337;
  public static int core_oc_router_switch_selected_bg = 0x7f080338;
  public static int core_pin_input_delete_icon = 0x7f080339;
  public static int core_pin_input_digit_selector_bg = 0x7f08033a;
  public static int core_push_small = 0x7f08033b;
  public static int core_receipt_jalrevo_logo = 0x7f08033c;
  /**
   * Hex-like text in these names, such as 00a49a in core_rect_corner_12_bg_00a49a, is only part of
   * the name; the field's value is the literal on the right, here 0x7f08033d.
   */
  public static int core_rect_corner_12_bg_00a49a = 0x7f08033d;
  public static int core_rect_corner_12_bg_19b8ea = 0x7f08033e;
  public static int core_rect_corner_12_bg_ddeef0 = 0x7f08033f;
  public static int core_rect_corner_12_bg_ebf5f6 = 0x7f080340;
  public static int core_rect_corner_24_bg_00a49a = 0x7f080341;
  public static int core_rect_corner_8_bg_fff4e5 = 0x7f080342;
  public static int core_rect_round_corner_bg_d4e3fc = 0x7f080343;
  public static int core_rect_round_corner_bg_f3ebf9 = 0x7f080344;
  public static int core_rect_round_corner_bg_ffbf13 = 0x7f080345;
  public static int core_rect_round_corner_bg_white_stroke_6306b2 = 0x7f080346;
  public static int core_rect_round_corner_bg_white_stroke_disable = 0x7f080347;
  public static int core_rect_round_corner_stroke_bg_black = 0x7f080348;
  public static int core_report_right_arrow_icon = 0x7f080349;
  public static int core_selecte_bill_dialog_bg = 0x7f08034a;
  public static int core_selector_bill_type = 0x7f08034b;
  public static int core_selector_corner_4_bg_white_purple_stroke = 0x7f08034c;
  public static int core_selector_rect_corner_12_purple_gray = 0x7f08034d;
  public static int core_selector_rect_round_stroke_purple_to_disable = 0x7f08034e;
  public static int core_shape_rect_corner_10_stroke_gray_e2e2ea = 0x7f08034f;
  public static int core_shape_rect_corner_12_bg_white_stroke = 0x7f080350;
  public static int core_shape_rect_corner_2_stroke_gray_width_0_5 = 0x7f080351;
  public static int core_shape_rect_corner_4_bg_38d79f = 0x7f080352;
  public static int core_shape_rect_corner_4_purple_padding = 0x7f080353;
  public static int core_shape_rect_corner_4_stroke_white = 0x7f080354;
  public static int core_shape_rect_corner_8_bg_e8f8f5 = 0x7f080355;
  public static int core_shape_rect_lt_rt_corner_20_bg_white = 0x7f080356;
  /**
   * The four switch fields, blue_gray, blue_track, gray_track and thumb, hold 0x7f080357 through
   * 0x7f08035a.
   */
  public static int core_switch_blue_gray = 0x7f080357;
  public static int core_switch_blue_track = 0x7f080358;
  public static int core_switch_gray_track = 0x7f080359;
  public static int core_switch_thumb = 0x7f08035a;
  /**
   * Four tab indicators follow at 0x7f08035b to 0x7f08035e; the numbers in names such as
   * core_tab_indicator_25 and _60 belong to the name and play no part in the stored value.
   */
  public static int core_tab_indicator_25 = 0x7f08035b;
  public static int core_tab_indicator_60 = 0x7f08035c;
  public static int core_tab_indicator_h32_w4 = 0x7f08035d;
  public static int core_tab_indicator_purple = 0x7f08035e;
  public static int core_ticket_discount_coupon = 0x7f08035f;
  public static int core_upgrade_reminder_bg = 0x7f080360;
  public static int core_upgrade_reminder_title = 0x7f080361;
  /**
   * core_voice_call, at 0x7f080362, ends the run of 104 consecutive hex values, so no two of those
   * fields share a value.
   */
  public static int core_voice_call = 0x7f080362;
  /**
   * The next eight literals are written in decimal. They are ordinary ints, stored and compared
   * like the hex ones, and they rise from 2131231732 to 2131233440 in declaration order.
   */
  public static int cs_cl_open_bg = 2131231732;
  public static int cs_cl_top_precredit_card_bg = 2131231794;
  public static int sm_ic_email = 2131233431;
  public static int sm_ic_list_agent = 2131233433;
  public static int sm_ic_list_facebook = 2131233434;
  public static int sm_ic_list_qrcard = 2131233435;
  public static int sm_ic_my_own = 2131233436;
  public static int sm_ic_receipt_default = 2131233440;
  /**
   * Copies R.drawable.sm_ic_schedule_faq at class initialization. Static fields initialize top to
   * bottom, so this one is set after every literal field above it, and a later assignment to it
   * leaves R unchanged.
   */
  public static int sm_ic_schedule_faq = R.drawable.sm_ic_schedule_faq;
}
