/*
 * Exposes named drawable resource ids as static int fields that come from two sources. The mm_
 * fields carry ids written out as literals. The cv_, main_, p2p_ and qt_ fields copy their values
 * from the R.drawable class when DrawableRes2 is first initialized. Callers read either kind the
 * same way, as DrawableRes2.name, so they need not know where a given id came from. The class has
 * no methods and cannot be instantiated.
 */
package app.resources;

import com.galviza.jalrevo.R;

/**
 * Static initializers run top to bottom the first time the class is initialized, so the R.drawable
 * copies are taken once at that moment and are not refreshed afterwards.
 */
public final class DrawableRes2 {
    /**
     * Private, so code outside the class cannot create an instance; all access goes through the
     * static fields.
     */
    private DrawableRes2(){}

    /**
     * The 122 mm_ literals run from 0x7f080924 here to 0x7f08099d at mm_vs, rising by 1 per field
     * in alphabetical order of name, for example mm_bg_advance_intercept_advance_panel at
     * 0x7f080925. Unlike the R.drawable copies below, these numbers stay exactly as written and do
     * not follow any change in generated resource ids.
     */
    public static int mm_agent_card =  0x7f080924;

    public static int mm_bg_advance_intercept_advance_panel =  0x7f080925;

    public static int mm_bg_advance_intercept_break_panel =  0x7f080926;

    public static int mm_bg_advance_intercept_icon_circle_gray =  0x7f080927;

    public static int mm_bg_advance_intercept_icon_circle_purple =  0x7f080928;

    public static int mm_bg_advance_intercept_recommend_badge =  0x7f080929;

    public static int mm_bg_agreement =  0x7f08092a;

    public static int mm_bg_auto_save =  0x7f08092b;

    public static int mm_bg_campagin_main =  0x7f08092c;

    public static int mm_bg_campaigin_button =  0x7f08092d;

    public static int mm_bg_campaigin_button_small =  0x7f08092e;

    public static int mm_bg_campaign_dice =  0x7f08092f;

    public static int mm_bg_cashbox_main =  0x7f080930;

    public static int mm_bg_common_dialog =  0x7f080931;

    public static int mm_bg_dash_line =  0x7f080932;

    public static int mm_bg_eye =  0x7f080933;

    public static int mm_bg_fixed_saving_preview =  0x7f080934;

    public static int mm_bg_index_progress =  0x7f080935;

    public static int mm_bg_intro_banner =  0x7f080936;

    public static int mm_bg_intro_banner_top =  0x7f080937;

    public static int mm_bg_intro_header =  0x7f080938;

    public static int mm_bg_introduction =  0x7f080939;

    public static int mm_bg_loading_indicator =  0x7f08093a;

    public static int mm_bg_lose_lottery_okay =  0x7f08093b;

    public static int mm_bg_old_campaign_dice =  0x7f08093c;

    public static int mm_bg_old_user_fixed_saving_top =  0x7f08093d;

    public static int mm_bg_old_user_main =  0x7f08093e;

    public static int mm_bg_order_detail_item_divider =  0x7f08093f;

    public static int mm_bg_order_info_divider =  0x7f080940;

    public static int mm_bg_paid_order_info =  0x7f080941;

    public static int mm_bg_payout_options =  0x7f080942;

    public static int mm_bg_plan_info =  0x7f080943;

    public static int mm_bg_primary_disable_selected =  0x7f080944;

    public static int mm_bg_product_info =  0x7f080945;

    public static int mm_bg_product_info_bottom =  0x7f080946;

    public static int mm_bg_product_info_middle =  0x7f080947;

    public static int mm_bg_product_info_top =  0x7f080948;

    public static int mm_bg_select_state =  0x7f080949;

    public static int mm_bg_tab_indicator =  0x7f08094a;

    /**
     * The five transparent divider ids are ordered by name as text, not by the number in the name:
     * h_divider_16 is 0x7f08094b before h_divider_8 at 0x7f08094c, and v_divider_20, v_divider_4
     * and v_divider_8 follow at 0x7f08094d to 0x7f08094f.
     */
    public static int mm_bg_transparent_h_divider_16 =  0x7f08094b;

    public static int mm_bg_transparent_h_divider_8 =  0x7f08094c;

    public static int mm_bg_transparent_v_divider_20 =  0x7f08094d;

    public static int mm_bg_transparent_v_divider_4 =  0x7f08094e;

    public static int mm_bg_transparent_v_divider_8 =  0x7f08094f;

    public static int mm_bg_turn_on_auto_save_dialog =  0x7f080950;

    public static int mm_bg_turn_on_auto_save_successfully_dialog =  0x7f080951;

    public static int mm_bg_win_lottery_prize =  0x7f080952;

    public static int mm_cash_box_campagin_main_bg =  0x7f080953;

    public static int mm_cash_coupon_success =  0x7f080954;

    public static int mm_cash_inout =  0x7f080955;

    public static int mm_cashbox_header_vector =  0x7f080956;

    public static int mm_collapse_order_info =  0x7f080957;

    public static int mm_estimated_interest_return_divider =  0x7f080958;

    public static int mm_fixed_arrow =  0x7f080959;

    public static int mm_fixed_auto_saving_frame =  0x7f08095a;

    /**
     * The mm_icon_ block starts here at 0x7f08095b and ends at mm_icon_withdraw_for_free,
     * 0x7f080987, which is 0x2c higher, so it holds 45 ids.
     */
    public static int mm_icon_airtime =  0x7f08095b;

    public static int mm_icon_anytime =  0x7f08095c;

    public static int mm_icon_arrow_up_interest =  0x7f08095d;

    public static int mm_icon_auto_save_logo =  0x7f08095e;

    public static int mm_icon_auto_save_middle =  0x7f08095f;

    public static int mm_icon_bank =  0x7f080960;

    public static int mm_icon_campaign_top =  0x7f080961;

    public static int mm_icon_cash_box =  0x7f080962;

    public static int mm_icon_cash_box_main_title =  0x7f080963;

    public static int mm_icon_copy =  0x7f080964;

    public static int mm_icon_data =  0x7f080965;

    public static int mm_icon_eye_close_grary =  0x7f080966;

    public static int mm_icon_eye_close_white =  0x7f080967;

    public static int mm_icon_failed_small =  0x7f080968;

    public static int mm_icon_fixed_savings =  0x7f080969;

    public static int mm_icon_idle_funds =  0x7f08096a;

    public static int mm_icon_info_orange =  0x7f08096b;

    public static int mm_icon_interest =  0x7f08096c;

    public static int mm_icon_investment_empty =  0x7f08096d;

    public static int mm_icon_listening =  0x7f08096e;

    /**
     * The three loading page frames hold consecutive ids 0x7f08096f, 0x7f080970 and 0x7f080971, so
     * frame n for n from 1 to 3 equals 0x7f08096e plus n; this holds only because no other name
     * sorts between them.
     */
    public static int mm_icon_loading_page_1 =  0x7f08096f;

    public static int mm_icon_loading_page_2 =  0x7f080970;

    public static int mm_icon_loading_page_3 =  0x7f080971;

    public static int mm_icon_make_transfer =  0x7f080972;

    public static int mm_icon_message =  0x7f080973;

    public static int mm_icon_notification =  0x7f080974;

    public static int mm_icon_old_cashbox_users_text =  0x7f080975;

    public static int mm_icon_jalrevo_logo =  0x7f080976;

    public static int mm_icon_right_gray =  0x7f080977;

    public static int mm_icon_rocket_success =  0x7f080978;

    public static int mm_icon_roctet_failed =  0x7f080979;

    public static int mm_icon_save_money_manually =  0x7f08097a;

    public static int mm_icon_save_open =  0x7f08097b;

    public static int mm_icon_schedule_outline =  0x7f08097c;

    public static int mm_icon_sorry =  0x7f08097d;

    public static int mm_icon_succeed_white =  0x7f08097e;

    public static int mm_icon_sucess_with_star =  0x7f08097f;

    public static int mm_icon_total_savings =  0x7f080980;

    public static int mm_icon_triangle =  0x7f080981;

    public static int mm_icon_upgrade =  0x7f080982;

    public static int mm_icon_warn =  0x7f080983;

    public static int mm_icon_warn_gray =  0x7f080984;

    public static int mm_icon_warn_purple =  0x7f080985;

    public static int mm_icon_win_lottery_prize =  0x7f080986;

    public static int mm_icon_withdraw_for_free =  0x7f080987;

    public static int mm_interest =  0x7f080988;

    public static int mm_micro_more_icon =  0x7f080989;

    public static int mm_rect_corner_12_bg_single_fff =  0x7f08098a;

    public static int mm_rect_corner_24_bg_f6f6fa =  0x7f08098b;

    public static int mm_saving_plan_left =  0x7f08098c;

    public static int mm_saving_tab_item_selector =  0x7f08098d;

    public static int mm_select_state_divider =  0x7f08098e;

    public static int mm_shape_more_function_divider =  0x7f08098f;

    public static int mm_shape_rect_bg_white_corner =  0x7f080990;

    public static int mm_shape_rect_corner_22_bg_separate_line_dark =  0x7f080991;

    public static int mm_shape_rect_corner_4_bg_white_stroke_purple =  0x7f080992;

    public static int mm_shape_rect_corner_lb_rb_12_bg_f6f6fa_1a =  0x7f080993;

    public static int mm_shape_rect_corner_lt_rt_12_bg_202046 =  0x7f080994;

    public static int mm_shape_rect_renewal_bg_6a35ff =  0x7f080995;

    public static int mm_shape_rectangle_gradient_eae3ff_to_fff =  0x7f080996;

    /**
     * The six switch shapes occupy 0x7f080997 through 0x7f08099c with no gaps: the thumb, the
     * common track, and the four selected or unselected track variants with and without enable.
     */
    public static int mm_shape_switch_common_thumb =  0x7f080997;

    public static int mm_shape_switch_common_track =  0x7f080998;

    public static int mm_shape_switch_track_selected =  0x7f080999;

    public static int mm_shape_switch_track_selected_enable =  0x7f08099a;

    public static int mm_shape_switch_track_unselected =  0x7f08099b;

    public static int mm_shape_switch_track_unselected_enable =  0x7f08099c;

    /**
     * mm_vs closes the literal run; at 0x7f08099d it is the highest literal id in the class.
     */
    public static int mm_vs =  0x7f08099d;
    /**
     * From here on each field copies the R.drawable field of the same name, so its value is
     * whatever the generated R class holds when DrawableRes2 initializes, not a number fixed in
     * this file. Renaming or removing one of those drawables makes its line fail to compile, which
     * the literal mm_ ids above would not.
     */
    public static int cv_arrow_down_black = R.drawable.cv_arrow_down_black;
    public static int cv_authentication_green_big = R.drawable.cv_authentication_green_big;
    public static int cv_avatar_example_white_stroke_1 = R.drawable.cv_avatar_example_white_stroke_1;
    public static int cv_bill_type_selected = R.drawable.cv_bill_type_selected;
    public static int cv_check_round_24dp = R.drawable.cv_check_round_24dp;
    public static int cv_coupons_divider_gray = R.drawable.cv_coupons_divider_gray;
    public static int cv_coupons_divider_purple = R.drawable.cv_coupons_divider_purple;
    public static int cv_default_bank_logo = R.drawable.cv_default_bank_logo;
    public static int cv_empty_icon = R.drawable.cv_empty_icon;
    public static int cv_empty_no_transaction_history = R.drawable.cv_empty_no_transaction_history;
    public static int cv_gradient_blank = R.drawable.cv_gradient_blank;
    public static int cv_gradient_blue = R.drawable.cv_gradient_blue;
    public static int cv_gradient_cyan = R.drawable.cv_gradient_cyan;
    public static int cv_gradient_red = R.drawable.cv_gradient_red;
    public static int cv_icon_eye_closed = R.drawable.cv_icon_eye_closed;
    public static int cv_icon_eye_opened = R.drawable.cv_icon_eye_opened;
    public static int cv_icon_filter_arrow_check = R.drawable.cv_icon_filter_arrow_check;
    public static int cv_icon_filter_check = R.drawable.cv_icon_filter_check;
    public static int cv_icon_help = R.drawable.cv_icon_help;
    public static int cv_info_icon = R.drawable.cv_info_icon;
    public static int cv_jalrevo_icon_circle_purple = R.drawable.cv_jalrevo_icon_circle_purple;
    public static int cv_jalrevo_icon_gray = R.drawable.cv_jalrevo_icon_gray;
    public static int cv_mobile_wallet = R.drawable.cv_mobile_wallet;
    public static int cv_operation_fail = R.drawable.cv_operation_fail;
    public static int cv_operator_icon = R.drawable.cv_operator_icon;
    public static int cv_rect_bg_white_corner_bl_br_12 = R.drawable.cv_rect_bg_white_corner_bl_br_12;
    public static int cv_rect_bg_white_corner_tl_tr_12 = R.drawable.cv_rect_bg_white_corner_tl_tr_12;
    public static int cv_shape_circle_6306b2 = R.drawable.cv_shape_circle_6306b2;
    public static int cv_shape_circle_c1ccd5 = R.drawable.cv_shape_circle_c1ccd5;
    public static int cv_shape_rect_bg_white_corner_12 = R.drawable.cv_shape_rect_bg_white_corner_12;
    public static int cv_shape_rect_bg_white_corner_8 = R.drawable.cv_shape_rect_bg_white_corner_8;
    public static int cv_shape_rect_corner_20_bg_primary = R.drawable.cv_shape_rect_corner_20_bg_primary;
    public static int cv_shape_rect_corner_right_gray_1 = R.drawable.cv_shape_rect_corner_right_gray_1;
    public static int cv_shape_rect_corner_right_purple_1 = R.drawable.cv_shape_rect_corner_right_purple_1;
    public static int cv_shape_ring_grey_24dp = R.drawable.cv_shape_ring_grey_24dp;
    public static int cv_sm_ic_send_agent_tag = R.drawable.cv_sm_ic_send_agent_tag;
    public static int cv_sm_ic_send_merchant_tag = R.drawable.cv_sm_ic_send_merchant_tag;
    public static int cv_success_small = R.drawable.cv_success_small;
    public static int cv_waiting = R.drawable.cv_waiting;
    public static int cv_waiting_blue = R.drawable.cv_waiting_blue;
    /**
     * The three main_icon_item_ai_photo ids for fail, generate and placeholder are independent
     * values; nothing in this class links one to another.
     */
    public static int main_icon_item_ai_photo_fail = R.drawable.main_icon_item_ai_photo_fail;
    public static int main_icon_item_ai_photo_generate = R.drawable.main_icon_item_ai_photo_generate;
    public static int main_icon_item_ai_photo_placeholder = R.drawable.main_icon_item_ai_photo_placeholder;
    /**
     * The p2p_ ids give select, unselect and unselect_light variants plus p2p_z and its grey form,
     * each copied separately from R.drawable.
     */
    public static int p2p_search_marker = R.drawable.p2p_search_marker;
    public static int p2p_select_img = R.drawable.p2p_select_img;
    public static int p2p_unselect_img = R.drawable.p2p_unselect_img;
    public static int p2p_unselect_light_img = R.drawable.p2p_unselect_light_img;
    public static int p2p_z = R.drawable.p2p_z;
    public static int p2p_z_grey = R.drawable.p2p_z_grey;
    /**
     * Agent levels 1 to 3 each get a badge id here, but the suffix is written _1 in
     * qt_agent_level_1 and level1 with no underscore in the crown and commission names, so a name
     * built from a level number must follow each group's own pattern.
     */
    public static int qt_agent_level_1 = R.drawable.qt_agent_level_1;
    public static int qt_agent_level_2 = R.drawable.qt_agent_level_2;
    public static int qt_agent_level_3 = R.drawable.qt_agent_level_3;
    /**
     * Level change ids cover downgrades to 1 and 2 and upgrades to 1, 2 and 3; there is no
     * down_to3 entry among them.
     */
    public static int qt_agent_level_down_to1 = R.drawable.qt_agent_level_down_to1;
    public static int qt_agent_level_down_to2 = R.drawable.qt_agent_level_down_to2;
    public static int qt_agent_level_up_to1 = R.drawable.qt_agent_level_up_to1;
    public static int qt_agent_level_up_to2 = R.drawable.qt_agent_level_up_to2;
    public static int qt_agent_level_up_to3 = R.drawable.qt_agent_level_up_to3;
    public static int qt_ic_sim_checked = R.drawable.qt_ic_sim_checked;
    public static int qt_ic_sim_uncheck = R.drawable.qt_ic_sim_uncheck;
    public static int qt_icon_agent_level1_crown = R.drawable.qt_icon_agent_level1_crown;
    public static int qt_icon_agent_level2_crown = R.drawable.qt_icon_agent_level2_crown;
    public static int qt_icon_agent_level3_crown = R.drawable.qt_icon_agent_level3_crown;
    /**
     * The commission background, commission line and top background groups each list levels 1 to 3
     * in the same order, so level 2, for example, maps to qt_online_agent_commission_bg_level2,
     * qt_online_agent_commission_line_level2 and qt_online_agent_top_drawable_bg_level2.
     */
    public static int qt_online_agent_commission_bg_level1 = R.drawable.qt_online_agent_commission_bg_level1;
    public static int qt_online_agent_commission_bg_level2 = R.drawable.qt_online_agent_commission_bg_level2;
    public static int qt_online_agent_commission_bg_level3 = R.drawable.qt_online_agent_commission_bg_level3;
    public static int qt_online_agent_commission_line_level1 = R.drawable.qt_online_agent_commission_line_level1;
    public static int qt_online_agent_commission_line_level2 = R.drawable.qt_online_agent_commission_line_level2;
    public static int qt_online_agent_commission_line_level3 = R.drawable.qt_online_agent_commission_line_level3;
    public static int qt_online_agent_top_drawable_bg_level1 = R.drawable.qt_online_agent_top_drawable_bg_level1;
    public static int qt_online_agent_top_drawable_bg_level2 = R.drawable.qt_online_agent_top_drawable_bg_level2;
    public static int qt_online_agent_top_drawable_bg_level3 = R.drawable.qt_online_agent_top_drawable_bg_level3;
}
