package creditres;

/**
 * credit 模块字符串 id，与已有 id 类中同名字段取同一个值
 */
public final class ResourceStrings {
    public static int csTotal_decreased_rang = 2132018808;
    public static int csTotal_increased_rang = 2132018809;
    public static int cs_cl_limit_has_increased = 2132019046;
    public static int cs_coupon_amount_off = 2132019256;
    public static int cs_instal_plans_s_cycles = 2132019379;
    public static int cs_oc_cash_loan = 2132019553;
    public static int cs_oc_decrease_dialog_title = 2132019579;
    public static int cs_oc_do_more_tasks = 2132019588;
    public static int cs_oc_increase_dialog_title = 2132019642;
    public static int cs_oc_keep_repaying = 2132019660;
    public static int cs_oc_keep_using = 2132019661;
    public static int cs_oc_my_account = 2132019677;
    public static int cs_oc_pay_with_flexi_now = 2132019716;
    public static int cs_pay_shop = 2132019836;
    public static int cs_str_data_bonus_earned = 2132019937;
    public static int cs_str_saved_for_this_order = 2132019951;
    public static int oc_finance_cl_label_slot_id = 2132021382;
    public static int oc_finance_oc_label_slot_id = 2132021386;
    public static int oc_loan_card_ad_slot_id_flexi = 2132021396;
}
