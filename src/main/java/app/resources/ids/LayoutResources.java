/*
 * Maps layout names to integer layout resource IDs through public static int fields with ct_,
 * lib_ui_ and main_ prefixes. Some values are integer literals and others copy a constant from the
 * imported R.layout class. No logic runs here: each field is assigned once during class
 * initialization. Since none is final, other code can read or overwrite them as ordinary static
 * variables. The private constructor keeps the class from being instantiated, so it is used only
 * through its static fields.
 */
package app.resources.ids;

import com.galviza.jalrevo.R;

public final class LayoutResources {
    private LayoutResources() {
    }

    /**
     * These literals rise by one per field down to ct_set_contacts_remark_activity. Each must
     * equal the ID the resource build assigns to the layout of that name. Nothing here ties a
     * literal to its layout, so a literal that differs from the generated ID refers to a different
     * resource or to none.
     */
    public static int ct_activity_find_invite_friends = 2131559204;
    public static int ct_activity_link_fave_notice_list = 2131559205;
    public static int ct_activity_link_fave_personal_info = 2131559206;
    public static int ct_add_contacts_activity = 2131559207;
    public static int ct_add_new_fave_activity = 2131559208;
    public static int ct_all_contacts_activity = 2131559209;
    public static int ct_all_contacts_search_activity = 2131559210;
    public static int ct_close_contact_item = 2131559211;
    public static int ct_close_contacts_activity = 2131559212;
    public static int ct_contact_accept_layout = 2131559213;
    public static int ct_contact_action_layout = 2131559214;
    public static int ct_contact_list_header_item_layout = 2131559215;
    public static int ct_contact_list_header_item_layout2 = 2131559216;
    public static int ct_contact_profile_activity = 2131559217;
    public static int ct_contact_search_or_scan_result_activity = 2131559218;
    public static int ct_contacts_menu_activity = 2131559219;
    public static int ct_dialog_manage_linked_fave_repeat = 2131559220;
    public static int ct_edit_close_contacts_activity = 2131559221;
    public static int ct_fragment_close_contacts = 2131559222;
    public static int ct_invite_friends_contact_list_item_layout = 2131559223;
    public static int ct_item_tag = 2131559224;
    public static int ct_list_title_item_layout = 2131559225;
    public static int ct_local_contact_list_item_layout = 2131559226;
    public static int ct_local_contacts_list_activity = 2131559227;
    public static int ct_local_jalrevo_contacts_list_activity = 2131559228;
    public static int ct_mobile_contact_list_item_layout = 2131559229;
    public static int ct_mobile_contacts_list_fragment = 2131559230;
    public static int ct_no_search_result_layout = 2131559231;
    public static int ct_jalrevo_contact_list_item_layout = 2131559232;
    public static int ct_jalrevo_contact_list_item_layout2 = 2131559233;
    public static int ct_jalrevo_contact_search_item_layout = 2131559234;
    public static int ct_jalrevo_contacts_link_list_activity = 2131559235;
    public static int ct_jalrevo_contacts_list_activity = 2131559236;
    public static int ct_jalrevo_contacts_list_fragment = 2131559237;
    public static int ct_jalrevo_contacts_search_activity = 2131559238;
    public static int ct_jalrevo_new_contact_list_item_layout = 2131559239;
    public static int ct_jalrevo_new_contacts_list_activity = 2131559240;
    public static int ct_personal_info_layout = 2131559241;
    public static int ct_personal_info_qrcode_activity = 2131559242;
    public static int ct_personal_transfer_left_item_layout = 2131559243;
    public static int ct_personal_transfer_right_item_layout = 2131559244;
    public static int ct_set_contacts_remark_activity = 2131559245;
    /**
     * Fields assigned from R.layout take whatever ID the build generates for that layout. They
     * stay matched to their layouts when the generated IDs change, unlike the literal values
     * around them.
     */
    public static int lib_ui_layout_dialog_type_1 = R.layout.lib_ui_layout_dialog_type_1;
    public static int main_fragment_coupon_verification_history = R.layout.main_fragment_coupon_verification_history;
    public static int main_fragment_home_finance_new = R.layout.main_fragment_home_finance_new;
    public static int main_fragment_statement = R.layout.main_fragment_statement;
    public static int main_home_savings_top_goals_product_item = R.layout.main_home_savings_top_goals_product_item;
    /**
     * Literal values return among the main_ entries. They are not consecutive, so no value here
     * can be derived from its neighbour, and each has to be checked on its own against the
     * generated IDs.
     */
    public static int main_item_home_page_horizontal_menu = 2131559604;
    public static int main_item_saving_insurance = 2131559616;
    public static int main_item_saving_page_horizontal_menu = 2131559617;
    public static int main_layout_palmzone_reward_item_v2 = 2131559672;
    public static int main_layout_point_statement_item = R.layout.main_layout_point_statement_item;
    public static int main_micro_amount_detail_layout = R.layout.main_micro_amount_detail_layout;
    public static int main_micro_merchant_amount_layout = R.layout.main_micro_merchant_amount_layout;
    public static int main_micro_merchant_list_layout = R.layout.main_micro_merchant_list_layout;
    public static int main_new_fixed_savings_security_guaranteed_banner_item = R.layout.main_new_fixed_savings_security_guaranteed_banner_item;
    public static int main_new_fixed_savings_top_savings_goal_banner_item = R.layout.main_new_fixed_savings_top_savings_goal_banner_item;
    public static int main_palm_zone_topics_item = R.layout.main_palm_zone_topics_item;
    public static int main_point_filter = R.layout.main_point_filter;
    public static int main_pref_layout_single_line = 2131559716;
    public static int main_pref_layout_single_line_with_new_version = 2131559719;
    public static int main_pref_layout_single_line_with_red_dot = R.layout.main_pref_layout_single_line_with_red_dot;
    public static int main_saving_basic_item = 2131559730;
    /**
     * A ct_ entry placed after the main_ ones. Field order has no effect on values, because each
     * initializer stands alone.
     */
    public static int ct_multi_contact_list_item_layout = R.layout.ct_multi_contact_list_item_layout;
}
