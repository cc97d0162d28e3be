/*
 * Holds integer identifiers for drawable resources as public static fields on one class that
 * cannot be instantiated, so callers read them by class name, as in DrawableIds.cs_calendar_icon.
 * Most fields are set from decimal int literals written directly here. The last nine copy their
 * values from the imported R class's drawable table instead. All fields receive their values when
 * the class is initialized, in the order they appear. No method reads or changes them afterwards,
 * and the class has no other behaviour.
 */
package app.resources7;

import com.galviza.jalrevo.R;

/**
 * Declared final so no subclass can add or hide fields. None of the fields are final, so none of
 * them is a constant expression in the Java sense. Callers therefore read the current field value
 * at run time rather than having a number copied into their own code, and these fields cannot be
 * used as case labels in a switch. Any code in the program can assign to a field, and every later
 * read then sees the new value.
 */
public final class DrawableIds {
  /**
   * The private constructor stops any code outside the class from creating an instance, so the
   * fields are only ever reached statically through the class name.
   */
  private DrawableIds() {
  }

  /**
   * Starts the block of literal values, which runs to the shape_dot_text_start field. Through that
   * block each value is strictly greater than the one before it, so no two fields in it share a
   * number. To keep that order, place a new field by its value. These literals are fixed in this
   * file and do not change when the R class changes. Every literal is below Integer.MAX_VALUE,
   * 2147483647, so each fits in an int without an L suffix or overflow.
   */
  public static int cs_agent_auto_repay = 2131231588;

  /**
   * The rising order has gaps. cs_agent_auto_repay holds 2131231588 and this field holds
   * 2131231590, and no field in this class holds the number between them. Reading a value in a gap
   * through this class is impossible, because nothing here maps a number back to a name.
   */
  public static int cs_authentication_failed_icon = 2131231590;

  public static int cs_bank_aprroved_bottom = 2131231591;

  public static int cs_bg_apply_okcard_lite = 2131231592;

  public static int cs_bg_home_bill_bottom = 2131231593;

  public static int cs_bg_install_account = 2131231594;

  public static int cs_bg_install_top = 2131231595;

  public static int cs_bg_pay_shop_home_top = 2131231596;

  public static int cs_bg_popup_pay_shop_home = 2131231597;

  /**
   * Values jump here from 2131231597 to 2131231601, another stretch with no field. The rising
   * order still holds, so ordering by number stays consistent across the jump.
   */
  public static int cs_btn_card_state_1 = 2131231601;

  /**
   * This field and cs_btn_overdue_state_2 below hold consecutive numbers, 2131231602 and
   * 2131231603. No code here derives one from the other, so each must still be read by its own
   * name.
   */
  public static int cs_btn_overdue_state_1 = 2131231602;

  public static int cs_btn_overdue_state_2 = 2131231603;

  public static int cs_buy_now_pay_later_icon = 2131231604;

  public static int cs_c_expend_bt_bg = 2131231605;

  public static int cs_calendar_icon = 2131231606;

  public static int cs_checked_gray_icon = 2131231608;

  public static int cs_cl_amount_tv_bg = 2131231613;

  public static int cs_cl_app_list_icon = 2131231614;

  public static int cs_cl_apply_bt_expired_bg = 2131231615;

  public static int cs_cl_applying_txt_bg = 2131231616;

  public static int cs_cl_automatic_debit_dialog_inner_bg = 2131231619;

  public static int cs_cl_benefit_txt_bg = 2131231620;

  public static int cs_cl_bill_amount_left_arrow = 2131231623;

  public static int cs_cl_bill_apply_date_icon = 2131231624;

  public static int cs_cl_bill_detail_right_arrow = 2131231625;

  public static int cs_cl_bill_repayment_list_bg = 2131231626;

  public static int cs_cl_borrow_item_left_arrow = 2131231628;

  public static int cs_cl_borrow_pending_icon = 2131231629;

  public static int cs_cl_borrow_result_content_bg = 2131231630;

  public static int cs_cl_borrow_success_icon = 2131231631;

  public static int cs_cl_business_loan_icon = 2131231634;

  public static int cs_cl_bvn_dialog_top_img = 2131231636;

  public static int cs_cl_bw_coupon_bg = 2131231637;

  public static int cs_cl_bw_coupon_down_arrow_icon = 2131231639;

  public static int cs_cl_bw_coupon_up_arrow_icon = 2131231640;

  public static int cs_cl_bw_cycle_right_arrow_icon = 2131231641;

  public static int cs_cl_bw_item_no_corner_bg = 2131231642;

  public static int cs_cl_bw_next_bt_bg = 2131231643;

  /**
   * This name is used exactly as spelled. Changing the spelling of any field name breaks every
   * caller that reads it, since callers refer to fields by name and not by value.
   */
  public static int cs_cl_card_borrow_forzen_txt_bg = 2131231648;

  public static int cs_cl_card_borrow_txt_bg = 2131231649;

  public static int cs_cl_cash_home_btn_forzen_bg = 2131231650;

  public static int cs_cl_cash_home_reduced_bg = 2131231651;

  public static int cs_cl_cash_loan_card_icon = 2131231652;

  public static int cs_cl_cash_logo_txt_img = 2131231654;

  public static int cs_cl_checkbox_selector = 2131231655;

  public static int cs_cl_compare_try_again_bt_bg = 2131231657;

  public static int cs_cl_contact_icon = 2131231658;

  public static int cs_cl_cornor_right_green_arrow = 2131231659;

  public static int cs_cl_credit_management_icon = 2131231660;

  public static int cs_cl_cur_clear_txt_bg = 2131231661;

  public static int cs_cl_current_tag_bg = 2131231662;

  public static int cs_cl_daily_interest_faq_icon = 2131231663;

  public static int cs_cl_dash_line_icon = 2131231664;

  public static int cs_cl_device_icon = 2131231665;

  public static int cs_cl_download_cash_app_icon = 2131231668;

  public static int cs_cl_download_cash_bg = 2131231669;

  public static int cs_cl_drawable_bg_home_temp_quota = 2131231670;

  public static int cs_cl_extend_label_bg = 2131231672;

  public static int cs_cl_failed = 2131231674;

  public static int cs_cl_first_borrow_dialog_bg = 2131231675;

  public static int cs_cl_first_borrow_dialog_content_img = 2131231676;

  public static int cs_cl_flex_bill_icon = 2131231677;

  public static int cs_cl_flexi_cash_icon = 2131231678;

  public static int cs_cl_hava_loan_icon = 2131231679;

  public static int cs_cl_higher_credit_limit_icon = 2131231681;

  /**
   * Fields with related-looking names do not always sit next to each other in value.
   * cs_cl_icon_check_primary holds 2131231684 and cs_cl_icon_what_temp_quota holds 2131231686.
   * Their order follows the numbers, not any grouping implied by the names.
   */
  public static int cs_cl_icon_check_primary = 2131231684;

  public static int cs_cl_icon_what_temp_quota = 2131231686;

  public static int cs_cl_increase_amount_bg = 2131231687;

  public static int cs_cl_increase_dialog_divider = 2131231691;

  public static int cs_cl_ins_due_txt_bg = 2131231695;

  public static int cs_cl_ins_middle_content_bg = 2131231696;

  public static int cs_cl_install_pt_tips_icon = 2131231697;

  public static int cs_cl_installment_content_bg = 2131231699;

  public static int cs_cl_installment_cur_content = 2131231700;

  public static int cs_cl_installment_link_icon = 2131231701;

  public static int cs_cl_installment_loan_bg = 2131231702;

  public static int cs_cl_installment_loan_card_icon = 2131231703;

  public static int cs_cl_installment_loan_decoration = 2131231704;

  public static int cs_cl_installment_loan_decoration_frozen = 2131231705;

  public static int cs_cl_installment_loan_disabled_bg = 2131231706;

  public static int cs_cl_installment_loan_icon = 2131231707;

  public static int cs_cl_installments_info_bg = 2131231708;

  public static int cs_cl_keep_time_selected_disabled_icon = 2131231709;

  public static int cs_cl_keep_time_selected_icon = 2131231710;

  public static int cs_cl_keep_time_selector = 2131231711;

  public static int cs_cl_keep_time_unselected_icon = 2131231712;

  public static int cs_cl_keyboard_confirm_bg = 2131231713;

  public static int cs_cl_loan_faq_icon = 2131231718;

  public static int cs_cl_loan_method_checked_bg = 2131231719;

  public static int cs_cl_loan_method_unchecked_bg = 2131231720;

  public static int cs_cl_longer_loan_term_icon = 2131231721;

  public static int cs_cl_lower_interest_rate_icon = 2131231722;

  public static int cs_cl_marquee_txt_bg = 2131231723;

  /**
   * The sequence skips from 2131231723 on the previous field to 2131231726 here, so two numbers
   * have no field. Insertions between these two must take a value strictly between them to keep
   * the block ordered.
   */
  public static int cs_cl_no_credit_management_icon = 2131231726;

  public static int cs_cl_oc_bill_bg = 2131231727;

  public static int cs_cl_oc_bill_img = 2131231728;

  public static int cs_cl_oc_bill_item_logo = 2131231729;

  public static int cs_cl_oc_bill_left_arrow = 2131231730;

  public static int cs_cl_oc_icon = 2131231731;

  public static int cs_cl_open_bg = 2131231732;

  public static int cs_cl_open_borrow_txt_bg = 2131231733;

  public static int cs_cl_open_count_down_bg_icon = 2131231734;

  public static int cs_cl_open_failed_warn_icon = 2131231735;

  public static int cs_cl_open_result_dialog_bg = 2131231736;

  public static int cs_cl_open_result_dialog_top_img = 2131231737;

  public static int cs_cl_outstanding_item_desc_bg_gray = 2131231738;

  public static int cs_cl_outstanding_item_desc_bg_red = 2131231739;

  public static int cs_cl_outstanding_item_desc_bg_yellow = 2131231740;

  public static int cs_cl_overdue_notice_bar_bg = 2131231741;

  public static int cs_cl_overdue_repay_btn_bg = 2131231742;

  public static int cs_cl_overview_auto_deduct_bg = 2131231743;

  public static int cs_cl_overview_automic_deduct_arrow_up = 2131231744;

  public static int cs_cl_pay_off_txt_bg = 2131231748;

  public static int cs_cl_penalty_empty_img = 2131231749;

  public static int cs_cl_pending_completed_small_icon = 2131231750;

  public static int cs_cl_pending_dot_selected_bg = 2131231751;

  public static int cs_cl_pending_dot_unselected_bg = 2131231752;

  public static int cs_cl_pending_loading_small_icon = 2131231753;

  public static int cs_cl_person = 2131231754;

  public static int cs_cl_pp_icon = 2131231755;

  public static int cs_cl_premium_card_img = 2131231756;

  public static int cs_cl_preview_progress_divider = 2131231757;

  public static int cs_cl_receive_account_selected_icon = 2131231758;

  public static int cs_cl_receive_account_unselected_icon = 2131231759;

  public static int cs_cl_record_indicator = 2131231761;

  public static int cs_cl_rect_checked = 2131231762;

  public static int cs_cl_rect_unchecked = 2131231763;

  public static int cs_cl_repay_amount_item_checked = 2131231764;

  public static int cs_cl_repay_amount_item_normal = 2131231765;

  public static int cs_cl_repay_before_bt_bg = 2131231766;

  public static int cs_cl_repay_bg = 2131231767;

  public static int cs_cl_repay_bt_bg = 2131231768;

  public static int cs_cl_repay_bt_ori_bg = 2131231769;

  public static int cs_cl_repay_clear_icon = 2131231770;

  public static int cs_cl_repay_exit_dialog_bg = 2131231771;

  public static int cs_cl_repay_exit_img = 2131231772;

  public static int cs_cl_repay_installments_bg = 2131231773;

  public static int cs_cl_repay_next_bt_bg = 2131231774;

  public static int cs_cl_repay_on_time_img = 2131231775;

  public static int cs_cl_repayment_date_locked_icon = 2131231777;

  public static int cs_cl_router_gift_icon = 2131231778;

  public static int cs_cl_save = 2131231779;

  public static int cs_cl_shape_inactive_account_bg = 2131231781;

  public static int cs_cl_shape_loan_installment_status_dot = 2131231782;

  public static int cs_cl_shape_loan_more_service = 2131231783;

  public static int cs_cl_special_offer_countdown_pill_bg = 2131231784;

  public static int cs_cl_special_offer_dropped_badge_bg = 2131231785;

  public static int cs_cl_special_offer_limit_capsule_bg = 2131231786;

  public static int cs_cl_take_photo_bg_img = 2131231787;

  public static int cs_cl_take_photo_bt_icon = 2131231788;

  public static int cs_cl_take_photo_icon = 2131231789;

  public static int cs_cl_take_photo_img = 2131231790;

  public static int cs_cl_task_item_go_bg = 2131231791;

  public static int cs_cl_temp_quota_desc_arrow = 2131231792;

  public static int cs_cl_temp_quota_desc_bg = 2131231793;

  public static int cs_cl_top_precredit_card_bg = 2131231794;

  public static int cs_cl_total_outstanding_bg = 2131231795;

  public static int cs_cl_try_again_bt_bg = 2131231796;

  /**
   * cs_cl_used_head_1 to cs_cl_used_head_4 hold the four consecutive numbers 2131231798 to
   * 2131231801. The numeric suffix and the value rise together, but the class offers no lookup by
   * suffix, so the number on the end of a name is not an index into anything here.
   */
  public static int cs_cl_used_head_1 = 2131231798;

  public static int cs_cl_used_head_2 = 2131231799;

  public static int cs_cl_used_head_3 = 2131231800;

  public static int cs_cl_used_head_4 = 2131231801;

  public static int cs_cl_view_loan_arrow_icon = 2131231802;

  public static int cs_cl_view_right_arrow_icon = 2131231803;

  public static int cs_cl_withdraw_directly_txt_bg = 2131231804;

  public static int cs_close_white = 2131231805;

  public static int cs_contact_icon = 2131231806;

  public static int cs_contact_request = 2131231807;

  /**
   * From this field on, several names end in a digit string. Those strings are part of the name
   * only. No code here reads or checks them, and they have no fixed link to the numeric value,
   * which continues the rising sequence from 2131231807 on the field before.
   */
  public static int cs_corner_12_bg_00a59a = 2131231808;

  public static int cs_corner_12_bg_19b8ba = 2131231809;

  public static int cs_corner_16_16_0_0_bg_ffffff = 2131231810;

  public static int cs_corner_16_bg_00a49a = 2131231811;

  public static int cs_corner_16_bg_00c2ff = 2131231812;

  public static int cs_corner_16_bg_202046 = 2131231813;

  public static int cs_corner_16_bg_303768 = 2131231814;

  public static int cs_corner_16_bg_6a35ff = 2131231815;

  public static int cs_corner_16_bg_null_c0c3c8 = 2131231816;

  public static int cs_corner_16_color_fbfbfb_stroke_f2f2f2 = 2131231817;

  public static int cs_corner_20_bg_ffffff = 2131231818;

  public static int cs_corner_4_4_4_0_bg_ffaa0c = 2131231819;

  public static int cs_corner_4_bg_00a49a = 2131231820;

  public static int cs_corner_4_bg_d9fae1 = 2131231821;

  public static int cs_corner_4_bg_e7e7e7_stroke_1_color_ececec = 2131231822;

  public static int cs_corner_4_bg_ffffff_stroke_1_color_ececec = 2131231823;

  public static int cs_corner_5_bg_ff9900 = 2131231824;

  public static int cs_corner_8_color_f2f3f8 = 2131231825;

  public static int cs_data_bundle_icon = 2131231830;

  public static int cs_device_info_icon = 2131231831;

  public static int cs_dialog_benefits_btn = 2131231833;

  public static int cs_dialog_benefits_icon = 2131231834;

  public static int cs_discount_logo = 2131231837;

  public static int cs_due_in_bg = 2131231839;

  public static int cs_exchange = 2131231840;

  public static int cs_facebook_icon = 2131231841;

  public static int cs_failed_img = 2131231842;

  public static int cs_failed_sorry_icon = 2131231843;

  public static int cs_guide_open_calendar_icon = 2131231845;

  public static int cs_guide_open_disburement_icon = 2131231846;

  public static int cs_guide_open_discount_icon = 2131231847;

  public static int cs_guide_open_interest_icon = 2131231848;

  /**
   * The value climbs from 2131231848 on the previous field to 2131231850 here, skipping one
   * number. The block stays strictly rising across this gap.
   */
  public static int cs_home_loan_card_bg_1 = 2131231850;

  public static int cs_how_to_unfreeze_bg = 2131231851;

  public static int cs_ic_pay_shop_home_top = 2131231855;

  public static int cs_ic_temporary_unlock_dialog_top = 2131231856;

  public static int cs_ic_temporary_unlock_error_dialog_top = 2131231857;

  public static int cs_icon_coins = 2131231858;

  public static int cs_icon_interest = 2131231859;

  public static int cs_icon_lightning_fill = 2131231860;

  public static int cs_icon_lock = 2131231861;

  public static int cs_icon_repayment_date = 2131231862;

  public static int cs_icon_saving_amount = 2131231863;

  public static int cs_icon_temp_amount = 2131231864;

  public static int cs_icon_triangle = 2131231865;

  public static int cs_icon_zero_interest = 2131231866;

  public static int cs_increase_amount_top_icon = 2131231867;

  public static int cs_instagram_icon = 2131231868;

  public static int cs_install_account_select = 2131231869;

  public static int cs_installment_dayterm = 2131231871;

  public static int cs_installment_installments = 2131231872;

  public static int cs_installment_period = 2131231873;

  public static int cs_installment_star_icon_new = 2131231877;

  public static int cs_interest_label_bg = 2131231880;

  public static int cs_list_item_bg = 2131231882;

  public static int cs_loan_card_coupon_bg = 2131231885;

  public static int cs_loan_card_top_header = 2131231886;

  public static int cs_loan_home_bg = 2131231887;

  public static int cs_loan_home_guest_bg = 2131231888;

  public static int cs_loan_home_product_logo = 2131231889;

  public static int cs_menu_bg = 2131231893;

  public static int cs_merchant_call = 2131231894;

  public static int cs_merchant_icon = 2131231895;

  public static int cs_merchant_item_right_arrow = 2131231896;

  public static int cs_merchant_label_bg = 2131231897;

  public static int cs_merchant_navigator = 2131231898;

  public static int cs_merchant_theme_tag_bg = 2131231899;

  /**
   * Starts an unbroken run in which each field is exactly one more than the one before. It begins
   * with 2131231901 here and ends with 2131232137 on cs_open_flexi_retain_top. That gives 237
   * fields, and 2131232137 minus 2131231901 is 236 steps of one. Within the run, a field's value
   * is 2131231901 plus the number of fields between it and this one. For example,
   * cs_oc_decrease_success_img is the sixtieth after this field and holds 2131231961.
   */
  public static int cs_notification_bg = 2131231901;

  public static int cs_oc_acc_right_arrow_black = 2131231902;

  public static int cs_oc_acc_right_arrow_white = 2131231903;

  public static int cs_oc_add_bank_card = 2131231904;

  public static int cs_oc_add_feedback_et_bg = 2131231905;

  public static int cs_oc_after_due_date_bg = 2131231906;

  public static int cs_oc_after_due_date_indicator_bg = 2131231907;

  public static int cs_oc_agree_bt_bg = 2131231908;

  public static int cs_oc_all_bill_overdue_today_txt_bg = 2131231909;

  public static int cs_oc_all_bill_overdue_txt_bg = 2131231910;

  public static int cs_oc_all_txt_bg = 2131231911;

  public static int cs_oc_all_txt_bg_checked = 2131231912;

  public static int cs_oc_apply_result_exit_dialog_close_icon = 2131231913;

  public static int cs_oc_apply_result_exit_dialog_content_img = 2131231914;

  public static int cs_oc_apply_result_exit_dialog_use_bt_bg = 2131231915;

  public static int cs_oc_arrow_right = 2131231916;

  public static int cs_oc_arrow_right_green = 2131231917;

  public static int cs_oc_arrow_right_icon = 2131231918;

  public static int cs_oc_auth_item_bg = 2131231919;

  public static int cs_oc_auto_payment_item_bg = 2131231920;

  public static int cs_oc_auto_repayment_bank = 2131231921;

  public static int cs_oc_auto_repayment_warn = 2131231922;

  public static int cs_oc_automatic_debit_icon = 2131231923;

  public static int cs_oc_avatar = 2131231924;

  public static int cs_oc_back_bg = 2131231925;

  public static int cs_oc_back_bt_bg = 2131231926;

  public static int cs_oc_back_icon_black = 2131231927;

  public static int cs_oc_back_icon_white = 2131231928;

  public static int cs_oc_bank_account_icon = 2131231929;

  public static int cs_oc_bank_card_icon = 2131231930;

  public static int cs_oc_bank_right_arrow_icon = 2131231931;

  public static int cs_oc_before_due_date_bg = 2131231932;

  public static int cs_oc_before_due_date_indicator_bg = 2131231933;

  public static int cs_oc_bill_ins_divider_uncompleted_bg = 2131231934;

  public static int cs_oc_bill_installment_uncompleted_icon = 2131231935;

  public static int cs_oc_bill_installment_uncompleted_index_progress = 2131231936;

  public static int cs_oc_bill_less_icon = 2131231937;

  public static int cs_oc_bill_right_arrow_grey_icon = 2131231938;

  public static int cs_oc_bill_type_selected = 2131231939;

  public static int cs_oc_bill_type_unselected = 2131231940;

  public static int cs_oc_bvn_icon = 2131231941;

  public static int cs_oc_camera_icon = 2131231942;

  public static int cs_oc_card_icon = 2131231943;

  public static int cs_oc_check_ibt_bg = 2131231944;

  public static int cs_oc_checked_icon = 2131231945;

  public static int cs_oc_cl_ad_txt_icon = 2131231946;

  public static int cs_oc_clear_phone_icon = 2131231947;

  public static int cs_oc_close_icon = 2131231948;

  public static int cs_oc_complete_increase_icon = 2131231949;

  public static int cs_oc_confirm_bind_wallet_bg = 2131231950;

  public static int cs_oc_contact_checked_icon = 2131231951;

  public static int cs_oc_contact_et_bg = 2131231952;

  public static int cs_oc_contact_icon = 2131231953;

  public static int cs_oc_contact_input_icon = 2131231954;

  public static int cs_oc_contact_new_icon = 2131231955;

  public static int cs_oc_contact_next_bt_bg = 2131231956;

  public static int cs_oc_contact_selected_label = 2131231957;

  public static int cs_oc_contact_social_label_bg = 2131231958;

  public static int cs_oc_coupon_right_arrow = 2131231959;

  public static int cs_oc_credit_bureau_report_icon = 2131231960;

  /**
   * Worked check of the unit-step run: this field is sixty places after cs_notification_bg, and
   * 2131231901 plus 60 gives 2131231961, the value written here. Inserting a field anywhere inside
   * the run would break this one-step pattern unless every later literal were renumbered.
   */
  public static int cs_oc_decrease_success_img = 2131231961;

  public static int cs_oc_deivce_icon = 2131231962;

  public static int cs_oc_delete_feedback_img_icon = 2131231963;

  public static int cs_oc_dialog_close_icon = 2131231964;

  public static int cs_oc_disable_txt_bg = 2131231965;

  public static int cs_oc_discount_icon = 2131231966;

  public static int cs_oc_feedback_add_img = 2131231967;

  public static int cs_oc_feedback_content_bg = 2131231968;

  public static int cs_oc_feedback_icon_big = 2131231969;

  public static int cs_oc_feedback_img_bg = 2131231970;

  public static int cs_oc_feedback_no_tv_bg = 2131231971;

  public static int cs_oc_feedback_status_tv_bg = 2131231972;

  public static int cs_oc_feedback_status_tv_bg2 = 2131231973;

  public static int cs_oc_feedback_submit_dialog_bg = 2131231974;

  public static int cs_oc_feedback_user_icon = 2131231975;

  public static int cs_oc_finance_bg = 2131231976;

  public static int cs_oc_finance_tip_warn_icon = 2131231977;

  public static int cs_oc_finance_tip_warn_icon_black = 2131231978;

  public static int cs_oc_finance_top_tips_bg = 2131231979;

  public static int cs_oc_flex_icon = 2131231980;

  public static int cs_oc_flexi_cash_logo_small = 2131231981;

  public static int cs_oc_flexi_credit_penalties_icon = 2131231982;

  public static int cs_oc_flexi_default_icon = 2131231983;

  public static int cs_oc_flexi_gold_card_with_ad_bg = 2131231984;

  public static int cs_oc_flexi_gold_card_without_ad_bg = 2131231985;

  public static int cs_oc_flexi_limit_bg = 2131231986;

  public static int cs_oc_flexi_limit_bg_gray = 2131231987;

  public static int cs_oc_flexi_limit_card_disable_bg = 2131231988;

  public static int cs_oc_flexi_logo_small = 2131231989;

  public static int cs_oc_flexi_logo_small_base_color = 2131231990;

  public static int cs_oc_flexi_logo_small_gray = 2131231991;

  public static int cs_oc_flexi_logo_txt_img = 2131231992;

  public static int cs_oc_flexi_logo_with_text = 2131231993;

  public static int cs_oc_flexi_pay_method_bg = 2131231994;

  public static int cs_oc_frozen_icon = 2131231995;

  public static int cs_oc_frozen_txt_bg = 2131231996;

  public static int cs_oc_glasses = 2131231997;

  public static int cs_oc_gold_card_bg = 2131231998;

  public static int cs_oc_gold_card_logo = 2131231999;

  public static int cs_oc_gold_card_logo_gray = 2131232000;

  public static int cs_oc_gold_disable = 2131232001;

  public static int cs_oc_gold_frozen = 2131232002;

  public static int cs_oc_got_it_bt_bg = 2131232003;

  public static int cs_oc_higher_img = 2131232004;

  public static int cs_oc_home_coupon_arrow_right_icon = 2131232005;

  public static int cs_oc_home_coupon_bg = 2131232006;

  public static int cs_oc_home_flexi_limit_bg = 2131232007;

  /**
   * cs_oc_icon_1, cs_oc_icon_2 and cs_oc_icon_3 take 2131232008, 2131232009 and 2131232010. They
   * follow directly on from cs_oc_home_flexi_limit_bg at 2131232007 as part of the unit-step run.
   */
  public static int cs_oc_icon_1 = 2131232008;

  public static int cs_oc_icon_2 = 2131232009;

  public static int cs_oc_icon_3 = 2131232010;

  public static int cs_oc_imperial_crown = 2131232011;

  public static int cs_oc_increase_success_img = 2131232012;

  public static int cs_oc_ins_check_ibt_bg = 2131232013;

  public static int cs_oc_ins_down_arrow = 2131232014;

  public static int cs_oc_ins_pay_in_bg = 2131232015;

  public static int cs_oc_ins_right_arrow = 2131232016;

  public static int cs_oc_ins_selected_icon = 2131232017;

  public static int cs_oc_ins_up_arrow = 2131232018;

  public static int cs_oc_install_again_bt_bg = 2131232019;

  public static int cs_oc_install_pt_icon = 2131232020;

  public static int cs_oc_installment_completed_icon = 2131232021;

  public static int cs_oc_installment_down_icon = 2131232022;

  public static int cs_oc_installment_due_icon = 2131232023;

  public static int cs_oc_installment_due_index_progress = 2131232024;

  public static int cs_oc_installment_index_progress = 2131232025;

  public static int cs_oc_installment_progress = 2131232026;

  public static int cs_oc_installment_txt_bg = 2131232027;

  public static int cs_oc_installment_up_icon = 2131232028;

  public static int cs_oc_interest_arrow = 2131232029;

  public static int cs_oc_interest_detail_bg = 2131232030;

  public static int cs_oc_interest_down_arrow_icon = 2131232031;

  public static int cs_oc_interest_list_bg = 2131232032;

  public static int cs_oc_interest_question_icon = 2131232033;

  public static int cs_oc_interest_up_arrow_icon = 2131232034;

  public static int cs_oc_label_bg = 2131232035;

  public static int cs_oc_late_fees_icon = 2131232036;

  public static int cs_oc_light = 2131232037;

  public static int cs_oc_lite_back_icon = 2131232038;

  public static int cs_oc_lite_discount_icon = 2131232039;

  public static int cs_oc_loan_service_txt_bg = 2131232040;

  public static int cs_oc_location_icon = 2131232041;

  public static int cs_oc_main_card_right_icon = 2131232042;

  public static int cs_oc_main_top_gold_card_img = 2131232043;

  public static int cs_oc_main_top_img = 2131232044;

  public static int cs_oc_min_amount_warn_icon = 2131232045;

  public static int cs_oc_model_repay_bt_bg = 2131232046;

  public static int cs_oc_more_privileges_img = 2131232047;

  public static int cs_oc_open_count_down_bg_icon = 2131232048;

  public static int cs_oc_open_failed_img = 2131232049;

  public static int cs_oc_open_first_avatar = 2131232050;

  public static int cs_oc_open_protocol_dialog_bg = 2131232051;

  public static int cs_oc_open_second_avatar = 2131232052;

  public static int cs_oc_open_success_top_bg = 2131232053;

  public static int cs_oc_open_third_avatar = 2131232054;

  public static int cs_oc_overdue_txt_bg = 2131232055;

  public static int cs_oc_overpayment_tips_icon = 2131232056;

  /**
   * This field sits where its value, 2131232057, falls in the rising sequence, between 2131232056
   * and 2131232058. It does not sit where its name would fall if the fields were sorted by name.
   * Ordering in this block is by number, not by name.
   */
  public static int cs_oc_jalrevo_logo = 2131232057;

  public static int cs_oc_pay_in_txt_bg = 2131232058;

  public static int cs_oc_payment_discount_img = 2131232059;

  public static int cs_oc_pending_completed_small_icon = 2131232060;

  public static int cs_oc_pending_loading_small_icon = 2131232061;

  public static int cs_oc_phone_call_img = 2131232062;

  public static int cs_oc_phone_icon = 2131232063;

  public static int cs_oc_phone_icon_black = 2131232064;

  public static int cs_oc_preferred_checked_icon = 2131232065;

  public static int cs_oc_preview_index_progress = 2131232066;

  public static int cs_oc_primary_bt_bg = 2131232067;

  public static int cs_oc_proto_bottom_img = 2131232068;

  public static int cs_oc_proto_dialog_bg = 2131232069;

  public static int cs_oc_proto_lock_bg = 2131232070;

  public static int cs_oc_protocol_check_bg = 2131232071;

  public static int cs_oc_protocol_checked_icon = 2131232072;

  public static int cs_oc_protocol_unchecked_icon = 2131232073;

  public static int cs_oc_push_img = 2131232074;

  public static int cs_oc_recommed_img = 2131232075;

  public static int cs_oc_recommend_label_bg = 2131232076;

  public static int cs_oc_record_increase_arrow = 2131232077;

  public static int cs_oc_record_item_bg = 2131232078;

  public static int cs_oc_refer_earn_cash = 2131232079;

  public static int cs_oc_refer_earn_notification_bg = 2131232080;

  public static int cs_oc_repay_bt_bg = 2131232081;

  public static int cs_oc_repay_coupon_img = 2131232082;

  public static int cs_oc_repay_disable_bg = 2131232083;

  public static int cs_oc_repay_exit_dialog_bg = 2131232084;

  public static int cs_oc_repay_exit_dialog_bt_bg = 2131232085;

  public static int cs_oc_repay_exit_dialog_img_holder = 2131232086;

  public static int cs_oc_repay_exit_img = 2131232087;

  public static int cs_oc_repay_on_time_icon = 2131232088;

  public static int cs_oc_repay_result_due_txt_bg = 2131232089;

  public static int cs_oc_repay_result_plan_bg = 2131232090;

  public static int cs_oc_repay_zone_bg = 2131232091;

  public static int cs_oc_repayment_coupon_content_bg = 2131232092;

  public static int cs_oc_repayment_coupon_left_title_bg = 2131232093;

  public static int cs_oc_repayment_coupon_right_title_bg = 2131232094;

  public static int cs_oc_repayment_date_bg = 2131232095;

  public static int cs_oc_repayment_date_left_icon = 2131232096;

  public static int cs_oc_repayment_date_selected_bg = 2131232097;

  public static int cs_oc_repayment_date_unselect_bg = 2131232098;

  public static int cs_oc_repayment_info = 2131232099;

  public static int cs_oc_repayment_information = 2131232100;

  /**
   * cs_oc_router_gift_icon and cs_oc_router_gift_icon_new are separate fields with consecutive
   * values, 2131232101 and 2131232102. Reading one never gives the other.
   */
  public static int cs_oc_router_gift_icon = 2131232101;

  public static int cs_oc_router_gift_icon_new = 2131232102;

  public static int cs_oc_router_progress_current_icon = 2131232103;

  public static int cs_oc_router_progress_uncompleted_icon = 2131232104;

  public static int cs_oc_select_contact_right_arrow = 2131232105;

  public static int cs_oc_selected_icon = 2131232106;

  public static int cs_oc_server_condition_icon = 2131232107;

  public static int cs_oc_setting_arrow_right_icon = 2131232108;

  public static int cs_oc_setting_auto_repay_icon = 2131232109;

  public static int cs_oc_setting_bill_history_icon = 2131232110;

  public static int cs_oc_setting_help_icon = 2131232111;

  public static int cs_oc_setting_increase_limit_icon = 2131232112;

  public static int cs_oc_setting_overpayment_icon = 2131232113;

  public static int cs_oc_setting_preferred_pay_icon = 2131232114;

  public static int cs_oc_setting_privacy_icon = 2131232115;

  public static int cs_oc_settlement_order_icon = 2131232116;

  public static int cs_oc_small_icon = 2131232117;

  public static int cs_oc_solid_phone_icon_black = 2131232118;

  public static int cs_oc_spend_now = 2131232119;

  public static int cs_oc_spread_black_ring = 2131232120;

  public static int cs_oc_spread_recommend_bg = 2131232121;

  public static int cs_oc_spread_repay_tips = 2131232122;

  public static int cs_oc_spread_txt_bg = 2131232123;

  public static int cs_oc_start_repayment_txt_bg = 2131232124;

  public static int cs_oc_tag_tv_bg = 2131232125;

  public static int cs_oc_tag_tv_bg_2 = 2131232126;

  public static int cs_oc_top_bank_icon = 2131232127;

  public static int cs_oc_top_right_menu_bg = 2131232128;

  public static int cs_oc_total_amount_bg = 2131232129;

  public static int cs_oc_total_outstanding_right_arrow = 2131232130;

  public static int cs_oc_triangle = 2131232131;

  public static int cs_oc_unchecked_icon = 2131232132;

  public static int cs_oc_up_to_bg = 2131232133;

  public static int cs_oc_view_icon = 2131232134;

  public static int cs_oc_view_right_arrow = 2131232135;

  public static int cs_oc_water_mark_img = 2131232136;

  /**
   * Last field of the unit-step run, at 2131232137. The next field, cs_operation_fail_icon, holds
   * 2131232139, so the one-step pattern stops here while the block keeps rising.
   */
  public static int cs_open_flexi_retain_top = 2131232137;

  public static int cs_operation_fail_icon = 2131232139;

  public static int cs_overdue_txt_bg = 2131232140;

  public static int cs_payshop_newbie_guide_indicator_bg = 2131232141;

  public static int cs_payshop_pop_divider_bg = 2131232142;

  public static int cs_phone_installment_loan_top_bj = 2131232143;

  public static int cs_phone_unlock_fill = 2131232144;

  public static int cs_photo_cover_img = 2131232145;

  /**
   * The sequence skips from 2131232145 on cs_photo_cover_img to 2131232147 here. Fields from here
   * to the end of the literal block rise with occasional gaps of one to a few numbers.
   */
  public static int cs_re_discover = 2131232147;

  public static int cs_re_unwithdraw_bg = 2131232148;

  public static int cs_re_withdraw_bg = 2131232149;

  public static int cs_receipt_dash_line_1 = 2131232150;

  public static int cs_receipt_save = 2131232151;

  public static int cs_rect_stroke_dad0f7_corner_12 = 2131232152;

  public static int cs_rect_stroke_dad0f7_corner_8 = 2131232153;

  public static int cs_red_corner_bg = 2131232154;

  public static int cs_refer_earn_add = 2131232155;

  public static int cs_refer_earn_arrow_down = 2131232156;

  public static int cs_refer_earn_arrow_up = 2131232157;

  public static int cs_refer_earn_bt_bg = 2131232158;

  public static int cs_refer_earn_details_bg = 2131232159;

  public static int cs_refer_earn_discover = 2131232160;

  public static int cs_refer_earn_eye = 2131232161;

  public static int cs_refer_earn_invite_bg = 2131232162;

  /**
   * The cs_refer_earn_invite fields from here through cs_refer_earn_invite_succ take consecutive
   * values, 2131232163 to 2131232167. Their order follows those numbers, so the two bottom
   * variants come before the three without that word.
   */
  public static int cs_refer_earn_invite_bottom_failed = 2131232163;

  public static int cs_refer_earn_invite_bottom_succ = 2131232164;

  public static int cs_refer_earn_invite_failed = 2131232165;

  public static int cs_refer_earn_invite_nomal = 2131232166;

  public static int cs_refer_earn_invite_succ = 2131232167;

  public static int cs_refer_earn_item_bt_bg = 2131232168;

  public static int cs_refer_earn_okcard = 2131232169;

  public static int cs_renew_tv_bg = 2131232170;

  public static int cs_repayment_date_item_bg = 2131232173;

  public static int cs_repayment_records_icon = 2131232176;

  public static int cs_search_icon = 2131232177;

  public static int cs_select_arrow_right = 2131232178;

  public static int cs_shape_available_coupons_divider = 2131232180;

  public static int cs_shape_bg_phone_installment_bill_top = 2131232183;

  public static int cs_shape_flexi_interest_voucher_bg = 2131232184;

  public static int cs_shape_gray_bg = 2131232185;

  public static int cs_shape_loan_home_guest_card_bg = 2131232186;

  public static int cs_shape_mi_hero_pill = 2131232187;

  public static int cs_shape_mi_repay_on_time_banner = 2131232188;

  public static int cs_shape_orange_bg = 2131232190;

  public static int cs_shape_rect_corner_8_bg_repayment_info = 2131232191;

  public static int cs_shape_rect_stressless_bg = 2131232192;

  public static int cs_success_icon = 2131232194;

  public static int cs_tab_selected_bg = 2131232195;

  public static int cs_tab_unselected_bg = 2131232196;

  public static int cs_telegram_icon = 2131232197;

  public static int cs_temporary_amount_bg = 2131232198;

  public static int cs_ticket_icon = 2131232199;

  public static int cs_ticket_select = 2131232200;

  public static int cs_ticket_tag = 2131232201;

  public static int cs_ticket_unselect = 2131232202;

  public static int cs_tickets_bg = 2131232203;

  public static int cs_top_left_right_corner_bg = 2131232205;

  public static int cs_twitter_icon = 2131232206;

  public static int cs_whats_icon = 2131232209;

  public static int cs_zero_interest_for_first_loan = 2131232211;

  /**
   * The cs_ prefix ends with the previous field, and from here the literal block continues with
   * other prefixes. The gaps grow larger, for example from 2131232211 on
   * cs_zero_interest_for_first_loan to 2131232217 here, and later from 2131232319 to 2131232583.
   * The values still rise strictly.
   */
  public static int ct_contact_search_bg = 2131232217;

  public static int cv_cl_cash_loan_borrow = 2131232317;

  public static int cv_cl_cash_loan_repay = 2131232319;

  public static int cv_shape_rect_bg_fe5455_corner_4 = 2131232583;

  public static int cv_shape_rect_bg_fff0f0_corner_4 = 2131232584;

  public static int ic_phone_installment_loan_top = 2131232751;

  public static int icon_cash_home_upgrade = 2131232755;

  public static int icon_phone_exemption_badge = 2131232757;

  /**
   * The value jumps from 2131232757 on the previous field to 2131233263 here. This is the largest
   * step in the literal block, and the ascending order is kept across it.
   */
  public static int oc_finance_faq_icon = 2131233263;

  public static int shape_bg_main_bill_top = 2131233393;

  public static int shape_bg_main_tag_forzen = 2131233394;

  public static int shape_bg_text_upgrade = 2131233395;

  /**
   * Last field of the strictly rising literal block, holding 2131233396, the largest literal value
   * in the class. Fields after this point follow neither the order nor the value range of the
   * block.
   */
  public static int shape_dot_text_start = 2131233396;
  /**
   * The three ac_quit_icon fields hold 2131230950, 2131230951 and 2131230953. All three are lower
   * than any value in the block above, which starts at 2131231588. Any check that assumes the
   * whole class is sorted by value must treat these three apart from the block.
   */
  public static int ac_quit_icon_1 = 2131230950;
  public static int ac_quit_icon_2 = 2131230951;
  /**
   * Holds 2131230953, two above ac_quit_icon_2 at 2131230951. The number in between belongs to no
   * field in this class.
   */
  public static int ac_quit_icon_4 = 2131230953;
  /**
   * From here on, values are read from the imported R class's drawable table instead of being
   * written as literals. If the R fields are compile-time constants, the compiler copies their
   * values into this class. Otherwise they are read when DrawableIds is first initialized. Either
   * way, these fields follow R rather than a number fixed in this file.
   */
  public static int cs_oc_increase_dialog_bg = R.drawable.cs_oc_increase_dialog_bg;
  /**
   * The three qr_ fields on this line and the next two each copy the R.drawable field of the same
   * name. If that name is removed from R, this class no longer compiles.
   */
  public static int qr_icon_amount_free = R.drawable.qr_icon_amount_free;
  public static int qr_icon_more = R.drawable.qr_icon_more;
  public static int qr_icon_warn = R.drawable.qr_icon_warn;
  /**
   * Copies R.drawable.qr_shape_phone_error. Because these R-sourced fields are assigned in textual
   * order during class initialization, reordering them changes nothing observable: each reads only
   * its own R field.
   */
  public static int qr_shape_phone_error = R.drawable.qr_shape_phone_error;
  /**
   * The four sm_ fields from here to the end copy R.drawable fields of the same names. Their
   * values come from R, so their position here says nothing about their numeric order relative to
   * the literal block.
   */
  public static int sm_bg_to_bank_match_pp = R.drawable.sm_bg_to_bank_match_pp;
  public static int sm_green_small_icon = R.drawable.sm_green_small_icon;
  public static int sm_red_small_icon = R.drawable.sm_red_small_icon;
  /**
   * Last field, copied from R.drawable.sm_yellow_small_icon. Like every field in the class, it
   * stays assignable after initialization because it is not final.
   */
  public static int sm_yellow_small_icon = R.drawable.sm_yellow_small_icon;
}
