/*
 * Names layout ids as public static int fields, each one an int literal, since the class imports
 * no R class. Values are assigned once at class initialization and rise in the order the fields
 * are written. None is final, so code elsewhere may overwrite one, and all later readers then get
 * the new value.
 */
package app.res.ids2;

public final class LayoutResources {

    public static int cs_cl_calc_return_send_coupon_dialog = 2131558892;

    public static int cs_cl_dialog_high_quality_increase_amount = 2131558905;

    public static int cs_cl_dialog_increase_amount = 2131558906;

    public static int cs_cl_dialog_pal_loan_migrate = 2131558907;

    public static int cs_cl_dialog_review_open_cash_loan_succ = 2131558908;

    public static int cs_cl_dialog_review_open_installment_succ = 2131558909;

    public static int cs_cl_dialog_upgrade_installment_succ = 2131558910;

    public static int cs_cl_double_result_retain_dialog = 2131558912;

    public static int cs_cl_home_loan_common_dialog = 2131558919;

    public static int cs_cl_installment_check_plan_dialog_layout = 2131558926;

    /**
     * The base, _v2 and _v3 check-plan layouts are three separate fields with consecutive,
     * distinct values. A caller picks one by name, and nothing here links them.
     */
    public static int cs_cl_installment_check_plan_dialog_layout_v2 = 2131558927;

    public static int cs_cl_installment_check_plan_dialog_layout_v3 = 2131558928;

    public static int cs_cl_installment_user_migrate_dialog_layout = 2131558937;

    public static int cs_cl_limited_time_benefits_dialog = 2131558945;

    public static int cs_cl_migrate_interest_coupons_dialog_layout = 2131558962;

    public static int cs_cl_multi_coupon_send_success_dialog = 2131558963;

    public static int cs_cl_notify_info_view = 2131558969;

    public static int cs_cl_result_auto_open_cash_succ_dialog = 2131559014;

    public static int cs_cl_result_open_cash_succ_dialog = 2131559015;

    public static int cs_cl_result_open_flexi_succ_dialog = 2131559016;

    public static int cs_cl_zero_interest_discount_dialog_layout = 2131559031;

    public static int cs_layout_borrow_installment_account_dialog = 2131559059;

    public static int cs_layout_loading_dialog = 2131559067;

    public static int cs_layout_preferred_language_dialog = 2131559074;

    public static int cs_layout_upgrade_installment_account_dialog = 2131559079;

    public static int cs_more_function_dialog_fragment = 2131559084;

    public static int cs_one_touch_borrow_view = 2131559182;

    /**
     * This holds a different value from cs_one_touch_borrow_view, so the two are separate entries
     * rather than aliases.
     */
    public static int cs_one_touch_borrow_view2 = 2131559183;

    public static int cs_repay_remind_dialog = 2131559189;

    public static int cs_repayment_guide_page_1 = 2131559190;

    public static int cs_repayment_guide_page_2 = 2131559191;

    public static int cs_repayment_guide_page_4 = 2131559192;

    public static int cs_unfrozen_flexi_dialog = 2131559198;

    public static int cs_view_borrow_cl_info = 2131559199;

    public static int cs_view_borrow_cl_info2 = 2131559200;

    public static int item_preferred_language = 2131559355;

    /**
     * The private constructor keeps the class static-only.
     */
    private LayoutResources() {}
}
