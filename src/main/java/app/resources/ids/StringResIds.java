/*
 * Holds named int ids for string resources as static fields, grouped by name prefix (core_, ct_,
 * cv_). Nothing here does any lookup; callers pass a field's value to whatever resolves the id.
 * The fields are not final, so a reader always gets the current value, and any code that assigns
 * one changes it for every later reader.
 */
package app.resources.ids;

public final class StringResIds {

    /**
     * The core_ ids are not contiguous: core_favorites and core_mine are far apart, while core_tag
     * and core_tag_upper are adjacent.
     */
    public static int core_favorites = 2132018206;
    public static int core_mine = 2132018300;
    public static int core_tag = 2132018672;
    public static int core_tag_upper = 2132018673;

    /**
     * The ct_ block is contiguous and in declaration order. It starts at 2132020046 for ct_add and
     * rises by exactly one per field up to 2132020166 for ct_view, which is 121 fields. A field
     * added inside the block would have to shift every later value to keep this pattern.
     */
    public static int ct_add = 2132020046;
    public static int ct_add_a_beneficiary = 2132020047;
    public static int ct_add_beneficiaries_more_payments = 2132020048;
    public static int ct_add_beneficiary = 2132020049;
    public static int ct_add_contact_win_prize = 2132020050;
    public static int ct_add_desc_text = 2132020051;
    public static int ct_add_fave_repeat = 2132020052;
    public static int ct_add_favourite = 2132020053;
    public static int ct_add_local_contacts = 2132020054;
    public static int ct_add_new_contacts = 2132020055;
    public static int ct_add_new_fave = 2132020056;
    public static int ct_add_new_friends = 2132020057;
    public static int ct_add_note_hint = 2132020058;
    public static int ct_add_note_optional = 2132020059;
    public static int ct_add_jalrevo_contact = 2132020060;
    public static int ct_add_reminder = 2132020061;
    public static int ct_added = 2132020062;
    public static int ct_airtime_slogan = 2132020063;
    public static int ct_app_name = 2132020064;
    public static int ct_ask = 2132020065;
    public static int ct_beneficiaries = 2132020066;
    public static int ct_beneficiaries_tips = 2132020067;
    public static int ct_buy_data_bundles = 2132020068;
    public static int ct_cannot_bind_self = 2132020069;
    public static int ct_cannot_change_link_faves = 2132020070;
    public static int ct_cant_select_yourself_phone = 2132020071;
    public static int ct_colleague = 2132020072;
    public static int ct_contact = 2132020073;
    public static int ct_contact_accept = 2132020074;
    public static int ct_contact_from = 2132020075;
    public static int ct_contact_request_sent = 2132020076;
    public static int ct_contacts_request_format = 2132020077;
    public static int ct_data_slogan = 2132020078;
    public static int ct_delete = 2132020079;
    public static int ct_delete_dialog_msg = 2132020080;
    public static int ct_denied_permission_pick_contact = 2132020081;
    public static int ct_edit_contact = 2132020082;
    public static int ct_edit_fave = 2132020083;
    public static int ct_expired = 2132020084;
    public static int ct_family = 2132020085;
    public static int ct_favourite = 2132020086;
    public static int ct_flexi = 2132020087;
    public static int ct_flexi_slogan = 2132020088;
    public static int ct_free = 2132020089;
    public static int ct_free_desc = 2132020090;
    public static int ct_friend = 2132020091;
    public static int ct_from_a_s_binding = 2132020092;
    public static int ct_from_type_buy_data_bundle = 2132020093;
    public static int ct_from_type_lucky_money = 2132020094;
    public static int ct_from_type_mobile_contact = 2132020095;
    public static int ct_from_type_mobile_number = 2132020096;
    public static int ct_from_type_money_transfer = 2132020097;
    public static int ct_from_type_qr_code = 2132020098;
    public static int ct_from_type_referral = 2132020099;
    public static int ct_from_type_top_up_airtime = 2132020100;
    public static int ct_hi_x = 2132020101;
    public static int ct_how_it_works = 2132020102;
    public static int ct_invalid_mobile_number = 2132020103;
    public static int ct_invalid_jalrevo_contact = 2132020104;
    public static int ct_invite_fave = 2132020105;
    public static int ct_last_three_months = 2132020106;
    public static int ct_link_fave = 2132020107;
    public static int ct_link_fave_not_pp_user = 2132020108;
    public static int ct_link_faves = 2132020109;
    public static int ct_link_from_s_time_s = 2132020110;
    public static int ct_local_contact = 2132020111;
    public static int ct_local_contacts = 2132020112;
    public static int ct_loveday_share_title = 2132020113;
    public static int ct_lover = 2132020114;
    public static int ct_manage_link_faves = 2132020115;
    public static int ct_manage_link_list = 2132020116;
    public static int ct_manage_linked_faves_item_desc = 2132020117;
    public static int ct_max_contact_format = 2132020118;
    public static int ct_member_format = 2132020119;
    public static int ct_mobile_contact = 2132020120;
    public static int ct_mobile_number = 2132020121;
    public static int ct_must_choose_lover = 2132020122;
    public static int ct_must_choose_parent = 2132020123;
    public static int ct_name = 2132020124;
    public static int ct_name_or_mobile_number = 2132020125;
    public static int ct_new_contacts = 2132020126;
    public static int ct_new_friends = 2132020127;
    public static int ct_nickname = 2132020128;
    public static int ct_no_beneficiaries_yet = 2132020129;
    public static int ct_no_information = 2132020130;
    public static int ct_no_result = 2132020131;
    public static int ct_not_linked_faves = 2132020132;
    public static int ct_note_name_invalid_error_msg = 2132020133;
    public static int ct_okay = 2132020134;
    public static int ct_jalrevo_contact = 2132020135;
    public static int ct_jalrevo_provided_by_galviza = 2132020136;
    public static int ct_parent = 2132020137;
    public static int ct_personal_qr_code_name_format = 2132020138;
    public static int ct_phone_has_been_added = 2132020139;
    public static int ct_picture_saved = 2132020140;
    public static int ct_please_enter_11_digits = 2132020141;
    public static int ct_please_input_nick_name = 2132020142;
    public static int ct_please_input_phone_number = 2132020143;
    public static int ct_please_select_link_faves = 2132020144;
    public static int ct_profile = 2132020145;
    public static int ct_recent = 2132020146;
    public static int ct_remove_fave_dialog_content = 2132020147;
    public static int ct_remove_fave_dialog_title = 2132020148;
    public static int ct_remove_favourite = 2132020149;
    public static int ct_remove_now = 2132020150;
    public static int ct_request_money = 2132020151;
    public static int ct_request_sent = 2132020152;
    public static int ct_save = 2132020153;
    public static int ct_save_qr_code = 2132020154;
    public static int ct_scan_desc = 2132020155;
    public static int ct_scan_personal_qr_code = 2132020156;
    public static int ct_search = 2132020157;
    public static int ct_send_money = 2132020158;
    public static int ct_share_to_invite = 2132020159;
    public static int ct_share_to_invite_s = 2132020160;
    public static int ct_submitted_succ = 2132020161;
    public static int ct_this_relationship_has_lasted_for_s = 2132020162;
    public static int ct_top_up_airtime = 2132020163;
    public static int ct_transfer_slogan = 2132020164;
    public static int ct_unique_nickname = 2132020165;
    public static int ct_view = 2132020166;
    /**
     * The cv_ ids are neither contiguous nor sorted by value. For example, cv_loading (2132020235)
     * is declared after cv_jalrevo_payment (2132020258), so code should not assume ordering across
     * this group.
     */
    public static int cv_amount = 2132020185;
    public static int cv_cash_receive = 2132020192;
    public static int cv_commission_cash = 2132020199;
    public static int cv_commission_points = 2132020200;
    public static int cv_fee = 2132020219;
    public static int cv_invitee_example2 = 2132020231;
    public static int cv_jalrevo_payment = 2132020258;
    public static int cv_loading = 2132020235;
    public static int cv_points_earned = 2132020264;
    public static int cv_points_used = 2132020266;

    /**
     * The constructor is private and empty, so the class is only a namespace for the static id
     * fields.
     */
    private StringResIds() {
    }
}
