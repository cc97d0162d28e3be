/*
 * Collects integer color identifiers as public static fields that callers read by name. Two
 * fields, ac_color_fail and tip, take their values from the imported R.color class when ColorIds
 * is initialized, while all the other fields hold literals written into this source. None of the
 * fields is final, so any code with access can reassign one, and every later reader in the process
 * then sees the new value. The class serves only as a holder of this static state.
 */
package app.resources7;

import com.galviza.jalrevo.R;

public final class ColorIds {

  /**
   * Copied from R.color.ac_color_fail when ColorIds is initialized; assigning a new value to this
   * field later does not change the R.color field it was copied from.
   */
  public static int ac_color_fail = R.color.ac_color_fail;
  /**
   * From here on, each identifier is a plain literal with no link to R, so it keeps exactly this
   * value whatever the R.color fields hold. Since these fields are not final, javac does not fold
   * their values into calling classes; callers read the field at run time, so editing a literal
   * here changes what they see without recompiling them.
   */
  public static int cs_agree_txt_color = 2131099746;

  public static int cs_borrow_text_color = 2131099747;

  public static int cs_bw_date_txt_color = 2131099748;

  public static int cs_cash_main_borrow_background_color = 2131099749;

  public static int cs_cash_main_borrow_text_color = 2131099750;

  public static int cs_cash_main_repay_background_border_color = 2131099751;

  public static int cs_cash_main_repay_text_color = 2131099752;

  public static int cs_cash_main_top_decoration_background_color = 2131099753;

  public static int cs_cl_bill_overdue_txt_color = 2131099754;

  public static int cs_cl_borrow_quick_txt_color = 2131099756;

  public static int cs_cl_borrow_txt_color = 2131099757;

  public static int cs_cl_bottom_info_divider_color = 2131099758;

  public static int cs_cl_bw_no_coupon_txt_color = 2131099759;

  public static int cs_cl_bw_use_coupon_txt_color = 2131099760;

  public static int cs_cl_color_dialog_close = 2131099761;

  public static int cs_cl_due_on_txt_color = 2131099763;

  public static int cs_cl_forzen_txt_color = 2131099764;

  public static int cs_cl_home_loan_installment_apply_bg = 2131099774;

  public static int cs_cl_increase_txt_color = 2131099775;

  public static int cs_cl_increase_txt_prefix_color = 2131099776;

  public static int cs_cl_indicator_selected = 2131099777;

  public static int cs_cl_indicator_unselected = 2131099778;

  public static int cs_cl_input_divider_focus_color = 2131099779;

  public static int cs_cl_input_divider_normal_color = 2131099780;

  public static int cs_cl_ins_proto_txt_color = 2131099781;

  public static int cs_cl_inst_borrow_txt_color = 2131099782;

  public static int cs_cl_installment_amount_text_color = 2131099783;

  public static int cs_cl_installment_loan_terms_disabled_text_color = 2131099784;

  public static int cs_cl_installment_loan_terms_text_color = 2131099785;

  public static int cs_cl_main_color = 2131099786;

  public static int cs_cl_main_color_new = 2131099787;

  public static int cs_cl_main_disable_color = 2131099788;

  public static int cs_cl_main_page_inactive_account_apply = 2131099789;

  public static int cs_cl_main_page_inactive_account_bg = 2131099790;

  public static int cs_cl_max_amount_tips_txt_color = 2131099791;

  public static int cs_cl_max_txt_color = 2131099792;

  public static int cs_cl_no_pay_off_txt_color = 2131099793;

  public static int cs_cl_open_borrow_txt_color = 2131099794;

  public static int cs_cl_open_rate_txt_color = 2131099795;

  public static int cs_cl_other_amount_text_color = 2131099796;

  public static int cs_cl_overdue_txt_color = 2131099797;

  public static int cs_cl_pay_off_txt_color = 2131099798;

  public static int cs_cl_repay_now_color = 2131099799;

  public static int cs_cl_repay_terms_date_text_color = 2131099800;

  public static int cs_cl_repayment_amount_tips_txt_color = 2131099801;

  /**
   * The six cs_cl_route_ fields use mixed-case suffixes, and Java names are case-sensitive, so
   * callers must spell them exactly as written here.
   */
  public static int cs_cl_route_circleBgDone = 2131099802;

  public static int cs_cl_route_circleBgNormal = 2131099803;

  public static int cs_cl_route_circleDone = 2131099804;

  public static int cs_cl_route_circleNormal = 2131099805;

  public static int cs_cl_route_lineDone = 2131099806;

  public static int cs_cl_route_lineNormal = 2131099807;

  public static int cs_cl_take_photo_proto_link_txt_color = 2131099808;

  public static int cs_cl_take_photo_proto_txt_color = 2131099809;

  /**
   * Names in this list may contain digits and are used exactly as written; only the assigned
   * literal decides the value a caller reads.
   */
  public static int cs_color_303768 = 2131099810;

  public static int cs_color_amount = 2131099811;

  public static int cs_color_bg_borrow = 2131099812;

  public static int cs_color_bg_item = 2131099813;

  public static int cs_color_borrow_title = 2131099814;

  public static int cs_color_cl_bg = 2131099815;

  public static int cs_color_da905c = 2131099816;

  public static int cs_color_frozen = 2131099817;

  public static int cs_color_status_bar_color = 2131099818;

  public static int cs_color_total_bill_bg_color = 2131099819;

  public static int cs_common_bg_color = 2131099820;

  public static int cs_day_rate_txt_color = 2131099821;

  public static int cs_day_rate_value_txt_color = 2131099822;

  public static int cs_due_in_txt_color = 2131099823;

  public static int cs_due_txt_bg_color = 2131099824;

  public static int cs_due_txt_color = 2131099825;

  public static int cs_flexi_main_color = 2131099826;

  public static int cs_home_loan_refresh_text_color = 2131099827;

  public static int cs_installment_loan_main_page_borrow_disabled_text_color = 2131099828;

  public static int cs_installment_loan_main_page_borrow_text_color = 2131099829;

  public static int cs_installment_loan_main_page_disabled_background_color = 2131099830;

  public static int cs_installment_loan_main_page_disabled_text_color = 2131099831;

  public static int cs_installment_loan_main_page_repay_background_color = 2131099832;

  public static int cs_installment_loan_main_page_repay_border_color = 2131099833;

  public static int cs_installment_loan_main_page_repay_text_color = 2131099834;

  public static int cs_interest_txt_color = 2131099835;

  public static int cs_interest_txt_title_color = 2131099836;

  public static int cs_level_progress_bg_color = 2131099837;

  public static int cs_level_progress_node_color = 2131099838;

  public static int cs_level_progress_node_light_color = 2131099839;

  public static int cs_list_divider_color = 2131099840;

  public static int cs_loan_home_tab_bg = 2131099841;

  public static int cs_main_color = 2131099842;

  public static int cs_no_agree_txt_color = 2131099843;

  public static int cs_oc_auto_repayment_bg_color = 2131099844;

  public static int cs_oc_bill_bg_color = 2131099845;

  public static int cs_oc_bill_right_menu_txt_color = 2131099846;

  public static int cs_oc_cash_open_guide_fg_coupon_color = 2131099847;

  public static int cs_oc_contact_bg_color = 2131099848;

  public static int cs_oc_contact_next_txt_color = 2131099849;

  public static int cs_oc_contact_social_txt_color = 2131099850;

  public static int cs_oc_contract_txt_color = 2131099851;

  public static int cs_oc_date_normal_status_bg_color = 2131099852;

  public static int cs_oc_detail_txt_color = 2131099853;

  public static int cs_oc_disable_text_color = 2131099854;

  public static int cs_oc_disable_text_color_gray = 2131099855;

  public static int cs_oc_feed_complete_txt_color = 2131099856;

  public static int cs_oc_feed_uncomplete_txt_color = 2131099857;

  public static int cs_oc_flex_base_color = 2131099858;

  public static int cs_oc_flexi_limit_card_disable_color = 2131099859;

  public static int cs_oc_installment_completed_color = 2131099860;

  public static int cs_oc_installment_uncompleted_color = 2131099861;

  public static int cs_oc_just_click_txt_color = 2131099862;

  public static int cs_oc_label_txt_color = 2131099863;

  public static int cs_oc_loan_home_top_bg_color = 2131099864;

  public static int cs_oc_loan_home_total_outstanding_bg_color = 2131099865;

  public static int cs_oc_main_color = 2131099866;

  public static int cs_oc_main_disable_bt_color = 2131099867;

  public static int cs_oc_main_light_color = 2131099868;

  public static int cs_oc_negative_txt_color = 2131099869;

  public static int cs_oc_notification_txt_color = 2131099870;

  public static int cs_oc_notification_txt_middle_color = 2131099871;

  public static int cs_oc_one_loop_divider_color = 2131099872;

  public static int cs_oc_one_loop_protocol_txt_color = 2131099873;

  public static int cs_oc_outstanding_amount_text_color = 2131099874;

  public static int cs_oc_overdue_txt_color = 2131099875;

  public static int cs_oc_overpayment_bg_color = 2131099876;

  public static int cs_oc_paid_off_bg_color = 2131099877;

  public static int cs_oc_paid_off_txt_color = 2131099878;

  public static int cs_oc_phone_txt_color = 2131099879;

  public static int cs_oc_phone_txt_error_color = 2131099880;

  public static int cs_oc_positive_txt_color = 2131099881;

  public static int cs_oc_positive_txt_grey_color = 2131099882;

  public static int cs_oc_proto_txt_color = 2131099883;

  public static int cs_oc_recommend_content_color = 2131099884;

  public static int cs_oc_recommend_date_color = 2131099885;

  public static int cs_oc_refer_earn_line = 2131099886;

  public static int cs_oc_refresh_txt_color = 2131099887;

  public static int cs_oc_repay_no_input_bg_color = 2131099888;

  public static int cs_oc_select_img_color_blue = 2131099889;

  public static int cs_oc_submit_txt_color = 2131099890;

  public static int cs_oc_top_right_txt_color = 2131099891;

  public static int cs_oc_use_flexi_time_text_color = 2131099892;

  public static int cs_overdue_today_txt_color = 2131099893;

  public static int cs_overdue_txt_color = 2131099894;

  public static int cs_pay_off_txt_color = 2131099895;

  public static int cs_permission_dialog_text_color = 2131099896;

  public static int cs_remove_failed_status_color = 2131099897;

  public static int cs_remove_pending_status_color = 2131099898;

  public static int cs_remove_success_status_color = 2131099899;

  public static int cs_remove_tips_normal_color = 2131099900;

  public static int cs_remove_tips_refresh_color = 2131099901;

  public static int cs_repayment_quick_amount_gear_border_color = 2131099902;

  public static int cs_repayment_result_interest_text_color = 2131099903;

  public static int cs_spread_txt_color = 2131099904;

  public static int cs_total_bill_view_text_color = 2131099905;

  public static int cv_color_F7E6EA = 2131099936;

  public static int cv_color_FFECD2 = 2131099937;
  /**
   * Like ac_color_fail, this field is read from R.color at class initialization, so these two are
   * the only fields whose values depend on R rather than on a literal.
   */
  public static int tip = R.color.tip;

  /**
   * Private, so code outside the class cannot create an instance; all use goes through the static
   * fields.
   */
  private ColorIds() {
  }
}
