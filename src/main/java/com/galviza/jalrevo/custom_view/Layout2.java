/*
 * Holds named int identifiers as public static fields that callers read directly; the class
 * computes and checks nothing itself. The values rise in declaration order from 2131559247 to
 * 2131559330. Because the fields are not final, they are not compile-time constants: each read is
 * a real field access at run time, and the first such read initializes the class, which sets every
 * value from its initializer.
 */
package com.galviza.jalrevo.custom_view;

/**
 * Final, with only a private constructor, so the class serves only as a namespace for static
 * fields and no instance or subclass can exist.
 */
public final class Layout2 {
    /**
     * Public and non-final, so any code can assign a new value here. There is one copy per loaded
     * class, so every later reader sees that value. These fields cannot be switch case labels or
     * annotation values, since both need constant expressions.
     */
    public static int cv_cash_box_licenced_deposits_layout=2131559247;
    public static int cv_dialog_fragment_common_tips=2131559248;
    public static int cv_empty_list_view=2131559249;
    /**
     * Values step by one per field except at this point: 2131559249 on the field above is followed
     * by 2131559251, so 2131559250 belongs to no field. From here to the end the step is one
     * again, so no two fields share a value and == tells them apart.
     */
    public static int cv_item_pick_time=2131559251;
    public static int cv_layout_contact_service=2131559252;
    public static int cv_layout_countdown=2131559253;
    public static int cv_layout_customer_input_item=2131559254;
    public static int cv_layout_detail_page_error_reason=2131559255;
    public static int cv_layout_dialog_single_choice_item=2131559256;
    public static int cv_layout_dialog_title_with_close_icon=2131559257;
    public static int cv_layout_empty_footer_height_80=2131559258;
    public static int cv_layout_empty_footer_view=2131559259;
    public static int cv_layout_enterphone_num1=2131559260;
    public static int cv_layout_footer_view=2131559261;
    public static int cv_layout_list_empty_view=2131559262;
    public static int cv_layout_list_empty_view_2=2131559263;
    public static int cv_layout_loading_dialog=2131559264;
    public static int cv_layout_login_register_bottom_view=2131559265;
    public static int cv_layout_mobile_input_v2=2131559266;
    public static int cv_layout_mobile_input_with_operator=2131559267;
    public static int cv_layout_model_copyable_text=2131559268;
    public static int cv_layout_monthly_overview=2131559269;
    public static int cv_layout_new_customer_savings=2131559270;
    public static int cv_layout_new_customer_savings_item=2131559271;
    public static int cv_layout_order_result_amount_style1=2131559272;
    public static int cv_layout_order_result_amount_style2=2131559273;
    public static int cv_layout_order_result_copy_token=2131559274;
    public static int cv_layout_order_result_customer_service=2131559275;
    public static int cv_layout_order_result_header=2131559276;
    public static int cv_layout_order_result_item=2131559277;
    public static int cv_layout_order_result_view_receipt=2131559278;
    public static int cv_layout_payment_earn_item=2131559279;
    public static int cv_layout_payment_earn_layout=2131559280;
    public static int cv_layout_payment_flexi_layout=2131559281;
    public static int cv_layout_payment_flexi_tag=2131559282;
    public static int cv_layout_payment_info_item=2131559283;
    public static int cv_layout_payment_promotion_item=2131559284;
    public static int cv_layout_payment_promotion_layout=2131559285;
    public static int cv_layout_payment_result_data_item=2131559286;
    public static int cv_layout_phone_number_input_item=2131559287;
    public static int cv_layout_preview_dialog_title=2131559288;
    public static int cv_layout_progress_countdown=2131559289;
    /**
     * Code compiled against this class reads the field at run time instead of copying the number
     * in, so renumbering here reaches callers without rebuilding them.
     */
    public static int cv_layout_reverse_recyclerview=2131559290;
    public static int cv_layout_success_fail_dialog=2131559291;
    public static int cv_layout_success_fail_v2_dialog=2131559292;
    public static int cv_layout_swipe_recyclerview=2131559293;
    public static int cv_layout_title_input=2131559294;
    public static int cv_layout_title_input_v2=2131559295;
    public static int cv_layout_transaction_fail_reason=2131559296;
    public static int cv_layout_transaction_result_header=2131559297;
    public static int cv_layout_transfer_result_header=2131559298;
    public static int cv_marquee_layout=2131559299;
    public static int cv_model_add_bank_card=2131559300;
    public static int cv_model_amount_list=2131559301;
    public static int cv_model_bill_detail_text_item=2131559302;
    public static int cv_model_bill_detail_text_item1=2131559303;
    public static int cv_model_bill_detail_text_item_short12=2131559304;
    public static int cv_model_bill_detail_text_item_short5=2131559305;
    public static int cv_model_bill_detail_top_area=2131559306;
    public static int cv_model_bill_record_item=2131559307;
    public static int cv_model_bill_record_item_v2=2131559308;
    public static int cv_model_date_pick=2131559309;
    public static int cv_model_error_divider=2131559310;
    public static int cv_model_item_selection=2131559311;
    public static int cv_model_page_title_area=2131559312;
    public static int cv_model_preview_item=2131559313;
    public static int cv_model_record_list_title_area=2131559314;
    public static int cv_model_record_list_title_area_v2=2131559315;
    public static int cv_model_result_amount_list=2131559316;
    public static int cv_model_title_content_img=2131559317;
    public static int cv_oc_top_right_menu_item=2131559318;
    public static int cv_oc_top_right_menu_layout=2131559319;
    public static int cv_oprtator_item=2131559320;
    public static int cv_pick_state_dialog_fragment=2131559321;
    public static int cv_pop_window_select_operator=2131559322;
    public static int cv_send_sms=2131559323;
    public static int cv_snackbar_image_text=2131559324;
    public static int cv_state_pick_item=2131559325;
    public static int cv_tips_dialog=2131559326;
    public static int cv_tips_dialog2=2131559327;
    public static int cv_toast_dialog=2131559328;
    public static int cv_toast_dialog_v2=2131559329;
    /**
     * Top of the range, 2131559330, which is 2147483647 - 2131559330 = 15924317 below
     * Integer.MAX_VALUE, so every value in the class is a positive int.
     */
    public static int cv_voucher_msg_dialog=2131559330;

    /**
     * Private and empty, so new Layout2() fails to compile outside the class; nothing inside calls
     * it.
     */
    private Layout2() {
    }
}
