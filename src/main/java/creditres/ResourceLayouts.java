package creditres;

import com.galviza.jalrevo.R;

public final class ResourceLayouts {
    private ResourceLayouts() {
    }

    public static final int core_dialog_select_mobile_wallet = R.layout.core_dialog_select_mobile_wallet;
    public static final int core_mobile_wallet_item = R.layout.core_mobile_wallet_item;
    public static final int core_use_mobile_wallet_activity = R.layout.core_use_mobile_wallet_activity;
    public static final int cs_activity_installment_pay = R.layout.cs_activity_installment_pay;
    public static final int cs_cl_faq_dialog_layout = R.layout.cs_cl_faq_dialog_layout;
    public static final int cs_cl_flexi_module_view = 2131558917;
    public static final int cs_cl_increase_success_dialog_layout = R.layout.cs_cl_increase_success_dialog_layout;
    public static final int cs_cl_notice_dialog_layout = R.layout.cs_cl_notice_dialog_layout;
    public static final int cs_cl_notify_info_view = 2131558969;
    public static final int cs_custom_text_tab_21 = 2131559036;
    public static final int cs_dialog_payment_plan = R.layout.cs_dialog_payment_plan;
    public static final int cs_dialog_select_payment_method_v2 = R.layout.cs_dialog_select_payment_method_v2;
    public static final int cs_discount_dialog_layout = R.layout.cs_discount_dialog_layout;
    public static final int cs_finance_oc_card = R.layout.cs_finance_oc_card;
    public static final int cs_item_instalments_balance = R.layout.cs_item_instalments_balance;
    public static final int cs_item_instalments_okcard = 2131559051;
    public static final int cs_layout_open_account_router_progress = 2131559071;
    public static final int cs_layout_text_switcher_model = R.layout.cs_layout_text_switcher_model;
    public static final int cs_oc_disable_dialog = R.layout.cs_oc_disable_dialog;
    public static final int cs_oc_home_finace_bill_card = R.layout.cs_oc_home_finace_bill_card;
    public static final int cs_oc_increase_success_dialog_layout = R.layout.cs_oc_increase_success_dialog_layout;
    public static final int cs_oc_no_increase_dialog_layout = R.layout.cs_oc_no_increase_dialog_layout;
    public static final int cs_oc_open_failed_dialog_layout = R.layout.cs_oc_open_failed_dialog_layout;
    public static final int cs_oc_turn_off_pl_dialog_layout = R.layout.cs_oc_turn_off_pl_dialog_layout;
}
