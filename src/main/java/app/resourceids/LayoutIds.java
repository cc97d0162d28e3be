/*
 * Holds named int values, one per layout name, for other code to read statically. Nothing in the
 * class computes or checks them.
 */
package app.resourceids;

/**
 * The fields are static but not final, so they are not compile-time constants. They cannot serve
 * as switch case labels, and any assignment elsewhere changes what every later read sees.
 */
public final class LayoutIds {

    /**
     * The private constructor keeps the class a holder of static fields that cannot be
     * instantiated from outside.
     */
    private LayoutIds() {
    }

    /**
     * Values rise down the list but with gaps, so no value can be derived from another by adding
     * an offset. For example, cm_activity_web is 2131558627 and the next field,
     * cm_fragment_add_bank_card_v2, is 2131558630.
     */
    public static int cm_activity_maps = 2131558624;
    public static int cm_activity_pp_rn_dynamic_module_install = 2131558625;
    public static int cm_activity_transaction_receipt = 2131558626;
    public static int cm_activity_web = 2131558627;
    public static int cm_fragment_add_bank_card_v2 = 2131558630;
    public static int cm_layout_rn_loading = 2131558632;
    public static int cm_layout_web_header = 2131558633;
    public static int core_activity_add_bank_card_account = 2131558636;
    public static int core_activity_add_new_bank_account_v2 = 2131558637;
    public static int core_activity_bind_new_bank_account = 2131558638;
    public static int core_activity_comment = 2131558641;
    public static int core_activity_core_receipt_print = 2131558644;
    public static int core_activity_expressage_info = 2131558646;
    public static int core_activity_receipt_share = 2131558652;
    public static int core_activity_risk_control_verify = 2131558653;
    public static int core_activity_test_upload_s3_v2 = 2131558654;
    public static int core_activity_use_new_card = 2131558655;
    public static int core_activity_ussd_list = 2131558656;
    public static int core_add_bank_account_fragment = 2131558659;
    public static int core_comment_dialog_layout = 2131558666;
    public static int core_fragment_add_bank_account_ng = 2131558695;
    public static int core_fragment_add_bank_account_otp = 2131558696;
    public static int core_fragment_add_bank_account_uba = 2131558697;
    public static int core_fragment_receipt_share = 2131558711;
    public static int core_fragment_risk_control_check_otc = 2131558712;
    public static int core_grab_share_empty = 2131558716;
    public static int core_grab_share_img = 2131558717;
    public static int core_input_card_pin_layout = 2131558718;
    public static int core_item_expressage_info = 2131558731;
    public static int core_item_installed_app = 2131558734;
    public static int core_item_installed_app_header = 2131558735;
    public static int core_layout_ussd_head_item = 2131558812;
    public static int core_layout_ussd_item = 2131558813;
    public static int core_oc_switch_arouter_dialog_layout = 2131558837;
    public static int core_select_bank_account_fragment = 2131558848;

}
